package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

/**
 * Draws the cropped picture back on the mask and starts the history again from it.
 */
public class ResetClickListener implements View.OnClickListener {

    final Cut_MainActivity activity;

    public ResetClickListener(Cut_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.maskCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
        activity.maskCanvas.drawBitmap(Cut_MainActivity.getSourceBitmap(activity), 0f, 0f, null);
        Cut_MainActivity.getHistory(activity).clear();
        activity.drawingView.post(new CutResetRunnable(activity));
    }
}
