/*
 * After the close animation, strips the container back to its last child and marks the menu
 * closed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

class RemoveChildrenListener extends AnimatorListenerAdapter {
    final DismissController owner;

    RemoveChildrenListener(DismissController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The count is fixed before the loop because removals shrink the child list. With three
        // children, two are removed from index 0 and the last one remains; an empty container
        // gives -1, so the loop does not run.
        int count = owner.container.getChildCount() - 1;
        for (int i = 0; i < count; i++) {
            Log.d("removing child class", "" + owner.container.getChildAt(0).getClass());
            owner.container.removeViewAt(0);
        }

        owner.menuOpen = false;
    }

}
