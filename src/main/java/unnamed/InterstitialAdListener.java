/*
 * Interstitial ad callbacks for SaveActivity that log each event. Only a close does more than log:
 * it calls setupInterstitialAd on the activity.
 */
package unnamed;

import android.util.Log;

import com.quanetor.sherwaniphotosuit.SaveActivity;

public class InterstitialAdListener implements InterstitialAdManager.AdListener {

    final SaveActivity activity;

    public InterstitialAdListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Log.e("TAG", "Interstitial ad Close.");
        // This runs after every close, so the activity sets its interstitial up again each time
        // one is dismissed.
        this.activity.setupInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "Interstitial ad Loaded.");
    }

    @Override
    public void onAdOpened() {
        Log.e("TAG", "Interstitial ad Open.");
    }

    @Override
    public void onAdFailed() {
        Log.e("TAG", "Interstitial ad Failed.");
    }
}
