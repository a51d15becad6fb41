/*
 * Stores the result of an interstitial load in the activity's interstitialAd field, which
 * VideoActionHandler.download reads to decide whether to show an ad before downloading.
 */
package statusplayer;

import com.google.android.gms.ads.LoadAdError;

import com.bradaren.gurunanakstatus.player.StatusFullScreen;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final StatusFullScreen activity;

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // With a null ad, downloads start right away without an ad.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    public InterstitialLoadCallback(StatusFullScreen activity) {
        this.activity = activity;
    }
}
