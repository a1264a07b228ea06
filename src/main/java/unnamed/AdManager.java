/*
 * Requests the ad configuration for this app code in the background. On success it stores the
 * provider, the whole JSON and the day of the fetch as preferences. On error it only logs, keeping
 * whatever was stored before.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Fetches the ad config from "/adconfig" and stores it, its provider and the day it was fetched.
 */
public class AdManager {

    public static void refreshAdConfig() {
        // The base address comes from ApiUrls, so a base changed with setBaseUrl applies here as
        // well.
        NetworkRequestBuilder.newRequest(ApiUrls.buildUrl("/adconfig"))
                .addParam(PrefKeys.APP_CODE, "" + PrefKeys.APP_CODE_VALUE)
                .setPriority(RequestPriority.MEDIUM)
                .build()
                .enqueue(new RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // A reply without "ad_provider" stores "0", the value
                        // MainActivity.setupAds treats as its first provider.
                        PrefsHelper.putString(PrefKeys.AD_PROVIDER, json.optString("ad_provider", "0"));
                        PrefsHelper.putString(PrefKeys.AD_CONFIG, json.toString());
                        // Day-month-year with an abbreviated month name in the default locale and
                        // no time, so several fetches on one day store the same text.
                        PrefsHelper.putString(PrefKeys.AD_CONFIG_DATE,
                                new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime()));
                    }

                    @Override
                    public void onError(RequestError error) {
                        Log.e("Error", "" + error);
                    }
                });
    }
}
