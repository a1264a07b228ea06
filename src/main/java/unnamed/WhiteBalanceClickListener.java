/*
 * On click, builds the white-balance filter through FilterFactory, installs it on the effects
 * screen with applyFilter, then requests a render so the GPU image view shows the result.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.EffectsActivity;

public class WhiteBalanceClickListener implements View.OnClickListener {

    final EffectsActivity activity;

    public WhiteBalanceClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        EffectsActivity.applyFilter(activity,
                FilterFactory.createFilter(activity, FilterFactory.FilterType.WHITE_BALANCE));
        activity.gpuImageView.requestRender();
    }
}
