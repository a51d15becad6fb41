package callbacks;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.favourites.FavouriteImagesFragment;
import feed.ui.VideoListFragment;
import model.CategoryModel;
import y3.o0_2;
import y3.q1;
import y3.s1_2;

// Shared callback; the type of the target depends on which method is used.
public final class CategoryCallback implements q5.p_2.a_2,
        SwipeRefreshLayout.h_2,
        y4.w_2.a_2,
        g2.p_2.b_2 {
    public final Object target;


    public CategoryCallback(Object target) {
        this.target = target;
    }

    @Override
    public void a(Object obj) {
        VideoListFragment fragment = (VideoListFragment) this.target;
        String response = (String) obj;
        int initialPage = VideoListFragment.INITIAL_PAGE;

        Objects.requireNonNull(fragment);
        try {
            // Expects an object with a "category" array whose items have string "id" and "title".
            JSONArray categories = new JSONObject(response).getJSONArray("category");

            for (int i = 0; i < categories.length(); i++) {
                JSONObject item = categories.getJSONObject(i);
                String id = item.getString("id");
                String title = item.getString("title");

                CategoryModel category = new CategoryModel(id, title);
                fragment.categories.add(category);
                // The adapter is notified once per added item. Items parsed before a malformed one
                // stay in the list.
                fragment.categoryAdapter.a.b();
            }

        } catch (Exception ex) {
            // Any parse failure is only logged, and the list keeps whatever was added so far.
            Log.d("CatsError", ex.getMessage());
        }
    }

    @Override
    public void b() {
        FavouriteImagesFragment fragment = (FavouriteImagesFragment) this.target;

        fragment.images.clear();
        fragment.adapter.a.b();
        fragment.loadImages();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void c(Object obj) {
        // Target must be a q1; the command receives its f field.
        q1 listener = (q1) this.target;
        s1_2.c_2 command = (s1_2.c_2) obj;

        int i = o0_2.H;
        command.f0(listener.f);
    }
}
