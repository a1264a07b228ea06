/*
 * Forwards a click on its view to the effects screen's back handling, so the button acts the same
 * as the system back key.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.EffectsActivity;

public class BackClickListener implements View.OnClickListener {

    final EffectsActivity activity;

    public BackClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
