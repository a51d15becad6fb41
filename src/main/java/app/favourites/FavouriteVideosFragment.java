/*
 * Lists videos saved as favourites: on view creation it gives the adapter the shared videos list,
 * reads every row of type "video" from the local Room database into it, and hides the loader.
 * Refresh is handled by FavouriteVideosRefreshListener, which clears the list and calls loadVideos
 * again.
 */
package app.favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.room.RoomFire;

import java.util.ArrayList;
import java.util.List;

import app.dao.MediaDao;
import app.dao.MediaItem;

public class FavouriteVideosFragment extends Fragment {

    /**
     * Handed to the adapter by reference and cleared by the refresh listener through this public
     * field.
     */
    public List<MediaItem> videos = new ArrayList<>();
    public FavouriteVideosAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fravourites_fav_video, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_fav_video);
        progressBar = rootView.findViewById(R.id.loader_fav_video_status);
        swipeRefreshLayout = rootView.findViewById(R.id.swiper_refresh_fav_video);

        adapter = new FavouriteVideosAdapter(videos, getActivity());
        recyclerView.setAdapter(adapter);
        // Must run after rootView and adapter are set, because loadVideos uses both.
        loadVideos();
        // The listener reaches videos, adapter and swipeRefreshLayout through this fragment's
        // public fields.
        swipeRefreshLayout.setOnRefreshListener(new FavouriteVideosRefreshListener(this));
        return rootView;
    }

    public final void loadVideos() {

        RoomDatabase.Builder<RoomFire> builder = Room.databaseBuilder(rootView.getContext(), RoomFire.class, "videophotoroomDB");
        // Room rejects queries on the main thread unless this is set, and the query below runs on
        // the calling thread.
        builder.allowMainThreadQueries();

        //initializing database
        final RoomFire roomDb = builder.build();
        MediaDao mediaDao = roomDb.getRoomModelDao();
        // Appends without clearing, so callers must clear the list first to avoid duplicate rows.
        videos.addAll(mediaDao.getByType("video"));
        // Closed after the read, so each call opens its own database handle.
        roomDb.close();
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);

    }
}
