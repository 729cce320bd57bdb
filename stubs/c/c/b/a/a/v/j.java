// Stand-in for Google Mobile Ads' UnifiedNativeAd (obfuscated name): a() body, b() call to action,
// c() headline, d() media content, e() star rating; a_2 is told of each delivered ad.
package c.c.b.a.a.v;

import com.google.android.gms.ads.MediaContent;

public abstract class j {
    public interface a_2 {
        void a(j ad);
    }

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract MediaContent d();

    public abstract Double e();
}
