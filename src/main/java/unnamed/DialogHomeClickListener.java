/*
 * Click handler that opens FirstActivity from the dialog activity with a plain intent. It sets no
 * flags and does not finish the dialog, so the dialog stays on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;

public class DialogHomeClickListener implements View.OnClickListener {

    final RecomendedAppsDialog dialog;

    public DialogHomeClickListener(RecomendedAppsDialog recomendedAppsDialog) {
        this.dialog = recomendedAppsDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.startActivity(new Intent(this.dialog, FirstActivity.class));
    }
}
