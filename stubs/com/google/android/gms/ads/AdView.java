// Stand-in for the Google Mobile Ads SDK class of this name: a plain view that loadAd fills with a
// TextView "Ad" on a solid background, posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextView ad = new TextView(getContext());
                ad.setText("Ad");
                ad.setGravity(Gravity.CENTER);
                ad.setBackgroundColor(Color.LTGRAY);
                int height = adSize != null
                        ? (int) (adSize.height * getResources().getDisplayMetrics().density)
                        : LayoutParams.WRAP_CONTENT;
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
        });
    }
}
