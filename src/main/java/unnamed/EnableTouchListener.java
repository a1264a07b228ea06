/*
 * Finishes opening a swiped row. After the open animation it marks the menu open, remembers which
 * position is open, and gives the touch views fresh DismissTouchListener instances.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class EnableTouchListener extends AnimatorListenerAdapter {
    final DismissController owner;

    EnableTouchListener(DismissController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.menuOpen = true;
        owner.openPosition = owner.currentPosition;
        owner.touchView.setOnTouchListener(owner.new DismissTouchListener());
        // A second touch view is wired only in SWIPE_MODE_BOTH.
        if (owner.swipeMode == DismissController.SWIPE_MODE_BOTH) {
            owner.secondTouchView.setOnTouchListener(owner.new DismissTouchListener());
        }
    }

    @Override
    public void onAnimationStart(Animator anim) {
        super.onAnimationStart(anim);
    }
}
