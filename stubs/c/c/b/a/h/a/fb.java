// Stand-in for Google Mobile Ads' mediation adapter creator (obfuscated name).
package c.c.b.a.h.a;

public class fb {
}
