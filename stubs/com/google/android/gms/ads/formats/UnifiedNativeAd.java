// Stand-in for Google Mobile Ads' UnifiedNativeAd: its text, rating, icon and media assets;
// OnUnifiedNativeAdLoadedListener is told of each delivered ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract NativeAd.Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract Double getStarRating();
}
