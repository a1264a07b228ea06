package unnamed;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

/**
 * Resets the worker's paths, then snapshots the drawing view into history; the cursor is not
 * redrawn.
 */
public class CutResetTask implements Runnable {

    final Cut_MainActivity.DrawingView task;

    public CutResetTask(Cut_MainActivity.DrawingView resetWorker) {
        task = resetWorker;
    }

    @Override
    public void run() {
        task.brushPath.reset();
        task.cursorPath.reset();
        Cut_MainActivity.getHistory(task.activity).add(Cut_MainActivity.captureView(task.activity.drawingView));
    }
}
