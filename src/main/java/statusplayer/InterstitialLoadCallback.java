package statusplayer;

import ads.LoadError;

import com.bradaren.gurunanakstatus.player.StatusFullScreen;

import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;

/**
 * Keeps the newly loaded interstitial on the activity, or null when loading fails.
 */
public class InterstitialLoadCallback extends AdLoadCallback {
    public final StatusFullScreen activity;

    @Override
    public void onAdFailedToLoad(LoadError error) {
        // With a null ad, the next download skips the ad and starts right away.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        activity.interstitialAd = interstitialAd;
    }

    public InterstitialLoadCallback(StatusFullScreen activity) {
        this.activity = activity;
    }
}
