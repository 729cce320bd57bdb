package app.viewpager.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Shrinks the insets passed on to the children to the smallest value each side gets from any
 * child.
 */
public class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final Rect insets;

    public final ViewPager pager;

    public PagerInsetsListener(final ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat x) {
        final WindowInsetsCompat l = ViewCompat.onApplyWindowInsets(view, x);
        // When the insets are consumed, the result of onApplyWindowInsets is returned unchanged and
        // no child is visited.
        if (l.isConsumed()) {
            return l;
        }
        // The Rect is reused across calls, so every field is set here before the minimums are
        // taken.
        final Rect insets = this.insets;
        insets.left = l.getSystemWindowInsetLeft();
        insets.top = l.getSystemWindowInsetTop();
        insets.right = l.getSystemWindowInsetRight();
        insets.bottom = l.getSystemWindowInsetBottom();
        final int childCount = this.pager.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final WindowInsetsCompat e = ViewCompat.dispatchApplyWindowInsets(this.pager.getChildAt(i), l);
            final Rect insets2 = this.insets;
            insets2.left = Math.min(e.getSystemWindowInsetLeft(), insets2.left);
            final Rect insets3 = this.insets;
            insets3.top = Math.min(e.getSystemWindowInsetTop(), insets3.top);
            final Rect insets4 = this.insets;
            insets4.right = Math.min(e.getSystemWindowInsetRight(), insets4.right);
            final Rect insets5 = this.insets;
            insets5.bottom = Math.min(e.getSystemWindowInsetBottom(), insets5.bottom);
        }
        final Rect insets6 = this.insets;
        return l.replaceSystemWindowInsets(insets6.left, insets6.top, insets6.right, insets6.bottom);
    }
}
