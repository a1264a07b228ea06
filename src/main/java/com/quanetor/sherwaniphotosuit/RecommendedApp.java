/*
 * Lists recommended apps built from a JSON payload that comes either from a one-row local cache or
 * from a network request, and opens an update dialog when the payload carries a newer version.
 * onCreate wires the views and the back button, loads Facebook interstitial and banner ads, then
 * calls loadRecommended, which chooses cached or fresh JSON by connectivity and by the cache date.
 * Both paths end in populateList, which stores the version, date and payload in preferences,
 * appends one row per app to recommendedList and sets the adapter. The shared dateFormat both
 * writes the cache date and parses it back in isCacheExpired.
 */
package com.quanetor.sherwaniphotosuit;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.quanetor.sherwaniphotosuit.model.RecommandDatabaseModel;
import com.quanetor.sherwaniphotosuit.model.RecommendedBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiUrls;
import android.support.v7.app.AppCompatActivity;
import unnamed.DialogDismissListener;
import unnamed.NetworkDialogHelper;
import unnamed.NetworkRequestBuilder;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.RecommendationDbHelper;
import unnamed.RecommendedAdListener;
import unnamed.RecommendedAppCloseListener;
import unnamed.RecommendedAppsAdapter;
import unnamed.RequestCallback;
import unnamed.RequestError;
import unnamed.RequestPriority;
import unnamed.UpdateNowListener;

public class RecommendedApp extends AppCompatActivity {

