package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.RecommendedApp;

public class RecommendedAppCloseListener implements View.OnClickListener {

    final RecommendedApp app;

    public RecommendedAppCloseListener(RecommendedApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        // The activity finishes whether or not an ad is loaded; one that is, is shown first.
        if (RecommendedApp.getInterstitialAd(app).isAdLoaded()) {
            RecommendedApp.getInterstitialAd(app).show();
        }
        app.finish();
    }
}
