/*
 * Opens the About screen and checks the version label, the privacy link, the failure toast for the
 * developer link and the back button. click finds a view by its visible text anywhere in the
 * window and clicks the first match.
 */
package com.bradaren.gurunanakstatus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.bradaren.gurunanakstatus.R;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J33: the About screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {

    private static void click(AboutApp activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text containing the string, ignoring case; get(0) throws if
        // no view matches.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    @Test
    public void showsVersionOpensLinksOrToastsAndBackFinishes() {
        AboutApp activity = Robolectric.buildActivity(AboutApp.class).setup().get();
        assertEquals("Version : 1.0", ((TextView) activity.findViewById(R.id.app_version)).getText().toString());

        // Unchecked, every started activity counts as handled.
        click(activity, "Privacy policy");
        // The privacy item opens a VIEW intent on the policy page's address.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://blog.example/2022/06/privacy-policy-for-gurunanak-video.html", opened.getDataString());

        // From here an intent that no activity resolves fails, so the developer link ends in the
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, "About the developer");
        assertEquals("Link Not Available : ", ShadowToast.getTextOfLatestToast());

        // The toolbar back button finishes the screen.
        activity.findViewById(R.id.tool_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
