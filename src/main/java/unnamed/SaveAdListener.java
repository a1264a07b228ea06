/*
 * Interstitial listener used by MainActivity that performs the save once the ad is closed: it
 * writes the sticker view to a new image file, opens SaveActivity with that file's path and logs
 * the save. Other events only log.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quanetor.sherwaniphotosuit.MainActivity;
import com.quanetor.sherwaniphotosuit.R;
import com.quanetor.sherwaniphotosuit.SaveActivity;

import java.io.File;

public class SaveAdListener implements InterstitialAds.InterstitialAdListener {

    final MainActivity activity;

    public SaveAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        Log.e("TAG", "Interstitial ad Close.");
        // Called before the file steps, so it is reached even if the save below throws.
        activity.loadAudienceNetworkAd();
        // Same steps as SaveClickListener's no-ad branch: create the file, save the sticker view,
        // open SaveActivity with "path" and "activity" "1", then log Main_Image_Save.
        File file = ImageFileHelper.createImageFile(activity, activity.getString(R.string.app_name));
        MainActivity.getStickerView(activity).saveToFile(file);
        Intent intent = new Intent(activity, SaveActivity.class);
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("activity", "1");
        activity.startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("Click", "Save");
        MainActivity.getAnalytics(activity).logEvent("Main_Image_Save", bundle);
    }

    @Override
    public void onFailed() {
        Log.e("TAG", "Interstitial ad Failed.");
    }

    @Override
    public void onLoaded() {
        Log.e("TAG", "Interstitial ad Loaded.");
    }

    @Override
    public void onDisplayed() {
        Log.e("TAG", "Interstitial ad Open.");
    }
}
