package unnamed;

/**
 * Shows the home interstitial as soon as it finishes loading.
 */
class HomeInterstitialListener extends com.facebook.ads.a {

    final HomeActivity homeActivity;

    HomeInterstitialListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onError(com.facebook.ads.b ad, com.facebook.ads.j error) {

        super.onError(ad, error);
    }

    @Override
    public void onAdLoaded(com.facebook.ads.b ad) {
        super.onAdLoaded(ad);
        // This reads homeActivity's current field. A later loadInterstitialAd call replaces it, so
        // the newest ad is the one checked and shown.
        if (homeActivity.interstitialAd.c()) {
            homeActivity.interstitialAd.d();
        }
    }

    @Override
    public void onAdClicked(com.facebook.ads.b ad) {
        super.onAdClicked(ad);
    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.b ad) {
        super.onInterstitialDisplayed(ad);
    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.b ad) {
        super.onInterstitialDismissed(ad);
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.b ad) {
        super.onLoggingImpression(ad);
    }
}
