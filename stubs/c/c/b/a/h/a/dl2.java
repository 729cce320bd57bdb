// Stand-in for Google Mobile Ads' internal ads manager (obfuscated name).
package c.c.b.a.h.a;

public class dl2 {
}
