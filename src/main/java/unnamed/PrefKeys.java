package unnamed;

/**
 * Keys of the cached server answers in PrefsHelper's preferences. Dates are stored as dd-MMM-yyyy.
 */
public class PrefKeys {
    public static String AD_CONFIG = "ad_config";
    public static String AD_CONFIG_DATE = "ad_config_date";
    public static String AD_PROVIDER = "ad_provider";
    public static String RECOMMENDED_JSON = "recommended_json";
    public static String RECOMMENDED_DATE = "recommended_date";
}
