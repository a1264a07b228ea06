/*
 * Exercises the effects screen reached in two ways: from the save screen's edit button, with a
 * JPEG written under Pictures/<app_name>, and straight from the editor, with the bitmap passed in
 * the static MainActivity.lastBitmap. The tests check the row of filter thumbnails, the seek bar
 * that tunes the current filter, the hold-to-compare button, and what the done button writes or
 * returns. Private filter state is read by reflection through currentFilter, and the static
 * hand-off fields are cleared before each test so one test's picture does not reach another.
 */
package com.quanetor.sherwaniphotosuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EffectsActivityTest {

    @Before
    public void clearStatics() {
        // These statics carry bitmaps and paths between screens and persist across tests, so each
        // test starts with none of them set.
        SaveActivity.savedBitmap = null;
        SaveActivity.savedPath = null;
        MainActivity.lastBitmap = null;
    }

    // a blue picture saved under Pictures/<app_name>, as the editor leaves it
    private File savedPicture(String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // The result of mkdirs is ignored; a folder left by an earlier test is fine.
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        // A 40 x 30 picture at JPEG quality 100; the 40 px width is what the done test later
        // checks to see the file was rewritten at its own size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    private Intent saveIntent(File file) {
        // The "activity" extra is "1" here; after done, the effects screen hands the save screen
        // "2".
        return new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .putExtra("path", file.getAbsolutePath()).putExtra("activity", "1");
    }

    // starts the save screen with the intent and taps its edit button
    private EffectsActivity openFromSaveScreen(Intent intent) {
        // The save screen must start EffectsActivity when edit is tapped; that recorded intent
        // then builds the effects screen, so whatever extras the save screen adds reach it
        // unchanged.
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        save.findViewById(R.id.btn_edit).performClick();
        Intent next = shadowOf(save).getNextStartedActivity();
        assertEquals(EffectsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EffectsActivity.class, next).setup().get();
    }

    private static Object currentFilter(EffectsActivity effects) {
        // Reads the private field by its name, so renaming it in EffectsActivity breaks these
        // tests at run time and not at compile time.
        return ReflectionHelpers.getField(effects, "currentFilter");
    }

    @Test
    public void editButtonOpensTheScreenWith25BorderedThumbnails() throws Exception {
        EffectsActivity effects = openFromSaveScreen(saveIntent(savedPicture("thumbs.jpg")));
        ViewGroup row = (ViewGroup) effects.findViewById(R.id.sepia_button).getParent();
        assertEquals(25, row.getChildCount());
        for (int i = 0; i < row.getChildCount(); i++) {
            // 200 px thumbnail in a 3 px frame
            Bitmap thumb = ((BitmapDrawable) row.getChildAt(i).getBackground()).getBitmap();
            // 206 = a 200 px thumbnail plus a 3 px frame on each side.
            assertEquals(206, thumb.getWidth());
            assertEquals(206, thumb.getHeight());
        }
    }

    @Test
    public void sepiaShowsTheSeekBarThatSetsItsIntensityAndGrayscaleHidesIt() throws Exception {
        EffectsActivity effects = openFromSaveScreen(saveIntent(savedPicture("sepia.jpg")));
        SeekBar seekBar = effects.findViewById(R.id.image_filter_customSeek);
        effects.findViewById(R.id.sepia_button).performClick();
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        seekBar.setProgress(100);
        // Progress 100 is read back as an intensity of 2 on the sepia filter.
        assertEquals(2f, (float) ReflectionHelpers.getField(currentFilter(effects), "intensity"), 0.001f);

        effects.findViewById(R.id.grayscale_button).performClick();
        assertEquals(View.GONE, seekBar.getVisibility());
    }

    @Test
    public void aFilterOfTheSameClassKeepsTheSettingAnotherResetsIt() throws Exception {
        EffectsActivity effects = openFromSaveScreen(saveIntent(savedPicture("same.jpg")));
        SeekBar seekBar = effects.findViewById(R.id.image_filter_customSeek);
        effects.findViewById(R.id.sepia_button).performClick();
        Object sepia = currentFilter(effects);
        seekBar.setProgress(80);

        effects.findViewById(R.id.sepia_button).performClick();
        // Tapping the same filter again keeps the same instance and leaves the seek bar at 80
        // instead of building a fresh filter.
        assertSame(sepia, currentFilter(effects));
        assertEquals(80, seekBar.getProgress());

        effects.findViewById(R.id.hue_button).performClick();
        assertNotSame(sepia, currentFilter(effects));
        assertTrue(currentFilter(effects) instanceof GPUImageHueFilter);
        // A filter of another class gets a new instance, the bar goes back to 50, and the hue
        // filter holds that as a hue of 180.
        assertEquals(50, seekBar.getProgress());
        assertEquals(180f, (float) ReflectionHelpers.getField(currentFilter(effects), "hue"), 0.001f);
    }

    @Test
    public void holdingCompareShowsTheOriginalAndReleasingHidesIt() throws Exception {
        EffectsActivity effects = openFromSaveScreen(saveIntent(savedPicture("compare.jpg")));
        Button compare = effects.findViewById(R.id.holdToViewButton);
        View original = effects.findViewById(R.id.sampleImageView);
        assertEquals(View.INVISIBLE, original.getVisibility());
        // The original image shows only while the compare button is held down and hides again on
        // release.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, original.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.INVISIBLE, original.getVisibility());
    }

    @Test
    public void doneWritesOverTheSavedFileAndReopensTheSaveScreenTwiceInARow() throws Exception {
        File picture = savedPicture("done.jpg");
        Intent intent = saveIntent(picture);
        for (int round = 0; round < 2; round++) {
            EffectsActivity effects = openFromSaveScreen(intent);
            effects.findViewById(R.id.sepia_button).performClick();
            // Deleting the file first means the decode below can only succeed if done wrote a new
            // file.
            assertTrue(picture.delete());

            effects.findViewById(R.id.done_imageView).performClick();
            Bitmap written = BitmapFactory.decodeFile(picture.getPath());
            assertNotNull(written);
            assertEquals(40, written.getWidth());
            // The save-screen intent that done starts becomes the input of the next round, so the
            // second round checks that a screen reopened from done can be edited and saved again.
            intent = shadowOf(effects).getNextStartedActivity();
            assertEquals(SaveActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("2", intent.getStringExtra("activity"));
            assertTrue(effects.isFinishing());
        }
    }

    @Test
    public void doneFromTheEditorReturnsOkWithTheBitmap() {
        Bitmap photo = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        MainActivity.lastBitmap = photo;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectsActivity.class).putExtra("Value", "0");
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, intent).setup().get();
        // Cleared after setup so the assertSame below passes only if done puts the screen's bitmap
        // back into this field.
        MainActivity.lastBitmap = null;

        effects.findViewById(R.id.done_imageView).performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(effects).getResultCode());
        assertSame(photo, MainActivity.lastBitmap);
        assertTrue(effects.isFinishing());
    }

    @Test
    public void withNoPictureTheScreenSaysImageNotFoundAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectsActivity.class).putExtra("Value", "1");
        // Only create() runs: with "Value" "1" and no saved path, the screen shows the toast and
        // finishes during onCreate.
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, intent).create().get();
        assertEquals(effects.getString(R.string.image_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(effects.isFinishing());
    }
}
