/*
 * Builds MainActivity for each test after starting the content server. It checks the two tabs and
 * their icon tints, the end-side navigation drawer and its items, and the back key from closing
 * the drawer to the exit dialog. Drawer slides and the dialog's ad load need looper time, so the
 * test advances the clock before checking. Config.ADMOB_EXIT is static and put back to "1" after
 * each test because one test turns it off.
 */
package com.bradaren.gurunanakstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;
import config.Config;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import support.AppTestSupport;

/** J4–J11: the home screen, its tabs, drawer, links and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startContentServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Config.ADMOB_EXIT = "1";
    }

    /** Lets the drawer slide run; the host's draw passes would call computeScroll. */
    private void settleDrawer() {
        // 25 rounds of 30 ms give the slide 750 ms of clock time, and each computeScroll moves the
        // drawer to its position for that time.
        for (int i = 0; i < 25; i++) {
            AppTestSupport.idleFor(30);
            activity.drawerLayout.computeScroll();
        }
    }

    private void assertTint(int tab, int color) {
        // The tint is compared as a new PorterDuffColorFilter with SRC_IN mode and the resolved
        // color, so the check relies on the filter's equality.
        assertEquals(new PorterDuffColorFilter(activity.getColor(color), PorterDuff.Mode.SRC_IN),
                activity.tabLayout.getTabAt(tab).getIcon().getColorFilter());
    }

    private String started() {
        // Consumes the next started intent and returns its class name relative to the app package,
        // such as .activity.AboutApp.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void homeScreenShowsTabsPagesBannerAndSwitchesTabs() {
        TabLayout tabs = activity.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals("Image", tabs.getTabAt(0).getText().toString());
        assertEquals("Video", tabs.getTabAt(1).getText().toString());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner_main)).getChildCount());
        assertTint(0, R.color.white);
        // Selects tab 1 and then tab 0. After 300 ms each time, the pager follows, the selected
        // icon is white and the other one, index 1 - tab, uses the icon color.
        for (int tab : new int[] {1, 0}) {
            tabs.getTabAt(tab).select();
            AppTestSupport.idleFor(300);
            assertEquals(tab, activity.viewPager.getCurrentItem());
            assertTint(tab, R.color.white);
            assertTint(1 - tab, R.color.icon);
        }
    }

    @Test
    public void drawerOpensAndItsItemsStartScreensAndLinks() {
        activity.findViewById(R.id.openNave).performClick();
        settleDrawer();
        // The drawer sits at the end edge, so the check asks about Gravity.END.
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.END));
        Menu menu = activity.navigationView.getMenu();
        // An item starts its screen and closes the drawer.
        menu.performIdentifierAction(R.id.nav_favourites, 0);
        assertEquals(".favourites.FavouritesActivity", started());
        settleDrawer();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.END));
        menu.performIdentifierAction(R.id.nav_about, 0);
        assertEquals(".activity.AboutApp", started());
        menu.performIdentifierAction(R.id.nav_rate, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.bradaren.gurunanakstatus", rate.getDataString());
        // Nothing handles the privacy link: a toast instead of a crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.performIdentifierAction(R.id.nav_privacy, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Link Not Available ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheDrawerElseAsksBeforeLeaving() {
        activity.drawerLayout.openDrawer(Gravity.END);
        settleDrawer();
        // The first back press only closes the open drawer and shows no dialog.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.END));
        assertNull(ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With ADMOB_EXIT at "1", the exit dialog shows a native ad view that holds the text Test
        // ad after 50 ms.
        View nativeAd = dialog.findViewById(R.id.my_native);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        AppTestSupport.idleFor(50);
        ArrayList<View> found = new ArrayList<>();
        nativeAd.findViewsWithText(found, "Test ad", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        // No dismisses the dialog and leaves the activity running.
        dialog.findViewById(R.id.cv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // With ADMOB_EXIT off the ad view is GONE, and Yes dismisses the dialog and finishes the
        // activity.
        Config.ADMOB_EXIT = "0";
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.my_native).getVisibility());
        dialog.findViewById(R.id.cv_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
