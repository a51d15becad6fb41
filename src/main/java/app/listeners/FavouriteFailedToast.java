/*
 * A Runnable that shows a short failure toast, using the wrapped FavoriteTask's activity as its
 * Context. Like any toast, it has to run on a thread with a Looper, such as the main thread.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;

public final class FavouriteFailedToast implements Runnable {

    public final ImagesFullScreen.FavoriteTask task;

    public FavouriteFailedToast(ImagesFullScreen.FavoriteTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // The task's activity supplies the Context.
        Context context = task.activity;
        Toast.makeText(context, "Failed : ", Toast.LENGTH_SHORT).show();
    }
}
