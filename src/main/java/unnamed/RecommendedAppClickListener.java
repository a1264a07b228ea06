package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's link, which the bean holds in its thumbnail slot. The adapter has the
 * application context, so the activity starts in a new task.
 */
class RecommendedAppClickListener implements View.OnClickListener {

    final RecommendedAppsAdapter adapter;
    final int position;

    RecommendedAppClickListener(RecommendedAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.recommendedApps.get(position).getThumbnailUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
