/*
 * Shows a list of videos fetched page by page with Volley and filtered by a category id, plus a
 * row of sub-categories. onCreateView builds the views, requests page 0 of category "1", adds an
 * infinite-scroll listener gated by the loading flag, hands swipe-to-refresh to RefreshListener
 * and requests the category list. loadPage creates the shared request queue, which the category
 * request reuses.
 */
package feed.ui;

import app.status.adapter.SubCategoryAdapter;
import app.status.adapter.VideoAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import host.HostActivity;
import callbacks.NoOpErrorListener;

import com.bradaren.gurunanakstatus.R;

import callbacks.CategoryCallback;
import common.Utils;

import config.Endpoints;

import errors.VideoPageErrorListener;

import java.util.ArrayList;
import java.util.List;

import listeners.ResponseDispatcher;

import model.SubCategory;
import model.VideoItem;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class VideoListFragment extends Fragment {
    public static final int ID;
    public VideoAdapter adapter;
    public List<VideoItem> videos = new ArrayList();
    /**
     * Category id sent as the cat query value; it starts at "1" and is reused by both scrolling
     * and refresh.
     */
    public String category = "1";
    public SubCategoryAdapter categoryAdapter;
    public List<SubCategory> categories = new ArrayList();
    public RecyclerView categoryRecyclerView;
    public boolean loading = false;
    public int pageIndex = 0;
    /**
     * Zero-based page number; RefreshListener resets it to 0, and onScrolled increments it before
     * loading the next page.
     */
    public int pageNumber = 0;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public View rootView;
    /**
     * One queue for this feed's requests, made by the first loadPage.
     */
    public RequestQueue requestQueue;

    static {
        ID = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_video, container, false);
        this.pageIndex = 0;
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_video);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.loader_video_status);
        this.refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swiper_refresh_video);
        this.adapter = new VideoAdapter(this.videos, getActivity());
        this.recyclerView.setAdapter(this.adapter);
        // Must run before the category request below, because this first loadPage call creates
        // requestQueue; reversing the two would dereference a null queue.
        loadPage(String.valueOf(this.pageNumber), this.category);
        this.recyclerView.getItemAnimator().setChangeDuration(0);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (VideoListFragment.this.loading) {
                    VideoListFragment.this.loading = false;
                    VideoListFragment videoListFragment = VideoListFragment.this;
                    // Pre-increment keeps the current category: from page 0 with category "1" it
                    // requests page 1 of category 1.
                    videoListFragment.loadPage(String.valueOf((VideoListFragment.this.pageNumber = videoListFragment.pageNumber + 1)), VideoListFragment.this.category);
                }
            }
        });
        this.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        this.categoryRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.status_video_cats_recycler);
        this.categoryAdapter = new SubCategoryAdapter(this.categories, new HostActivity(this));
        this.categoryRecyclerView.setAdapter(this.categoryAdapter);
        // The categories URL takes no page or category, and its errors go to
        // NoOpErrorListener.INSTANCE.
        this.requestQueue.add(new StringRequest(Endpoints.categoriesUrl, new CategoryCallback(this), NoOpErrorListener.INSTANCE));
        return this.rootView;
    }

    /**
     * For example, page "0" and category "1" give videosUrl followed by ?page=0&cat=1; rootView
     * must be set for the first queue to be created.
     */
    public final void loadPage(final String page, final String category) {
        StringBuilder url = new StringBuilder();
        Utils.appendAll(url, Endpoints.videosUrl, "?page=", page, "&cat=");
        url.append(category);
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this.rootView.getContext());
        }
        // The error listener is given the page and category of this request.
        this.requestQueue.add(new StringRequest(url.toString(), new ResponseDispatcher(this, 3), new VideoPageErrorListener(this, page, category)));
    }
}
