/*
 * Click handler on the first screen that starts the RecommendedApp activity with an explicit
 * intent. FirstActivity is not finished, so it stays beneath the new screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.RecommendedApp;

/**
 * Opens the more-apps list, RecommendedApp.
 */
public class MoreClickListener implements View.OnClickListener {
    final FirstActivity firstActivity;

    public MoreClickListener(FirstActivity firstActivity) {
        this.firstActivity = firstActivity;
    }

    @Override
    public void onClick(View view) {
        firstActivity.startActivity(new Intent(firstActivity, RecommendedApp.class));
    }
}
