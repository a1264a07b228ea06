/*
 * Checks the screen that shows a saved picture and offers share, edit, home and close, using
 * Robolectric. setUp writes a 60 by 80 JPEG into the public Pictures/<app_name> folder, and start
 * opens SaveActivity on that file's path, so every test begins from a visible activity showing it.
 * The share tests capture the bytes the activity writes to the media store and unwrap the chooser
 * it starts. The other tests press one button and check the next started intent and whether the
 * screen finishes.
 */
package com.quanetor.sherwaniphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.quanetor.sherwaniphotosuit.exit.RecommandedAppsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import unnamed.PrefKeys;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {
    private Application app;
    /**
     * Path of the JPEG written in setUp; start passes it as the "path" extra.
     */
    private File saved;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name));
        dir.mkdirs();
        saved = new File(dir, "Photo_1.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // JPEG at quality 90 changes pixels but keeps the 60 by 80 size, which is all the
            // tests compare.
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Starts the save screen the way the editor does after a save. */
    private SaveActivity start() {
        Intent intent = new Intent(app, SaveActivity.class)
                .putExtra("path", saved.getAbsolutePath())
                .putExtra("activity", "1");
        return Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
    }

    /** The share listeners insert the picture into MediaStore; this keeps the bytes of the first insert. */
    private static ByteArrayOutputStream captureMediaStoreInsert(SaveActivity activity) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), bytes);
        // Returned unread; callers decode it after the click, once the activity has written to it.
        return bytes;
    }

    private static Intent sharedIntent(SaveActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Both share buttons must start a chooser wrapping an image/jpeg ACTION_SEND; the inner
        // intent is returned so callers can check its package and extras.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        return share;
    }

    @Test
    public void showsTheSavedPicture() {
        SaveActivity activity = start();

        ImageView picture = activity.findViewById(R.id.layout_picture);
        // The cast only holds if the ImageView was given a BitmapDrawable; any other drawable
        // fails with ClassCastException.
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // 60 by 80 as written, so the picture was neither turned nor scaled down on load.
        assertEquals(60, shown.getWidth());
        assertEquals(80, shown.getHeight());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_result).getVisibility());
    }

    @Test
    public void moreOpensChooserWithJpegStreamAndShareText() {
        SaveActivity activity = start();
        ByteArrayOutputStream jpeg = captureMediaStoreInsert(activity);

        activity.findViewById(R.id.btn_more_share).performClick();

        Intent share = sharedIntent(activity);
        // No package means the chooser offers every app that accepts the intent.
        assertNull(share.getPackage());
        assertEquals(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.share_text)));
        // The stored bytes must decode to the saved file's width of 60.
        assertEquals(60, BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size()).getWidth());
    }

    @Test
    public void shareThatCannotStoreThePictureSaysSoAndOpensNothing() {
        SaveActivity activity = start();
        // With no picture the media store insert fails and gives null.
        SaveActivity.savedBitmap = null;
        activity.findViewById(R.id.btn_more_share).performClick();
        assertEquals(app.getString(R.string.image_not_found), ShadowToast.getTextOfLatestToast());
        // null means no chooser was started after the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void whatsAppToastsWhenAbsentAndTargetsItWhenInstalled() {
        SaveActivity activity = start();
        activity.findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("Please Install Whatsapp", ShadowToast.getTextOfLatestToast());
        // Without the package installed, the button only shows a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A PackageInfo whose package names match is enough for the shadow package manager to
        // report the app as installed.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        activity = start();
        // Registered so that the insert has a stream to write into, as in the other share test;
        // the bytes are not checked here.
        captureMediaStoreInsert(activity);
        activity.findViewById(R.id.btn_whatsapp).performClick();

        assertEquals("com.whatsapp", sharedIntent(activity).getPackage());
    }

    @Test
    public void editOpensEffects() {
        SaveActivity activity = start();
        activity.findViewById(R.id.btn_edit).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EffectsActivity.class.getName(), next.getComponent().getClassName());
        // The edit button passes "Value" as "1" and finishes the screen it leaves.
        assertEquals("1", next.getStringExtra("Value"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeReturnsToFirstActivityAndCloseFinishes() {
        SaveActivity activity = start();
        activity.findViewById(R.id.home).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP is tested as a single bit, so other flags may be set as well.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());

        activity = start();
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
        // back_button only finishes; null shows that it started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adCardOpensMoreApps() {
        SaveActivity activity = start();
        activity.findViewById(R.id.cd_ad).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommandedAppsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backLeavesWithEitherAdProviderAndNoAdLoaded() {
        // Both ad provider values are tried, and the value is the assertion message, so a failure
        // names which one broke.
        for (String provider : new String[]{"0", "1"}) {
            // Stored before the activity is built, so each round's screen starts with that
            // provider set.
            PrefsHelper.putString(PrefKeys.AD_PROVIDER, provider);
            SaveActivity activity = start();
            // No ad is loaded in the test, and back must still finish the screen.
            activity.onBackPressed();
            assertTrue(provider, activity.isFinishing());
        }
    }
}
