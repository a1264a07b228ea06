/*
 * Click handler that finishes MyWorkActivity, returning to the screen beneath it in the back
 * stack.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.MyWorkActivity;

public class CloseClickListener implements View.OnClickListener {

    final MyWorkActivity activity;

    public CloseClickListener(MyWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
