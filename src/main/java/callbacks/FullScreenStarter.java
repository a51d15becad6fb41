/*
 * Adapts MediaSaver to a StatusFullScreen activity: each save casts the target and starts a new
 * VideoSaver thread, an inner class of that activity, with the five arguments unchanged.
 */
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
    public final void save(String videoId, String video, String imageId, String thumbnail, String type) {
        StatusFullScreen activity = (StatusFullScreen) this.target;

        activity.new VideoSaver(videoId, video, imageId, thumbnail, type).start();
    }
}
