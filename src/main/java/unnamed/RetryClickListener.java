/*
 * Retry-button handler: passes true to the callback NetworkDialogHelper stored when the dialog was
 * last shown.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    RetryClickListener() {
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        NetworkDialogHelper.retryCallback.dispatchResult(true);
    }
}
