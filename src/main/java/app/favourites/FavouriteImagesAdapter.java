/*
 * Shows favourite image items as thumbnails in a RecyclerView, each row inflated from items_images
 * and filled by Glide, and opens the full-screen image screen through ImageItemClickListener when
 * a row is tapped. The list is held by reference, so its owner changes it and then calls
 * notifyDataSetChanged.
 */
package app.favourites;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradaren.gurunanakstatus.R;

import java.util.List;

import app.dao.MediaItem;

public class FavouriteImagesAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the fragment that created the adapter, so any change to it must be followed by a
     * notify call.
     */
    public List<MediaItem> items;
    /**
     * Read by the click listener to set the transition animation after it starts the full-screen
     * screen.
     */
    public Activity activity;

    public FavouriteImagesAdapter(List<MediaItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_images, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only ImageViewHolder is created by this adapter, so the cast holds.
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        final MediaItem item = items.get(position);
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        // The same placeholder shows while loading and on failure; dontAnimate skips any
        // transition when the image arrives.
        Glide.with(viewHolder.itemView.getContext()).load(item.thumbnail).apply(options).placeholder(R.drawable.img_bg_placeholder).error(R.drawable.img_bg_placeholder).dontAnimate().into(viewHolder.thumbnail);
        // A new listener is made on each bind so a recycled row opens the item it currently shows.
        viewHolder.itemView.setOnClickListener(new ImageItemClickListener(this, viewHolder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.images_thumbnail);
        }
    }

}
