package home;

import android.view.View;

import com.bradaren.gurunanakstatus.MainActivity;

/**
 * Closes the exit dialog and keeps the app open.
 */
public final class ExitNoClick implements View.OnClickListener {
    public final MainActivity activity;

    public ExitNoClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the dialog closes, and the activity keeps running.
        this.activity.exitDialog.dismiss();
    }
}
