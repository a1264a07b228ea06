/*
 * Home button handler on SaveActivity: it brings up FirstActivity, closes the save screen and logs
 * a Creation_IconHome analytics event.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.SaveActivity;

public class HomeClickListener implements View.OnClickListener {

    final SaveActivity activity;

    public HomeClickListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, FirstActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP: activities above an existing FirstActivity are
        // cleared instead of a copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        // finish() only asks for the activity to close, so it is still usable for the analytics
        // call that follows.
        this.activity.finish();
        Bundle bundle = new Bundle();
        bundle.putString("Click", "ic_Home");
        SaveActivity.getAnalytics(this.activity).logEvent("Creation_IconHome", bundle);
    }
}
