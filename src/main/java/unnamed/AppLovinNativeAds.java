/*
 * Asks the AppLovin SDK's native ad service for one ad and, when the asynchronous callback
 * delivers it, fills the caller's container with plain text views made from the ad's fields.
 * loadNativeAd returns at once, so the container changes only later, inside onNativeAdsLoaded. A
 * failed load only logs the error code and leaves the container untouched.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.List;

/**
 * AppLovin native ad shown in the screen's container. Template "1" shows the title, "2" the title
 * and the description. Without an ad the container stays empty.
 */
public class AppLovinNativeAds {

    public void loadNativeAd(final Activity activity, final LinearLayout container, final String template) {
        // The count 1 asks for a single ad, which is why only the first list element is read
        // below.
        AppLovinSdk.getInstance(activity).getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(List<AppLovinNativeAd> nativeAds) {
                AppLovinNativeAd nativeAd = nativeAds.get(0);
                // Clearing first means a repeated load replaces the earlier text views instead of
                // stacking new ones under them.
                container.removeAllViews();
                TextView title = new TextView(activity);
                title.setText(nativeAd.getTitle());
                container.addView(title);
                // Any template other than "2", including "1", gets only the title; template must
                // not be null for equals to be called.
                if (template.equals("2")) {
                    TextView description = new TextView(activity);
                    description.setText(nativeAd.getDescriptionText());
                    container.addView(description);
                }
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                Log.e("AppLovinNativeAds", "Native ad failed to load: " + errorCode);
            }
        });
    }
}
