// Stand-in for Google Mobile Ads' internal client singleton (obfuscated name): j holds it, b its ads manager.
package c.c.b.a.h.a;

public class ol2 {
    public static final ol2 j = new ol2();
    public final dl2 b = new dl2();
}
