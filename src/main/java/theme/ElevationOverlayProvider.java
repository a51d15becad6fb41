/*
 * Reads the theme's elevation-overlay settings, surface colour and screen density once, at
 * construction, into final fields. Missing attributes fall back to false for the enabled flag and
 * to 0 for each colour.
 */
package theme;

import com.google.android.material.color.MaterialColors;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

import com.bradaren.gurunanakstatus.R;

public class ElevationOverlayProvider {

    /**
     * Math.round of 5.1000000000000005 gives 5, so the constant is the int 5.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA =
            (int) Math.round(5.1000000000000005);

    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        // Values are read from the given context's theme, so a differently themed context yields
        // different values.
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context,
                R.attr.elevationOverlayEnabled, false);
        int overlayColor = MaterialColors.getColor(context,
                R.attr.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(context,
                R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context,
                R.attr.colorSurface, 0);
        // density is pixels per dp, so 2.0 means one dp spans two pixels.
        float density = context.getResources().getDisplayMetrics().density;

        this.elevationOverlayEnabled = overlayEnabled;
        this.elevationOverlayColor = overlayColor;
        this.elevationOverlayAccentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = density;
    }
}
