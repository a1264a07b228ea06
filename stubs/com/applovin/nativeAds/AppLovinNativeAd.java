// Stand-in for AppLovin's AppLovinNativeAd (com.applovin.nativeAds); none is ever loaded here.
package com.applovin.nativeAds;

public interface AppLovinNativeAd {

    String getTitle();

    String getDescriptionText();
}
