// Stand-in for Facebook Audience Network's AdOptionsView: the AdChoices mark beside an ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
    }
}
