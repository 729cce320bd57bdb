package app.listeners;

import android.view.View;

import com.bktranslate.englishtoportugesedictionary.activities.TextTranslationActivity;

import app.util.AppShared;

/**
 * Sends every click to AppShared.leaveScreen with the owning activity; the clicked view itself is
 * not used.
 */
public class ActivityClickListener implements View.OnClickListener {

    public final TextTranslationActivity activity;

    public ActivityClickListener(TextTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppShared.leaveScreen(activity);
    }
}
