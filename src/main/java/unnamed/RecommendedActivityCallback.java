/*
 * Network callback for the recommended-apps request of RecommandedAppsActivity. On success it
 * hides the progress bar, caches the raw JSON in preferences and in the database under today's
 * date, then passes the response to loadApps. On error it only logs and hides the progress bar.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.quanetor.sherwaniphotosuit.exit.RecommandedAppsActivity;

import org.json.JSONObject;

public class RecommendedActivityCallback implements RequestCallback {

    final RecommandedAppsActivity activity;

    public RecommendedActivityCallback(RecommandedAppsActivity recommandedAppsActivity) {
        this.activity = recommandedAppsActivity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        RecommandedAppsActivity.getProgressBar(this.activity).setVisibility(View.GONE);
        PrefsHelper.putString(PrefKeys.RECOMMENDED_JSON, response.toString());
        PrefsHelper.putString(PrefKeys.RECOMMENDED_DATE, RecommandedAppsActivity.getCurrentDate(this.activity));
        // getCurrentDate is called again here, so the database row and the stored preference date
        // come from two separate calls.
        new RecommendationDbHelper(this.activity).saveRecommendations(RecommandedAppsActivity.getCurrentDate(this.activity), response.toString());
        RecommandedAppsActivity.loadApps(this.activity, response);
    }

    @Override
    public void onError(RequestError error) {
        Log.e("Error", error + "");
        // Nothing is cached or shown on error, so values cached earlier stay as they were.
        RecommandedAppsActivity.getProgressBar(this.activity).setVisibility(View.GONE);
    }
}
