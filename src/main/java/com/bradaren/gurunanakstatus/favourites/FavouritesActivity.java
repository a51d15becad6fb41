/*
 * Shows saved favourites in two swipeable tabs, videos first and images second, each backed by a
 * fragment held in a FragmentTabAdapter. The TabLayout is bound to the ViewPager, then given its
 * icons and a tab listener; the toolbar back button and a banner are wired up after.
 */
package com.bradaren.gurunanakstatus.favourites;

import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.status.adapter.FragmentTabAdapter;

import app.favourites.FavouriteImagesFragment;
import app.favourites.FavouriteVideosFragment;
import app.favourites.FavouritesBackClickListener;
import app.favourites.FavouritesTabListener;

import com.google.android.material.tabs.TabLayout;
import com.bradaren.gurunanakstatus.R;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import config.Config;

public class FavouritesActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public static final int DEFAULT_TAB_GRAVITY = TabLayout.GRAVITY_FILL;
    public final int[] tabIcons = {
            R.drawable.ic_video,
            R.drawable.ic_photo
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);

        tabLayout = findViewById(R.id.favourites_tabbed);
        viewPager = findViewById(R.id.favourites_pager);

        tabLayout.setTabGravity(DEFAULT_TAB_GRAVITY);

        // The pager has no adapter yet at this point, but the TabLayout rebuilds its tabs once the
        // adapter is set below, which is what makes getTabAt(0) and getTabAt(1) non-null.
        tabLayout.setupWithViewPager(viewPager);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

        // Fragments and titles are parallel lists, so each add pair must stay together: entry 0 is
        // the video tab and entry 1 the image tab, matching the order of tabIcons.
        adapter.fragments.add(new FavouriteVideosFragment());
        adapter.titles.add("Video");
        adapter.fragments.add(new FavouriteImagesFragment());
        adapter.titles.add("Image");

        viewPager.setAdapter(adapter);
        tabLayout.setOnTabSelectedListener(new FavouritesTabListener(this, viewPager));
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);

        final int white = ContextCompat.getColor(this, R.color.white);
        // Only the first tab is tinted white at start; it is the one the pager opens on.
        tabLayout.getTabAt(0).getIcon().setColorFilter(white, PorterDuff.Mode.SRC_IN);

        findViewById(R.id.tool_back).setOnClickListener(new FavouritesBackClickListener(this));

        Config.showBanner(this, findViewById(R.id.banner_favourites));
    }

}
