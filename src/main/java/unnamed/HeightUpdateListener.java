/*
 * On each frame of the collapse, copies the animated integer into the row's height.
 */
package unnamed;

import android.animation.ValueAnimator;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CollapseAnimationListener parent;

    HeightUpdateListener(CollapseAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        parent.layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
        // Reassigning the layout params is what makes the view lay out again at the new height.
        parent.view.setLayoutParams(parent.layoutParams);
    }
}
