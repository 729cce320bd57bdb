// Stand-in for Google Mobile Ads' internal native ad (obfuscated name): the one test ad that the
// stand-in loader delivers, with a solid icon and no media.
package c.c.b.a.h.a;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import c.c.b.a.a.v.j;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.NativeAd;

public class w4 extends j {
    public NativeAd.Image c_4;

    public w4(Context context) {
        c_4 = new NativeAd.Image(new ColorDrawable(0xFF43A047));
    }

    @Override
    public String a() {
        return "Google test native ad";
    }

    @Override
    public String b() {
        return "Open";
    }

    @Override
    public String c() {
        return "Test Ad";
    }

    @Override
    public MediaContent d() {
        return null;
    }

    @Override
    public Double e() {
        return 4.5;
    }
}
