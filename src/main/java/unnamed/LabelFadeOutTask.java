/*
 * Delayed task that starts the listener's nextAnimation on its card label, then asks the adapter
 * to rebind every item.
 */
package unnamed;

class LabelFadeOutTask implements Runnable {

    final LabelFadeInListener listener;

    LabelFadeOutTask(LabelFadeInListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.holder.label.startAnimation(this.listener.nextAnimation);
        this.listener.adapter.notifyDataSetChanged();
    }
}
