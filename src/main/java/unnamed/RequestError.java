package unnamed;

/**
 * A failed request: no connection, an HTTP error status or an answer that is not a JSON object.
 */
public class RequestError extends Exception {
    public RequestError(String message, Throwable cause) {
        super(message, cause);
    }
}
