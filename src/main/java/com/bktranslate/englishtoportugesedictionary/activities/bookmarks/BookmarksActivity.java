/*
 * Shared base for the saved-word screens: a subclass supplies the title and an adapter. The
 * database is opened before createAdapter is called, so the adapter can be built over
 * databaseHelper. onResume refreshes the adapter and switches between the list and the empty text,
 * so changes made on other screens show on return. onDestroy closes the database.
 */
package com.bktranslate.englishtoportugesedictionary.activities.bookmarks;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.db.DictionaryDatabase;

import com.bktranslate.englishtoportugesedictionary.R;

/**
 * A list of saved words over the database, with an empty state: history and favourites.
 */
public abstract class BookmarksActivity extends AppCompatActivity {
    public DictionaryDatabase databaseHelper;
    public ListView list;
    public TextView emptyView;

    /** The screen's title. */
    abstract int title();

    /** The list's adapter over databaseHelper. */
    abstract BaseAdapter createAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        ((TextView) findViewById(R.id.tvBookmarksTitle)).setText(title());
        databaseHelper = new DictionaryDatabase(this);
        databaseHelper.openDatabase();
        list = findViewById(R.id.lvBookmarks);
        emptyView = findViewById(R.id.tvEmpty);
        list.setAdapter(createAdapter());
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        updateView();
    }

    /** Shows the list, or the empty state when it has no rows. */
    public void updateView() {
        // A count of 0, e.g. no favourites saved, hides the list and shows tvEmpty instead.
        boolean empty = list.getAdapter().getCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        databaseHelper.close();
        super.onDestroy();
    }
}
