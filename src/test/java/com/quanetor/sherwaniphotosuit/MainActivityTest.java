/*
 * Robolectric tests for the photo editor. Each test opens it on a generated green PNG, as the
 * cut-out screen does, or from HomeActivity's crop result, and then checks what the work area
 * draws by rendering the StickerView into a bitmap and comparing pixels loosely. Options are
 * driven by clicking an option button and then a RecyclerView item, gestures by dispatching
 * MotionEvents, and other screens through ShadowActivity's started intents and results. Static
 * fields on MainActivity and ColorPickerFragment outlive any one activity, so setUp resets them
 * before each test.
 */
package com.quanetor.sherwaniphotosuit;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ColorPickerFragment;
import unnamed.HomeActivity;
import unnamed.InterstitialAds;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor as the cut-out and HomeActivity open it. The photo is a 200 x 50 green strip, fitted
 * across the middle of the work area; the first suit (a navy frame) and background (light blue)
 * are on from the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The photo's colour; near() tolerates the drift from scaling and JPEG.
     */
    private static final int GREEN = Color.rgb(20, 200, 40);
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These statics carry over between activities and tests, so each test starts from the same
        // editor state.
        MainActivity.lastBitmap = null;
        MainActivity.editMode = 0;
        MainActivity.pickMode = 0;
        MainActivity.textureIndex = 999;
        ColorPickerFragment.selectedPosition = 0;
        ColorPickerFragment.selectedColor = "#000000";
        // Storage is marked mounted so saves can write to the public Pictures folder.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Writes a solid w x h PNG to the files directory; a name used again overwrites the earlier
     * file.
     */
    private File png(String name, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the editor the way the cut-out's next button does. */
    private MainActivity openFromCutOut() throws Exception {
        // The editor reads the photo from the "imageURL" extra as a file URI string.
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("imageURL", Uri.fromFile(png("cut.png", 200, 50, GREEN)).toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets posted work, such as placing the photo, finish before the test reads the screen.
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StickerView work(MainActivity main) {
        return main.findViewById(R.id.sticker_view);
    }

    /** What the work area shows. */
    private static Bitmap picture(MainActivity main) {
        StickerView view = work(main);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Compares red, green and blue, each within 40, and ignores alpha; for example, 0xff1e2878 is
     * near the navy 0xff1a237e.
     */
    private static boolean near(int pixel, int color) {
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    private static void pick(MainActivity main, int option, int position) {
        main.findViewById(option).performClick();
        // The idle lets the item list bind its rows; findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        idle();
        RecyclerView list = main.findViewById(R.id.item_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void touch(View view, int action, float x, float y, long time) {
        // Down time and event time are the same and no meta keys are set.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    private static void tap(View view, float x, float y, long time) {
        touch(view, MotionEvent.ACTION_DOWN, x, y, time);
        // Up comes 10 ms after down; two taps 100 ms apart fall inside the standard double-tap
        // timeout.
        touch(view, MotionEvent.ACTION_UP, x, y, time + 10);
    }

    private static Intent textResult(int number, String text, String colorCode, int colorId) {
        Intent data = new Intent().putExtra("extra_text_sticker_id", text).putExtra("extra_font_id", 3).putExtra("number_id", number);
        // A colour code, when given, is sent in place of a swatch index; otherwise colorId indexes
        // ColorPickerFragment's colours. The font id is always 3.
        return colorCode != null ? data.putExtra("extra_color_code", colorCode) : data.putExtra("extra_color_id", colorId);
    }

    /** Adds a text through the Text button and a result from the text editor. */
    private static TextSticker addText(MainActivity main, Intent result) {
        // The Text button must open EditTextActivity with request 111 and number 0 for a new text;
        // the result then adds that text as the current sticker.
        main.findViewById(R.id.btn_text).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EditTextActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(111, started.requestCode);
        assertEquals(0, started.intent.getIntExtra("number", -1));
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        return (TextSticker) work(main).getCurrentSticker();
    }

    @Test
    public void photoFromCutOutOrHomeShowsUnderSuitOnBackground() throws Exception {
        MainActivity main = openFromCutOut();
        // Centre is the photo, the corner (5, 5) is the navy suit frame, and 60 px above the
        // centre is the light blue background.
        Bitmap picture = picture(main);
        int w = picture.getWidth(), h = picture.getHeight();
        assertTrue(near(picture.getPixel(w / 2, h / 2), GREEN));
        assertTrue(near(picture.getPixel(5, 5), 0xff1a237e));
        assertTrue(near(picture.getPixel(w / 2, h / 2 - 60), 0xff90caf9));

        // HomeActivity's crop result leaves the photo in lastBitmap and opens the editor bare
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent crop = new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(png("crop.png", 60, 80, Color.RED)));
        // onActivityResult is protected, so it is called by reflection with uCrop's request code
        // 69.
        ReflectionHelpers.callInstanceMethod(home, "onActivityResult", ClassParameter.from(int.class, 69),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, crop));
        Intent started = shadowOf(home).getNextStartedActivity();
        MainActivity fromHome = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        Bitmap photo = ((BitmapDrawable) ((ImageView) fromHome.findViewById(R.id.photo_image)).getDrawable()).getBitmap();
        // The editor shows the 60 x 80 crop at its own size and not rescaled.
        assertEquals(60, photo.getWidth());
        assertEquals(80, photo.getHeight());
        assertTrue(near(photo.getPixel(30, 40), Color.RED));
    }

    @Test
    public void suitBackgroundAndBrushChangeThePicture() throws Exception {
        MainActivity main = openFromCutOut();
        // Suit 2 turns the frame dark red, and background 1 turns it light green.
        pick(main, R.id.btn_suit, 2);
        pick(main, R.id.btn_background, 1);
        Bitmap picture = picture(main);
        assertTrue(near(picture.getPixel(5, 5), 0xffb71c1c));
        assertTrue(near(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2 - 60), 0xffa5d6a7));

        // Once a brush is picked, a tap stamps it (100 px, top left at the finger) and leaves the photo
        pick(main, R.id.btn_brush, 0);
        // The stamp's top left is at (60, 30), so (110, 80) lies 50 px in on each side, inside the
        // 100 px stamp.
        tap(work(main), 60, 30, SystemClock.uptimeMillis());
        picture = picture(main);
        assertTrue(near(picture.getPixel(110, 80), 0xffe91e63));
        // The photo keeps its place after stamping.
        assertTrue(near(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2), GREEN));

        // Another option gives the touches back to the photo, which a tap puts in matrix mode
        main.findViewById(R.id.btn_suit).performClick();
        // A tap after another option is chosen goes to the photo, which switches its scale type to
        // MATRIX.
        tap(work(main), 250, 30, SystemClock.uptimeMillis());
        assertEquals(ImageView.ScaleType.MATRIX, ((ImageView) main.findViewById(R.id.photo_image)).getScaleType());
    }

    @Test
    public void stickerFromDialogIsAddedAndDragged() throws Exception {
        MainActivity main = openFromCutOut();
        main.findViewById(R.id.btn_sticker).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView stickers = dialog.findViewById(R.id.sticker_list);
        // Choosing the first sticker closes the dialog and places a red sticker over the centre.
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(dialog.isShowing());

        Bitmap picture = picture(main);
        int cx = picture.getWidth() / 2, cy = picture.getHeight() / 2;
        assertTrue(near(picture.getPixel(cx, cy), 0xfff44336));

        long now = SystemClock.uptimeMillis();
        // Two moves drag by (80, 20), so the sticker's centre ends at (cx + 80, cy + 20).
        touch(work(main), MotionEvent.ACTION_DOWN, cx, cy, now);
        touch(work(main), MotionEvent.ACTION_MOVE, cx + 40, cy + 10, now + 20);
        touch(work(main), MotionEvent.ACTION_MOVE, cx + 80, cy + 20, now + 40);
        touch(work(main), MotionEvent.ACTION_UP, cx + 80, cy + 20, now + 60);
        picture = picture(main);
        assertTrue(near(picture.getPixel(cx + 80, cy + 20), 0xfff44336));
        // A point left of where the sticker started shows the green photo again.
        assertTrue(near(picture.getPixel(cx - 40, cy), GREEN));
    }

    @Test
    public void newTextTakesCodeOrSwatchAndDoubleTapEditsIt() throws Exception {
        MainActivity main = openFromCutOut();
        TextSticker red = addText(main, textResult(0, "Hi", "#FF0000", 0));
        assertEquals("Hi", red.getText());
        assertEquals(Color.RED, red.getTextColor());
        assertNotNull(red.getTypeface());
        // Swatch 4 is resolved through ColorPickerFragment.colorValues[4], and a second, separate
        // text is added.
        TextSticker swatch = addText(main, textResult(0, "Yo", null, 4));
        assertNotSame(red, swatch);
        assertEquals(ContextCompat.getColor(main, ColorPickerFragment.colorValues[4]), swatch.getTextColor());

        // Double tap the middle (where the newest text sits): the editor opens on it
        long now = SystemClock.uptimeMillis();
        View work = work(main);
        // Two taps in the middle, where the newest text sits, make a double tap that opens the
        // editor on that text.
        tap(work, work.getWidth() / 2f, work.getHeight() / 2f, now);
        tap(work, work.getWidth() / 2f, work.getHeight() / 2f, now + 100);
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(111, edit.requestCode);
        // Number 1 marks an edit of an existing text, and "textEdit" carries its current words.
        assertEquals(1, edit.intent.getIntExtra("number", 0));
        assertEquals("Yo", edit.intent.getStringExtra("textEdit"));
        // The option list is hidden while a text is being edited.
        assertEquals(View.GONE, main.findViewById(R.id.option_list).getVisibility());
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, edit.intent).setup().get();
        assertEquals("Yo", ((EditText) editor.findViewById(R.id.editText)).getText().toString());

        // The edit result changes that text, adds none, and brings the options back
        MainActivity.editMode = 1;
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, textResult(1, "Yes", "#0000FF", 0));
        // The edit changes the selected text in place; the first text keeps "Hi".
        assertSame(swatch, work(main).getCurrentSticker());
        assertEquals("Yes", swatch.getText());
        assertEquals(Color.BLUE, swatch.getTextColor());
        assertEquals("Hi", red.getText());
        assertEquals(View.VISIBLE, main.findViewById(R.id.option_list).getVisibility());
    }

    @Test
    public void textureFromListOrGalleryFillsTheSelectedTextAndEditKeepsIt() throws Exception {
        MainActivity main = openFromCutOut();
        TextSticker text = addText(main, textResult(0, "Suit", "#FF0000", 0));
        pick(main, R.id.btn_texture, 1);
        // A texture from the list becomes the text's shader and leaves editMode at 0.
        assertNotNull(text.getShader());
        assertEquals(0, MainActivity.editMode);

        // The gallery entry asks for storage first, then picks
        pick(main, R.id.btn_texture, 0);
        // Without storage access, the gallery entry starts only the permission request (code 110)
        // and no picker.
        assertEquals(110, shadowOf(main).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Calling the callback directly with a grant makes the editor open ACTION_PICK with
        // request 100.
        main.onRequestPermissionsResult(110, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(100, gallery.requestCode);
        android.graphics.Shader fromList = text.getShader();
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("tex.png", 16, 16, Color.BLUE))));
        assertNotNull(text.getShader());
        // The gallery image replaces the list texture with a new shader.
        assertNotSame(fromList, text.getShader());

        // An edit keeps the texture when a texture was picked last (editMode 0), not after a colour
        View work = work(main);
        long now = SystemClock.uptimeMillis();
        tap(work, work.getWidth() / 2f, work.getHeight() / 2f, now);
        tap(work, work.getWidth() / 2f, work.getHeight() / 2f, now + 100);
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, textResult(1, "Suit2", "#00FF00", 0));
        assertEquals("Suit2", text.getText());
        // With editMode 0, an edit keeps the texture and ignores the green colour code.
        assertNotNull(text.getShader());
        MainActivity.editMode = 1;
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, textResult(1, "Suit3", "#00FF00", 0));
        // With editMode 1, the same edit drops the shader and applies green.
        assertNull(text.getShader());
        assertEquals(Color.GREEN, text.getTextColor());
    }

    @Test
    public void effectsResultReplacesThePhoto() throws Exception {
        MainActivity main = openFromCutOut();
        main.findViewById(R.id.btn_effects).performClick();
        ShadowActivity.IntentForResult effects = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EffectsActivity.class.getName(), effects.intent.getComponent().getClassName());
        // The effects screen gets "Value" "0"; the photo goes across through lastBitmap, 200 px
        // wide here.
        assertEquals("0", effects.intent.getStringExtra("Value"));
        assertEquals(200, MainActivity.lastBitmap.getWidth());

        Bitmap filtered = Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888);
        filtered.eraseColor(Color.MAGENTA);
        // The effects screen hands its picture back in lastBitmap, so an empty result intent is
        // enough for the editor to show it.
        MainActivity.lastBitmap = filtered;
        shadowOf(main).receiveResult(effects.intent, Activity.RESULT_OK, new Intent());
        Bitmap picture = picture(main);
        assertTrue(near(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2), Color.MAGENTA));
    }

    private File checkSavedJpeg(MainActivity main, int stickerPixel) throws Exception {
        // Consumes the next started intent, which must be SaveActivity with "activity" "1" and a
        // path under Pictures/app name.
        Intent save = shadowOf(main).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        assertEquals("1", save.getStringExtra("activity"));
        File file = new File(save.getStringExtra("path"));
        assertEquals(new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
                main.getString(R.string.app_name)), file.getParentFile());
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The JPEG is as wide as the work area, has the navy frame in its corner, and has the
        // expected colour at its centre.
        assertEquals(work(main).getWidth(), jpeg.getWidth());
        assertTrue(near(jpeg.getPixel(5, 5), 0xff1a237e));
        assertTrue(near(jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2), stickerPixel));
        return file;
    }

    @Test
    public void saveButtonDoneAndExitDialogWriteOneJpegAndOpenSaveScreen() throws Exception {
        MainActivity main = openFromCutOut();
        // Adds the red sticker over the centre, which each saved JPEG must show.
        MainActivity.addStickerById(main, R.drawable.sticker_1);

        // Without storage access the save asks for it and writes nothing
        main.findViewById(R.id.btn_save).performClick();
        // The save asks for storage with request 110; Robolectric records that as a started
        // REQUEST_PERMISSIONS intent and nothing more.
        assertEquals(110, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.btn_save).performClick();
        File dir = checkSavedJpeg(main, 0xfff44336).getParentFile();
        // One save with access writes exactly one file.
        assertEquals(1, dir.listFiles().length);

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar's done item saves the same way.
        toolbar.getMenu().performIdentifierAction(R.id.menu_done, 0);
        checkSavedJpeg(main, 0xfff44336);

        main.onBackPressed();
        // The exit dialog's save button writes the JPEG, opens the save screen, and closes the
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_save).performClick();
        checkSavedJpeg(main, 0xfff44336);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saveWithSecondAdProviderSavesAtOnce() throws Exception {
        // Ad provider "1" makes the editor use InterstitialAds, and the save goes straight
        // through; with no sticker, the centre stays green.
        PrefsHelper.putString(PrefKeys.AD_PROVIDER, "1");
        MainActivity main = openFromCutOut();
        assertTrue(MainActivity.getInterstitialAd(main) instanceof InterstitialAds);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.btn_save).performClick();
        checkSavedJpeg(main, GREEN);
    }

    @Test
    public void backAsksCancelStaysExitLeavesAndToolbarArrowLeavesAtOnce() throws Exception {
        MainActivity main = openFromCutOut();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar's back item shows the exit dialog; cancel hides it and the editor stays
        // open.
        toolbar.getMenu().performIdentifierAction(R.id.menu_back, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_exit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // Back shows the same dialog again, and its exit button finishes the editor.
        main.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());

        MainActivity other = openFromCutOut();
        Toolbar otherToolbar = other.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is its ImageButton child; clicking it finishes the editor
        // with no dialog.
        for (int i = 0; i < otherToolbar.getChildCount(); i++) {
            if (otherToolbar.getChildAt(i) instanceof ImageButton) {
                otherToolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(other.isFinishing());
    }

    @Test
    public void tutorialHintShowsOnlyOnFirstOpen() throws Exception {
        openFromCutOut();
        // The first open shows the double-tap hint toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("double tap a text"));
        // Clears the toast count so only the second open's toasts are counted.
        ShadowToast.reset();
        openFromCutOut();
        // The second open within the same test shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
