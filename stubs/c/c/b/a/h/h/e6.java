// Stand-in for ML Kit's event logger (obfuscated name). No event is sent anywhere: each is
// written to the log and kept in events.
package c.c.b.a.h.h;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class e6 {
    public final List<g0> events = new CopyOnWriteArrayList<>();

    public void a(g0 event, s2 eventName) {
        events.add(event);
        i1 translate = event.translateEvent;
        Log.i("MlKitEvents", eventName + " error=" + translate.error + " native=" + translate.nativeErrorCode);
    }
}
