/*
 * Click handler that finishes NewOffersActivity, a screen GiftClickListener can open, returning to
 * the activity beneath it.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.NewOffersActivity;

public class NewOffersCloseListener implements View.OnClickListener {

    final NewOffersActivity activity;

    public NewOffersCloseListener(NewOffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
