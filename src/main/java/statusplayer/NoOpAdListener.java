package statusplayer;

import adinit.AdStatus;
import adinit.AdStatusListener;

/**
 * Shared listener that ignores ad status updates.
 */
public final class NoOpAdListener implements AdStatusListener {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    // The status is ignored.
    @Override
    public final void onStatus(AdStatus status) {
    }
}
