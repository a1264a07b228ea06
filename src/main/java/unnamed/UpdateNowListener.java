/*
 * Dismisses the dialog first and then starts ACTION_VIEW on the store details address built from
 * the RecommendedApp's package name. Whatever app handles that address opens it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quanetor.sherwaniphotosuit.RecommendedApp;

/**
 * Closes the update dialog and opens the app's store page.
 */
public class UpdateNowListener implements View.OnClickListener {

    final RecommendedApp app;
    final Dialog dialog;

    public UpdateNowListener(RecommendedApp app, Dialog dialog) {
        this.app = app;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName())));
    }
}
