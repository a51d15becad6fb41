/*
 * Receives analytics events tagged with an origin, carrying either one value or a Bundle.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsSink {
    void logEvent(String origin, String name, Object value);

    void logEventWithParams(String origin, String name, Bundle params);
}
