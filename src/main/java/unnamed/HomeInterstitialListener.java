/*
 * Listens for the home screen's Facebook interstitial and shows it as soon as it finishes loading;
 * every other callback only passes through to AbstractAdListener.
 */
package unnamed;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class HomeInterstitialListener extends AbstractAdListener {

    final HomeActivity homeActivity;

    HomeInterstitialListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onError(Ad ad, AdError error) {

        super.onError(ad, error);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
        // Checks the activity's current interstitialAd field, not the ad argument, so the ad shown
        // is whichever one loadInterstitialAd created last, and only once it reports loaded.
        if (homeActivity.interstitialAd.isAdLoaded()) {
            homeActivity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        super.onAdClicked(ad);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        super.onLoggingImpression(ad);
    }
}
