package callbacks;

import com.bradaren.gurunanakstatus.player.StatusFullScreen;

import util.MediaSaver;

// Starts a StatusFullScreen worker thread with the five received values.
public final class FullScreenStarter implements MediaSaver {
    public final Object target;


    public FullScreenStarter(Object target) {
        this.target = target;
    }

    @Override
    public final void save(String description, String image, String mediaUri, String debugTag, String str) {
        // The target must be a StatusFullScreen, or this cast throws ClassCastException.
        StatusFullScreen activity = (StatusFullScreen) this.target;
        int orientation = StatusFullScreen.START_INDEX;

        // Each call starts a new thread; nothing stops two loads from running at once.
        activity.new VideoSaver(description, image, mediaUri, debugTag, str).start();
    }
}
