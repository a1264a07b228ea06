package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.FullActivity;

import java.io.File;

public class FullActivityDeleteClickListener implements View.OnClickListener {
    final FullActivity activity;

    public FullActivityDeleteClickListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // In mode "0" the file is taken from the shared path list at the pager's current index,
        // otherwise from the single image path.
        if (FullActivity.getSourceActivity(activity).equals("0")) {
            FullActivity.setCurrentFile(activity, new File(FullActivity.imagePaths.get(FullActivity.getViewPager(activity).getCurrentItem())));
        } else {
            FullActivity.setCurrentFile(activity, new File(FullActivity.getImagePath(activity)));
        }
        FullActivity.getCurrentFile(activity).delete();
        // Closes the screen right after the delete call.
        activity.finish();
    }
}
