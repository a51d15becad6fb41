/*
 * A Runnable that shows a short "Added to Favourites" toast, using the activity held by the
 * wrapped FavoriteTask as its Context. Like any toast, it has to run on a thread with a Looper,
 * such as the main thread.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;

public final class FavouriteAddedToast implements Runnable {

    public final ImagesFullScreen.FavoriteTask task;

    public FavouriteAddedToast(ImagesFullScreen.FavoriteTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // The task's activity supplies the Context.
        Context context = task.activity;
        Toast.makeText(context, "Added to Favourites", Toast.LENGTH_SHORT).show();
    }
}
