package unnamed;

import android.util.Log;

import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;

import org.json.JSONObject;

public class RecommendedAppsDialogCallback implements adh {

    final RecomendedAppsDialog dialog;

    public RecommendedAppsDialogCallback(RecomendedAppsDialog recomendedAppsDialog) {
        this.dialog = recomendedAppsDialog;
    }

    @Override
    public void a(JSONObject response) {
        // Order: hide progress, cache the raw JSON and the current date, then handle; the cache is
        // already written if handling throws.
        RecomendedAppsDialog.getProgressBar(this.dialog).setVisibility(8);
        PrefsHelper.putString(AppConstants.RECOMMENDED_APPS_RESPONSE, response.toString());
        PrefsHelper.putString(AppConstants.RECOMMENDED_APPS_DATE, RecomendedAppsDialog.getCurrentDate(this.dialog));
        RecomendedAppsDialog.handleResponse(this.dialog, response);
    }

    /**
     * Failure only hides the progress bar and logs; the stored response and date stay as they
     * were.
     */
    @Override
    public void a(acy error) {
        Log.e("Error", error + "");
        RecomendedAppsDialog.getProgressBar(this.dialog).setVisibility(8);
    }
}
