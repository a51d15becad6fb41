/*
 * Closes the favourites activity when the attached view is clicked.
 */
package app.favourites;

import android.view.View;

import com.bradaren.gurunanakstatus.favourites.FavouritesActivity;

public final class FavouritesBackClickListener implements View.OnClickListener {
    public final FavouritesActivity activity;

    public FavouritesBackClickListener(FavouritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
