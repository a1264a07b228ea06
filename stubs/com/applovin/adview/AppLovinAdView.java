// Stand-in for AppLovin's AppLovinAdView (com.applovin.adview): an empty banner/MREC view; loading
// fills nothing.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends View {

    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
    }

    public void loadNextAd() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Nothing is ever loaded, so the banner takes no room.
        setMeasuredDimension(0, 0);
    }
}
