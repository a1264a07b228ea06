/*
 * Network callback for the recommended-apps request of RecomendedAppsDialog. On success it hides
 * the progress bar, caches the raw JSON in preferences and in the database under today's date,
 * then passes the response to loadApps. On error it only logs and hides the progress bar.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;

import org.json.JSONObject;

public class RecommendedAppsDialogCallback implements RequestCallback {

    final RecomendedAppsDialog dialog;

    public RecommendedAppsDialogCallback(RecomendedAppsDialog recomendedAppsDialog) {
        this.dialog = recomendedAppsDialog;
    }

    @Override
    public void onSuccess(JSONObject response) {
        RecomendedAppsDialog.getProgressBar(this.dialog).setVisibility(View.GONE);
        PrefsHelper.putString(PrefKeys.RECOMMENDED_JSON, response.toString());
        PrefsHelper.putString(PrefKeys.RECOMMENDED_DATE, RecomendedAppsDialog.getCurrentDate(this.dialog));
        // getCurrentDate is called again here, so the database row and the stored preference date
        // come from two separate calls.
        new RecommendationDbHelper(this.dialog).saveRecommendations(RecomendedAppsDialog.getCurrentDate(this.dialog), response.toString());
        RecomendedAppsDialog.loadApps(this.dialog, response);
    }

    @Override
    public void onError(RequestError error) {
        Log.e("Error", error + "");
        // Nothing is cached or shown on error, so values cached earlier stay as they were.
        RecomendedAppsDialog.getProgressBar(this.dialog).setVisibility(View.GONE);
    }
}
