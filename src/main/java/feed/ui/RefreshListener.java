/*
 * Restarts the video feed on swipe-to-refresh: it goes back to page 0, empties the list, then
 * requests page 0 of the current category again.
 */
package feed.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoListFragment fragment;

    public RefreshListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        VideoListFragment fragment = this.fragment;
        fragment.pageNumber = 0;
        // The adapter was built over this same list, so clearing it empties what the adapter shows
        // once it is notified.
        fragment.videos.clear();
        // Tell the adapter that its whole data set changed.
        fragment.adapter.notifyDataSetChanged();
        fragment.loadPage(String.valueOf(fragment.pageNumber), fragment.category);
    }
}
