/*
 * Turns seek-bar moves in the cut-out editor into a brush radius and redraws the cursor right
 * away, so the new size shows while dragging.
 */
package unnamed;

import android.widget.SeekBar;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

/**
 * Sets the brush radius from the bar; the bar starts at 30 for a radius of 40.
 */
public class BrushSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final Cut_MainActivity activity;

    public BrushSizeSeekBarListener(Cut_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The radius is the progress plus 10: progress 0 gives 10, progress 30 gives 40.
        Cut_MainActivity.setBrushRadius(activity, progress + 10);
        // Reads the radius back after storing it, so the cursor uses the value just set.
        activity.drawingView.drawCursor(Cut_MainActivity.getOffset(activity), Cut_MainActivity.getBrushRadius(activity));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
