package app.ads;

import android.view.View;

import androidx.cardview.widget.CardView;

import c.c.b.a.a.c_2;
import c.c.b.a.a.m;

/**
 * g() makes the card visible. d(m) does nothing, so a failed load keeps the card's current
 * visibility.
 */
public final class CardAdCallback extends c_2 {

    public final CardView cardView;

    public CardAdCallback(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void d(m errorCode) {
    }

    @Override
    public void g() {
        cardView.setVisibility(View.VISIBLE);
    }
}
