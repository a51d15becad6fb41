/*
 * Shows favourite videos as thumbnails in a RecyclerView, each row inflated from items_video and
 * filled by Glide, and opens the full-screen player through VideoItemClickListener when a row is
 * tapped. The list is held by reference, so its owner changes it and then calls
 * notifyDataSetChanged.
 */
package app.favourites;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradaren.gurunanakstatus.R;

import java.util.List;

import app.dao.MediaItem;

public class FavouriteVideosAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the fragment that created the adapter; getItemCount and onBindViewHolder read it
     * directly.
     */
    public List<MediaItem> items;
    /**
     * Read by the click listener to set the transition animation after starting the player.
     */
    public Activity activity;

    public FavouriteVideosAdapter(List<MediaItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only VideoViewHolder is created by this adapter, so the cast holds.
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        final MediaItem item = items.get(position);
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        // The same placeholder shows while loading and when loading fails.
        Glide.with(viewHolder.itemView.getContext()).load(item.thumbnail).apply(options).placeholder(R.drawable.img_bg_placeholder).error(R.drawable.img_bg_placeholder).into(viewHolder.thumbnail);
        // A new listener per bind captures this row's item, so a recycled row opens what it shows.
        viewHolder.itemView.setOnClickListener(new VideoItemClickListener(this, viewHolder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.status_thumbnail);

            // The item layout carries a video tag label that this list hides for every row.
            TextView tag = itemView.findViewById(R.id.video_tag);
            tag.setVisibility(View.GONE);
        }
    }

}
