/*
 * Tab layout that, when a title typeface is set, rebuilds its tabs after the base ViewPager hookup
 * and renders each tab label in that typeface, bold. Without a typeface it behaves like the base
 * class. Each constructor writes a warning log entry.
 */
package com.quanetor.sherwaniphotosuit.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v4.view.PagerAdapter;

public class CustomTabLayout extends TabLayout {
    private Typeface titleTypeface;
    public CustomTabLayout(Context context) {
        super(context);
        logInit();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        logInit();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logInit();
    }
    private void logInit() {
        Log.w("AAA", "AAA");
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        if (titleTypeface != null) {
            // Drops the tabs the base call made and adds one per adapter page with that page's
            // title, so each new tab's view sits at index i in the strip. The pager must have an
            // adapter at this point.
            removeAllTabs();
            // Child 0 is the tab strip. Each tab view's child 1 must be an AppCompatTextView, or the
            // cast fails.
            ViewGroup viewGroup = (ViewGroup) getChildAt(0);
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
                AppCompatTextView textView = (AppCompatTextView) ((ViewGroup) viewGroup.getChildAt(i)).getChildAt(1);
                textView.setTypeface(titleTypeface, Typeface.BOLD);
            }
        }
    }
}
