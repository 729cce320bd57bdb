// Stand-in for Google Mobile Ads' wrapper of an AdListener (obfuscated name).
package c.c.b.a.h.a;

import com.google.android.gms.ads.AdListener;

public class kk2 {
    public final AdListener a;

    public kk2(AdListener listener) {
        this.a = listener;
    }
}
