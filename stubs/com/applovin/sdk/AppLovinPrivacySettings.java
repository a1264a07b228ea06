// Stand-in for AppLovin's AppLovinPrivacySettings (com.applovin.sdk): consent has nothing to reach here.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }
}
