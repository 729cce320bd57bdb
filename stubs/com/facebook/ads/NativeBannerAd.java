// Stand-in for Facebook Audience Network's NativeBannerAd. No ad server is contacted: a load
// delivers one test ad while the device reports a network connection, and an error when it does not.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    public final Context context;
    public final String placementId;
    public NativeAdListener listener;
    public View registeredView;
    public List<View> clickableViews;

    public NativeBannerAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            // Calls back at once; Audience Network loads asynchronously.
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError(1000, "Network Error"));
        }
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Test Ad";
    }

    public String getAdSocialContext() {
        return "Facebook test banner";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Only records the views and ignores the icon; the library fills the icon and tracks clicks.
     */
    public void registerViewForInteraction(View view, MediaView icon, List<View> clickableViews) {
        this.registeredView = view;
        this.clickableViews = clickableViews;
    }

    public void unregisterView() {
        registeredView = null;
        clickableViews = null;
    }
}
