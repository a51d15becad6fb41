package callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import feed.ui.ImageListFragment;
import feed.ui.ImageLoadTask;

/**
 * Stops the loader and the refresh spinner after a failed image page, then retries the same page
 * 5 seconds later while the fragment is still added.
 */
public final class ImagePageErrorListener implements Response.ErrorListener {
    public final ImageListFragment fragment;
    public final String page;

    public ImagePageErrorListener(ImageListFragment fragment, String page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ImageListFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.swipeRefresh.setRefreshing(false);
        // The loader and spinner stop either way. Only the retry needs isAdded, so a detached
        // fragment gets none.
        if (fragment.isAdded()) {
            // Posted to the main looper, so the retry runs on the UI thread after 5000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new ImageLoadTask(fragment, this.page), 5000);
        }
    }
}
