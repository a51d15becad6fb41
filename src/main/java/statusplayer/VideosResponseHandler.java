/*
 * Parses a page of videos returned by the server and appends them to the full-screen activity's
 * list.
 */
package statusplayer;

import android.widget.Toast;

import com.bradaren.gurunanakstatus.player.StatusFullScreen;

import model.VideoItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import util.ServerUrls;

public final class VideosResponseHandler implements Response.Listener<String> {
    public final StatusFullScreen activity;

    @Override
    public final void onResponse(String response) {
        StatusFullScreen activity = this.activity;
        // This flag is set before parsing, so ScrollListener can request the next page even when
        // this response fails to parse.
        activity.loadingMore = true;
        try {
            // A missing key or malformed JSON throws and skips the rest of the page; items added
            // before the failure stay in the list.
            JSONArray videos = new JSONObject(response).getJSONArray("videos");
            for (int i = 0; i < videos.length(); i++) {
                JSONObject item = videos.getJSONObject(i);
                String id = item.getString("id");
                String title = item.getString("title");
                String videoPath = item.getString("video");
                String thumbnail = item.getString("thumbnail");
                String tag = item.getString("tag");
                // The video already on screen is not added again.
                if (!activity.statusId.equals(id)) {
                    // Paths are turned into URLs by ServerUrls before the item is built.
                    VideoItem video = new VideoItem(id, title, ServerUrls.videoUrl(videoPath),
                            ServerUrls.fileUrl("thumbnail", thumbnail), tag);
                    activity.videoList.add(video);
                    // The adapter is refreshed after each item, so a page of ten items triggers
                    // ten full refreshes.
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Server Error +", Toast.LENGTH_SHORT).show();
        }
    }

    public VideosResponseHandler(StatusFullScreen activity) {
        this.activity = activity;
    }
}
