/*
 * Home screen that sets ad consent, loads native and interstitial ads, and fills two horizontal
 * lists of recommended apps from a JSON config. In onCreate the views are bound first, then ads
 * are started and the click listeners are attached. After that, a cached ad config and a cached
 * recommended-apps JSON are either reused or refreshed, based on a saved "dd-MMM-yyyy" date. The
 * ad provider preference ("0" or another value) picks which interstitial class fills adController,
 * and onBackPressed shows that interstitial or opens RecomendedAppsDialog. Separate listener and
 * callback classes reach the private fields through the static accessors, and
 * onRecommendedAppsLoaded is how fetched JSON enters loadRecommendedApps.
 */
package com.quanetor.sherwaniphotosuit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;
import com.github.evtevia.Notification.Push.FCMActivity;
import com.unity3d.ads.metadata.MetaData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NetworkRequestBuilder;
import unnamed.RequestPriority;
import unnamed.PrefKeys;
import unnamed.AdManager;
import unnamed.InterstitialAdManager;
import unnamed.AdMobNativeAds;
import unnamed.InterstitialAds;
import unnamed.PrefsHelper;
import unnamed.CutButtonClickListener;
import unnamed.PrimaryAdListener;
import unnamed.SecondaryAdListener;
import unnamed.FcmTokenTask;
import unnamed.WorkButtonClickListener;
import unnamed.PrivacyPolicyClickListener;
import unnamed.ShareClickListener;
import unnamed.MoreClickListener;
import unnamed.FirstActivityBannerListener;
import unnamed.FirstActivityBottomBannerListener;
import unnamed.FirstActivityRequestCallback;
import unnamed.AnimatedAppsAdapter;
import unnamed.RecommendedAppItem;
import unnamed.NetworkDialogHelper;
import unnamed.ApiUrls;

public class FirstActivity extends FCMActivity {

    private LinearLayout headerLayout;
    private TextView titleLabel;
    private ImageView btnShare, btnPrivacy, btnMore;
    private CardView bottomCard, recommendedCard;
    private TextView titleText;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    private TextView infoText;
    /**
     * Day-precision pattern used both to write dates and to parse them back, so comparisons made
     * with it ignore the time of day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

    private ScrollView scrollView;
    private ProgressBar progressBar;
    private ImageView btnCutPhoto, btnMyWork;
    private TextView btnPrivacyPolicy;
    private ArrayList<RecommendedAppItem> recommendedApps = new ArrayList<>();
    private RecyclerView recyclerTop, recyclerBottom, recyclerThird;
    private AnimatedAppsAdapter listAppsAdapter, cardAppsAdapter;
    /**
     * Holds an InterstitialAdManager when mode is "0" and an InterstitialAds otherwise;
     * onBackPressed checks which one with instanceof before casting.
     */
    public Object adController;
    private AdMobNativeAds topAdHelper;
    public String gcmToken;
    private AdMobNativeAds bottomAdHelper;
    /**
     * Ad provider read from AD_PROVIDER in initRecommendedSections, defaulting to "0"; it must be
     * set before onBackPressed runs, which compares it.
     */
    private String mode;
    private String lastCheckedDate;
    /**
     * Starts at 0 and is set to 1 by onBackPressed; other classes read and write it through
     * getExitFlag and setExitFlag.
     */
    private int exitFlag = 0;

    // Accessors used by the listener and callback classes
    public static int setExitFlag(FirstActivity activity, int exitFlag) {
        activity.exitFlag = exitFlag;
        return exitFlag;
    }

    public static String getMode(FirstActivity activity) {
        return activity.mode;
    }

    /**
     * Hands JSON from outside this class to loadRecommendedApps, which stores App_Version and
     * rebuilds both recommendation cards.
     */
    public static void onRecommendedAppsLoaded(FirstActivity activity, JSONObject json) {
        activity.loadRecommendedApps(json);
    }

    public static LinearLayout getTopContainer(FirstActivity activity) {
        return activity.topContainer;
    }

    public static TextView getInfoText(FirstActivity activity) {
        return activity.infoText;
    }

    public static LinearLayout getBottomContainer(FirstActivity activity) {
        return activity.bottomContainer;
    }

    public static TextView getTitleText(FirstActivity activity) {
        return activity.titleText;
    }

    public static ProgressBar getProgressBar(FirstActivity activity) {
        return activity.progressBar;
    }

    /**
     * Today's date in dateFormat's pattern, the same form that isDateExpired parses.
     */
    public static String getCurrentDate(FirstActivity activity) {
        return activity.formatCurrentDate();
    }

