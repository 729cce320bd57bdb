// Stand-in for Google Mobile Ads' LoadAdError: why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError {
    public final int code;

    public LoadAdError(int code) {
        this.code = code;
    }
}
