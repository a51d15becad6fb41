package com.bradaren.gurunanakstatus.favourites;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import adapters.TabPagerAdapter;

import app.favourites.FavouriteImagesFragment;
import app.favourites.FavouriteVideosFragment;
import app.favourites.FavouritesBackClickListener;
import app.favourites.FavouritesTabListener;

import com.google.android.material.tabs.TabLayout;
import com.bradaren.gurunanakstatus.R;

import d0.a_2;

import g.h_2;

import helpers.AdHelper;

/**
 * Favourites screen with a video tab and an image tab, a back button and a banner.
 */
public class FavouritesActivity extends h_2 {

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

        tabLayout.setupWithViewPager(viewPager);

        TabPagerAdapter adapter = new TabPagerAdapter(o());

        // Fragments and titles are added in pairs so index i of each list describes the same page;
        // video is page 0, image page 1.
        adapter.fragmentList.add(new FavouriteVideosFragment());
        adapter.titleList.add("Video");
        adapter.fragmentList.add(new FavouriteImagesFragment());
        adapter.titleList.add("Image");

        viewPager.setAdapter(adapter);
        tabLayout.setOnTabSelectedListener(new FavouritesTabListener(this, viewPager));
        // Tabs were created by setupWithViewPager from the adapter's two pages, so indices 0 and 1
        // exist only after setAdapter above.
        tabLayout.g(0).a(tabIcons[0]);
        tabLayout.g(1).a(tabIcons[1]);

        final int white = a_2.a(this, R.color.white);
        // Only the first tab's icon is tinted white here, matching the initially selected page.
        tabLayout.g(0).a.setColorFilter(white, PorterDuff.Mode.SRC_IN);

        ((ImageView) findViewById(R.id.tool_back)).setOnClickListener(new FavouritesBackClickListener(this));

        AdHelper.loadBanner(this, findViewById(R.id.banner_favourites));
    }

}
