/*
 * Static helpers that read device attributes: build name, model, SDK level and its constant name,
 * time zone, total memory from /proc/meminfo, the Android ID, and a postal code reverse-geocoded
 * from the last latitude and longitude kept in the "GCM" preferences. Nothing is cached, so each
 * call reads its source again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.provider.Settings;

import com.quanetor.sherwaniphotosuit.R;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wrapper for various device attributes.
 */
public class DeviceInfo {

    /**
     * Returns the consumer friendly device name
     */

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive: manufacturer "abc" with model "abc 5" gives "Abc 5", while
        // model "Q7" gives "Abc Q7".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Get the device model number.
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Get the sdk int value.
     */
    public static String getSdkVersion() {
        return "" + Build.VERSION.SDK_INT;
    }

    /**
     * Get the version code name
     */

    public static String getVersionCodeName() {
        String codeName = "UNSPECIFIED";
        // Scans the public static int constants of VERSION_CODES for one equal to the running SDK
        // level; the first match in getFields() order wins, and "UNSPECIFIED" is returned when
        // none matches.
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                // For a static field the object argument is ignored, so any instance works here.
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (fieldValue == Build.VERSION.SDK_INT) {
                codeName = fieldName;
                break;
            }
        }

        return codeName;
    }

    /**
     * Get the time zone Id.
     */
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Upper-cases only the first character; null or empty input yields "".
     */
    private static String capitalize(String string) {
        if (string == null || string.length() == 0) {
            return "";
        }
        char first = string.charAt(0);
        if (Character.isUpperCase(first)) {
            return string;
        } else {
            return Character.toUpperCase(first) + string.substring(1);
        }
    }

    public static String getMemorySize(Context context) {
        DecimalFormat format = new DecimalFormat("#.##");
        String retValue = "";
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");

            // Reads only the first line, which in /proc/meminfo is the MemTotal entry in kB; the
            // loop below keeps the last run of digits it finds.
            String load = reader.readLine();
            // Get the Number value from the string
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find()) {
                value = m.group(1);

            }
            reader.close();

            // The largest unit whose value exceeds 1 is chosen: 3891200 kB gives 3800 MB and about
            // 3.71 GB, so the GB branch returns "3.71 GB".
            double resultKB = Double.parseDouble(value);
            double resultMB = (Double.parseDouble(value) / 1024);
            double resultGB = (Double.parseDouble(value) / (1024 * 1024));
            double resultTB = (Double.parseDouble(value) / (1024 * 1024 * 1024));

            if (resultTB > 1) {
                retValue = format.format(resultTB).concat(" TB");
            } else if (resultGB > 1) {
                retValue = format.format(resultGB).concat(" GB");

            } else if (resultMB > 1) {
                retValue = format.format(resultMB).concat(" MB");
            } else {
                retValue = format.format(resultKB).concat(" KB");
            }

        } catch (IOException e) {
            // On an IOException the empty retValue is returned.
            e.printStackTrace();
        }
        return retValue;

    }


    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPostalCode(Context context) {
        String postalCode = "";

        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        // The lookup runs only when the is_tablet boolean resource is true; otherwise "" is
        // returned.
        if (context.getResources().getBoolean(R.bool.is_tablet)) {

            List<Address> addresses = null;
            try {
                // Asks for at most one address at the stored coordinates; if this throws,
                // addresses stays null, the size check below throws, and that is swallowed, so ""
                // is returned.
                addresses = geocoder.getFromLocation(getLastLat(context), getLastLong(context), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (addresses.size() > 0) {
                    String foundCode = addresses.get(0).getPostalCode();


                    // An address without a postal code also leaves the result as "".
                    if (foundCode != null) {
                        postalCode = foundCode;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return postalCode;
    }

    public static double getLastLong(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        // Coordinates are stored as strings; with no saved value this parses "0".
        return Double.parseDouble(prefs.getString(PrefKeys.LAST_LONG, "0"));
    }

    public static double getLastLat(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        return Double.parseDouble(prefs.getString(PrefKeys.LAST_LAT, "0"));
    }
}
