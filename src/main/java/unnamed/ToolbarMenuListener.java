/*
 * Toolbar menu handler for MainActivity. The done item checks storage permissions, then saves the
 * sticker view straight to a new image file and opens SaveActivity with its path, with no
 * interstitial step; the back item forwards to onBackPressed.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;
import android.support.v4.app.ActivityCompat;

import com.quanetor.sherwaniphotosuit.MainActivity;
import com.quanetor.sherwaniphotosuit.R;
import com.quanetor.sherwaniphotosuit.SaveActivity;

import java.io.File;

public class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    final MainActivity activity;

    public ToolbarMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        File file;
        Bundle bundle;
        // The two item checks are separate ifs, not else-if; since an item has one id, at most one
        // of them runs.
        if (item.getItemId() == R.id.menu_done) {
            // Both permissions must be granted; otherwise only write permission is requested under
            // code 110 and nothing is saved.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                file = ImageFileHelper.createImageFile(activity, activity.getString(R.string.app_name));
                // A null file ends the save with a toast.
                if (file != null) {
                    // Same save steps as SaveClickListener's no-ad branch: "path" carries the
                    // absolute file path and "activity" is "1".
                    MainActivity.getStickerView(activity).saveToFile(file);
                    Intent intent = new Intent(activity, SaveActivity.class);
                    intent.putExtra("path", file.getAbsolutePath());
                    intent.putExtra("activity", "1");
                    activity.startActivity(intent);
                    bundle = new Bundle();
                    bundle.putString("Click", "Save");
                    MainActivity.getAnalytics(activity).logEvent("Main_Image_Save", bundle);
                } else {
                    Toast.makeText(activity, "Can't save blank image", Toast.LENGTH_SHORT).show();
                }
            } else {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        110
                );
            }
        }
        if (item.getItemId() == R.id.menu_back) {
            activity.onBackPressed();
        }
        // false is returned for every item, including the two handled ones.
        return false;
    }
}
