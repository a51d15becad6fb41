/*
 * Shows a two-column staggered grid of images fetched page by page with Volley. onCreateView
 * builds the views and an adapter over the shared images list, requests page 0, and adds a scroll
 * listener that asks for the next page only while the loading flag is set. The listener clears the
 * flag first, so a burst of scroll events issues just one request. Responses and errors go to
 * separate callback objects that receive this fragment, and swipe-to-refresh is handed to
 * RefreshDispatcher.
 */
package feed.ui;

import app.status.adapter.ImageAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.ImagePageErrorListener;
import callbacks.ImagePageListener;

import com.bradaren.gurunanakstatus.R;

import config.Endpoints;

import java.util.ArrayList;
import java.util.List;

import model.ImageItem;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import refresh.RefreshDispatcher;

import text.StringUtils;

public class ImageListFragment extends Fragment {
    public static final int ID;
    public ImageAdapter adapter;
    /**
     * The adapter is given this same list object, so changes made to it show once the adapter is
     * notified.
     */
    public List<ImageItem> images = new ArrayList();
    /**
     * Gates infinite scroll: only a true value lets onScrolled request another page, and
     * onScrolled resets it to false.
     */
    public boolean loading = false;
    public int pageIndex = 0;
    /**
     * Zero-based page sent as the page query value; onScrolled increments it before each next-page
     * request.
     */
    public int pageNumber = 0;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * One queue for this feed's requests, made by the first loadPage.
     */
    public RequestQueue requestQueue;

    static {
        ID = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_image, container, false);
        this.pageIndex = 0;
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_images);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.loader_images_status);
        this.swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swiper_refresh_image);
        this.adapter = new ImageAdapter(this.images, getActivity());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.getItemAnimator().setChangeDuration(0);
        this.recyclerView.setItemAnimator(null);
        loadPage(String.valueOf(this.pageNumber));
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // With GAP_HANDLING_NONE the grid does not rebalance spans on its own, so span
                // assignments are recomputed on each scroll state change.
                layoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (ImageListFragment.this.loading) {
                    ImageListFragment.this.loading = false;
                    ImageListFragment imageListFragment = ImageListFragment.this;
                    // Pre-increment: from pageNumber 0 this stores 1 and requests page "1".
                    imageListFragment.loadPage(String.valueOf((ImageListFragment.this.pageNumber = imageListFragment.pageNumber + 1)));
                }
            }
        });
        this.swipeRefresh.setOnRefreshListener(new RefreshDispatcher(this, 3));
        return this.rootView;
    }

    /**
     * Requires rootView to be set, because the first call builds the queue from its context; for
     * example, page "2" requests imagesUrl followed by ?page=2.
     */
    public final void loadPage(final String page) {
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this.rootView.getContext());
        }
        this.requestQueue.add(new StringRequest(StringUtils.concat(new StringBuilder(), Endpoints.imagesUrl, "?page=", page), new ImagePageListener(this), new ImagePageErrorListener(this, page)));
    }
}
