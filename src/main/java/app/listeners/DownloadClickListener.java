/*
 * Handles a download click on one full-screen image item. If the static interstitial ad in
 * ImagesFullScreen is loaded, it shows that ad on the adapter's activity and attaches a
 * DownloadAdCallback that holds the adapter and holder. If no ad is loaded, it takes the bitmap
 * shown in the holder's thumbnail and saves it at once through ImageUtils.downloadImage, using the
 * item view's context.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.util.ImageUtils;
import com.bradaren.gurunanakstatus.activity.DownloadAdCallback;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen.FullScreenAdapter.ImageViewHolder;

public final class DownloadClickListener implements View.OnClickListener {

    public final ImagesFullScreen.FullScreenAdapter adapter;
    public final ImageViewHolder viewHolder;

    public DownloadClickListener(ImagesFullScreen.FullScreenAdapter adapter, ImageViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        ImagesFullScreen.FullScreenAdapter adapter = this.adapter;
        ImageViewHolder holder = this.viewHolder;

        if (ImagesFullScreen.interstitialAd != null) {
            ImagesFullScreen.interstitialAd.show(adapter.activity);
            ImagesFullScreen.interstitialAd.setFullScreenContentCallback(new DownloadAdCallback(adapter, holder));
        } else {
            Context context = holder.itemView.getContext();
            // The cast needs the thumbnail to hold a BitmapDrawable; any other drawable throws
            // ClassCastException here.
            Bitmap bitmap = ((BitmapDrawable) holder.thumbnail.getDrawable()).getBitmap();
            ImageUtils.downloadImage(bitmap, context);
        }
    }
}
