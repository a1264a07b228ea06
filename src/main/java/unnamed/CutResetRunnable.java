/*
 * Clears the drawing view's brush and cursor paths, pushes a snapshot of the cleared view onto the
 * cut screen's history, and then redraws the cursor at the current offset and brush radius.
 */
package unnamed;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

public class CutResetRunnable implements Runnable {

    final Cut_MainActivity activity;

    public CutResetRunnable(Cut_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawingView.brushPath.reset();
        activity.drawingView.cursorPath.reset();
        Cut_MainActivity.getHistory(activity).add(Cut_MainActivity.captureView(activity.drawingView));
        activity.drawingView.drawCursor(Cut_MainActivity.getOffset(activity),
                Cut_MainActivity.getBrushRadius(activity));
    }
}
