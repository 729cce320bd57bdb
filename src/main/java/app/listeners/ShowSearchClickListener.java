/*
 * Switches the detail screen from showing a result to searching: it hides the result views, shows
 * the search layout, focuses the input and asks for the soft keyboard.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;

public class ShowSearchClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public ShowSearchClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultTitle.setVisibility(View.GONE);
        activity.favoriteButton.setVisibility(View.GONE);
        activity.resultCard.setVisibility(View.GONE);
        activity.resultExtra.setVisibility(View.GONE);
        activity.searchLayout.setVisibility(View.VISIBLE);

        activity.searchInput.requestFocus();

        final View view = activity.searchInput;
        final Context context = activity;

        // The keyboard is requested only if the input accepts focus, and SHOW_IMPLICIT lets the
        // system decide whether to actually show it.
        if (view.requestFocus()) {
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
