// Stand-in for ML Kit's model info (obfuscated name): a the model file's name, b where the
// server holds it, c its hash.
package c.c.d.a.d;

public class i {
    public final String a, b, c;

    public i(String name, String location, String hash) {
        this.a = name;
        this.b = location;
        this.c = hash;
    }
}
