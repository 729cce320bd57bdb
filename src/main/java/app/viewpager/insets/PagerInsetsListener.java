/*
 * Dispatches window insets to each child of a ViewPager separately and returns, for each side, the
 * smallest insets any child left. The pager first applies the insets itself through
 * ViewCompat.onApplyWindowInsets. Each child then gets that same result, not what an earlier child
 * left, so the pages do not consume insets from one another.
 */
package app.viewpager.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Reused on every call to hold the four sides, so between calls it keeps the values from the
     * last dispatch.
     */
    public final Rect insets;

    public final ViewPager pager;

    public PagerInsetsListener(final ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
        final WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, windowInsets);
        // When the insets are consumed, the result of onApplyWindowInsets is returned unchanged and
        // no child is visited.
        if (applied.isConsumed()) {
            return applied;
        }
        // Starts from the pager's own remaining insets, so each side's minimum can only shrink
        // from there.
        final Rect insets = this.insets;
        insets.left = applied.getSystemWindowInsetLeft();
        insets.top = applied.getSystemWindowInsetTop();
        insets.right = applied.getSystemWindowInsetRight();
        insets.bottom = applied.getSystemWindowInsetBottom();
        final int childCount = this.pager.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(this.pager.getChildAt(i), applied);
            // For example, a pager top of 48 with one child leaving 48 and another leaving 0 gives
            // a top of 0.
            insets.left = Math.min(childInsets.getSystemWindowInsetLeft(), insets.left);
            insets.top = Math.min(childInsets.getSystemWindowInsetTop(), insets.top);
            insets.right = Math.min(childInsets.getSystemWindowInsetRight(), insets.right);
            insets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), insets.bottom);
        }
        // The returned insets carry the per-side minimums in place of the system window insets.
        return applied.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
    }
}
