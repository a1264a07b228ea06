/*
 * Robolectric tests with native graphics that drive the cut-out screen end to end. openFromHome
 * and pickAndCrop rebuild the user's path, handing each started intent and result back to the
 * screen by hand. stroke, button and click simulate touches and taps, then idle the main looper so
 * posted work finishes before assertions. Pixels are read straight from drawingView.maskBitmap,
 * the bitmap the eraser clears. The permission tests skip the grant and answer the screen's
 * requests through deny.
 */
package com.quanetor.sherwaniphotosuit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cut-out screen as a user reaches it: home's btn_work, a gallery pick, the crop, then erasing.
 * The default screen is 320 x 470 px, so the canvas is 288 x 360 and a stroke at y = 330 erases
 * 250 px higher, at y = 80.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutMainActivityTest {

    /**
     * Passes isGreen (alpha 255, green 200 > 150, blue 40 < 100), while pure blue fails, so a
     * sampled pixel shows which part of the picture it came from.
     */
    private static final int GREEN = Color.rgb(20, 200, 40);

    /** Opens the screen from home; the screen has already asked for the picture. */
    private Cut_MainActivity openFromHome() {
        FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        first.findViewById(R.id.btn_work).performClick();
        Intent started = shadowOf(first).getNextStartedActivity();
        // The intent home started is reused below, so the screen starts with whatever home put in
        // it.
        assertEquals(Cut_MainActivity.class.getName(), started.getComponent().getClassName());
        // setup runs the lifecycle through resume, during which the screen makes its first
        // request.
        return Robolectric.buildActivity(Cut_MainActivity.class, started).setup().get();
    }

    /** Picks a 400 x 300 gallery picture (blue side bands, green middle) and runs the crop. */
    private Cut_MainActivity pickAndCrop() throws Exception {
        // Granted before opening so the screen goes straight to the gallery instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Cut_MainActivity.getPermissions());
        Cut_MainActivity cut = openFromHome();
        ShadowActivity.IntentForResult pick = shadowOf(cut).getNextStartedActivityForResult();
        // Request code 1 is the screen's gallery pick.
        assertEquals(1, pick.requestCode);

        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // Columns 80 to 319 become green, a 240 x 300 middle (ratio 4:5) between two 80 px blue
        // bands.
        for (int x = 80; x < 320; x++) {
            for (int y = 0; y < 300; y++) {
                photo.setPixel(x, y, GREEN);
            }
        }
        // A real file, so the returned file Uri can be opened by the screen and the cropper.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // RESULT_OK with the file Uri as data, as a gallery answers.
        shadowOf(cut).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        ShadowActivity.IntentForResult crop = shadowOf(cut).getNextStartedActivityForResult();
        // The pick result makes the screen launch the cropper with the library's own request code.
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        // Only create runs; the next assertion shows the cropper has already finished with a
        // result by then.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        assertTrue(cropper.isFinishing());
        // The cropper's result code and intent go back to the screen under the crop request.
        shadowOf(cut).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Runs the work the screen posted after the crop, such as drawing the picture onto the
        // canvas.
        shadowOf(Looper.getMainLooper()).idle();
        return cut;
    }

    private static void stroke(Cut_MainActivity cut, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 10 ms apart, make a single dot of erasing.
        cut.drawingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        cut.drawingView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Lets posted drawing work finish before the test reads pixels.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int alpha(Cut_MainActivity cut, int x, int y) {
        return Color.alpha(cut.drawingView.maskBitmap.getPixel(x, y));
    }

    /** The eraser's blurred edge leaves at most a trace of alpha inside the circle. */
    private static boolean cleared(Cut_MainActivity cut, int x, int y) {
        // 8 out of 255 tolerates the faint alpha left by the blurred edge.
        return alpha(cut, x, y) < 8;
    }

    private static void click(AlertDialog dialog, int which) {
        // which is a DialogInterface constant such as BUTTON_POSITIVE.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isGreen(int pixel) {
        // Full alpha is required, so an erased or half-erased pixel never counts as green.
        return Color.alpha(pixel) == 255 && Color.green(pixel) > 150 && Color.blue(pixel) < 100;
    }

    /** The four buttons come after the canvas and the tool panel in root_layout. */
    private static View button(Cut_MainActivity cut, int index) {
        // As used here, index 0 toggles the panel, 1 undoes, 2 saves and opens the editor, and 3
        // resets.
        return ((ViewGroup) cut.findViewById(R.id.root_layout)).getChildAt(2 + index);
    }

    @Test
    public void pickAndCropPutCentred4To5PictureOnCanvas() throws Exception {
        Cut_MainActivity cut = pickAndCrop();

        Bitmap mask = cut.drawingView.maskBitmap;
        // 288 wide and 360 high: the 240 x 300 green middle of the picture, scaled.
        assertTrue(isGreen(mask.getPixel(2, 2)));
        // Green in both far corners means only the green middle survived the crop, with no blue
        // band.
        assertTrue(isGreen(mask.getPixel(285, 357)));
        // Row 365 lies below the 360 px picture, so nothing is drawn there.
        assertEquals(0, Color.alpha(mask.getPixel(144, 365)));
        assertEquals(View.VISIBLE, button(cut, 0).getVisibility());
        // The history starts with one entry, the cropped picture.
        assertEquals(1, Cut_MainActivity.getHistory(cut).size());
    }

    @Test
    public void strokesEraseAboveFingerAndUndoStepsBack() throws Exception {
        Cut_MainActivity cut = pickAndCrop();

        // x = 70 lies in the green picture; the erase lands 250 px up, at y = 80.
        stroke(cut, 70, 330);
        assertTrue(cleared(cut, 70, 80));
        // The finger's own point is left opaque because of the offset.
        assertEquals(255, alpha(cut, 70, 330));
        stroke(cut, 210, 330);
        assertTrue(cleared(cut, 210, 80));

        // Undo drops the second stroke's entry, so (210, 80) is opaque again and (70, 80) stays
        // cleared.
        button(cut, 1).performClick();
        assertEquals(255, alpha(cut, 210, 80));
        assertTrue(cleared(cut, 70, 80));

        button(cut, 1).performClick();
        assertEquals(255, alpha(cut, 70, 80));
        // The cropped picture is the oldest entry; undo stops there.
        button(cut, 1).performClick();
        // Undo at the oldest entry leaves the history unchanged.
        assertEquals(1, Cut_MainActivity.getHistory(cut).size());
        assertTrue(isGreen(cut.drawingView.maskBitmap.getPixel(70, 80)));
    }

    @Test
    public void undoAfterNewStrokeSkipsTheUndoneOneAndResetRestoresPicture() throws Exception {
        Cut_MainActivity cut = pickAndCrop();
        stroke(cut, 70, 330);
        stroke(cut, 210, 330);
        button(cut, 1).performClick();
        // A new stroke after an undo: y = 300 erases at y = 50.
        stroke(cut, 140, 300);

        // This undo removes only the new stroke; the stroke undone earlier does not come back.
        button(cut, 1).performClick();
        assertEquals(255, alpha(cut, 140, 50));
        assertEquals(255, alpha(cut, 210, 80));
        assertTrue(cleared(cut, 70, 80));

        stroke(cut, 140, 300);
        // Reset draws the source picture back and clears the history.
        button(cut, 3).performClick();
        // Runs the CutResetRunnable that reset posted to the drawing view.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(isGreen(cut.drawingView.maskBitmap.getPixel(70, 80)));
        assertTrue(isGreen(cut.drawingView.maskBitmap.getPixel(140, 50)));
        // After a reset the erased strokes cannot be undone back in.
        button(cut, 1).performClick();
        assertTrue(isGreen(cut.drawingView.maskBitmap.getPixel(70, 80)));
        // Reset leaves one entry, so undo has nothing left to drop.
        assertEquals(1, Cut_MainActivity.getHistory(cut).size());
    }

    @Test
    public void barsChangeTheNextStroke() throws Exception {
        Cut_MainActivity cut = pickAndCrop();
        ViewGroup root = cut.findViewById(R.id.root_layout);
        // Children 6 to 8 are the offset, size and hardness bars; 9 to 11 are their labels.
        SeekBar offsetBar = (SeekBar) root.getChildAt(6);
        SeekBar sizeBar = (SeekBar) root.getChildAt(7);
        SeekBar hardnessBar = (SeekBar) root.getChildAt(8);

        offsetBar.setProgress(100);
        sizeBar.setProgress(10);
        // Hardness progress 0 is shown as "100% Hardness".
        hardnessBar.setProgress(0);
        assertEquals("100% Hardness", ((TextView) root.getChildAt(11)).getText().toString());

        stroke(cut, 140, 300);
        // With offset 100, the stroke at y = 300 erases at y = 200 instead of 50.
        assertTrue(cleared(cut, 140, 200));
        // Radius 20 with a hard edge: cleared 17 px out, untouched 30 px out and 250 px up.
        assertTrue(cleared(cut, 157, 200));
        assertEquals(255, alpha(cut, 170, 200));
        // The default 250 px spot is untouched, so the new offset took effect.
        assertEquals(255, alpha(cut, 140, 50));
    }

    @Test
    public void toolsButtonHidesAndShowsThePanel() throws Exception {
        Cut_MainActivity cut = pickAndCrop();
        ViewGroup root = cut.findViewById(R.id.root_layout);

        // The panel starts visible, so the first click hides it.
        button(cut, 0).performClick();
        assertEquals(View.GONE, cut.toolPanel.getVisibility());
        // The three bars and three labels follow the panel.
        for (int i = 6; i < 12; i++) {
            assertEquals(View.GONE, root.getChildAt(i).getVisibility());
        }
        button(cut, 0).performClick();
        assertEquals(View.VISIBLE, cut.toolPanel.getVisibility());
        // The hardness bar is checked as a sample after the second click.
        assertEquals(View.VISIBLE, root.getChildAt(8).getVisibility());
    }

    @Test
    public void nextWritesCutOutAndOpensEditorWithIt() throws Exception {
        Cut_MainActivity cut = pickAndCrop();
        stroke(cut, 70, 330);
        // The picker's and the crop's intents are still listed; the loop below waits for the editor's.
        shadowOf(cut).clearNextStartedActivities();

        // Saving runs off the main thread, so the test polls for the editor's intent.
        button(cut, 2).performClick();
        Intent editor = null;
        // Up to 200 tries of 20 ms (about 4 s), idling each time so the save's completion can
        // start the editor.
        for (int i = 0; i < 200 && editor == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            editor = shadowOf(cut).getNextStartedActivity();
        }
        assertNotNull(editor);
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the saved PNG as a file Uri string in "imageURL".
        Uri saved = Uri.parse(editor.getStringExtra("imageURL"));
        assertEquals("file", saved.getScheme());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The saved file keeps the erased spot transparent and the rest green.
        assertTrue(Color.alpha(png.getPixel(70, 80)) < 8);
        assertTrue(isGreen(png.getPixel(200, 200)));
    }

    @Test
    public void cancellingThePickerClosesTheScreen() {
        // Granted so the screen's first request is the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Cut_MainActivity.getPermissions());
        Cut_MainActivity cut = openFromHome();
        ShadowActivity.IntentForResult pick = shadowOf(cut).getNextStartedActivityForResult();

        // A cancelled pick with no data.
        shadowOf(cut).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);

        assertTrue(cut.isFinishing());
    }

    @Test
    public void deniedStorageWithRationaleAsksAgainOrLeaves() {
        // With no grant, opening the screen sends a permission request whose second name is
        // WRITE_EXTERNAL_STORAGE.
        Cut_MainActivity cut = openFromHome();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(cut).getLastRequestedPermission().requestedPermissions[1]);
        // With the rationale flag set, a denial leads to the explaining dialog instead of the
        // settings one.
        shadowOf(cut.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        deny(cut);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("You won't be able to create Cut Out"));
        // The positive button asks the system again instead of closing the screen.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Asked again: a new system request is waiting.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(cut).peekNextStartedActivityForResult().intent.getAction());
        assertFalse(cut.isFinishing());

        deny(cut);
        // After a second denial, the negative button finishes the screen.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cut.isFinishing());
    }

    @Test
    public void deniedStorageForGoodOpensSettingsOrGoesBack() {
        // Without the rationale flag, a denial leads to the settings dialog.
        Cut_MainActivity cut = openFromHome();

        deny(cut);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need access to storage", shadowOf(dialog).getTitle().toString());
        // The positive button opens this app's details page in system settings.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(cut).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + cut.getPackageName(), settings.getDataString());

        deny(cut);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cut.isFinishing());
    }

    /** Answers the screen's latest permission request with a denial, the way the system does. */
    private static void deny(Cut_MainActivity cut) {
        // Takes the latest request that the screen started for a result.
        ShadowActivity.IntentForResult request = shadowOf(cut).getNextStartedActivityForResult();
        // One denial for each of the two names passed back.
        Intent denied = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", Cut_MainActivity.getPermissions())
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The "@android:requestPermissions:" who string routes this to the activity's permission
        // result callback rather than onActivityResult.
        shadowOf(cut).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, denied);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
