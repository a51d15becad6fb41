/*
 * Turns a tap on a row's download button into a VideoActionListener.download call with that row's
 * video title and URL.
 */
package statusplayer;

import android.view.View;

import model.VideoItem;

public final class DownloadClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoItem video;

    @Override
    public final void onClick(View view) {
        VideoAdapter adapter = this.adapter;
        VideoItem video = this.video;
        VideoActionListener listener = adapter.listener;
        String title = video.title;
        String videoUrl = video.videoUrl;
        // The type ".." contains no "sha", so the download later runs in plain, non-share mode.
        listener.download(title, videoUrl, "..");
    }

    public DownloadClickListener(VideoAdapter adapter, VideoItem video) {
        this.adapter = adapter;
        this.video = video;
    }
}
