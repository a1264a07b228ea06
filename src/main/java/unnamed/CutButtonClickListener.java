/*
 * Handles the cut button on the first screen. It records exit flag 2, then shows the interstitial
 * ad of the current mode if one is loaded; otherwise it opens the cut screen directly. When an ad
 * is shown, navigation is left to the ad listeners, whose close callbacks open the cut screen when
 * this flag is 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;
import com.quanetor.sherwaniphotosuit.FirstActivity;

public class CutButtonClickListener implements View.OnClickListener {

    final FirstActivity activity;

    public CutButtonClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Flag 2 is the value the ad close callbacks check to choose the cut screen. It must be
        // set before any ad can close.
        FirstActivity.setExitFlag(activity, 2);

        // Mode "0" uses the InterstitialAdManager controller, any other mode the InterstitialAds one; a
        // controller of another type does nothing.
        if (FirstActivity.getMode(activity).equals("0")) {
            if (activity.adController instanceof InterstitialAdManager) {
                InterstitialAdManager primaryAdCtrl = (InterstitialAdManager) activity.adController;
                if (primaryAdCtrl.isLoaded()) {
                    primaryAdCtrl.showAd(activity);
                } else {
                    Intent intent = new Intent(activity, Cut_MainActivity.class);
                    activity.startActivity(intent);
                }
            }
        } else if (activity.adController instanceof InterstitialAds) {
            InterstitialAds secondAdCtrl = (InterstitialAds) activity.adController;
            if (secondAdCtrl.isLoaded()) {
                secondAdCtrl.showAd(activity);
            } else {
                Intent intent = new Intent(activity, Cut_MainActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
