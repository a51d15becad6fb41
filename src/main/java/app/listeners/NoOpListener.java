/*
 * An initialization listener for the Google Mobile Ads SDK that ignores the completion status; the
 * one stateless INSTANCE can be passed wherever such a listener is required.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpListener implements OnInitializationCompleteListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
