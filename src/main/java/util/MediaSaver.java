package util;

/**
 * Saves one video favourite; implemented by FullScreenStarter for the player's heart button.
 */
public interface MediaSaver {
    /**
     * The arguments follow MediaItem's constructor order, after its id.
     */
    void save(String videoId, String video, String imageId, String thumbnail, String type);
}
