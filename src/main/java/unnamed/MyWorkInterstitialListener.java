/*
 * Counterpart to MyWorkAdListener for the InterstitialAds wrapper: every event is logged with
 * Log.e, and closing calls the activity's setupSecondaryAd.
 */
package unnamed;

import android.util.Log;

import com.quanetor.sherwaniphotosuit.MyWorkActivity;

public class MyWorkInterstitialListener implements InterstitialAds.InterstitialAdListener {

    final MyWorkActivity activity;

    public MyWorkInterstitialListener(MyWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        Log.e("TAG", "Interstitial ad Close.");
        // A failure only logs, so setupSecondaryAd runs only after an ad was actually closed.
        activity.setupSecondaryAd();
    }

    @Override
    public void onFailed() {
        Log.e("TAG", "Interstitial ad Failed.");
    }

    @Override
    public void onLoaded() {
        Log.e("TAG", "Interstitial ad Loaded.");
    }

    @Override
    public void onDisplayed() {
        Log.e("TAG", "Interstitial ad Open.");
    }
}
