package unnamed;

import com.quanetor.sherwaniphotosuit.R;
import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;

public class DialogAdStateListener implements AdMobNativeAds.NativeAdListener {

    final RecomendedAppsDialog dialog;

    public DialogAdStateListener(RecomendedAppsDialog recomendedAppsDialog) {
        this.dialog = recomendedAppsDialog;
    }

    /**
     * On load the ad container gets the line_color background and the message text is hidden.
     */
    @Override
    public void onLoaded() {
        RecomendedAppsDialog.getAdContainer(this.dialog).setBackgroundColor(this.dialog.getResources().getColor(R.color.line_color));
        // 8 is View.GONE, so the message no longer takes up layout space.
        RecomendedAppsDialog.getMessageView(this.dialog).setVisibility(8);
    }

    @Override
    public void onFailed() {
        // On failure the whole container is hidden (GONE) rather than left empty.
        RecomendedAppsDialog.getAdContainer(this.dialog).setVisibility(8);
    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onClosed() {
    }
}
