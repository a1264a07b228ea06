/*
 * Click handler that closes FullActivity by calling finish, returning to the screen below it on
 * the back stack.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.FullActivity;

public class FullActivityCloseClickListener implements View.OnClickListener {
    final FullActivity activity;

    public FullActivityCloseClickListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
