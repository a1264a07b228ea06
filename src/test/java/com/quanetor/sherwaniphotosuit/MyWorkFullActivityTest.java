/*
 * Drives the My Work grid and the full-screen pager under Robolectric against three PNG files that
 * setUp writes before each test. Each test builds MyWorkActivity or FullActivity, idles the paused
 * main looper so work the activity queued has run, and then checks views, started intents and the
 * static imagePaths lists both activities expose. Pictures are told apart by their decoded width,
 * not by file name, so the checks hold in whatever order the activities list the files.
 */
package com.quanetor.sherwaniphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyWorkFullActivityTest {
    /**
     * Set again in every setUp and used for intents, strings and permission grants.
     */
    private Application app;

    /** Three saved pictures in Pictures/<app_name>, told apart by their widths 30, 40, 50. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + app.getString(R.string.app_name));
        // mkdirs returns false when the folder already exists; the result is ignored, so a folder
        // left from an earlier test does not fail setup.
        dir.mkdirs();
        // The loop runs for widths 30, 40 and 50, which gives Photo_30.png, Photo_40.png and
        // Photo_50.png, all 20 high.
        for (int width = 30; width <= 50; width += 10) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "Photo_" + width + ".png"))) {
                // PNG ignores the quality value and is lossless, so decoding gives back exactly
                // the width written.
                Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static int widthOf(String path) {
        // decodeFile gives null for a file it cannot read, so a bad path fails the test here with
        // a NullPointerException.
        return BitmapFactory.decodeFile(path).getWidth();
    }

    /** Opens the full view the way a tap in My Work does. */
    private FullActivity openFull(int position) {
        // The "imgPos" extra sets the pager's start page, as the checks on getCurrentItem below
        // show.
        Intent intent = new Intent(app, FullActivity.class).putExtra("imgPos", position).putExtra("activity", "0");
        // setup() runs create, start, resume and visible, so the views are laid out by the time
        // the activity is returned.
        return Robolectric.buildActivity(FullActivity.class, intent).setup().get();
    }

    @Test
    public void myWorkShowsThreeThumbnails() {
        MyWorkActivity work = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        // Runs the tasks the activity queued on the paused main looper, so the grid has its
        // children before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = work.findViewById(R.id.gridview);
        // getChildCount counts cells the grid laid out, so 3 means every picture got a cell on
        // screen.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
            // Cell i must show the picture that the static list holds at index i, matched by
            // width.
            assertEquals(widthOf(MyWorkActivity.imagePaths.get(i)), thumbnail.getDrawable().getIntrinsicWidth());
        }
    }

    @Test
    public void tapOpensTheFullViewOnThatPicture() {
        MyWorkActivity work = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = work.findViewById(R.id.gridview);
        String tapped = MyWorkActivity.imagePaths.get(2);

        // Position 2 and id 2 call the grid's item listener the way a tap on the third cell would.
        grid.performItemClick(grid.getChildAt(2), 2, 2);

        // The shadow only records the started intent, so the test builds FullActivity from it
        // itself.
        Intent open = shadowOf(work).getNextStartedActivity();
        assertEquals(FullActivity.class.getName(), open.getComponent().getClassName());
        FullActivity full = Robolectric.buildActivity(FullActivity.class, open).setup().get();
        ViewPager pager = full.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        // The path was read from MyWorkActivity before the tap, so the full view must show the
        // same file the grid had at that index.
        assertEquals(tapped, FullActivity.imagePaths.get(pager.getCurrentItem()));
    }

    @Test
    public void nextAndPreviousPageFromThePageShown() {
        FullActivity full = openFull(1);
        ViewPager pager = full.findViewById(R.id.pager);

        // btn_info moves one page on, from 1 to 2; pressed again on the last of the three pages it
        // stays at 2 and does not wrap to 0.
        full.findViewById(R.id.btn_info).performClick();
        assertEquals(2, pager.getCurrentItem());
        full.findViewById(R.id.btn_info).performClick();
        assertEquals(2, pager.getCurrentItem());

        // a swipe back to the first page: previous stays there, next goes on from it
        pager.setCurrentItem(0);
        full.findViewById(R.id.btn_wallpaper).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Going from 0 to 1, and not from the last pressed page 2 to 2, shows that the next step
        // starts from the pager's current page.
        full.findViewById(R.id.btn_info).performClick();
        assertEquals(1, pager.getCurrentItem());
        full.findViewById(R.id.btn_wallpaper).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void shareSendsTheShownFile() {
        // Opened on page 0 and then moved to 2, so the share must use the page shown and not the
        // imgPos extra.
        FullActivity full = openFull(0);
        ((ViewPager) full.findViewById(R.id.pager)).setCurrentItem(2);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The test expects the share step to insert the picture and get this Uri, with id 1, back.
        Uri inserted = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        // Bytes the activity writes to that Uri go into the jpeg buffer, so the shared content can
        // be decoded below.
        shadowOf(full.getContentResolver()).registerOutputStream(inserted, jpeg);

        full.findViewById(R.id.btn_share_image).performClick();

        Intent chooser = shadowOf(full).getNextStartedActivity();
        // The started activity is a chooser that carries the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(inserted, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.share_text)));
        // The stored bytes must decode to the third file's width, which shows the shown page was
        // stored and not page 0.
        assertEquals(widthOf(FullActivity.imagePaths.get(2)), BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size()).getWidth());
    }

    @Test
    public void deleteAsksThenRemovesTheShownFileFromFolderAndList() {
        ActivityController<MyWorkActivity> work = Robolectric.buildActivity(MyWorkActivity.class).setup();
        // MyWorkActivity is paused here so that resuming it after the delete reproduces a return
        // from the full view.
        work.pause();
        FullActivity full = openFull(1);
        // Kept as a File so its path is still known after the lists change.
        File shown = new File(FullActivity.imagePaths.get(1));

        full.findViewById(R.id.btn_delete_image).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // dont_like closes the dialog without deleting anything.
        ask.findViewById(R.id.dont_like).performClick();
        assertFalse(ask.isShowing());
        assertTrue(shown.exists());

        full.findViewById(R.id.btn_delete_image).performClick();
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.rate_us).performClick();
        assertFalse(shown.exists());
        assertTrue(full.isFinishing());

        // Resuming and idling must read the folder again, so the grid sees the two files that are
        // left.
        work.resume();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = work.get().findViewById(R.id.gridview);
        // The adapter count, the static list and the laid-out children are each checked, because
        // any one of them could be refreshed without the others.
        assertEquals(2, grid.getAdapter().getCount());
        assertFalse(MyWorkActivity.imagePaths.contains(shown.getAbsolutePath()));
        assertEquals(2, grid.getChildCount());
    }
}
