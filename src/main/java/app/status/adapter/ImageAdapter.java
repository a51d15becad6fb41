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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import b6.h1_2;

import com.bradaren.gurunanakstatus.R;

import java.util.List;

import config.AppConstants;
import model.FavouriteItem;
import t5.k_2;

/**
 * A list of favourite images with a native ad row at positions 9, 18 and so on when
 * AppConstants.adStatus contains "1".
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int itemViewType = 1;
    public Activity activity;
    public List<FavouriteItem> items;

    public ImageAdapter(List<FavouriteItem> items, Activity activity) {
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

            // Position 0 is excluded because 0 % 9 is 0, so the first row is always an item.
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

            view = com.google.android.material.datepicker.f_2.b(parent, R.layout.items_images, parent, false);
            holder = new ImageViewHolder(view);

        } else {
            view = com.google.android.material.datepicker.f_2.b(parent, R.layout.item_ads_container, parent, false);
            holder = new ImageAdViewHolder(view);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == itemViewType) {
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Skips the ad rows before this position. For example, position 10 maps to item 9 and
            // position 19 maps to item 17.
            int newPos = position - (position / 9);

            final FavouriteItem item = items.get(newPos);

            com.bumptech.glide.h_2<Drawable> request = com.bumptech.glide.b_2.d(imageViewHolder.itemView.getContext()).l(item.image);
            v2.d_2 options = new v2.d_2();
            options.b();
            request.C(options).j(R.drawable.img_bg_placeholder).e(R.drawable.img_bg_placeholder).f().z(imageViewHolder.thumbnail2);


            imageViewHolder.itemView.setOnClickListener(new ImageClickListener(this, imageViewHolder, item));


        } else {
            ImageAdViewHolder cartAdViewHolder = (ImageAdViewHolder) holder;
            // The placeholder stays visible until the ad loads. On failure, only a log line is
            // written.
            cartAdViewHolder.adContainer.setVisibility(View.GONE);
            cartAdViewHolder.noAdView.setVisibility(View.VISIBLE);
            try {
                t5.d_2.a_2 builder = new t5.d_2.a_2(activity, AppConstants.nativeAdId);
                builder.b(new ImageAdLoadedListener(this, cartAdViewHolder));

                builder.a();
                try {
                    // This has its own try, so a RemoteException here is logged and loading
                    // continues.
                    builder.b.L0(new av(4, false, -1, false, 1, null, false, 0));
                } catch (RemoteException e) {
                    h1_2.k("Failed to specify native ad options", e);
                }
                builder.c(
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

                t5.d_2 adLoader = builder.a();

                er adRequestBuiler = new er();
                adRequestBuiler.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

                fr request = new fr(adRequestBuiler);

                try {
                    // A new request is made on every bind of an ad row, so scrolling back starts a
                    // fresh load.
                    adLoader.c.t2(adLoader.a.a(adLoader.b, request));
                } catch (RemoteException e) {
                    h1_2.h("Failed to load ad.", e);
                }

            } catch (Exception e) {
                // Any other exception while building or loading is logged, and the row keeps its
                // placeholder.
                Log.d("tagdebug", "onBindViewHolder: " + e.toString());
            }


        }

    }

    /**
     * It inherits the thumbnail and tag lookups of VideoViewHolder in addition to thumbnail2.
     */
    public static class ImageViewHolder extends VideoAdapter.VideoViewHolder {
        public ImageView thumbnail2;

        public ImageViewHolder(View itemView) {
            super(itemView);

            thumbnail2 = itemView.findViewById(R.id.images_thumbnail);

        }
    }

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
