/*
 * Starts the app. It wires the four navigation buttons, loads the shared interstitial into
 * AppShared and runs DatabaseCopyTask so the dictionary is ready. database.db stays null until the
 * database is opened, so both the task's completion and onResume check it before listing
 * favourites. The list is rebuilt on every resume, so favourites changed on other screens show up
 * on return.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DictionaryDatabase;
import app.db.setup.DatabaseCopyTask;
import app.listeners.MainItemClickListener;
import app.model.word.WordEntry;
import app.ui.favoritefeature.FavoriteFeatureAdapter;
import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.activities.bookmarks.FavoriteActivity;
import com.bktranslate.englishtoportugesedictionary.activities.bookmarks.HistoryActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * The launcher: prepares the dictionary, lists the saved favourites and leads to every screen.
 */
public class MainActivity extends AppCompatActivity {
    public DictionaryDatabase database;
    public ArrayList<WordEntry> words = new ArrayList<>();
    public RecyclerView wordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        wordList = findViewById(R.id.rvFavoriteWords);
        wordList.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.btnOpenSearch).setOnClickListener(v -> open(SearchActivity.class));
        findViewById(R.id.btnOpenHistory).setOnClickListener(v -> open(HistoryActivity.class));
        findViewById(R.id.btnOpenFavorites).setOnClickListener(v -> open(FavoriteActivity.class));
        findViewById(R.id.btnOpenTranslation).setOnClickListener(v -> open(TextTranslationActivity.class));

        // The interstitial is stored statically so AppShared.leaveScreen can show it from any
        // screen; its context is this activity.
        AppShared.interstitialAd = new InterstitialAd(this);
        AppShared.interstitialAd.loadAd(new AdRequest.Builder().build());

        // The task copies the dictionary only when it is missing, then opens it.
        database = new DictionaryDatabase(this);
        new DatabaseCopyTask(this, database) {
            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // A null db means the database was not opened, so the list is left empty.
                if (database.db != null) {
                    loadWords();
                }
            }
        }.execute();
    }

    void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start this usually runs before the task finishes and is skipped by the check;
        // later resumes reload favourites that were changed elsewhere.
        if (database.db != null) {
            loadWords();
        }
    }

    /** Shows the saved favourites. */
    public void loadWords() {
        // getFavorites returns every saved row ordered by rowid, so a new adapter is built around
        // a fresh list each time.
        words = database.getFavorites();
        FavoriteFeatureAdapter adapter = new FavoriteFeatureAdapter(words);
        adapter.listener = new MainItemClickListener(this);
        wordList.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // close shuts the opened database, if there is one, and then the helper.
        database.close();
        super.onDestroy();
    }
}
