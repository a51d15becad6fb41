/*
 * One object serves two callback roles for the activity it is given: a Volley error listener that
 * shows an error toast, and a favourite listener that starts a FavoriteTask. Each method casts
 * host to a different activity type. So onErrorResponse works only when host is a
 * StatusFullScreen, addFavourite works only when it is an ImagesFullScreen, and any other pairing
 * throws ClassCastException.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.FavouriteListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;
import com.bradaren.gurunanakstatus.player.StatusFullScreen;

public final class ImageStatusCallback implements FavouriteListener,
                                                  Response.ErrorListener {

    public final Object host;

    public ImageStatusCallback(AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final StatusFullScreen activity = (StatusFullScreen) host;
        Toast.makeText(activity, "Error : ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addFavourite(String videoId, String video, String imageId, String thumbnail, String type) {
        final ImagesFullScreen activity = (ImagesFullScreen) host;

        // The activity.new form is needed because FavoriteTask is an inner class bound to this
        // ImagesFullScreen; all five values are passed to it unchanged before start is called.
        activity.new FavoriteTask(videoId, video, imageId, thumbnail, type).start();
    }
}
