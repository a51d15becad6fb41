/*
 * Launches the app as the launcher does: the splash first, then the home screen from the intent
 * the splash started. It waits until the image list has rows and saves the drawn window as
 * target/home-screen.png. Native graphics mode and a 360x640 dp screen make the capture a real
 * phone-sized bitmap. The wait both idles the looper and sleeps in real time, so work outside the
 * main looper can also progress.
 */
package com.bradaren.gurunanakstatus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command's host part (tools/start.sh): launches the app as the launcher does and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time pass the splash delay, so the splash has started the home
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView images = main.findViewById(R.id.recycler_images);
        // Waits up to 30 s of real time for the list's adapter to be set and non-empty; the loop
        // ends at the deadline either way.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end
                && (images.getAdapter() == null || images.getAdapter().getItemCount() == 0)) {
            idle();
        }
        // Thirty more rounds, about 1.5 s of looper and real time, let the rows bind and their
        // images draw before the capture.
        for (int i = 0; i < 30; i++) {
            idle();
        }
        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the capture covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png + ": the home screen after the splash, showing "
                + images.getAdapter().getItemCount() + " rows of the image feed from the content server");
    }

    /**
     * Advances the looper clock by 50 ms and also sleeps 50 ms of real time.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }
}
