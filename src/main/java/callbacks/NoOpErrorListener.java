/*
 * Gives requests a shared error listener that drops every failure.
 */
package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores a failed request.
 */
public final class NoOpErrorListener implements Response.ErrorListener {
    /**
     * Stateless, so one instance serves every request.
     */
    public static final NoOpErrorListener INSTANCE = new NoOpErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
