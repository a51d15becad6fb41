/*
 * Opens MainActivity's drawer from the end edge on click, the same gravity NavItemListener uses to
 * close it.
 */
package home;

import android.view.Gravity;
import android.view.View;

import com.bradaren.gurunanakstatus.MainActivity;

/**
 * Opens the navigation drawer from the end side.
 */
public final class OpenDrawerClick implements View.OnClickListener {
    public final MainActivity activity;

    public OpenDrawerClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.drawerLayout.openDrawer(Gravity.END);
    }
}
