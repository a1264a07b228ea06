/*
 * Builds server addresses by prefixing a path with a base address kept in preferences, falling
 * back to the defaults when none is stored. sendDeviceToken posts the push token with device
 * details to "/register" in the background. It reports the outcome to one static callback shared
 * by the whole class.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Addresses of the API server, the recommended-app images and the device-token registration. The
 * base addresses are the preferences PrefKeys.API_BASE_URL and PrefKeys.IMAGES_BASE_URL, by
 * default the app's own hosts.
 */
public class ApiUrls {
    /**
     * Fallback bases, used only while the matching preference is unset.
     */
    public static String DEFAULT_BASE_URL = "http://api.appmaker.example";
    public static String DEFAULT_IMAGES_URL = "http://www.images.example";
    private static RegistrationCallback registrationCallback;

    /**
     * The path is appended as it is, with no separator added, so callers pass it with a leading
     * slash: a stored base B and "/adconfig" give B/adconfig.
     */
    public static String buildUrl(String path) {
        return PrefsHelper.getString(PrefKeys.API_BASE_URL, DEFAULT_BASE_URL) + path;
    }

    public static String buildImageUrl(String path) {
        return PrefsHelper.getString(PrefKeys.IMAGES_BASE_URL, DEFAULT_IMAGES_URL) + path;
    }

    /**
     * The new base is persisted, so later buildUrl calls, including AdManager's, use it. Image
     * addresses keep their own preference.
     */
    public static void setBaseUrl(String baseUrl) {
        PrefsHelper.putString(PrefKeys.API_BASE_URL, baseUrl);
    }

    /**
     * An instance method writing a static field: every instance shares the callback, and the last
     * one set receives every later result.
     */
    public void setRegistrationCallback(RegistrationCallback callback) {
        registrationCallback = callback;
    }

    /**
     * Sends the token with the device's details to "/register"; the outcome goes to the
     * registration callback, if one is set.
     */
    public static void sendDeviceToken(Context context, final String token) {
        // Every device detail travels as a request parameter next to the token and the app code.
        NetworkRequestBuilder.newRequest(buildUrl("/register"))
                .addParam(PrefKeys.DEVICE_TOKEN, token)
                .addParam(PrefKeys.DEVICE_NAME, DeviceInfo.getDeviceName())
                .addParam(PrefKeys.DEVICE_MODEL, DeviceInfo.getModel())
                .addParam(PrefKeys.DEVICE_OS, DeviceInfo.getVersionCodeName())
                .addParam(PrefKeys.DEVICE_API, DeviceInfo.getSdkVersion())
                .addParam(PrefKeys.DEVICE_MEMORY, DeviceInfo.getMemorySize(context))
                .addParam(PrefKeys.DEVICE_ID, "" + DeviceInfo.getAndroidId(context))
                .addParam(PrefKeys.TIMEZONE, DeviceInfo.getTimeZoneId())
                .addParam(PrefKeys.APP_CODE, "" + PrefKeys.APP_CODE_VALUE)
                .setPriority(RequestPriority.MEDIUM)
                .build()
                .enqueue(new RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // Without a callback the result is dropped; the request itself still
                        // completes.
                        if (registrationCallback != null) {
                            registrationCallback.onRegistered(token);
                        }
                    }

                    @Override
                    public void onError(RequestError error) {
                        Log.e("Error", "" + error);
                        if (registrationCallback != null) {
                            registrationCallback.onRegisterFailed(token);
                        }
                    }
                });
    }

    public interface RegistrationCallback {
        void onRegistered(String token);

        void onRegisterFailed(String token);

        void onUnregisterFailed(String token);
    }
}
