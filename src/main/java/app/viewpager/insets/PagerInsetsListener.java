package app.viewpager.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import b.i.l.k;
import b.i.l.o;
import b.i.l.x;

/**
 * Shrinks the insets passed on to the children to the smallest value each side gets from any
 * child.
 */
public class PagerInsetsListener implements k {
    public final Rect insets;

    public final ViewPager pager;

    public PagerInsetsListener(final ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    @Override
    public x a(final View view, final x x) {
        final x l = o.L(view, x);
        // When l.h() is true, the result of o.L is returned unchanged and no child is visited.
        if (l.h()) {
            return l;
        }
        // The Rect is reused across calls, so every field is set here before the minimums are
        // taken.
        final Rect insets = this.insets;
        insets.left = l.c();
        insets.top = l.e();
        insets.right = l.d();
        insets.bottom = l.b();
        final int childCount = this.pager.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final x e = o.e(this.pager.getChildAt(i), l);
            final Rect insets2 = this.insets;
            insets2.left = Math.min(e.c(), insets2.left);
            final Rect insets3 = this.insets;
            insets3.top = Math.min(e.e(), insets3.top);
            final Rect insets4 = this.insets;
            insets4.right = Math.min(e.d(), insets4.right);
            final Rect insets5 = this.insets;
            insets5.bottom = Math.min(e.b(), insets5.bottom);
        }
        final Rect insets6 = this.insets;
        return l.i(insets6.left, insets6.top, insets6.right, insets6.bottom);
    }
}
