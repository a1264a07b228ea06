/*
 * Shows a saved or freshly made picture with share, edit, home and ad controls. onCreate first
 * picks the ad provider from preferences and sets up the matching banner and interstitial. It then
 * reads the intent extras to decide where the bitmap comes from and which panels show, and checks
 * whether three sharing apps are installed. The bitmap and its path live in public static fields,
 * so other classes can read the shown image and a caller can set the bitmap before starting this
 * screen. In provider mode "0", a back press shows the interstitial if it has loaded, then runs
 * the default back handling.
 */
package com.quanetor.sherwaniphotosuit;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.InterstitialAdManager;
import unnamed.AdCardClickListener;
import unnamed.AppLovinNativeAds;
import unnamed.BannerAds;
import android.support.v7.app.AppCompatActivity;
import unnamed.EffectsOpenListener;
import unnamed.FacebookShareListener;
import unnamed.HomeClickListener;
import unnamed.InterstitialAdListener;
import unnamed.InterstitialAds;
import unnamed.MoreShareListener;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.SaveCloseListener;
import unnamed.SaveInterstitialListener;
import unnamed.WhatsAppShareListener;
import unnamed.InstagramShareListener;

public class SaveActivity extends AppCompatActivity {
    /**
     * Shared by every instance. For the "2" source this activity does not set it, so the caller
     * has to assign it before starting the screen.
     */
    public static Bitmap savedBitmap;
    /**
     * Keeps its previous value when the intent has no "path" extra, because that value is passed
     * as the default below.
     */
    public static String savedPath;
    private String mode;
    private LinearLayout bannerContainer, nativeAdContainer, whatsappLayout, facebookLayout, instagramLayout;
    private ImageView whatsappShare, facebookShare, instagramShare, moreShare, previewImage, homeButton, closeButton, shareIcon, editButton, doneIcon;
    private LinearLayout shareLayout, resultLayout, savedLayout;
    private String sourceActivity;
    private CardView adCard;
    private boolean hasWhatsapp, hasFacebook, hasInstagram;
    private FirebaseAnalytics analytics;

    private AnimatorSet animator;
    private BannerAds bannerHelper;
    private AppLovinNativeAds nativeAdHelper;
    private Object adHandler;

    /**
     * These static getters let code outside this activity read its private analytics instance and
     * the installed-app flags.
     */
    public static FirebaseAnalytics getAnalytics(SaveActivity activity) {
        return activity.analytics;
    }

    public static boolean isWhatsappInstalled(SaveActivity activity) {
        return activity.hasWhatsapp;
    }

    public static boolean isFacebookInstalled(SaveActivity activity) {
        return activity.hasFacebook;
    }

