package listeners;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import feed.ui.VideoListFragment;

import model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ServerUrls;

/**
 * Adds one page of the video feed to the list and stops the loader and the refresh spinner. Only
 * mode 3 is used.
 */
public final class ResponseDispatcher implements Response.Listener<String> {
    public final VideoListFragment fragment;
    public final int mode;

    public ResponseDispatcher(VideoListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onResponse(String response) {
        VideoListFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        // Both indicators stop before parsing, so they stop even on bad JSON.
        fragment.refreshLayout.setRefreshing(false);
        try {
            // Every item needs id, title, video, thumbnail and tag. The first missing key stops
            // parsing at that item.
            JSONArray videos = new JSONObject(response).getJSONArray("videos");
            // An empty page leaves loading false, which ends the scroll paging.
            if (videos.length() > 0) {
                fragment.loading = true;
            }
            for (int i = 0; i < videos.length(); i++) {
                JSONObject item = videos.getJSONObject(i);
                String id = item.getString("id");
                String title = item.getString("title");
                String video = item.getString("video");
                String thumbnail = item.getString("thumbnail");
                String tag = item.getString("tag");
                // Video names resolve under video/ and thumbnails under thumbnail/. For example,
                // "a.mp4" becomes baseUrl + "video/a.mp4".
                fragment.videos.add(new VideoItem(id, title, ServerUrls.videoUrl(video),
                        ServerUrls.fileUrl("thumbnail", thumbnail), tag));
            }
        } catch (JSONException e) {
            // Items parsed before the error stay in the list.
            Log.d("tagdebug", "loadPage: " + e.toString());
        }
        // This runs even after a parse error, so rows added before it still appear.
        fragment.adapter.notifyDataSetChanged();
    }
}
