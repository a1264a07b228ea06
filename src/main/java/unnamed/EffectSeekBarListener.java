/*
 * Passes seek-bar progress to the current filter's adjuster when one exists, and requests a render
 * on every change, whether or not the user moved the bar. Touch start and stop are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import com.quanetor.sherwaniphotosuit.EffectsActivity;

public class EffectSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  final EffectsActivity activity;

  public EffectSeekBarListener(EffectsActivity activity) {
    this.activity = activity;
  }

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (EffectsActivity.getFilterController(activity) != null) {
      EffectsActivity.getFilterController(activity).adjust(progress);
    }
    activity.gpuImageView.requestRender();
  }

  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  public void onStopTrackingTouch(SeekBar seekBar) {
  }

}
