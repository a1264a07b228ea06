/*
 * Robolectric tests for the screens reached from home, each run against a fresh local
 * HomeTestServer that is started before every test and stopped after it. Storage permissions are
 * granted before any activity opens. Catalogue and version answers arrive on server threads, so
 * the tests call waitFor or settle to run the main looper until the result shows. The next helper
 * takes started intents one at a time, in the order the clicks started them.
 */
package com.quanetor.sherwaniphotosuit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;
import com.quanetor.sherwaniphotosuit.exit.RecommandedAppsActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.HomeActivity;

import static com.quanetor.sherwaniphotosuit.HomeTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens home leads to: more apps, privacy, offers, and the second home with pick and crop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreensTest {
    /**
     * Created anew for each test, so a catalogue edited by one test never reaches another.
     */
    private HomeTestServer server;

    @Before
    public void startServer() throws Exception {
        server = new HomeTestServer();
        // Granted before any activity starts, so the pick and crop flow hands back its own intents
        // and not a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // Frees the port the server took.
        server.stop();
    }

    /**
     * Gives the class name for an explicit intent, otherwise its action (for example a chooser),
     * and null when nothing was started. Each call removes one intent from the shadow's queue.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void moreAppsListsTheDaysServedAppsFromItsTableAndOffersAnUpdate() throws Exception {
        // Swaps the catalogue's App_Version from "1.0" to "1.7.1"; with that value the more-apps
        // screen is expected to show its update dialog.
        server.recommended = server.recommended.replace("\"1.0\"", "\"1.7.1\"");
        FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        // The adapter appears only once FirstActivity has received the catalogue, so
        // RecommendedApp below can list the apps at once with no wait.
        waitFor(() -> ((RecyclerView) first.findViewById(R.id.recycler_third)).getAdapter() != null);

        RecommendedApp more = Robolectric.setupActivity(RecommendedApp.class);
        ListView list = more.findViewById(R.id.detailed_list);
        // All five catalogue entries are listed, whatever their type.
        assertEquals(5, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).findViewById(R.id.container1).performClick();
        // The link is started through the application context, so it is read from the
        // application's shadow and carries FLAG_ACTIVITY_NEW_TASK.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://apps.example/Two_A", open.getDataString());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The neutral button opens the store details page for this app's own package and dismisses
        // the dialog.
        update.findViewById(R.id.btn_neutral).performClick();
        assertTrue(shadowOf(more).getNextStartedActivity().getDataString().endsWith("details?id=" + more.getPackageName()));
        assertFalse(update.isShowing());
    }

    @Test
    public void moreAppsWithoutTheDaysTableFetchesTheAppsAndReadsVersionsByNumber() throws Exception {
        // The version here is "1.10", and the update dialog is still expected to show.
        server.recommended = server.recommended.replace("\"1.0\"", "\"1.10\"");
        RecommendedApp more = Robolectric.setupActivity(RecommendedApp.class);
        ListView list = more.findViewById(R.id.detailed_list);
        // No catalogue was fetched earlier, so the list is filled only after the server answers.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        // Exactly one catalogue request; requests(path) matches only entries that begin with the
        // path followed by a space.
        assertEquals(1, server.requests("/recommended").size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void giftListShowsTypeOneAppsAndItsBackImageCloses() throws Exception {
        RecommandedAppsActivity list = Robolectric.setupActivity(RecommandedAppsActivity.class);
        RecyclerView recycler = list.findViewById(R.id.offers_recycler_view);
        waitFor(() -> recycler.getAdapter() != null);
        // Only "One A" and "One B" have type "1".
        assertEquals(2, recycler.getAdapter().getItemCount());
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void privacyRetriesWhenOfflineAndOffersLoadTheirPages() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The online NetworkInfo is saved first so it can be restored for the retry.
        shadowOf(cm).setActiveNetworkInfo(null);
        PrivacyPolicyActivity privacy = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        WebView page = privacy.findViewById(R.id.web_view);
        // While offline, no page is loaded and a no-internet AlertDialog is shown.
        assertNull(shadowOf(page).getLastLoadedUrl());
        AlertDialog noInternet = (AlertDialog) ShadowDialog.getLatestDialog();
        // Connectivity must be back before the retry button is pressed, or the retry finds the
        // device still offline.
        shadowOf(cm).setActiveNetworkInfo(online);
        noInternet.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The load can be posted to the looper, so a few looper rounds run before the URL is read.
        HomeTestServer.settle();
        assertEquals("https://policy.example/privacy", shadowOf(page).getLastLoadedUrl());

        NewOffersActivity offers = Robolectric.setupActivity(NewOffersActivity.class);
        // The offers page starts loading as soon as the activity is set up.
        assertEquals("http://api.appmaker.example/offers/", shadowOf((WebView) offers.findViewById(R.id.mWebView)).getLastLoadedUrl());
        offers.findViewById(R.id.back).performClick();
        assertTrue(offers.isFinishing());
    }

    @Test
    public void secondHomeTilesMenuAndBackReachTheirScreens() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals("Hijab Fashion Suit", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        home.findViewById(R.id.imageView_home_header).performClick();
        // Each tile click starts one activity; next consumes it, so the next click is checked on
        // its own. Tile 2 is the photo pick, tested below.
        assertEquals(Cut_MainActivity.class.getName(), next(home));
        home.findViewById(R.id.home_option_img_lay1).performClick();
        assertEquals(MyWorkActivity.class.getName(), next(home));
        home.findViewById(R.id.home_option_img_lay3).performClick();
        assertEquals(RecommandedAppsActivity.class.getName(), next(home));
        home.findViewById(R.id.home_option_img_lay4).performClick();
        assertEquals(NewOffersActivity.class.getName(), next(home));

        assertTrue(shadowOf(home).clickMenuItem(R.id.action_share));
        assertEquals(Intent.ACTION_CHOOSER, next(home));
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_rate));
        assertEquals(Intent.ACTION_VIEW, next(home));
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_privacy));
        assertEquals(PrivacyPolicyActivity.class.getName(), next(home));
        // Back does not just finish; it opens the recommended-apps dialog activity.
        home.onBackPressed();
        assertEquals(RecomendedAppsDialog.class.getName(), next(home));
    }

    @Test
    public void pickedPhotoGoesThroughTheCropToTheEditor() throws Exception {
        // Cleared first, so the check at the end proves that this flow is what set lastBitmap.
        MainActivity.lastBitmap = null;
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.home_option_img_lay2).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Request code 100 asks for an image from the external MediaStore.
        assertEquals(100, pick.requestCode);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        // A solid 40 x 30 PNG in the cache stands in for the gallery photo that is picked.
        File photo = new File(home.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // 69 is uCrop's request code; the pick result alone leads to the crop screen.
        assertEquals(69, crop.requestCode);
        // The real uCrop screen runs on the intent that home built and sets RESULT_OK right after
        // setup.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        Uri output = UCrop.getOutput(shadowOf(cropScreen).getResultIntent());
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        // The crop keeps the whole 40 x 30 picture, and its middle pixel stays within 10 per
        // channel of the 0x33 red and 0xCC blue that were painted.
        assertEquals(40, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
        int pixel = cropped.getPixel(20, 15);
        assertTrue(Math.abs(Color.red(pixel) - 0x33) < 10 && Math.abs(Color.blue(pixel) - 0xCC) < 10);

        // Handing the crop result back makes home open the editor, with the cropped picture placed
        // in MainActivity.lastBitmap.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        assertEquals(MainActivity.class.getName(), next(home));
        assertEquals(30, MainActivity.lastBitmap.getHeight());
        assertEquals(cropped.getPixel(20, 15), MainActivity.lastBitmap.getPixel(20, 15));
    }
}
