package unnamed;

/**
 * Priority of a request; it sets the priority of the thread that runs it.
 */
public enum RequestPriority {
    MEDIUM(Thread.NORM_PRIORITY);

    final int threadPriority;

    RequestPriority(int threadPriority) {
        this.threadPriority = threadPriority;
    }
}
