/*
 * Unity Ads show listener bound to PrivacyPolicyActivity; the start event is ignored.
 */
package unnamed;

import com.quanetor.sherwaniphotosuit.PrivacyPolicyActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;

public class AdFinishListener implements IShowAdListener {

    final PrivacyPolicyActivity activity;

    public AdFinishListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdStarted(String placementId) {
    }

    @Override
    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
        // Runs for every FinishState, skipped or errored too, so the activity closes however the
        // ad ended.
        activity.finish();
    }
}
