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
        // In mode "0" the file is taken from the shared path list at the pager's c() index,
        // otherwise from the single image path.
        if (activity.getActivityName().equals("0")) {
            activity.setCurrentFile(new File(FullActivity.imagePaths.get(activity.getViewPager().c())));
        } else {
            activity.setCurrentFile(new File(activity.getImagePath()));
        }
        activity.getCurrentFile().delete();
        // Closes the screen right after the delete call.
        activity.finish();
    }
}
