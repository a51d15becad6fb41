/*
 * Opens one image row in the full-screen viewer. On click it starts ImagesFullScreen from the
 * row's context with extras "id", "image" and "from" = "image", then sets the transition
 * animations on the adapter's activity.
 */
package app.status.adapter;

import android.content.Intent;
import android.view.View;

import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.activity.ImagesFullScreen;

import model.ImageItem;

/**
 * Opens ImagesFullScreen for one feed image.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final ImageAdapter.ImageViewHolder holder;
    public final ImageItem item;

    public ImageClickListener(ImageAdapter imageAdapter, ImageAdapter.ImageViewHolder imageViewHolder, ImageItem imageItem) {
        this.adapter = imageAdapter;
        this.holder = imageViewHolder;
        this.item = imageItem;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.itemView.getContext(), ImagesFullScreen.class);
        intent.putExtra("id", this.item.id);
        intent.putExtra("image", this.item.image);
        intent.putExtra("from", "image");
        this.holder.itemView.getContext().startActivity(intent);
        // This call follows startActivity directly so that it applies to this launch's transition.
        this.adapter.activity.overridePendingTransition(R.anim.layout_out, R.anim.no_anim);
    }
}
