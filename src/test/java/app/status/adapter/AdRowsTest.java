/*
 * Checks how ImageAdapter and VideoAdapter mix native-ad rows into the feed under Robolectric.
 * View type 0 is an ad row and 1 an item row. With Config.adStatus "1", every position p > 0 with
 * p % 9 == 0 is an ad; with "0" there are none. Clicking the item rows must start activities
 * carrying each item's id once, in order.
 */
package app.status.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bradaren.gurunanakstatus.R;
import config.Config;
import java.util.ArrayList;
import java.util.List;
import model.ImageItem;
import model.VideoItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import support.AppTestSupport;

/** J17: native-ad rows at 9, 18, 27 … with ads on, none with ads off; every item shown once either way. */
@RunWith(RobolectricTestRunner.class)
public class AdRowsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);

    @After
    public void tearDown() {
        // adStatus is a static shared by all tests, so it is set back to on after each one.
        Config.adStatus = "1";
    }

    @Test
    public void adRowShowsThePlaceholderThenTheNativeAd() {
        List<VideoItem> videos = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            videos.add(new VideoItem("" + i, "t", "v", "th", ""));
        }
        VideoAdapter adapter = new VideoAdapter(videos, activity);
        // View type 0 yields the ad holder.
        VideoAdapter.VideoAdViewHolder holder = (VideoAdapter.VideoAdViewHolder) adapter.onCreateViewHolder(parent, 0);
        // Position 9 is the first ad slot when there are ten items.
        adapter.onBindViewHolder(holder, 9);
        assertEquals(View.VISIBLE, holder.noAdView.getVisibility());
        assertEquals(View.GONE, holder.adContainer.getVisibility());
        // After 50 ms of idle time the ad load has finished, and the placeholder gives way to the
        // ad container.
        AppTestSupport.idleFor(50);
        assertEquals(View.GONE, holder.noAdView.getVisibility());
        assertEquals(View.VISIBLE, holder.adContainer.getVisibility());
        assertEquals("Test ad", ((TextView) holder.adContainer.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void everyItemShownOnceWithAdsOnAndOff() {
        List<ImageItem> images = new ArrayList<>();
        List<VideoItem> videos = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 26; i++) {
            images.add(new ImageItem("" + i, "img"));
            videos.add(new VideoItem("" + i, "t", "v", "th", "tag"));
            ids.add("" + i);
        }
        // Two list lengths and both ad settings give four runs for each adapter type.
        for (int size : new int[] {17, 26}) {
            for (String status : new String[] {"1", "0"}) {
                Config.adStatus = status;
                for (RecyclerView.Adapter<RecyclerView.ViewHolder> adapter : List.of(
                        new ImageAdapter(images.subList(0, size), activity),
                        new VideoAdapter(videos.subList(0, size), activity))) {
                    List<String> shown = new ArrayList<>();
                    for (int p = 0; p < adapter.getItemCount(); p++) {
                        int type = adapter.getItemViewType(p);
                        // Example: with ads on, positions 9 and 18 expect type 0, and positions 0
                        // and 10 expect type 1; with "0" every position expects 1.
                        assertEquals(status.equals("1") && p > 0 && p % 9 == 0 ? 0 : 1, type);
                        if (type == 1) {
                            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, type);
                            adapter.onBindViewHolder(holder, p);
                            // The click must start an activity whose "id" extra names the item,
                            // which is how the test learns which item a row shows.
                            holder.itemView.performClick(); // opens the row's item (J18, J19)
                            shown.add(shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
                        }
                    }
                    // The message tags a failing run by status and size, for example "1/26".
                    assertEquals(status + "/" + size, ids.subList(0, size), shown);
                }
            }
        }
    }
}
