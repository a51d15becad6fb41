package callbacks;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad in its target view; mode 2 means the target is a TemplateView.
 */
public final class ViewCallback implements NativeAd.OnNativeAdLoadedListener {
    public final TemplateView target;
    public final int mode;

    public ViewCallback(TemplateView target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad loader calls this once an ad arrives, and the target view then renders it.
        this.target.setNativeAd(nativeAd);
    }
}
