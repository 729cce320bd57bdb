// Stand-in for Google Mobile Ads' wrapper of native ad options (obfuscated name).
package c.c.b.a.h.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class l2 {
    public final NativeAdOptions a;

    public l2(NativeAdOptions options) {
        this.a = options;
    }
}
