/*
 * Defines the CLIENT_TELEMETRY feature at version 1 and a one-element array holding it.
 */
package signin;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] clientTelemetryFeatures = {clientTelemetryFeature};
}
