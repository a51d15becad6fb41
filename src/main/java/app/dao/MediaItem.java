/*
 * Holds one favourite row for MediaDao; in the tests image rows use type "img" with null video
 * fields, and video rows use type "video" with null imageId.
 */
package app.dao;

public class MediaItem {
    public int id;
    public String videoId;
    public String video;
    public String imageId;
    public String thumbnail;
    public String type;

    public MediaItem(int id, String videoId, String video, String imageId, String thumbnail, String type) {
        this.id = id;
        this.videoId = videoId;
        this.video = video;
        this.imageId = imageId;
        this.thumbnail = thumbnail;
        this.type = type;
    }
}
