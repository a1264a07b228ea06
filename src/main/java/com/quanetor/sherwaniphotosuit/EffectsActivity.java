/*
 * Shows a GPU-rendered preview of a photo next to a strip of effect buttons, each of which carries
 * a small filtered thumbnail of that same photo. The source bitmap is read from a static field of
 * SaveActivity or MainActivity, chosen by the "Value" intent extra, and the screen closes with a
 * message if that bitmap is null. A click builds a filter through FilterFactory and passes it
 * through applyFilter to setFilter. setFilter swaps the preview's filter, makes a controller for
 * it and resets the seek bar. Listener classes outside this class reach its private state through
 * the static helpers at the end. On back press with source "1", filterType decides whether the
 * filtered image is captured and written to the pictures folder before SaveActivity is opened
 * again.
 */
package com.quanetor.sherwaniphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import unnamed.BackClickListener;
import unnamed.BulgeClickListener;
import unnamed.ColorBalanceClickListener;
import unnamed.DilationClickListener;
import unnamed.EffectDoneClickListener;
import unnamed.EffectSeekBarListener;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import unnamed.ExposureClickListener;
import unnamed.FalseColorClickListener;
import unnamed.FilterFactory;
import unnamed.FilterFactory.FilterType;
import unnamed.GaussianBlurClickListener;
import unnamed.KuwaharaClickListener;
import unnamed.LevelsMinClickListener;
import unnamed.LookupAmatorkaClickListener;
import unnamed.MonochromeClickListener;
import unnamed.RgbDilationClickListener;
import unnamed.ShowHideTouchListener;
import unnamed.SwirlClickListener;
import unnamed.ToneCurveClickListener;
import unnamed.ToonClickListener;
import unnamed.VignetteClickListener;
import unnamed.WhiteBalanceClickListener;

//this class is the interface that appears for the effects section
public class EffectsActivity extends Activity
{
    /**
     * Public so code outside this class can reach it; it renders the full-size source with
     * whatever filter setFilter last installed.
     */
    public GPUImageView gpuImageView;
    /**
     * Copy of the "Value" extra. "1" means the image came from SaveActivity.savedBitmap, and any
     * other value means MainActivity.lastBitmap.
     */
    private String sourceValue;
    /**
     * The last filter accepted by setFilter. Only its class is compared with each new filter, not
     * its settings.
     */
    private GPUImageFilter currentFilter;
    /**
     * Replaced by setFilter each time the filter changes and handed out through
     * getFilterController.
     */
    private FilterFactory.Controller filterController;
    /**
     * Set only through setFilterType; the value 1 makes onBackPressed capture and save the
     * filtered image.
     */
    private int filterType;
    SharedPreferences preferences;
    GPUImage gpuImage;
    SeekBar seekBar;
    Button holdToViewButton;
    RelativeLayout rootLayout, filterLayout;
    Animation entranceAnim, fadeInAnim;
    /**
     * sampleBitmap is scratch space that buildThumbnails overwrites for every button. sourceBitmap
     * refers to another activity's static bitmap and is not copied.
     */
    Bitmap sampleBitmap, sourceBitmap;
    /**
     * Shows the unfiltered source and is hidden at start; it is public so code outside this class
     * can reach it.
     */
    public ImageView imageView;
    ImageView doneImage;
    /**
     * One button per effect. buildThumbnails gives each one a background showing its filter
     * applied to the photo.
     */
    Button sepia_button, hue_button, pixelation_button, grayscale_button, gamma_button, posterize_button,
     emboss_button, highlightShadow_button, rgb_button, monochrome_button, whiteBalance_button,
      vignette_button, toneCurve_button, lookup_button, gaussianBlur_button, dilation_button,
       kuwahara_button, rgbDilation_button, toon_button, bulge_button, exposure_button, swirl_button,
        falseColor_button, colorBalance_button, levels_button;
    private ImageView backImage;
    Typeface kalinga, picowa;

    //this method sets up the views, the filter thumbnails and the listeners
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The title must be removed before setContentView, because window features can't be
        // requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.effects_page);

        //create an instance of Shared Preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        //back image view and its listener
        backImage = (ImageView) findViewById(R.id.backImage);
        backImage.setOnClickListener(new BackClickListener(this));

        //get intent extra to know the parent activity of this activity
        sourceValue = getIntent().getExtras().getString("Value");

