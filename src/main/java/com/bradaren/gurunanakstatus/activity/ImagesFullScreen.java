/*
 * Shows images full screen in a ViewPager2, starting with the one named in the intent extras. When
 * the "from" extra contains "image", it requests numbered pages from the sub-category endpoint for
 * that image id. ImagesLoadCallback receives the responses and ServerErrorCallback the errors. A
 * further page is requested on the first scroll after loadingNext becomes true. Each page has
 * share, download and favourite buttons, and the favourite state is read from a Room database,
 * which FavoriteTask writes to on a background thread. An interstitial is loaded for the shared
 * static field that the share and download ad callbacks clear.
 */
package com.bradaren.gurunanakstatus.activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import config.Endpoints;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.room.RoomFire;

import androidx.appcompat.app.AppCompatActivity;

import config.Config;

import androidx.room.RoomDatabase;
import androidx.room.Room;
import callbacks.ImagesLoadCallback;

import app.dao.MediaDao;
import app.dao.MediaItem;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import model.ImageItem;

import app.listeners.NoOpListener;
import app.listeners.DownloadClickListener;
import app.listeners.FavouriteAddedToast;
import app.listeners.FavouriteToggleListener;
import app.listeners.FavouriteFailedToast;
import app.listeners.FullScreenCloseListener;
import app.listeners.ImageStatusCallback;
import app.listeners.InterstitialLoadCallback;
import app.listeners.ServerErrorCallback;
import app.listeners.ShareClickListener;

import app.util.FavouriteListener;

