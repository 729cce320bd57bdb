/*
 * Flips the detail screen between its two translation directions, updates the flag image, and runs
 * the lookup again for whatever is typed.
 */
package app.listeners;

import android.view.View;

import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;

public class LanguageSwapClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public LanguageSwapClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the values 1 and 2 are toggled; any other direction is left as it is and keeps its
        // current flag.
        if (activity.languageDirection == 1) {
            activity.languageDirection = 2;

            activity.flagImage.setImageResource(AppShared.portugalFlag);
        } else if (activity.languageDirection == 2) {
            activity.languageDirection = 1;

            activity.flagImage.setImageResource(R.drawable.img_england_flag);
        }

        String text = activity.searchInput.getText().toString();

        // When the field is empty, loadTranslation is skipped and only the flag changes.
        if (!text.isEmpty()) {
            DetailActivity.loadTranslation(activity, text);
        }
    }
}
