// Stand-in for AppLovin's AppLovinNativeAdService (com.applovin.nativeAds): no ad network here, so
// every load answers NO_FILL through onNativeAdsFailedToLoad on the main thread.
package com.applovin.nativeAds;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinErrorCodes;

public class AppLovinNativeAdService {

    public void loadNativeAds(int numberOfAdsToLoad, final AppLovinNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdsFailedToLoad(AppLovinErrorCodes.NO_FILL);
            }
        });
    }
}
