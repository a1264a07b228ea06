/*
 * Loads one AdMob native ad with the unit id from resources, builds its view in code and puts it
 * into the given container, replacing what was there. Loader events go to the NativeAdListener, so
 * setListener has to run before loadNativeAd. Each callback calls the listener without a null
 * check.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quanetor.sherwaniphotosuit.R;

/**
 * AdMob native ad shown in the screen's container. Template "1" shows the headline, "2" the
 * headline and the body. The outcome goes to the listener.
 */
public class AdMobNativeAds {

    /**
     * All callbacks read this field when they fire, so a later setListener also redirects the
     * callbacks of an ad still loading.
     */
    private NativeAdListener listener;

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadNativeAd(final Activity activity, final LinearLayout container, final String template) {
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.admob_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // The ad view is built in code, a vertical LinearLayout inside a
                        // UnifiedNativeAdView, instead of being inflated from a layout.
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                        LinearLayout content = new LinearLayout(activity);
                        content.setOrientation(LinearLayout.VERTICAL);
                        TextView headline = new TextView(activity);
                        headline.setText(nativeAd.getHeadline());
                        content.addView(headline);
                        // Registering the TextView as the headline view lets the SDK link it with
                        // the ad's headline asset.
                        adView.setHeadlineView(headline);
                        // Any template other than "2", including "1", gives the headline-only
                        // layout.
                        if (template.equals("2")) {
                            TextView body = new TextView(activity);
                            body.setText(nativeAd.getBody());
                            content.addView(body);
                            adView.setBodyView(body);
                        }
                        adView.addView(content);
                        // setNativeAd is called after the asset views are registered, so the ad is
                        // bound to views that already exist.
                        adView.setNativeAd(nativeAd);
                        // The container is emptied first, so a second load shows only the newest
                        // ad.
                        container.removeAllViews();
                        container.addView(adView);
                        listener.onLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        listener.onFailed();
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onClosed();
                    }
                })
                .build();
        // Sends a default AdRequest with no targeting; results arrive later through the callbacks
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public interface NativeAdListener {
        void onLoaded();

        void onFailed();

        void onClicked();

        void onClosed();
    }
}
