/*
 * Asks for confirmation before deleting by opening FullActivity's delete dialog, then logs
 * "Creation_IconDelete" with Click set to ic_Delete. The event is logged whatever the user later
 * chooses.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.quanetor.sherwaniphotosuit.FullActivity;

public class FullActivityRemoveClickListener implements View.OnClickListener {
    final FullActivity activity;

    public FullActivityRemoveClickListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDeleteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Click", "ic_Delete");
        FullActivity.getAnalytics(activity).logEvent("Creation_IconDelete", bundle);
    }
}
