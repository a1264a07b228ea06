/*
 * A click starts RecommandedAppsActivity from the stored HomeActivity, which serves as the
 * context. No extras are passed to the new screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.exit.RecommandedAppsActivity;

/**
 * Opens the recommended apps list.
 */
class RecommendedAppsClickListener implements View.OnClickListener {

    final HomeActivity homeActivity;

    RecommendedAppsClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        homeActivity.startActivity(new Intent(homeActivity, RecommandedAppsActivity.class));
    }
}
