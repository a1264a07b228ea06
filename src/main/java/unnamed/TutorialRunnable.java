/*
 * Wraps MainActivity.startTutorial in a Runnable, so the call can be scheduled instead of made
 * directly.
 */
package unnamed;

import com.quanetor.sherwaniphotosuit.MainActivity;

public class TutorialRunnable implements Runnable {

    final MainActivity activity;

    public TutorialRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.startTutorial(activity);
    }
}
