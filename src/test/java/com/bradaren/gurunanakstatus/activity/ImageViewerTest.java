/*
 * Opens ImagesFullScreen on image 103, with an intent extra saying whether it came from the image
 * feed or from favourites. It checks paging, server errors, download, share, the favourite toggle
 * against the Room database, and closing. Each test starts the content server and clears the
 * file-provider roots first. Afterwards the static exit flag and interstitial are reset, and
 * setBaseUrl is called again because tests point IMAGES_SUB_CAT elsewhere. The page helper waits
 * on the main looper until page 0 is bound and, when asked, until its image has loaded.
 */
package com.bradaren.gurunanakstatus.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import app.dao.MediaDao;
import app.dao.MediaItem;
import app.listeners.FavouriteToggleListener;
import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen.FullScreenAdapter.ImageViewHolder;
import com.bradaren.gurunanakstatus.room.RoomFire;
import config.Config;
import config.Endpoints;
import java.io.File;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import support.AppTestSupport;

/** J20-J24: the image viewer, its paging, download, share, favourite and close. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startContentServer();
        AppTestSupport.forgetFileProviderRoots();
    }

    @After
    public void tearDown() {
        Config.ADMOB_EXIT = "1";
        ImagesFullScreen.interstitialAd = null;
        Endpoints.setBaseUrl(Endpoints.baseUrl);
    }

    /**
     * from picks the source: "image" fetches the category feed, "fav" lists only the tapped image.
     * The idle runs the work posted during setup.
     */
    private static ImagesFullScreen open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesFullScreen.class).putExtra("id", "103")
                .putExtra("image", Endpoints.baseUrl + "images/green_triangle.png").putExtra("from", from);
        ImagesFullScreen activity = Robolectric.buildActivity(ImagesFullScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Page 0 once bound; with loaded, once it shows the server's image instead of the placeholder. */
    private static ImageViewHolder page(ImagesFullScreen activity, boolean loaded) {
        // The pager's first child is taken as the RecyclerView that holds its pages.
        RecyclerView recycler = (RecyclerView) activity.pager.getChildAt(0);
        AppTestSupport.idleUntil(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        ImageViewHolder holder = (ImageViewHolder) recycler.findViewHolderForAdapterPosition(0);
        // ConstantState tells the placeholder from a loaded bitmap; with loaded false the wait
        // ends as soon as the holder exists.
        Drawable.ConstantState placeholder = activity.getDrawable(R.drawable.img_bg_placeholder).getConstantState();
        AppTestSupport.idleUntil(() -> !loaded || holder.thumbnail.getDrawable() instanceof BitmapDrawable
                && holder.thumbnail.getDrawable().getConstantState() != placeholder);
        return holder;
    }

    @Test
    public void pagesOnlyFromTheFeedAndListsTheTappedImageOnce() {
        ImagesFullScreen feed = open("image");
        // The feed starts with only the tapped image, so more than one item means the category's
        // first page has arrived.
        AppTestSupport.idleUntil(() -> feed.items.size() > 1);
        assertEquals(View.GONE, feed.loader.getVisibility());
        // Moving to the second item makes the viewer fetch the category's next page.
        feed.pager.setCurrentItem(1);
        // Category 1 has 14 images over pages 0 and 1; the tapped 103 stays first and appears once.
        AppTestSupport.idleUntil(() -> feed.items.size() == 14);
        AppTestSupport.idleFor(300);
        assertEquals("103", feed.items.get(0).id);
        assertEquals(14, feed.items.stream().map(i -> i.id).collect(Collectors.toSet()).size());

        // From favourites nothing is fetched: the loader is already hidden and, even after 500 ms,
        // only the one image is listed.
        ImagesFullScreen fav = open("fav");
        assertEquals(View.GONE, fav.loader.getVisibility());
        AppTestSupport.idleFor(500);
        assertEquals(1, fav.adapter.getItemCount());
    }

    @Test
    public void serverErrorAndUnreadableAnswerHideLoaderAndToast() {
        // A missing endpoint: the error hides the loader, shows the toast and keeps only the
        // tapped image.
        Endpoints.IMAGES_SUB_CAT = Endpoints.baseUrl + "api/missing";
        ImagesFullScreen missing = open("image");
        AppTestSupport.idleUntil(() -> missing.loader.getVisibility() == View.GONE);
        assertEquals("Server Error : ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, missing.items.size());

        ShadowToast.reset();
        // The categories endpoint answers in a shape the viewer cannot read, so it shows the same
        // toast and hides the loader.
        Endpoints.IMAGES_SUB_CAT = Endpoints.categoriesUrl;
        ImagesFullScreen unreadable = open("image");
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server Error : ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, unreadable.loader.getVisibility());
    }

    @Test
    public void downloadShowsTheInterstitialThenSavesAPng() {
        ImagesFullScreen activity = open("fav");
        // With ADMOB_EXIT at "1", an interstitial is loaded as the viewer opens.
        assertNotNull(ImagesFullScreen.interstitialAd);
        page(activity, true).downloadButton.performClick();
        // The click shows the interstitial first, so no toast appears yet. After idling, the
        // static ad is cleared and the save finishes with its toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ImagesFullScreen.interstitialAd);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        try (Cursor png = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA}, null, null, null)) {
            // The MediaStore must hold exactly one row, a PNG whose file on disk is not empty.
            assertEquals(1, png.getCount());
            png.moveToFirst();
            assertEquals("image/png", png.getString(0));
            assertTrue(new File(png.getString(1)).length() > 0);
        }
    }

    @Test
    public void shareWithoutInterstitialOpensTheChooserAtOnce() {
        // With ads off no interstitial is loaded, so the share button starts the chooser directly.
        Config.ADMOB_EXIT = "0";
        ImagesFullScreen activity = open("fav");
        assertNull(ImagesFullScreen.interstitialAd);
        page(activity, true).shareButton.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent for a PNG whose stream URI comes from the app's
        // FileProvider authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bradaren.gurunanakstatus.fileprovider", uri.getAuthority());
    }

    /**
     * Returns the resource id the view's current drawable was created from, which tells the filled
     * heart from the outline.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartAddsOneRowAndRemovesOnlyAfterConfirming() {
        ImagesFullScreen first = open("fav");
        // A second Room handle on the same database name reads what the viewer wrote; main-thread
        // queries let the test read it directly.
        MediaDao dao = Room.databaseBuilder(first, RoomFire.class, "videophotoroomDB")
                .allowMainThreadQueries().build().getRoomModelDao();
        ImageViewHolder holder = page(first, false);
        // Keeps the listener from the first bind so its store can be compared after the rebind.
        View.OnClickListener bound = shadowOf(holder.favoriteButton).getOnClickListener();
        first.adapter.onBindViewHolder(holder, 0); // a rebind keeps the one database
        assertSame(((FavouriteToggleListener) bound).favouriteStore,
                ((FavouriteToggleListener) shadowOf(holder.favoriteButton).getOnClickListener()).favouriteStore);
        ImageView heart = holder.favoriteButton;
        assertEquals(R.drawable.ic_favorite_outline, icon(heart));
        heart.performClick();
        assertEquals(R.drawable.ic_favorite, icon(heart));
        // Waiting for the toast first makes sure the insert has finished before the row is read.
        AppTestSupport.idleUntil(() -> "Added to Favourites".equals(ShadowToast.getTextOfLatestToast()));
        // The row stores the image id and uses the viewer's image URL as its thumbnail.
        MediaItem row = dao.getByType("img").get(0);
        assertEquals("103", row.imageId);
        assertEquals(first.imageUrl, row.thumbnail);

        // A new viewer shows the stored state; tapping again asks instead of adding a second row.
        heart = page(open("fav"), false).favoriteButton;
        assertEquals(R.drawable.ic_favorite, icon(heart));
        heart.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // A negative answer closes the dialog and leaves the single row in place.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, dao.getByType("img").size());

        // A positive answer deletes the row, shows the toast and puts the outline heart back.
        heart.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dao.getByType("img").isEmpty());
        assertEquals("Deleted...", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_outline, icon(heart));
    }

    @Test
    public void closeButtonAndBackKeyFinishWithTheExitAnimation() {
        // One viewer is closed by its button and the other by the back key; both must finish with
        // R.anim.layout as the exit transition.
        ImagesFullScreen button = open("fav"), back = open("fav");
        button.findViewById(R.id.back_from_full_image).performClick();
        back.onBackPressed();
        for (ImagesFullScreen activity : new ImagesFullScreen[] {button, back}) {
            assertTrue(activity.isFinishing());
            assertEquals(R.anim.layout, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
    }
}
