/*
 * Shows a web page in a WebView under a banner chosen by the AD_PROVIDER preference, with a back
 * icon handled by NewOffersCloseListener.
 */
package com.quanetor.sherwaniphotosuit;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.PrefKeys;
import unnamed.BannerAds;
import unnamed.PrefsHelper;
import unnamed.NewOffersCloseListener;
import android.support.v7.app.AppCompatActivity;

public class NewOffersActivity extends AppCompatActivity {
    private ImageView backButton;
    private String mode;
    private BannerAds adHelper;
    private LinearLayout adContainer;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_offers);

        setupAds();

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new NewOffersCloseListener(NewOffersActivity.this));


        WebView webView = findViewById(R.id.mWebView);
        // No WebViewClient and no settings are applied before the page is loaded.
        webView.loadUrl("http://api.appmaker.example/offers/");
    }


    /**
     * Must run after setContentView to find adContainer; "0" loads an AdMob banner, and any other
     * value loads a Facebook banner.
     */
    public void setupAds() {

        mode = PrefsHelper.getString(PrefKeys.AD_PROVIDER, "0");

        adContainer = (LinearLayout) findViewById(R.id.adContainer);
        adHelper = new BannerAds();


        if (mode.equals("0")) {

            adHelper.loadAdMobBanner(NewOffersActivity.this, adContainer);

        } else {

            adHelper.loadFacebookBanner(NewOffersActivity.this, adContainer);
        }

    }
}
