/*
 * Runs when the user confirms removal in the dialog built by FavouriteClickListener. It deletes
 * the video's row, confirms with a toast, switches that row's heart to the outline icon and closes
 * the dialog.
 */
package statusplayer;

import android.content.DialogInterface;
import android.widget.Toast;

import com.bradaren.gurunanakstatus.R;

import app.dao.MediaDao;

import model.VideoItem;

public final class DeleteFavouriteListener implements DialogInterface.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaDao repository;
    public final VideoItem video;
    public final VideoAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VideoAdapter adapter = this.adapter;
        MediaDao repository = this.repository;
        VideoItem video = this.video;
        VideoAdapter.VideoViewHolder holder = this.holder;
        // The row is matched by video id, the same key existsByVideoId checks, so the next tap on
        // this row offers to save the video instead of removing it.
        repository.deleteByVideoId(video.id);
        Toast.makeText(adapter.activity, "Deleted...", Toast.LENGTH_SHORT).show();
        holder.favouriteButton.setImageResource(R.drawable.ic_favorite_outline);
        dialog.dismiss();
    }

    public DeleteFavouriteListener(VideoAdapter adapter, MediaDao repository, VideoItem video,
            VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.repository = repository;
        this.video = video;
        this.holder = holder;
    }
}
