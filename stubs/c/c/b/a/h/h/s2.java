// Stand-in for ML Kit's event names (obfuscated name).
package c.c.b.a.h.h;

public enum s2 {
    ON_DEVICE_TRANSLATOR_LOAD, ON_DEVICE_TRANSLATOR_DOWNLOAD
}
