/*
 * Fills one ImageAdapter ad row once a native ad arrives. It inflates a new ad layout through the
 * adapter's activity, registers each asset view with the NativeAdView, copies the ad's assets into
 * those views, binds the ad and puts the result into the holder's adContainer. The AdListener in
 * ImageAdapter.onBindViewHolder decides when that container becomes visible; this callback only
 * replaces what it holds.
 */
package app.status.adapter;

import com.google.android.gms.ads.nativead.NativeAd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bradaren.gurunanakstatus.R;

import java.util.Objects;

import com.google.android.gms.ads.MediaContent;

public final class ImageAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ImageAdapter adapter;
    /**
     * This holder is captured at bind time, so the ad goes into this holder at whatever position
     * it is bound to when the ad arrives.
     */
    public final ImageAdapter.ImageAdViewHolder holder;

    public ImageAdLoadedListener(ImageAdapter imageAdapter, ImageAdapter.ImageAdViewHolder imageAdViewHolder) {
        this.adapter = imageAdapter;
        this.holder = imageAdViewHolder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // resolved against a parent. The view joins adContainer only at the end.
        NativeAdView view = (NativeAdView) this.adapter.activity.getLayoutInflater().inflate(R.layout.row_video_list_native_ad, null);
        // Each asset view is registered with the NativeAdView before setNativeAd is called, so the
        // SDK knows which views belong to the ad.
        view.setMediaView(view.findViewById(R.id.ad_media));
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_icon));
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStarRatingView(view.findViewById(R.id.ad_stars));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        View headlineView = view.getHeadlineView();
        // The headline is always set. requireNonNull throws NullPointerException if the layout has
        // no ad_headline, and the callback then ends before the container is touched.
        Objects.requireNonNull(headlineView);
        ((TextView) headlineView).setText(nativeAd.getHeadline());
        MediaView mediaView = view.getMediaView();
        Objects.requireNonNull(mediaView);
        // Media content is required. A null value throws here, and adContainer keeps its old
        // children because they are only removed at the end.
        MediaContent mediaContent = nativeAd.getMediaContent();
        Objects.requireNonNull(mediaContent);
        mediaView.setMediaContent(mediaContent);
        // A missing body, call to action, price, store, rating or advertiser is hidden with
        // INVISIBLE, which keeps its space in the layout. A missing icon uses GONE, which frees
        // its space.
        if (nativeAd.getBody() == null) {
            View bodyView = view.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            view.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) view.getBodyView()).setText(nativeAd.getBody());
        }
        // The else branch sets VISIBLE again because an earlier ad may have hidden this view.
        if (nativeAd.getCallToAction() == null) {
            View callToActionView = view.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            View callToActionView = view.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.VISIBLE);
            ((Button) view.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            View iconView = view.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            View iconView = view.getIconView();
            Objects.requireNonNull(iconView);
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            view.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            View priceView = view.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(View.INVISIBLE);
        } else {
            View priceView = view.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(View.VISIBLE);
            ((TextView) view.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            View storeView = view.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(View.INVISIBLE);
        } else {
            View storeView = view.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(View.VISIBLE);
            ((TextView) view.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            View starRatingView = view.getStarRatingView();
            Objects.requireNonNull(starRatingView);
            starRatingView.setVisibility(View.INVISIBLE);
        } else {
            View starRatingView = view.getStarRatingView();
            Objects.requireNonNull(starRatingView);
            ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = view.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            View advertiserView = view.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
            view.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is bound only after every asset view is filled and registered.
        view.setNativeAd(nativeAd);
        // Clearing first leaves exactly one ad view in the container when the holder is rebound
        // and another ad arrives.
        this.holder.adContainer.removeAllViews();
        this.holder.adContainer.addView(view);
    }
}
