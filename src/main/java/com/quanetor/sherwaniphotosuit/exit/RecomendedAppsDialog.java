/*
 * Shows a list of recommended apps, keeping only entries of type "2", together with a native ad
 * and two buttons handled by DialogHomeClickListener and DialogExitClickListener. onCreate
 * inflates the layout and wires the views in initViews. It then either shows a cached JSON
 * response from PrefsHelper or calls fetchApps, which sends a network request whose callback
 * receives this activity. The static accessors let that callback and the ad listener reach the
 * progress bar, message view, ad container, date string and populateApps. populateApps parses the
 * JSON, stores the reported version and fills the RecyclerView.
 */
package com.quanetor.sherwaniphotosuit.exit;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quanetor.sherwaniphotosuit.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdMobNativeAds;
import unnamed.AnimatedAppsAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.content.ContextCompat;
import unnamed.DialogAdStateListener;
import unnamed.DialogExitClickListener;
import unnamed.DialogHomeClickListener;
import unnamed.NetworkDialogHelper;
import unnamed.NetworkRequestBuilder;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.RecommendedAppItem;
import unnamed.RecommendedAppsDialogCallback;
import unnamed.RequestPriority;
import unnamed.ApiUrls;

public class RecomendedAppsDialog extends AppCompatActivity {
    private ProgressBar pb;
    private TextView btnPositive, btnNegative, msg;
    private AdMobNativeAds bannerAd;
    private AnimatedAppsAdapter adapter;
    private LinearLayout ad_container;
    private RecyclerView recyclerView;
    /**
     * populateApps only ever appends to this list, so each call adds to whatever earlier calls
     * parsed.
     */
    private ArrayList<RecommendedAppItem> apps = new ArrayList<RecommendedAppItem>();
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    // Accessors used by the ad listener and the request callback
    public static LinearLayout getAdContainer(RecomendedAppsDialog dialog) {
        return dialog.ad_container;
    }

    public static void loadApps(RecomendedAppsDialog dialog, JSONObject response) {
        dialog.populateApps(response);
    }

    public static TextView getMessageView(RecomendedAppsDialog dialog) {
        return dialog.msg;
    }

    public static ProgressBar getProgressBar(RecomendedAppsDialog dialog) {
        return dialog.pb;
    }

