package model;

/**
 * One video: its id, title, video URL, thumbnail URL and tag.
 */
public final class VideoItem {
    public String id;
    public String title;
    /**
     * videoUrl and thumbnail hold full URLs built by ServerUrls, not file names.
     */
    public String videoUrl;
    public String thumbnail;
    public String tag;

    public VideoItem(String id, String title, String videoUrl, String thumbnail, String tag) {
        this.id = id;
        this.title = title;
        this.videoUrl = videoUrl;
        this.thumbnail = thumbnail;
        this.tag = tag;
    }
}
