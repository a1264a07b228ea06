/*
 * Full-screen pager over every file in Pictures/<app_name> on external storage, opening at the
 * position passed in the intent. The static imagePaths list is filled by loadImages in onCreate
 * and again in each onResume, and the adapter is then notified. Separate listener classes drive
 * previous, next, share, delete, home and close. They read and update position, current file and
 * pager through the static accessors. A banner is chosen by the AD_PROVIDER preference, and
 * showDeleteDialog builds the confirm dialog used before deleting.
 */
package com.quanetor.sherwaniphotosuit;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;

import unnamed.PrefKeys;
import unnamed.BannerAds;
import unnamed.PrefsHelper;
import unnamed.FullActivityCloseClickListener;
import unnamed.FullActivityDeleteClickListener;
import unnamed.DialogCancelClickListener;
import unnamed.FullActivityHomeClickListener;
import unnamed.FullActivityRemoveClickListener;
import unnamed.FullActivityDeleteLayoutClickListener;
import unnamed.FullActivityShareClickListener;
import unnamed.FullActivityPreviousClickListener;
import unnamed.FullActivityNextClickListener;
import unnamed.ImagePagerAdapter;
import android.support.v7.app.AppCompatActivity;

public class FullActivity extends AppCompatActivity {
    private ViewPager viewPager;
    /**
     * Static, so every instance shares it; loadImages clears and refills it, and the pager adapter
     * is handed this list.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    private ImagePagerAdapter adapter;
    File[] imageFiles;
    /**
     * Set and read only through setCurrentFile and getCurrentFile by the listener classes.
     */
    private File currentFile;
    private ImageView btnBack, btnHome;
    private int imgPos;
    private String sourceActivity, imagePath;
    private FirebaseAnalytics analytics;
    private ImageView btnPrevious, btnNext;
    private LinearLayout btnShareLayout;
    private LinearLayout btnDeleteLayout;
    private LinearLayout btnEditLayout;
    private RelativeLayout dialogAdContainer;
    private BannerAds adHelper;
    private String mode;
    private LinearLayout adContainer;

    // Accessors used by the listener classes
    public static int setImagePosition(FullActivity activity, int imgPos) {
        activity.imgPos = imgPos;
        return imgPos;
    }

    public static FirebaseAnalytics getAnalytics(FullActivity activity) {
        return activity.analytics;
    }

    public static File setCurrentFile(FullActivity activity, File currentFile) {
        activity.currentFile = currentFile;
        return currentFile;
    }

    public static ViewPager getViewPager(FullActivity activity) {
        return activity.viewPager;
    }

    public static int getImagePosition(FullActivity activity) {
        return activity.imgPos;
    }

    public static String getSourceActivity(FullActivity activity) {
        return activity.sourceActivity;
    }

    public static String getImagePath(FullActivity activity) {
        return activity.imagePath;
    }

    public static File getCurrentFile(FullActivity activity) {
        return activity.currentFile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full);
        // Runs after setContentView because it looks up adContainer in the inflated layout.
        setupAds();

        analytics = FirebaseAnalytics.getInstance(FullActivity.this);

        // The starting intent must carry extras, or getExtras returns null here; an absent imgPos
        // reads as 0.
        imgPos = getIntent().getExtras().getInt("imgPos");
        sourceActivity = getIntent().getExtras().getString("activity");
        imagePath = getIntent().getExtras().getString("path");
        // Filled before the adapter is built so setCurrentItem below can reach imgPos.
        loadImages();



        btnBack = findViewById(R.id.back);
        btnHome = findViewById(R.id.home);
        adapter = new ImagePagerAdapter(FullActivity.this, FullActivity.this, imagePaths);
        viewPager = findViewById(R.id.pager);
        // displaying selected image first
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(imgPos);

        btnBack.setOnClickListener(new FullActivityCloseClickListener(FullActivity.this));
        btnHome.setOnClickListener(new FullActivityHomeClickListener(FullActivity.this));
        btnShareLayout = findViewById(R.id.btn_share_image);

        btnDeleteLayout = findViewById(R.id.btn_delete_image);
        btnEditLayout = findViewById(R.id.btn_edit_image);
        btnEditLayout.setOnClickListener(new FullActivityRemoveClickListener(FullActivity.this));
        btnDeleteLayout.setOnClickListener(new FullActivityDeleteLayoutClickListener(FullActivity.this));
        btnShareLayout.setOnClickListener(new FullActivityShareClickListener(FullActivity.this));
        btnPrevious = findViewById(R.id.btn_wallpaper);
        btnPrevious.setOnClickListener(new FullActivityPreviousClickListener(FullActivity.this));
        btnNext = findViewById(R.id.btn_info);
        btnNext.setOnClickListener(new FullActivityNextClickListener(FullActivity.this));

    }

    /**
     * Delete dialog: no title, cancelable, centered and full width. It also loads an AppLovin MREC
     * into its container.
     */
    public void showDeleteDialog() {

        final Dialog dialog = new Dialog(FullActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rate_us_v);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag from the dialog window's attributes.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        // Width and height are set on the window after setContentView, making the dialog full
        // width and as tall as its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView btnCancel = dialog.findViewById(R.id.dont_like);
        TextView btnDelete = dialog.findViewById(R.id.rate_us);
        btnDelete.setOnClickListener(new FullActivityDeleteClickListener(FullActivity.this));
        // The cancel listener is given the dialog instance as well as the activity.
        btnCancel.setOnClickListener(new DialogCancelClickListener(FullActivity.this, dialog));
        dialog.show();

        AdSettings.addTestDevice("a180fd3e67622cde5a3e146b465f0403");
        dialog.show();
        // The ad container is looked up in the dialog's own view, not the activity's.
        dialogAdContainer = dialog.findViewById(R.id.facebookContainer);
        new BannerAds().loadAppLovinMrec(FullActivity.this, dialogAdContainer);

    }


    /**
     * Reloads so files added or removed while away show up; on first start this repeats the load
     * done in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadImages();
        adapter.notifyDataSetChanged();
    }

    /**
     * Lists every entry in the folder with no file-type filter. File.listFiles promises no order,
     * so a pager position matches whatever order it returns.
     */
    public void loadImages() {
        imagePaths.clear();
        // Folder is Pictures/<app_name> on external storage. If it is missing, not a directory or
        // cannot be listed, the list stays empty.
        final File rootFolder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name));
        if (rootFolder.isDirectory()) {
            imageFiles = rootFolder.listFiles();
            for (int i = 0; imageFiles != null && i < imageFiles.length; i++) {
                imagePaths.add(imageFiles[i].getAbsolutePath());
            }
        }
    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();

    }

    /**
     * "0" loads an AdMob banner; any other value loads a Facebook banner, both into adContainer.
     */
    public void setupAds() {
        mode = PrefsHelper.getString(PrefKeys.AD_PROVIDER, "0");
        adContainer = findViewById(R.id.adContainer);
        adHelper = new BannerAds();
        if (mode.equals("0")) {

            adHelper.loadAdMobBanner(FullActivity.this, adContainer);

        } else {
            adHelper.loadFacebookBanner(FullActivity.this, adContainer);
        }

    }

}
