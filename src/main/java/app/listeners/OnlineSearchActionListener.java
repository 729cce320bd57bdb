package app.listeners;

import android.view.View;

import com.bktranslate.englishtoportugesedictionary.activities.OnlineSearchingActivity;

public class OnlineSearchActionListener implements View.OnClickListener {
    public final OnlineSearchingActivity activity;

    public OnlineSearchActionListener(OnlineSearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click is handed to b.t.u.f0; the clicked view is ignored.
        b.t.u.f0(activity);
    }
}
