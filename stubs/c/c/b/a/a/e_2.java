// Stand-in for Google Mobile Ads' AdRequest (obfuscated name) and its builder a_2.
package c.c.b.a.a;

public class e_2 {
    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
