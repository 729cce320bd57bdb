// Stand-in for a Google Mobile Ads internal key type (obfuscated name) that AppUtils uses in maps.
package c.c.b.a.h.a;

public class tj1 {
}
