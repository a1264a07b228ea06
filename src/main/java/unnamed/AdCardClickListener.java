/*
 * Click listener for a card on the save screen; it starts RecommandedAppsActivity from the save
 * activity held in its field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.SaveActivity;
import com.quanetor.sherwaniphotosuit.exit.RecommandedAppsActivity;

/**
 * The card on the save screen; opens the recommended apps list.
 */
public class AdCardClickListener implements View.OnClickListener {

    final SaveActivity activity;

    public AdCardClickListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The save screen stays on the stack, so Back from the list returns to it.
        activity.startActivity(new Intent(activity, RecommandedAppsActivity.class));
    }
}
