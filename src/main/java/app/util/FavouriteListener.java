package app.util;

/**
 * Adds one favourite; implemented by ImageStatusCallback for the image viewer's heart button.
 */
public interface FavouriteListener {
    void addFavourite(String statusId, String type, String categoryId, String statusPath, String statusDate);
}
