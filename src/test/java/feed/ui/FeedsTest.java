/*
 * Tests the image and video feed fragments in MainActivity against the content server and what a
 * tap on an item opens. start builds the activity and takes fragments 0 and 1 from the fragment
 * manager as the image and video lists; imageIds and videoIds list their ids for comparison with
 * range. server runs before and after each test, so a test that points the base URL at a dead port
 * still leaves a running server. The tests cover the first page and a tap, paging, retries and
 * parse errors, categories and tags, and switching category then refreshing.
 */
package feed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.status.adapter.VideoAdapter.VideoViewHolder;
import callbacks.ImagePageListener;
import com.bradaren.gurunanakstatus.MainActivity;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;
import com.bradaren.gurunanakstatus.player.StatusFullScreen;
import config.Endpoints;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import support.AppTestSupport;

/** J12–J16, J18, J19: the image and video feeds against the content server, and opening an item. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {
    private MainActivity activity;
    private ImageListFragment image;
    private VideoListFragment video;

    @Before
    @After
    public void server() throws Exception {
        AppTestSupport.startContentServer();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        image = (ImageListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        video = (VideoListFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    private List<String> imageIds() {
        return image.images.stream().map(i -> i.id).collect(Collectors.toList());
    }

    private List<String> videoIds() {
        return video.videos.stream().map(v -> v.id).collect(Collectors.toList());
    }

    /**
     * Inclusive ids as strings, e.g. range(101, 103) gives "101", "102", "103".
     */
    private static List<String> range(int from, int to) {
        return IntStream.rangeClosed(from, to).mapToObj(String::valueOf).collect(Collectors.toList());
    }

    /** Pull to refresh: the spinner starts and the listener the feed registered runs. */
    private static void pull(SwipeRefreshLayout swipe) {
        // The spinner is set first so the test can later wait for the fragment to clear it.
        swipe.setRefreshing(true);
        // ReflectionHelpers reads the private listener field, since SwipeRefreshLayout has no
        // getter for it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    @Test
    public void imageFeedShowsFirstPageAndTapOpensTheImage() {
        start();
        AppTestSupport.idleUntil(() -> image.images.size() >= 10);
        // The extra time lets the progress bar hide and the rows bind before the checks.
        AppTestSupport.idleFor(100);
        assertEquals(View.GONE, image.progressBar.getVisibility());
        assertEquals(range(101, 110), imageIds().subList(0, 10));
        image.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagesFullScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("id"));
        // The image extra is the base URL joined to the item's relative path.
        assertEquals(Endpoints.baseUrl + "images/orange_circle.png", intent.getStringExtra("image"));
        assertEquals("image", intent.getStringExtra("from"));
    }

    @Test
    public void pagingWaitsForEachPageStopsAtAnEmptyOneAndRefreshRestarts() {
        start();
        // Waits for the first two pages (20 items) with loading set before scrolling.
        AppTestSupport.idleUntil(() -> image.images.size() >= 20 && image.loading);
        int page = image.pageNumber;
        image.recyclerView.scrollBy(0, 40);
        image.recyclerView.scrollBy(0, 40); // the page is still on its way: no second request
        // Two scrolls while a page is in flight advance the page number only once.
        assertEquals(page + 1, image.pageNumber);
        // Page 2 holds four items, 101-124 in all.
        AppTestSupport.idleUntil(() -> image.images.size() == 24);
        image.swipeRefresh.setRefreshing(true); // stopped when the (empty) page 3 arrives
        image.recyclerView.scrollBy(0, 40);
        // The empty page 3 stops the spinner and clears loading; a further scroll then requests
        // nothing, so the page number stays 3.
        AppTestSupport.idleUntil(() -> !image.swipeRefresh.isRefreshing());
        assertFalse(image.loading);
        image.recyclerView.scrollBy(0, 40);
        assertEquals(3, image.pageNumber);
        assertEquals(range(101, 124), imageIds());

        pull(image.swipeRefresh);
        // A refresh resets both page number and list before its request; a sum of 0 proves both
        // are zero.
        assertEquals(0, image.pageNumber + image.images.size());
        AppTestSupport.idleUntil(() -> !image.swipeRefresh.isRefreshing());
        assertEquals(range(101, 110), imageIds().subList(0, 10));
        // After the reload no id appears twice.
        assertEquals(imageIds().size(), imageIds().stream().distinct().count());
    }

    @Test
    public void failedPagesAreRetriedAndParseErrorKeepsWhatWasAdded() throws Exception {
        // A dead port makes the first image, video and category requests fail: both progress bars
        // hide and both lists stay empty.
        Endpoints.setBaseUrl("http://127.0.0.1:1/");
        start();
        AppTestSupport.idleUntil(() -> image.progressBar.getVisibility() == View.GONE
                && video.progressBar.getVisibility() == View.GONE);
        assertEquals(0, image.images.size() + video.videos.size());
        // With the server back, the fragments retry and fill both lists without any user action.
        AppTestSupport.startContentServer();
        AppTestSupport.idleUntil(() -> image.images.size() >= 10 && video.videos.size() >= 10);
        assertEquals(range(101, 110), imageIds().subList(0, 10));
        assertEquals(range(201, 210), videoIds().subList(0, 10));
        assertEquals(0, video.categories.size()); // a failed category list is left alone

        int before = image.images.size();
        // The first response adds 900, but 901 has no images field and is not added; the truncated
        // second response adds nothing, and the items parsed so far are kept.
        new ImagePageListener(image).onResponse("{\"images\":[{\"id\":\"900\",\"images\":\"a.png\"},{\"id\":\"901\"}]}");
        new ImagePageListener(image).onResponse("{\"images\":[{\"id\":\"902\",\"ima");
        assertEquals(before + 1, image.images.size());
        assertEquals("900", image.images.get(before).id);
    }

    @Test
    public void videoFeedShowsCategoriesAndTagsAndTapOpensTheVideo() {
        start();
        // Four categories and the 14 videos of the first category.
        AppTestSupport.idleUntil(() -> video.categories.size() == 4 && video.videos.size() == 14);
        AppTestSupport.idleFor(100);
        View chip = video.categoryRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Gurpurab", ((TextView) chip).getText().toString());
        VideoViewHolder first = (VideoViewHolder) video.recyclerView.findViewHolderForAdapterPosition(0);
        // Only the first video shows its "New" tag; the second row's tag is hidden.
        assertEquals("New", first.tag.getText().toString());
        assertEquals(View.VISIBLE, first.tag.getVisibility());
        assertEquals(View.GONE, ((VideoViewHolder) video.recyclerView.findViewHolderForAdapterPosition(1)).tag.getVisibility());
        first.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusFullScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals("201", intent.getStringExtra("id"));
        assertEquals(Endpoints.baseUrl + "video/tiny.mp4", intent.getStringExtra("video"));
        assertEquals(Endpoints.baseUrl + "thumbnail/orange_circle.png", intent.getStringExtra("thumbnail"));
        assertEquals("video", intent.getStringExtra("from"));
    }

    @Test
    public void categoryTapRestartsAtPageZeroAndRefreshKeepsTheCategory() {
        start();
        AppTestSupport.idleUntil(() -> video.categories.size() == 4 && video.videos.size() == 14);
        AppTestSupport.idleFor(300);
        video.categoryRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping chip 1 sets category "2", clears page and list and shows the progress bar until
        // the new page arrives.
        assertEquals("2", video.category);
        assertEquals(0, video.pageNumber + video.videos.size());
        assertEquals(View.VISIBLE, video.progressBar.getVisibility());
        AppTestSupport.idleUntil(() -> video.videos.size() == 3);
        AppTestSupport.idleFor(300);
        assertEquals(View.GONE, video.progressBar.getVisibility());
        // Category 2 holds videos 215-217.
        assertEquals(range(215, 217), videoIds());
        // Refreshing clears page and list again but keeps category 2, so the same three ids come
        // back.
        pull(video.refreshLayout);
        assertEquals(0, video.pageNumber + video.videos.size());
        AppTestSupport.idleUntil(() -> !video.refreshLayout.isRefreshing());
        AppTestSupport.idleFor(300);
        assertEquals(range(215, 217), videoIds());
    }
}
