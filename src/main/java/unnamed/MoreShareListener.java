/*
 * Generic share button: it writes SaveActivity.savedBitmap into the media store and offers the
 * image, with a promo text, to every app that accepts an image/jpeg ACTION_SEND. It then logs a
 * Creation_IconMore analytics event. It checks for no installed app and sets no target package.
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

public class MoreShareListener implements View.OnClickListener {

    final SaveActivity activity;

    public MoreShareListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each tap inserts a new image entry titled "title"; the returned string is that entry's
        // content URI.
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
        intent.putExtra(Intent.EXTRA_TEXT, this.activity.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=" + this.activity.getApplicationContext().getPackageName());
        intent.setType("image/jpeg");
        // The chooser lists every app that matches; if there is none, it shows that no app can
        // perform the action.
        this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
        Bundle bundle = new Bundle();
        bundle.putString("Click", "ic_More");
        SaveActivity.getAnalytics(this.activity).logEvent("Creation_IconMore", bundle);
    }
}
