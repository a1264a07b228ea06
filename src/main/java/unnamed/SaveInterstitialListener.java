/*
 * Each of the four InterstitialAds events writes an error-level log line with the tag "TAG".
 */
package unnamed;

import android.util.Log;

import com.quanetor.sherwaniphotosuit.SaveActivity;

/**
 * InterstitialAds events for SaveActivity. Closing sets the ad up again; the rest is logged.
 */
public class SaveInterstitialListener implements InterstitialAds.InterstitialAdListener {

    final SaveActivity activity;

    public SaveInterstitialListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        Log.e("TAG", "Interstitial ad Close.");
        // Called after the log line, so that a later save can show a fresh ad once this one has
        // been dismissed.
        activity.setupFacebookInterstitialAd();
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
