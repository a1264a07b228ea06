/*
 * Listener that lets MyWorkActivity react to interstitial events from InterstitialAdManager,
 * logging each event with Log.e under the tag "TAG".
 */
package unnamed;

import android.util.Log;

import com.quanetor.sherwaniphotosuit.MyWorkActivity;

/**
 * InterstitialAdManager ad events for MyWorkActivity. Only closing has an effect; the rest is logged.
 */
public class MyWorkAdListener implements InterstitialAdManager.AdListener {

    final MyWorkActivity activity;

    public MyWorkAdListener(MyWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {
        Log.e("TAG", "Interstitial ad Failed.");
    }

    @Override
    public void onAdClosed() {
        Log.e("TAG", "Interstitial ad Close.");
        // A failed load does not reach setupPrimaryAd, so nothing here calls back into the
        // activity after a failure.
        activity.setupPrimaryAd();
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
