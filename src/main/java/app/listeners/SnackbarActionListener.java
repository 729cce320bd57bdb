/*
 * Binds one snackbar to the text translation screen so that its action button clears both; the
 * snackbar and the activity are fixed at construction and reused for every click.
 */
package app.listeners;

import android.view.View;

import com.bktranslate.englishtoportugesedictionary.activities.TextTranslationActivity;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarActionListener implements View.OnClickListener {
    public final TextTranslationActivity activity;
    public final Snackbar snackbar;

    public SnackbarActionListener(TextTranslationActivity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the snackbar first, then resets the translation.
        snackbar.dismiss();
        activity.resetTranslation();
    }
}
