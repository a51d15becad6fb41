/*
 * Reloads the favourite videos on a swipe by clearing the fragment's list, notifying its adapter,
 * reloading and stopping the spinner.
 */
package app.favourites;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FavouriteVideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavouriteVideosFragment fragment;

    public FavouriteVideosRefreshListener(FavouriteVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // loadVideos appends, so clearing first keeps rows from appearing twice.
        fragment.videos.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.loadVideos();
        fragment.swipeRefreshLayout.setRefreshing(false);

    }
}
