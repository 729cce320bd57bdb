/*
 * Opens the history word at a clicked list position. It reloads the activity's history adapter,
 * takes the entry at that position and passes the entry's id and word type to AppShared.openWord.
 */
package app.bookmarks.listeners;

import app.model.word.WordEntry;
import app.ui.callback.ItemClickListener;
import app.ui.history.HistoryAdapter;
import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.activities.bookmarks.HistoryActivity;

public class HistoryItemClickListener implements ItemClickListener {

    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        HistoryAdapter adapter = activity.historyAdapter;
        // Reloading happens before indexing, so the position must be valid for the freshly loaded
        // list.
        adapter.loadHistory();
        WordEntry historyItem = adapter.words.get(position);
        AppShared.openWord(historyItem.id, historyItem.wordType, activity);
    }
}
