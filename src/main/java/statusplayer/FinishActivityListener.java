/*
 * Closes the full-screen status activity when its view is tapped.
 */
package statusplayer;

import android.app.Activity;
import android.view.View;

import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.player.StatusFullScreen;

public final class FinishActivityListener implements View.OnClickListener {
    public final StatusFullScreen activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
        // Called right after finish, so the given animations replace the default exit transition
        // for this close.
        activity.overridePendingTransition(R.anim.no_anim, R.anim.layout);
    }

    public FinishActivityListener(StatusFullScreen activity) {
        this.activity = activity;
    }
}
