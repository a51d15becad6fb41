/*
 * Switches the host's video list to another sub category. On click it sets the fragment's
 * category, resets it to page 0, empties its videos and refreshes its adapter, shows the progress
 * bar and requests page "0".
 */
package app.status.adapter;

import android.util.Log;
import android.view.View;

import host.HostActivity;
import model.SubCategory;
import feed.ui.VideoListFragment;

public final class SubCategoryClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    public final SubCategory category;

    public SubCategoryClickListener(SubCategoryAdapter subCategoryAdapter, SubCategory subCategory) {
        this.adapter = subCategoryAdapter;
        this.category = subCategory;
    }

    @Override
    public final void onClick(View view) {
        HostActivity activity = this.adapter.activity;
        // The cast throws ClassCastException if the host's current fragment is not a
        // VideoListFragment.
        VideoListFragment fragment = (VideoListFragment) activity.fragment;
        // restart the list from the first page of the chosen sub category
        fragment.category = this.category.id;
        fragment.pageNumber = 0;
        fragment.videos.clear();
        // The adapter is notified right after the list is cleared, so it drops the old rows before
        // the new page loads.
        fragment.adapter.notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.loadPage(String.valueOf(fragment.pageNumber), fragment.category);
        Log.d("categorryyyyyyy", "onCreateView: " + fragment.category);
    }
}
