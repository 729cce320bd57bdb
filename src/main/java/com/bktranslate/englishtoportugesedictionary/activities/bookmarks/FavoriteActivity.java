/*
 * Fills the shared bookmarks screen with favourites: a FavoriteAdapter over the base class's open
 * database. One listener opens a tapped word and another removes it, and both are given this
 * activity.
 */
package com.bktranslate.englishtoportugesedictionary.activities.bookmarks;

import android.widget.BaseAdapter;

import app.bookmarks.listeners.FavoriteItemClickListener;
import app.bookmarks.listeners.FavoriteRemoveListener;
import app.ui.favorite.FavoriteAdapter;

import com.bktranslate.englishtoportugesedictionary.R;

/**
 * The saved favourites; a word can be opened or removed.
 */
public class FavoriteActivity extends BookmarksActivity {
    public FavoriteAdapter favoriteAdapter;

    @Override
    int title() {
        return R.string.favorites;
    }

    @Override
    BaseAdapter createAdapter() {
        // Kept in a field as well as returned, so code holding this activity can reach the
        // adapter.
        favoriteAdapter = new FavoriteAdapter(this, databaseHelper);
        favoriteAdapter.itemClickListener = new FavoriteItemClickListener(this);
        favoriteAdapter.deleteClickListener = new FavoriteRemoveListener(this);
        return favoriteAdapter;
    }
}
