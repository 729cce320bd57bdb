// Stand-in for Google Mobile Ads' AdLoader (obfuscated name). No ad server is contacted: a load
// delivers one test native ad to the loader's native ad listener and reports it loaded.
package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.h.a.w4;
import c.c.b.a.h.a.zl2;

public class d_2 {
    public final Context context;
    public final zl2 loader;

    public d_2(Context context, zl2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.nativeAdListener.a.a(new w4(context));
        loader.adListener.a.g();
    }
}
