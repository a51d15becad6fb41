/*
 * A full-screen, vertically paged video feed that opens on the video passed in the launching
 * intent and, when opened from a video source, appends further pages of videos for statusId
 * through Volley. The RecyclerView snaps one row at a time, and playVideoAt builds a new ExoPlayer
 * for a chosen row, streaming through a disk cache that all instances share. Lifecycle callbacks
 * pause, resume and release whatever player was built most recently. The nested VideoSaver thread
 * writes one media record into a Room database under the first unused integer id and posts a toast
 * to the UI thread.
 */
package com.bradaren.gurunanakstatus.player;

import config.Config;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import config.Endpoints;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.room.RoomFire;

import callbacks.FullScreenStarter;

import model.VideoItem;

import app.listeners.ImageStatusCallback;

import app.dao.MediaDao;
import app.dao.MediaItem;

import statusplayer.FinishActivityListener;
import statusplayer.InterstitialLoadCallback;
import statusplayer.NoOpAdListener;
import statusplayer.ScrollListener;
import statusplayer.ShowAddedToast;
import statusplayer.ShowFailedToast;
import statusplayer.VideoActionHandler;
import statusplayer.VideoAdapter;
import statusplayer.VideosResponseHandler;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class StatusFullScreen extends AppCompatActivity
{
    public static final int START_INDEX = 0;
    /**
     * Static, so every instance of this activity in the process reuses one cache; playVideoAt
     * creates it on first use and later calls pick it up from here.
     */
    public static SimpleCache videoCache;

    public LinearLayoutManager layoutManager;
    public ProgressBar loader;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public InterstitialAd interstitialAd;
    public String statusId;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;

    /**
     * Backing list for the adapter, which receives this list in onCreate; index 0 always holds the
     * video from the intent.
     */
    public List<VideoItem> videoList = new ArrayList<>();

    /**
     * Zero-based page number: onCreate requests "0", then each scroll that finds loadingMore set
     * increments it before requesting, so the next requests are "1", "2" and so on.
     */
    public int page = 0;
    /**
     * Gate for paging: while false, scrolling fetches nothing; once true, the next onScrolled
     * clears it and requests exactly one more page.
     */
    public boolean loadingMore = false;
    public RequestQueue requestQueue;

    /**
     * -1 stands for no row chosen yet.
     */
    public int playingIndex = -1;


    @Override
    public void onBackPressed()
    {

        super.onBackPressed();
        // Called after super.onBackPressed so that the custom animations apply to the finishing
        // transition.
        overridePendingTransition(R.anim.no_anim, R.anim.layout);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_full_screen);

        // The intent must carry extras with id, video, thumbnail and from; from must be non-null
        // because contains is called on it below.
        Bundle bundle = getIntent().getExtras();
        statusId = bundle.getString("id");
        String videoLink = bundle.getString("video");
        String thumbLink = bundle.getString("thumbnail");
        String from = bundle.getString("from");

        // Seeds position 0 with the launched video; the second and fifth fields are empty strings
        // because the intent does not supply them.
        videoList.add(new VideoItem(statusId,"",videoLink,thumbLink,""));

        recyclerView = findViewById(R.id.recycler_full);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        loader = findViewById(R.id.loader_status_full);
        // Snapping makes each fling settle on a single full-height row, so one video is in view at
        // a time.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

        adapter = new VideoAdapter(videoList, StatusFullScreen.this, new VideoActionHandler(this), new FullScreenStarter(this));
        // Scrolling to 0 before the adapter is attached makes the feed start on the seeded video.
        recyclerView.scrollToPosition(0);
        recyclerView.setAdapter(adapter);
        // This listener is attached for every source, while the paging listener below is added
        // only for video sources.
        recyclerView.addOnScrollListener(new ScrollListener(StatusFullScreen.this));
        // A substring check, so any from value containing "video" turns on paging.
        if (from.contains("video")) {
            loadPage(String.valueOf(page));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    if (loadingMore) {
                        // The flag is cleared before the request so that further scroll events
                        // during the same fetch do not request the same page again.
                        loadingMore = false;
                        page++;
                        loadPage(String.valueOf(page));
                    }
                }
            });
        }
        
        ImageView backButton = findViewById(R.id.back_from_full_video);
        backButton.setOnClickListener(new FinishActivityListener(this));


        //Banner Ad
        LinearLayout bannerLayout = findViewById(R.id.banner_full);
        Config.showBanner(StatusFullScreen.this, bannerLayout);

        //full screen Ad
        if(Config.interstitialStatus.contains("1"))
        {
            // The ads SDK is initialised before the load request; InterstitialLoadCallback
            // receives the load result.
            MobileAds.initialize(this, NoOpAdListener.INSTANCE);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            InterstitialAd.load(this, Config.ADMOB_INTERSTITIAL, adRequest, new InterstitialLoadCallback(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // player stays null until playVideoAt first runs, so these lifecycle hooks check before
        // touching it.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Builds a new player for the row at index and binds it to that row's view. index must be
     * inside videoList, and its view must already be laid out, or findViewByPosition(index) returns null and
     * findViewById throws.
     */
    public void playVideoAt(int index)
    {
        VideoItem video = videoList.get(index);
        View view = layoutManager.findViewByPosition(index);
        playerView = view.findViewById(R.id.player_full);
        ImageView thumbnail = view.findViewById(R.id.thumbnail_full);
        // The thumbnail stays visible over the row until the player listener sees STATE_READY.
        thumbnail.setVisibility(View.VISIBLE);
        loader.setVisibility(View.VISIBLE);
        // A fresh player is built on every call and stored in player at the end, so the lifecycle
        // hooks act on the most recently built one.
        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(this).build();
        Uri uri = Uri.parse(video.videoUrl);
        com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(uri);


        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        // Cross-protocol redirects are allowed on the HTTP source factory before it is wrapped for this context.
        httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, httpDataSourceFactory);

        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory();
        // The video cache is created once and shared through a static field.
        SimpleCache simpleCache = videoCache;
        if (simpleCache == null) {
            File cacheFolder = new File(getCacheDir(), "video");
            // 209715200 bytes is 200 × 1024 × 1024, so the evictor removes the least recently used
            // video data once the "video" cache folder passes 200 MiB.
            simpleCache = new SimpleCache(cacheFolder, new LeastRecentlyUsedCacheEvictor(209715200L), new ExoDatabaseProvider(this));
            videoCache = simpleCache;
        }
        cacheDataSourceFactory.setCache(simpleCache);
        cacheDataSourceFactory.setUpstreamDataSourceFactory(dataSourceFactory);
        // With this flag, a failed cache read falls back to reading straight from the network
        // instead of failing playback.
        cacheDataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // A progressive source suits single-file media; reads go through the cache first and the
        // network second.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory, extractorsFactory).createMediaSource(mediaItem);

        exoPlayer.setMediaSource(mediaSource);



        playerView.setPlayer(exoPlayer);
        playerView.getResizeMode();
        playerView.setKeepScreenOn(true);
        // prepare starts loading; setPlayWhenReady(true) makes playback begin as soon as enough is
        // buffered, and REPEAT_MODE_ALL loops the single item.
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

        player = exoPlayer;
        Log.d("vvvvvvvvvv","Set_Player: "+video.videoUrl);

        player.addListener(new Player.Listener()
        {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state)
            {
                // READY hides both the spinner and the thumbnail, BUFFERING shows the spinner
                // again, and ENDED sets playWhenReady back to true.
                if (state == Player.STATE_READY)
                {
                    loader.setVisibility(View.GONE);
                    thumbnail.setVisibility(View.GONE);
                }
                if (state == Player.STATE_BUFFERING)
                {
                    loader.setVisibility(View.VISIBLE);
                }
                if (state == Player.STATE_ENDED)
                {
                    exoPlayer.setPlayWhenReady(true);
                }
            }

            // The remaining overrides are empty; only onPlayerStateChanged updates the UI.
            @Override
            public void onAvailableCommandsChanged(Player.Commands commands) {

            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {

            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections)
            {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled)
            {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {

            }

            @Override
            public void onMediaItemTransition(com.google.android.exoplayer2.MediaItem item, int reason) {

            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata metadata)
            {
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {

            }

            @Override
            public void onMetadata(Metadata metadata) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
            {
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

            }

            @Override
            public void onCues(List cues)
            {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error)
            {
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onEvents(Player source, Player.Events events)
            {
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onRenderedFirstFrame() {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the player held in the field is released here.
        if (player != null) {
            player.release();
        }
    }

    /**
     * Requests one page of videos for statusId. The response goes to VideosResponseHandler and
     * errors go to ImageStatusCallback.
     */
    public final void loadPage(String page)
    {
        // For example, page "2" and statusId "abc" give videosUrl followed by ?page=2&id=abc.
        String url = Endpoints.videosUrl+"?page="+page+"&id="+statusId;

        // This StringRequest constructor issues a GET; the success listener receives the body as a
        // String.
        StringRequest request = new StringRequest(url,new VideosResponseHandler(this),new ImageStatusCallback(StatusFullScreen.this));
        // One queue, made by the first page request, serves every page of this screen.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(StatusFullScreen.this);
        }
        requestQueue.add(request);
    }


    // Saves a video to the local Room database on a background thread.

    public class VideoSaver extends Thread
    {
        /**
         * Reference to the enclosing activity.
         */
        public final StatusFullScreen activity = StatusFullScreen.this;
        /**
         * Candidate primary key, probed upward from 0 until the DAO reports it as unused.
         */
        public int attempt = 0;
        public MediaDao videoDao;
        public RoomFire appDatabase;
        public String videoId;
        public String video;
        public String imageId;
        public String thumbnail;
        public String type;

        public VideoSaver(String videoId, String videoUrl, String imageId, String thumbnailUrl, String mediaType)
        {
            RoomDatabase.Builder<RoomFire> databaseBuilder = Room.databaseBuilder(StatusFullScreen.this, RoomFire.class, "videophotoroomDB");
            // Main-thread queries are allowed on the builder before build().
            databaseBuilder.allowMainThreadQueries();
            appDatabase = databaseBuilder.build();
            videoDao = appDatabase.getRoomModelDao();

            this.videoId = videoId;
            video = videoUrl;
            this.imageId = imageId;
            thumbnail = thumbnailUrl;
            type = mediaType;
        }

        /**
         * Recursively probes ids 0, 1, 2 and so on; for example, if rows 0 and 1 exist, it
         * recurses twice and then inserts with id 2.
         */
        public void insertVideo()
        {
            if(videoDao.existsById(attempt))
            {
                attempt +=1;
                insertVideo();
            }
            else
            {
                try {
                    MediaItem item = new MediaItem(attempt,videoId,video,imageId,thumbnail,type);
                    // A failing insert is caught here and reported with the failure toast; both
                    // toasts go through runOnUiThread because this code runs on the saver thread.
                    videoDao.insert(item);
                    StatusFullScreen.this.runOnUiThread(new ShowAddedToast(VideoSaver.this));

                }catch (Exception e){
                    StatusFullScreen.this.runOnUiThread(new ShowFailedToast(VideoSaver.this));

                }
            }
        }

        @Override
        public void run()
        {
            // Thread.run with no Runnable target does nothing, so the work is insertVideo followed
            // by close.
            super.run();
            insertVideo();
            // Closing after insertVideo returns frees this saver's connection, whether the insert
            // succeeded or its exception was caught.
            appDatabase.close();
        }

    }
}
