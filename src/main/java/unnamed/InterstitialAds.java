/*
 * Wraps one Audience Network interstitial. loadAd creates a new ad with the placement ID from
 * resources, passes its error, load, display and dismiss callbacks to the stored listener, and
 * starts the request. isLoaded and showAd then act on that same ad. setListener has to come before
 * the callbacks fire, since each one calls the listener directly. Each further loadAd replaces the
 * earlier ad object.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.quanetor.sherwaniphotosuit.R;

/**
 * Audience Network interstitial used when the ad provider is not "0". Each SDK event is passed on
 * to the listener.
 */
public class InterstitialAds {

    /**
     * Null until the first loadAd call, which isLoaded checks before asking the SDK.
     */
    private InterstitialAd interstitialAd;
    private InterstitialAdListener listener;

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity) {
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // The code and message go only to the log; the listener learns just that the load
                // failed.
                Log.e("InterstitialAds", "Interstitial failed to load: " + error.getErrorCode() + " " + error.getErrorMessage());
                listener.onFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onLoaded();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // The SDK's displayed and dismissed events reach the app as onDisplayed and
                // onClosed.
                listener.onDisplayed();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onClosed();
            }
        });
        interstitialAd.loadAd();
    }

    public boolean isLoaded() {
        // False before any load and until the SDK reports the ad as loaded.
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void showAd(Activity activity) {
        // The activity argument is not used; the ad is shown through the instance made by the last
        // loadAd.
        interstitialAd.show();
    }

    public interface InterstitialAdListener {
        void onClosed();

        void onFailed();

        void onLoaded();

        void onDisplayed();
    }
}
