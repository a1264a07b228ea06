/*
 * Lets the user pick a gallery image, crop it to a 4:5 frame and erase parts of it by touch, then
 * save the result as a PNG and either share it or hand it to MainActivity. onCreate records the
 * screen size in static fields, starts the picker and builds every view by hand with absolute
 * positions. The pick result (request code 1) launches the cropper, and the crop result scales the
 * image to the canvas width and paints it into the mask bitmap owned by DrawingView. DrawingView
 * erases soft circles from that mask at a point lifted above the finger by offset, with radius
 * brushRadius; the listener classes receive the activity and reach this state through the static
 * accessors. SaveImageTask writes a bitmap on a worker thread and then picks sharing, an error
 * toast or MainActivity from the shared sharePath field.
 */
package com.quanetor.sherwaniphotosuit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.ToggleClickListener;
import unnamed.RetryPermissionDialogListener;
import unnamed.ExitDialogListener;
import unnamed.SettingsClickListener;
import unnamed.CancelDialogListener;
import unnamed.UndoClickListener;
import unnamed.SaveCutOutClickListener;
import unnamed.ResetClickListener;
import unnamed.OffsetSeekBarListener;
import unnamed.BrushSizeSeekBarListener;
import unnamed.HardnessSeekBarListener;
import unnamed.CutResetRunnable;
import unnamed.MediaScanClient;
import unnamed.CutResetTask;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class Cut_MainActivity extends Activity {

    /**
     * Both storage permissions are requested together, in this order; onRequestPermissionsResult
     * reads grantResults[0], which therefore belongs to the read permission.
     */
    private static String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static String[] getPermissions() {
        return permissions;
    }

    // Accessors used by the listener classes
    public static ArrayList<Bitmap> getHistory(Cut_MainActivity activity) {
        return activity.history;
    }

    public static int getOffset(Cut_MainActivity activity) {
        return activity.offset;
    }

    /**
     * Stores the value and returns it unchanged, so a caller can assign and use it in one
     * expression.
     */
    public static int setOffset(Cut_MainActivity activity, int offset) {
        activity.offset = offset;
        return offset;
    }

    public static int getBrushRadius(Cut_MainActivity activity) {
        return activity.brushRadius;
    }

    public static int setBrushRadius(Cut_MainActivity activity, int brushRadius) {
        activity.brushRadius = brushRadius;
        return brushRadius;
    }

    public static Bitmap getSourceBitmap(Cut_MainActivity activity) {
        return activity.sourceBitmap;
    }

    public static SeekBar getOffsetSeekBar(Cut_MainActivity activity) {
        return activity.offsetSeekBar;
    }

    public static SeekBar getBrushSizeSeekBar(Cut_MainActivity activity) {
        return activity.brushSizeSeekBar;
    }

    public static SeekBar getHardnessSeekBar(Cut_MainActivity activity) {
        return activity.hardnessSeekBar;
    }

    public static TextView getOffsetLabel(Cut_MainActivity activity) {
        return activity.offsetLabel;
    }

    public static TextView getBrushSizeLabel(Cut_MainActivity activity) {
        return activity.brushSizeLabel;
    }

    public static TextView getHardnessLabel(Cut_MainActivity activity) {
        return activity.hardnessLabel;
    }
    FrameLayout rootLayout;
    public LinearLayout toolPanel;
    private FrameLayout canvasContainer;
    private int imageWidth;
    private int imageHeight;
    /**
     * Static and set in onCreate before DrawingView is built, because DrawingView's field
     * initializers and constructor read these values to size the mask bitmap and place the first
     * cursor.
     */
    static int screenWidth;
    static int screenHeight;
    /**
     * Returned directly by getHistory, so listeners work on this same list rather than a copy;
     * onTouch trims it to keep at most four entries after each trim.
     */
    private ArrayList<Bitmap> history = new ArrayList<>();
    /**
     * Set to the last index of history on each finger lift; it becomes -1 when history is empty.
     */
    private int historyIndex = 0;
    /**
     * Holds a blank 600x600 bitmap until a successful crop result replaces it with the scaled
     * picked image.
     */
    private Bitmap sourceBitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.RGB_565);
    /**
     * Radius in pixels of the erase circle and of the red brush preview; onCreate draws the first
     * preview with 40 while the brush size seek bar starts at progress 30.
     */
    private int brushRadius = 40;

    /**
     * Assigned in the DrawingView constructor and bound to its maskBitmap, so every draw on it
     * changes what DrawingView shows; it is null until onCreate has built the view.
     */
    public Canvas maskCanvas;

    public DrawingView drawingView;

    private Button toggleButton;
    private Button undoButton;
    private Button nextButton;
    private Button resetButton;

    private SeekBar offsetSeekBar;
    private SeekBar brushSizeSeekBar;
    private SeekBar hardnessSeekBar;

    private TextView offsetLabel;
    private TextView brushSizeLabel;
    private TextView hardnessLabel;

    /**
     * Replaced by a new connection on every scanFile call.
     */
    public MediaScannerConnection mediaScanner;
    ProgressDialog progressDialog;
    private boolean drawing = false;
    private String imagePath;

    /**
     * Written by SaveImageTask on its worker thread and read in onPostExecute; an empty string
     * means the save failed.
     */
    private String sharePath = "";
    /**
     * Vertical distance in pixels between the finger and the centre of the erase circle; 250
     * matches the offset seek bar's starting progress.
     */
    private int offset = 250;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Display.getWidth/getHeight give the size in pixels; every later size and position is
        // derived from these two values.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        Log.d("w x h", screenWidth+" x "+screenHeight);

        setContentView(R.layout.activity_cut_main);
        // The picker result arrives later in onActivityResult, so the rest of onCreate still runs
        // first and builds maskCanvas before any image can be drawn into it.
        pickImage();
        requestStoragePermission(this);

        rootLayout = (FrameLayout) findViewById(R.id.root_layout);
        // Must be constructed before any onActivityResult callback, because its constructor
        // creates maskCanvas.
        drawingView = new DrawingView(this);
        LinearLayout.LayoutParams layoutParams;
        // Screens up to 1080 px wide use 90% of the width, wider ones 50%, with height 5/4 of that
        // width to fit the 4:5 crop; for 1080 px this gives 972 x 1215.
        if (screenWidth<=1080){
            layoutParams = new LinearLayout.LayoutParams((int)(0.9*(double)screenWidth), (int)(0.9*(double)screenWidth*5.0/4.0));
        }else{
            layoutParams = new LinearLayout.LayoutParams((int)(0.5*(double)screenWidth), (int)(0.5*(double)screenWidth*5.0/4.0));
        }
        drawingView.setLayoutParams(layoutParams);

        // Draws the initial brush and cursor circles at the starting touch point before the user
        // touches anything.
        drawingView.drawCursor(offset, brushRadius);

        toolPanel = new LinearLayout(this);
        toolPanel.setBackgroundColor(Color.parseColor("#dddddd"));
        // The grey panel starts at 71% of the screen height and is a third of the screen tall, so
        // it runs past the bottom edge; the seek bars and labels are placed over it.
        layoutParams = new LinearLayout.LayoutParams(screenWidth, screenHeight/3);
        toolPanel.setLayoutParams(layoutParams);
        toolPanel.setY((int)(0.71 * screenHeight));

        canvasContainer = new FrameLayout(this);
        canvasContainer.setBackgroundColor(Color.parseColor("#12c2e3"));
        if (screenWidth<=1080){
            layoutParams = new LinearLayout.LayoutParams((int)(0.9*(double)screenWidth), (int)(0.9*(double)screenWidth*5.0/4.0));
            canvasContainer.setLayoutParams(layoutParams);
            // Centres the container horizontally; for 1080 px the left edge is (1080 - 972) / 2 =
            // 54.
            canvasContainer.setX((int)(((double)screenWidth-0.9*(double)screenWidth)/2));
        }else{
            layoutParams = new LinearLayout.LayoutParams((int)(0.5*(double)screenWidth), (int)(0.5*(double)screenWidth*5.0/4.0));
            canvasContainer.setLayoutParams(layoutParams);
            canvasContainer.setX((int)(((double)screenWidth-0.5*(double)screenWidth)/2));
        }

        toggleButton = new Button(this);
        // Each of the four bottom buttons is a quarter of the screen wide with a 7:4
        // width-to-height ratio; for 1080 px that is 270 x 154, placed at y = screenHeight - 154.
        layoutParams = new LinearLayout.LayoutParams(screenWidth / 4, ((screenWidth / 4) * 4) / 7);
        toggleButton.setLayoutParams(layoutParams);
        toggleButton.setBackgroundResource(R.drawable.move);
        toggleButton.setX(0);
        toggleButton.setY(screenHeight - ((screenWidth / 4) * 4) / 7);
        toggleButton.setOnClickListener(new ToggleClickListener(this));

        undoButton = new Button(this);
        layoutParams = new LinearLayout.LayoutParams(screenWidth / 4, ((screenWidth / 4) * 4) / 7);
        undoButton.setLayoutParams(layoutParams);
        undoButton.setBackgroundResource(R.drawable.submit);
        undoButton.setX(screenWidth / 4);
        undoButton.setY(screenHeight - ((screenWidth / 4) * 4) / 7);
        undoButton.setOnClickListener(new UndoClickListener(this));

        nextButton = new Button(this);
        layoutParams = new LinearLayout.LayoutParams(screenWidth / 4, ((screenWidth / 4) * 4) / 7);
        nextButton.setLayoutParams(layoutParams);
        nextButton.setBackgroundResource(R.drawable.nextlayer);
        nextButton.setX(screenWidth / 2);
        nextButton.setY(screenHeight - ((screenWidth / 4) * 4) / 7);
        nextButton.setOnClickListener(new SaveCutOutClickListener(this));

        resetButton = new Button(this);
        layoutParams = new LinearLayout.LayoutParams(screenWidth / 4, ((screenWidth / 4) * 4) / 7);
        resetButton.setLayoutParams(layoutParams);
        resetButton.setBackgroundResource(R.drawable.reset);
        resetButton.setX(screenWidth * 3 / 4);
        resetButton.setY(screenHeight - ((screenWidth / 4) * 4) / 7);
        resetButton.setOnClickListener(new ResetClickListener(this));

        // Offset runs from 0 to 600 pixels and starts at 250, the same as the offset field.
        offsetSeekBar = new SeekBar(this);
        offsetSeekBar.setMax(600);
            offsetSeekBar.setProgress(250);
        offsetSeekBar.setY((int)(0.85 * (double)screenHeight));
        offsetSeekBar.setX(screenWidth/8);
        offsetSeekBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth*9/10,screenHeight/20));
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekBarListener(this));

        brushSizeSeekBar = new SeekBar(this);
        brushSizeSeekBar.setMax(150);
        // Starts at 30 while brushRadius starts at 40, so the bar and the radius disagree until
        // the listener first sets the radius.
        brushSizeSeekBar.setProgress(30);
        brushSizeSeekBar.setY((int)(0.79 * (double)screenHeight));
        brushSizeSeekBar.setX(screenWidth/8);
        brushSizeSeekBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth*9/10,screenHeight/20));
        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekBarListener(this));


        // Hardness runs 0 to 100 with progress 25; the label text set below starts at 75%.
        hardnessSeekBar = new SeekBar(this);
        hardnessSeekBar.setMax(100);
        hardnessSeekBar.setProgress(25);
        hardnessSeekBar.setY((int)(0.73 * (double)screenHeight));
        hardnessSeekBar.setX(screenWidth/8);
        hardnessSeekBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth*9/10,screenHeight/20));
        hardnessSeekBar.setOnSeekBarChangeListener(new HardnessSeekBarListener(this));

        offsetLabel = new TextView(this);
        offsetLabel.setText("Offset distance");
        offsetLabel.setY((int)(0.85 * (double)screenHeight));
        offsetLabel.setX(0);
        offsetLabel.setTextColor(Color.BLACK);
        offsetLabel.setGravity(Gravity.CENTER);
        offsetLabel.setTextSize(screenWidth/80);
        offsetLabel.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/7, screenHeight/20));

        brushSizeLabel = new TextView(this);
        brushSizeLabel.setText("Brush Size");
        brushSizeLabel.setY((int)(0.79 * (double)screenHeight));
        brushSizeLabel.setX(0);
        brushSizeLabel.setTextColor(Color.BLACK);
        brushSizeLabel.setGravity(Gravity.CENTER);
        brushSizeLabel.setTextSize(screenWidth/80);
        brushSizeLabel.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/7, screenHeight/20));

        hardnessLabel = new TextView(this);
        hardnessLabel.setText("75% Hardness");
        hardnessLabel.setY((int)(0.73 * (double)screenHeight));
        hardnessLabel.setX(0);
        hardnessLabel.setTextColor(Color.BLACK);
        hardnessLabel.setGravity(Gravity.CENTER);
        hardnessLabel.setTextSize(screenWidth/80);
        hardnessLabel.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/7, screenHeight/20));


        // Child order is draw order in a FrameLayout, so the canvas sits underneath and the panel,
        // buttons, bars and labels are drawn over it.
        canvasContainer.addView(drawingView);
        rootLayout.addView(canvasContainer);
        rootLayout.addView(toolPanel);
        rootLayout.addView(toggleButton);
        rootLayout.addView(undoButton);
        rootLayout.addView(nextButton);
        rootLayout.addView(resetButton);
        rootLayout.addView(offsetSeekBar);
        rootLayout.addView(brushSizeSeekBar);
        rootLayout.addView(hardnessSeekBar);
        rootLayout.addView(offsetLabel);
        rootLayout.addView(brushSizeLabel);
        rootLayout.addView(hardnessLabel);

        // The buttons stay hidden until a crop succeeds, so no action can run on the placeholder
        // bitmap.
        toggleButton.setVisibility(View.GONE);
        undoButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        resetButton.setVisibility(View.GONE);

        FrameLayout.LayoutParams adParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

        adParams.gravity = Gravity.TOP;
        adParams.topMargin = 0;


    }


    /**
     * Writes the bitmap as PNG to a fixed file in the external storage root, overwriting any
     * earlier save, then asks the media scanner to index it. Returns the absolute path on success
     * and an empty string if opening, writing or closing fails; SaveImageTask relies on that empty
     * string to report failure.
     */
    public String saveBitmap(final Bitmap bitmap) {
        File f = new File(Environment.getExternalStorageDirectory(), "/temporary_new_cut_out_tai.png");
        try {
            FileOutputStream fos = new FileOutputStream(f);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                scanFile(f.toString());
                return f.toString();
            } catch (Exception e) {
                e.printStackTrace();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap of the view's current size, so it must be called
     * after layout. The view background, or plain white when there is none, is painted first so
     * transparent areas of the view come out filled rather than see-through.
     */
    public static Bitmap captureView(View view) {
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(screenshot);

            // The background is drawn by hand first; view.draw then paints the view's own content
            // on top.
            Drawable backgroundDrawable = view.getBackground();
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }

            view.draw(canvas);

        } catch (Exception e) {

        }
        return screenshot;
    }

    /**
     * Resolves a content URI to a file path through the MediaStore DATA column; when the resolver
     * returns no cursor, the URI's own path is used, which fits file URIs such as a crop result.
     */
    public String getPathFromUri(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = this.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        }
        // Reads the first row only; a query for a single item's URI yields at most one row.
        cursor.moveToFirst();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        res = cursor.getString(column_index);
        cursor.close();
        return res;
    }

    /**
     * Construct and execute on the UI thread: the constructor shows the progress dialog at once,
     * doInBackground saves off the main thread, and onPostExecute dismisses the dialog and acts on
     * the saved path.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        Bitmap bitmap;
        private boolean shareAfterSave;

        public SaveImageTask(Bitmap bitmap, boolean shareAfterSave) {
            this.bitmap = bitmap;
            this.shareAfterSave = shareAfterSave;
            // Stored in the activity field, so a second task started before the first finishes
            // replaces the dialog reference the first task later dismisses.
            progressDialog = new ProgressDialog(Cut_MainActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Writes the shared field from the worker thread; onPostExecute runs after this
            // returns, so it sees the new value.
            sharePath = saveBitmap(bitmap);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            progressDialog.dismiss();
            // Sharing happens only when saveBitmap returned a non-empty path and sharing was asked
            // for. An empty path is reported; every other case opens MainActivity with a file URI
            // built from sharePath.
            if (!sharePath.equals("") && shareAfterSave) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");
                File myFile = new File(sharePath);
                Uri photoFile = Uri.fromFile(myFile);
                sendIntent.putExtra(Intent.EXTRA_STREAM, photoFile);
                startActivity(Intent.createChooser(sendIntent, "Share via"));

            } else if (sharePath.equals("")) {
                Toast.makeText(Cut_MainActivity.this, "Image not saved", Toast.LENGTH_LONG).show();
            } else {

                Intent intent = new Intent(Cut_MainActivity.this, MainActivity.class);
                intent.putExtra("imageURL",Uri.fromFile(new File(sharePath)).toString());
                startActivity(intent);
            }
        }
    }

    /**
     * Request code 1 ties the picker result to the branch in onActivityResult that starts the
     * cropper.
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }

    /**
     * Handles two results in turn: the cropper's result loads the image into the canvas, and the
     * picker's result (code 1) starts the cropper. A cancelled result of either kind finishes the
     * activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                imagePath = getPathFromUri(resultUri);
                // Decodes at full size before scaling; the original width and height are kept to
                // preserve the aspect ratio.
                sourceBitmap = BitmapFactory.decodeFile(imagePath);
                imageWidth = sourceBitmap.getWidth();
                imageHeight = sourceBitmap.getHeight();
                // Scales to the canvas width and keeps the aspect ratio: an 800 x 1000 crop on a
                // 1080 px screen becomes 972 x 1215.
                if (screenWidth<=1080){
                    sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, (int)(0.9*(double)screenWidth), (int)(0.9*(double)screenWidth*(double)imageHeight/(double)imageWidth), false);
                }else{
                    sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, (int)(0.5*(double)screenWidth), (int)(0.5*(double)screenWidth*(double)imageHeight/(double)imageWidth), false);
                }

                // Clears the whole mask to transparent first, so a previous image or earlier
                // erasing does not show around the new one.
                maskCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
                maskCanvas.drawBitmap(sourceBitmap, 0f, 0f, null);
                // Posting queues the runnable on the UI thread to run after this callback returns.
                drawingView.post(new CutResetRunnable(this));

                toggleButton.setVisibility(View.VISIBLE);
                undoButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                resetButton.setVisibility(View.VISIBLE);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Crop failed: " + result.getError().getMessage(), Toast.LENGTH_LONG).show();

            }
        }
        // A successful pick starts the cropper, whose result comes back into this same method
        // under CropImage's request code.
        if (resultCode == RESULT_OK && requestCode == 1) {

            Uri selectedImageUri = data.getData();
            Log.d("URI VAL", "selectedImageUri = " + selectedImageUri.toString());
            // Crop the picked image to a 4:5 frame
            CropImage.activity(selectedImageUri).setAspectRatio(4, 5)
                    .setGuidelines(CropImageView.Guidelines.ON).start(this);

        }

        // Any cancelled result, whether from the picker or the cropper, closes the editor.
        if (resultCode == RESULT_CANCELED) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);


    }


    /**
     * MediaScanClient receives the activity and the path so it can respond once the connection is
     * made; connect starts that exchange.
     */
    public void scanFile(final String path) {
        mediaScanner = new MediaScannerConnection(this,
                new MediaScanClient(this, path));

        mediaScanner.connect();
    }


    /**
     * Checks only the write permission, but when it is missing both storage permissions are
     * requested, under request code 1.
     */
    public void requestStoragePermission(Activity activity) {
        int permissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // A grant needs no action; only a denial or an empty result array leads to one of
                // the dialogs below.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    // True when the user denied before without asking not to be asked again; false
                    // otherwise, which leads to the settings dialog.
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (showRationale) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        alert.setMessage("You won't be able to create Cut Out without giving access to your device's storage. Will you allow access to your device's storage? If you select no, you will exit this editor.");

                        alert.setPositiveButton("YES", new RetryPermissionDialogListener(this));
                        alert.setNegativeButton("NO", new ExitDialogListener(this));

                        AlertDialog alertDialog = alert.create();
                        // Not cancelable, so the user must choose YES or NO.
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    } else {
                        // Permission can no longer be requested in the app, so this dialog offers
                        // the system settings or going back instead.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("You can always change your permissions by going to Setting / Apps / Cut out / Permission")
                                .setTitle("Need access to storage");

                        builder.setPositiveButton("Setting", new SettingsClickListener(this));
                        builder.setNegativeButton("Go back", new CancelDialogListener(this));

                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                        return;
                    }
                }
                return;
            }
        }
    }


    /**
     * Draws the mask bitmap with the brush and cursor circles on top, and erases the mask where
     * the user touches. It writes to the activity's maskCanvas and reads offset, brushRadius and
     * history from the outer activity directly.
     */
    public class DrawingView extends View implements OnTouchListener {

        public final Cut_MainActivity activity = Cut_MainActivity.this;
        /**
         * Sized from the screen, not from this view: 0.9 x screenWidth by 0.9 x screenHeight (972
         * x 1728 on 1080 x 1920), taller than the 4:5 view, so its lower part is drawn outside the
         * view.
         */
        public Bitmap maskBitmap;
        /**
         * Erases rather than paints: the CLEAR transfer mode makes covered mask pixels
         * transparent, and the blur filter softens the circle's edge.
         */
        public final Paint clearPaint = new Paint();
        private final Paint bitmapPaint = new Paint();
        public Path brushPath;
        public Path cursorPath;
        Paint brushPaint;
        Paint cursorPaint;

        /**
         * Starting touch point, used to place the first cursor before any touch; for 1080 px wide
         * screens it is (900, 900).
         */
        private int touchX = screenWidth * 5 / 6;
        private int touchY = screenWidth * 5 / 6;

        public DrawingView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
            this.setOnTouchListener(this);

            this.setBackgroundColor(Color.TRANSPARENT);
            if (screenWidth<=1080){
                maskBitmap = Bitmap.createBitmap((int)(0.9*(double)screenWidth), (int)(0.9*(double)screenHeight), Bitmap.Config.ARGB_8888);
            }else{
                maskBitmap = Bitmap.createBitmap((int)(0.5*(double)screenWidth), (int)(0.5*(double)screenHeight), Bitmap.Config.ARGB_8888);
            }
            // Binds the activity's maskCanvas to this view's bitmap, so onActivityResult draws the
            // picked image into the same bitmap this view shows and erases.
            maskCanvas = new Canvas();
            maskCanvas.setBitmap(maskBitmap);
            maskCanvas.drawColor(Color.TRANSPARENT);
            brushPath = new Path();
            brushPaint = new Paint();
            brushPaint.setAntiAlias(true);
            brushPaint.setColor(Color.RED);
            brushPaint.setStyle(Paint.Style.FILL);
            brushPaint.setStrokeJoin(Paint.Join.MITER);
            clearPaint.setAlpha(0);
            clearPaint.setStrokeJoin(Paint.Join.ROUND);
            clearPaint.setStrokeCap(Paint.Cap.ROUND);
            clearPaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
            clearPaint.setAntiAlias(true);
            // A 25 px normal blur feathers each erase circle, giving soft edges instead of a hard
            // cut.
            clearPaint.setMaskFilter(new BlurMaskFilter(25.0f, BlurMaskFilter.Blur.NORMAL));
            cursorPath = new Path();
            cursorPaint = new Paint();
            cursorPaint.setAntiAlias(true);
            cursorPaint.setColor(Color.BLACK);
            cursorPaint.setStyle(Paint.Style.FILL);
            cursorPaint.setStrokeJoin(Paint.Join.MITER);
            cursorPaint.setStrokeWidth(4);

            // Wide screens use a half-width canvas, so the start point is moved to 5/6 of that
            // width to stay inside it.
            if (screenWidth>1080){
                touchX =  (int)(0.5*(double)screenWidth * 5.0 / 6.0);
                touchY =  (int)(0.5*(double)screenWidth * 5.0 / 6.0);
            }
        }

        /**
         * Paints the mask first, then the red brush circle and black cursor circle over it, so the
         * previews always show on top of the image.
         */
        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawBitmap(maskBitmap, 0f, 0f, bitmapPaint);
            canvas.drawPath(brushPath, brushPaint);
            canvas.drawPath(cursorPath, cursorPaint);
        }

        /**
         * Moves the previews to the last touch point without erasing anything, so offset and size
         * changes can be shown before the next touch.
         */
        public void drawCursor(int offset, int brushRadius) {
            brushPath.reset();
            brushPath.addCircle(touchX, touchY-offset, brushRadius, Path.Direction.CW);
            cursorPath.reset();
            cursorPath.addCircle(touchX,touchY, 30, Path.Direction.CW);
            invalidate();
        }

        /**
         * Each touch event, whether down, move or up, erases one circle from the mask and moves
         * the previews. Returning true consumes the event, which keeps the move and up events of
         * the gesture coming to this listener.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Coordinates are relative to this view, the same space as the mask bitmap, since both
            // start at the view's top-left corner.
            touchX = (int) event.getX();
            touchY = (int) event.getY();

            // Erase above the finger by the offset distance so the touch point stays visible
            maskCanvas.drawCircle(touchX, touchY-offset, brushRadius, clearPaint);

            brushPath.reset();
            brushPath.addCircle(touchX, touchY-offset, brushRadius, Path.Direction.CW);
            cursorPath.reset();
            cursorPath.addCircle(touchX, touchY, 30, Path.Direction.CW);

            // Finger lift ends a stroke; only here is follow-up work queued and history trimmed.
            if (event.getAction() == MotionEvent.ACTION_UP) {

                // Queued to run on the UI thread after this event has been handled.
                drawingView.post(new CutResetTask(this));

                brushPath.addCircle(touchX, touchY - offset, brushRadius, Path.Direction.CW);
                cursorPath.addCircle(touchX, touchY, 30, Path.Direction.CW);

                    // This block trims history but never adds to it; with an empty list the index
                    // becomes -1.
                    historyIndex = history.size() - 1;

                    // Keeps the list short: with 5 entries the oldest is removed, leaving 4 and
                    // index 3.
                    if (history.size() >= 5) {
                        history.remove(0);
                        historyIndex = history.size() - 1;
                    }

                    Log.d("Bitmap siza", "" + history.size());
                    Log.d("Bitmap index", "" + historyIndex);
            }


            invalidate();
            return true;
        }
    }
}
