/*
 * Carries the inputs of a rewarded ad request into the mediation configuration base. The extra
 * RewardedAdCallback parameter is accepted but neither stored nor passed on.
 */
package mediation;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class RewardedAdConfiguration extends MediationAdConfiguration {

    public RewardedAdConfiguration(
            @RecentlyNonNull Context context,
            @RecentlyNonNull String bidResponse,
            @RecentlyNonNull Bundle serverParameters,
            @RecentlyNonNull Bundle mediationExtras,
            boolean isTesting,
            Location location,
            int tagForChildDirectedTreatment,
            int tagForUnderAgeOfConsent,
            @RecentlyNonNull String maxAdContentRating,
            RewardedAdCallback callback,
            @RecentlyNonNull String watermark) {
        // The callback is left out because the base signature has no slot for it. The other ten
        // values go in declared order and are not kept by the base.
        super(context, bidResponse, serverParameters, mediationExtras,
                isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent,
                maxAdContentRating, watermark);
    }
}
