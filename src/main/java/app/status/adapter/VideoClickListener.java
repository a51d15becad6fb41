/*
 * Opens one video row in the full-screen player. On click it starts StatusFullScreen from the
 * row's context with extras "id", "video", "thumbnail" and "from" = "video", then sets the
 * transition animations on the adapter's activity.
 */
package app.status.adapter;

import android.content.Intent;
import android.view.View;

import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.player.StatusFullScreen;

import model.VideoItem;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.VideoViewHolder holder;
    public final VideoItem item;

    public VideoClickListener(VideoAdapter videoAdapter, VideoAdapter.VideoViewHolder videoViewHolder, VideoItem videoItem) {
        this.adapter = videoAdapter;
        this.holder = videoViewHolder;
        this.item = videoItem;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.itemView.getContext(), StatusFullScreen.class);
        intent.putExtra("id", this.item.id);
        intent.putExtra("video", this.item.videoUrl);
        intent.putExtra("thumbnail", this.item.thumbnail);
        intent.putExtra("from", "video");
        this.holder.itemView.getContext().startActivity(intent);
        // This call comes directly after startActivity so that it applies to this launch's
        // transition.
        this.adapter.activity.overridePendingTransition(R.anim.layout_out, R.anim.no_anim);
    }
}
