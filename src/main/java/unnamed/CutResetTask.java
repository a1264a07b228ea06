package unnamed;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

/**
 * Resets the view's paths, then snapshots the drawing view into history; the cursor is not
 * redrawn.
 */
public class CutResetTask implements Runnable {

    final Cut_MainActivity.DrawingView view;

    public CutResetTask(Cut_MainActivity.DrawingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.brushPath.reset();
        view.cursorPath.reset();
        Cut_MainActivity.getHistory(view.activity).add(Cut_MainActivity.captureView(view.activity.drawingView));
    }
}
