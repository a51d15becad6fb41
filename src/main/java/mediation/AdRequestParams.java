package mediation;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

/**
 * The constructor body is empty, so gender and mediate are not kept.
 */
public class AdRequestParams {
    public AdRequestParams(
            @RecentlyNonNull int gender, @RecentlyNonNull Bundle mediate) {}
}
