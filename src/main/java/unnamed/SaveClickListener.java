/*
 * Save button handler for MainActivity. With both storage permissions granted it creates an image
 * file and then either shows a loaded interstitial or, when none is loaded, saves the sticker view
 * at once and opens SaveActivity. Without permission it only asks for it. When an ad is shown,
 * this method writes nothing to the file.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.support.v4.app.ActivityCompat;

import com.quanetor.sherwaniphotosuit.MainActivity;
import com.quanetor.sherwaniphotosuit.R;
import com.quanetor.sherwaniphotosuit.SaveActivity;

import java.io.File;

public class SaveClickListener implements View.OnClickListener {

    final MainActivity activity;

    public SaveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stored before the permission check, so it is set on the permission-request path as well
        // as the save path.
        MainActivity.setPendingAction(activity, 1);
        // Both WRITE and READ must be granted; if either is missing, the request branch runs
        // instead.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File file = ImageFileHelper.createImageFile(activity, activity.getString(R.string.app_name));
            // A null file means createImageFile gave no target; the user sees a toast and nothing
            // is saved.
            if (file != null) {
                Bundle bundle;
                // Ad state "0" expects the InterstitialAdManager ad; any other value expects
                // InterstitialAds. If the stored ad is of the other type, no branch runs.
                if (MainActivity.getAdProvider(activity).equals("0")) {
                    if (MainActivity.getInterstitialAd(activity) instanceof InterstitialAdManager) {
                        InterstitialAdManager handler = (InterstitialAdManager) MainActivity.getInterstitialAd(activity);
                        if (handler.isLoaded()) {
                            // Showing the ad ends the click here: no saveToFile, no SaveActivity
                            // and no analytics event from this method.
                            handler.showAd(activity);
                        } else {
                            // Without a loaded ad the save happens at once: the sticker view is
                            // written to the file, SaveActivity receives its absolute path as
                            // "path" with "activity" set to "1", and Main_Image_Save is logged.
                            MainActivity.getStickerView(activity).saveToFile(file);
                            Intent intent = new Intent(activity, SaveActivity.class);
                            intent.putExtra("path", file.getAbsolutePath());
                            intent.putExtra("activity", "1");
                            activity.startActivity(intent);
                            bundle = new Bundle();
                            bundle.putString("Click", "Save");
                            MainActivity.getAnalytics(activity).logEvent("Main_Image_Save", bundle);
                        }
                    }
                } else if (MainActivity.getInterstitialAd(activity) instanceof InterstitialAds) {
                    InterstitialAds interstitialAds = (InterstitialAds) MainActivity.getInterstitialAd(activity);
                    if (interstitialAds.isLoaded()) {
                        // A shown ad again skips the save in this method; SaveAdListener.onClosed
                        // holds the same save steps for this ad type.
                        interstitialAds.showAd(activity);
                    } else {
                        // Same direct save as the first branch, with identical extras and event.
                        MainActivity.getStickerView(activity).saveToFile(file);
                        Intent intent = new Intent(activity, SaveActivity.class);
                        intent.putExtra("path", file.getAbsolutePath());
                        intent.putExtra("activity", "1");
                        activity.startActivity(intent);
                        bundle = new Bundle();
                        bundle.putString("Click", "Save");
                        MainActivity.getAnalytics(activity).logEvent("Main_Image_Save", bundle);
                    }
                }
            } else {
                Toast.makeText(activity, "Can't save blank image", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only WRITE_EXTERNAL_STORAGE is requested, under request code 110, and this method
            // does not retry the save after the request.
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    110
            );
        }
    }
}
