/*
 * Handles the primary interstitial ad's lifecycle on the first screen. On close, it calls
 * setupPrimaryAd and then opens the screen picked by the exit flag: 2 opens the cut screen, 3
 * opens MyWorkActivity, and any other value opens RecomendedAppsDialog. Failure, load and open
 * events are only logged.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;
import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.MyWorkActivity;
import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;

public class PrimaryAdListener implements InterstitialAdManager.AdListener {

    final FirstActivity activity;

    public PrimaryAdListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Log.e("TAG", "Interstitial ad Close.");

        // Runs on every close, whatever the flag, and before any screen is started.
        activity.setupPrimaryAd();

        if (FirstActivity.getExitFlag(activity) == 2) {
            activity.startActivity(new Intent(activity, Cut_MainActivity.class));
        } else if (FirstActivity.getExitFlag(activity) == 3) {
            activity.startActivity(new Intent(activity, MyWorkActivity.class));
        } else {
            activity.startActivity(new Intent(activity, RecomendedAppsDialog.class));
        }
    }

    @Override
    public void onAdFailed() {
        Log.e("TAG", "Interstitial ad Failed.");
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "Interstitial ad Loaded.");
    }

    @Override
    public void onAdOpened() {
        Log.e("TAG", "Interstitial ad Open.");
    }

}
