/*
 * Gives a view's start and end edges in its parent's coordinates, honouring layout direction and
 * optionally padding, plus the view's end margin.
 */
package lib.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Edge and direction helpers for the tab strip.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int getStart(View view, boolean withoutPadding) {
        if (view == null) {
            return 0;
        }
        // Example: left 10, right 110, padding 5 on each side. In LTR, start is 10 (15 without
        // padding) and end is 110 (105); in RTL they swap, so start is 110 (105) and end is 10
        // (15).
        if (isLayoutRtl(view)) {
            return withoutPadding ? view.getRight() - view.getPaddingRight() : view.getRight();
        }
        return withoutPadding ? view.getLeft() + view.getPaddingLeft() : view.getLeft();
    }

    public static int getEnd(View view, boolean withoutPadding) {
        if (view == null) {
            return 0;
        }
        if (isLayoutRtl(view)) {
            return withoutPadding ? view.getLeft() + view.getPaddingLeft() : view.getLeft();
        }
        return withoutPadding ? view.getRight() - view.getPaddingRight() : view.getRight();
    }

    public static int getMarginEnd(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Layout params without margins give 0; unlike the edge helpers, this one needs a non-null
        // view.
        return params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).getMarginEnd() : 0;
    }
}
