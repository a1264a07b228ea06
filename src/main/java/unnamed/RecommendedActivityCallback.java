package unnamed;

import android.util.Log;

import com.quanetor.sherwaniphotosuit.exit.RecommandedAppsActivity;

import org.json.JSONObject;

public class RecommendedActivityCallback implements adh {

    final RecommandedAppsActivity activity;

    public RecommendedActivityCallback(RecommandedAppsActivity recommandedAppsActivity) {
        this.activity = recommandedAppsActivity;
    }

    @Override
    public void a(JSONObject response) {
        // Order: hide progress, cache the raw JSON and the current date, then handle; the cache is
        // already written if handling throws.
        RecommandedAppsActivity.getProgressBar(this.activity).setVisibility(8);
        PrefsHelper.putString(AppConstants.RECOMMENDED_APPS_RESPONSE, response.toString());
        PrefsHelper.putString(AppConstants.RECOMMENDED_APPS_DATE, RecommandedAppsActivity.getCurrentDate(this.activity));
        RecommandedAppsActivity.handleResponse(this.activity, response);
    }

    /**
     * Failure only hides the progress bar and logs; the stored response and date stay as they
     * were.
     */
    @Override
    public void a(acy error) {
        Log.e("Error", error + "");
        RecommandedAppsActivity.getProgressBar(this.activity).setVisibility(8);
    }
}
