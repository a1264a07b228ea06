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
        firstActivity.getProgressBar().setVisibility(View.GONE);
        // Cached before callLoadRecommendedApps runs, so the stored config and date are already in
        // place when loading starts.
        PrefsHelper.putString(PrefKeys.CONFIG, json.toString());
        PrefsHelper.putString(PrefKeys.DATE, firstActivity.getFormattedDate());
        firstActivity.callLoadRecommendedApps(json);
    }

    @Override
    public void onError(RequestError error) {
        // Overwrites the stored date with an empty string, so no earlier success timestamp
        // remains.
        PrefsHelper.putString(PrefKeys.DATE, "");
        Log.e("Error", "" + error);
        // The progress bar is hidden on both success and error.
        firstActivity.getProgressBar().setVisibility(View.GONE);
    }
}
