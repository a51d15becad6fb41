/*
 * Stores the outcome of an interstitial ad load in the static ImagesFullScreen.interstitialAd
 * field, which the download and share listeners check before showing an ad. A failed load sets the
 * field to null, so those listeners act directly instead. The constructor ignores its activity
 * argument.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public InterstitialLoadCallback(ImagesFullScreen activity) {
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        ImagesFullScreen.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        ImagesFullScreen.interstitialAd=null;
    }
}
