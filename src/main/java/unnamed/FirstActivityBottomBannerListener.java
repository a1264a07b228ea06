/*
 * Handles the same native ad callbacks for the bottom slot of FirstActivity. A load gives the
 * bottom container the toolbar color and hides the title text, and a failure hides the container.
 * Clicks and closes are ignored, so a closed ad leaves the slot shown.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.R;

public class FirstActivityBottomBannerListener implements AdMobNativeAds.NativeAdListener {
    final FirstActivity firstActivity;

    public FirstActivityBottomBannerListener(FirstActivity firstActivity) {
        this.firstActivity = firstActivity;
    }

    @Override
    public void onLoaded() {
        FirstActivity.getBottomContainer(firstActivity).setBackgroundColor(firstActivity.getResources().getColor(R.color.toolbar_color));
        FirstActivity.getTitleText(firstActivity).setVisibility(View.GONE);
    }

    @Override
    public void onFailed() {
        FirstActivity.getBottomContainer(firstActivity).setVisibility(View.GONE);
    }

    @Override
    public void onClicked() {
    }


    @Override
    public void onClosed() {
    }
}
