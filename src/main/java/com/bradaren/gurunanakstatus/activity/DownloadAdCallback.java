/*
 * After an interstitial ends, whether dismissed or failed to show, clears the shared static
 * ImagesFullScreen.interstitialAd and saves the holder's current thumbnail image through
 * ImageUtils.downloadImage. Both paths act alike, so the download happens either way.
 */
package com.bradaren.gurunanakstatus.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.graphics.drawable.BitmapDrawable;

import app.util.ImageUtils;

public class DownloadAdCallback extends FullScreenContentCallback {

    public final ImagesFullScreen.FullScreenAdapter.ImageViewHolder holder;

    //constructor


    public DownloadAdCallback(ImagesFullScreen.FullScreenAdapter fullScreenAdapter, ImagesFullScreen.FullScreenAdapter.ImageViewHolder imageHolder) {
        this.holder = imageHolder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ImagesFullScreen.interstitialAd = null;
        // The cast needs the thumbnail drawable to be a BitmapDrawable, which is what an ImageView
        // holds after a bitmap is set into it.
        ImageUtils.downloadImage(
                ((BitmapDrawable) holder.thumbnail.
                        getDrawable()).getBitmap(), holder.itemView.getContext());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ImagesFullScreen.interstitialAd = null;
        ImageUtils.downloadImage(
                ((BitmapDrawable) holder.thumbnail.
                        getDrawable()).getBitmap(), holder.itemView.getContext());
    }
}
