/*
 * Defers a video download until the interstitial shown by VideoActionHandler.download is closed or
 * fails to show. Both callbacks clear the activity's stored ad and then start a DownloadTask for
 * the captured URL, in share mode or plain mode depending on the type string.
 */
package statusplayer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradaren.gurunanakstatus.player.StatusFullScreen;

import util.DownloadTask;

public class DownloadAdCallback extends FullScreenContentCallback {
    public final StatusFullScreen activity;
    public final String type;
    public final String title;
    public final ProgressBar progressBar;
    public final RelativeLayout progressLayout;
    public final TextView progressText;
    public final String videoUrl;

    @Override
    public void onAdDismissedFullScreenContent() {
        // With the ad cleared, the next download request finds no ad and starts at once instead of
        // showing this one again.
        activity.interstitialAd = null;
        // This is a substring test: "share" gives mode "share", while ".." gives the empty mode.
        // The title gains " vid", so "Morning" becomes "Morning vid".
        if (type.contains("sha")) {
            new DownloadTask("share", title + " vid", progressBar, progressLayout, progressText, activity)
                    .execute(new String[]{videoUrl});
        } else {
            new DownloadTask("", title + " vid", progressBar, progressLayout, progressText, activity)
                    .execute(new String[]{videoUrl});
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show still leads to the download, with the same mode choice as the dismissal
        // path.
        activity.interstitialAd = null;
        if (type.contains("sha")) {
            new DownloadTask("share", title + " vid", progressBar, progressLayout, progressText, activity)
                    .execute(new String[]{videoUrl});
        } else {
            new DownloadTask("", title + " vid", progressBar, progressLayout, progressText, activity)
                    .execute(new String[]{videoUrl});
        }
    }

    public DownloadAdCallback(StatusFullScreen activity, String type, String title, ProgressBar progressBar,
            RelativeLayout progressLayout, TextView progressText, String videoUrl) {
        this.activity = activity;
        this.type = type;
        this.title = title;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.videoUrl = videoUrl;
    }
}