        //initializing all views for activity
        rootLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        filterLayout = (RelativeLayout) findViewById(R.id.filterListView);
        // Kept invisible until every view has been found; the entrance animation below then makes
        // it visible.
        filterLayout.setVisibility(View.INVISIBLE);
        gpuImageView = (GPUImageView) findViewById(R.id.gpuimageview);
        doneImage = (ImageView) findViewById(R.id.done_imageView);
        seekBar = (SeekBar) findViewById(R.id.image_filter_customSeek);
        // 50 is the middle of the default 0–100 range, and setFilter resets the bar to it for
        // every new filter.
        seekBar.setProgress(50);
        holdToViewButton = (Button) findViewById(R.id.holdToViewButton);
        imageView = (ImageView) findViewById(R.id.sampleImageView);
        sepia_button = (Button) findViewById(R.id.sepia_button);
        hue_button = (Button) findViewById(R.id.hue_button);
        pixelation_button = (Button) findViewById(R.id.pixelation_button);
        grayscale_button = (Button) findViewById(R.id.grayscale_button);
        gamma_button = (Button) findViewById(R.id.gamma_button);
        posterize_button = (Button) findViewById(R.id.posterize_button);
        emboss_button = (Button) findViewById(R.id.emboss_button);
        highlightShadow_button = (Button) findViewById(R.id.highlightShadow_button);
        rgb_button = (Button) findViewById(R.id.rgb_button);
        monochrome_button = (Button) findViewById(R.id.monochrome_button);
        whiteBalance_button = (Button) findViewById(R.id.whiteBalance_button);
        vignette_button = (Button) findViewById(R.id.vignette_button);
        toneCurve_button = (Button) findViewById(R.id.toneCurve_button);
        lookup_button = (Button) findViewById(R.id.lookup_button);
        gaussianBlur_button = (Button) findViewById(R.id.gaussianBlur_button);
        dilation_button = (Button) findViewById(R.id.dilation_button);
        kuwahara_button = (Button) findViewById(R.id.kuwahara_button);
        rgbDilation_button = (Button) findViewById(R.id.rgbDilation_button);
        toon_button = (Button) findViewById(R.id.toon_button);
        bulge_button = (Button) findViewById(R.id.bulge_button);
        exposure_button = (Button) findViewById(R.id.exposure_button);
        swirl_button = (Button) findViewById(R.id.swirl_button);
        falseColor_button = (Button) findViewById(R.id.falseColor_button);
        colorBalance_button = (Button) findViewById(R.id.colorBalance_button);
        levels_button = (Button) findViewById(R.id.levels_button);
        entranceAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);
        fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_view);

        //animate filter layout up
        filterLayout.setVisibility(View.VISIBLE);
        filterLayout.startAnimation(entranceAnim);

        //create an instance of the loaded source bitmap and check whether it is null
        //if it is null, finish activity
        if (sourceValue.equals("1"))
            sourceBitmap = SaveActivity.savedBitmap;
        else
            sourceBitmap = MainActivity.lastBitmap;
        // The return keeps the rest of onCreate from running after finish(), since that code needs
        // the bitmap's size.
        if(sourceBitmap == null)
        {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.image_not_found), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        //set source image and display it
        gpuImageView.setRatio((float) sourceBitmap.getWidth() / sourceBitmap.getHeight());
        gpuImageView.setImage(sourceBitmap);
        imageView.setImageBitmap(sourceBitmap);
        imageView.setVisibility(View.INVISIBLE);

        //set fonts for views
        kalinga = Typeface.createFromAsset(getAssets(), "kalinga.ttf");
        picowa = Typeface.createFromAsset(getAssets(), "PICOWA__.ttf");
        holdToViewButton.setTypeface(kalinga);

        //build thumbnails for filters to be displayed
        buildThumbnails();

        //set the listeners of all the filter buttons
        sepia_button.setOnClickListener(new SepiaClickListener());
        hue_button.setOnClickListener(new HueClickListener());
        pixelation_button.setOnClickListener(new PixelationClickListener());
        grayscale_button.setOnClickListener(new GrayscaleClickListener());
        gamma_button.setOnClickListener(new GammaClickListener());
        posterize_button.setOnClickListener(new PosterizeClickListener());
        emboss_button.setOnClickListener(new EmbossClickListener());
        highlightShadow_button.setOnClickListener(new HighlightShadowClickListener());
        rgb_button.setOnClickListener(new RgbClickListener());
        monochrome_button.setOnClickListener(new MonochromeClickListener(this));
        whiteBalance_button.setOnClickListener(new WhiteBalanceClickListener(this));
        vignette_button.setOnClickListener(new VignetteClickListener(this));
        toneCurve_button.setOnClickListener(new ToneCurveClickListener(this));
        lookup_button.setOnClickListener(new LookupAmatorkaClickListener(this));
        gaussianBlur_button.setOnClickListener(new GaussianBlurClickListener(this));
        dilation_button.setOnClickListener(new DilationClickListener(this));
        kuwahara_button.setOnClickListener(new KuwaharaClickListener(this));
        rgbDilation_button.setOnClickListener(new RgbDilationClickListener(this));
        toon_button.setOnClickListener(new ToonClickListener(this));
        bulge_button.setOnClickListener(new BulgeClickListener(this));
        exposure_button.setOnClickListener(new ExposureClickListener(this));
        swirl_button.setOnClickListener(new SwirlClickListener(this));
        falseColor_button.setOnClickListener(new FalseColorClickListener(this));
        colorBalance_button.setOnClickListener(new ColorBalanceClickListener(this));
        levels_button.setOnClickListener(new LevelsMinClickListener(this));
        // The seek bar listener receives the activity too; getFilterController returns null to it
        // until the first filter has been applied.
        seekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this));

        //set listener for the confirm image view and the button's touch listener
        doneImage.setOnClickListener(new EffectDoneClickListener(this));
        holdToViewButton.setOnTouchListener(new ShowHideTouchListener(this));
    }

    //this method handles activity's functions on back button press
    @Override
    public void onBackPressed()
    {
        // Only the SaveActivity flow needs extra work here; for any other source just the default
        // back handling at the end runs.
        if (sourceValue.equals("1"))
        {
            // filterType is 0 unless setFilterType has stored another value. Any value other than
            // 1 sends SaveActivity back to the stored path with mode "1", without saving.
            if (filterType == 1)
            {
                try {
                    // If the capture is interrupted, the exception is only printed and savedBitmap
                    // keeps its previous image, which is then saved below.
                    SaveActivity.savedBitmap = gpuImageView.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Keeps only the file name: for "/a/b/photo.jpg", lastIndexOf gives 4, so index is
                // 5 and the name is "photo.jpg". A path with no slash gives -1 + 1 = 0 and keeps
                // the whole path.
                int index = SaveActivity.savedPath.lastIndexOf("/") + 1;
                String imagename = SaveActivity.savedPath.substring(index);
                saveBitmap(SaveActivity.savedBitmap, imagename);
                // Mode "2" is sent with no path extra, unlike mode "1" in the other branch.
                Intent intent = new Intent(this, SaveActivity.class);
                intent.putExtra("activity", "2");
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, SaveActivity.class);
                intent.putExtra("path", SaveActivity.savedPath);
                intent.putExtra("activity", "1");
                startActivity(intent);
                finish();
            }
        }
        // Runs after finish() in both branches and alone for any other source value, giving the
        // default back behavior.
        super.onBackPressed();
    }

    //method to save a bitmap - called by onBackPressed()
    public void saveBitmap(Bitmap bitmap, String filename)
    {
        // The target is <public Pictures>/<app name>/<filename>, and the folder is created when it
        // is missing. If it can't be created, opening the stream below fails and the catch shows
        // the toast.
        File mediaStorageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File mediaStorage = new File(mediaStorageDir + "/" + getString(R.string.app_name)
                + "/");
        if (!mediaStorage.exists())
            mediaStorage.mkdirs();

        File file = new File(mediaStorage, filename);
        // An existing file with the same name is deleted first, so the new image replaces it.
        if (file.exists())
            file.delete();

        // try-with-resources closes the stream even when compress or flush throws. Quality 100 is
        // the highest JPEG quality setting.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            // The caller is not told whether the file was written; the user is.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        }
    }

    //method to set thumbnails for all the effects
    public void buildThumbnails()
    {
        // Each thumbnail starts from a fresh 200x200 copy of the source, so filters never stack
        // from one button to the next. The copy is stretched without keeping the aspect ratio and
        // scaled without bitmap filtering.
        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        // One offscreen GPUImage is reused for all thumbnails, and each setFilter below replaces
        // the previous filter before rendering.
        gpuImage = new GPUImage(getApplicationContext());

        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.SEPIA));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        // The 3-pixel white border on every side makes each thumbnail 206x206.
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        // setBackground exists only from API 16 (Jelly Bean), so older devices use the older
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            sepia_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            sepia_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        // Each block from here on repeats the sepia steps (scale, filter, border, background) with
        // its own FilterType and button.
        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.HUE));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            hue_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            hue_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.PIXELATION));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            pixelation_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            pixelation_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.GRAYSCALE));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            grayscale_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            grayscale_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.GAMMA));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            gamma_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            gamma_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.POSTERIZE));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            posterize_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            posterize_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.EMBOSS));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            emboss_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            emboss_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.HIGHLIGHT_SHADOW));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            highlightShadow_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            highlightShadow_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.RGB));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            rgb_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            rgb_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.MONOCHROME));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            monochrome_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            monochrome_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.WHITE_BALANCE));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            whiteBalance_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            whiteBalance_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.VIGNETTE));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            vignette_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            vignette_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.TONE_CURVE));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            toneCurve_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            toneCurve_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.LOOKUP_AMATORKA));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            lookup_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            lookup_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.GAUSSIAN_BLUR));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            gaussianBlur_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            gaussianBlur_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.DILATION));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            dilation_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            dilation_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.KUWAHARA));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            kuwahara_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            kuwahara_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.RGB_DILATION));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            rgbDilation_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            rgbDilation_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.TOON));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            toon_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            toon_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.BULGE_DISTORTION));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            bulge_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            bulge_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.EXPOSURE));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            exposure_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            exposure_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.SWIRL));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            swirl_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            swirl_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FALSE_COLOR));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            falseColor_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            falseColor_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.COLOR_BALANCE));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            colorBalance_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            colorBalance_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));

        sampleBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        // The last thumbnail, for the levels button, uses the LEVELS_FILTER_MIN type.
        gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.LEVELS_FILTER_MIN));
        sampleBitmap = gpuImage.getBitmapWithFilterApplied(sampleBitmap);
        sampleBitmap = addBorder(sampleBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            levels_button.setBackgroundDrawable(new BitmapDrawable(getResources(), sampleBitmap));
        else
            levels_button.setBackground(new BitmapDrawable(getResources(), sampleBitmap));
    }

    //click listeners that apply their filter to the image
    class SepiaClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Each click builds a new filter object. setFilter drops it when the current filter
            // already has the same class.
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, FilterType.SEPIA));
            gpuImageView.requestRender();
        }
    }

    /**
     * Every listener from here through RgbClickListener follows the sepia pattern with its own
     * FilterType.
     */
    class HueClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, FilterType.HUE));
            gpuImageView.requestRender();
        }
    }

    class PixelationClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, FilterType.PIXELATION));
            gpuImageView.requestRender();
        }
    }

    class GrayscaleClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, FilterType.GRAYSCALE));
            gpuImageView.requestRender();
        }
    }

    class GammaClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, FilterType.GAMMA));
            gpuImageView.requestRender();
        }
    }

    class PosterizeClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, FilterType.POSTERIZE));
            gpuImageView.requestRender();
        }
    }

    class EmbossClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, FilterType.EMBOSS));
            gpuImageView.requestRender();
        }
    }

    class HighlightShadowClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, FilterType.HIGHLIGHT_SHADOW));
            gpuImageView.requestRender();
        }
    }

    class RgbClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, FilterType.RGB));
            gpuImageView.requestRender();
        }
    }

    //switches to the given filter when its type differs from the current one and resets the seek bar
    private void setFilter(GPUImageFilter filter)
    {

        // Because && binds tighter than ||, this reads as currentFilter == null || (filter != null
        // && the classes differ). While no filter is set, any filter is taken. After that, a
        // filter is taken only when its class differs, so re-tapping the active effect keeps its
        // seek bar position.
        if (currentFilter == null || filter != null
                && !currentFilter.getClass().equals(filter.getClass()))
        {
            currentFilter = filter;
            gpuImageView.setFilter(currentFilter);
            // A new controller is made for each accepted filter, and its canAdjust result decides
            // whether the seek bar is shown at all.
            filterController = new FilterFactory.Controller(currentFilter);
            seekBar.setVisibility(filterController.canAdjust() ? View.VISIBLE : View.GONE);
            // Each newly chosen filter starts at 50 and the controller is told at once, so the
            // preview matches the bar before the user touches it.
            seekBar.setProgress(50);
            filterController.adjust(seekBar.getProgress());
            gpuImageView.requestRender();
        }
    }

    //method to add border to a rectangular or a squiare bitmap
    private Bitmap addBorder(Bitmap bmp, int borderSize, int color)
    {
        // The border is added on every side: a 200x200 bitmap with borderSize 3 becomes 206x206
        // and keeps the source's pixel config.
        Bitmap bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + borderSize * 2,
                bmp.getHeight() + borderSize * 2, bmp.getConfig());

        Canvas canvas = new Canvas(bmpWithBorder);
        // The whole canvas is filled first; the bitmap drawn at (borderSize, borderSize) then
        // covers all of it except the frame.
        canvas.drawColor(color);
        canvas.drawBitmap(bmp, borderSize, borderSize, null);

        return bmpWithBorder;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Static setter for the private filterType that returns its argument unchanged, so code
     * outside this class can set the field.
     */
    public static int setFilterType(EffectsActivity activity, int filterType)
    {
        activity.filterType = filterType;
        return filterType;
    }

    /**
     * Returns the controller of the current filter; it is null until a filter
     * has been applied.
     */
    public static FilterFactory.Controller getFilterController(EffectsActivity activity)
    {
        return activity.filterController;
    }

    /**
     * Static entry point for code outside this class. It goes through setFilter, so a filter with
     * the same class as the current one is ignored.
     */
    public static void applyFilter(EffectsActivity activity, GPUImageFilter filter)
    {
        activity.setFilter(filter);
    }

    /**
     * Returns the "Value" extra read in onCreate, for example "1" when the image came from
     * SaveActivity.
     */
    public static String getSource(EffectsActivity activity)
    {
        return activity.sourceValue;
    }
}
