// Stand-in for ML Kit's internal options type (obfuscated name) that ModelFileWriter holds.
package c.c.d.a.d.n;

public class c_2 {
}
