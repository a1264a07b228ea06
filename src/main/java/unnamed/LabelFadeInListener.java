/*
 * Animation listener for one card label. When its animation starts, it posts a LabelFadeOutTask on
 * the current thread's looper to run 550 ms later, and that task starts nextAnimation on the same
 * holder's label.
 */
package unnamed;

import android.os.Handler;
import android.view.animation.Animation;

class LabelFadeInListener implements Animation.AnimationListener {

    final AnimatedAppsAdapter adapter;
    final AnimatedAppsAdapter.CardViewHolder holder;
    final Animation nextAnimation;

    LabelFadeInListener(AnimatedAppsAdapter adapter, AnimatedAppsAdapter.CardViewHolder holder, Animation animation) {
        this.adapter = adapter;
        this.holder = holder;
        this.nextAnimation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        new Handler().postDelayed(new LabelFadeOutTask(this), 550);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
