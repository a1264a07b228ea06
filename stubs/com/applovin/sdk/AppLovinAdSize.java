// Stand-in for AppLovin's AppLovinAdSize (com.applovin.sdk).
package com.applovin.sdk;

/**
 * These sizes carry no width or height, unlike AppLovin's.
 */
public class AppLovinAdSize {

    public static final AppLovinAdSize BANNER = new AppLovinAdSize();
    public static final AppLovinAdSize MREC = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
