/*
 * Reacts to MainActivity's interstitial events; only the close event does work, and the other
 * three just log.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quanetor.sherwaniphotosuit.MainActivity;
import com.quanetor.sherwaniphotosuit.R;
import com.quanetor.sherwaniphotosuit.SaveActivity;

import java.io.File;

/**
 * Reloads MainActivity's interstitial after each close and finishes a pending save when the
 * pending action is 1.
 */
public class MainInterstitialListener implements InterstitialAdManager.AdListener{
    final MainActivity mainActivity;

    public MainInterstitialListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        Log.e("TAG", "Interstitial ad Close.");
        // Loading the next ad first keeps one ready for MainActivity even when no save is pending.
        mainActivity.loadInterstitialAd();
        // Any pending action other than 1 ends here, after the reload.
        int imageType = MainActivity.getPendingAction(mainActivity);

        if (imageType == 1) {

            // These steps match SaveImageClickListener.onClick: save the sticker view to a new
            // image file, open SaveActivity with its path, then log the save event.
            File file = ImageFileHelper.createImageFile(mainActivity, mainActivity.getString(R.string.app_name));
            MainActivity.getStickerView(mainActivity).saveToFile(file);
            Intent intent = new Intent(mainActivity, SaveActivity.class);

            intent.putExtra("path", file.getAbsolutePath());
            // SaveActivity receives the pending action as the string "1", not as an int.
            intent.putExtra("activity", String.valueOf(imageType));
            mainActivity.startActivity(intent);


            Bundle bundle = new Bundle();
            bundle.putString("Click", "Save");
            MainActivity.getAnalytics(mainActivity).logEvent("Main_Image_Save", bundle);

        }
    }

    @Override
    public void onAdFailed() {
        Log.e("TAG", "Interstitial ad Failed.");
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "Interstitial ad Loaded.");
    }

    @Override
    public void onAdOpened() {
        Log.e("TAG", "Interstitial ad Open.");
    }
}
