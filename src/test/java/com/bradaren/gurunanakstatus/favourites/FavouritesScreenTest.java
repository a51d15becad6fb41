/*
 * Runs the favourites screen under Robolectric against the same Room database the app opens,
 * checking its tabs, icon tints, both lists, the screens a row opens, pull-to-refresh and the back
 * button. The dao field and the activity reach the database by the same name, so rows inserted
 * before setup show in the lists, and rows inserted later show only after a refresh. assertOpens
 * clicks a list's first row and checks the intent it starts. pull fires a SwipeRefreshLayout's
 * listener without a touch gesture.
 */
package com.bradaren.gurunanakstatus.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.dao.MediaDao;
import app.dao.MediaItem;
import app.favourites.FavouriteImagesFragment;
import app.favourites.FavouriteVideosFragment;
import app.status.adapter.FragmentTabAdapter;
import com.bradaren.gurunanakstatus.R;
import com.google.android.material.tabs.TabLayout;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;
import com.bradaren.gurunanakstatus.player.StatusFullScreen;
import com.bradaren.gurunanakstatus.room.RoomFire;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J30-J32: the favourites screen, its tabs and its two lists. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesScreenTest {
    /**
     * Built on the application context with the database name the app uses, so inserts here land
     * where the activity reads; main-thread queries are allowed so the test can insert
     * synchronously.
     */
    private final MediaDao dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), RoomFire.class,
            "videophotoroomDB").allowMainThreadQueries().build().getRoomModelDao();

    /**
     * Extras come as key, value pairs, e.g. ("id", "201") checks that getStringExtra("id") equals
     * "201"; an odd count would index past the end on the last key.
     */
    private static void assertOpens(RecyclerView list, Class<?> screen, String... extras) {
        // Idling first lets pending layout bind the view holders; otherwise
        // findViewHolderForAdapterPosition(0) can return null.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Each call takes one started intent off the queue, so two assertOpens calls in a row each
        // see their own click.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // SwipeRefreshLayout offers no getter for its listener, so reflection reads the private
        // mListener field and calls onRefresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * The expected tint for a tab icon: the colour resource in SRC_IN mode; assertEquals relies on
     * PorterDuffColorFilter comparing colour and mode.
     */
    private static ColorFilter tint(FavouritesActivity activity, int color) {
        return new PorterDuffColorFilter(activity.getColor(color), PorterDuff.Mode.SRC_IN);
    }

    @Test
    public void tabsAndListsFromStoredRowsRefreshWithoutDuplicatesAndOpenWithoutPaging() throws Exception {
        // A "video" row and an "img" row; the assertions below show which values come back as
        // which extras, e.g. "201" as id and the t.png URL as thumbnail.
        dao.insert(new MediaItem(0, "201", "http://h/v.mp4", null, "http://h/t.png", "video"));
        dao.insert(new MediaItem(0, "null", "null", "101", "http://h/i.png", "img"));
        // setup runs create, start and resume, so both fragments have loaded the two stored rows
        // before the checks.
        FavouritesActivity activity = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        TabLayout tabs = activity.tabLayout;
        assertEquals("Video", tabs.getTabAt(0).getText());
        assertEquals("Image", tabs.getTabAt(1).getText());
        // Selecting the second tab must move the pager to page 1 and swap tints: white on the
        // selected icon, the icon colour on the other.
        tabs.getTabAt(1).select();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(tint(activity, R.color.white), tabs.getTabAt(1).getIcon().getColorFilter());
        assertEquals(tint(activity, R.color.icon), tabs.getTabAt(0).getIcon().getColorFilter());

        // The fragments are read from the adapter's list in tab order: index 0 videos, index 1
        // images.
        FragmentTabAdapter pages = (FragmentTabAdapter) activity.viewPager.getAdapter();
        FavouriteVideosFragment videos = (FavouriteVideosFragment) pages.fragments.get(0);
        FavouriteImagesFragment images = (FavouriteImagesFragment) pages.fragments.get(1);
        assertEquals(1, videos.adapter.getItemCount());
        assertEquals(1, images.adapter.getItemCount());
        assertOpens(videos.recyclerView, StatusFullScreen.class,
                "id", "201", "video", "http://h/v.mp4", "thumbnail", "http://h/t.png", "from", "fav");
        assertOpens(images.recyclerView, ImagesFullScreen.class, "id", "101", "image", "http://h/i.png", "from", "fav");

        // Rows added after the lists loaded; each count must be 2 after a pull, not 3, so a
        // refresh reloads the list instead of appending to it.
        dao.insert(new MediaItem(0, "202", "http://h/w.mp4", null, "http://h/u.png", "video"));
        dao.insert(new MediaItem(0, "null", "null", "102", "http://h/j.png", "img"));
        pull(videos.swipeRefreshLayout);
        pull(images.swipeRefreshLayout);
        assertEquals(2, videos.adapter.getItemCount());
        assertEquals(2, images.adapter.getItemCount());

        // The toolbar back view must finish the activity.
        activity.findViewById(R.id.tool_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
