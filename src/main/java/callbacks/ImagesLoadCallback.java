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
public final class ImagesLoadCallback implements Response.Listener {
    public final Object target;

    public ImagesLoadCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResponse(Object obj) {
        ImagesFullScreen imagesFullScreen = (ImagesFullScreen) this.target;
        String str = (String) obj;

        imagesFullScreen.loader.setVisibility(View.GONE);
        imagesFullScreen.loadingNext = true;
        Log.d("tagdebug", "loadImages: " + str);

        try {
            JSONArray jSONArray = new JSONObject(str).getJSONArray("images");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String string = jSONObject.getString("id");
                String string2 = jSONObject.getString("images");

                // Skips the image already shown, so it is not listed twice.
                if (imagesFullScreen.imageId.equals(string))
                    continue;

                imagesFullScreen.items.add(new ImageItem(string, ServerUrls.fileUrl("images", string2)));
                imagesFullScreen.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any parse error shows a toast, and items added before the error stay.
            Toast.makeText(imagesFullScreen, "Server Error : ", Toast.LENGTH_SHORT).show();
        }
    }
}
