/*
 * Goes back to FirstActivity from FullActivity and logs the tap to the activity's analytics as
 * "Creation_IconHome", with Click set to ic_Home.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.FullActivity;

public class FullActivityHomeClickListener implements View.OnClickListener {
    final FullActivity activity;

    public FullActivityHomeClickListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FirstActivity.class);
        // CLEAR_TOP removes the activities above an existing FirstActivity in the task, so Home
        // does not pile another screen onto the stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        Bundle bundle = new Bundle();
        bundle.putString("Click", "ic_Home");
        FullActivity.getAnalytics(activity).logEvent("Creation_IconHome", bundle);
    }
}
