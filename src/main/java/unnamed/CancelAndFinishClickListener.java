/*
 * Handles a button press by cancelling the given dialog and then finishing the given MainActivity,
 * so the dialog and its screen close together.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanetor.sherwaniphotosuit.MainActivity;

public class CancelAndFinishClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final Dialog dialog;

    public CancelAndFinishClickListener(MainActivity mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        mainActivity.finish();
    }
}
