/*
 * Opens the word behind a tapped list row: the position indexes activity.words, and that entry's
 * id and wordType are passed to AppShared.openWord.
 */
package app.listeners;

import app.model.word.WordEntry;
import app.ui.callback.ItemClickListener;
import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.activities.MainActivity;

public class MainItemClickListener implements ItemClickListener {
    public final MainActivity activity;

    public MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The position must be a valid index into words.
        WordEntry entry = activity.words.get(position);

        AppShared.openWord(entry.id, entry.wordType, activity);
    }
}
