package com.bradaren.gurunanakstatus.activity;

import adsdk.AdError;
import adsdk.FullScreenCallback;

import android.graphics.drawable.BitmapDrawable;

import utils.ImageUtils;

/**
 * Saves the holder's image once the interstitial closes or fails to show.
 */
public class DownloadAdCallback extends FullScreenCallback {

    public final ImagesFullScreen.FullScreenAdapter.ImageViewHolder holder;

    //constructor


    public DownloadAdCallback(ImagesFullScreen.FullScreenAdapter fullScreenAdapter, ImagesFullScreen.FullScreenAdapter.ImageViewHolder imageHolder) {
        this.holder = imageHolder;
    }

    @Override
    public void onAdDismissed() {
        // The shared ad is cleared so the next action loads a new one.
        ImagesFullScreen.interstitialAd = null;
        // The thumbnail must have finished loading as a bitmap, or the cast fails.
        ImageUtils.downloadImage(
                ((BitmapDrawable) holder.thumbnail.
                        getDrawable()).getBitmap(), holder.itemView.getContext());
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        // The download still happens when the ad fails, so the user action is never lost.
        ImagesFullScreen.interstitialAd = null;
        ImageUtils.downloadImage(
                ((BitmapDrawable) holder.thumbnail.
                        getDrawable()).getBitmap(), holder.itemView.getContext());
    }
}
