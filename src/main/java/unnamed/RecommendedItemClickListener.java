/*
 * Card tap handler for AnimatedAppsAdapter. It opens the trimmed link of the item at the captured
 * position with an ACTION_VIEW intent and retries through a system chooser if no activity was
 * found.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RecommendedItemClickListener implements View.OnClickListener {

    final AnimatedAppsAdapter adapter;
    final int position;

    RecommendedItemClickListener(AnimatedAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // position indexes the adapter's current items list, so it must still be in range when
            // the tap arrives, and the link must be non-null.
            this.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.adapter.items.get(this.position).getLink().trim())));
        } catch (ActivityNotFoundException e) {
            // The system chooser always opens; it tells the user when no app can take the link.
            this.adapter.context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(this.adapter.items.get(this.position).getLink().trim())), null));
        }
    }
}
