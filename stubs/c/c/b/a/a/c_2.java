// Stand-in for Google Mobile Ads' AdListener (obfuscated name): b() closed, d(error) failed, g() loaded.
package c.c.b.a.a;

public abstract class c_2 {
    public void b() {
    }

    public void d(m error) {
    }

    public void g() {
    }
}
