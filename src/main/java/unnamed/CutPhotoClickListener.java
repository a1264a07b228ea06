/*
 * Handles a tap on the home header image by starting a home-screen interstitial load, then opening
 * Cut_MainActivity at once without waiting for the ad.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

class CutPhotoClickListener implements View.OnClickListener {

    final HomeActivity homeActivity;

    CutPhotoClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        homeActivity.loadInterstitialAd();
        homeActivity.startActivity(new Intent(homeActivity, Cut_MainActivity.class));
    }
}
