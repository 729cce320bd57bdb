// Stand-in for ML Kit's defaults holder (obfuscated name): a the context, f the overrides
// (when set, consulted alone), h the defaults read from XML, guarded by itself.
package c.c.b.a.h.h;

import android.content.Context;

import java.util.HashMap;

public class h7 {
    public final Context a;
    public gd<String, String> f;
    public final HashMap<String, String> h = new HashMap<>();

    public h7(Context context) {
        this.a = context;
    }
}
