/*
 * A Volley error listener for ImagesFullScreen that hides the activity's loader view and shows a
 * short "Server Error" toast without the error's details. Setting the loader to GONE also removes
 * it from layout.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;

public final class ServerErrorCallback implements Response.ErrorListener {
    public final ImagesFullScreen screen;

    public ServerErrorCallback(ImagesFullScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ImagesFullScreen activity = this.screen;
        activity.loader.setVisibility(View.GONE);
        Toast.makeText(activity, "Server Error : ", Toast.LENGTH_SHORT).show();
    }
}
