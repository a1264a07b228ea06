// Stand-in for Audience Network's banner AdView (com.facebook.ads): an empty view; loading fills
// nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    public void loadAd() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Nothing is ever loaded, so the banner takes no room.
        setMeasuredDimension(0, 0);
    }
}
