package mediation;

import com.google.android.gms.ads.AdError;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {
    /**
     * Reports why the ad failed to load.
     */
    void onFailure(@RecentlyNonNull AdError adError);
}
