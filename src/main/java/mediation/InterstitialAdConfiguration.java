/*
 * Carries the inputs of an interstitial ad request into the mediation configuration base, adding
 * no fields or behaviour of its own beyond the constructor.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class InterstitialAdConfiguration extends MediationAdConfiguration {

    public InterstitialAdConfiguration(
            @RecentlyNonNull Context context,
            @RecentlyNonNull String bidResponse,
            @RecentlyNonNull Bundle serverParameters,
            @RecentlyNonNull Bundle mediationExtras,
            boolean isTesting,
            Location location,
            int tagForChildDirectedTreatment,
            int tagForUnderAgeOfConsent,
            String maxAdContentRating,
            @RecentlyNonNull String watermark) {
        // Every argument, watermark included, is forwarded in declared order. The base constructor
        // keeps none of them, so nothing can be read back from this class later.
        super(context, bidResponse, serverParameters, mediationExtras,
                isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent,
                maxAdContentRating, watermark);
    }
}
