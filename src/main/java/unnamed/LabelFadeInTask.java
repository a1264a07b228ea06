/*
 * Delayed task that starts the listener's nextAnimation on that listener's card label and does
 * nothing else.
 */
package unnamed;

class LabelFadeInTask implements Runnable {

    final LabelFadeOutListener listener;

    LabelFadeInTask(LabelFadeOutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.holder.label.startAnimation(this.listener.nextAnimation);
    }
}
