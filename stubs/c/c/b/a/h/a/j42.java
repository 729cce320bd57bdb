// Stand-in for a Google Mobile Ads internal value type (obfuscated name) that AppUtils stores in maps.
package c.c.b.a.h.a;

public class j42 {
}
