/*
 * Starts the application-details settings screen for this package. Its data is a package URI such
 * as "package:" plus the package name. The activity is not finished, so it is still there when the
 * user comes back.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

/**
 * Opens the app's page in the system settings, where storage can be allowed.
 */
public class SettingsClickListener implements DialogInterface.OnClickListener {

    final Cut_MainActivity activity;

    public SettingsClickListener(Cut_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
