/*
 * Submits the search screen's query through SearchActivity.submitSearch when the keyboard's search
 * action fires.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bktranslate.englishtoportugesedictionary.activities.SearchActivity;

public class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchSubmitListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks the action as consumed; any other action id returns false and falls
        // through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchActivity.submitSearch(activity);

            return true;
        }

        return false;
    }
}
