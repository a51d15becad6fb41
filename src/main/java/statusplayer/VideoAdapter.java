/*
 * Feeds the full-screen video list, where each row shows a thumbnail and share, download and
 * favourite buttons. Binding loads the thumbnail through Glide, gives the buttons fresh listeners
 * for that row's video, and sets the heart from the Room database, which is opened lazily on the
 * first bind and then reused. Share and download taps go to the VideoActionListener; favourite
 * taps use the DAO and the MediaSaver.
 */
package statusplayer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.room.RoomFire;

import app.dao.MediaDao;

import java.util.List;

import model.VideoItem;

import util.MediaSaver;

public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Rows are read from this list by position, so changes to it need a notify call before the
     * list shows them.
     */
    public List<VideoItem> videos;
    /**
     * Serves as the Room context and as the dialog and toast context for favourites.
     */
    public Activity activity;
    public VideoActionListener listener;
    public MediaSaver favouriteSaver;
    /**
     * Null until the first bind, then set once and shared by every FavouriteClickListener and
     * DeleteFavouriteListener this adapter creates.
     */
    public MediaDao roomModelDao;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        VideoItem video = videos.get(position);
        RequestBuilder<Drawable> request = Glide.with(holder.itemView.getContext()).load(video.thumbnail);
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        request.apply(options).into(holder.thumbnail);
        // Recycled holders keep their old listeners, so both are replaced on every bind to point
        // at the current video.
        holder.shareButton.setOnClickListener(new ShareClickListener(this, video));
        holder.downloadButton.setOnClickListener(new DownloadClickListener(this, video));
        // The Room database is built on the first bind and kept for the adapter's later binds.
        if (roomModelDao == null) {
            RoomDatabase.Builder<RoomFire> builder = Room.databaseBuilder(activity, RoomFire.class, "videophotoroomDB");
            // Main-thread queries are allowed because existsByVideoId() runs inside the bind call.
            builder.allowMainThreadQueries();
            roomModelDao = builder.build().getRoomModelDao();
        }
        ImageView favouriteButton;
        int icon;
        // Both branches set an icon because a recycled holder still shows the previous video's
        // heart.
        if (roomModelDao.existsByVideoId(video.id)) {
            favouriteButton = holder.favouriteButton;
            icon = R.drawable.ic_favorite;
        } else {
            favouriteButton = holder.favouriteButton;
            icon = R.drawable.ic_favorite_outline;
        }
        favouriteButton.setImageResource(icon);
        holder.favouriteButton.setOnClickListener(new FavouriteClickListener(this, roomModelDao, video, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_status_full_video, parent, false);
        return new VideoViewHolder(view);
    }

    public VideoAdapter(List<VideoItem> videos, Activity activity, VideoActionListener listener,
            MediaSaver favouriteSaver) {
        this.videos = videos;
        this.activity = activity;
        this.listener = listener;
        this.favouriteSaver = favouriteSaver;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Caches the four image views of a row, looked up once per inflated view rather than on every
     * bind.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView downloadButton;
        public ImageView shareButton;
        public ImageView favouriteButton;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail_full);
            downloadButton = (ImageView) view.findViewById(R.id.full_makeDownload);
            shareButton = (ImageView) view.findViewById(R.id.full_makeShare);
            favouriteButton = (ImageView) view.findViewById(R.id.full_makeFavourites);
        }
    }
}
