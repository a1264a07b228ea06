/*
 * Moves FullActivity's pager one page back, storing the new index as the image position first, and
 * does nothing on the first page.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.FullActivity;

public class FullActivityPreviousClickListener implements View.OnClickListener {
    final FullActivity activity;

    public FullActivityPreviousClickListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // At index 3 a tap goes to 2; at index 0 nothing changes.
        if (FullActivity.getViewPager(activity).getCurrentItem() != 0) {
            FullActivity.setImagePosition(activity, FullActivity.getViewPager(activity).getCurrentItem() - 1);
            FullActivity.getViewPager(activity).setCurrentItem(FullActivity.getImagePosition(activity));
        }
    }
}
