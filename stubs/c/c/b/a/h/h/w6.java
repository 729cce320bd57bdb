// Stand-in for an ML Kit internal model (obfuscated name): a() initializes it.
package c.c.b.a.h.h;

public class w6 {
    public boolean initialized;

    public void a() {
        initialized = true;
    }
}
