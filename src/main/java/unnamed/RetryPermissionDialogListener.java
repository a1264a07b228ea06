/*
 * Whatever button it is attached to, it sends Cut_MainActivity's permission list to the system
 * again. It uses request code 1, so the answer comes back through the activity's permission result
 * callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

/**
 * Asks for the storage permissions again.
 */
public class RetryPermissionDialogListener implements DialogInterface.OnClickListener {

    final Cut_MainActivity activity;

    public RetryPermissionDialogListener(Cut_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, Cut_MainActivity.getPermissions(), 1);
    }
}