public class ImagesFullScreen extends AppCompatActivity {
    public FullScreenAdapter adapter;
    public ViewPager2 pager;
    public String imageId, imageUrl;
    public ProgressBar loader;
    /**
     * The adapter holds this same list object, not a copy, so items appended here are the ones it
     * shows once it is notified.
     */
    public List<ImageItem> items = new ArrayList<>();
    /**
     * Zero-based page counter: the first request asks for page 0, and each scroll-triggered load
     * pre-increments it, so the second request is page 1.
     */
    public int page = 0;
    /**
     * One-shot flag: the scroll listener clears it before loading, so one set yields one extra
     * page request however many scroll events follow.
     */
    public boolean loadingNext = false;
    public RequestQueue requestQueue;
    /**
     * Static so DownloadAdCallback and ShareAdCallback can clear it without holding this activity;
     * its value outlives any single activity instance.
     */
    public static InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_full_screen);

        // getExtras returns null when the intent has no extras, and "from" is dereferenced below,
        // so callers must supply id, image and from.
        Bundle args = getIntent().getExtras();
        imageId = args.getString("id");
        imageUrl = args.getString("image");
        String from = args.getString("from");

        items.add(new ImageItem(imageId, imageUrl));
        pager = findViewById(R.id.detail_pager);
        loader = findViewById(R.id.image_details_loader);
        adapter = new FullScreenAdapter(items, new ImageStatusCallback(this), this);

        pager.setAdapter(adapter);

        // A substring test, so any "from" value containing "image" turns on paging.
        if (from.contains("image")) {
            loadPage(String.valueOf(page));

            // Fetch the next page on scroll while loadingNext is set
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (loadingNext) {
                        loadingNext = false;
                        loadPage(String.valueOf(++page));
                    }
                }
            });
        } else {
            // Without paging the loader is hidden at once; on the paging path it is not touched
            // here.
            loader.setVisibility(View.GONE);
        }

        ImageView backButton = findViewById(R.id.back_from_full_image);
        backButton.setOnClickListener(new FullScreenCloseListener(this));

        LinearLayout bannerLayout = findViewById(R.id.banner_full_image);
        Config.showBanner(this,bannerLayout);

        // The interstitial uses the same ADMOB_EXIT substring test as the exit dialog's native ad.
        if (Config.ADMOB_EXIT.contains("1")) {
            MobileAds.initialize(this, NoOpListener.INSTANCE);
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, Config.ADMOB_INTERSTITIAL, adRequest, new InterstitialLoadCallback(this));

        }

    }

    /**
     * Builds the URL as IMAGES_SUB_CAT?page=N&id=imageId, with values appended as they are; page
     * "2" with id "7" gives ...?page=2&id=7.
     */
    public final void loadPage(String pageNumber) {
        String url = new StringBuilder()
                .append(Endpoints.IMAGES_SUB_CAT)
                .append("?page=")
                .append(pageNumber)
                .append("&id=")
                .append(imageId)
                .toString();

        StringRequest stringRequest = new StringRequest(
                url,
                new ImagesLoadCallback(this),
                new ServerErrorCallback(this));
        // One queue, made by the first page request, serves every page of this screen.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }


    /**
     * Binds each page of the shared list: it loads the image with Glide as a bitmap and wires
     * share, download and favourite handlers to that holder. The adapter type is raw, so
     * onBindViewHolder casts, and that cast holds because onCreateViewHolder only creates
     * ImageViewHolder.
     */
    public static class FullScreenAdapter extends RecyclerView.Adapter {
        public List<ImageItem> items;
        public FavouriteListener listener;
        public Activity activity;
        /**
         * Built lazily on the first bind and reused for every later bind.
         */
        public MediaDao favoritesDao;

        public FullScreenAdapter(List<ImageItem> items, FavouriteListener listener, Activity activity) {
            this.items = items;
            this.listener = listener;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_img_pager, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            ImageItem item = items.get(position);

            RequestManager requestManager = Glide.with(imageHolder.itemView.getContext());
            // The placeholder and the error image are the same drawable, and dontAnimate swaps the
            // bitmap in without a transition.
            requestManager.asBitmap()
                    .load(item.image)
                    .placeholder(R.drawable.img_bg_placeholder)
                    .error(R.drawable.img_bg_placeholder)
                    .dontAnimate()
                    .into(imageHolder.thumbnail);

            // New listeners are made on every bind so each refers to the item just bound,
            // replacing a recycled holder's old ones.
            imageHolder.shareButton.setOnClickListener(new ShareClickListener(this, imageHolder));

            imageHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, imageHolder));

            // The database is built on the first bind and kept, and main-thread queries are allowed
            // so the favourite check below can run at once.
            if (favoritesDao == null) {
                RoomDatabase.Builder<RoomFire> databaseBuilder = Room.databaseBuilder(activity, RoomFire.class, "videophotoroomDB");
                databaseBuilder.allowMainThreadQueries();
                favoritesDao = databaseBuilder.build().getRoomModelDao();
            }

            // The icon shows the stored state at bind time, and FavouriteToggleListener gets the
            // same DAO and item to change it.
            if (favoritesDao.existsByImageId(item.id)) {
                imageHolder.favoriteButton.setImageResource(R.drawable.ic_favorite);
            } else {
                imageHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_outline);
            }

            imageHolder.favoriteButton.setOnClickListener(new FavouriteToggleListener(this,favoritesDao,item,imageHolder));
        }

        /**
         * Looks up the four views once per inflated item so later binds reuse them.
         */
        public static class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView favoriteButton;
            public ImageView downloadButton;
            public ImageView shareButton;
            public ImageView thumbnail;

            public ImageViewHolder(View itemView) {
                super(itemView);

                favoriteButton = itemView.findViewById(R.id.full_makeFavourites);
                downloadButton = itemView.findViewById(R.id.full_makeDownload);
                shareButton = itemView.findViewById(R.id.full_makeShare);
                thumbnail = itemView.findViewById(R.id.thumbnail_full);
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the transition right after finishing: no_anim for the screen coming back and layout
        // for this one leaving.
        overridePendingTransition(R.anim.no_anim, R.anim.layout);
    }

    /**
     * Thread that writes one favourite row. The constructor opens its own Room database under the
     * same name the adapter uses. run inserts the row at the first free index and then closes that
     * database. Call start() so the work runs off the main thread; the outcome is reported by
     * toasts posted through runOnUiThread.
     */
    public class FavoriteTask extends Thread {
        public final ImagesFullScreen activity = ImagesFullScreen.this;
        public String videoId;
        public String video;
        public String imageId;
        public String thumbnail;
        public String type;
        public MediaDao favoriteDao;
        public RoomFire database;
        /**
         * Candidate primary key, starting at 0 and raised by addFavorite until free.
         */
        public int index = 0;

        public FavoriteTask(String videoId, String video, String imageId, String thumbnail, String type) {
            RoomDatabase.Builder<RoomFire> databaseBuilder = Room.databaseBuilder(ImagesFullScreen.this, RoomFire.class, "videophotoroomDB");
            databaseBuilder.allowMainThreadQueries();
            database = databaseBuilder.build();
            favoriteDao = database.getRoomModelDao();
            this.videoId = videoId;
            this.video = video;
            this.imageId = imageId;
            this.thumbnail = thumbnail;
            this.type = type;
            Log.d("checkkkkkkkk", "AddFav: ");
        }

        /**
         * Probes recursively: each taken index adds one and recurses, so with ids 0 and 1 taken
         * the row goes in at 2, and the depth grows with the run of taken ids from 0. An insert
         * failure is caught and reported with the failure toast rather than ending the thread.
         */
        public void addFavorite() {
            // Move to the first free index before inserting
            if(favoriteDao.existsById(index)) {
                index++;
                addFavorite();
                // Logged after the recursive call returns, so these lines appear in reverse order
                // of probing.
                Log.d("checkkkkkkkk", "AddFav: id ine");
            } else {
                try {
                    Log.d("checkkkkkkkk", "AddFav: try ");
                    favoriteDao.insert(new MediaItem(
                            index,
                            videoId,
                            video,
                            imageId,
                            thumbnail,
                            type));
                    runOnUiThread(new FavouriteAddedToast(this));
                    Log.d("checkkkkkkkk", "AddFav: added");
                } catch (Exception e) {
                    runOnUiThread(new FavouriteFailedToast(this));
                }
            }
        }


        @Override
        public void run() {
            // This thread was built without a Runnable, so Thread.run does nothing here and only
            // leads into addFavorite.
            super.run();
            addFavorite();
            // Closes the database this task opened in its constructor, which is separate from the
            // adapter's instance.
            database.close();
            Log.d("checkkkkkkkk", "AddFav: run");
        }
    }
}
