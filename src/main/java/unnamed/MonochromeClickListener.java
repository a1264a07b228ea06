/*
 * On click, builds the monochrome filter through FilterFactory, installs it on the effects screen
 * with applyFilter, then requests a render so the GPU image view shows it.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.EffectsActivity;

public class MonochromeClickListener implements View.OnClickListener {

    final EffectsActivity activity;

    public MonochromeClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        EffectsActivity.applyFilter(activity,
                FilterFactory.createFilter(activity, FilterFactory.FilterType.MONOCHROME));
        activity.gpuImageView.requestRender();
    }
}
