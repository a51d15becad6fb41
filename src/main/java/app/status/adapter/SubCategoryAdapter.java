/*
 * Shows sub categories as plain text rows, and a tap on a row hands its category to
 * SubCategoryClickListener, which reloads the host's video list. The adapter keeps a HostActivity
 * reference so the listener can reach the host's current fragment. Row count and binding both read
 * the categories list by reference.
 */
package app.status.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradaren.gurunanakstatus.R;

import java.util.List;

import host.HostActivity;
import model.SubCategory;

public class SubCategoryAdapter extends RecyclerView.Adapter {
    public List<SubCategory> categories;
    /**
     * SubCategoryClickListener reads this field to find the fragment whose list it reloads.
     */
    public HostActivity activity;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_sub, parent, false);
        return new SubCategoryViewHolder(view);
    }

    public SubCategoryAdapter(List<SubCategory> categories, HostActivity activity) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
        SubCategory category = categories.get(position);
        // Only the name is shown, and the id is passed on through the listener.
        subCategoryViewHolder.subCategoryName.setText(category.name);
        //Load Sub Category
        subCategoryViewHolder.itemView.setOnClickListener(new SubCategoryClickListener(this, category));
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView subCategoryName;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            subCategoryName = itemView.findViewById(R.id.sub_category);
        }
    }
}
