/*
 * Runs when the user confirms a clear-history dialog. It deletes every row of the history table,
 * empties the activity's adapter list, refreshes the list and the activity view, and then closes
 * the dialog.
 */
package app.bookmarks.listeners;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.bktranslate.englishtoportugesedictionary.activities.bookmarks.HistoryActivity;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final AlertDialog dialog;

    public ClearHistoryClickListener(HistoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View View) {
        SQLiteDatabase db = activity.databaseHelper.db;
        // A null where clause and null arguments make the delete apply to all rows.
        db.delete("history", null, null);
        activity.historyAdapter.words.clear();
        activity.historyAdapter.notifyDataSetChanged();
        activity.updateView();
        dialog.dismiss();
    }
}
