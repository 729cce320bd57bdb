package app.ads;

import android.app.Activity;

import app.util.AppShared;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * When the ad closes, finishes the activity and then starts a new request on
 * AppShared.interstitialAd.
 */
public final class AdCloseCallback extends AdListener {

    public final Activity activity;

    public AdCloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
        AppShared.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
