// Stand-in for ML Kit's string helper (obfuscated name): a() tells null or empty.
package c.c.b.a.h.h;

public class d4 {
    public static boolean a(String value) {
        return value == null || value.isEmpty();
    }
}
