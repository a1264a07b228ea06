/*
 * Share button handler for the saved picture. If Facebook is installed, it writes
 * SaveActivity.savedBitmap to the device's media store and sends the resulting content URI with a
 * promo text through an ACTION_SEND intent limited to the Facebook app. It then logs an analytics
 * event. Otherwise it shows a toast.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.quanetor.sherwaniphotosuit.R;
import com.quanetor.sherwaniphotosuit.SaveActivity;

public class FacebookShareListener implements View.OnClickListener {

    final SaveActivity activity;

    public FacebookShareListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SaveActivity.isFacebookInstalled(this.activity)) {
            // Each tap inserts a new image entry titled "title"; the returned string is that
            // entry's content URI.
            String path = MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), SaveActivity.savedBitmap, "title", null);
            // A failed insert (no picture, or no storage access) gives null: nothing to share.
            if (path == null) {
                Toast.makeText(this.activity, R.string.image_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = Uri.parse(path);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The text is the share_text string, a space, and the store details link ending in
            // this app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, this.activity.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=" + this.activity.getApplicationContext().getPackageName());
            intent.setType("image/jpeg");
            // With the package set, only the Facebook app can receive the intent, even though it
            // goes through a chooser.
            intent.setPackage("com.facebook.katana");
            this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
            Bundle bundle = new Bundle();
            bundle.putString("Click", "ic_FacebookApp");
            SaveActivity.getAnalytics(this.activity).logEvent("Creation_IconFacebookApp", bundle);
            return;
        }
        Toast.makeText(this.activity, "Please Install Facebook", Toast.LENGTH_SHORT).show();
    }
}
