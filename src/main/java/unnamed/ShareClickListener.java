/*
 * On click, sends a plain-text ACTION_SEND intent through a chooser titled "Share link!". Its text
 * is the share_message string, a newline and the store details address for this package.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.R;

/**
 * Shares the app's store link, as HomeActivity's share item does.
 */
public class ShareClickListener implements View.OnClickListener {
    final FirstActivity firstActivity;

    public ShareClickListener(FirstActivity firstActivity) {
        this.firstActivity = firstActivity;
    }

    @Override
    public void onClick(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // NEW_DOCUMENT lets the receiving app open as its own entry in the recent tasks.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
        // The package name is read at run time, so the link matches the installed app's id.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, firstActivity.getString(R.string.share_message) + " \n https://play.google.com/store/apps/details?id=" + firstActivity.getPackageName());
        firstActivity.startActivity(Intent.createChooser(sharingIntent, "Share link!"));
    }
}
