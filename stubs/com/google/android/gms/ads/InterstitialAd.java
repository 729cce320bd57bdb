// Stand-in for Google Mobile Ads' InterstitialAd. No ad server is contacted: a(request) loads at once,
// and show() reports the ad closed to its listener.
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e_2;

public class InterstitialAd {
    public final Context context;
    public c_2 listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void a(e_2 request) {
        loaded = true;
        if (listener != null) {
            listener.g();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.b();
            }
        }
    }
}
