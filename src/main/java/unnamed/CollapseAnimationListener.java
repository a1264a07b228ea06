/*
 * When the first animation on a dismissed row ends, removes the row's first child and then
 * collapses the row's height to zero. HeightUpdateListener drives the shrinking and
 * DismissEndListener does the final bookkeeping, and both read this object's fields.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

class CollapseAnimationListener extends AnimatorListenerAdapter {
    final View view;
    final ViewGroup.LayoutParams layoutParams;
    final int position, startHeight;
    final DismissController owner;

    CollapseAnimationListener(DismissController owner, View view, int startHeight, ViewGroup.LayoutParams layoutParams, int position) {
        this.owner = owner;
        this.view = view;
        this.startHeight = startHeight;
        this.layoutParams = layoutParams;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ((ViewGroup) view).removeViewAt(0);
        Log.d("Selected view", view.getClass() + "..." + view.getId() + owner.dismissAnimationRefCount);

        ValueAnimator animator = ValueAnimator.ofInt(startHeight, 0).setDuration(owner.animationTime);
        animator.addListener(new DismissEndListener(this));
        animator.addUpdateListener(new HeightUpdateListener(this));
        // Queued before start so that the entry is already in pendingDismisses when
        // DismissEndListener sorts and reports the batch.
        owner.pendingDismisses.add(owner.new PendingDismiss(this.position, view));
        animator.start();
    }
}
