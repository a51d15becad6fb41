package com.bradaren.gurunanakstatus.player;

import a7.xi0;

import ads.AdManager;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v_2;

import api.ApiConfig;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.room.RoomFire;

import callbacks.b0_2;
import callbacks.d0_2;

import model.VideoModel;

import network.RequestErrorListener;

import roomdb.MediaDao;
import roomdb.MediaItem;

import statusplayer.FinishActivityListener;
import statusplayer.InterstitialLoadCallback;
import statusplayer.NoOpAdListener;
import statusplayer.ScrollListener;
import statusplayer.ShowAddedToast;
import statusplayer.ShowFailedToast;
import statusplayer.VideoActionHandler;
import statusplayer.VideoAdapter;
import statusplayer.VideosResponseHandler;

import g.h_2;

import h2.i_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import o5.q;
import o5.r_2;
import o5.u_2;

import p5.s_2;

import q5.e0_2;

import t5.m_2;

import v8.f0_2;

import y3.d1_2;
import y3.e2_2;
import y3.f1_2;
import y3.j2_2;
import y3.l2_2;
import y3.m1_2;
import y3.o0_2;
import y3.p1_2;
import y3.q1;
import y3.r0_2;
import y3.r1_2;
import y3.s1_2;
import y3.w1_2;
import y3.w_2;
import y3.z0;

import y4.a0_2;
import y4.k0_2;
import y4.o;

/**
 * Full-screen vertical status player. Each row of videoList is a snapping page, and at most one
 * player is active and held in the player field.
 */
public class StatusFullScreen extends h_2
{
    public static final int START_INDEX = 0;

    public LinearLayoutManager layoutManager;
    public ProgressBar loader;
    public PlayerView playerView;
    public e2_2 player;
    public c6.a_2 adLoader;
    public String statusId;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;

    public List<VideoModel> videoList = new ArrayList<>();

    public int page = 0;
    public boolean loadingMore = false;

    /**
     * Starts at -1, so no row counts as playing until one is chosen.
     */
    public int playingIndex = -1;


    @Override
    public void onBackPressed()
    {

        m.b();
        overridePendingTransition(R.anim.no_anim, R.anim.layout);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_full_screen);

        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check. The activity must be started with the id,
        // video, thumbnail and from extras.
        statusId = bundle.getString("id");
        String videoLink = bundle.getString("video");
        String thumbLink = bundle.getString("thumbnail");
        String from = bundle.getString("from");

        // The tapped video is placed at index 0 with empty title and extra fields, so it shows
        // before any page arrives.
        videoList.add(new VideoModel(statusId,"",videoLink,thumbLink,""));

        recyclerView = findViewById(R.id.recycler_full);
        layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        loader = findViewById(R.id.loader_status_full);
        new v_2().a(recyclerView);

