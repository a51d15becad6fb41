package callbacks;

import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import model.ImageModel;
import util.UrlHelper;

// Shared callback; the type of the target depends on which method is used.
public final class ImagesLoadCallback implements r5.l_2.b_2.a_2,
        g2.p_2.b_2 {
    public final Object target;

    public ImagesLoadCallback(Object target) {
        this.target = target;
    }

    @Override
    public void a(Object obj) {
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

                imagesFullScreen.items.add(new ImageModel(string, UrlHelper.buildUrl("images", string2)));
                imagesFullScreen.adapter.a.b();
            }
        } catch (Exception e) {
            // Any parse error shows a toast, and items added before the error stay.
            Toast.makeText(imagesFullScreen, "Server Error : ", Toast.LENGTH_SHORT).show();
        }
    }

    public void b(Display display) {
        r5.l_2 helper = (r5.l_2) this.target;
        Objects.requireNonNull(helper);

        if (display != null) {
            // Frame period in nanoseconds from the refresh rate: 60 Hz gives 16,666,666 ns, and l
            // is 80% of that, 13,333,333 ns.
            helper.k = (long) (1_000_000_000d / display.getRefreshRate());
            helper.l = (helper.k * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // The same sentinel in both fields marks the refresh rate as unknown.
            helper.k = -9223372036854775807L;
            helper.l = -9223372036854775807L;
        }
    }
}
