/*
 * Shares the image shown in FullActivity's pager. It decodes the file at the current index and
 * inserts it into the MediaStore image collection to get a content URI. It then sends that URI
 * with a store link through a chooser. The share event is logged only when the insert worked.
 */
package unnamed;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.quanetor.sherwaniphotosuit.FullActivity;
import com.quanetor.sherwaniphotosuit.R;

public class FullActivityShareClickListener implements View.OnClickListener {
    final FullActivity activity;

    public FullActivityShareClickListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each tap inserts a new MediaStore entry titled "title", even for an image that was
        // shared before.
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), BitmapFactory.decodeFile(FullActivity.imagePaths.get(FullActivity.getViewPager(activity).getCurrentItem())), "title", null);
        // A failed insert (unreadable file, or no storage access) gives null: nothing to share.
        if (path == null) {
            Toast.makeText(activity, R.string.image_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
        // The type is declared as JPEG whatever format the source file had.
        intent.setType("image/jpeg");
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
        Bundle bundle = new Bundle();
        bundle.putString("Click", "ic_ShareApp");
        FullActivity.getAnalytics(activity).logEvent("Creation_IconShareApp", bundle);
    }
}
