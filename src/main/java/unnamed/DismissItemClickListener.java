/*
 * Forwards list item clicks to the shared callbacks, but only while no row is swiped open.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class DismissItemClickListener implements AdapterView.OnItemClickListener {

    final DismissController owner;

    DismissItemClickListener(DismissController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are only forwarded while no item is swiped open
        if (!owner.menuOpen) {
            // Reports owner.currentPosition, not the position argument of this click.
            DismissController.callbacks.onClick(owner.currentPosition);
        }
    }
}
