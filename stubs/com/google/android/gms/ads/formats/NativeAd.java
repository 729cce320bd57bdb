// Stand-in for Google Mobile Ads' NativeAd: Image holds an ad image's drawable in b_4.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public static class Image {
        public final Drawable b_4;

        public Image(Drawable drawable) {
            this.b_4 = drawable;
        }
    }
}
