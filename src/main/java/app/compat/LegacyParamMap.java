package app.compat;

import java.util.HashMap;

import params.ParamContainer;

/**
 * Parameter holder that keeps values of any type under string keys.
 */
@Deprecated
public final class LegacyParamMap implements ParamContainer {

    /**
     * The map which hold data
     */
    public final HashMap<String, Object> values = new HashMap<String, Object>();
}
