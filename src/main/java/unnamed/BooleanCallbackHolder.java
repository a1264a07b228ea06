/*
 * Wraps a BooleanCallback so a Boolean result can be passed to it later; RetryClickListener calls
 * dispatchResult with true.
 */
package unnamed;

public class BooleanCallbackHolder {
    BooleanCallback callback;

    public BooleanCallbackHolder(BooleanCallback callback) {
        this.callback = callback;
    }

    public void dispatchResult(Boolean result) {
        callback.onResult(result);
    }

    public interface BooleanCallback {
        void onResult(Boolean result);
    }
}
