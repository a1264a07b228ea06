package unnamed;

/**
 * Preference keys and request field names. The fields are public and not final, so any code can
 * reassign them.
 */
public class PrefKeys {
    /**
     * VERSION_NAME holds a value, "1.7", rather than a key, although it shares a declaration with
     * APP_VERSION.
     */
    public static String APP_VERSION = "app_version", VERSION_NAME = "1.7";
    public static String DEVICE_TOKEN = "device_token";
    public static String DEVICE_NAME = "device_name";
    public static String DEVICE_MODEL = "device_model";

    public static String DEVICE_OS = "device_os";
    public static String DEVICE_API = "device_api";
    public static String LAST_LAT = "last_lat";
    public static String LAST_LONG = "last_long";
    public static String DEVICE_MEMORY = "device_memory";

    /**
     * DEVICE_ID and DEVICE_ID_KEY hold the same string, so both address the same entry.
     */
    public static String DEVICE_ID = "device_id";
    public static String PIN_CODE = "pin_code", TIMEZONE = "timezone", EMAIL = "email";
    public static String APP_TYPE = "app_type";
    public static String APP_CODE = "app_code";
    public static int APP_CODE_VALUE = 101;
    // The API server's base address; ApiUrls defaults it to the code's own host.
    public static String API_BASE_URL = "api_base_url";
    // The recommended-app images' base address; ApiUrls defaults it to the code's own host.
    public static String IMAGES_BASE_URL = "images_base_url";
    public static String CONFIG_KEY_A = "KMoiqg";
    public static String DEVICE_ID_KEY="device_id";
    public static String ANDROID_ID="android_id";
    public static String DEVICE_TYPE="device_type";
    public static String TABLE_CODE="tbl_code";
    public static String CONFIG_KEY_B="16juSL" ;
    public static String AUTHORIZATION_HEADER = "Authorization" ;
    public static String FIELD_VALUE ="field_value";
    public static String API_KEY = "api_key";
    public static String USER_FIELD ="user_field";
    public static String CLIENT_KEY = "Clientkey";
    public static String API_KEY_HEADER = "Apikey";

    // Keys of the cached server answers in PrefsHelper's preferences. Dates are stored as dd-MMM-yyyy.
    public static String AD_CONFIG = "ad_config";
    public static String AD_CONFIG_DATE = "ad_config_date";
    public static String AD_PROVIDER = "ad_provider";
    public static String RECOMMENDED_JSON = "recommended_json";
    public static String RECOMMENDED_DATE = "recommended_date";
}
