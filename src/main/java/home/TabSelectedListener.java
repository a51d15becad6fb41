package home;

import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bradaren.gurunanakstatus.MainActivity;
import com.bradaren.gurunanakstatus.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with the home tab bar and tints the selected tab icon white, all others
 * in the icon colour.
 */
public class TabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

    public final MainActivity activity;

    public TabSelectedListener(MainActivity activity, ViewPager pager) {
        super(pager);
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        int selectedColor = ContextCompat.getColor(activity, R.color.white);
        tab.getIcon().setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int unselectedColor = ContextCompat.getColor(activity, R.color.icon);
        tab.getIcon().setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
    }
}
