/*
 * On click, builds the Kuwahara filter through FilterFactory, installs it on the effects screen
 * with applyFilter, then requests a render so the GPU image view shows it.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.EffectsActivity;

public class KuwaharaClickListener implements View.OnClickListener {

    final EffectsActivity activity;

    public KuwaharaClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        EffectsActivity.applyFilter(activity,
                FilterFactory.createFilter(activity, FilterFactory.FilterType.KUWAHARA));
        activity.gpuImageView.requestRender();
    }
}
