/*
 * On click, builds the dilation filter through FilterFactory, installs it on the effects screen
 * with applyFilter, then requests a render so the GPU image view shows it.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.EffectsActivity;

public class DilationClickListener implements View.OnClickListener {

    final EffectsActivity activity;

    public DilationClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        EffectsActivity.applyFilter(activity,
                FilterFactory.createFilter(activity, FilterFactory.FilterType.DILATION));
        activity.gpuImageView.requestRender();
    }
}
