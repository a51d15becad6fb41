/*
 * Ties the video list's scrolling to playback and paging in the full-screen activity.
 */
package statusplayer;

import androidx.recyclerview.widget.RecyclerView;

import com.bradaren.gurunanakstatus.player.StatusFullScreen;

import com.google.android.exoplayer2.ExoPlayer;

public class ScrollListener extends RecyclerView.OnScrollListener {
    public final StatusFullScreen activity;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        StatusFullScreen activity = this.activity;
        // Each page response sets this flag, which lets one more page load. The pre-increment
        // makes page 1 request page 2.
        if (activity.loadingMore) {
            activity.loadPage(String.valueOf(++activity.page));
            this.activity.loadingMore = false;
        }
    }

    public ScrollListener(StatusFullScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            // Integer division rounds down, so an offset of 1700 over a height of 800 gives index
            // 1. A zero height throws ArithmeticException, which is caught below.
            int scrolledPosition = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();
            StatusFullScreen activity = this.activity;
            if (scrolledPosition != activity.playingIndex) {
                activity.playingIndex = scrolledPosition;
                ExoPlayer player = activity.player;
                if (player != null) {
                    // The old player is released before playVideoAt is called for the new index.
                    player.release();
                }
                StatusFullScreen screen = this.activity;
                screen.playVideoAt(screen.playingIndex);
            }
        } catch (ArithmeticException e) {
            // The list has no height yet.
        }
    }
}
