/*
 * Native-ad callbacks for RecomendedAppsDialog that adjust its ad area: a loaded ad gets the
 * line_color background and hides the message view, and a failed ad hides the whole ad container.
 * Clicks and closes are ignored.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.R;
import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;

public class DialogAdStateListener implements AdMobNativeAds.NativeAdListener {

    final RecomendedAppsDialog dialog;

    public DialogAdStateListener(RecomendedAppsDialog recomendedAppsDialog) {
        this.dialog = recomendedAppsDialog;
    }

    @Override
    public void onLoaded() {
        RecomendedAppsDialog.getAdContainer(this.dialog).setBackgroundColor(this.dialog.getResources().getColor(R.color.line_color));
        RecomendedAppsDialog.getMessageView(this.dialog).setVisibility(View.GONE);
    }

    @Override
    public void onFailed() {
        RecomendedAppsDialog.getAdContainer(this.dialog).setVisibility(View.GONE);
    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onClosed() {
    }
}
