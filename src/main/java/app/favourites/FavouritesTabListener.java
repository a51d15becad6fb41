/*
 * Tints each tab icon white when its tab is selected and with the icon colour when it is
 * unselected, while the parent class moves the ViewPager to the selected tab.
 */
package app.favourites;

import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bradaren.gurunanakstatus.R;
import android.app.Activity;

public class FavouritesTabListener extends TabLayout.ViewPagerOnTabSelectedListener {

    public final Activity activity;

    public FavouritesTabListener(Activity activity, ViewPager pager) {
        super(pager);
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The super call switches the pager to this tab's position.
        super.onTabSelected(tab);
        int selectedColor = ContextCompat.getColor(activity, R.color.white);
        // Every tab needs an icon, since getIcon's result is used directly; SRC_IN keeps the
        // icon's shape and replaces its colour.
        tab.getIcon().setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int unselectedColor = ContextCompat.getColor(activity, R.color.icon);
        tab.getIcon().setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
    }
}
