/*
 * Click handler that calls finishAffinity() on the dialog activity, closing it and every activity
 * below it in the task that has the same affinity.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;

public class DialogExitClickListener implements View.OnClickListener {

    final RecomendedAppsDialog dialog;

    public DialogExitClickListener(RecomendedAppsDialog recomendedAppsDialog) {
        this.dialog = recomendedAppsDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.finishAffinity();
    }
}
