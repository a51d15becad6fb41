package callbacks;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad in its target view; mode 2 means the target is a TemplateView.
 */
public final class ViewCallback implements NativeAd.OnNativeAdLoadedListener {
    public final Object target;
    public final int mode;

    public ViewCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ((TemplateView) this.target).setNativeAd(nativeAd);
    }
}
