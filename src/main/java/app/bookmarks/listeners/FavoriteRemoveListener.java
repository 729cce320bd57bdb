/*
 * Removes a favorite at a clicked position. After reloading the adapter, it deletes the entry by
 * id through the database helper, drops the entry from the adapter list, refreshes the list and
 * the activity view, and shows a toast naming the removed word.
 */
package app.bookmarks.listeners;

import android.widget.Toast;

import app.ui.callback.ItemClickListener;
import app.ui.favorite.FavoriteAdapter;
import app.model.word.WordEntry;
import app.util.AppUtils;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.activities.bookmarks.FavoriteActivity;

public class FavoriteRemoveListener implements ItemClickListener {

    public final FavoriteActivity activity;

    public FavoriteRemoveListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        FavoriteAdapter adapter = activity.favoriteAdapter;
        adapter.loadFavorites();
        WordEntry favItem = adapter.words.get(position);
        activity.databaseHelper.removeFavorite(favItem.id);
        // The list is edited in place rather than reloaded, so the row disappears without another
        // database read.
        activity.favoriteAdapter.words.remove(position);
        activity.favoriteAdapter.notifyDataSetChanged();
        activity.updateView();
        // The toast text is the word followed directly by the string resource, with no separator
        // added here.
        Toast.makeText(activity, AppUtils.newStringBuilder(favItem.word).append(activity.getString(R.string.is_removed_from_favorite)).toString(), Toast.LENGTH_SHORT).show();
    }
}
