package errors;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import feed.ui.VideoListFragment;
import feed.ui.VideoLoadTask;

/**
 * Stops the loader and the refresh spinner after a failed video page, then retries the same page
 * and category 5 seconds later while the fragment is still added.
 */
public final class VideoPageErrorListener implements Response.ErrorListener {
    public final VideoListFragment fragment;
    public final String page;
    public final String category;

    public VideoPageErrorListener(VideoListFragment fragment, String page, String category) {
        this.fragment = fragment;
        this.page = page;
        this.category = category;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        VideoListFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        // The spinner stops even when the fragment is detached. Only the retry below needs
        // isAdded.
        fragment.refreshLayout.setRefreshing(false);
        if (fragment.isAdded()) {
            // Retries the same page and category on the main thread after 5000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new VideoLoadTask(fragment, this.page, this.category), 5000);
        }
    }
}
