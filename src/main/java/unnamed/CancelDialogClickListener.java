/*
 * Handles a button press by cancelling only the given dialog, leaving the MainActivity it was
 * built with open.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanetor.sherwaniphotosuit.MainActivity;

public class CancelDialogClickListener implements  View.OnClickListener{
    final MainActivity mainActivity;
    final Dialog dialog;

    public CancelDialogClickListener(MainActivity mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
