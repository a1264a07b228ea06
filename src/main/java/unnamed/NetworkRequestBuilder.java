/*
 * Builds a GET request step by step and runs it on a new thread. newRequest starts the chain, and
 * addHeader, addParam and setPriority fill the builder's maps and priority. build returns the same
 * object, and enqueue starts the thread. The thread calls load, which returns either a JSONObject
 * or a RequestError as a plain Object. That result is posted to the main looper, where its type
 * picks the callback method.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET request with headers and query parameters, run on its own thread. The JSON object it
 * answers, or the error, is delivered to the callback on the main thread.
 */
public class NetworkRequestBuilder {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Parameters form the query string in insertion order, and a repeated key replaces its value;
     * addParam("a", "1").addParam("b", "x y") gives "?a=1&b=x+y".
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private RequestPriority priority = RequestPriority.MEDIUM;

    private NetworkRequestBuilder(String url) {
        this.url = url;
    }

    public static NetworkRequestBuilder newRequest(String url) {
        return new NetworkRequestBuilder(url);
    }

    public NetworkRequestBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public NetworkRequestBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public NetworkRequestBuilder setPriority(RequestPriority priority) {
        this.priority = priority;
        return this;
    }

    /**
     * No copy is made: the builder and the built request are the same instance.
     */
    public NetworkRequestBuilder build() {
        return this;
    }

    public void enqueue(final RequestCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Object result = load();
                // A Handler bound to the main looper moves the callback from the worker thread to
                // the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // load returns only a JSONObject or a RequestError, so anything else here
                        // is the error.
                        if (result instanceof JSONObject) {
                            callback.onSuccess((JSONObject) result);
                        } else {
                            callback.onError((RequestError) result);
                        }
                    }
                });
            }
        });
        // The priority is applied before start so that the whole request runs at it.
        thread.setPriority(priority.threadPriority);
        thread.start();
    }

    private Object load() {
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // The first pair gets "?" and each later pair gets "&", with key and value UTF-8
                // encoded.
                query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append("=").append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
            // An expired timeout throws, which the catch below turns into a RequestError.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // getResponseCode sends the request and waits for the status line.
            int status = connection.getResponseCode();
            // Only 200 counts as success; any other status, including other 2xx codes, yields an
            // error with no cause.
            if (status != HttpURLConnection.HTTP_OK) {
                return new RequestError("HTTP " + status + " for " + url, null);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            // The body must be a JSON object; an array or malformed text throws JSONException,
            // caught below.
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            // Any exception (a bad URL, I/O or parsing) becomes a RequestError whose message is
            // the exception's toString.
            return new RequestError(e.toString(), e);
        }
    }
}
