/*
 * Each method builds one network's ad view in code, adds it to the caller's container and only
 * then starts its load, so the view is already in the layout when the ad arrives. The AdMob and
 * Audience Network views take their unit IDs from string resources, while the AppLovin views are
 * built without one. Nothing is kept here: the caller's container holds the only reference to each
 * new view.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.quanetor.sherwaniphotosuit.R;

/**
 * Puts a banner (or an MREC) of the given network into the screen's container and loads it.
 */
public class BannerAds {

    public void loadAdMobBanner(Activity activity, LinearLayout container) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        // The AdMob view needs its size and unit ID set before loadAd is called.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.admob_banner));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadFacebookBanner(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    public void loadAppLovinBanner(Activity activity, LinearLayout container) {
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, activity);
        container.addView(adView);
        adView.loadNextAd();
    }

    /**
     * Same steps as the AppLovin banner, but with the medium-rectangle size and a RelativeLayout
     * container.
     */
    public void loadAppLovinMrec(Activity activity, RelativeLayout container) {
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.MREC, activity);
        container.addView(adView);
        adView.loadNextAd();
    }
}
