package app.ads;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * onAdLoaded() makes the card visible. onAdFailedToLoad does nothing, so a failed load keeps the
 * card's current visibility.
 */
public final class CardAdCallback extends AdListener {

    public final CardView cardView;

    public CardAdCallback(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
    }

    @Override
    public void onAdLoaded() {
        cardView.setVisibility(View.VISIBLE);
    }
}
