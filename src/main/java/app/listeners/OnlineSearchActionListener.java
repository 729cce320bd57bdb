package app.listeners;

import android.view.View;

import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.activities.OnlineSearchingActivity;

public class OnlineSearchActionListener implements View.OnClickListener {
    public final OnlineSearchingActivity activity;

    public OnlineSearchActionListener(OnlineSearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click is handed to AppShared.leaveScreen; the clicked view is ignored.
        AppShared.leaveScreen(activity);
    }
}
