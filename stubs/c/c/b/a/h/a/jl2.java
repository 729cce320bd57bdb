// Stand-in for Google Mobile Ads' AdLoader builder start (obfuscated name): b() gives the builder.
package c.c.b.a.h.a;

import android.content.Context;

public class jl2 {
    public final String adUnitId;

    public jl2(dl2 manager, Context context, String adUnitId, fb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public zl2 b(Context context, boolean unused) {
        return new zl2();
    }
}
