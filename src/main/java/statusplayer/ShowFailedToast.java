/*
 * A Runnable that shows a short "Failed : " toast in the VideoSaver's activity; the text carries
 * no error detail.
 */
package statusplayer;

import android.widget.Toast;

import com.bradaren.gurunanakstatus.player.StatusFullScreen;

public final class ShowFailedToast implements Runnable {
    public final StatusFullScreen.VideoSaver owner;

    @Override
    public final void run() {
        Toast.makeText(owner.activity, "Failed : ", Toast.LENGTH_SHORT).show();
    }

    public ShowFailedToast(StatusFullScreen.VideoSaver videoSaver) {
        this.owner = videoSaver;
    }
}
