package unnamed;

import com.quanetor.sherwaniphotosuit.MainActivity;

/**
 * Starts the tutorial on the given MainActivity when run.
 */
public class UpdateRunnable implements Runnable {

    final MainActivity activity;

    public UpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.startTutorial(activity);
    }
}
