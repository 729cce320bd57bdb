// Stand-in for ML Kit's shared preferences holder (obfuscated name): i() the preferences.
package c.c.d.a.d;

import android.content.Context;
import android.content.SharedPreferences;

public class l {
    public final Context context;

    public l(Context context) {
        this.context = context;
    }

    public SharedPreferences i() {
        return context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE);
    }
}
