// Stand-in for Audience Network's NativeAd (com.facebook.ads): loading fills nothing.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    @Override
    public void loadAd() {
    }
}
