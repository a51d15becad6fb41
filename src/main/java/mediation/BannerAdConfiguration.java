/*
 * Carries the inputs of a banner ad request into the shared mediation configuration base. It adds
 * no fields or methods, so every argument goes straight to the base constructor.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class BannerAdConfiguration extends MediationAdConfiguration {

    /**
     * Configuration for banner ads; watermark is passed on in the watermark position.
     */
    public BannerAdConfiguration(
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
        // Arguments are passed in the order the base signature declares. The base constructor body
        // is empty, so none of them is stored.
        super(context, bidResponse, serverParameters, mediationExtras,
                isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent,
                maxAdContentRating, watermark);
    }
}
