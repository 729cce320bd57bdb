// Stand-in for ML Kit's MlKitException: a message with an error code.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public static final int INTERNAL = 13;
    public static final int UNAVAILABLE = 14;

    public final int code;

    public MlKitException(String message, int code) {
        super(message);
        this.code = code;
    }

    public MlKitException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
