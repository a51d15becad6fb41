/*
 * Builds the configuration for a native ad request by handing ten of its eleven arguments to the
 * mediation configuration base.
 */
package mediation;

import adinternal.NativeAdOptionsParcel;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class NativeAdConfiguration extends MediationAdConfiguration {

    public NativeAdConfiguration(
            Context context,
            String watermark,
            Bundle mediationExtras,
            Bundle serverParameters,
            boolean isTesting,
            Location location,
            int tagForChildDirectedTreatment,
            int tagForUnderAgeOfConsent,
            String maxAdContentRating,
            String requestAgent,
            NativeAdOptionsParcel nativeAdOptions) {
        // The base receives arguments by position in the order they appear here, so this
        // signature's order, not the names, decides which base parameter each one fills.
        // nativeAdOptions is not forwarded anywhere.
        super(context, watermark, mediationExtras, serverParameters,
                isTesting, location, tagForChildDirectedTreatment,
                tagForUnderAgeOfConsent, maxAdContentRating, requestAgent);
    }
}
