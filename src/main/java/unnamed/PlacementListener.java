/*
 * Unity monetization listener held with PrivacyPolicyActivity; it only logs the id of a placement
 * once its content is ready.
 */
package unnamed;

import android.util.Log;

import com.quanetor.sherwaniphotosuit.PrivacyPolicyActivity;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class PlacementListener implements IUnityMonetizationListener {

    final PrivacyPolicyActivity activity;

    public PlacementListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
        // Appending "" turns a null id into the text "null", so Log.e always receives a non-null
        // message.
        Log.e("Placement Id ", placementId + "");
    }

    /**
     * State changes are ignored; readiness is reported only through onPlacementContentReady.
     */
    @Override
    public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {
    }

    /**
     * Service errors are swallowed with no log and no retry, so a failed start goes unnoticed at
     * this level.
     */
    @Override
    public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String message) {
    }
}
