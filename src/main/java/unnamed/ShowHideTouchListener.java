/*
 * Touch listener on the effects screen that toggles the activity's imageView: visible on press,
 * invisible on release or cancel. Move events leave it unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.EffectsActivity;

public class ShowHideTouchListener implements View.OnTouchListener {

    final EffectsActivity activity;

    public ShowHideTouchListener(EffectsActivity activity) {
        this.activity = activity;
    }

    // Shows the preview image only while the view is pressed
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.imageView.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.imageView.setVisibility(View.INVISIBLE);
                break;
        }
        // Returning true consumes every touch, so the up and cancel events keep coming here and
        // the view's own onTouchEvent receives none.
        return true;
    }
}
