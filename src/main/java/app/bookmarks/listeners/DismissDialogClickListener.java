/*
 * Closes the given dialog when its button is clicked and leaves history untouched; the click
 * handler never reads the stored activity.
 */
package app.bookmarks.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.bktranslate.englishtoportugesedictionary.activities.bookmarks.HistoryActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final HistoryActivity activity;
    public final AlertDialog dialog;

    public DismissDialogClickListener(HistoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View View) {
        dialog.dismiss();
    }
}
