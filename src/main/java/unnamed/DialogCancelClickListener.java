/*
 * Click handler that cancels the dialog it was given; the activity reference is stored alongside
 * it, but onClick uses only the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanetor.sherwaniphotosuit.FullActivity;

public class DialogCancelClickListener implements View.OnClickListener {
    final Dialog dialog;
    final FullActivity activity;

    public DialogCancelClickListener(FullActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
