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
        // Stops at the first image; the position is updated before the pager is moved to it.
        if (activity.getImagePosition() != 0) {
            activity.setImagePosition(activity.getImagePosition() - 1);
            activity.getViewPager().b(activity.getImagePosition());
        }
    }
}
