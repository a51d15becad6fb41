/*
 * Builds an image grid in which every ninth position, starting at 9, becomes a native ad row when
 * ads are on. getItemCount adds the ad rows, and getItemViewType marks their positions.
 * onBindViewHolder converts every other position back to a list index before it loads the
 * thumbnail with Glide and attaches an ImageClickListener. Ad rows show a placeholder and start an
 * ad load. ImageAdLoadedListener fills the container, and the inline AdListener swaps the
 * placeholder for the container once the load succeeds. Config.adStatus is read on every call, so
 * count, view type and index mapping all follow its current value.
 */
package app.status.adapter;

import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;

import com.bradaren.gurunanakstatus.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import config.Config;
import model.ImageItem;
import com.google.android.gms.ads.LoadAdError;

/**
 * The image feed with a native ad row at positions 9, 18 and so on when
 * Config.adStatus contains "1".
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the view type for image rows, and ad rows use 0. onCreateViewHolder builds an ad
     * holder for any type that differs from this value.
     */
    public int itemViewType = 1;
    public Activity activity;
    /**
     * The list is held by reference, and count and index mapping read its current size, so callers
     * that change it must notify the adapter.
     */
    public List<ImageItem> items;

    public ImageAdapter(List<ImageItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        int adRows = 0;
        // With ads on, adds one ad row per eight items after the first, only above nine items, so
        // every ad sits at a multiple of nine. For example, 20 items give 20 + 2 = 22 rows.
        if (Config.adStatus.contains("1") && items.size() > 9) {
            adRows = (items.size() - 1) / 8;
        }
        return adRows + items.size();
    }

    @Override
    public int getItemViewType(int position) {


        // every ninth position holds a native ad when ads are switched on
        if (Config.adStatus.contains("1")) {

            // Position 0 is excluded even though 0 % 9 == 0, so the first row is always an image.
            if (position > 0 && position % 9 == 0) {
                return 0;
            } else {
                return itemViewType;
            }
        } else {
            return itemViewType;
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;

        if (viewType == itemViewType) {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_images, parent, false);
            holder = new ImageViewHolder(view);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_container, parent, false);
            holder = new ImageAdViewHolder(view);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == itemViewType) {
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Subtracts the ad rows above this position to find the list index. For example,
            // position 10 maps to 10 - 1 = 9, and position 21 maps to 21 - 2 = 19, the last of 20
            // items. With ads off, position and index are equal.
            int itemIndex = Config.adStatus.contains("1") ? position - (position / 9) : position;

            final ImageItem item = items.get(itemIndex);

            // Glide center-crops item.image and shows the placeholder while loading and on
            // failure. dontAnimate skips the transition, so a recycled row swaps images without a
            // fade.
            RequestBuilder<Drawable> request = Glide.with(imageViewHolder.itemView.getContext()).load(item.image);
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            request.apply(options).placeholder(R.drawable.img_bg_placeholder).error(R.drawable.img_bg_placeholder).dontAnimate().into(imageViewHolder.imageThumbnail);


            // A new listener on every bind replaces the old one, so a recycled holder opens the
            // item it now shows.
            imageViewHolder.itemView.setOnClickListener(new ImageClickListener(this, imageViewHolder, item));


        } else {
            ImageAdViewHolder adViewHolder = (ImageAdViewHolder) holder;
            // Every bind resets the row to the placeholder and requests a fresh ad. The container
            // is shown only in onAdLoaded, so a failed load leaves the placeholder in view.
            adViewHolder.adContainer.setVisibility(View.GONE);
            adViewHolder.noAdView.setVisibility(View.VISIBLE);
            try {
                // The ad unit comes from Config.nativeAdId, and the loaded ad goes to
                // ImageAdLoadedListener, which fills adContainer.
                AdLoader.Builder builder = new AdLoader.Builder(activity, Config.nativeAdId);
                builder.forNativeAd(new ImageAdLoadedListener(this, adViewHolder));

                builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                builder.withAdListener(
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.d("nativeAdvance", "onAdFailedToLoad: " + adError.toString());
                        }

                        @Override
                        public void onAdLoaded() {
                            Log.d("nativeAdvance", "onAdloade: ");
                            adViewHolder.noAdView.setVisibility(View.GONE);
                            adViewHolder.adContainer.setVisibility(View.VISIBLE);
                        }
                    });

                AdLoader adLoader = builder.build();

                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                AdRequest request = adRequestBuilder.build();

                adLoader.loadAd(request);

            } catch (Exception e) {
                // Any exception while building or starting the load is only logged, and the row
                // keeps its placeholder.
                Log.d("tagdebug", "onBindViewHolder: " + e.toString());
            }


        }

    }

    /**
     * It inherits the thumbnail and tag lookups of VideoViewHolder in addition to imageThumbnail.
     */
    public static class ImageViewHolder extends VideoAdapter.VideoViewHolder {
        public ImageView imageThumbnail;

        public ImageViewHolder(View itemView) {
            super(itemView);

            // This is the view that onBindViewHolder loads each image into.
            imageThumbnail = itemView.findViewById(R.id.images_thumbnail);

        }
    }

    /**
     * This holder serves native ad rows: adContainer receives the NativeAdView, and noAdView is
     * the placeholder shown until a load succeeds.
     */
    public static class ImageAdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public RelativeLayout noAdView;

        public ImageAdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.native_frame);
            noAdView = itemView.findViewById(R.id.rlNoadView);
        }
    }
}
