package unnamed;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.quanetor.sherwaniphotosuit.FullActivity;

public class FullActivityShareClickListener implements View.OnClickListener {
    final FullActivity activity;

    public FullActivityShareClickListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The image at the pager's current index is decoded and added to the media store to get a
        // content Uri that other apps can read.
        Uri parse = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), BitmapFactory.decodeFile(FullActivity.imagePaths.get(FullActivity.getViewPager(activity).getCurrentItem())), "title", null));
        Intent intent = new Intent("android.intent.action.SEND");
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(268435456);
        intent.putExtra("android.intent.extra.STREAM", parse);
        // The shared text is a string resource followed by this app's store link.
        intent.putExtra("android.intent.extra.TEXT", activity.getString(2131820790) + " https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
        // Declared as JPEG whatever the source file's format.
        intent.setType("image/jpeg");
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
        Bundle bundle = new Bundle();
        bundle.putString("Click", "ic_ShareApp");
        FullActivity.getAnalytics(activity).logEvent("Creation_IconShareApp", bundle);
    }
}
