/*
 * Runs a translation when the keyboard's search action fires on the detail screen's input, after
 * setting the source and target languages from the current direction.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DetailActivity activity;

    public SearchEditorActionListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        // Any other action leaves handled false, so the system deals with it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Direction 1 maps to source 1 and target 2, and direction 2 to the reverse; any other
            // value keeps the previous languages.
            if (activity.languageDirection == 1) {
                activity.sourceLang = 1;
                activity.targetLang = 2;
            } else if (activity.languageDirection == 2) {
                activity.sourceLang = 2;
                activity.targetLang = 1;
            }

            String word = activity.searchInput.getText().toString();

            activity.translate(word);

            handled = true;
        }

        return handled;
    }
}
