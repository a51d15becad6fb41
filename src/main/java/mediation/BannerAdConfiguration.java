package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class BannerAdConfiguration extends MediationAdConfiguration {

    /**
     * Configuration for banner ads; mediateSession is passed on in the watermark position.
     */
    public BannerAdConfiguration(
            @RecentlyNonNull Context context,
            @RecentlyNonNull String bidResponse,
            @RecentlyNonNull Bundle serverParameters,
            @RecentlyNonNull Bundle mediationExtras,
            boolean isTesting,
            Location location,
            int gender,
            int tagForChildDirectedTreatment,
            String maxAdContentRating,
            @RecentlyNonNull String mediateSession) {
        // The arguments are forwarded in order, and the base constructor discards them.
        super(context, bidResponse, serverParameters, mediationExtras,
                isTesting, location, gender, tagForChildDirectedTreatment,
                maxAdContentRating, mediateSession);
    }
}
