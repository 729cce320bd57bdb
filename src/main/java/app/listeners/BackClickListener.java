/*
 * Makes a clicked view act like the back key: every click is forwarded to the held
 * DetailActivity's onBackPressed, and the clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;

public class BackClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public BackClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
