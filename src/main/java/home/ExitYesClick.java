package home;

import android.view.View;

import com.bradaren.gurunanakstatus.MainActivity;

/**
 * Closes the exit dialog and finishes the home screen.
 */
public final class ExitYesClick implements View.OnClickListener {
    public final MainActivity activity;

    public ExitYesClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing before finish keeps the dialog's window from outliving the activity.
        this.activity.exitDialog.dismiss();
        this.activity.finish();
    }
}
