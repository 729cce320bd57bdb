// Stand-in for Google Mobile Ads' argument checks (obfuscated name): i(value, message) rejects null.
package c.c.b.a.a;

public class o {
    public static void i(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
