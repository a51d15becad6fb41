/*
 * Builds a video list in which every ninth position, starting at 9, becomes a native ad row when
 * ads are on. getItemCount adds the ad rows, and getItemViewType marks their positions.
 * onBindViewHolder maps every other position back to a list index, shows the tag, loads the
 * thumbnail with Glide and attaches a VideoClickListener. Ad rows show a placeholder while
 * VideoAdLoadedListener fills the container, and the inline AdListener reveals the container only
 * once a load succeeds. Config.adStatus is read on every call, so count, view type and index
 * mapping all follow its current value.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;

import com.bradaren.gurunanakstatus.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import config.Config;
import model.VideoItem;
import com.google.android.gms.ads.LoadAdError;

/**
 * A list of videos with a native ad row at positions 9, 18 and so on when Config.adStatus
 * contains "1".
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the view type for video rows, and ad rows use 0. onCreateViewHolder treats any type
     * that differs from this value as an ad row.
     */
    public int itemViewType = 1;
    public Activity activity;
    /**
     * The list is held by reference, and row count and index mapping read its current size, so
     * callers that change it must notify the adapter.
     */
    public List<VideoItem> items;

    public VideoAdapter(List<VideoItem> items, Activity activity) {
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

            // Position 0 is excluded even though 0 % 9 == 0, so the list always starts with a
            // video.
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

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_video, parent, false);
            holder = new VideoViewHolder(view);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_container, parent, false);
            holder = new VideoAdViewHolder(view);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == itemViewType) {
            final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Subtracts the ad rows above this position to get the list index. For example,
            // position 19 maps to 19 - 2 = 17, and position 8 maps to 8. With ads off, the two are
            // equal.
            int itemIndex = Config.adStatus.contains("1") ? position - (position / 9) : position;
            final VideoItem item = items.get(itemIndex);
            // A tag of zero or one characters is hidden, and a null tag throws
            // NullPointerException.
            if (item.tag.length() > 1) {
                videoViewHolder.tag.setVisibility(View.VISIBLE);
                videoViewHolder.tag.setText(item.tag);
            } else {
                videoViewHolder.tag.setVisibility(View.GONE);
            }

            Log.d("cccccccccccccc", "onBindViewHolder: " + item.thumbnail);

            // Glide center-crops the thumbnail and uses the placeholder both while loading and on
            // failure.
            RequestBuilder<Drawable> request = Glide.with(videoViewHolder.itemView.getContext()).load(item.thumbnail);
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            request.apply(options).placeholder(R.drawable.img_bg_placeholder).error(R.drawable.img_bg_placeholder).into(videoViewHolder.thumbnail);

            // A new listener on each bind replaces the old one, so a recycled holder opens its
            // current item.
            videoViewHolder.itemView.setOnClickListener(new VideoClickListener(this, videoViewHolder, item));

        } else {


        VideoAdViewHolder adViewHolder = (VideoAdViewHolder) holder;
        // Each bind resets the row to the placeholder and requests a fresh ad, and onAdLoaded
        // alone swaps in the container, so a failed load leaves the placeholder showing.
        adViewHolder.adContainer.setVisibility(View.GONE);
        adViewHolder.noAdView.setVisibility(View.VISIBLE);

            // No try/catch wraps this load, so an exception while building or starting it
            // propagates out of onBindViewHolder.
            AdLoader.Builder builder = new AdLoader.Builder(activity, Config.nativeAdId);
            builder.forNativeAd(new VideoAdLoadedListener(this, adViewHolder));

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

            AdRequest adRequest = adRequestBuilder.build();

            adLoader.loadAd(adRequest);


        }



    }

    /**
     * ImageAdapter.ImageViewHolder extends this class, so changing these lookups also affects
     * image rows.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView tag;


        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.status_thumbnail);
            tag = itemView.findViewById(R.id.video_tag);

        }
    }

    /**
     * This holder serves native ad rows: adContainer receives the NativeAdView, and noAdView is
     * the placeholder shown until a load succeeds.
     */
    public static class VideoAdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public RelativeLayout noAdView;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.native_frame);
            noAdView = itemView.findViewById(R.id.rlNoadView);
        }
    }


}
