// Stand-in for ML Kit's decoding error (obfuscated name).
package c.c.b.a.h.h;

public class m extends Exception {
    public m(Throwable cause) {
        super(cause);
    }
}
