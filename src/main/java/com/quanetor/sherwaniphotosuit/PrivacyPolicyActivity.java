/*
 * Shows a privacy policy page in a WebView with a progress bar, loading it only when a network is
 * available and offering a retry dialog otherwise. onCreate reads the ad provider mode, loads a
 * banner, sets up the WebView, then initializes Unity monetization. The two inner clients share
 * progressBar with the activity and drive it as pages start, progress and finish. Back navigation
 * first walks the WebView history, and only when none is left does it either show a ready video
 * placement or finish. This activity sets a preference key to "1" while resumed and to "0" once
 * paused.
 */
package com.quanetor.sherwaniphotosuit;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import unnamed.AdFinishListener;
import unnamed.BannerAds;
import android.support.v7.app.AppCompatActivity;
import unnamed.BooleanCallbackHolder;
import unnamed.NetworkDialogHelper;
import unnamed.PlacementListener;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;

public class PrivacyPolicyActivity extends AppCompatActivity implements BooleanCallbackHolder.BooleanCallback {
    PreferenceStore prefs;
    /**
     * gameId is handed to UnityMonetization.initialize, and placementId names the placement that
     * onBackPressed checks and shows.
     */
    private String gameId = "YOUR_UNITY_GAME_ID", placementId = "video", mode;
    private WebView webView;
    private String privacyUrl;
    private ProgressBar progressBar;
    private LinearLayout bannerLayout;
    private BannerAds bannerHelper;

    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_guidelines);
        // Falls back to "0" when no ad provider has been stored.
        mode = PrefsHelper.getString(PrefKeys.AD_PROVIDER, "0");
        bannerLayout = findViewById(R.id.adView);
        bannerHelper = new BannerAds();
        bannerHelper.loadAppLovinBanner(this, bannerLayout);
        // initWebView also creates prefs, which onPause and onResume write to, so it must run here
        // in onCreate before the activity can resume.
        initWebView();
        initMonetization();
        Window window = this.getWindow();
        // Window.setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }
    }

    private void initWebView() {
        prefs = new PreferenceStore(PrivacyPolicyActivity.this);
        privacyUrl = "https://policy.example/privacy";
        webView = (WebView) findViewById(R.id.web_view);
        // Both clients touch progressBar, which is looked up below before checkConnection starts
        // any load, so no callback can fire while it is still null.
        webView.setWebViewClient(new ProgressWebViewClient());
        webView.setWebChromeClient(new ProgressWebChromeClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // A 1 percent initial scale, together with the wide viewport, starts the page at the
        // smallest zoom the WebView allows, so a wide page opens fitted to the screen width.
        webView.setInitialScale(1);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        progressBar = findViewById(R.id.progress_bar);
        checkConnection();

    }

    public void initMonetization() {
        // The last argument, false, turns Unity test mode off.
        UnityMonetization.initialize(this, gameId, new PlacementListener(this), false);
    }

    private void checkConnection() {
        // The dialog reports back through BooleanCallbackHolder to onResult, which calls this
        // method again, so each retry re-checks the network rather than loading blindly.
        if (!NetworkDialogHelper.isNetworkAvailable(this)) {
            NetworkDialogHelper.showNoInternetDialog(this, new BooleanCallbackHolder(this), "Please check your internet connection and try again.");
        } else {
            loadPage();
        }
    }

    private void loadPage() {
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(privacyUrl);
    }

    // Called back by the no-connection dialog; retries when the user asks for it
    @Override
    public void onResult(Boolean success) {
        // A false result leaves the page unloaded and shows no further dialog.
        if (success) {
            checkConnection();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView, so the ad and finish path
        // below is reached only from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (UnityMonetization.isReady(placementId)) {
                PlacementContent placementContent = UnityMonetization.getPlacementContent(placementId);
                // The content type is compared without regard to case. Any other type finishes at
                // once, while in the SHOW_AD branch the activity is not finished here and is
                // handed to AdFinishListener along with the ad.
                if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                    ((ShowAdPlacementContent) placementContent).show(this, new AdFinishListener(this));
                } else {
                    finish();
                }
            } else {
                // Logs with an empty tag and closes the screen without an ad.
                Log.e("", "This Placement is not ready!");
                finish();
            }
        }


    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The toolbar's home arrow closes this screen directly, without the ad path used by the
        // back button.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Written with the same key as onResume, so after a pause the stored value is "0".
        prefs.saveString(prefs.checkAdKey, "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        prefs.saveString(prefs.checkAdKey, "1");
    }

    class ProgressWebChromeClient extends WebChromeClient {

        private ProgressWebChromeClient() {
        }

        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, matching the progress bar's range.
            progressBar.setProgress(newProgress);
        }
    }

    class ProgressWebViewClient extends WebViewClient {
        private ProgressWebViewClient() {
        }

        /**
         * Every link is loaded back into this same WebView; returning true tells the WebView the
         * app handled the URL itself.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bar is hidden and set to 100, so it never stays visible after a page is done.
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(100);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            // Resetting to 0 at each start keeps a second page from starting at the previous
            // page's value.
            progressBar.setProgress(0);
        }
    }
}
