/*
 * Links the hardness seek bar to the drawing view's eraser paint. Each change updates the label,
 * puts a new blur mask on clearPaint and redraws the cursor, so the softer or harder edge shows at
 * once.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.widget.SeekBar;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

/**
 * Shows the hardness (100 - progress) and softens the eraser's edge by the progress.
 */
public class HardnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final Cut_MainActivity activity;

    public HardnessSeekBarListener(Cut_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 30 shows "70% Hardness" and sets a blur radius of 30. Progress 0 shows 100%
        // and, after the clamp below, a radius of 1.
        Cut_MainActivity.getHardnessLabel(activity).setText((100 - progress) + "% Hardness");
        // BlurMaskFilter takes only a radius above 0.
        activity.drawingView.clearPaint.setMaskFilter(new BlurMaskFilter(Math.max(progress, 1), BlurMaskFilter.Blur.NORMAL));
        // The offset and radius are unchanged here; the redraw only shows the new edge.
        activity.drawingView.drawCursor(Cut_MainActivity.getOffset(activity), Cut_MainActivity.getBrushRadius(activity));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
