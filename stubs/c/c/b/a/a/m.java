// Stand-in for Google Mobile Ads' LoadAdError (obfuscated name): why an ad did not load.
package c.c.b.a.a;

public class m {
    public final int code;

    public m(int code) {
        this.code = code;
    }
}
