package app.util;

/**
 * Adds one favourite; implemented by ImageStatusCallback for the image viewer's heart button.
 */
public interface FavouriteListener {
    /**
     * The arguments follow MediaItem's constructor order, after its id.
     */
    void addFavourite(String videoId, String video, String imageId, String thumbnail, String type);
}
