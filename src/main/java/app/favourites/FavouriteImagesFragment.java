/*
 * Lists images saved as favourites: on view creation it gives the adapter the shared images list,
 * reads every row of type "img" from the local Room database into that list, and hides the loader.
 * A swipe-to-refresh clears the list, notifies the adapter and reads the rows again.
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

public class FavouriteImagesFragment extends Fragment {
    /**
     * Handed to the adapter by reference; this fragment fills and clears it.
     */
    public List<MediaItem> images = new ArrayList<>();
    public RecyclerView recyclerView;
    public FavouriteImagesAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fav_image, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_fav_images);
        progressBar = rootView.findViewById(R.id.loader_fav_images_status);
        swipeRefreshLayout = rootView.findViewById(R.id.swiper_refresh_fav_image);

        adapter = new FavouriteImagesAdapter(images, getActivity());
        recyclerView.setAdapter(adapter);
        // Must run after rootView and adapter are set, because loadImages uses both.
        loadImages();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // loadImages only appends, so clearing first keeps rows from appearing twice.
            images.clear();
            adapter.notifyDataSetChanged();
            loadImages();
            // The load finishes before this line, so the refresh spinner can stop at once.
            swipeRefreshLayout.setRefreshing(false);
        });
        return rootView;
    }

    public final void loadImages() {
        RoomDatabase.Builder<RoomFire> builder = Room.databaseBuilder(rootView.getContext(), RoomFire.class, "videophotoroomDB");
        // Room rejects queries on the main thread unless this is set, and the query below runs on
        // the calling thread.
        builder.allowMainThreadQueries();

        //initializing database
        final RoomFire roomDb = builder.build();
        // The database is built and closed on each call, so no handle is kept between loads.
        MediaDao mediaDao = roomDb.getRoomModelDao();
        images.addAll(mediaDao.getByType("img"));
        roomDb.close();
        // The list was filled in place, so the adapter must be told to rebind.
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }
}
