/*
 * Opens the favorite word at a clicked list position. It reloads the activity's favorite adapter,
 * takes the entry at that position and passes the entry's id and word type to AppShared.openWord.
 */
package app.bookmarks.listeners;

import app.model.word.WordEntry;
import app.ui.callback.ItemClickListener;
import app.ui.favorite.FavoriteAdapter;
import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.activities.bookmarks.FavoriteActivity;

public class FavoriteItemClickListener implements ItemClickListener {

    public final FavoriteActivity activity;

    public FavoriteItemClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        FavoriteAdapter adapter = activity.favoriteAdapter;
        // Reloading happens before indexing, so the position must be valid for the freshly loaded
        // list.
        adapter.loadFavorites();
        WordEntry favItem = adapter.words.get(position);
        AppShared.openWord(favItem.id, favItem.wordType, activity);
    }
}
