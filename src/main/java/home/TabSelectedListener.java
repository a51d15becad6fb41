package home;

import androidx.viewpager.widget.ViewPager;

import app.favourites.FavouritesTabListener;

import com.bradaren.gurunanakstatus.MainActivity;

/**
 * The home tab bar's listener: the favourites screen's, which keeps the pager in step and tints
 * the selected tab icon white, all others in the icon colour.
 */
public class TabSelectedListener extends FavouritesTabListener {

    /**
     * All behaviour comes from FavouritesTabListener, so the home and favourites tab bars act
     * alike.
     */
    public TabSelectedListener(MainActivity activity, ViewPager pager) {
        super(activity, pager);
    }
}
