/*
 * A single shared listener, reached through INSTANCE, for the ads SDK's initialization callback;
 * it does no work when initialization completes.
 */
package statusplayer;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpAdListener implements OnInitializationCompleteListener {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    // The status is ignored.
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
