package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

/**
 * Saves the erased image and opens the editor with it.
 */
public class SaveCutOutClickListener implements View.OnClickListener {

    final Cut_MainActivity activity;

    public SaveCutOutClickListener(Cut_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.new SaveImageTask(activity.drawingView.maskBitmap, false).execute();
    }
}
