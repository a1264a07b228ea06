/*
 * Handles the result of the recommended-apps request for FirstActivity. On success it hides the
 * progress bar, stores the JSON and the current date in preferences and in the recommendation
 * database, then hands the JSON to the activity. On error it clears the stored date and logs the
 * error.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.quanetor.sherwaniphotosuit.FirstActivity;

import org.json.JSONObject;

public class FirstActivityRequestCallback implements RequestCallback {
    final FirstActivity firstActivity;

    public FirstActivityRequestCallback(FirstActivity firstActivity) {
        this.firstActivity = firstActivity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        FirstActivity.getProgressBar(firstActivity).setVisibility(View.GONE);
        // Cached before onRecommendedAppsLoaded runs, so the stored config and date are already in
        // place when loading starts.
        PrefsHelper.putString(PrefKeys.RECOMMENDED_JSON, json.toString());
        PrefsHelper.putString(PrefKeys.RECOMMENDED_DATE, FirstActivity.getCurrentDate(firstActivity));
        new RecommendationDbHelper(firstActivity).saveRecommendations(FirstActivity.getCurrentDate(firstActivity), json.toString());
        FirstActivity.onRecommendedAppsLoaded(firstActivity, json);
    }

    @Override
    public void onError(RequestError error) {
        // The cached JSON is kept; only its date is cleared.
        PrefsHelper.putString(PrefKeys.RECOMMENDED_DATE, "");
        Log.e("Error", "" + error);
        FirstActivity.getProgressBar(firstActivity).setVisibility(View.GONE);
    }
}
