/*
 * Runs the home screen, which wires its header image and four option tiles to click listeners,
 * asks for storage permission and shows a toolbar menu for share, rate and privacy policy. Picking
 * an image takes two activity results. A result with request code 100 passes the chosen Uri to
 * startCrop, which launches UCrop. UCrop's result comes back with UCrop.REQUEST_CROP; the cropped
 * bitmap is then put into the static MainActivity.lastBitmap field and MainActivity is opened. The
 * interstitialAd and analytics fields are package-visible so the listener classes can use them.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.ActivityCompat;

import com.quanetor.sherwaniphotosuit.MainActivity;
import com.quanetor.sherwaniphotosuit.PrivacyPolicyActivity;
import com.quanetor.sherwaniphotosuit.R;
import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity {

    public static int pickCount = 5;
    private Toolbar toolbar;

    private ImageView headerImage;

    private LinearLayout myWorkLayout;
    private LinearLayout galleryLayout;
    private LinearLayout recommendedAppsLayout;
    private LinearLayout offersLayout;

    /**
     * Replaced with a new ad on every loadInterstitialAd call; HomeInterstitialListener reads this
     * field to show the ad.
     */
    com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Package-visible so MyWorkClickListener can log its event through the same instance.
     */
    FirebaseAnalytics analytics;
    private PreferenceStore appPrefs;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle("Hijab Fashion Suit");
        this.toolbar.setTitleTextColor(Color.WHITE);

        // If either storage permission is missing, only write permission is requested, under
        // request code 110, the same code MyWorkClickListener uses.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
        }

        this.analytics = FirebaseAnalytics.getInstance(this);
        appPrefs = new PreferenceStore(getApplicationContext());
        getSharedPreferences("GCM", Context.MODE_PRIVATE);

        headerImage = (ImageView) findViewById(R.id.imageView_home_header);

        myWorkLayout = (LinearLayout) findViewById(R.id.home_option_img_lay1);
        galleryLayout = (LinearLayout) findViewById(R.id.home_option_img_lay2);
        recommendedAppsLayout = (LinearLayout) findViewById(R.id.home_option_img_lay3);
        offersLayout = (LinearLayout) findViewById(R.id.home_option_img_lay4);

        // Each listener keeps this activity, so it can call loadInterstitialAd, startActivity or
        // read analytics from it.
        headerImage.setOnClickListener(new CutPhotoClickListener(this));
        myWorkLayout.setOnClickListener(new MyWorkClickListener(this));
        galleryLayout.setOnClickListener( new GalleryPickClickListener(this));
        recommendedAppsLayout.setOnClickListener(new RecommendedAppsClickListener(this));
        offersLayout.setOnClickListener(new OffersClickListener(this));

        com.facebook.ads.AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");
        new com.facebook.ads.NativeAd(this, getResources().getString(R.string.fb_native)).loadAd();
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super.onBackPressed here; it always opens RecomendedAppsDialog
        // instead, and this activity stays in place.
        Intent intent = new Intent(this, RecomendedAppsDialog.class);
        startActivity(intent);
    }

    public void loadInterstitialAd() {
        // A fresh ad object is built on each call with the base context, so an ad that is still
        // loading is no longer held by this field.
        interstitialAd = new com.facebook.ads.InterstitialAd(HomeActivity.this.getBaseContext(), getString(R.string.facebook_full_screen));
        // The listener shows the ad as soon as it reports loaded, so calling this is enough to
        // display an interstitial.
        HomeInterstitialListener interstitialAdListener = new HomeInterstitialListener(this);
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 69: crop result, 100: picked image
        if (requestCode != UCrop.REQUEST_CROP) {
            // Result codes other than UCrop.REQUEST_CROP and 100 are ignored.
            if (requestCode == 100) {

                // An OK result whose intent has no data Uri does nothing and shows no message; a
                // cancelled result or a null intent shows the toast.
                if (resultCode == RESULT_OK && intent != null) {
                    if (intent.getData() != null) {
                        startCrop(intent.getData());
                    }
                } else {
                    Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
                }

            }
        } else if (resultCode == RESULT_OK) {
            // A crop result that is not OK falls through and opens nothing.
            Uri croppedUri = UCrop.getOutput(intent);
            if (croppedUri != null) {
                // The logged path can be null, because getRealPathFromUri returns null when the
                // provider gives no row.
                Log.i("TAG", "Image Path : " + getRealPathFromUri(croppedUri));
                try {
                    // If getBitmap throws, a plain stream decode is tried. If that also fails,
                    // the user is told and the editor is not opened.
                    MainActivity.lastBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedUri);
                } catch (IOException e) {
                    // The stream is closed by try-with-resources; if decodeStream returns null,
                    // lastBitmap is left null and MainActivity still opens.
                    try (InputStream in = getContentResolver().openInputStream(croppedUri)) {
                        MainActivity.lastBitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        Toast.makeText(this, R.string.image_not_found, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            // MainActivity starts on an OK crop result that was read, or that gave no output Uri.
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * Reads the "_data" column of the first row the content resolver returns for the Uri. Returns
     * null when the query yields no cursor or no rows, and getColumnIndexOrThrow throws
     * IllegalArgumentException if the provider lacks that column. The cursor is closed on both the
     * found and the empty path.
     */
    public String getRealPathFromUri(Uri uri) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String path = null;
        if (cursor != null && cursor.moveToFirst()) {
            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }


    private void startCrop(Uri uri) {
        // The output name is the current time down to the second, so two crops started within the
        // same second write to the same cache file.
        String fileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());

        // The cropped image goes into the app cache directory; UCrop later hands this Uri back
        // through UCrop.getOutput in onActivityResult.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), fileName)));
        UCrop.Options options = new UCrop.Options();
        // Free-style cropping lets the user change the crop box's aspect ratio; the colour options
        // only style UCrop's screen.
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.toolbar_color));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.white));
        uCrop.withOptions(options);
        // Starting with this activity sends the result to onActivityResult with request code
        // UCrop.REQUEST_CROP.
        uCrop.start(this);

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.about, menu);
        return true;
    }

    /**
     * Returns true for each of the four handled items, whether through the early return for rate
     * or the final return, and hands any other id to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        if (itemId == R.id.action_share) {

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
            // The shared text is the share_message string followed by a store link built from this
            // app's package name.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + " \n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share link!"));

        } else if (itemId == R.id.action_rate) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            return true;

        } else if (itemId == R.id.action_privacy) {

            // The privacy page opens only when NetworkDialogHelper reports a connection; otherwise
            // a cancelable alert explains that the device is offline.
            if (NetworkDialogHelper.isNetworkAvailable(this)) {
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Oops!!!");
                builder.setPositiveButton("Okay!", new DismissDialogClickListener(this));
                builder.setMessage("You are not connected to Internet right now! Please check your internet connection");
                builder.show();

            }
        } else if (itemId == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }
}
