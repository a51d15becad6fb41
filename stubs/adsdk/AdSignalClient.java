// Stand-in for the Google Mobile Ads SDK's ad-signal client (obfuscated, no public name). Without
// Play services there is no signal service, so a new client queues the empty default response at
// once; events are logged.
package adsdk;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

public class AdSignalClient {
    public final LinkedBlockingQueue<AdSignalResponse> responses = new LinkedBlockingQueue<>();
    // When the request started, in ms.
    public final long startTime;

    public AdSignalClient(Context context, int version, int numRetries, String userAgent, String pageUrl, AdSignalClientState state) {
        startTime = System.currentTimeMillis();
        responses.add(emptyResponse());
    }

    // Logs event with the time since start.
    public void logEvent(int event, long start, Exception e) {
        Log.d("AdSignalClient", "event " + event + " after " + (System.currentTimeMillis() - start) + " ms", e);
    }

    // The empty default response.
    public static AdSignalResponse emptyResponse() {
        return new AdSignalResponse();
    }
}
