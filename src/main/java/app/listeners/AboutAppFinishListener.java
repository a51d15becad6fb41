/*
 * Closes the AboutApp activity it was built with whenever the view it is attached to is clicked.
 */
package app.listeners;

import android.view.View;

import com.bradaren.gurunanakstatus.activity.AboutApp;

public final class AboutAppFinishListener implements View.OnClickListener {

    public final AboutApp activity;

    public AboutAppFinishListener(AboutApp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
