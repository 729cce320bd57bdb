// Stand-in for Google Mobile Ads' wrapper of an AdListener (obfuscated name).
package c.c.b.a.h.a;

import c.c.b.a.a.c_2;

public class kk2 {
    public final c_2 a;

    public kk2(c_2 listener) {
        this.a = listener;
    }
}
