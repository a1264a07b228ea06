/*
 * On click, builds the Gaussian blur filter through FilterFactory, installs it on the effects
 * screen with applyFilter, then requests a render so the GPU image view shows it.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.EffectsActivity;

public class GaussianBlurClickListener implements View.OnClickListener {

    final EffectsActivity activity;

    public GaussianBlurClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        EffectsActivity.applyFilter(activity,
                FilterFactory.createFilter(activity, FilterFactory.FilterType.GAUSSIAN_BLUR));
        activity.gpuImageView.requestRender();
    }
}
