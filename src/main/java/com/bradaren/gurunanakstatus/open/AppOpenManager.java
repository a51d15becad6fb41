package com.bradaren.gurunanakstatus.open;

import a7.eo;
import a7.er;
import a7.fr;
import a7.g20;
import a7.gj;
import a7.mo;
import a7.pp;
import a7.so;
import a7.uo;
import a7.xn;
import a7.yn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import ads.AppOpenCallback;

import androidx.lifecycle.e_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.q;
import androidx.lifecycle.r_2;

import b6.h1_2;

import helpers.AdHelper;

import java.util.Date;
import java.util.Objects;

import q6.m_2;

import t5.k_2;

import v5.a_2;

/**
 * Shows an app open ad when the process comes to the foreground, keeping one cached ad and the
 * latest visible activity.
 */
public class AppOpenManager implements h_2,Application.ActivityLifecycleCallbacks{

    public final MyApplication myApplication;

    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;

    public Activity currentActivity;

    public long loadTime = 0;

    public static boolean isShowingAd = false;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Observes the process lifecycle so onStart fires on foreground entry, not per activity.
        r_2.p.m.a(this);
    }

    public void loadAd(){

        // A still-fresh cached ad is kept; loading again would discard it.
        if (isAdAvailable())
            return;

         loadCallback =
                new a_2.a_3() {
                    @Override
                    public void b(Object appOpenAd) {
                        AppOpenManager.this.appOpenAd = (a_2) appOpenAd;
                        // Load time starts the four-hour validity window checked in isAdAvailable.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void a(k_2 loadAdError) {
                    }
                };


        // Ads load only when the remote status string contains "1".
        if (AdHelper.adStatus.contains("1")){

            er requestBuilder = new er();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            fr adRequest = new fr(requestBuilder);

            // loads the app open ad in portrait orientation
            MyApplication context = myApplication;
            String adUnitId = AdHelper.appOpenAdUnitId;
            a_2.a_3 callback = loadCallback;
            m_2.h(context, "Context cannot be null.");
            m_2.h(adUnitId, "adUnitId cannot be null.");
            g20 adapterCreator = new g20();
            xn requestParcelFactory = xn.a;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                yn adSize = yn.c();
                so clientFactory = uo.f.b;
                Objects.requireNonNull(clientFactory);
                pp adLoader = (pp) new mo(clientFactory, context, adSize, adUnitId, adapterCreator).d(context, false);
                // Orientation value 1 requests the portrait variant.
                eo orientation = new eo(1);
                // A null loader quietly skips the request, and the callback never fires.
                if (adLoader != null) {
                    adLoader.A0(orientation);
                    adLoader.R2(new gj(callback, adUnitId));
                    adLoader.S3(requestParcelFactory.a(context, adRequest));
                }
            } catch (RemoteException e) {
                h1_2.l("#007 Could not call remote method.", e);
            }

        }

    }

    public boolean isAdAvailable() {
        // an ad is only used within four hours of loading
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracked on start and resume so the ad shows over whichever activity is visible.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, so a delayed show may pass null if no activity restarted.
        currentActivity = null;
    }

    @q(e_2.b_2.ON_START)
    public void onStart() {

        // The 2000 ms delay gives an activity time to reach started before the ad is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An ad that is missing, expired or already showing triggers a fresh load, which
                // only appears on the next foreground.
                if (!isShowingAd && isAdAvailable()) {
                    Log.d("AppOpenManager", "Will show ad.");
                    AppOpenCallback appOpenCallback = new AppOpenCallback(AppOpenManager.this);
                    appOpenAd.a(appOpenCallback);
                    appOpenAd.b(currentActivity);
                } else {
                    Log.d("AppOpenManager", "Can not show ad.");
                    loadAd();
                }
            }
        },2000);

        Log.d("AppOpenManager", "onStart");
    }
}
