package com.bktranslate.englishtoportugesedictionary.activities.bookmarks;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.bookmarks.listeners.FavoriteItemClickListener;
import app.bookmarks.listeners.FavoriteRemoveListener;
import app.db.DictionaryDatabase;
import app.ui.favorite.FavoriteAdapter;

import com.bktranslate.englishtoportugesedictionary.R;

/**
 * The saved favourites; a word can be opened or removed.
 */
public class FavoriteActivity extends AppCompatActivity {
    public DictionaryDatabase databaseHelper;
    public FavoriteAdapter favoriteAdapter;
    public ListView list;
    public TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        ((TextView) findViewById(R.id.tvBookmarksTitle)).setText(R.string.favorites);
        databaseHelper = new DictionaryDatabase(this);
        databaseHelper.openDatabase();
        list = findViewById(R.id.lvBookmarks);
        emptyView = findViewById(R.id.tvEmpty);
        favoriteAdapter = new FavoriteAdapter(this, databaseHelper);
        favoriteAdapter.itemClickListener = new FavoriteItemClickListener(this);
        favoriteAdapter.deleteClickListener = new FavoriteRemoveListener(this);
        list.setAdapter(favoriteAdapter);
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        favoriteAdapter.notifyDataSetChanged();
        updateView();
    }

    /** Shows the list, or the empty state when there is no favourite. */
    public void updateView() {
        boolean empty = favoriteAdapter.getCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        databaseHelper.close();
        super.onDestroy();
    }
}
