/*
 * Wraps one AdMob interstitial. loadAd creates a new ad, passes each SDK callback on to the stored
 * AdListener and starts a request, and isLoaded and showAd then act on that same ad. setListener
 * has to come before any callback arrives, because every callback calls the stored listener
 * directly. Each further loadAd replaces the earlier ad object.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quanetor.sherwaniphotosuit.R;

/**
 * AdMob interstitial used when the ad provider is "0". Each SDK event is passed on to the listener.
 */
public class InterstitialAdManager {

    /**
     * Null until the first loadAd call, which is why isLoaded checks it first.
     */
    private InterstitialAd interstitialAd;
    private AdListener listener;

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The listener hears only that the load failed; the error code goes to the log
                // alone.
                Log.e("InterstitialAdManager", "Interstitial failed to load: " + errorCode);
                listener.onAdFailed();
            }

            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isLoaded() {
        // False before any load, while a request is still pending and after it fails.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * The activity argument is not used; the ad is shown through the instance made by the last
     * loadAd.
     */
    public void showAd(Activity activity) {
        interstitialAd.show();
    }

    public interface AdListener {
        void onAdClosed();

        void onAdFailed();

        void onAdLoaded();

        void onAdOpened();
    }
}
