package mediation;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

/**
 * The constructor body is empty, so format and serverParameters are not kept.
 */
public class AdRequestParams {
    public AdRequestParams(
            @RecentlyNonNull int format, @RecentlyNonNull Bundle serverParameters) {}
}
