// Stand-in for Google Mobile Ads' AdLoader builder (obfuscated name): q1 native ad listener, V1 ad
// listener, N2 native ad options, A3 builds the loader (here the builder itself).
package c.c.b.a.h.a;

import android.os.RemoteException;

public class zl2 {
    public g5 nativeAdListener;
    public kk2 adListener;
    public l2 options;

    public void q1(g5 listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void V1(kk2 listener) throws RemoteException {
        adListener = listener;
    }

    public void N2(l2 options) throws RemoteException {
        this.options = options;
    }

    public zl2 A3() throws RemoteException {
        return this;
    }
}
