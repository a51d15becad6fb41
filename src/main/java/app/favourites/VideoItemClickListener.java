/*
 * Opens the full-screen player for one favourite video when its row is tapped, passing the video's
 * id, video, thumbnail and a "fav" source marker as extras, then sets a custom transition.
 */
package app.favourites;

import android.content.Intent;
import android.view.View;

import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.player.StatusFullScreen;

import app.dao.MediaItem;

public final class VideoItemClickListener implements View.OnClickListener {
    public final FavouriteVideosAdapter adapter;
    public final FavouriteVideosAdapter.VideoViewHolder holder;
    public final MediaItem item;

    public VideoItemClickListener(FavouriteVideosAdapter adapter, FavouriteVideosAdapter.VideoViewHolder holder, MediaItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.itemView.getContext(), StatusFullScreen.class);
        intent.putExtra("id", item.videoId);
        intent.putExtra("video", item.video);
        intent.putExtra("thumbnail", item.thumbnail);
        // Marks the launch as coming from the favourites list.
        intent.putExtra("from", "fav");
        holder.itemView.getContext().startActivity(intent);
        // Placed right after startActivity so the custom animation applies to this launch.
        adapter.activity.overridePendingTransition(R.anim.layout_out, R.anim.no_anim);
    }
}
