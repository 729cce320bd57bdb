/*
 * Prefix search over the dictionary in both languages. onCreate opens the database, which stays
 * open until onDestroy closes it. The field's editor action goes to SearchSubmitListener and row
 * taps go to SearchResultClickListener, both given this activity. submitSearch rebuilds the rows
 * from the query, and showResult opens a word by its id and type.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.db.DictionaryDatabase;
import app.listeners.SearchResultClickListener;
import app.listeners.SearchSubmitListener;
import app.model.word.WordEntry;
import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.R;

import java.util.ArrayList;

/**
 * Searches English and Portuguese words that start with the query and opens a chosen one.
 */
public class SearchActivity extends AppCompatActivity {
    public DictionaryDatabase database;
    public EditText searchField;
    public ListView resultList;
    public TextView noResults;
    /**
     * Holds the entries behind the rows in row order, so a row position indexes straight into it;
     * submitSearch replaces it with a new list on every search.
     */
    public ArrayList<WordEntry> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        database = new DictionaryDatabase(this);
        database.openDatabase();
        searchField = findViewById(R.id.etSearchField);
        resultList = findViewById(R.id.lvResults);
        noResults = findViewById(R.id.tvNoResults);
        searchField.setOnEditorActionListener(new SearchSubmitListener(this));
        resultList.setOnItemClickListener(new SearchResultClickListener(this));
    }

    /** Lists the words of both languages that start with the query; an empty query lists none. */
    public static void submitSearch(SearchActivity activity) {
        String query = activity.searchField.getText().toString().trim();
        activity.results = new ArrayList<>();
        if (!query.isEmpty()) {
            // The matches for 1 come before those for 2 and stay grouped; an entry found under
            // both is listed twice.
            activity.results.addAll(activity.database.findWords(query, 1));
            activity.results.addAll(activity.database.findWords(query, 2));
        }
        ArrayList<String> rows = new ArrayList<>();
        for (WordEntry result : activity.results) {
            // Row text is word, an em dash, then translation, e.g. "house — casa".
            rows.add(result.word + " — " + result.translation);
        }
        activity.resultList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        // A blank query or no matches leaves zero rows, so the no-results text shows and the list
        // is empty.
        activity.noResults.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Hides the keyboard and opens the word. */
    public void showResult(WordEntry result, EditText searchField) {
        AppShared.hideKeyboard(this);
        AppShared.openWord(result.id, result.wordType, this);
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }
}
