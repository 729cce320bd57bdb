/*
 * Fragment that lists the words related to one dictionary entry and lets the user search for a
 * word or hear it. onCreateView loads the list and then shows it. loadSynonyms picks a source by
 * searchMode: in mode 1 it reads linked ids from relationList and loads each porWordList row, and
 * in mode 2 it calls database.findSynonyms. showSynonyms attaches an adapter with tap callbacks,
 * or shows the prompt when the list is null. A word tap flips DetailActivity's mode before
 * searching, and a speaker tap picks the player by connectivity.
 */
package app.ui.synonym;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.db.DictionaryDatabase;
import app.listeners.WordActionCallbackListener;
import app.media.speech.PhoneticPlayer;
import app.media.speech.TtsPlayer;
import app.model.detail.DetailEntry;
import app.ui.adapters.SynonymAdapter;
import app.ui.callback.ItemClickListener;
import app.ui.callback.WordActionCallback;
import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;

import java.util.ArrayList;

public class SynonymFragment extends Fragment {

    public LinearLayout promptLayout;
    public ListView synonymList;

    public DictionaryDatabase database;
    public DetailEntry wordItem;
    /**
     * Only the values 1 and 2 select a data source; any other value leaves the list empty.
     */
    public int searchMode;

    public TtsPlayer ttsPlayer;
    public PhoneticPlayer phoneticPlayer;

    public ArrayList<DetailEntry> synonyms;
    public SynonymAdapter adapter;

    /**
     * Assigned from outside the fragment; word taps are ignored while it is null, and it must be a
     * WordActionCallbackListener because of the cast in the tap handler.
     */
    public WordActionCallback wordClickListener;

    public SynonymFragment(DictionaryDatabase db, DetailEntry wordItem, int mode, TtsPlayer ttsPlayer,
                           PhoneticPlayer phoneticPlayer) {
        this.database = db;
        this.wordItem = wordItem;
        this.searchMode = mode;
        this.ttsPlayer = ttsPlayer;
        this.phoneticPlayer = phoneticPlayer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_synonym, container, false);
        promptLayout = view.findViewById(R.id.linearLayoutSynonymPrompt);
        synonymList = view.findViewById(R.id.listViewSynonym);
        // Starts from an empty, non-null list, so a mode other than 1 or 2 ends with an empty
        // adapter rather than the prompt.
        synonyms = new ArrayList<>();
        loadSynonyms();
        showSynonyms();
        return view;
    }

    public final void loadSynonyms() {
        if (synonyms != null) {
            synonyms.clear();
        }
        // The queries are built by concatenating integer ids into the where clause.
        if (searchMode == 1) {
            // Look up the ids of the related Portuguese words, then load each of them
            Cursor cursor = database.db.query("relationList", new String[]{"porWordList_id"},
                    "wordList_id ='" + wordItem.id + "'", null, null, null, null);
            ArrayList<DetailEntry> list = new ArrayList<>();
            // When the relation query returns no rows, list becomes null, and showSynonyms then
            // shows the prompt.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Each related id triggers its own query on porWordList, so three relation
                    // rows mean three more queries.
                    int porWordId = Integer.parseInt(cursor.getString(0));
                    DetailEntry entry = new DetailEntry();
                    Cursor wordCursor = database.db.query("porWordList",
                            new String[]{"_id", "displayWord", "posTypes", "explanations"},
                            "_id = '" + porWordId + "'", null, null, null, null);
                    // Ids with no matching porWordList row are skipped, so the list can be shorter
                    // than the number of relation rows.
                    if (wordCursor != null && wordCursor.moveToFirst()) {
                        entry.id = Integer.parseInt(wordCursor.getString(0));
                        entry.word = wordCursor.getString(1);
                        wordCursor.getString(2);
                        // The pronunciation field is filled from the explanations column.
                        entry.pronunciation = wordCursor.getString(3);
                        list.add(entry);
                    }
                    if (wordCursor != null) wordCursor.close();
                } while (cursor.moveToNext());
                cursor.close();
            } else {
                cursor.close();
                list = null;
            }
            synonyms = list;
        } else if (searchMode == 2) {
            // The result is used as returned; a null result also leads to the prompt.
            synonyms = database.findSynonyms(wordItem.id);
        }
    }

    /**
     * The prompt is chosen only when the list is null; an empty list still gets an adapter.
     */
    public final void showSynonyms() {
        boolean hasList = false;
        if (synonyms != null) {
            hasList = true;
        }

        if (hasList) {
            //Add the adapter to the list view
            adapter = new SynonymAdapter(getActivity(), synonyms);
            // Any exception while setting the adapter or assigning its listeners is swallowed, and
            // the taps are then left without handlers.
            try {
                synonymList.setAdapter(adapter);

                adapter.itemListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (wordClickListener != null) {
                            // The position indexes synonyms, the same list the adapter was given.
                            String wordToSearch = (synonyms.get(position)).word;
                            // Swap the search direction before searching the synonym
                            WordActionCallbackListener callback = (WordActionCallbackListener) wordClickListener;
                            DetailActivity activity = callback.activity;
                            int mode = activity.mode;
                            // For example, mode 2 becomes mode 1 with previousMode 2. Any other
                            // mode is left unchanged, but the search still runs.
                            if (mode == 2) {
                                activity.mode = 1;
                                activity.previousMode = 2;
                            } else if (mode == 1) {
                                activity.mode = 2;
                                activity.previousMode = 1;
                            }
                            callback.activity.searchWord(wordToSearch);
                        }
                    }
                };

                adapter.speakerListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String wordToSpeak = (synonyms.get(position)).word;

                        // Mode 1 lists Portuguese words and mode 2 English ones, so each is spoken
                        // in its own language. The AppShared.isOnline(getContext()) result picks
                        // the player.
                        if (searchMode == 1) {
                            if (!AppShared.isOnline(getContext())) {
                                ttsPlayer.speakPortuguese(wordToSpeak);
                            } else {
                                phoneticPlayer.play(wordToSpeak, "pt");
                            }
                        } else if (searchMode == 2) {
                            if (!AppShared.isOnline(getContext())) {
                                ttsPlayer.speakEnglish(wordToSpeak, "us");
                            } else {
                                phoneticPlayer.play(wordToSpeak, "en");
                            }
                        }
                    }
                };
            } catch (Exception e) {
                // ignored
            }
        } else {
            try {
                // Only this branch changes visibility; when there is a list, both views keep the
                // visibility set by the layout.
                promptLayout.setVisibility(View.VISIBLE);
                synonymList.setVisibility(View.GONE);
            } catch (NullPointerException e) {
                // ignored
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only defers to the superclass; all setup happens in onCreateView.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

}
