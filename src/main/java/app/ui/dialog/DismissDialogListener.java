/*
 * Click handler that dismisses the dialog and then calls the activity's onBackPressed, so the
 * dialog is closed before the activity handles the back action.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Activity activity;

    public DismissDialogListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.onBackPressed();
    }
}
