/*
 * Gift button handler for MainActivity: it draws a number from the shared Random and then opens
 * the recommended apps screen, opens the new offers screen or tries to show an interstitial ad.
 * Whatever was chosen, it then logs the same analytics event.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanetor.sherwaniphotosuit.MainActivity;
import com.quanetor.sherwaniphotosuit.NewOffersActivity;
import com.quanetor.sherwaniphotosuit.exit.RecommandedAppsActivity;

import java.util.Random;

public class GiftClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Random random;

    public GiftClickListener(MainActivity activity, Random random) {
        this.activity = activity;
        this.random = random;
    }

    @Override
    public void onClick(View view) {
        // Picks one of three surprises at random
        int choice = random.nextInt(3) + 1;
        // nextInt(3) gives 0 to 2, so choice is 1, 2 or 3, each equally likely.
        if (choice == 1) {
            Intent intent = new Intent(activity, RecommandedAppsActivity.class);
            activity.startActivity(intent);
        } else if (choice == 2) {
            Intent intent = new Intent(activity, NewOffersActivity.class);
            activity.startActivity(intent);
        } else if (MainActivity.getAdProvider(activity).equals("0")) {
            // The stored ad may be either wrapper type, so each is checked with instanceof; an ad
            // that is not loaded yet is skipped without notice.
            if (MainActivity.getInterstitialAd(activity) instanceof InterstitialAdManager) {
                InterstitialAdManager handler = (InterstitialAdManager) MainActivity.getInterstitialAd(activity);
                if (handler.isLoaded()) {
                    handler.showAd(activity);
                }
            } else if (MainActivity.getInterstitialAd(activity) instanceof InterstitialAds) {
                InterstitialAds interstitialAds = (InterstitialAds) MainActivity.getInterstitialAd(activity);
                if (interstitialAds.isLoaded()) {
                    interstitialAds.showAd(activity);
                }
            }
        }
        // Logged on every click, including a third choice that showed no ad.
        Bundle bundle = new Bundle();
        bundle.putString("Click", "Gift");
        MainActivity.getAnalytics(activity).logEvent("Main_Gift_Suprise", bundle);
    }
}
