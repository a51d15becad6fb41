/*
 * Drives the app's launch path on Robolectric's paused main looper. It covers the splash screen's
 * delayed hand-off to the home screen, the app-open ad manager that MyApplication registers, the
 * push-topic subscription and the banner. Time moves only when idle advances the main looper
 * clock, so each app delay is crossed by idling a little longer. Config.adStatus and
 * AppOpenManager.isShowingAd are static and shared between tests, so they are reset after each
 * one.
 */
package com.bradaren.gurunanakstatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bradaren.gurunanakstatus.open.AppOpenManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.messaging.FirebaseMessaging;
import config.Config;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import support.AppTestSupport;

/** J1 launch, J2 process start, J3 app-open ad, J6 push topic, J34 banners. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetFlags() {
        Config.adStatus = "1";
        AppOpenManager.isShowingAd = false;
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The AppOpenManager that MyApplication.onCreate registered on this application. */
    private AppOpenManager manager() {
        // Reads the application's private lifecycle-callback list and takes the first
        // AppOpenManager; get throws if none was registered.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        return (AppOpenManager) callbacks.stream().filter(c -> c instanceof AppOpenManager).findFirst().get();
    }

    /** An app-open ad that records where it was shown. */
    static class RecordingAd extends AppOpenAd {
        Activity shownOver;
        boolean shown;

        @Override
        public void show(Activity activity) {
            shown = true;
            shownOver = activity;
            super.show(activity);
        }
    }

    @Test
    public void splashOpensHomeAfterDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started at 1000 ms but something is by 1600 ms, so the splash delay lies
        // between those two times.
        idle(1000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(600);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosedBeforeDelayOpensNothing() {
        // The splash is destroyed before its delay ends, and 3 s of idling must then start
        // nothing.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        idle(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void processStartAppOpenAdLoadsOnFirstForegroundAndShowsOnNext() {
        // the host's part: Robolectric runs no manifest providers; a fresh AppInitializer lets this
        // test's application be the one ProcessLifecycleOwner follows
        ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        AppOpenManager manager = manager(); // J2: registered by MyApplication.onCreate

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // 2100 ms covers the load delay; on the first foreground the ad is only loaded, not shown.
        idle(2100);
        assertNotNull(manager.appOpenAd);

        RecordingAd held = new RecordingAd();
        manager.appOpenAd = held;
        controller.pause().stop();
        // One second in the background does not show the held ad.
        idle(1000);
        assertFalse(held.shown);
        // Coming back to the foreground starts a delayed show. Another activity opens and the old
        // one is destroyed before that delay ends. The ad must then appear over the current
        // activity, not the one that was in front when the app came back.
        controller.restart().resume();
        // a next screen opens and the old one is destroyed before the delayed show
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        controller.pause().stop().destroy();
        idle(2100);
        assertSame(next.get(), held.shownOver);
        // dismissed: flag reset and the next ad loaded in its place
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(held, manager.appOpenAd);

        // Tears down the last activity and lets its pending work run within this test.
        next.pause().stop().destroy();
        idle(1000);
    }

    @Test
    public void appOpenAdRules() {
        AppOpenManager manager = manager();

        RecordingAd stale = new RecordingAd();
        manager.appOpenAd = stale;
        // Loaded 4 hours and 1 second ago (14,400,000 + 1,000 ms), past the 4-hour limit, so
        // onStart must not show it and loads a new ad instead.
        manager.loadTime = System.currentTimeMillis() - 4 * 3600 * 1000L - 1000;
        manager.onStart();
        idle(2100);
        assertFalse(stale.shown);
        assertNotSame(stale, manager.appOpenAd);

        RecordingAd fresh = new RecordingAd();
        manager.appOpenAd = fresh;
        manager.loadTime = System.currentTimeMillis();
        // While a show is in progress another is not started, and the current ad is kept rather
        // than reloaded.
        AppOpenManager.isShowingAd = true;
        manager.onStart();
        idle(2100);
        assertFalse(fresh.shown);
        assertSame(fresh, manager.appOpenAd);

        AppOpenManager.isShowingAd = false;
        // With no ad and adStatus "0", onStart loads nothing.
        Config.adStatus = "0";
        manager.appOpenAd = null;
        manager.onStart();
        idle(2100);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void homeScreenSubscribesToPushTopic() throws Exception {
        AppTestSupport.startContentServer();
        // Empties the static set of subscribed topics so a subscription from an earlier test
        // cannot satisfy the check.
        ReflectionHelpers.<Set<String>>getStaticField(FirebaseMessaging.class, "topics").clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("allusers"));
    }

    @Test
    public void bannerFillsContainerOnlyWhenAdsAreOn() throws Exception {
        AppTestSupport.startContentServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // The banner container's first child is the AdView, whose own first child is a text view
        // reading Ad.
        AdView adView = (AdView) ((LinearLayout) main.findViewById(R.id.banner_main)).getChildAt(0);
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());

        Config.adStatus = "0";
        LinearLayout container = new LinearLayout(main);
        container.addView(new TextView(main));
        // With ads off, showBanner adds no AdView and leaves the container's one existing child in
        // place.
        Config.showBanner(main, container);
        idle(100);
        assertEquals(1, container.getChildCount());
        assertFalse(container.getChildAt(0) instanceof AdView);
    }
}
