/*
 * Reacts to full-screen ad events for an AppOpenManager: on show it sets the shared static
 * isShowingAd flag, and on dismissal it drops the manager's held ad, clears that flag and asks the
 * manager to load a new ad.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.bradaren.gurunanakstatus.open.AppOpenManager;

public class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;
    //constructor


    public AppOpenCallback(AppOpenManager manager){
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

}
