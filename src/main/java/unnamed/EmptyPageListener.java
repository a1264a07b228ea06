/*
 * Fills ViewPager's page-change interface for the text-editing screen without reacting to
 * anything. Page selection, scroll state and scroll offsets are all ignored, and this class never
 * reads the activity it holds.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.quanetor.sherwaniphotosuit.EditTextActivity;

public class EmptyPageListener implements ViewPager.OnPageChangeListener {

    final EditTextActivity activity;

    public EmptyPageListener(EditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
