package com.bradaren.gurunanakstatus.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.graphics.drawable.BitmapDrawable;

import app.util.ImageUtils;

/**
 * Shares the holder's image once the interstitial closes or fails to show.
 */
public class ShareAdCallback extends FullScreenContentCallback {

    public final ImagesFullScreen.FullScreenAdapter.ImageViewHolder holder;

    //constructor


    public ShareAdCallback(ImagesFullScreen.FullScreenAdapter fullScreenAdapter, ImagesFullScreen.FullScreenAdapter.ImageViewHolder imageHolder) {
        // The adapter argument is not kept.
        this.holder = imageHolder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shared ad is cleared so it is not shown a second time.
        ImagesFullScreen.interstitialAd = null;
        // Needs the thumbnail drawable to be a BitmapDrawable, so it must be called after loading
        // finishes.
        ImageUtils.shareImage(
                ((BitmapDrawable) holder.thumbnail.
                        getDrawable()).getBitmap(), holder.itemView.getContext());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ImagesFullScreen.interstitialAd = null;
        ImageUtils.shareImage(
                ((BitmapDrawable) holder.thumbnail.
                        getDrawable()).getBitmap(), holder.itemView.getContext());
    }
}
