/*
 * Handles the My Work button on FirstActivity. It sets the activity's exit flag to 3, then shows
 * an interstitial if the activity's ad controller has one loaded. Otherwise it opens
 * MyWorkActivity directly with the extra "click" set to 4. The mode string decides which
 * controller class is expected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.MyWorkActivity;

public class WorkButtonClickListener implements View.OnClickListener {
    final FirstActivity firstActivity;

    public WorkButtonClickListener(FirstActivity firstActivity) {
        this.firstActivity = firstActivity;
    }

    @Override
    public void onClick(View view) {

        // The flag is set before any branch, so it is 3 even when the click ends up doing nothing.
        FirstActivity.setExitFlag(firstActivity, 3);
        // Mode "0" expects an InterstitialAdManager controller, other modes an InterstitialAds; any
        // other controller type makes this click do nothing.
        if (FirstActivity.getMode(firstActivity).equals("0")) {
            if (firstActivity.adController instanceof InterstitialAdManager) {
                InterstitialAdManager adController = (InterstitialAdManager) firstActivity.adController;
                if (adController.isLoaded()) {
                    // When the ad is shown, MyWorkActivity is not started here.
                    adController.showAd(firstActivity);
                } else {
                    Intent intent = new Intent(firstActivity, MyWorkActivity.class);
                    intent.putExtra("click", 4);
                    firstActivity.startActivity(intent);
                }
            }
        } else {
            if (firstActivity.adController instanceof InterstitialAds) {
                InterstitialAds adController = (InterstitialAds) firstActivity.adController;
                if (adController.isLoaded()) {
                    adController.showAd(firstActivity);
                } else {
                    Intent intent = new Intent(firstActivity, MyWorkActivity.class);
                    intent.putExtra("click", 4);
                    firstActivity.startActivity(intent);
                }
            }
        }
    }
}
