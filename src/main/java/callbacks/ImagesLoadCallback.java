/*
 * Handles a page of images for ImagesFullScreen by hiding the loader, setting loadingNext, then
 * appending each returned image to items. Each image's URL is built with ServerUrls.fileUrl, and
 * the image whose id matches the viewer's imageId is left out.
 */
package callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;

import org.json.JSONArray;
import org.json.JSONObject;

import model.ImageItem;
import util.ServerUrls;

// Volley listener for the viewer's page requests; the target is the ImagesFullScreen.
public final class ImagesLoadCallback implements Response.Listener<String> {
    public final ImagesFullScreen target;

    public ImagesLoadCallback(ImagesFullScreen target) {
        this.target = target;
    }

    @Override
    public void onResponse(String response) {
        ImagesFullScreen imagesFullScreen = this.target;

        imagesFullScreen.loader.setVisibility(View.GONE);
        // Set before parsing, so it is true even when the response cannot be parsed.
        imagesFullScreen.loadingNext = true;
        Log.d("tagdebug", "loadImages: " + response);

        try {
            JSONArray images = new JSONObject(response).getJSONArray("images");
            for (int i = 0; i < images.length(); i++) {
                JSONObject item = images.getJSONObject(i);
                String id = item.getString("id");
                String image = item.getString("images");

                // An entry whose id equals imageId is skipped and never added to items.
                if (imagesFullScreen.imageId.equals(id))
                    continue;

                imagesFullScreen.items.add(new ImageItem(id, ServerUrls.fileUrl("images", image)));
                imagesFullScreen.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // A missing "images" array or a missing "id" or "images" key ends the loop here;
            // images added before the failure remain.
            Toast.makeText(imagesFullScreen, "Server Error : ", Toast.LENGTH_SHORT).show();
        }
    }
}
