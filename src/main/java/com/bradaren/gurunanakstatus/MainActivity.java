/*
 * Runs the home screen: a drawer with a navigation view, a tab bar tied to a two-page pager of
 * image and video list fragments, a banner ad, and a Firebase topic subscription. A back press
 * first closes an open end-side drawer and otherwise shows an exit dialog. That dialog also loads
 * a native ad when the exit ad setting contains "1". The click and selection listeners are each
 * built with this activity as an argument.
 */
package com.bradaren.gurunanakstatus;

import app.status.adapter.FragmentTabAdapter;

import com.google.android.gms.ads.AdLoader;

import com.google.android.gms.ads.AdRequest;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import callbacks.ViewCallback;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatActivity;

import config.Config;

import com.google.firebase.FirebaseApp;

import feed.ui.ImageListFragment;
import feed.ui.VideoListFragment;

import home.ExitNoClick;
import home.ExitYesClick;
import home.NavItemListener;
import home.OpenDrawerClick;
import home.TabSelectedListener;

import androidx.core.content.ContextCompat;

public class MainActivity extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public AlertDialog exitDialog;
    public static final int DEFAULT_TAB = 0;
    /**
     * Icon order follows tab order: index 0 is the image tab and index 1 the video tab, matching
     * the fragments added in createViewPagerFragment.
     */
    public final int [] tabIcons = {
            R.drawable.ic_photo,
            R.drawable.ic_video
    };

    @Override
    public void onBackPressed() {
        // The null check guards the drawer lookup; without a drawer the back press goes straight
        // to the exit dialog.
        if (drawerLayout != null) {
            // Only a drawer open on the END side is closed here, and that back press is consumed
            // without leaving the screen.
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
                return;
            }
        }
        // super.onBackPressed is not called, so back never finishes the activity directly; the
        // exit dialog decides.
        showExitDialog();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        LinearLayout bannerLayout = findViewById(R.id.banner_main);
        Config.showBanner(this,bannerLayout);


        // Setup TabLayout and Fragments
        tabLayout = findViewById(R.id.main_tabbed);
        viewPager = findViewById(R.id.vpager);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // setupWithViewPager runs before any adapter is set, and the tabs are built when
        // createViewPagerFragment assigns the adapter on the next line, so tabs 0 and 1 exist
        // below.
        tabLayout.setupWithViewPager(viewPager);
        createViewPagerFragment(viewPager);

        // Set the tab selection listener
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(this,viewPager));
        // getTabAt returns null for a missing index, so these chained calls need both tabs to
        // exist by now.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        int tabIconColor= ContextCompat.getColor(MainActivity.this, R.color.white);
        // Only the first tab, the one shown at start, gets the white tint here.
        tabLayout.getTabAt(0).getIcon().setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);

        // Setup NavigationView
        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        // A null tint list keeps the menu icons in their own drawable colours instead of the
        // view's default tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new NavItemListener(this));


        ImageView openDrawerButton = findViewById(R.id.openNave);
        openDrawerButton.setOnClickListener(new OpenDrawerClick(this));


        // Firebase setup failures are logged and swallowed so the screen still opens.
        try{
            FirebaseApp.initializeApp(getApplicationContext());
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance();
            }
            // Subscribe this device to the "allusers" topic
            messaging.subscribeToTopic("allusers");
        }catch (Exception e){
            Log.d("tagdebug", "fcmSetup: "+e.toString());
        }

    }

    /**
     * Fills the adapter's public fragments and titles lists in pairs, so index 0 is Image and
     * index 1 is Video, in step with tabIcons.
     */
    private void createViewPagerFragment(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.fragments.add(new ImageListFragment());
        adapter.titles.add("Image");
        adapter.fragments.add(new VideoListFragment());
        adapter.titles.add("Video");
        viewPager.setAdapter(adapter);
    }
    /**
     * Each call builds and shows a fresh dialog and stores it in exitDialog, replacing the
     * previous reference.
     */
    public final void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_exit_app, null);
        builder.setView(dialogView);
        exitDialog = builder.create();
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // show() comes before the findViewById calls because an AlertDialog's content views exist
        // only after the dialog has been created.
        exitDialog.show();

        CardView btnExit = exitDialog.findViewById(R.id.cv_yes);
        CardView btnCancel = exitDialog.findViewById(R.id.cv_no);

        btnExit.setOnClickListener(new ExitYesClick(this));
        btnCancel.setOnClickListener(new ExitNoClick(this));

        // contains("1") is a substring test, so a value such as "1" or "10" enables the native ad.
        if (Config.ADMOB_EXIT.contains("1")) {
            TemplateView exitNative;

            // The template is made visible before any ad has loaded; the loaded ad goes to
            // ViewCallback along with this view.
            exitNative = exitDialog.findViewById(R.id.my_native);
            exitNative.setVisibility(View.VISIBLE);

            String adUnitId= Config.ADMOB_NATIVE_EXIT_ID;

            // Build a native ad loader that fills the exit dialog's template
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, adUnitId);
            ViewCallback nativeAdCallback = new ViewCallback(exitNative, 2);
            loaderBuilder.forNativeAd(nativeAdCallback);
            AdLoader adLoader = loaderBuilder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            adLoader.loadAd(adRequest);
        }

    }

    /**
     * Opens the link in any app that handles ACTION_VIEW for the parsed URI; if none can,
     * startActivity throws and a short toast is shown instead.
     */
    public void openLink(String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        }catch (Exception e){
            Toast.makeText(this, "Link Not Available " , Toast.LENGTH_SHORT).show();
        }
    }



}
