/*
 * Shows a Facebook native banner ad inside a NativeAdLayout and, if that ad fails, asks for a
 * Google native ad to fill a CardView instead. onAdLoaded acts only on the ad held in
 * AppShared.bannerAd. It inflates a layout, stores it in AppShared.bannerLayout, fills its text
 * views and registers the title and call-to-action as clickable. onError builds a loader that
 * renders through GoogleNativeAdListener and makes the card visible through CardAdCallback, then
 * sends one request. The other three callbacks do nothing.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.AppShared;

import c.c.b.a.h.a.dl2;
import c.c.b.a.h.a.fb;
import c.c.b.a.h.a.g5;
import c.c.b.a.h.a.jl2;
import c.c.b.a.h.a.kk2;
import c.c.b.a.h.a.l2;
import c.c.b.a.h.a.ol2;
import c.c.b.a.h.a.zl2;

import com.bktranslate.englishtoportugesedictionary.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class FacebookNativeAdListener implements NativeAdListener {

    /**
     * Used as the context for inflating views and for building the fallback loader.
     */
    public final Activity activity;
    /**
     * The card that the Google fallback fills and makes visible.
     */
    public final CardView adView;
    /**
     * The container that receives the inflated Facebook layout.
     */
    public final NativeAdLayout adLayout;

    public FacebookNativeAdListener(Activity activity, CardView adView, NativeAdLayout adLayout) {
        this.activity = activity;
        this.adView = adView;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one held in AppShared.bannerAd, such as an
        // earlier request.
        if (AppShared.bannerAd == null || AppShared.bannerAd != ad) return;

        //Create and add to the native content view
        NativeBannerAd fad = AppShared.bannerAd;

        // Clears any earlier view registration before the new layout is registered at the end of
        // this method.
        fad.unregisterView();
        // Inflated with attachToRoot false and added explicitly on the next line; earlier children
        // of adLayout are not removed, so each accepted load adds one more layout.
        AppShared.bannerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.facebook_native_ad_layout, adLayout, false);
        adLayout.addView(AppShared.bannerLayout);

        // Add the AdChoices icon
        RelativeLayout ad_choices_container = AppShared.bannerLayout.findViewById(R.id.fb_ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, fad, adLayout);
        // Emptying the container first keeps a single AdOptionsView in it, placed at index 0.
        ad_choices_container.removeAllViews();
        ad_choices_container.addView(adOptionsView, 0);

        TextView nativeAdTitle = AppShared.bannerLayout.findViewById(R.id.fb_native_ad_title);
        TextView nativeAdSocialContext = AppShared.bannerLayout.findViewById(R.id.fb_native_ad_social_context);
        TextView sponsoredLabel = AppShared.bannerLayout.findViewById(R.id.fb_native_ad_sponsored_label);
        MediaView nativeAdIcon = AppShared.bannerLayout.findViewById(R.id.fb_native_icon_view);
        Button nativeAdCallToAction = AppShared.bannerLayout.findViewById(R.id.fb_native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(fad.getAdCallToAction());
        // GONE rather than INVISIBLE, so a missing call to action takes no space.
        nativeAdCallToAction.setVisibility(fad.hasCallToAction() ? View.VISIBLE : View.GONE);
        nativeAdTitle.setText(fad.getAdvertiserName());
        nativeAdSocialContext.setText(fad.getAdSocialContext());
        sponsoredLabel.setText(fad.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The icon view serves as the media view, and only the title and the button react to taps.
        fad.registerViewForInteraction(AppShared.bannerLayout, nativeAdIcon, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // Throws before any loader work if the activity is null.
        Preconditions.checkNotNull(activity, "context cannot be null");
        ol2 adsClient = ol2.j;
        String adId = "ca-app-pub-0000000000000000/0000000000";
        dl2 adsManager = adsClient.b;
        fb fb = new fb();

        if (adsManager == null) throw null;
        // Each of the three configuration steps below catches its own RemoteException and only
        // logs it, so a failed step does not stop the next one.
        zl2 adLoader = new jl2(adsManager, activity, adId, fb).b(activity, false);
        // Renders whatever ad arrives into adView.
        GoogleNativeAdListener adListener = new GoogleNativeAdListener(activity, adView);
        try {
            adLoader.q1(new g5(adListener));
        } catch (RemoteException e) {
            AppShared.logWarning("Failed to add google native ad listener", e);
        }
        // Makes adView visible on a successful load; a failed load leaves its visibility as it
        // was.
        CardAdCallback adCallback = new CardAdCallback(adView);
        try {
            adLoader.V1(new kk2(adCallback));
        } catch (RemoteException e) {
            AppShared.logWarning("Failed to set AdListener.", e);
        }
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        try {
            adLoader.N2(new l2(adOptions));
        } catch (RemoteException e) {
            AppShared.logWarning("Failed to specify native ad options", e);
        }
        // Stays null when building fails, and in that case no request is sent.
        AdLoader googleAdLoader = null;
        try {
            googleAdLoader = new AdLoader(activity, adLoader.A3());
        } catch (RemoteException e) {
            AppShared.logError("Failed to build AdLoader.", e);
        }
        if (googleAdLoader != null) googleAdLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * No-op, like the two callbacks below it.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
