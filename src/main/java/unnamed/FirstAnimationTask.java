package unnamed;

/**
 * Starts the listener's paired animation on the same holder's label.
 */
class FirstAnimationTask implements Runnable {

    final FirstAnimationListener listener;

    FirstAnimationTask(FirstAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.holder.label.startAnimation(this.listener.nextAnimation);
    }
}
