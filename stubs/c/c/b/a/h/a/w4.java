// Stand-in for Google Mobile Ads' internal native ad (obfuscated name): the one test ad that the
// stand-in loader delivers, with a solid icon and no media.
package c.c.b.a.h.a;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class w4 extends UnifiedNativeAd {
    public NativeAd.Image icon;

    public w4(Context context) {
        icon = new NativeAd.Image(new ColorDrawable(0xFF43A047));
    }

    @Override
    public String getBody() {
        return "Google test native ad";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getHeadline() {
        return "Test Ad";
    }

    @Override
    public NativeAd.Image getIcon() {
        return icon;
    }

    @Override
    public MediaContent getMediaContent() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return 4.5;
    }
}
