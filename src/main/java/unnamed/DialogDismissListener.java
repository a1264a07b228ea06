/*
 * Click handler that dismisses the given dialog; the RecommendedApp reference is stored but never
 * read by the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanetor.sherwaniphotosuit.RecommendedApp;

public class DialogDismissListener implements View.OnClickListener {

    final RecommendedApp app;
    final Dialog dialog;

    public DialogDismissListener(RecommendedApp app, Dialog dialog) {
        this.app = app;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
