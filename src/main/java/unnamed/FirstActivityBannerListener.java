/*
 * Reacts to a native ad's lifecycle events for the top slot of FirstActivity, reaching the
 * activity's views through its static accessors. A load restyles the slot and hides the info text,
 * while a close hides the container.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.R;

public class FirstActivityBannerListener implements AdMobNativeAds.NativeAdListener {
    final FirstActivity firstActivity;

    public FirstActivityBannerListener(FirstActivity firstActivity) {
        this.firstActivity = firstActivity;
    }

    @Override
    public void onLoaded() {
        // Only the look changes on load; the container's visibility is left as it was.
        FirstActivity.getTopContainer(firstActivity).setBackgroundColor(firstActivity.getResources().getColor(R.color.toolbar_color));
        FirstActivity.getInfoText(firstActivity).setVisibility(View.GONE);
    }

    @Override
    public void onFailed() {
        // A failed load hides the top container, as the bottom slot does.
        FirstActivity.getTopContainer(firstActivity).setVisibility(View.GONE);
    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onClosed() {
        FirstActivity.getTopContainer(firstActivity).setVisibility(View.GONE);
    }
}
