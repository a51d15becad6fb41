/*
 * A Runnable that, whenever it is run, shows an "Added to Favourites" toast in the activity of the
 * VideoSaver it was built with.
 */
package statusplayer;

import android.widget.Toast;

import com.bradaren.gurunanakstatus.player.StatusFullScreen;

public final class ShowAddedToast implements Runnable {
    public final StatusFullScreen.VideoSaver owner;

    @Override
    public final void run() {
        Toast.makeText(owner.activity, "Added to Favourites", Toast.LENGTH_SHORT).show();
    }

    public ShowAddedToast(StatusFullScreen.VideoSaver videoSaver) {
        this.owner = videoSaver;
    }
}
