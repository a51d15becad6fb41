/*
 * Toggles the favourite state of one full-screen image when its favourite button is clicked. It
 * asks the MediaDao whether a row exists for the item's id. If one does, it opens a confirmation
 * dialog: its Remove button is a RemoveFavouriteListener built from the same adapter, store, item
 * and holder, and its No button only dismisses. If none exists, it adds the item through the
 * adapter's listener and switches the button to the filled icon.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.dao.MediaDao;
import model.ImageItem;
import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen.FullScreenAdapter;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen.FullScreenAdapter.ImageViewHolder;

public final class FavouriteToggleListener implements View.OnClickListener {

    public final ImagesFullScreen.FullScreenAdapter adapter;
    public final MediaDao favouriteStore;
    public final ImageItem item;
    public final ImageViewHolder viewHolder;

    public FavouriteToggleListener(ImagesFullScreen.FullScreenAdapter adapter, MediaDao favouriteStore, ImageItem item, ImageViewHolder viewHolder) {
        this.adapter = adapter;
        this.favouriteStore = favouriteStore;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FullScreenAdapter adapter = this.adapter;
        MediaDao favouriteStore = this.favouriteStore;
        ImageItem item = this.item;
        ImageViewHolder holder = this.viewHolder;

        // Uses the image id as the key, matching the one deleteByImageId uses on removal.
        if (favouriteStore.existsByImageId(item.id)) {
            new AlertDialog.Builder(adapter.activity)
                    .setTitle("Warning")
                    .setMessage("Are you sure want to remove from Favourites")
                    .setPositiveButton("Remove", new RemoveFavouriteListener(adapter, favouriteStore, item, holder))
                    .setNegativeButton("No", DismissDialogListener.INSTANCE)
                    .show();
        } else {
            // The two video fields get the literal text "null", not a null reference, and the type
            // is "img". The filled icon is set as soon as this call returns, without checking
            // whether the add succeeded.
            adapter.listener.addFavourite("null",
                    "null",
                    item.id,
                    item.image,
                    "img");
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite);
        }
    }
}
