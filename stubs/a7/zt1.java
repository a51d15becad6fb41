// Stand-in for the Google Mobile Ads SDK's ad-signal client (obfuscated, no public name). Without
// Play services there is no signal service, so a new client queues the empty default response at
// once; events are logged.
package a7;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

public class zt1 {
    public final LinkedBlockingQueue<ev1> d = new LinkedBlockingQueue<>();
    // When the request started, in ms.
    public final long g;

    public zt1(Context context, int version, int numRetries, String userAgent, String pageUrl, vt1 state) {
        g = System.currentTimeMillis();
        d.add(a());
    }

    // Logs event with the time since start.
    public void c(int event, long start, Exception e) {
        Log.d("AdSignalClient", "event " + event + " after " + (System.currentTimeMillis() - start) + " ms", e);
    }

    // The empty default response.
    public static ev1 a() {
        return new ev1();
    }
}
