package unnamed;

class SecondAnimationTask implements Runnable {

    final SecondAnimationListener listener;

    SecondAnimationTask(SecondAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.holder.label.startAnimation(this.listener.nextAnimation);
        // Rebinds every visible item each time the loop comes around.
        this.listener.adapter.notifyDataSetChanged();
    }
}
