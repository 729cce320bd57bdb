/*
 * Click handler fixed to one row position that forwards taps to the adapter's listener field,
 * reading it at click time so a listener set later is still used.
 */
package app.ui.favoritefeature;

import android.view.View;

public class FavoriteClickListener implements View.OnClickListener {
    public final FavoriteFeatureAdapter listener;
    public final int position;

    public FavoriteClickListener(FavoriteFeatureAdapter listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (listener.listener != null) {
            listener.listener.onItemClick(position);
        }
    }
}
