/*
 * Negative-button handler for the no-internet dialog; it cancels the dialog without calling the
 * retry callback.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    DialogCancelListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
