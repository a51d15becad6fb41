/*
 * A Runnable that calls loadPage for a stored page and category; the category is captured at
 * construction, so later changes to the fragment's category do not affect it.
 */
package feed.ui;

public final class VideoLoadTask implements Runnable {
    public final VideoListFragment fragment;
    public final String page;
    public final String category;

    public VideoLoadTask(VideoListFragment fragment, String page, String category) {
        this.fragment = fragment;
        this.page = page;
        this.category = category;
    }

    @Override
    public final void run() {
        VideoListFragment fragment = this.fragment;
        String page = this.page;
        String category = this.category;
        fragment.loadPage(page, category);
    }
}
