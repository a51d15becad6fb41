package mediation;

import adinternal.VideoController;

/**
 * Gives access to the video controller of an ad.
 */
public interface VideoControllerProvider {
    /**
     * Returns the controller for this ad's video playback.
     */
    VideoController getVideoController();
}
