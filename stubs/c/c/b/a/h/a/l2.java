// Stand-in for Google Mobile Ads' wrapper of native ad options (obfuscated name).
package c.c.b.a.h.a;

import c.c.b.a.a.v.c_2;

public class l2 {
    public final c_2 a;

    public l2(c_2 options) {
        this.a = options;
    }
}
