package model;

/**
 * One image: its id and the URL of its file.
 */
public final class ImageItem {
    public String id;
    /**
     * Holds a full URL built by ServerUrls.fileUrl, not a bare file name.
     */
    public String image;

    public ImageItem(String id, String image) {
        this.id = id;
        this.image = image;
    }
}
