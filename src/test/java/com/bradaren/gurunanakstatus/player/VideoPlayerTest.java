/*
 * Tests the full-screen video player against a local content server, launching it with the extras
 * the feed and favourites screens send. start builds the intent, keeps the controller for teardown
 * and idles until the player exists; row finds a child view in the row at an adapter position.
 * setUp starts the server and sets interstitialStatus to "0" so most tests run with no
 * interstitial; tearDown destroys live activities, releases the static video cache and puts back
 * "1" and the server, because the cache and the config are static and would carry into the next
 * test. The tests cover playback and swiping with paging, paging only from the feed, download
 * after an interstitial, share, the favourite toggle, the lifecycle, the controller's place above
 * the button row and page errors.
 */
package com.bradaren.gurunanakstatus.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.room.Room;
import app.dao.MediaDao;
import app.dao.MediaItem;
import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.room.RoomFire;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import model.VideoItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import statusplayer.FavouriteClickListener;
import support.AppTestSupport;
import util.ServerUrls;

/** J25-J29: the full-screen video player against the content-server replacement. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * Every activity a test starts, so tearDown can destroy those the test left alive.
     */
    private final List<ActivityController<StatusFullScreen>> controllers = new ArrayList<>();
    private String videoUrl;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startContentServer();
        AppTestSupport.forgetFileProviderRoots();
        videoUrl = ServerUrls.videoUrl("tiny.mp4");
        config.Config.interstitialStatus = "0";
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<StatusFullScreen> c : controllers) {
            // Activities the test already destroyed, as lifecycleAndClose does, are skipped.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // The cache is static and shared by every player; releasing and clearing it lets the next
        // test build its own.
        if (StatusFullScreen.videoCache != null) {
            StatusFullScreen.videoCache.release();
            StatusFullScreen.videoCache = null;
        }
        config.Config.interstitialStatus = "1";
        // Started again so the next test has a live server, even after pageErrors points the base
        // URL at an unused port.
        AppTestSupport.startContentServer();
    }

    /**
     * from picks the mode: "video" pages through the feed, "fav" shows only the tapped item.
     */
    private StatusFullScreen start(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusFullScreen.class)
                .putExtra("id", "201").putExtra("video", videoUrl)
                .putExtra("thumbnail", ServerUrls.fileUrl("thumbnail", "orange_circle.png"))
                .putExtra("from", from);
        ActivityController<StatusFullScreen> c = Robolectric.buildActivity(StatusFullScreen.class, intent).setup();
        controllers.add(c);
        StatusFullScreen a = c.get();
        // The player appears after setup returns, so the looper runs until the field is set.
        AppTestSupport.idleUntil(() -> a.player != null);
        return a;
    }

    /**
     * Works only for rows already laid out; an off-screen index gives a null view.
     */
    private static View row(StatusFullScreen a, int index, int id) {
        return a.layoutManager.findViewByPosition(index).findViewById(id);
    }

    /** J25: row 0 plays the tapped video, the category is appended once, a swipe plays row 1 and pages on. */
    @Test
    public void watchAndSwipe() {
        StatusFullScreen a = start("video");
        SimpleExoPlayer first = a.player;
        // Row 0 plays the tapped URL; once ready, the loader and the row's thumbnail are hidden
        // and the video repeats.
        assertEquals(0, a.playingIndex);
        assertEquals(Uri.parse(videoUrl), first.getCurrentMediaItem().playbackProperties.uri);
        assertSame(first, ((PlayerView) row(a, 0, R.id.player_full)).getPlayer());
        AppTestSupport.idleUntil(() -> first.getPlaybackState() == Player.STATE_READY);
        assertEquals(View.GONE, a.loader.getVisibility());
        assertEquals(View.GONE, row(a, 0, R.id.thumbnail_full).getVisibility());
        assertEquals(Player.REPEAT_MODE_ALL, first.getRepeatMode());

        // Page 0 (201-210) has arrived; the first layout may already have asked for page 1.
        AppTestSupport.idleUntil(() -> a.videoList.size() >= 10 && a.loadingMore);
        // The page is read before the swipe so the check is relative, since the first layout may
        // already have advanced it.
        int page = a.page;
        View.OnClickListener firstHeart = shadowOf(row(a, 0, R.id.full_makeFavourites)).getOnClickListener();
        // Scrolling one list height brings row 1 into place; that swipe must play row 1 and ask
        // for exactly one more page.
        a.recyclerView.scrollBy(0, a.recyclerView.getHeight());
        // the rows share one database instead of a new one per bind
        assertSame(((FavouriteClickListener) firstHeart).repository,
                ((FavouriteClickListener) shadowOf(row(a, 1, R.id.full_makeFavourites)).getOnClickListener()).repository);
        assertEquals(page + 1, a.page);
        assertEquals(1, a.playingIndex);
        // The first player is stopped to idle, and the activity's player now drives row 1's view
        // with row 1's URL.
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        assertSame(a.player, ((PlayerView) row(a, 1, R.id.player_full)).getPlayer());
        assertEquals(Uri.parse(a.videoList.get(1).videoUrl), a.player.getCurrentMediaItem().playbackProperties.uri);

        // Category 1 is 201-214: the tapped 201 stays only at row 0.
        AppTestSupport.idleUntil(() -> a.videoList.size() == 14 && a.loadingMore);
        // Set.add returns false on a repeat, failing with that id as the message; with 201 at row
        // 0 and 202 at row 1 the 14 ids must all differ.
        Set<String> ids = new HashSet<>();
        for (VideoItem v : a.videoList) {
            assertTrue(v.id, ids.add(v.id));
        }
        assertEquals("202", a.videoList.get(1).id);
    }

    /** Rules: no paging when opened from favourites; one video cache shared by every player. */
    @Test
    public void pagingOnlyFromFeedAndOneCache() {
        // Opened from favourites the list holds just the tapped item and loadingMore stays false,
        // even while a feed activity pages alongside it.
        StatusFullScreen fav = start("fav");
        Object cache = StatusFullScreen.videoCache;
        assertNotNull(cache);
        StatusFullScreen feed = start("video");
        AppTestSupport.idleUntil(() -> feed.videoList.size() >= 10);
        assertEquals(1, fav.videoList.size());
        assertFalse(fav.loadingMore);
        // The second activity reuses the static cache instead of replacing it, and the cache lives
        // under cacheDir/video.
        assertSame(cache, StatusFullScreen.videoCache);
        assertTrue(new File(fav.getCacheDir(), "video").isDirectory());
    }

    /** J26: with an interstitial loaded, download waits for its dismissal, then saves the served bytes. */
    @Test
    public void downloadAfterInterstitial() throws Exception {
        // "1" makes an interstitial load, and the download must wait for it.
        config.Config.interstitialStatus = "1";
        StatusFullScreen a = start("fav");
        AppTestSupport.idleUntil(() -> a.interstitialAd != null);
        // Catch the bytes written to the fake media provider's first row.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The shadow provider hands out row 1 to the first insert, so registering a stream for
        // that URI catches the bytes the activity writes.
        shadowOf(a.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        View panel = a.findViewById(R.id.progress_layout);

        row(a, 0, R.id.full_makeDownload).performClick();
        // With an interstitial loaded, the click does not show the progress panel; after the ad
        // the download runs, leaves interstitialAd null and toasts "Downloaded".
        assertEquals(View.GONE, panel.getVisibility());
        AppTestSupport.idleUntil(() -> "Downloaded".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(a.interstitialAd);
        assertEquals(View.GONE, panel.getVisibility());
        // The saved bytes must equal the stub file the server served.
        assertArrayEquals(Files.readAllBytes(new File("stubs/content/video/tiny.mp4").toPath()), saved.toByteArray());
        // Exactly one media row exists under the display name the app writes.
        try (Cursor c = a.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[] {" vid.mp4"}, null)) {
            assertEquals(1, c.getCount());
        }
    }

    /** J27: share (no interstitial) shows the progress panel, caches the file and opens a video/mp4 chooser. */
    @Test
    public void share() throws Exception {
        // Without an interstitial the panel shows at once and hides when the file is cached; then
        // a chooser wraps a video/mp4 send whose stream comes through the app's FileProvider
        // authority.
        StatusFullScreen a = start("fav");
        View panel = a.findViewById(R.id.progress_layout);
        row(a, 0, R.id.full_makeShare).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        AppTestSupport.idleUntil(() -> panel.getVisibility() == View.GONE);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bradaren.gurunanakstatus.fileprovider", uri.getAuthority());
        // The cached copy under cacheDir/downloads must match the served bytes.
        assertArrayEquals(Files.readAllBytes(new File("stubs/content/video/tiny.mp4").toPath()),
                Files.readAllBytes(new File(a.getCacheDir(), "downloads/ vid.mp4").toPath()));
    }

    /** J28: the heart adds one "video" row; a second tap asks, "No" keeps it, "Remove" deletes it. */
    @Test
    public void favouriteToggle() {
        StatusFullScreen a = start("fav");
        // A second DAO on the same database name reads back what the heart wrote.
        MediaDao dao = Room.databaseBuilder(a, RoomFire.class, "videophotoroomDB").allowMainThreadQueries().build()
                .getRoomModelDao();
        ImageView heart = (ImageView) row(a, 0, R.id.full_makeFavourites);
        heart.performClick();
        // The icon changes on the click itself; the insert finishes later, signalled by the toast.
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        AppTestSupport.idleUntil(() -> "Added to Favourites".equals(ShadowToast.getTextOfLatestToast()));
        List<MediaItem> rows = dao.getByType("video");
        assertEquals(1, rows.size());
        assertEquals("201", rows.get(0).videoId);
        assertEquals(videoUrl, rows.get(0).video);

        // A tap on a saved item asks first: the negative button keeps the row, the positive one
        // deletes it, toasts and restores the outline icon.
        heart.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dao.getByType("video").size());
        heart.performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dao.getByType("video").isEmpty());
        assertEquals("Deleted...", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_outline, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    /** J29 (and J25's lifecycle): pause/resume toggle playback, the back button finishes, destroy releases. */
    @Test
    public void lifecycleAndClose() {
        StatusFullScreen a = start("fav");
        // start stored this test's only controller at index 0.
        ActivityController<StatusFullScreen> c = controllers.get(0);
        AppTestSupport.idleUntil(() -> a.player.getPlaybackState() == Player.STATE_READY);
        // Pausing clears playWhenReady and resuming sets it again.
        c.pause();
        assertFalse(a.player.getPlayWhenReady());
        c.resume();
        assertTrue(a.player.getPlayWhenReady());
        a.findViewById(R.id.back_from_full_video).performClick();
        assertTrue(a.isFinishing());
        // Finishing uses R.anim.layout as the exit animation.
        assertEquals(R.anim.layout, shadowOf(a).getPendingTransitionExitAnimationResourceId());
        c.pause().stop().destroy();
        // Destroying the activity leaves the player idle.
        assertEquals(Player.STATE_IDLE, a.player.getPlaybackState());
    }

    /** J25: the player, and so its controller, ends above the Fav/Save/Share row; a tap on pause pauses, saves nothing. */
    @Test
    public void controllerClearOfButtonRow() {
        StatusFullScreen a = start("fav");
        AppTestSupport.idleUntil(() -> a.player.getPlaybackState() == Player.STATE_READY);
        PlayerView playerView = (PlayerView) row(a, 0, R.id.player_full);
        // Showing the controller lays out exo_pause so its position can be read.
        playerView.showController();
        int[] at = new int[2];
        ((View) row(a, 0, R.id.full_makeDownload).getParent()).getLocationInWindow(at);
        int rowTop = at[1];
        playerView.getLocationInWindow(at);
        // The player's bottom must not pass the row's top, so its controller cannot cover the
        // buttons.
        assertTrue(at[1] + playerView.getHeight() <= rowTop);

        assertTrue(a.player.getPlayWhenReady());
        View pause = playerView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_pause);
        pause.getLocationInWindow(at);
        float x = at[0] + pause.getWidth() / 2f;
        float y = at[1] + pause.getHeight() / 2f;
        View decor = a.getWindow().getDecorView();
        // The tap goes through the decor view at the centre of exo_pause, so whichever view is on
        // top there gets it, as on a device; the up event follows 50 ms later.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.player.getPlayWhenReady());
        // The tap paused playback without starting a download, so the progress panel stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.progress_layout).getVisibility());
    }

    /** J25 error paths: a failed page toasts "Error : ", unreadable JSON "Server Error +" and keeps the list. */
    @Test
    public void pageErrors() {
        // Port 1 on localhost refuses the connection, so the page request fails and toasts "Error
        // : ".
        config.Endpoints.setBaseUrl("http://127.0.0.1:1/");
        StatusFullScreen a = start("video");
        AppTestSupport.idleUntil(() -> "Error : ".equals(ShadowToast.getTextOfLatestToast()));
        // A video with only an id fails to parse: the handler toasts "Server Error +", the list
        // keeps only the tapped item and loadingMore stays true.
        new statusplayer.VideosResponseHandler(a).onResponse("{\"videos\":[{\"id\":\"5\"}]}");
        assertEquals("Server Error +", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.videoList.size());
        assertTrue(a.loadingMore);
    }
}
