package app.compat;

import java.util.HashMap;

import com.google.android.gms.ads.mediation.NetworkExtras;

/**
 * Parameter holder that keeps values of any type under string keys.
 */
@Deprecated
public final class LegacyParamMap implements NetworkExtras {

    /**
     * The map which hold data
     */
    public final HashMap<String, Object> values = new HashMap<String, Object>();
}
