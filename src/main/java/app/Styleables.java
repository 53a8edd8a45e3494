package app;

import com.socialmediafaraz.speed.R;

/**
 * The attribute set of the tab layout, read by its strip, TabIndicatorView.
 */
public final class Styleables {
    public static int[] tabLayout = R.styleable.stl_SmartTabLayout;
}
