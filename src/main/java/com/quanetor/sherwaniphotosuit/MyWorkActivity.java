/*
 * Grid of thumbnails for every file in Pictures/<app_name> on external storage, with a banner and
 * an interstitial chosen by the AD_PROVIDER preference. loadImages fills the static imagePaths
 * list in onCreate and each onResume, and the inner ImageAdapter reads it for its count and
 * bitmaps. Storage permission is requested when missing, but loading goes ahead without waiting
 * for the answer. Taps on grid items go to ItemOpenListener, and the back icon goes to
 * CloseClickListener.
 */
package com.quanetor.sherwaniphotosuit;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;

import unnamed.PrefKeys;
import unnamed.InterstitialAdManager;
import unnamed.BannerAds;
import unnamed.InterstitialAds;
import unnamed.PrefsHelper;
import unnamed.CloseClickListener;
import unnamed.ItemOpenListener;
import unnamed.MyWorkAdListener;
import unnamed.MyWorkInterstitialListener;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

public class MyWorkActivity extends AppCompatActivity {
    /**
     * Static and shared by every instance; cleared and refilled by loadImages.
     */
    static ArrayList<String> imagePaths = new ArrayList<>();
    File[] imageFiles;
    private ImageAdapter adapter;
    private String mode;
    private Object adController;
    private LinearLayout adContainer;
    private BannerAds adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_work);
        // A missing read or write grant triggers a request for WRITE_EXTERNAL_STORAGE with request
        // code 110. The code below runs at once, and until access is granted the folder listing
        // returns nothing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MyWorkActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 110);
        }

        setupAds();
        // Filled before the adapter is created so the grid's first getCount sees the list.
        loadImages();
        GridView gridview = findViewById(R.id.gridview);
        adapter = new ImageAdapter();
        gridview.setAdapter(adapter);
        ImageView btnBack = findViewById(R.id.back);
        btnBack.setOnClickListener(new CloseClickListener(MyWorkActivity.this));
        gridview.setOnItemClickListener(new ItemOpenListener(MyWorkActivity.this));
    }

    /**
     * Same folder and rules as FullActivity.loadImages: every entry is listed, and a missing or
     * unreadable folder leaves the list empty.
     */
    public void loadImages() {
        imagePaths.clear();
        final File rootFolder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name));
        if (rootFolder.isDirectory()) {
            imageFiles = rootFolder.listFiles();
            for (int i = 0; imageFiles != null && i < imageFiles.length; i++) {
                imagePaths.add(imageFiles[i].getAbsolutePath());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload, then notify, so the grid redraws with the current folder contents.
        loadImages();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setupAds() {

        mode = PrefsHelper.getString(PrefKeys.AD_PROVIDER, "0");
        adContainer = findViewById(R.id.adContainer);
        adHelper = new BannerAds();
        // "0" pairs an AdMob banner with InterstitialAdManager. Any other value pairs a Facebook banner
        // with InterstitialAds.
        if (mode.equals("0")) {

            adHelper.loadAdMobBanner(MyWorkActivity.this, adContainer);
            setupPrimaryAd();

        } else {
            adHelper.loadFacebookBanner(MyWorkActivity.this, adContainer);
            setupSecondaryAd();
        }

    }

    public void setupPrimaryAd() {
        adController = new InterstitialAdManager();
        ((InterstitialAdManager) adController).setListener(new MyWorkAdListener(MyWorkActivity.this));
        ((InterstitialAdManager) adController).loadAd(MyWorkActivity.this);
    }

    public void setupSecondaryAd() {
        adController = new InterstitialAds();
        ((InterstitialAds) adController).setListener(new MyWorkInterstitialListener(MyWorkActivity.this));
        ((InterstitialAds) adController).loadAd(MyWorkActivity.this);
    }

    public class ImageAdapter extends BaseAdapter {
        /**
         * An inner class, so getSystemService here is the enclosing activity's.
         */
        private LayoutInflater infalter = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        /**
         * Returns the position itself, not the path; the path is read from imagePaths by position.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;


            // A new row is inflated only when there is no view to recycle; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = infalter.inflate(R.layout.row_multiphoto_item, null);
                holder.thumbnail = convertView.findViewById(R.id.thumbnail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Decodes the full file on each bind. A file that is not an image gives null, which
            // leaves the thumbnail empty.
            Bitmap bimage = BitmapFactory.decodeFile(imagePaths.get(position));
            holder.thumbnail.setImageBitmap(bimage);
            return convertView;
        }
    }

    class ViewHolder {
        ImageView thumbnail;
    }
}
