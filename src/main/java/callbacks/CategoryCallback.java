/*
 * Turns a Volley string response into SubCategory entries for a VideoListFragment, or reloads a
 * FavouriteImagesFragment on swipe-to-refresh. The one target field is cast to whichever fragment
 * the called method needs, so each instance must be built with the matching fragment.
 */
package callbacks;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.favourites.FavouriteImagesFragment;
import feed.ui.VideoListFragment;
import model.SubCategory;
import com.android.volley.Response;

// Shared callback; the type of the target depends on which method is used.
public final class CategoryCallback implements Response.Listener<String>, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;


    public CategoryCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResponse(String response) {
        VideoListFragment fragment = (VideoListFragment) this.target;

        // A null target passes the cast but fails here with NullPointerException, before any
        // parsing.
        Objects.requireNonNull(fragment);
        try {
            // Expects an object holding a "category" array; bad JSON or a missing key jumps to the
            // catch, and items already added stay in the list.
            JSONArray categories = new JSONObject(response).getJSONArray("category");

            for (int i = 0; i < categories.length(); i++) {
                JSONObject item = categories.getJSONObject(i);
                String id = item.getString("id");
                String title = item.getString("title");

                SubCategory category = new SubCategory(id, title);
                fragment.categories.add(category);
                fragment.categoryAdapter.notifyDataSetChanged();
            }

        } catch (Exception ex) {
            Log.d("CatsError", ex.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        FavouriteImagesFragment fragment = (FavouriteImagesFragment) this.target;

        // Clearing before loadImages keeps the reloaded images from being appended to the old
        // ones.
        fragment.images.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.loadImages();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
