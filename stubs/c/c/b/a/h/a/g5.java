// Stand-in for Google Mobile Ads' wrapper of a native ad listener (obfuscated name).
package c.c.b.a.h.a;

import c.c.b.a.a.v.j;

public class g5 {
    public final j.a_2 a;

    public g5(j.a_2 listener) {
        this.a = listener;
    }
}
