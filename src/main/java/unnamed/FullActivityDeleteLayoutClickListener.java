package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.FullActivity;

/**
 * Delete button. Asks first: the dialog's delete removes the shown file.
 */
public class FullActivityDeleteLayoutClickListener implements View.OnClickListener {
    final FullActivity activity;

    public FullActivityDeleteLayoutClickListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDeleteDialog();
    }
}
