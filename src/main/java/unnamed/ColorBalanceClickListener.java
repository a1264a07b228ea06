/*
 * On click, builds the color-balance filter through FilterFactory, installs it on the effects
 * screen with applyFilter, then requests a render so the GPU image view shows the result.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.EffectsActivity;

public class ColorBalanceClickListener implements View.OnClickListener {

    final EffectsActivity activity;

    public ColorBalanceClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        EffectsActivity.applyFilter(activity,
                FilterFactory.createFilter(activity, FilterFactory.FilterType.COLOR_BALANCE));
        activity.gpuImageView.requestRender();
    }
}
