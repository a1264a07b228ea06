/*
 * On click, builds the LOOKUP_AMATORKA filter through FilterFactory, installs it on the effects
 * screen with applyFilter, then requests a render so the GPU image view shows it.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.EffectsActivity;

public class LookupAmatorkaClickListener implements View.OnClickListener {

    final EffectsActivity activity;

    public LookupAmatorkaClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        EffectsActivity.applyFilter(activity,
                FilterFactory.createFilter(activity, FilterFactory.FilterType.LOOKUP_AMATORKA));
        activity.gpuImageView.requestRender();
    }
}