    public static boolean isInstagramInstalled(SaveActivity activity) {
        return activity.hasInstagram;
    }

    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_share);

        // initAdLayout sets mode and adHandler, both of which onBackPressed relies on, so it runs
        // before the rest of the setup.
        initAdLayout();
        analytics = FirebaseAnalytics.getInstance(this);

        // getExtras must not be null here; a missing "imgPos" reads as 0.
        final int imgPos = getIntent().getExtras().getInt("imgPos");
        sourceActivity = getIntent().getExtras().getString("activity");
        savedPath = getIntent().getExtras().getString("path", savedPath);

        previewImage = (ImageView) findViewById(R.id.layout_picture);

        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        resultLayout = (LinearLayout) findViewById(R.id.ll_result);
        savedLayout = (LinearLayout) findViewById(R.id.ll_save);

        closeButton = (ImageView) findViewById(R.id.back_button);
        homeButton = (ImageView) findViewById(R.id.home);
        editButton = (ImageView) findViewById(R.id.btn_edit);
        shareIcon = (ImageView) findViewById(R.id.img_share);
        doneIcon = (ImageView) findViewById(R.id.img_done);
        nativeAdContainer = findViewById(R.id.ad_native_container);
        nativeAdHelper = new AppLovinNativeAds();
        nativeAdHelper.loadNativeAd(this, nativeAdContainer, "1");

        // The field is reused for a second animator right after; the first keeps running on
        // doneIcon even though nothing references it here anymore.
        animator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.scale);
        animator.setTarget(doneIcon);
        animator.start();

        animator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.scale);
        animator.setTarget(shareIcon);
        animator.start();

        // "0": opened from the saved works list, "2": bitmap already set by the caller, else: load from the given path
        assert sourceActivity != null;
        switch (sourceActivity) {
            case "0":
                savedLayout.setVisibility(View.GONE);
                // The "0" source hides the saved panel and decodes the picture from
                // MyWorkActivity's path list at imgPos. If decoding fails, decodeFile returns null
                // and the preview shows no image.
                savedBitmap = BitmapFactory.decodeFile(MyWorkActivity.imagePaths.get(imgPos));
                previewImage.setImageBitmap(savedBitmap);
                break;
            case "2":
                resultLayout.setVisibility(View.VISIBLE);
                // Shows whatever bitmap the caller left in savedBitmap.
                previewImage.setImageBitmap(savedBitmap);
                break;
            default:
                resultLayout.setVisibility(View.VISIBLE);
                savedBitmap = BitmapFactory.decodeFile(savedPath);
                previewImage.setImageBitmap(savedBitmap);
                break;
        }

        editButton.setOnClickListener(new EffectsOpenListener(this));
        whatsappShare = (ImageView) findViewById(R.id.btn_whatsapp);
        facebookShare = (ImageView) findViewById(R.id.btn_facebook);
        instagramShare = (ImageView) findViewById(R.id.btn_instagram);
        moreShare = (ImageView) findViewById(R.id.btn_more_share);

        // Checked once at creation by package name, so an app installed while this screen is open
        // is not detected until it is created again.
        hasWhatsapp = isPackageInstalled("com.whatsapp");
        hasFacebook = isPackageInstalled("com.facebook.katana");
        hasInstagram = isPackageInstalled("com.instagram.android");

        adCard = (CardView) findViewById(R.id.cd_ad);
        adCard.setOnClickListener(new AdCardClickListener(this));
        closeButton.setOnClickListener(new SaveCloseListener(this));
        homeButton.setOnClickListener(new HomeClickListener(this));

        whatsappLayout = (LinearLayout) findViewById(R.id.ll_btn_whatsapp);
        facebookLayout = (LinearLayout) findViewById(R.id.ll_btn_facebook);
        instagramLayout = (LinearLayout) findViewById(R.id.ll_btn_instagram);

        whatsappShare.setOnClickListener(new WhatsAppShareListener(this));
        facebookShare.setOnClickListener(new FacebookShareListener(this));
        instagramShare.setOnClickListener(new InstagramShareListener(this));
        moreShare.setOnClickListener(new MoreShareListener(this));

    }

    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = this.getPackageManager();
        try {
            // Only the exception matters: NameNotFoundException means the package is absent, and
            // the GET_ACTIVITIES flag just sets how much information is returned.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onBackPressed() {
        // In mode "0", initAdLayout always creates an InterstitialAdManager.
        if (mode.equals("0")) {
            if (adHandler instanceof InterstitialAdManager) {
                InterstitialAdManager actionsAdHandler = (InterstitialAdManager) adHandler;
                if (actionsAdHandler.isLoaded()) {
                    // super.onBackPressed runs right after whether or not an ad was shown, so the
                    // back press is never held back for the ad.
                    actionsAdHandler.showAd(this);
                }
            } else if (adHandler instanceof InterstitialAds) {
                InterstitialAds facebookAdHandler = (InterstitialAds) adHandler;
                if (facebookAdHandler.isLoaded()) {
                    facebookAdHandler.showAd(this);
                }
            }
        }
        super.onBackPressed();
    }

    public void initAdLayout() {
        mode = PrefsHelper.getString(PrefKeys.AD_PROVIDER, "0");
        bannerContainer = findViewById(R.id.banner_container);
        bannerHelper = new BannerAds();
        // adHandler's type follows the mode: InterstitialAdManager for "0", InterstitialAds otherwise.
        if (mode.equals("0")) {
            bannerHelper.loadAdMobBanner(this, bannerContainer);
            setupInterstitialAd();
        } else {
            bannerHelper.loadFacebookBanner(this, bannerContainer);
            setupFacebookInterstitialAd();
        }
    }

    public void setupInterstitialAd() {
        // adHandler is typed Object, so each setup casts right after creating it and onBackPressed
        // checks the type with instanceof.
        adHandler = new InterstitialAdManager();
        InterstitialAdManager actionsHandler = (InterstitialAdManager) adHandler;
        actionsHandler.setListener(new InterstitialAdListener(this));
        actionsHandler.loadAd(this);
    }

    public void setupFacebookInterstitialAd() {

        adHandler = new InterstitialAds();
        InterstitialAds fbHandler = (InterstitialAds) adHandler;
        // This path registers SaveInterstitialListener, while the mode "0" path registers
        // InterstitialAdListener.
        fbHandler.setListener(new SaveInterstitialListener(this));
        fbHandler.loadAd(this);
    }
}
