package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.core.content.FileProvider;
import config.Endpoints;
import contentserver.ContentServer;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import org.robolectric.util.ReflectionHelpers;

/** Shared test support: the content-server replacement, and letting real time pass on the main looper. */
public final class AppTestSupport {
    /**
     * Shared by every test in the JVM, so the server starts only once.
     */
    private static ContentServer server;

    private AppTestSupport() {
    }

    /** Starts the content-server replacement once and points the app's one base-URL setting at it. */
    public static synchronized void startContentServer() throws IOException {
        if (server == null) {
            // Port 0 lets the system choose a free port.
            server = ContentServer.start(0, new File("stubs/content"));
        }
        // Set on every call, since each test may reset the base URL.
        Endpoints.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
    }

    /** FileProvider caches its roots statically, but each Robolectric test has a new data folder. */
    public static void forgetFileProviderRoots() {
        // The field name has to match FileProvider's private cache field.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Runs the main looper while real time passes until the condition holds; fails after 20 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 20 s");
            }
            // Polls about every 20 ms.
            idleFor(20);
        }
    }

    /** Runs the main looper while about the given real time passes. */
    public static void idleFor(long millis) {
        // The looper's clock advances and the thread also sleeps, so work on real background
        // threads can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
