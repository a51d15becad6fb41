/*
 * Shared base for the banner, interstitial, native and rewarded configurations. Its constructor
 * takes ten request values but has an empty body, so the class holds no state and offers no
 * getters.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class MediationAdConfiguration {
    public MediationAdConfiguration(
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
    }
}
