/*
 * Checks that PagerInsetsListener, given a ViewPager and incoming insets, returns for each side
 * the smallest system window inset any of the pager's children reports.
 */
package app.viewpager.insets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerInsetsListenerTest {

    static WindowInsetsCompat insets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(left, top, right, bottom)).build();
    }

    static View child(Activity activity, WindowInsetsCompat reported) {
        // Each child ignores the insets it receives and returns its fixed ones, so the result
        // depends only on what the children report.
        return new View(activity) {
            @Override
            public WindowInsets onApplyWindowInsets(WindowInsets in) {
                return reported.toWindowInsets();
            }
        };
    }

    @Test
    public void passesOnTheSmallestInsetEachSideThatAnyChildReports() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.addView(child(activity, insets(5, 20, 30, 8)));
        pager.addView(child(activity, insets(10, 3, 12, 40)));

        // Worked example: lefts 5 and 10 give 5, tops 20 and 3 give 3, rights 30 and 12 give 12,
        // bottoms 8 and 40 give 8. The incoming 10, 20, 30, 40 never undercuts a child's smaller
        // value here.
        WindowInsetsCompat result = new PagerInsetsListener(pager).onApplyWindowInsets(pager, insets(10, 20, 30, 40));

        assertEquals(5, result.getSystemWindowInsetLeft());
        assertEquals(3, result.getSystemWindowInsetTop());
        assertEquals(12, result.getSystemWindowInsetRight());
        assertEquals(8, result.getSystemWindowInsetBottom());
    }
}
