/*
 * Closes the ImagesFullScreen activity on click and replaces its exit transition with the no_anim
 * and layout animations. The override is called right after finish, which is where Android expects
 * it.
 */
package app.listeners;

import android.view.View;

import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;

public final class FullScreenCloseListener implements View.OnClickListener {

    public final ImagesFullScreen activity;

    public FullScreenCloseListener(ImagesFullScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImagesFullScreen activity = this.activity;
        activity.finish();
        activity.overridePendingTransition(R.anim.no_anim, R.anim.layout);
    }
}