    /**
     * Returns today's date in the same dd-MMM-yyyy form that isBeforeToday parses.
     */
    public static String getCurrentDate(RecomendedAppsDialog dialog) {
        return dialog.formatCurrentDate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ------GETTING WINDOW SIZE------ //

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // ------------------------------- //

        setContentView(R.layout.activity_recomended_apps);
        LinearLayout layout = findViewById(R.id.layout);
        layout.setLayoutParams(layout.getLayoutParams());

        pb = findViewById(R.id.pb);
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        initViews();

        // ------CHECK WHEATHER LAST REQUEST DATE IS NOT BEFORE TODAY TO SHOW REQUEST
        // IT-----//
        String cachedResponse = PrefsHelper.getString(PrefKeys.RECOMMENDED_JSON, "");
        String lastRequestDate = PrefsHelper.getString(PrefKeys.RECOMMENDED_DATE, "");
        // A missing date or a missing cached response forces a fetch; the date is checked only
        // when both are present. A response stored earlier today, or dated later than today, is
        // reused without a network request.
        if (lastRequestDate.equals("") || cachedResponse.equals("")) {
            fetchApps();
        } else {
            // ----SHOW CACHED RESPONSE IF LAST REQUEST IS NOT BEFORE TODAY----//
            if (isBeforeToday(lastRequestDate)) {
                fetchApps();
            } else {
                try {
                    // A cached string that is not valid JSON is only logged, so the list stays
                    // empty and no request is sent.
                    populateApps(new JSONObject(cachedResponse.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // ----------------------------------------------------------- //

    }

    private void initViews() {

        btnPositive = findViewById(R.id.positive_button);
        btnNegative = findViewById(R.id.negative_button);
        btnNegative.setOnClickListener(new DialogHomeClickListener(this));
        btnPositive.setOnClickListener(new DialogExitClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.offers_recycler_view);
        recyclerView.setHasFixedSize(true);
        // The list uses two columns. The second layout manager is created but not attached.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        ad_container = findViewById(R.id.ad_container);
        msg = findViewById(R.id.msg);
        bannerAd = new AdMobNativeAds();
        // The native ad loads into ad_container. DialogAdStateListener receives this activity and
        // can reach the container through getAdContainer.
        bannerAd.loadNativeAd(this, ad_container, "2");
        bannerAd.setListener(new DialogAdStateListener(this));
    }

    /**
     * Both dates come from the same pattern, so only the calendar day counts. A date stored
     * yesterday returns true; today or a later day returns false. A stored string that does not
     * parse, for example one written under a locale with other month abbreviations, also leads to
     * true.
     */
    private boolean isBeforeToday(String lastRequestDate) {
        Date strDate = null;
        Date strCurrentDate = null;
        try {
            strDate = dateFormat.parse(lastRequestDate);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        try {
            strCurrentDate = dateFormat.parse(formatCurrentDate());
        } catch (ParseException e) {

            e.printStackTrace();
        }

        try {
            // If the stored date failed to parse, strDate is null. The exception is caught and
            // true is returned, so the apps are fetched again.
            if (strDate.compareTo(strCurrentDate) < 0) {
                System.out.println("strCurrentDate is Greater than strDate");
                return true;
            } else {
                // strCurrentDate is Less than strDate or both may be equal
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }

    /**
     * Built with the device's default locale, so month abbreviations follow its language.
     * Formatting and parsing share this one instance, so stored and current dates use the same
     * pattern.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Formatting drops the time of day, so the result identifies only the current calendar day.
     */
    private String formatCurrentDate() {
        Calendar cal = Calendar.getInstance();
        System.out.println("Current time => " + cal.getTime());
        String formattedDate = dateFormat.format(cal.getTime());
        return formattedDate;
    }

    // ------CREATING OBJECT APPS FROM JSON------//
    private void populateApps(JSONObject response) {
        try {
            // A response without App_Version throws here and skips the whole list, and the
            // progress bar stays visible.
            PrefsHelper.putString(PrefKeys.APP_VERSION, response.getString("App_Version").toString());
            pb.setVisibility(View.GONE);

            try {
                JSONArray jsonArray = response.getJSONArray("RecomendedApps");
                // Each entry needs name, icon, icon2, icon3, link and type. The first entry
                // missing any of them ends the loop, but entries parsed before it are kept.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject app = jsonArray.getJSONObject(i);
                    RecommendedAppItem item = new RecommendedAppItem();
                    item.setTitle(app.getString("name"));
                    item.setLargeIconUrl(app.getString("icon"));
                    item.setIconUrl(app.getString("icon2"));
                    item.setBannerUrl(app.getString("icon3"));
                    item.setLink(app.getString("link"));
                    item.setPackageName(app.getString("type"));
                    apps.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ArrayList<RecommendedAppItem> apps2 = new ArrayList<RecommendedAppItem>();
            // Only entries whose type is "2" reach the adapter; the activity version of this
            // screen keeps type "1" instead.
            for (int i = 0; i < apps.size(); i++) {
                if (apps.get(i).getPackageName().equals("2")) {
                    apps2.add(apps.get(i));
                }
            }

            adapter = new AnimatedAppsAdapter(this, apps2, 3, "1");
            recyclerView.setAdapter(adapter);
            if (!PrefsHelper.getString(PrefKeys.APP_VERSION, "" + PrefKeys.VERSION_NAME).isEmpty()) {
                double APP_VERSION = Double.parseDouble(
                        PrefsHelper.getString(PrefKeys.APP_VERSION, "" + PrefKeys.VERSION_NAME));
                double ACTUAL_VERSION = Double.parseDouble("1.0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // A version that is not a number is only logged; the list is already set.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored while the dialog is shown
    }

    private void fetchApps() {
        // With no network nothing is requested and the list stays as it is. Otherwise the progress
        // bar is shown, and populateApps hides it once it parses a response that has App_Version.
        if (NetworkDialogHelper.isNetworkAvailable(this)) {
            pb.setVisibility(View.VISIBLE);
            NetworkRequestBuilder.newRequest(ApiUrls.buildUrl("/recommended"))
                    .addParam(PrefKeys.APP_CODE, "" + PrefKeys.APP_CODE_VALUE)
                    .addParam(PrefKeys.ANDROID_ID, "1234").setPriority(RequestPriority.MEDIUM).build()
                    .enqueue(new RecommendedAppsDialogCallback(this));
        }
    }

}
