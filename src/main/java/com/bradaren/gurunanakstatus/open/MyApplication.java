/*
 * At process start, initializes the Mobile Ads SDK, ignoring its completion status, and then
 * creates the AppOpenManager.
 */
package com.bradaren.gurunanakstatus.open;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // The instance is not stored; its registrations with the application and the process
        // lifecycle keep it reachable.
        new AppOpenManager(this);
    }

}