    public static int getExitFlag(FirstActivity activity) {
        return activity.exitFlag;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_first);
        // Private "GCM" preferences file; its DEVICE_TOKEN entry decides below whether a new token
        // is requested.
        SharedPreferences gcm = getSharedPreferences("GCM", MODE_PRIVATE);

        //For GDPR Requirements
        AppLovinPrivacySettings.setHasUserConsent(true, FirstActivity.this);

        // Consent is set on the line above before the SDK is initialized.
        AppLovinSdk.initializeSdk(FirstActivity.this);
        // Unity Ads consent goes through a MetaData object; the value takes effect only once
        // commit is called.
        MetaData metaData = new MetaData(FirstActivity.this);
        //set the user consent value
        metaData.set("gdpr.consent", true);
        metaData.commit();


        // Must run first: initRecommendedSections and bindClickListeners use topContainer,
        // bottomContainer and the buttons, which stay null until bound.
        bindViews();

        initRecommendedSections();
        bindClickListeners();

        gcmToken = gcm.getString(PrefKeys.DEVICE_TOKEN, "");
        // An empty string means no token was saved, so one is requested; a saved token is kept as
        // is.
        if (gcmToken.equals("")) {

            requestToken();

        }

        lastCheckedDate = PrefsHelper.getString(PrefKeys.AD_CONFIG_DATE, "");
        // This local mode holds AD_CONFIG and is separate from the mode field, which holds
        // AD_PROVIDER.
        String mode = PrefsHelper.getString(PrefKeys.AD_CONFIG, "");
        // The ad config is refreshed when the date or config is missing, or when the saved date is
        // before today. A date saved earlier today skips the refresh.
        if (!lastCheckedDate.equals("") && !mode.equals("") ) {

            if (isDateExpired(lastCheckedDate)) {
                AdManager.refreshAdConfig();
            }

        }else {
            AdManager.refreshAdConfig();
        }