        adapter = new VideoAdapter(videoList, StatusFullScreen.this, new VideoActionHandler(this), new b0_2(this));
        // This is called before setAdapter, so the list starts at the first item, the video that
        // was tapped.
        recyclerView.e0(0);
        recyclerView.setAdapter(adapter);
        recyclerView.h(new ScrollListener(StatusFullScreen.this));
        // Paging runs only when the "from" extra contains "video". Otherwise the list keeps just
        // the one item passed in. A missing "from" extra makes this throw.
        if (from.contains("video")) {
            loadPage(String.valueOf(page));
            recyclerView.h(new RecyclerView.q() {
                @Override
                public void b(RecyclerView recyclerView, int dx, int dy)
                {
                    // loadingMore acts as a one-shot request flag. It is cleared before page is
                    // incremented, so one scroll event asks for exactly one next page.
                    if (loadingMore) {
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
        AdManager.showBanner(StatusFullScreen.this, bannerLayout);

        //full screen Ad
        if(AdManager.interstitialStatus.contains("1"))
        {
            m_2.a(this, NoOpAdListener.INSTANCE);
            t5.e_2.a_2 builder = new t5.e_2.a_2();
            t5.e_2 adRequest = new t5.e_2(builder);
            c6.a_2.a(this, AdManager.interstitialId, adRequest, new InterstitialLoadCallback(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is null until the first playVideoAt call, so every lifecycle hook checks for
        // it.
        if (player != null) {
            player.e(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.e(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.e(false);
        }
    }

    /**
     * Builds a new player for the row at index and binds it to that row's view. index must be
     * inside videoList, and its view must already be laid out, or s(index) returns null and
     * findViewById throws.
     */
    public void playVideoAt(int index)
    {
        VideoModel video = videoList.get(index);
        View view = layoutManager.s(index);
        playerView = view.findViewById(R.id.player_full);
        ImageView thumbnail = view.findViewById(R.id.thumbnail_full);
        // The thumbnail and loader stay visible until the listener below reports the ready state.
        thumbnail.setVisibility(View.VISIBLE);
        loader.setVisibility(View.VISIBLE);
        w_2 playerBuilder = new w_2(this);
        // The builder may be built only once. The assertion fails if the r flag is already set,
        // and the next line sets it.
        q5.a_2.d(!playerBuilder.r);
        playerBuilder.r = true;
        e2_2 exoPlayer = new e2_2(playerBuilder);
        Uri uri = Uri.parse(video.videoUrl);
        d1_2.c_2.a_2 builder = new d1_2.c_2.a_2();
        d1_2.e_2.a_2 drmConfiguration = new d1_2.e_2.a_2(null);
        List streamKeys = Collections.emptyList();
        v8.p_2<Object> immutableList = f0_2.l;
        d1_2.f_2.a_2 liveBuilder = new d1_2.f_2.a_2();
        q5.a_2.d(drmConfiguration.b == null || drmConfiguration.a != null);
        // localConfiguration is null only for a null uri, and the requireNonNull further down then
        // throws. In practice Uri.parse throws first when videoUrl is null.
        d1_2.h_2 localConfiguration = uri != null ? new d1_2.h_2(uri, null, drmConfiguration.a != null ? new d1_2.e_2(drmConfiguration, null) : null, null, streamKeys, null, immutableList, null, null) : null;
        d1_2 mediaItem = new d1_2("",
                builder.a(),
                localConfiguration,
                new d1_2.f_2(liveBuilder, null),
                f1_2.O,
                null);


        r_2.b_2 factory = new r_2.b_2();
        // The g flag is set on the HTTP source factory before it is wrapped for this context.
        factory.g = true;
        q.a_2 dataSourceFactory = new q.a_2(this, factory);

        p5.c_2.c_3 mediaSourceFactory = new p5.c_2.c_3();
        // The video cache is created once and shared through a static field.
        p5.a_2 simpleCache = xi0.n;
        // The cache is created on first use only. A second cache instance over the same folder
        // must not be created, so later players reuse the static one.
        if (simpleCache == null) {
            File cacheFolder = new File(getCacheDir(), "video");
            // The cache is capped at 209715200 bytes, which is 200 * 1024 * 1024, or 200 MiB,
            // under the app cache "video" folder.
            simpleCache = new s_2(cacheFolder, new p5.p_2(209715200L), new b4.b_2(this));
            xi0.n = simpleCache;
        }
        mediaSourceFactory.c = simpleCache;
        mediaSourceFactory.f = dataSourceFactory;
        mediaSourceFactory.g = 2;
        e4.f_2 extractorsFactory = new e4.f_2();
        d1.b_2 extractorFactory = new d1.b_2(extractorsFactory);


        d4.f_2 drmSessionManagerProvider = new d4.f_2();
        u_2 passedLoadErrorHandlingPolicy = new u_2();
        Objects.requireNonNull(localConfiguration);
        d1_2.e_2 drmConfiguration2 = localConfiguration.c;
        d4.m_2 prevDrmSessionManager = d4.m_2.a;
        // A DRM session manager is resolved only when the item carries a DRM configuration and the
        // API level is at least 18. Because the DRM config above is built with null, the default
        // manager is kept here.
        if (drmConfiguration2 != null && e0_2.a >= 18) {
            // The lock guards the cached configuration and manager pair, so concurrent callers
            // reuse one manager for equal configurations.
            synchronized (drmSessionManagerProvider.a) {
                if (!e0_2.a(drmConfiguration2, drmSessionManagerProvider.b)) {
                    drmSessionManagerProvider.b = drmConfiguration2;
                    drmSessionManagerProvider.c = drmSessionManagerProvider.a(drmConfiguration2);
                }
                prevDrmSessionManager = drmSessionManagerProvider.c;
                Objects.requireNonNull(prevDrmSessionManager);
            }
        }

        // 1048576 bytes is 1 MiB, passed to the progressive source together with the factories
        // above.
        a0_2 mediaSource = new a0_2(mediaItem, mediaSourceFactory, extractorFactory, prevDrmSessionManager, passedLoadErrorHandlingPolicy, 1048576, null);

        exoPlayer.n0();
        o0_2 playerImpl = exoPlayer.d;
        Objects.requireNonNull(playerImpl);
        List<o> list = Collections.singletonList(mediaSource);

        playerImpl.g0();
        playerImpl.S();
        playerImpl.w++;
        // Any existing playlist entries are removed first, so the new single source replaces the
        // playlist rather than appending to it.
        if (!playerImpl.l.isEmpty()) {
            playerImpl.n0(0, playerImpl.l.size());
        }
        ArrayList holders = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            m1_2.c_2 holder = new m1_2.c_2(list.get(i), playerImpl.m);
            holders.add(holder);
            playerImpl.l.add(i + 0, new o0_2.a_2(holder.b, holder.a.n));
        }
        playerImpl.A = playerImpl.A.d(0, holders.size());
        w1_2 playlist = new w1_2(playerImpl.l, playerImpl.A);
        // A non-empty timeline whose window count is not above -1 cannot occur, so this throw
        // guards an impossible start index.
        if (!playlist.r() && -1 >= playlist.l) {
            throw new z0(playlist, -1, -9223372036854775807L);
        }
        int startIndex = playlist.b(playerImpl.v);
        // Long.MIN_VALUE + 1 is used as the unset-time marker, so playback starts at the default
        // position.
        long timeUnset = -9223372036854775807L;
        q1 playbackInfo = playerImpl.k0(playerImpl.E, playlist, playerImpl.h0(playlist, startIndex, timeUnset));
        int playbackState = playbackInfo.e;
        // Unless the player is idle (1), the state becomes ended (4) for an empty playlist or an
        // out-of-range index, and buffering (2) otherwise.
        if (startIndex != -1 && playbackState != 1) {
            playbackState = playlist.r() || startIndex >= playlist.l ? 4 : 2;
        }
        q1 newPlaybackInfo = playbackInfo.f(playbackState);
        ((q5.b0_2.b_2) playerImpl.h.o.g(17, new r0_2.a_2(holders, playerImpl.A, startIndex, e0_2.B(timeUnset), null))).b();
        playerImpl.q0(newPlaybackInfo, 0, 1, false, !playerImpl.E.b.a.equals(newPlaybackInfo.b.a) && !playerImpl.E.a.r(), 4, playerImpl.f0(newPlaybackInfo), -1);



        playerView.setPlayer(exoPlayer);
        playerView.getResizeMode();
        playerView.setKeepScreenOn(true);
        exoPlayer.c();
        exoPlayer.e(true);
        // Repeat mode 2 loops the single item.
        exoPlayer.z(2);

        // The previous player is overwritten without being released here, so any release must
        // happen before this method is called again.
        player = exoPlayer;
        Log.d("vvvvvvvvvv","Set_Player: "+video.videoUrl);

        player.i(new s1_2.e_2()
        {
            @Override
            public void p(boolean playWhenReady, int state)
            {
                // State 3 means ready, so the loader and thumbnail are hidden. State 2 means
                // buffering and shows the loader again. On state 4 (ended), play-when-ready is
                // re-asserted.
                if (state == 3)
                {
                    loader.setVisibility(View.GONE);
                    thumbnail.setVisibility(View.GONE);
                }
                if (state == 2)
                {
                    loader.setVisibility(View.VISIBLE);
                }
                if (state == 4)
                {
                    exoPlayer.e(true);
                }
            }

            @Override
            public void E(l2_2 info) {

            }

            @Override
            public void G(s1_2.b_2 commands) {

            }

            @Override
            public void H(y3.o value) {

            }

            @Override
            public void J(int value) {

            }

            @Override
            public void K(boolean flag, int value) {

            }

            @Override
            public void N(k0_2 groups, m5.k_2 selections)
            {

            }

            @Override
            public void S(boolean flag)
            {
            }

            @Override
            public void T(j2_2 timeline, int reason) {

            }

            @Override
            public void U(int first, int second) {

            }

            @Override
            public void W(d1_2 item, int reason) {

            }

            @Override
            public void X(s1_2.f_2 oldPosition, s1_2.f_2 newPosition, int reason) {

            }

            @Override
            public void Z(f1_2 metadata)
            {
            }

            @Override
            public void a(r5.w_2 value) {

            }

            @Override
            public void b(q4.a_2 value) {

            }

            @Override
            public void b0(r1_2 value)
            {
            }

            @Override
            public void c(boolean flag) {

            }

            @Override
            public void e(List list)
            {
            }

            @Override
            public void f0(p1_2 value)
            {
            }

            @Override
            public void h(int value) {

            }

            @Override
            public void i0(int value, boolean flag) {

            }

            @Override
            public void j0(boolean flag) {

            }

            @Override
            public void q(s1_2 source, s1_2.d_2 events)
            {
            }

            @Override
            public void r(boolean flag) {

            }

            @Override
            public void s(int value) {

            }

            @Override
            public void t(p1_2 value)
            {
            }


            @Override
            public void v(int value) {

            }

            @Override
            public void w(boolean flag) {

            }

            @Override
            public void x() {

            }

            @Override
            public void y() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only when the activity is destroyed. Pause and stop only halt
        // playback.
        if (player != null) {
            player.h0();
        }
    }

    /**
     * Requests one page of videos for statusId. The response goes to VideosResponseHandler and
     * errors go to RequestErrorListener.
     */
    public final void loadPage(String page)
    {
        String url = ApiConfig.videosUrl+"?page="+page+"&id="+statusId;

        i_2 request = new i_2(url,new VideosResponseHandler(this),new RequestErrorListener(StatusFullScreen.this));
        h2.k_2.a(StatusFullScreen.this).a(request);
    }


    // Saves a video to the local Room database on a background thread.

    public class VideoSaver extends Thread
    {
        public int attempt = 0;
        public MediaDao videoDao;
        public String videoId;
        public String title;
        public String videoUrl;
        public String thumbnailUrl;
        public String fromSource;

        public VideoSaver(String videoId, String photoName, String videoUrl, String photoUrl, String from)
        {
            d0_2.a_2 databaseBuilder = d1.a0_2.a(StatusFullScreen.this, RoomFire.class, "videophotoroomDB");
            // Setting h on the builder before build() changes how the database is opened.
            databaseBuilder.h = true;
            RoomFire appDatabase = (RoomFire)databaseBuilder.b();
            videoDao = appDatabase.getRoomModelDao();

            this.videoId = videoId;
            title = photoName;
            this.videoUrl = videoUrl;
            thumbnailUrl = photoUrl;
            fromSource = from;
        }

        /**
         * Probes ids from attempt upward until one is not taken, then inserts with that id. Each
         * taken id adds one recursion level, so a long run of used ids deepens the stack.
         */
        public void insertVideo()
        {
            if(videoDao.isExists(attempt))
            {
                attempt +=1;
                insertVideo();
            }
            else
            {
                // An insert failure is reported with a toast on the UI thread instead of being
                // thrown out of the thread.
                try {
                    MediaItem item = new MediaItem(attempt,videoId,title,videoUrl,thumbnailUrl,fromSource);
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
            super.run();
            insertVideo();
        }

    }
}
