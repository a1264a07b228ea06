/*
 * A click starts NewOffersActivity, using the stored HomeActivity both as the context of the
 * intent and as the starter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.NewOffersActivity;

/**
 * Opens the offers page.
 */
class OffersClickListener implements View.OnClickListener {

    final HomeActivity homeActivity;

    OffersClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        homeActivity.startActivity(new Intent(homeActivity, NewOffersActivity.class));
    }
}
