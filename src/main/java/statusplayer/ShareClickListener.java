/*
 * Turns a tap on a row's share button into a download call for that video with the type "share".
 */
package statusplayer;

import android.view.View;

import model.VideoItem;

public final class ShareClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoItem video;

    @Override
    public final void onClick(View view) {
        VideoAdapter adapter = this.adapter;
        VideoItem video = this.video;
        VideoActionListener listener = adapter.listener;
        String title = video.title;
        String videoUrl = video.videoUrl;
        // "share" contains "sha", so the file is fetched in the DownloadTask's share mode.
        listener.download(title, videoUrl, "share");
    }

    public ShareClickListener(VideoAdapter adapter, VideoItem video) {
        this.adapter = adapter;
        this.video = video;
    }
}
