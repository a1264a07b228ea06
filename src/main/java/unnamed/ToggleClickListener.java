/*
 * One click sets the tool panel to GONE if it is VISIBLE, and to VISIBLE otherwise. The same value
 * then goes to the three seek bars and three labels, so after each click all seven views agree. An
 * INVISIBLE panel counts as hidden and becomes VISIBLE.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

/**
 * Shows or hides the tool panel together with its seek bars and labels.
 */
public class ToggleClickListener implements View.OnClickListener {

    final Cut_MainActivity activity;

    public ToggleClickListener(Cut_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int visibility = activity.toolPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        activity.toolPanel.setVisibility(visibility);
        Cut_MainActivity.getOffsetSeekBar(activity).setVisibility(visibility);
        Cut_MainActivity.getBrushSizeSeekBar(activity).setVisibility(visibility);
        Cut_MainActivity.getHardnessSeekBar(activity).setVisibility(visibility);
        Cut_MainActivity.getOffsetLabel(activity).setVisibility(visibility);
        Cut_MainActivity.getBrushSizeLabel(activity).setVisibility(visibility);
        Cut_MainActivity.getHardnessLabel(activity).setVisibility(visibility);
    }
}
