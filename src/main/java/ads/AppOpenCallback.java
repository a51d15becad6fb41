package ads;

import adsdk.AdError;
import adsdk.FullScreenCallback;

import com.bradaren.gurunanakstatus.open.AppOpenManager;

public class AppOpenCallback extends FullScreenCallback {

    public final AppOpenManager manager;
    //constructor


    public AppOpenCallback(AppOpenManager manager){
        this.manager = manager;
    }

    /**
     * Clears the shown ad and the shared showing flag before requesting a new one, so a fresh ad
     * can be loaded and shown later.
     */
    @Override
    public void onAdDismissed() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShow(AdError adError) {

    }

    @Override
    public void onAdShowed() {
        AppOpenManager.isShowingAd = true;
    }

}
