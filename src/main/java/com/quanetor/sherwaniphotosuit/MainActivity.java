/*
 * Runs the photo-suit editor. onCreate decodes the incoming photo, sets the first background and
 * suit, and wires the toolbar, option buttons, a sticker dialog and an exit dialog. Most option
 * buttons swap the adapter of one shared horizontal list. Text and effects go to other activities
 * and come back under request codes 111 and 112, and a gallery pick for text textures uses 100
 * after permission request 110. Editing values shared with other activities live in public static
 * fields. Static accessors let outside listener classes reach private views and ad state, and ads
 * load at creation from a provider chosen by a stored preference.
 */
package com.quanetor.sherwaniphotosuit;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quanetor.sherwaniphotosuit.util.CustomPage;
import com.quanetor.sherwaniphotosuit.view.CustomImageVIew;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import unnamed.InterstitialAdManager;
import unnamed.TextureClickListener;
import android.support.v7.app.AppCompatActivity;
import unnamed.CancelAndFinishClickListener;
import unnamed.CancelDialogClickListener;
import unnamed.ColorPickerFragment;
import unnamed.DismissClickListener;
import unnamed.BackgroundImageClickListener;
import unnamed.StickerClickListener;
import unnamed.GiftClickListener;
import unnamed.InterstitialAds;
import unnamed.BrushClickListener;
import unnamed.MainActionClickListener;
import unnamed.MainInterstitialListener;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.SaveAdListener;
import unnamed.SaveClickListener;
import unnamed.SaveImageClickListener;
import unnamed.StickerEventListener;
import unnamed.SuitClickListener;
import unnamed.ToolbarMenuListener;
import unnamed.TutorialRunnable;

