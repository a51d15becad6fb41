/*
 * Maps drawer menu ids to actions: favourites and about open activities, while rate and privacy
 * open links through MainActivity.openLink. The drawer closes after any item, matched or not.
 */
package home;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;

import com.bradaren.gurunanakstatus.MainActivity;
import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.activity.AboutApp;
import com.bradaren.gurunanakstatus.favourites.FavouritesActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Handles the drawer items, then closes the drawer.
 */
public final class NavItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_favourites) {
            this.activity.startActivity(new Intent(this.activity, FavouritesActivity.class));
        } else if (id == R.id.nav_about) {
            this.activity.startActivity(new Intent(this.activity, AboutApp.class));
        } else if (id == R.id.nav_rate) {
            // The store link is built from the running package name, so it follows the application
            // id rather than a fixed string.
            this.activity.openLink("market://details?id=" + this.activity.getPackageName());
        } else if (id == R.id.nav_privacy) {
            this.activity.openLink("https://blog.example/2022/06/privacy-policy-for-gurunanak-video.html");
        }
        this.activity.drawerLayout.closeDrawer(Gravity.END);
        // Returning true marks the item as handled, so the navigation view shows it as selected.
        return true;
    }
}
