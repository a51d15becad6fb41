package app.status.adapter;

import a7.av;
import a7.er;
import a7.fr;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import b6.h1_2;

import com.bradaren.gurunanakstatus.R;

import java.util.List;

import config.AppConstants;
import model.VideoItem;
import t5.k_2;

/**
 * A list of videos with a native ad row at positions 9, 18 and so on when AppConstants.adStatus
 * contains "1".
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int itemViewType = 1;
    public Activity activity;
    public List<VideoItem> items;

    public VideoAdapter(List<VideoItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }


    @Override
    public int getItemCount() {


        int a = 0;
        // Adds one extra row per full nine items, only above nine items. For example, 9 items give
        // 9 rows and 20 items give 20 + 2 = 22 rows.
        if (items.size() > 0 && items.size() > 9) {
            a = items.size() / 9;
        }
        return a + items.size();
    }

    @Override
    public int getItemViewType(int position) {


        // every ninth position holds a native ad when ads are switched on
        if (AppConstants.adStatus.contains("1")) {

            // Position 0 is excluded because 0 % 9 is 0, so the first row is always a video.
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

        // Any type other than itemViewType (only 0 here) gets the ad container layout.
        if (viewType == itemViewType) {

            view = com.google.android.material.datepicker.f_2.b(parent, R.layout.items_video, parent, false);
            holder = new VideoViewHolder(view);

        } else {
            view = com.google.android.material.datepicker.f_2.b(parent, R.layout.item_ads_container, parent, false);
            holder = new VideoAdViewHolder(view);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == itemViewType) {
            final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Skips the ad rows before this position. For example, position 10 maps to item 9 and
            // position 19 maps to item 17.
            int newPos = position - (position / 9);
            final VideoItem item = items.get(newPos);
            // The tag is shown only when it is longer than one character. An empty or
            // one-character tag hides the view.
            if (item.tag.length() > 1) {
                videoViewHolder.tag.setVisibility(View.VISIBLE);
                videoViewHolder.tag.setText(item.tag);
            } else {
                videoViewHolder.tag.setVisibility(View.GONE);
            }

            Log.d("cccccccccccccc", "onBindViewHolder: " + item.thumbnail);

            com.bumptech.glide.h_2<Drawable> request = com.bumptech.glide.b_2.d(videoViewHolder.itemView.getContext()).l(item.thumbnail);
            v2.d_2 options = new v2.d_2();
            options.b();
            request.C(options).j(R.drawable.img_bg_placeholder).e(R.drawable.img_bg_placeholder).z(videoViewHolder.thumbnail);

            videoViewHolder.itemView.setOnClickListener(new VideoClickListener(this, videoViewHolder, item));

        } else {


        VideoAdViewHolder cartAdViewHolder = (VideoAdViewHolder) holder;
        // The placeholder stays visible until the ad loads. On failure, only a log line is
        // written.
        cartAdViewHolder.adContainer.setVisibility(View.GONE);
        cartAdViewHolder.noAdView.setVisibility(View.VISIBLE);

            // Nothing here catches exceptions other than RemoteException, so they propagate out of
            // onBindViewHolder.
            t5.d_2.a_2 builder2 = new t5.d_2.a_2(activity, AppConstants.nativeAdId);
            builder2.b(new VideoAdLoadedListener(this, cartAdViewHolder));
            builder2.a();

            try {
                // This has its own try, so a RemoteException here is logged and loading continues.
                builder2.b.L0(new av(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                h1_2.k("Failed to specify native ad options", e);
            }

            builder2.c(
                    new t5.b_2() {
                        @Override
                        public void c(k_2 adError) {
                            Log.d("nativeAdvance", "onAdFailedToLoad: " + adError.toString());
                        }

                        @Override
                        public void e() {
                            Log.d("nativeAdvance", "onAdloade: ");
                            cartAdViewHolder.noAdView.setVisibility(View.GONE);
                            cartAdViewHolder.adContainer.setVisibility(View.VISIBLE);


                        }
                    });

            t5.d_2 adLoader2 = builder2.a();

            er adRequestBuiler2 = new er();
            adRequestBuiler2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

            fr request2 = new fr(adRequestBuiler2);

            try {
                // A new request is made on every bind of an ad row, so scrolling back starts a
                // fresh load.
                adLoader2.c.t2(adLoader2.a.a(adLoader2.b, request2));
            } catch (RemoteException e) {
                h1_2.h("Failed to load ad.", e);
            }


        }



    }

    /**
     * Also used as the base of ImageAdapter.ImageViewHolder, so these lookups run for image rows
     * too.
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
