package app.ads;

import android.app.Activity;

import app.util.AppShared;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e_2;

/**
 * When the ad closes, finishes the activity and then starts a new request on
 * AppShared.interstitialAd.
 */
public final class AdCloseCallback extends c_2 {

    public final Activity activity;

    public AdCloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.finish();
        AppShared.interstitialAd.a(new e_2.a_2().a());
    }
}
