/*
 * Keeps one app open ad loaded and shows it when the whole app comes back to the foreground. The
 * constructor registers for per-activity callbacks, which track the activity the ad is shown over,
 * and for process lifecycle events. Each process ON_START schedules a show attempt two seconds
 * later. If no fresh ad is ready at that point, or an ad is already showing, a new load is started
 * instead.
 */
package com.bradaren.gurunanakstatus.open;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import ads.AppOpenCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import config.Config;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver,Application.ActivityLifecycleCallbacks{

    public final MyApplication myApplication;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public Activity currentActivity;

    public long loadTime = 0;

    /**
     * It is static and shared by all instances. This class only reads it, so whatever sets it
     * decides when shows are held back.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd(){

        // Returns early while a fresh ad is held, so repeated calls inside its freshness window
        // start no new request.
        if (isAdAvailable())
            return;

         // The callback is replaced on every call. A failed load leaves appOpenAd as it was, so an
         // expired ad may remain, but isAdAvailable keeps rejecting it.
         loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        AppOpenManager.this.appOpenAd = appOpenAd;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };


        // Requests are made only when the configured ad status contains "1"; otherwise appOpenAd
        // stays null and no ad becomes available.
        if (Config.adStatus.contains("1")){

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();

            // loads the app open ad in portrait orientation
            AppOpenAd.load(myApplication, Config.appOpenAdUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

        }

    }

    /**
     * For example, an ad loaded at time T passes a check at T plus 3 hours and fails one at T plus
     * 5 hours.
     */
    public boolean isAdAvailable() {
        // an ad is only used within four hours of loading
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the target, so the activity brought up most recently is
        // the one passed to show.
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
        // Cleared only when the tracked activity itself is destroyed; a later one stays tracked.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Handler() binds to the calling thread's looper. The check runs 2000 ms after the
        // foreground event and reads isShowingAd, the ad and currentActivity as they are then, not
        // as they were at ON_START.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isShowingAd && isAdAvailable()) {
                    Log.d("AppOpenManager", "Will show ad.");
                    appOpenAd.setFullScreenContentCallback(new AppOpenCallback(AppOpenManager.this));
                    appOpenAd.show(currentActivity);
                } else {
                    Log.d("AppOpenManager", "Can not show ad.");
                    loadAd();
                }
            }
        },2000);

        Log.d("AppOpenManager", "onStart");
    }
}
