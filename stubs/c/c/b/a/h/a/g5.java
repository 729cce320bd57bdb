// Stand-in for Google Mobile Ads' wrapper of a native ad listener (obfuscated name).
package c.c.b.a.h.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class g5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public g5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
