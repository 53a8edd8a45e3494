package com.gallatro.sah.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.order.TabIndicatorView;

/**
 * One tab per page of a ViewPager; the strip draws the indicator under the selected tab and follows
 * the page scroll.
 */
public class SmartTabLayout extends HorizontalScrollView {
    public final TabIndicatorView tabStrip;
    public final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.selectedIndex = position;
            tabStrip.positionOffset = positionOffset;
            tabStrip.invalidate();
        }

        // A tap on a tab selects the page without a drag; a drag is followed by onPageScrolled.
        @Override
        public void onPageSelected(int position) {
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) onPageScrolled(position, 0, 0);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    };
    public int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabStrip = new TabIndicatorView(context, attrs);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(view -> viewPager.setCurrentItem(page));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        tabStrip.selectedIndex = viewPager.getCurrentItem();
        tabStrip.positionOffset = 0;
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * Marks the tab colours the strip draws with (TabIndicatorView.TabColors).
     */
    public interface TabColorizer {
    }
}