        String recommendation = PrefsHelper.getString(PrefKeys.RECOMMENDED_JSON, "");
        String lastRecommendedFetchDate = PrefsHelper.getString(PrefKeys.RECOMMENDED_DATE, "");
        // Cached JSON is reused only if both it and its date exist and the date is today or later.
        // Otherwise the list is fetched again.
        if(!lastRecommendedFetchDate.equals("") && !recommendation.equals("")) {

            if (isDateExpired(lastRecommendedFetchDate)) {
                fetchRecommendedApps();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(recommendation);

                    loadRecommendedApps(jsonObject);
                } catch (JSONException e) {
                    // A corrupt cached string is only logged, and nothing is loaded on this
                    // launch.
                    e.printStackTrace();
                }
            }
        } else {
            fetchRecommendedApps();
        }
    }

    private void bindClickListeners() {
        btnCutPhoto.setOnClickListener(new CutButtonClickListener(FirstActivity.this));
        btnMyWork.setOnClickListener(new WorkButtonClickListener(FirstActivity.this));
        // The same privacy listener class serves both btnPrivacyPolicy and btnPrivacy.
        btnPrivacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(FirstActivity.this));

        btnShare.setOnClickListener(new ShareClickListener(FirstActivity.this));
        btnPrivacy.setOnClickListener(new PrivacyPolicyClickListener(FirstActivity.this));
        btnMore.setOnClickListener(new MoreClickListener(FirstActivity.this));
    }

    /**
     * Reads AD_PROVIDER into the mode field, loads native ads into the top and bottom containers
     * with their banner listeners, then sets up one interstitial based on mode.
     */
    private void initRecommendedSections() {

        AdManager.refreshAdConfig();
        mode = PrefsHelper.getString(PrefKeys.AD_PROVIDER, "0");
        topAdHelper = new AdMobNativeAds();
        topAdHelper.loadNativeAd(this, topContainer, "2");
        topAdHelper.setListener(new FirstActivityBannerListener(this));
        bottomAdHelper = new AdMobNativeAds();
        bottomAdHelper.loadNativeAd(this, bottomContainer, "2");
        bottomAdHelper.setListener(new FirstActivityBottomBannerListener(this));

        // "0" picks setupPrimaryAd; any other stored value, including an unexpected one, picks
        // setupSecondaryAd.
        if (mode.equals("0")) {

            setupPrimaryAd();

        } else {

            setupSecondaryAd();

        }

    }

    /**
     * Looks up every view used later and gives the three recycler views horizontal, non-reversed
     * layouts so adapters can be attached once data arrives.
     */
    private void bindViews() {
        progressBar = findViewById(R.id.progressBar);

        headerLayout = findViewById(R.id.header_layout);
        btnCutPhoto = findViewById(R.id.btn_work);
        btnMyWork = findViewById(R.id.btn_crafty);
        headerLayout = findViewById(R.id.header_layout);
        btnPrivacyPolicy = findViewById(R.id.btn_feedback);
        titleLabel = findViewById(R.id.title);
        btnShare = findViewById(R.id.btn_right);
        btnPrivacy = findViewById(R.id.btn_privacy);
        btnMore = findViewById(R.id.btn_more);
        topContainer = findViewById(R.id.topContainer);

        bottomCard = findViewById(R.id.card);
        recommendedCard = findViewById(R.id.card_one);

        infoText = findViewById(R.id.txt_info);
        bottomContainer = findViewById(R.id.bottomContainer);
        titleText = findViewById(R.id.recommendedTag);

        topContainer = findViewById(R.id.topContainer);
        bottomContainer = findViewById(R.id.bottomContainer);

        scrollView = findViewById(R.id.scrollView);
        // Both calls put the scroll view at its top when the screen opens.
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.scrollTo(0, 0);

        recyclerBottom = findViewById(R.id.recycler_bottom);
        recyclerTop = findViewById(R.id.recycler_top);
        recyclerThird = findViewById(R.id.recycler_third);
        recyclerTop.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerThird.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerBottom.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));
    }


    /**
     * Returns true when savedDate is a strictly earlier day than today. Saved yesterday gives
     * true; saved today or a later day gives false. An unparseable date leaves strDate null,
     * compareTo then throws, the exception is caught, and the result is true.
     */
    private boolean isDateExpired(String savedDate) {
        Date strDate = null;
        try {
            strDate = dateFormat.parse(savedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date strCurrentDate = null;
        try {
            // Today is formatted and then parsed back, so it becomes midnight. A saved date from
            // earlier today then compares equal rather than smaller.
            strCurrentDate = dateFormat.parse(formatCurrentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            if (strDate.compareTo(strCurrentDate) < 0) {
                System.out.println("strCurrentDate is Greater than strDate");
                return true;
            }
            return false;
        } catch (Exception el) {
            el.printStackTrace();
        }
        return true;
    }


    /**
     * Builds today's date string from a fresh Calendar in the device's default time zone.
     */
    private String formatCurrentDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        return dateFormat.format(c.getTime());
    }

    /**
     * Runs the token task when online, else tells the user there is no internet
     */
    @SuppressLint("StaticFieldLeak")
    public void requestToken() {
        if (isNetworkAvailable(getApplicationContext())) {
            new FcmTokenTask(this).execute();

        } else {


            Toast.makeText(getBaseContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Load recommended apps from JSONObject
     *
     * @param json JSONObject containing app's config from Web API
     */
    private void loadRecommendedApps(JSONObject json) {
        try {
            // A missing App_Version throws before the progress bar is hidden, so the outer catch
            // runs with the bar still visible.
            PrefsHelper.putString(PrefKeys.APP_VERSION, json.getString("App_Version"));
            progressBar.setVisibility(View.GONE);

            try {
                // A missing array or a missing field stops parsing at that item. Items already
                // added stay, and the split below still runs.
                JSONArray jsonArray = json.getJSONArray("RecomendedApps");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    RecommendedAppItem appItem = new RecommendedAppItem();
                    appItem.setTitle(jsonObject.getString("name"));
                    appItem.setLargeIconUrl(jsonObject.getString("icon"));
                    appItem.setIconUrl(jsonObject.getString("icon2"));
                    appItem.setBannerUrl(jsonObject.getString("icon3"));
                    appItem.setLink(jsonObject.getString("link"));
                    // The "type" value is stored through setPackageName; the split below reads it
                    // back to choose a card.
                    appItem.setPackageName(jsonObject.getString("type"));
                    // Items are appended to the field list, which is not cleared here, so a second
                    // call adds to the items of the first.
                    recommendedApps.add(appItem);
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }


            ArrayList<RecommendedAppItem> cardRecommendationItem = new ArrayList<>();
            ArrayList<RecommendedAppItem> listRecommendationItem = new ArrayList<>();

            // Type "1" goes to recommendedCard (recyclerThird) and "3" to bottomCard
            // (recyclerBottom); other types are dropped. For example, types 1, 3, 2 give one card
            // item, one list item, and one skipped item.
            for (int i = 0; i < recommendedApps.size(); i++) {
                if (recommendedApps.get(i).getPackageName().equals("1")) {
                    cardRecommendationItem.add(recommendedApps.get(i));
                } else if(recommendedApps.get(i).getPackageName().equals("3")) {
                    listRecommendationItem.add(recommendedApps.get(i));
                }
            }

// Setting up the first recommendation menu
            if (cardRecommendationItem.isEmpty()) {
                recommendedCard.setVisibility(View.GONE);
            } else {
                recommendedCard.setVisibility(View.VISIBLE);
                cardAppsAdapter = new AnimatedAppsAdapter(FirstActivity.this, cardRecommendationItem, 2, "1");
                recyclerThird.setAdapter(cardAppsAdapter);




            }


// Setting up the third recommendation menu
            if (listRecommendationItem.isEmpty()) {
                bottomCard.setVisibility(View.GONE);
            } else {
                bottomCard.setVisibility(View.VISIBLE);
                listAppsAdapter = new AnimatedAppsAdapter(FirstActivity.this, listRecommendationItem, 4, "2");
                recyclerBottom.setAdapter(listAppsAdapter);

            }


            // A non-numeric version makes parseDouble throw NumberFormatException; it is only
            // logged, as the cards are already set.
            String version = PrefsHelper.getString(PrefKeys.APP_VERSION, "" + PrefKeys.VERSION_NAME);
            // App_Version was written at the top, so that stored value is read here rather than
            // the VERSION_NAME default.
            if (!version.isEmpty()) {
                Double.parseDouble(version);
                Double.parseDouble("1.7");
            }
        } catch (JSONException e) {
            // Clearing the date makes the cache check in onCreate fail on the next launch, which
            // forces a new fetch.
            PrefsHelper.putString(PrefKeys.RECOMMENDED_DATE, "");
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetch recommended apps from Web API
     */
    private void fetchRecommendedApps() {
        // When offline nothing happens: no progress bar and no request, and the cards keep their
        // current state.
        if (NetworkDialogHelper.isNetworkAvailable(this)) {
            // Shown while the request runs; loadRecommendedApps hides it after a successful parse.
            progressBar.setVisibility(View.VISIBLE);

            // Queues a request for "/recommended" with two headers at MEDIUM priority; the
            // response goes to FirstActivityRequestCallback, which holds this activity.
            NetworkRequestBuilder.newRequest(ApiUrls.buildUrl("/recommended"))
                    .addHeader(PrefKeys.APP_CODE, "" + PrefKeys.APP_CODE_VALUE)
                    .addHeader(PrefKeys.ANDROID_ID, "1234")
                    .setPriority(RequestPriority.MEDIUM)
                    .build()
                    .enqueue(new FirstActivityRequestCallback(this));

        }
    }


    /**
     * Setup primary ads
     */
    public void setupPrimaryAd() {
        // The listener is attached before loadAd so it is in place for the load's events.
        adController = new InterstitialAdManager();
        ((InterstitialAdManager) adController).setListener(new PrimaryAdListener(this));
        ((InterstitialAdManager) adController).loadAd(FirstActivity.this);
    }

    /**
     * Setup secondary ads
     */
    public void setupSecondaryAd() {
        adController = new InterstitialAds();
        ((InterstitialAds) adController).setListener(new SecondaryAdListener(this));
        ((InterstitialAds) adController).loadAd(FirstActivity.this);
    }

    /**
     * super is not called, so back never closes the screen directly. It either shows the loaded
     * interstitial or opens RecomendedAppsDialog.
     */
    @Override
    public void onBackPressed() {
        // Set before any ad or dialog is shown, so code reacting to them can read it through
        // getExitFlag.
        exitFlag = 1;
        if (mode.equals("0")) {
            // If adController is not of the type that mode expects, the back press does nothing.
            if (adController instanceof InterstitialAdManager) {
                if (((InterstitialAdManager) adController).isLoaded()) {
                    ((InterstitialAdManager) adController).showAd(FirstActivity.this);
                } else {
                    startActivity(new Intent(FirstActivity.this, RecomendedAppsDialog.class));
                }
            }

        } else {

            if (adController instanceof InterstitialAds) {
                if (((InterstitialAds) adController).isLoaded()) {
                    ((InterstitialAds) adController).showAd(FirstActivity.this);

                } else {
                    startActivity(new Intent(FirstActivity.this, RecomendedAppsDialog.class));
                }
            }


        }


    }




}
