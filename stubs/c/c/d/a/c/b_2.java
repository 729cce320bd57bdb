// Stand-in for ML Kit's remote translate model (obfuscated name): a() its name for people,
// b() its unique name, reversed() that of the other direction, the source and target languages.
package c.c.d.a.c;

public class b_2 {
    public final String source, target;

    public b_2(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public String a() {
        return source + "-" + target;
    }

    public String b() {
        return source + "_" + target;
    }

    /** The unique name of the model of the other direction. */
    public String reversed() {
        return target + "_" + source;
    }
}
