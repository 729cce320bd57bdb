/*
 * Toggles the current entry in the activity's favorites store, keyed by the entry id, and shows
 * the new state through the heart icon and a short toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;

public class FavoriteClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public FavoriteClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = activity.currentEntry.id;
        String word = activity.currentEntry.word;
        // The entry's pronunciation is what addFavorite receives in its pos slot.
        String pos = activity.currentEntry.pronunciation;

        // A non-null getFavorite result means the id is already saved, so the click removes it;
        // otherwise it is added along with the active source language.
        if (activity.favorites.getFavorite(id) != null) {
            activity.favorites.removeFavorite(id);

            activity.favoriteButton.setImageResource(R.drawable.ic_favorite_border_24dp);

            // The toast text is the word followed directly by the string resource, with no
            // separator added here.
            Toast.makeText(activity, AppUtils.newStringBuilder(word).append(activity.getString(R.string.is_removed_from_favorite)).toString(), Toast.LENGTH_SHORT).show();
        } else {
            activity.favorites.addFavorite(id, word, pos, activity.sourceLang);

            activity.favoriteButton.setImageResource(R.drawable.ic_favorite_red_24dp);

            Toast.makeText(activity, AppUtils.newStringBuilder(word).append(activity.getString(R.string.is_added_to_favorite)).toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
