/*
 * Drives the word screen. onCreate opens the dictionary, creates both speech players, wires the
 * listeners and shows the word named by the intent extras. Every word is displayed through
 * showWord, which records history, sets mode, sourceLang and targetLang from the word type,
 * rebuilds the four tab fragments and closes the search bar. Listeners call loadTranslation while
 * the user types, then translate or searchWord to commit. The database, the speech engine and the
 * media player belong to this screen and are freed in onDestroy.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.db.DictionaryDatabase;
import app.listeners.BackClickListener;
import app.listeners.ClearOrHideClickListener;
import app.listeners.FavoriteClickListener;
import app.listeners.LanguageSwapClickListener;
import app.listeners.OpenOnlineSearchListener;
import app.listeners.SearchEditorActionListener;
import app.listeners.SearchTextWatcher;
import app.listeners.ShowSearchClickListener;
import app.listeners.SpeechInputClickListener;
import app.listeners.WordActionCallbackListener;
import app.media.speech.PhoneticPlayer;
import app.media.speech.TtsPlayer;
import app.model.detail.DetailEntry;
import app.model.word.WordEntry;
import app.ui.synonym.ExampleFragment;
import app.ui.synonym.ExplanationFragment;
import app.ui.synonym.SynonymFragment;
import app.ui.synonym.WordDefinitionFragment;
import app.ui.tabs.TabPagerAdapter;
import app.util.AppShared;
import app.viewpager.insets.PagerInsetsListener;

import com.bktranslate.englishtoportugesedictionary.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The word screen: one word (mode 1 English, 2 Portuguese) in four tabs, with a search bar that
 * looks words up in the direction languageDirection (1 from English, 2 from Portuguese).
 */
public class DetailActivity extends AppCompatActivity {
    /**
     * The opened dictionary database; every lookup, history row and favourite on this screen goes
     * through it.
     */
    public DictionaryDatabase favorites;
    public TtsPlayer ttsPlayer;
    public PhoneticPlayer phoneticPlayer;

    public DetailEntry currentEntry;
    /**
     * mode is the type of the shown word, set by showWord; searchWord copies previousMode back
     * into it when a lookup finds nothing.
     */
    public int mode, previousMode;
    /**
     * languageDirection only steers the suggestions and sourceLang only steers translate; showWord
     * resets sourceLang and targetLang but leaves languageDirection as the listeners last set it.
     */
    public int languageDirection = 1, sourceLang = 1, targetLang = 2;
    public ArrayList<String> suggestions = new ArrayList<>();

    public TextView resultTitle, resultSummary;
    public ImageView favoriteButton, flagImage;
    public View resultCard, resultExtra, searchLayout;
    public EditText searchInput;
    public ListView suggestionList;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        favorites = new DictionaryDatabase(this);
        // openDatabase opens the existing file in the database folder and does not copy it, so it
        // relies on MainActivity having copied the dictionary first.
        favorites.openDatabase();
        ttsPlayer = new TtsPlayer(this);
        phoneticPlayer = new PhoneticPlayer(this);

        resultTitle = findViewById(R.id.tvResultTitle);
        resultSummary = findViewById(R.id.tvResultSummary);
        favoriteButton = findViewById(R.id.ibFavorite);
        flagImage = findViewById(R.id.ivFlag);
        resultCard = findViewById(R.id.cvResult);
        resultExtra = findViewById(R.id.resultExtra);
        searchLayout = findViewById(R.id.searchLayout);
        searchInput = findViewById(R.id.etSearch);
        suggestionList = findViewById(R.id.lvSuggestions);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        ViewCompat.setOnApplyWindowInsetsListener(viewPager, new PagerInsetsListener(viewPager));

        findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.btnShowSearch).setOnClickListener(new ShowSearchClickListener(this));
        findViewById(R.id.btnOnlineSearch).setOnClickListener(new OpenOnlineSearchListener(this));
        findViewById(R.id.btnClear).setOnClickListener(new ClearOrHideClickListener(this));
        findViewById(R.id.btnMic).setOnClickListener(new SpeechInputClickListener(this));
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        flagImage.setOnClickListener(new LanguageSwapClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        int wordType = getIntent().getIntExtra(AppShared.EXTRA_WORD_TYPE, 1);
        // A missing id arrives as -1; when no entry matches, showWord is skipped and the screen
        // stays without a word or tabs.
        DetailEntry entry = favorites.getEntry(getIntent().getIntExtra(AppShared.EXTRA_WORD_ID, -1), wordType);
        if (entry != null) {
            showWord(entry, wordType);
        }
    }

    /** Fills the suggestion list with the words that start with text, in the search direction. */
    public static void loadTranslation(DetailActivity activity, String text) {
        // A new list is made on every call, so the adapter from the previous keystroke keeps its
        // own list. findWords returns at most 20 prefix matches in alphabetical order.
        activity.suggestions = new ArrayList<>();
        for (WordEntry word : activity.favorites.findWords(text, activity.languageDirection)) {
            activity.suggestions.add(word.word);
        }
        activity.suggestionList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                activity.suggestions));
    }

    /** Shows the word in the source language; an unknown word only closes the suggestions. */
    public void translate(String word) {
        AppShared.hideKeyboard(this);
        // The lookup trims the text, ignores case and uses sourceLang rather than
        // languageDirection; for example, after a Portuguese word is shown, sourceLang is 2.
        DetailEntry entry = favorites.getEntry(word, sourceLang);
        if (entry != null) {
            showWord(entry, sourceLang);
        } else {
            // Only the suggestions are hidden; the search bar stays open so the text can be
            // corrected.
            suggestionList.setVisibility(View.GONE);
        }
    }

    /** Shows the word in the language of mode; an unknown word leaves the mode as it was. */
    public void searchWord(String word) {
        DetailEntry entry = favorites.getEntry(word, mode);
        if (entry != null) {
            showWord(entry, mode);
        } else {
            // Nothing is displayed, so mode returns to previousMode.
            mode = previousMode;
        }
    }

    public void showWord(DetailEntry entry, int wordType) {
        currentEntry = entry;
        mode = wordType;
        sourceLang = wordType;
        // targetLang is the other language: type 1 gives 2 and any other type gives 1.
        targetLang = wordType == 1 ? 2 : 1;
        // addHistory deletes and reinserts the row, so every display, including a repeat of the
        // same word, moves it to the newest history position.
        favorites.addHistory(entry, wordType);
        resultTitle.setText(entry.word);
        resultSummary.setText(entry.pronunciation);
        // The filled heart shows when a favourite row with this id exists.
        favoriteButton.setImageResource(favorites.getFavorite(entry.id) != null
                ? R.drawable.ic_favorite_red_24dp : R.drawable.ic_favorite_border_24dp);

        // The tabs of an earlier word are removed, or the pager would find and reuse them.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction removal = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            removal.remove(fragment);
        }
        // commitNow applies the removal synchronously, before setAdapter asks the new adapter for
        // fragments.
        removal.commitNow();
        TabPagerAdapter adapter = new TabPagerAdapter(manager);
        adapter.addFragment(new WordDefinitionFragment(favorites, entry, wordType, ttsPlayer, phoneticPlayer),
                getString(R.string.tab_definition));
        SynonymFragment synonyms = new SynonymFragment(favorites, entry, wordType, ttsPlayer, phoneticPlayer);
        // Word taps on the synonym tab are sent to this activity through
        // WordActionCallbackListener.
        synonyms.wordClickListener = new WordActionCallbackListener(this);
        adapter.addFragment(synonyms, getString(R.string.tab_synonyms));
        adapter.addFragment(new ExampleFragment(favorites, entry.id, entry.word, wordType, ttsPlayer, phoneticPlayer),
                getString(R.string.tab_examples));
        adapter.addFragment(new ExplanationFragment(favorites, wordType, entry, ttsPlayer, phoneticPlayer),
                getString(R.string.tab_explanations));
        viewPager.setAdapter(adapter);
        // The tabs take the adapter's titles in the order they were added: definition, synonyms,
        // examples, explanations.
        tabLayout.setupWithViewPager(viewPager);
        // resetSearch runs last so the result views reappear after a search, whichever path led
        // here.
        resetSearch();
    }

    /** Closes the search bar and shows the word again. */
    public void resetSearch() {
        searchLayout.setVisibility(View.GONE);
        suggestionList.setVisibility(View.GONE);
        resultTitle.setVisibility(View.VISIBLE);
        favoriteButton.setVisibility(View.VISIBLE);
        resultCard.setVisibility(View.VISIBLE);
        resultExtra.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the speech input of SpeechInputClickListener.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> phrases = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (phrases != null && !phrases.isEmpty()) {
                // setText fires the SearchTextWatcher added in onCreate, just as typing would;
                // only the top recognition result is used.
                searchInput.setText(phrases.get(0));
            }
        }
    }

    @Override
    protected void onDestroy() {
        ttsPlayer.shutdown();
        phoneticPlayer.release();
        favorites.close();
        super.onDestroy();
    }
}
