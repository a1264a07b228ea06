/*
 * On every progress change, whether by the user or by code, stores the progress as the activity's
 * offset. It then redraws the cursor with that offset and the current brush radius. Drag start and
 * stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

/**
 * Sets the brush offset above the finger to the bar's progress.
 */
public class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final Cut_MainActivity activity;

    public OffsetSeekBarListener(Cut_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Cut_MainActivity.setOffset(activity, progress);
        activity.drawingView.drawCursor(Cut_MainActivity.getOffset(activity), Cut_MainActivity.getBrushRadius(activity));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
