/*
 * Gives one button two roles on the detail screen, and the role is chosen by whether the search
 * field holds text.
 */
package app.listeners;

import android.view.View;

import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;

public class ClearOrHideClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public ClearOrHideClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Non-empty text is only cleared; a second click then finds the field empty, so it hides
        // the keyboard and calls resetSearch.
        if (!activity.searchInput.getText().toString().isEmpty()) {
            activity.searchInput.getText().clear();
        } else {
            AppShared.hideKeyboard(activity);

            activity.resetSearch();
        }
    }
}
