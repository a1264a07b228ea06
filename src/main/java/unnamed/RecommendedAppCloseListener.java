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
        // The activity finishes whether or not c() holds. d() runs only when it does.
        if (RecommendedApp.getInterstitialAd(app).c()) {
            RecommendedApp.getInterstitialAd(app).d();
        }
        app.finish();
    }
}
