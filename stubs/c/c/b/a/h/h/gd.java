// Stand-in for ML Kit's internal map (obfuscated name).
package c.c.b.a.h.h;

import java.util.HashMap;

public class gd<K, V> extends HashMap<K, V> {
}
