/*
 * Opens PrivacyPolicyActivity from FirstActivity only when NetworkDialogHelper reports a
 * connection. Otherwise it shows a short toast asking the user to connect, and the current screen
 * stays open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.PrivacyPolicyActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    final FirstActivity firstActivity;

    public PrivacyPolicyClickListener(FirstActivity firstActivity) {
        this.firstActivity = firstActivity;
    }

    @Override
    public void onClick(View view) {
        // The check runs at tap time, so a connection lost later is not caught here.
        if (!NetworkDialogHelper.isNetworkAvailable(firstActivity)) {
            Toast.makeText(firstActivity, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(firstActivity, PrivacyPolicyActivity.class);
            firstActivity.startActivity(intent);
        }
    }
}