    /**
     * Rows are only appended in this class, so each populateList call adds to whatever the list
     * already holds.
     */
    List<RecommendedBean> recommendedList = new ArrayList<>();
    /**
     * dd-MMM-yyyy keeps only the day, the month name in the default locale and the year, so parsed
     * dates fall at midnight and the time of day drops out of comparisons.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    private InterstitialAd interstitialAd;
    private ListView appList;
    private ImageView backButton;
    private AdView adBanner;
    private SharedPreferences prefs;
    private PreferenceStore appPrefs;
    private RecommendationDbHelper dbHelper;

    /**
     * Gives code outside this activity access to the private interstitialAd field.
     */
    public static InterstitialAd getInterstitialAd(RecommendedApp app) {
        return app.interstitialAd;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fullscreen is set before setContentView so the layout is inflated into the fullscreen
        // window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_recommanded);
        dbHelper = new RecommendationDbHelper(RecommendedApp.this);
        appPrefs = new PreferenceStore(RecommendedApp.this);
        appList = (ListView) findViewById(R.id.detailed_list);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new RecommendedAppCloseListener(this));
        loadInterstitialAd();
        loadBannerAd();
        loadRecommended();
    }

    /**
     * Offline, the first cached row is shown whatever its date. Online, it is shown only if saved
     * today; otherwise the apps are fetched, stored and shown.
     */
    private void loadRecommended() {

        if (!NetworkDialogHelper.isNetworkAvailable(this)) {

            // Only the first cached row is used, and its getImageUrl value is parsed as the JSON
            // payload.
            List<RecommandDatabaseModel> recommandData = dbHelper.getRecommendations();
            if (recommandData != null && recommandData.size() > 0) {
                parseAppJson(recommandData.get(0).getImageUrl());
            } else {
                Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
            }

        } else {
            currentDate();
            prefs = getSharedPreferences("GCM",
                    Context.MODE_PRIVATE);

            List<RecommandDatabaseModel> recommandData = dbHelper.getRecommendations();
            RecommandDatabaseModel recData = null;
            if (recommandData != null && recommandData.size() > 0) {
                recData = recommandData.get(0);
            }
            // Only cached data saved today is shown
            if (recData != null && !isCacheExpired(recData.getTitle())) {
                parseAppJson(recData.getImageUrl());
            } else {
                // On success the payload is cached under today's date before it is shown, so a
                // later online visit on the same day reads the cache instead of fetching again.
                NetworkRequestBuilder.newRequest(ApiUrls.buildUrl("/recommended"))
                        .addHeader(PrefKeys.APP_CODE, "" + PrefKeys.APP_CODE_VALUE)
                        .addHeader(PrefKeys.ANDROID_ID, "1234")
                        .setPriority(RequestPriority.MEDIUM)
                        .build()
                        .enqueue(new RequestCallback() {
                            @Override
                            public void onSuccess(JSONObject json) {
                                dbHelper.saveRecommendations(currentDate(), json.toString());
                                populateList(json);
                            }

                            @Override
                            public void onError(RequestError error) {
                                // A failed request is only logged; nothing is shown and the list
                                // stays empty.
                                Log.e("Error", error + "");
                            }
                        });
            }
        }
    }


    /**
     * Malformed JSON is only logged, leaving the list and its adapter untouched.
     */
    private void parseAppJson(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            populateList(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The title of the cached row holds its save date in dd-MMM-yyyy form. Dates parse to
     * midnight, so any save from today compares equal and counts as fresh, while yesterday's
     * compares below today and is expired. If either date fails to parse, the comparison throws
     * inside the try and the method returns true, so the cache is treated as expired.
     */
    private boolean isCacheExpired(String savedDate) {
        boolean expired = true;
        Date savedStartDate = null;
        try {
            savedStartDate = dateFormat.parse(savedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date cD = null;
        try {
            cD = dateFormat.parse(currentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // Only a saved date before today expires. A saved date after today, for example after
            // the device clock was set back, compares above 0 and still counts as fresh.
            if (savedStartDate.compareTo(cD) < 0) {
                System.out.println("strCurrentDate is Greater than strDate");
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expired;
    }

    /**
     * Also prints the full current time; the returned string drops the time and keeps only the
     * day, so two calls on the same day give equal strings.
     */
    private String currentDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        return dateFormat.format(c.getTime());
    }

    private void populateList(JSONObject appJson) {
        try {
            // A missing key throws JSONException. If App_Version is missing, no row is added; if
            // the third app lacks "type", the first two are already in recommendedList, but the
            // adapter is never set.
            appPrefs.saveString(appPrefs.appVersionKey, appJson.getString("App_Version"));
            appPrefs.saveString(appPrefs.recCurrentDateKey, currentDate());
            appPrefs.saveString(appPrefs.recShowDataKey, appJson.toString());
            JSONArray applist = appJson.getJSONArray("RecomendedApps");
            for (int i = 0; i < applist.length(); i++) {
                JSONObject jo = applist.getJSONObject(i);
                RecommendedBean rb = new RecommendedBean();
                rb.setName(jo.getString("name"));
                rb.setAuthor(jo.getString("icon"));
                rb.setThumbnailUrl(jo.getString("link"));
                rb.setCategory(jo.getString("type"));
                // Each app gets a random rating drawn when the list is built, so the same app can
                // show a different value on every visit.
                rb.setRating(randomAppCount());
                recommendedList.add(rb);
            }

            RecommendedAppsAdapter adapter = new RecommendedAppsAdapter(
                    getApplicationContext(), recommendedList);
            appList.setAdapter(adapter);

            // Only a version strictly above 1.7 opens the update dialog; "1.7" itself does not,
            // and "1.8", "1.10" and "1.7.1" do.
            if (!appPrefs.getString(appPrefs.appVersionKey, "").isEmpty()) {
                if (isNewerVersion(appPrefs.getString(appPrefs.appVersionKey, "0"), "1.7")) {
                    showUpdateDialog();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // A version that is not made of numbers is only logged; the list is already set.
            e.printStackTrace();
        }
    }

    /**
     * Compares dotted versions number by number, a missing part counting as 0.
     */
    private static boolean isNewerVersion(String version, String current) {
        String[] parts = version.trim().split("\\."), currentParts = current.split("\\.");
        // Trace for "1.7.1" against "1.7": parts 1 and 7 match, then 1 is compared with the
        // missing 0 and wins, giving true. For "1.10", 10 beats 7 as a number, not as text.
        for (int i = 0; i < Math.max(parts.length, currentParts.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
            if (part != currentPart) {
                return part > currentPart;
            }
        }
        // All parts equal, as with "1.7.0" against "1.7", means not newer.
        return false;
    }

    public int randomAppCount() {
        Random r = new Random();
        int Low = 3;
        int High = 6;
        // nextInt(3) gives 0 to 2, so the result is 3, 4 or 5, and never 6.
        int Result = r.nextInt(High - Low) + Low;
        return Result;
    }

    private void showUpdateDialog() {
        Dialog updateDialog = new Dialog(this);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A cancelable dialog can also be closed with back or an outside tap, and neither listener
        // runs then.
        updateDialog.setCancelable(true);
        updateDialog.setContentView(R.layout.dialog_app_release);
        TextView updateNow = (TextView) updateDialog.findViewById(R.id.btn_neutral);
        TextView cancelButton = (TextView) updateDialog.findViewById(R.id.btn_cancel);
        updateNow.setOnClickListener(new UpdateNowListener(this, updateDialog));
        cancelButton.setOnClickListener(new DialogDismissListener(this, updateDialog));
        updateDialog.show();
        // The width is set after show so that it is the size the shown window uses; MATCH_PARENT
        // makes the dialog span the screen width.
        updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void loadBannerAd() {
        RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.ad_banner_container);
        // The placement id comes from resources, and the banner is a fixed 50dp high.
        adBanner = new AdView(this,
                getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adBanner);
        adBanner.loadAd();
    }

    public void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(getBaseContext(),
                getString(R.string.fb_interstitial));
        // Loading starts at once, so the ad may be ready by the time RecommendedAdListener or
        // outside code reads it through getInterstitialAd.
        interstitialAd.setAdListener(new RecommendedAdListener(this));
        interstitialAd.loadAd();
    }
}
