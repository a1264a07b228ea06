/*
 * Dialog button handler that finishes the cut-out editor activity whatever button index it
 * receives, so the screen below it comes back.
 */
package unnamed;

import android.content.DialogInterface;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

/**
 * Leaves the cut-out editor.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {

    final Cut_MainActivity activity;

    public ExitDialogListener(Cut_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
