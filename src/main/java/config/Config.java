package config;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The ad settings: flags are tested with contains("1"), ids are ad unit ids.
 */
public class Config {

    /**
     * Flags are Strings tested with contains("1"), so values such as "10" or "01" also count as
     * on.
     */
    public static String adStatus = "1";
    public static String ADMOB_EXIT = "1";
    public static String interstitialStatus = "1";

    public static String nativeAdId = "native-feed-placeholder";
    public static String ADMOB_NATIVE_EXIT_ID = "native-exit-placeholder";
    public static String ADMOB_INTERSTITIAL = "interstitial-placeholder";
    public static String appOpenAdUnitId = "app-open-placeholder";
    public static String ADMOB_BANNER = "banner-placeholder";

    /**
     * Puts a banner ad into the container when ads are on; otherwise the container is left as is.
     */
    public static void showBanner(Activity activity, LinearLayout container) {
        if (adStatus.contains("1")) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(ADMOB_BANNER);
            // Clearing first keeps a single banner when this is called again on the same
            // container.
            container.removeAllViews();
            container.addView(adView);
            // loadAd only starts the request. The view shows the ad once it arrives.
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
