package mediation;

import com.google.android.gms.ads.AdError;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {
    /**
     * The parameter is typed AdError even though it is named adRequest.
     */
    void loadAd(@RecentlyNonNull AdError adRequest);
}
