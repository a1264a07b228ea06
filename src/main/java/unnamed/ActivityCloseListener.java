/*
 * Click handler that closes the RecommandedAppsActivity given to its constructor by calling
 * finish(), returning to the screen below it.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.exit.RecommandedAppsActivity;

public class ActivityCloseListener implements View.OnClickListener {

    final RecommandedAppsActivity activity;

    public ActivityCloseListener(RecommandedAppsActivity recommandedAppsActivity) {
        this.activity = recommandedAppsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