/**
 * The editor: the user's photo between a background and a suit template, under a brush layer,
 * stickers and texts, all inside one StickerView that is saved as one picture.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag, also handed to helper classes through getTag.
     */
    private static final String TAG = "MainActivity";
    /**
     * Preference key for the one-time hint; once the hint has been shown, its value is the string
     * "1".
     */
    private static final String TUTORIAL_KEY = "main_tutorial_shown";
    /**
     * Static, so the photo passes between HomeActivity, EffectsActivity and this screen.
     */
    public static Bitmap lastBitmap;
    /**
     * Font and texture of the text being edited, read by EditTextActivity.
     */
    public static Typeface fontTypeface;
    public static Shader gradientShader;
    /**
     * 999: the text has a plain colour; else the position of its texture.
     */
    public static int textureIndex = 999;
    /**
     * What the text editor changed last: 0 texture, 1 colour.
     */
    public static int editMode;
    /**
     * 4: the gallery pick (and the permission asked for it) is a texture for the text.
     */
    public static int pickMode;

    private FirebaseAnalytics analytics;
    private StickerView stickerView;
    private ImageView backgroundImage, suitImage;
    private CustomImageVIew photoImage;
    private CustomPage pageView;
    private RecyclerView itemList;
    private View optionList;
    private Dialog stickerDialog, exitDialog;
    private Sticker currentText;
    private Bitmap photoBitmap;
    /**
     * 1: a save waits for the interstitial to close.
     */
    private int pendingAction;
    private String adProvider;
    private Object interstitialAd;

    /**
     * Drawable ids behind each option list, in the order the adapters show them. Index 0 of suits
     * and backgrounds is also the default applied in onCreate.
     */
    private final List<Integer> suits = Arrays.asList(R.drawable.suit_1, R.drawable.suit_2, R.drawable.suit_3);
    private final List<Integer> backgrounds = Arrays.asList(R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3);
    private final List<Integer> brushes = Arrays.asList(R.drawable.brush_1, R.drawable.brush_2, R.drawable.brush_3);
    private final List<Integer> stickers = Arrays.asList(R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4);
    // Entry 0 opens the gallery
    private final List<Integer> textures = Arrays.asList(R.drawable.texture_gallery, R.drawable.texture_1, R.drawable.texture_2, R.drawable.texture_3);

    /**
     * The static accessors from here down let classes outside this one, such as the click
     * listeners, reach private fields. Each takes the activity instance explicitly.
     */
    public static StickerView getStickerView(MainActivity activity) {
        return activity.stickerView;
    }

    public static FirebaseAnalytics getAnalytics(MainActivity activity) {
        return activity.analytics;
    }

    public static int getPendingAction(MainActivity activity) {
        return activity.pendingAction;
    }

    public static void setPendingAction(MainActivity activity, int action) {
        activity.pendingAction = action;
    }

    public static String getAdProvider(MainActivity activity) {
        return activity.adProvider;
    }

    public static Object getInterstitialAd(MainActivity activity) {
        return activity.interstitialAd;
    }

    public static String getTag() {
        return TAG;
    }

    public static void setCurrentText(MainActivity activity, Sticker sticker) {
        activity.currentText = sticker;
    }

    public static View getOptionList(MainActivity activity) {
        return activity.optionList;
    }

    public static Dialog getStickerDialog(MainActivity activity) {
        return activity.stickerDialog;
    }

    public static ImageView getBackgroundImage(MainActivity activity) {
        return activity.backgroundImage;
    }

    public static ImageView getSuitImage(MainActivity activity) {
        return activity.suitImage;
    }

    public static CustomPage getPageView(MainActivity activity) {
        return activity.pageView;
    }

    /**
     * Wraps the drawable for the given resource id in a DrawableSticker and adds it to the sticker
     * view.
     */
    public static void addStickerById(MainActivity activity, int drawableId) {
        activity.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(activity, drawableId)));
    }

    /**
     * Goes through leave, which runs AppCompatActivity's back handling. Calling onBackPressed
     * instead would reach this class's override and just show the exit dialog again.
     */
    public static void callSuperBackPressed(MainActivity activity) {
        activity.leave();
    }

    /**
     * The hint is shown once; the preference remembers it.
     */
    public static void startTutorial(MainActivity activity) {
        // Any stored value other than "1", including the "0" default for a missing key, counts as
        // not shown. The flag is written before the toast, so a second call finds "1".
        if (!PrefsHelper.getString(TUTORIAL_KEY, "0").equals("1")) {
            PrefsHelper.putString(TUTORIAL_KEY, "1");
            Toast.makeText(activity, "Move and pinch your photo to fit the suit. Tap a sticker or text to select it, drag it, double tap a text to edit it.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The photo comes from the cut-out as a file Uri in "imageURL", or else is lastBitmap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window, so the work area gets the full screen height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        analytics = FirebaseAnalytics.getInstance(this);
        // Starts loading the interstitial during creation, before any save can ask for it.
        setupAds();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        toolbar.setNavigationOnClickListener(new MainActionClickListener(this));

        stickerView = (StickerView) findViewById(R.id.sticker_view);
        stickerView.setOnStickerOperationListener(new StickerEventListener(this));
        backgroundImage = (ImageView) findViewById(R.id.background_image);
        photoImage = (CustomImageVIew) findViewById(R.id.photo_image);
        suitImage = (ImageView) findViewById(R.id.suit_image);
        pageView = (CustomPage) findViewById(R.id.page_view);
        backgroundImage.setBackgroundResource(backgrounds.get(0));
        suitImage.setBackgroundResource(suits.get(0));

        // The extra holds a Uri string that is read through the content resolver. A missing extra
        // or a failed open leaves lastBitmap as it was. A stream BitmapFactory cannot decode sets
        // it to null.
        String imageUrl = getIntent().getStringExtra("imageURL");
        if (imageUrl != null) {
            try {
                lastBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(imageUrl)));
            } catch (IOException e) {
                Log.e(TAG, "Can't read " + imageUrl, e);
            }
        }
        // The screen keeps its own reference, so later writes to the static lastBitmap change
        // nothing here until result 112 copies it back.
        photoBitmap = lastBitmap;
        photoImage.setImageBitmap(photoBitmap);

        itemList = (RecyclerView) findViewById(R.id.item_list);
        itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The suit list is shown first, matching the suit already applied above.
        itemList.setAdapter(new SuitAdapter(suits));

        optionList = findViewById(R.id.option_list);
        findViewById(R.id.btn_suit).setOnClickListener(this);
        findViewById(R.id.btn_background).setOnClickListener(this);
        findViewById(R.id.btn_sticker).setOnClickListener(this);
        findViewById(R.id.btn_text).setOnClickListener(this);
        findViewById(R.id.btn_texture).setOnClickListener(this);
        findViewById(R.id.btn_brush).setOnClickListener(this);
        findViewById(R.id.btn_effects).setOnClickListener(this);
        findViewById(R.id.btn_gift).setOnClickListener(new GiftClickListener(this, new Random()));
        findViewById(R.id.btn_save).setOnClickListener(new SaveClickListener(this));

        stickerDialog = new Dialog(this);
        stickerDialog.setContentView(R.layout.dialog_sticker);
        RecyclerView stickerList = (RecyclerView) stickerDialog.findViewById(R.id.sticker_list);
        // The dialog's grid shows three stickers per row.
        stickerList.setLayoutManager(new GridLayoutManager(this, 3));
        stickerList.setAdapter(new StickerAdapter(stickers));
        stickerDialog.findViewById(R.id.btn_close).setOnClickListener(new DismissClickListener(this));

        exitDialog = new AppCompatDialog(this);
        exitDialog.setTitle("Leave the editor?");
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.btn_exit_save).setOnClickListener(new SaveImageClickListener(this, exitDialog));
        exitDialog.findViewById(R.id.btn_exit).setOnClickListener(new CancelAndFinishClickListener(this, exitDialog));
        exitDialog.findViewById(R.id.btn_exit_cancel).setOnClickListener(new CancelDialogClickListener(this, exitDialog));

        // Posting to a Handler makes the tutorial run on the main thread's queue after onCreate
        // has returned.
        new Handler().post(new TutorialRunnable(this));
    }

    /**
     * Each option shows its list; the brush layer takes touches only once a brush is picked.
     */
    @Override
    public void onClick(View view) {
        // Drawing is turned off before every branch, including sticker, text and effects, so
        // choosing any option stops drawing on the page.
        pageView.setDrawingEnabled(false);
        switch (view.getId()) {
            case R.id.btn_suit:
                itemList.setAdapter(new SuitAdapter(suits));
                break;
            case R.id.btn_background:
                itemList.setAdapter(new GradientAdapter(backgrounds));
                break;
            case R.id.btn_texture:
                itemList.setAdapter(new TextureAdapter(textures));
                break;
            case R.id.btn_brush:
                itemList.setAdapter(new MagicBrushAdapter(brushes));
                break;
            case R.id.btn_sticker:
                stickerDialog.show();
                break;
            case R.id.btn_text:
                // "number" 0: a new text
                fontTypeface = null;
                Intent textIntent = new Intent(this, EditTextActivity.class);
                textIntent.putExtra("number", 0);
                // onActivityResult matches 111: it shows the option list again and applies the
                // returned text.
                startActivityForResult(textIntent, 111);
                break;
            case R.id.btn_effects:
                // Hands the current photo to EffectsActivity through the static field. On result
                // 112 the edited photo is read back from the same field.
                lastBitmap = photoBitmap;
                Intent effectsIntent = new Intent(this, EffectsActivity.class);
                effectsIntent.putExtra("Value", "0");
                startActivityForResult(effectsIntent, 112);
                break;
        }
    }

    /**
     * 111: text from EditTextActivity, 100: texture picked in the gallery, 112: photo from
     * EffectsActivity (in lastBitmap).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            // The option list is shown again for any result of 111, including a cancel; only
            // applying the text depends on RESULT_OK.
            optionList.setVisibility(View.VISIBLE);
            if (resultCode == RESULT_OK && data != null) {
                applyText(data);
            }
        } else if (requestCode == 100 && pickMode == 4) {
            pickMode = 0;
            if (resultCode == RESULT_OK && data != null && data.getData() != null
                    && stickerView.getCurrentSticker() instanceof TextSticker) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTexture(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
                    // Redraws the sticker view so the new texture appears at once.
                    stickerView.invalidate();
                } catch (IOException e) {
                    Log.e(TAG, "Can't read " + data.getData(), e);
                }
            }
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            photoBitmap = lastBitmap;
            photoImage.setImageBitmap(photoBitmap);
        }
    }

    /**
     * "number_id" 1 updates the text that was double tapped, else a new text is added. The colour
     * is a code ("extra_color_code") or a swatch of the colour page ("extra_color_id"); an edit
     * keeps the texture unless a colour was picked last.
     */
    private void applyText(Intent data) {
        boolean edit = data.getIntExtra("number_id", 0) == 1;
        // Editing relies on currentText being the TextSticker that setCurrentText stored before
        // the editor opened.
        TextSticker sticker = edit ? (TextSticker) currentText : new TextSticker(this);
        sticker.setText(data.getStringExtra("extra_text_sticker_id"));
        // A value of 0, or no extra, keeps the current typeface. A value n loads the asset "font"
        // + n + ".ttf", so 3 loads font3.ttf.
        int font = data.getIntExtra("extra_font_id", 0);
        if (font > 0) {
            sticker.setTypeface(Typeface.createFromAsset(getAssets(), "font" + font + ".ttf"));
        }
        // A colour code is parsed by Color.parseColor, for example "#FF0000". Without one, the id
        // indexes ColorPickerFragment.colorValues, and a missing id picks entry 0.
        if (data.hasExtra("extra_color_code")) {
            sticker.setTextColor(Color.parseColor(data.getStringExtra("extra_color_code")));
        } else {
            sticker.setTextColor(ContextCompat.getColor(this, ColorPickerFragment.colorValues[data.getIntExtra("extra_color_id", 0)]));
        }
        if (!edit) {
            stickerView.addSticker(sticker);
        } else {
            if (editMode == 1) {
                sticker.setTexture(null);
            }
            // The edited sticker is already in the view, so only a redraw is needed.
            stickerView.invalidate();
        }
    }

    /**
     * 110: storage; a texture pick that waited for it goes on to the gallery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as after an interrupted request, or a denial leaves the gallery
        // unopened.
        if (requestCode == 110 && pickMode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 100 is the code that onActivityResult checks together with pickMode 4.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks before leaving; actually leaving goes through leave, reached via
        // callSuperBackPressed.
        exitDialog.show();
    }

    private void leave() {
        super.onBackPressed();
    }

    /**
     * "0" uses the InterstitialAdManager interstitial, any other value InterstitialAds.
     */
    public void setupAds() {
        // AdManager.refreshAdConfig stores this value from the server's "ad_provider" field. It is
        // "0" when nothing has been fetched yet.
        adProvider = PrefsHelper.getString(PrefKeys.AD_PROVIDER, "0");
        if (adProvider.equals("0")) {
            loadInterstitialAd();
        } else {
            loadAudienceNetworkAd();
        }
    }

    public void loadInterstitialAd() {
        // interstitialAd is typed Object so it can hold either provider's class; code that uses it
        // has to cast it according to adProvider.
        interstitialAd = new InterstitialAdManager();
        ((InterstitialAdManager) interstitialAd).setListener(new MainInterstitialListener(this));
        ((InterstitialAdManager) interstitialAd).loadAd(this);
    }

    public void loadAudienceNetworkAd() {
        interstitialAd = new InterstitialAds();
        ((InterstitialAds) interstitialAd).setListener(new SaveAdListener(this));
        ((InterstitialAds) interstitialAd).loadAd(this);
    }

    /**
     * The lists of drawables below the work area; each item shows its drawable.
     */
    public abstract class ItemAdapter<H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
        /**
         * The outer activity, public so the listeners that receive an adapter can reach the screen
         * through it.
         */
        public final MainActivity activity = MainActivity.this;
        private final List<Integer> items;

        ItemAdapter(List<Integer> items) {
            this.items = items;
        }

        public List<Integer> getItems() {
            return items;
        }

        /**
         * Returns the drawable id at a position; a position outside 0 to size minus 1 throws
         * IndexOutOfBoundsException.
         */
        public int getItemAt(int position) {
            return items.get(position);
        }

        /**
         * attachToRoot is false because RecyclerView attaches rows itself; the parent is passed so
         * the row keeps its layout params.
         */
        View inflateItem(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.row_main_item, parent, false);
        }

        /**
         * The row layout's root must be an ImageView for this cast; it shows the drawable id
         * stored at the position.
         */
        @Override
        public void onBindViewHolder(H holder, int position) {
            ((ImageView) holder.itemView).setImageResource(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * The five adapters below differ only in the listener each row gets; each holder hands itself
     * and its adapter to that listener.
     */
    public class SuitAdapter extends ItemAdapter<SuitAdapter.ItemHolder> {
        SuitAdapter(List<Integer> items) {
            super(items);
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(inflateItem(parent));
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            ItemHolder(View view) {
                super(view);
                // The listener is set once per holder. RecyclerView rebinds a holder to other
                // positions, so the position has to be read when the click happens.
                view.setOnClickListener(new SuitClickListener(this, SuitAdapter.this));
            }
        }
    }

    public class GradientAdapter extends ItemAdapter<GradientAdapter.ItemHolder> {
        GradientAdapter(List<Integer> items) {
            super(items);
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(inflateItem(parent));
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            ItemHolder(View view) {
                super(view);
                view.setOnClickListener(new BackgroundImageClickListener(this, GradientAdapter.this));
            }
        }
    }

    public class MagicBrushAdapter extends ItemAdapter<MagicBrushAdapter.ItemHolder> {
        MagicBrushAdapter(List<Integer> items) {
            super(items);
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(inflateItem(parent));
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            ItemHolder(View view) {
                super(view);
                view.setOnClickListener(new BrushClickListener(this, MagicBrushAdapter.this));
            }
        }
    }

    public class StickerAdapter extends ItemAdapter<StickerAdapter.ItemHolder> {
        StickerAdapter(List<Integer> items) {
            super(items);
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(inflateItem(parent));
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            ItemHolder(View view) {
                super(view);
                // This adapter feeds the sticker dialog's grid, not the bottom list.
                view.setOnClickListener(new StickerClickListener(this, StickerAdapter.this));
            }
        }
    }

    public class TextureAdapter extends ItemAdapter<TextureAdapter.ItemHolder> {
        TextureAdapter(List<Integer> items) {
            super(items);
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(inflateItem(parent));
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            ItemHolder(View view) {
                super(view);
                view.setOnClickListener(new TextureClickListener(this, TextureAdapter.this));
            }
        }
    }
}
