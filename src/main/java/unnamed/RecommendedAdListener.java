/*
 * Facebook Audience Network ad listener for RecommendedApp; each callback it overrides only calls
 * the AbstractAdListener version, so every event behaves as in the base class.
 */
package unnamed;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.quanetor.sherwaniphotosuit.RecommendedApp;

public class RecommendedAdListener extends AbstractAdListener {

    final RecommendedApp app;

    public RecommendedAdListener(RecommendedApp app) {
        this.app = app;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Errors also go only to the base class; no retry or fallback happens here, and the stored
        // app reference is never read.
        super.onError(ad, error);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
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
