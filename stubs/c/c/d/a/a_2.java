// Stand-in for ML Kit's MlKitException (obfuscated name): a message with an error code
// (13 internal, 14 unavailable).
package c.c.d.a;

public class a_2 extends Exception {
    public final int code;

    public a_2(String message, int code) {
        super(message);
        this.code = code;
    }

    public a_2(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
