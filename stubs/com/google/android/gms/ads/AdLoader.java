// Stand-in for Google Mobile Ads' AdLoader. No ad server is contacted: a load delivers one test
// native ad to the loader's native ad listener and reports it loaded.
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.a.h.a.w4;
import c.c.b.a.h.a.zl2;

public class AdLoader {
    public final Context context;
    public final zl2 loader;

    public AdLoader(Context context, zl2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        // Calls back at once; the library loads asynchronously.
        loader.nativeAdListener.a.onUnifiedNativeAdLoaded(new w4(context));
        loader.adListener.a.onAdLoaded();
    }
}
