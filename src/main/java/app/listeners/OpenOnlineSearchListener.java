/*
 * Opens OnlineSearchingActivity for the word shown on the detail screen and passes it as the
 * search_word extra; the current entry's word is read at click time, not when the listener is
 * built.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;
import com.bktranslate.englishtoportugesedictionary.activities.OnlineSearchingActivity;

public class OpenOnlineSearchListener implements View.OnClickListener {
    public final DetailActivity activity;

    public OpenOnlineSearchListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OnlineSearchingActivity.class);
        intent.putExtra("search_word", activity.currentEntry.word);
        activity.startActivity(intent);
    }
}
