/*
 * Reads and writes strings in the private "TextOnPhoto" SharedPreferences file; the public fields
 * are the key names callers pass to saveString and getString.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public String authKey = "Auth";
    public String checkAdKey = "check_ad";
    public String finishActivityKey = "finish_activity";
    public String appVersionKey = "app_version";
    public String disclaimerKey = "disclaimer";
    public String urlKey = "url";
    public String titleKey = "title";
    /**
     * The key includes its leading space, so callers must use this field rather than retype the
     * literal.
     */
    public String rateUsKey = " Rate_Us";
    public String currentDateKey = "current_date";
    public String dataKey = "data";
    public String recCurrentDateKey = "rec_current_date";
    public String recShowDataKey = "rec_show_data";
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Context context;

    public PreferenceStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("TextOnPhoto", Context.MODE_PRIVATE);
        // One editor serves every saveString call on this instance.
        editor = preferences.edit();
    }

    public void saveString(String key, String value) {
        editor.putString(key, value);
        // commit writes to disk synchronously and blocks until the write finishes.
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
