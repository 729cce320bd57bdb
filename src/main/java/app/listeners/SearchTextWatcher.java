/*
 * Drives live suggestions on the detail screen. Each text change either hides the suggestion list
 * or shows it and loads translations for the text, and a tap on a suggestion translates that word.
 * Only onTextChanged does any work; the other two callbacks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;

public class SearchTextWatcher implements TextWatcher {
    public final DetailActivity activity;

    public SearchTextWatcher(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();

        // Empty text, for example right after the field is cleared, hides the list without doing a
        // lookup.
        if (text.isEmpty()) {
            activity.suggestionList.setVisibility(View.GONE);
        } else {
            activity.suggestionList.setVisibility(View.VISIBLE);

            DetailActivity.loadTranslation(this.activity, text);

            // A new click listener replaces the old one on every non-empty change, and it reads
            // the direction and the suggestions at tap time.
            activity.suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This uses the same mapping as the keyboard search: direction 1 gives source
                    // 1 and target 2, direction 2 the reverse.
                    if (activity.languageDirection == 1) {
                        activity.sourceLang = 1;
                        activity.targetLang = 2;
                    } else if (activity.languageDirection == 2) {
                        activity.sourceLang = 2;
                        activity.targetLang = 1;
                    }

                    String word = activity.suggestions.get(position);

                    activity.translate(word);
                }
            });
        }
    }
}
