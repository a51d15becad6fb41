package callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import feed.ui.ImageListFragment;

import model.ImageItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ServerUrls;

/**
 * Adds one page of the image feed to the list and stops the loader and the refresh spinner.
 */
public final class ImagePageListener implements Response.Listener<String> {
    public final ImageListFragment fragment;

    public ImagePageListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        ImageListFragment fragment = this.fragment;
        // The loader and spinner stop before parsing, so they stop even when the JSON is bad.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.swipeRefresh.setRefreshing(false);
        try {
            // Each item's "images" value is a file name. For example, "a.jpg" becomes baseUrl +
            // "images/a.jpg".
            JSONArray images = new JSONObject(response).getJSONArray("images");
            // An empty page leaves loading false, which ends the scroll paging.
            if (images.length() > 0) {
                fragment.loading = true;
            }
            for (int i = 0; i < images.length(); i++) {
                JSONObject item = images.getJSONObject(i);
                String id = item.getString("id");
                String image = item.getString("images");
                // Items are appended, so a refresh must clear the list first, as RefreshDispatcher
                // does.
                fragment.images.add(new ImageItem(id, ServerUrls.fileUrl("images", image)));
            }
        } catch (JSONException e) {
            // Items parsed before the error stay in the list.
            Log.d("tagdebug", "loadPage: " + e.toString());
        }
        // This runs even after a parse error, so rows added before it still appear.
        fragment.adapter.notifyDataSetChanged();
    }
}
