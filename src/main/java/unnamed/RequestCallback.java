package unnamed;

import org.json.JSONObject;

/**
 * Result of a NetworkRequestBuilder request, called on the main thread.
 */
public interface RequestCallback {
    void onSuccess(JSONObject json);

    void onError(RequestError error);
}
