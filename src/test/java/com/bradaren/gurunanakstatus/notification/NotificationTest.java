/*
 * Delivers data messages to the messaging service the way the host does and inspects the
 * notification it posts, then checks what a tap on it opens. deliver turns key, value pairs into
 * extras, starts the service with start id 7, waits until the service stops itself with that id
 * and returns notification 1 from the shadow manager. Images are compared by the centre pixel of
 * decoded bitmaps; native graphics mode gives them real pixels.
 */
package com.bradaren.gurunanakstatus.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.SplashActivity;
import java.io.FileInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import support.AppTestSupport;
import util.ServerUrls;

/** J35 push notification, J36 opening the app from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Delivers a data message (key, value, ...) as the messaging host does; returns notification 1. */
    private Notification deliver(String... data) {
        // Each pair becomes one extra on the intent; an empty call delivers a message with no
        // fields.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // startCommand(0, 7) passes flags 0 and start id 7; waiting for stopSelf with id 7 means
        // the work, image download included, is done before the manager is read.
        ServiceController<MyFirebaseInstanceService> service =
                Robolectric.buildService(MyFirebaseInstanceService.class, intent).create().startCommand(0, 7);
        AppTestSupport.idleUntil(() -> shadowOf(service.get()).getStopSelfId() == 7);
        // Null when nothing was posted under id 1, which the empty-message test relies on.
        return shadowOf(manager).getNotification(1);
    }

    /**
     * One pixel stands for the colour, e.g. a 100x100 bitmap is read at (50, 50), so a scaled copy
     * still matches.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void dataMessageShowsNotificationWithImage() throws Exception {
        // Serves the stub files so the image URL below resolves.
        AppTestSupport.startContentServer();
        Notification n = deliver("title", "Gurpurab", "body", "Greetings",
                "image", ServerUrls.fileUrl("images", "blue_square.png"));
        assertEquals("CHANNEL_ID", n.getChannelId());
        assertEquals("Gurpurab", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Greetings", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        int served;
        // Decodes the same stub file the server serves, as the reference colour.
        try (FileInputStream in = new FileInputStream("stubs/content/images/blue_square.png")) {
            served = centre(BitmapFactory.decodeStream(in));
        }
        // Both the large icon and the big picture must carry the served image.
        assertEquals(served, centre(n.getLargeIcon().getBitmap()));
        assertEquals(served, centre((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)));
        // The tap intent targets NotificationDetail.
        assertEquals(NotificationDetail.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void logoWithoutImageAndNoIconForShortUrl() {
        // With no image field, the large icon falls back to the logo drawable.
        Notification n = deliver("title", "Title", "body", "Body");
        int logo = centre(BitmapFactory.decodeResource(app.getResources(), R.drawable.logo));
        assertEquals(logo, centre(n.getLargeIcon().getBitmap()));

        // "a.png" is not a full URL: the notification still shows its title but has no large icon,
        // and since it reuses id 1 only one notification remains.
        n = deliver("title", "Second", "body", "Body", "image", "a.png");
        assertEquals("Second", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(n.getLargeIcon());
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void emptyDataMessageShowsNothing() {
        assertNull(deliver());
    }

    @Test
    public void notificationTapOpensSplashAndCloses() {
        // setup alone makes NotificationDetail start the splash screen and finish.
        NotificationDetail detail = Robolectric.buildActivity(NotificationDetail.class).setup().get();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }
}
