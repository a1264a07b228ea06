/*
 * Click handler on SaveActivity that opens EffectsActivity with a "Value" extra of "1".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.EffectsActivity;
import com.quanetor.sherwaniphotosuit.SaveActivity;

public class EffectsOpenListener implements View.OnClickListener {

    final SaveActivity activity;

    public EffectsOpenListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EffectsActivity.class);
        intent.putExtra("Value", "1");
        activity.startActivity(intent);
        // Finishing after startActivity removes SaveActivity from the back stack, so leaving the
        // effects screen does not return here.
        activity.finish();
    }
}
