// Stand-in for ML Kit's DownloadConditions (obfuscated name): no conditions are set.
package c.c.d.a.c;

public class a_2 {
}
