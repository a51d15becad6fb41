package statusplayer;

/**
 * Downloads or shares one video; implemented by VideoActionHandler.
 */
public interface VideoActionListener {
    void download(String title, String videoUrl, String type);
}
