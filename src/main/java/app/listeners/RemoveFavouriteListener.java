/*
 * Handles the Remove button of the confirmation dialog that FavouriteToggleListener opens. It
 * deletes the stored row for the image, closes the dialog, shows a "Deleted..." toast on the
 * adapter's activity, and resets the holder's favourite button to the outline icon. This undoes
 * the filled icon that FavouriteToggleListener sets when it adds a favourite.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.dao.MediaDao;
import model.ImageItem;
import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen.FullScreenAdapter;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen.FullScreenAdapter.ImageViewHolder;

public final class RemoveFavouriteListener implements DialogInterface.OnClickListener {

    public final ImagesFullScreen.FullScreenAdapter adapter;
    public final MediaDao favouriteStore;
    public final ImageItem item;
    public final ImageViewHolder viewHolder;

    public RemoveFavouriteListener(ImagesFullScreen.FullScreenAdapter adapter, MediaDao favouriteStore, ImageItem item, ImageViewHolder viewHolder) {
        this.adapter = adapter;
        this.favouriteStore = favouriteStore;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FullScreenAdapter adapter = this.adapter;
        MediaDao favouriteStore = this.favouriteStore;
        ImageItem item = this.item;
        ImageViewHolder holder = this.viewHolder;

        // Rows are keyed by the image id, the same key used by the existence check that opened this
        // dialog.
        favouriteStore.deleteByImageId(item.id);
        // The delete's outcome is never read, so the dismissal, the toast and the icon reset all
        // follow whether or not a row matched.
        dialog.dismiss();
        Toast.makeText(adapter.activity, "Deleted...", Toast.LENGTH_SHORT).show();
        holder.favoriteButton.setImageResource(R.drawable.ic_favorite_outline);
    }
}
