/*
 * Opens the app's own Play Store page through an ACTION_VIEW intent built from the package name,
 * then logs "Creation_IconRateApp" to FullActivity's analytics.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quanetor.sherwaniphotosuit.FullActivity;

public class FullActivityRateClickListener implements View.OnClickListener {
    final FullActivity activity;

    public FullActivityRateClickListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The package name comes from the application context, so the link points at this
        // installed app's listing.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
        Bundle bundle = new Bundle();
        bundle.putString("Click", "ic_RateApp");
        FullActivity.getAnalytics(activity).logEvent("Creation_IconRateApp", bundle);
    }
}
