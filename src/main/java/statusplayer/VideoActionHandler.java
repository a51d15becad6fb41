/*
 * Starts video downloads for the full-screen activity, showing a loaded interstitial first when
 * one exists. It finds the activity's progress views, then either hands them to a
 * DownloadAdCallback that downloads after the ad, or starts a DownloadTask at once.
 */
package statusplayer;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.player.StatusFullScreen;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import util.DownloadTask;

public class VideoActionHandler implements VideoActionListener {
    public final StatusFullScreen activity;

    public void download(String title, String videoUrl, String type) {
        StatusFullScreen activity = this.activity;
        RelativeLayout progressLayout = (RelativeLayout) activity.findViewById(R.id.progress_layout);
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
        TextView progressText = (TextView) activity.findViewById(R.id.progressP);
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            // The download starts once the ad is closed or fails to show.
            ad.show(activity);
            // On this path the download starts only through this callback.
            activity.interstitialAd.setFullScreenContentCallback(
                    new DownloadAdCallback(activity, type, title, progressBar, progressLayout, progressText, videoUrl));
        } else if (type.contains("sha")) {
            new DownloadTask("share", title + " vid", progressBar, progressLayout, progressText, activity)
                    .execute(new String[]{videoUrl});
        } else {
            new DownloadTask("", title + " vid", progressBar, progressLayout, progressText, activity)
                    .execute(new String[]{videoUrl});
        }
    }

    public VideoActionHandler(StatusFullScreen activity) {
        this.activity = activity;
    }
}
