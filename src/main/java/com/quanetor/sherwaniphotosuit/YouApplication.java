/*
 * Installs MultiDex while the base context attaches, then on startup initializes Facebook Audience
 * Network and PrefsHelper, before any activity reads preferences through PrefsHelper.
 */
package com.quanetor.sherwaniphotosuit;

import android.app.Application;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

import android.support.multidex.MultiDex;
import unnamed.PrefsHelper;

public class YouApplication extends Application {

    /**
     * MultiDex.install runs here, before onCreate and any activity.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        PrefsHelper.init(getApplicationContext());
    }
}
