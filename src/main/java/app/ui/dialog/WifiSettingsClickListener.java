/*
 * Click handler that closes the dialog and opens the system Wi-Fi settings screen.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public final class WifiSettingsClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Activity activity;

    public WifiSettingsClickListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Request code 3 marks the result when the user returns to the activity from the settings
        // screen.
        activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 3);
    }
}
