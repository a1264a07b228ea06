/*
 * Shows a full-screen, single-column list of recommended apps, keeping only entries of type "1",
 * with a back image that closes the screen. onCreate inflates the layout and wires the views. It
 * then either shows a cached JSON response from PrefsHelper or calls fetchApps, which sends a
 * network request whose callback receives this activity. The static accessors give that callback
 * the progress bar, the current date string and populateApps. populateApps parses the JSON, stores
 * the reported version and fills the RecyclerView.
 */
package com.quanetor.sherwaniphotosuit.exit;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.quanetor.sherwaniphotosuit.R;
import com.github.evtevia.Notification.Push.FCMActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCloseListener;
import unnamed.AnimatedAppsAdapter;
import android.support.v4.content.ContextCompat;
import unnamed.NetworkDialogHelper;
import unnamed.NetworkRequestBuilder;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.RecommendedActivityCallback;
import unnamed.RecommendedAppItem;
import unnamed.RequestPriority;
import unnamed.ApiUrls;

public class RecommandedAppsActivity extends FCMActivity {

    private ProgressBar pb;
    private AnimatedAppsAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * populateApps only ever appends to this list, so each call adds to whatever earlier calls
     * parsed.
     */
    private ArrayList<RecommendedAppItem> apps = new ArrayList<RecommendedAppItem>();
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ImageView backButton;

    // Accessors used by the request callback
    public static ProgressBar getProgressBar(RecommandedAppsActivity activity) {
        return activity.pb;
    }

    public static void loadApps(RecommandedAppsActivity activity, JSONObject response) {
        activity.populateApps(response);
    }

    /**
     * Returns today's date in the same dd-MMM-yyyy form that isBeforeToday parses.
     */
    public static String getCurrentDate(RecommandedAppsActivity activity) {
        return activity.formatCurrentDate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is shown without the
        // status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // ------GETTING WINDOW SIZE------ //

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // ------------------------------- //

        setContentView(R.layout.activity_recomended_apps_activity);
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
        recyclerView = (RecyclerView) findViewById(R.id.offers_recycler_view);
        recyclerView.setHasFixedSize(true);
        // The list uses one column, so each app takes a full row.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        backButton=findViewById(R.id.back);
        // Tapping the back image is handled by ActivityCloseListener, which receives this
        // activity.
        backButton.setOnClickListener(new ActivityCloseListener(this));

    }

    /**
     * Both dates come from the same pattern, so only the calendar day counts. A date stored
     * yesterday returns true; today or a later day returns false. A stored string written under
     * another locale's month names fails to parse and also leads to true.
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
            // A failed parse leaves strDate null. The resulting exception is caught, true is
            // returned, and the apps are fetched again.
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
     * Formatting and parsing share this one instance.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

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
            for (int i = 0; i < apps.size(); i++) {
                // Only entries whose type is "1" reach the adapter, while the dialog version of
                // this screen keeps type "2".
                if (apps.get(i).getPackageName().equals("1")) {
                    apps2.add(apps.get(i));
                }
            }

            adapter = new AnimatedAppsAdapter(this, apps2, 5, "1");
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



    private void fetchApps() {
        // With no network nothing is requested and the list stays as it is. Otherwise the progress
        // bar is shown, and populateApps hides it once it parses a response that has App_Version.
        if (NetworkDialogHelper.isNetworkAvailable(this)) {
            pb.setVisibility(View.VISIBLE);
            NetworkRequestBuilder.newRequest(ApiUrls.buildUrl("/recommended"))
                    .addParam(PrefKeys.APP_CODE, "" + PrefKeys.APP_CODE_VALUE)
                    .addParam(PrefKeys.ANDROID_ID, "1234").setPriority(RequestPriority.MEDIUM).build()
                    .enqueue(new RecommendedActivityCallback(this));
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up button closes the screen the same way the back image does; other
        // items go to the superclass.
        if (id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
