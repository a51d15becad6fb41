/*
 * A Runnable that repeats loadPage later for one stored page of an image fragment.
 */
package feed.ui;

public final class ImageLoadTask implements Runnable {
    public final ImageListFragment fragment;
    public final String page;

    public ImageLoadTask(ImageListFragment fragment, String page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void run() {
        ImageListFragment fragment = this.fragment;
        String page = this.page;
        fragment.loadPage(page);
    }
}
