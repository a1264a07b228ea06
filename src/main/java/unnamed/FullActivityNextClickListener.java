/*
 * Moves FullActivity's pager one page forward, recording the new index as the image position
 * before applying it, and does nothing on the last page.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.FullActivity;

public class FullActivityNextClickListener implements View.OnClickListener {
    final FullActivity activity;

    public FullActivityNextClickListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With 5 paths the last index is 4, so a tap at index 4 is ignored.
        if (FullActivity.getViewPager(activity).getCurrentItem() != FullActivity.imagePaths.size() - 1) {
            FullActivity.setImagePosition(activity, FullActivity.getViewPager(activity).getCurrentItem() + 1);
            FullActivity.getViewPager(activity).setCurrentItem(FullActivity.getImagePosition(activity));
        }
    }
}
