/*
 * Renders a Google unified native ad into a CardView. On each delivery the listener keeps the
 * first ad in AppShared.googleNativeAd, inflates a fresh ad layout, fills it with that stored ad
 * and replaces the card's children with it. populateUnifiedNativeAdView binds each asset view by
 * id, hides any view whose asset is null, shows the others, and attaches the ad last.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class GoogleNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Activity activity;
    public final CardView cardView;

    public GoogleNativeAdListener(Activity activity, CardView cardView) {
        this.activity = activity;
        this.cardView = cardView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Only the first delivered ad is kept in AppShared.googleNativeAd. Later deliveries still
        // render that first ad.
        if (AppShared.googleNativeAd == null) AppShared.googleNativeAd = unifiedNativeAd;
        // Inflated with a null parent, so a new, unattached view is made for every delivery.
        UnifiedNativeAdView ad_view = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_unified_ad_layout, null);
        populateUnifiedNativeAdView(AppShared.googleNativeAd, ad_view);
        // Clearing the card first leaves it holding only the newest ad view.
        cardView.removeAllViews();
        cardView.addView(ad_view);
    }

    /**
     * The asset views have to be set on the ad view before they are read back through
     * getHeadlineView() and the other getters below.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setIconView(adView.findViewById(R.id.gg_ad_icon));
        adView.setHeadlineView(adView.findViewById(R.id.gg_ad_headline));
        adView.setBodyView(adView.findViewById(R.id.gg_ad_body_text));
        adView.setStarRatingView(adView.findViewById(R.id.gg_ad_star_rating));
        adView.setCallToActionView(adView.findViewById(R.id.gg_ad_call_to_action));
        adView.setMediaView(adView.findViewById(R.id.gg_ad_media));
        // A NullPointerException anywhere in this block, such as from an id missing from the
        // layout, is printed and the remaining fields stay unset; setNativeAd still runs
        // afterwards.
        try {
            if (null == nativeAd.getHeadline()) {
                adView.getHeadlineView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                adView.getHeadlineView().setVisibility(View.VISIBLE);
            }
            if (null == nativeAd.getBody()) {
                adView.getBodyView().setVisibility(View.GONE);

            } else {
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                adView.getBodyView().setVisibility(View.VISIBLE);
            }
            if (null == nativeAd.getStarRating()) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            // The media view is updated only when there is no icon. For example, if the ad has an
            // icon, the icon is shown and the media view keeps the visibility the layout gave it.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
                if (nativeAd.getMediaContent() == null) {
                    adView.getMediaView().setVisibility(View.GONE);

                } else {
                    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                    adView.getMediaView().setVisibility(View.VISIBLE);

                }
            } else {
                ((ImageView) (adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);

            }
            if (null == nativeAd.getCallToAction()) {
                adView.getCallToActionView().setVisibility(View.GONE);

            } else {
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                adView.getCallToActionView().setVisibility(View.VISIBLE);

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Called after every view is bound and filled, so the ad is tied to the finished view.
        adView.setNativeAd(nativeAd);
    }
}
