/*
 * Toggles a video's favourite state from its row's heart button, asking the database on each tap
 * rather than trusting the icon. A saved video opens a confirmation dialog whose Remove button
 * deletes it through DeleteFavouriteListener. An unsaved video is saved through the adapter's
 * MediaSaver, and its heart is filled at once.
 */
package statusplayer;

import android.app.AlertDialog;
import android.view.View;

import com.bradaren.gurunanakstatus.R;

import app.dao.MediaDao;

import model.VideoItem;

public final class FavouriteClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaDao repository;
    public final VideoItem video;
    public final VideoAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View view) {
        VideoAdapter adapter = this.adapter;
        MediaDao repository = this.repository;
        VideoItem video = this.video;
        VideoAdapter.VideoViewHolder holder = this.holder;
        if (repository.existsByVideoId(video.id)) {
            new AlertDialog.Builder(adapter.activity).setTitle("Warning")
                    .setMessage("Are you sure want to remove from Favourites")
                    .setPositiveButton("Remove", new DeleteFavouriteListener(adapter, repository, video, holder))
                    .setNegativeButton("No", DismissDialogListener.INSTANCE).show();
        } else {
            // The third argument is the string "null", not a null reference.
            adapter.favouriteSaver.save(video.id, video.videoUrl, "null", video.thumbnail, "video");
            holder.favouriteButton.setImageResource(R.drawable.ic_favorite);
        }
    }

    public FavouriteClickListener(VideoAdapter adapter, MediaDao repository, VideoItem video,
            VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.repository = repository;
        this.video = video;
        this.holder = holder;
    }
}
