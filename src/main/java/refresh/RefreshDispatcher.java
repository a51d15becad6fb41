package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import feed.ui.ImageListFragment;

/**
 * Restarts the image list from page 0 on pull to refresh. Only mode 3 is used.
 */
public final class RefreshDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    public final ImageListFragment fragment;
    public final int mode;

    public RefreshDispatcher(ImageListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onRefresh() {
        ImageListFragment fragment = this.fragment;
        fragment.pageNumber = 0;
        // Clearing and notifying before the load keeps old rows from mixing with page 0.
        fragment.images.clear();
        fragment.adapter.notifyDataSetChanged();
        // The request starts from page "0", in step with pageNumber above.
        fragment.loadPage("0");
    }
}
