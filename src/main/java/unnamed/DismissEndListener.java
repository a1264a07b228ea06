/*
 * Runs when each row's collapse finishes. Once the owner's last running dismiss animation has
 * ended, it reports every queued position in one onDismiss call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

import java.util.Collections;

class DismissEndListener extends AnimatorListenerAdapter {
    final CollapseAnimationListener parent;

    DismissEndListener(CollapseAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The shared counter lets overlapping dismissals be batched; only the animation that
        // brings it to zero reports the batch.
        --parent.owner.dismissAnimationRefCount;
        if (parent.owner.dismissAnimationRefCount == 0) {
            // No active animations, process all pending dismissals.
            Collections.sort(parent.owner.pendingDismisses);

            // Copies the positions in sorted order; the reverse loop fills the same indices, so
            // the order is unchanged.
            int[] dismissPositions = new int[parent.owner.pendingDismisses.size()];
            for (int i = parent.owner.pendingDismisses.size() - 1; i >= 0; i--) {
                dismissPositions[i] = parent.owner.pendingDismisses.get(i).position;
                Log.d("Dismiss positions....", "" + dismissPositions[i]);
            }
            DismissController.callbacks.onDismiss(parent.owner.listView, dismissPositions);
            // Cleared after the callback so that the next batch starts empty.
            parent.owner.pendingDismisses.clear();
        }

    }

}
