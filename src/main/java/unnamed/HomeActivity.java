package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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

/**
 * Home screen. The header and four option tiles lead to other screens, a picked image is cropped
 * and passed to MainActivity, and this screen owns the interstitial ad shown from here.
 */
public class HomeActivity extends AppCompatActivity {

    public static int pickCount = 5;
    private Toolbar toolbar;

    private ImageView headerImage;

    private LinearLayout firstOptionLayout;
    private LinearLayout secondOptionLayout;
    private LinearLayout thirdOptionLayout;
    private LinearLayout fourthOptionLayout;

    com.facebook.ads.InterstitialAd interstitialAd;

    FirebaseAnalytics analytics;
    private PreferenceStore appPrefs;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // full screen
        getWindow().setFlags(1024, 1024);
        setContentView(2131492950);
        this.toolbar = (Toolbar) findViewById(2131296801);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle((CharSequence) "Hijab Fashion Suit");
        this.toolbar.setTitleTextColor(-1);

        // Asks on launch when either storage permission is missing. Only write is requested, with
        // code 110, the same code MyWorkClickListener uses.
        if (ActivityCompat.checkSelfPermission((Context) this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ActivityCompat.checkSelfPermission((Context) this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 110);
        }

        this.analytics = FirebaseAnalytics.getInstance(this);
        appPrefs = new PreferenceStore(getApplicationContext());
        getSharedPreferences("GCM", 0);

        headerImage = (ImageView) findViewById(R.id.imageView_home_header);

        firstOptionLayout = (LinearLayout) findViewById(R.id.home_option_img_lay1);
        secondOptionLayout = (LinearLayout) findViewById(R.id.home_option_img_lay2);
        thirdOptionLayout = (LinearLayout) findViewById(R.id.home_option_img_lay3);
        fourthOptionLayout = (LinearLayout) findViewById(R.id.home_option_img_lay4);

        headerImage.setOnClickListener(new CutPhotoClickListener(this));
        firstOptionLayout.setOnClickListener(new MyWorkClickListener(this));
        secondOptionLayout.setOnClickListener( new SecondOptionClickListener(this));
        thirdOptionLayout.setOnClickListener(new ThirdOptionClickListener(this));
        fourthOptionLayout.setOnClickListener(new FourthOptionClickListener(this));

        com.facebook.ads.AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");
        new com.facebook.ads.NativeAd(this, getResources().getString(2131820729)).loadAd();
    }

    /**
     * super is never called, so Back does not finish this screen; RecomendedAppsDialog opens
     * instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, RecomendedAppsDialog.class);
        startActivity(intent);
    }

    /**
     * Each call replaces interstitialAd with a new instance. HomeInterstitialListener shows it
     * once it loads, so callers never wait for it.
     */
    public void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(HomeActivity.this.getBaseContext(), getString(R.string.facebook_full_screen));
        HomeInterstitialListener interstitialAdListener = new HomeInterstitialListener(this);
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * A gallery pick starts cropping. A successful crop loads the bitmap into
     * MainActivity.lastBitmap and then opens MainActivity.
     */
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 69: crop result, 100: picked image
        if (i != 69) {
            if (i == 100) {

                // A cancelled pick or a missing data intent gets the toast. An OK result whose
                // data Uri is null is dropped with no message.
                if (i2 == -1 && intent != null) {
                    intent.getData();
                    if (intent.getData() != null) {
                        startCrop(intent.getData());
                    }
                } else {
                    Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
                }

            }
        } else if (i2 == -1) {
            // Only a successful crop reaches here; a cancelled or failed crop leaves this screen
            // as it is.
            Uri parse = UCrop.getOutput(intent);
            if (parse != null) {
                // The path is only logged, and it may be null when the provider returns no row.
                Log.i("TAG", "Image Path : " + getRealPathFromUri(parse));
                try {
                    // If getBitmap throws, a plain stream decode is tried. If that also fails,
                    // the user is told and the editor is not opened.
                    MainActivity.lastBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), parse);
                } catch (IOException e) {
                    try (InputStream in = getContentResolver().openInputStream(parse)) {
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
     * Reads the "_data" column for the Uri. Returns null when the query gives no cursor or no
     * rows, and getColumnIndexOrThrow throws if a row lacks that column.
     */
    public String getRealPathFromUri(Uri uri) {
        String[] strArr = new String[]{"_data"};
        Cursor query = getContentResolver().query(uri, strArr, null, null, null);
        String str = null;
        if (query != null && query.moveToFirst()) {
            str = query.getString(query.getColumnIndexOrThrow("_data"));
        }
        if (query != null) {
            query.close();
        }
        return str;
    }


    private void startCrop(Uri uri) {
        // Locale.US keeps the name in ASCII digits on every device locale. The name changes only
        // once per second, so two crops started in the same second write the same cache file.
        String sb = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());

        UCrop of = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), sb)));
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(this, 2131099932));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, 2131099910));
        options.setStatusBarColor(ContextCompat.getColor(this, 2131099752));
        options.setActiveWidgetColor(ContextCompat.getColor(this, 2131099910));
        of.withOptions(options);
        // uCrop reports back through onActivityResult with request code 69.
        of.start(this);

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.about, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        // Every handled item returns true; ids not listed here go to super.
        if (itemId == 2131296290) {

            Intent sharingIntent = new Intent("android.intent.action.SEND");
            sharingIntent.setType("text/plain");
            sharingIntent.addFlags(524288);
            sharingIntent.putExtra("android.intent.extra.SUBJECT", "Title Of The Post");
            sharingIntent.putExtra("android.intent.extra.TEXT", getString(R.string.share_message) + " \n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share link!"));

        } else if (itemId == 2131296287) {

            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            return true;

        } else if (itemId == 2131296286) {

            // The policy screen opens only with a network. Offline, a cancelable dialog explains
            // why instead.
            if (NetworkDialogHelper.isNetworkAvailable(this)) {
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
            } else {
                AlertDialog.Builder aVar = new AlertDialog.Builder(this);
                aVar.setCancelable(true);
                aVar.setTitle((CharSequence) "Oops!!!");
                aVar.setPositiveButton((CharSequence) "Okay!", new DismissDialogClickListener(this));
                aVar.setMessage((CharSequence) "You are not connected to Internet right now! Please check your internet connection");
                aVar.show();

            }
        } else if (itemId == 16908332) {
            finish();
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }
}
