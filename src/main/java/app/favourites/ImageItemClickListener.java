/*
 * Opens the full-screen image screen for one favourite image when its row is tapped, passing the
 * item's id and thumbnail and a "fav" source marker as extras, then sets a custom transition.
 */
package app.favourites;

import android.content.Intent;
import android.view.View;

import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;

import app.dao.MediaItem;

public final class ImageItemClickListener implements View.OnClickListener {
    public final FavouriteImagesAdapter adapter;
    public final FavouriteImagesAdapter.ImageViewHolder holder;
    public final MediaItem item;

    public ImageItemClickListener(FavouriteImagesAdapter adapter, FavouriteImagesAdapter.ImageViewHolder holder, MediaItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.itemView.getContext(), ImagesFullScreen.class);
        intent.putExtra("id", item.imageId);
        intent.putExtra("image", item.thumbnail);
        // Marks the launch as coming from the favourites list.
        intent.putExtra("from", "fav");
        holder.itemView.getContext().startActivity(intent);
        // Placed right after startActivity so the custom animation applies to this launch.
        adapter.activity.overridePendingTransition(R.anim.layout_out, R.anim.no_anim);
    }
}
