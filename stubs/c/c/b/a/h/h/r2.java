// Stand-in for ML Kit's translator load error types (obfuscated name).
package c.c.b.a.h.h;

public enum r2 {
    NO_ERROR, UNKNOWN_ERROR
}
