/*
 * Click handler that closes MainActivity's sticker dialog, fetched through a static accessor at
 * click time rather than held directly.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.MainActivity;

public class DismissClickListener implements View.OnClickListener {

    final MainActivity activity;

    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.getStickerDialog(activity).dismiss();
    }
}
