/*
 * Runs the home screen and the exit screen against a local HomeTestServer that serves the
 * recommended-apps catalogue, the token register call and the ad configuration, and whose
 * requests() lists what each path was asked. Results arrive asynchronously, so assertions on
 * loaded data go through waitFor, and settle is called before checking that no further request
 * went out. Shared preferences hold the cached catalogue with the day it was fetched, the device
 * token and the ad provider, and these decide whether a later start asks the server again. A fresh
 * server is started before each test and stopped after it.
 */
package com.quanetor.sherwaniphotosuit;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefKeys;
import unnamed.PrefsHelper;

import static com.quanetor.sherwaniphotosuit.HomeTestServer.day;
import static com.quanetor.sherwaniphotosuit.HomeTestServer.settle;
import static com.quanetor.sherwaniphotosuit.HomeTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home (FirstActivity) against the API server: lists, day cache, token, ad config, exit screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
    private HomeTestServer server;

    @Before
    public void startServer() throws Exception {
        server = new HomeTestServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static int count(View activity, int recyclerId) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        // A list whose adapter is not set yet counts as 0, so waitFor conditions can be checked
        // before any data has arrived.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View root(android.app.Activity activity) {
        // The decor view is the root of the whole window, so lists are found the same way on the
        // home screen and on the exit screen.
        return activity.getWindow().getDecorView();
    }

    @Test
    public void homeShowsServedAppsThenTheSameDayFromCacheWithoutARequest() throws Exception {
        FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        waitFor(() -> count(root(first), R.id.recycler_third) > 0);
        assertEquals(2, count(root(first), R.id.recycler_third));   // type "1"
        assertEquals(1, count(root(first), R.id.recycler_bottom));  // type "3"
        assertEquals(View.VISIBLE, first.findViewById(R.id.card_one).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.progressBar).getVisibility());
        assertTrue(server.requests("/recommended").get(0).endsWith("app_code=101"));
        // A successful fetch stores today's date next to the cached answer; that date lets the
        // next start skip the request.
        assertEquals(day(0), PrefsHelper.getString(PrefKeys.RECOMMENDED_DATE, ""));

        FirstActivity second = Robolectric.setupActivity(FirstActivity.class);
        assertEquals(2, count(root(second), R.id.recycler_third));
        assertEquals(1, count(root(second), R.id.recycler_bottom));
        // settle gives any late request time to reach the server before the count is checked, so a
        // count of 1 means the second start used the cache.
        settle();
        assertEquals(1, server.requests("/recommended").size());

        // The exit screen reads the same cache: the type "2" apps, no request.
        RecomendedAppsDialog exit = Robolectric.setupActivity(RecomendedAppsDialog.class);
        assertEquals(2, count(root(exit), R.id.offers_recycler_view));
        assertEquals(1, server.requests("/recommended").size());
    }

    /**
     * NATIVE graphics mode makes drawing produce real pixels, so the loaded image can be checked
     * by the colour of its middle pixel at (8, 8) in a 16 x 16 bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeCardShowsTheServedAppImage() throws Exception {
        FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        RecyclerView list = first.findViewById(R.id.recycler_third);
        waitFor(() -> list.getChildCount() > 0 && ((ImageView) list.getChildAt(0).findViewById(R.id.image1)).getDrawable() != null);
        Drawable image = ((ImageView) list.getChildAt(0).findViewById(R.id.image1)).getDrawable();
        Bitmap drawn = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        image.setBounds(0, 0, 16, 16);
        image.draw(new Canvas(drawn));
        assertEquals(HomeTestServer.IMAGE_COLOR, drawn.getPixel(8, 8));
        assertTrue(server.requests("/uploads/RecommendedApplication/i2.png").size() > 0);
    }

    @Test
    public void cacheFromAnEarlierDayOrWithoutDateIsFetchedAgain() throws Exception {
        // A cache dated the day before is not trusted: one request is made and the stored date
        // moves to today.
        PrefsHelper.putString(PrefKeys.RECOMMENDED_JSON, HomeTestServer.CATALOGUE);
        PrefsHelper.putString(PrefKeys.RECOMMENDED_DATE, day(-1));
        Robolectric.setupActivity(FirstActivity.class);
        waitFor(() -> server.requests("/recommended").size() == 1);
        waitFor(() -> day(0).equals(PrefsHelper.getString(PrefKeys.RECOMMENDED_DATE, "")));

        // An empty date counts as no date, so the exit screen fetches too, making the second
        // recorded request.
        PrefsHelper.putString(PrefKeys.RECOMMENDED_DATE, "");
        RecomendedAppsDialog exit = Robolectric.setupActivity(RecomendedAppsDialog.class);
        waitFor(() -> count(root(exit), R.id.offers_recycler_view) == 2);
        // The trailing space in the expected prefix makes sure nothing follows android_id in the
        // query.
        assertTrue(server.requests("/recommended").get(1).startsWith("/recommended app_code=101&android_id=1234 "));
    }

    @Test
    public void malformedServerDataShowsWhatParsedAndForgetsTheFetchDate() throws Exception {
        // Not JSON: the request fails, nothing is shown, the date is cleared.
        server.recommended = "<html>busy</html>";
        FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        // The default "x" makes the condition hold only once an empty date has actually been
        // written, not while the key is still unset.
        waitFor(() -> "".equals(PrefsHelper.getString(PrefKeys.RECOMMENDED_DATE, "x")));
        assertEquals(View.GONE, first.findViewById(R.id.progressBar).getVisibility());
        assertEquals(0, count(root(first), R.id.recycler_third));

        // An item without "link" ends the list; the items before it are still shown.
        server.recommended = "{\"App_Version\":\"1.0\",\"RecomendedApps\":[" + HomeTestServer.app("One A", "1")
                + ",{\"name\":\"Broken\",\"type\":\"3\"}," + HomeTestServer.app("Three A", "3") + "]}";
        FirstActivity second = Robolectric.setupActivity(FirstActivity.class);
        // Only the type "1" app before the broken item is listed; the type "3" app after it is
        // dropped, so the bottom card ends up hidden.
        waitFor(() -> count(root(second), R.id.recycler_third) == 1);
        // App cards in the lists also have the id "card", so the bottom card is found by its list.
        assertEquals(View.GONE, ((View) second.findViewById(R.id.recycler_bottom).getParent()).getVisibility());

        // No App_Version: nothing is shown and the cached answer is not trusted the next start.
        server.recommended = "{\"RecomendedApps\":[" + HomeTestServer.app("One A", "1") + "]}";
        // Clearing the date makes the third start fetch, which produces the third recorded
        // request.
        PrefsHelper.putString(PrefKeys.RECOMMENDED_DATE, "");
        FirstActivity third = Robolectric.setupActivity(FirstActivity.class);
        waitFor(() -> server.requests("/recommended").size() == 3);
        // The raw answer is still cached, but the date stays empty below, so the next start
        // fetches again instead of reading it.
        waitFor(() -> PrefsHelper.getString(PrefKeys.RECOMMENDED_JSON, "").startsWith("{\"RecomendedApps\""));
        settle();
        assertEquals(0, count(root(third), R.id.recycler_third));
        assertEquals("", PrefsHelper.getString(PrefKeys.RECOMMENDED_DATE, "x"));
    }

    @Test
    public void offlineHomeShowsTheToastAndEmptyListsAndAsksNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen must not call the server at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        settle();
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, first.findViewById(R.id.card_one).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.card).getVisibility());
        assertEquals(0, server.requests("/recommended").size());
    }

    @Test
    public void tokenIsSavedAndSentOnceAndNotAgainOnTheNextStart() throws Exception {
        Robolectric.setupActivity(FirstActivity.class);
        waitFor(() -> server.requests("/register").size() == 1);
        // The token is read straight from the "GCM" preferences file under the DEVICE_TOKEN key.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("GCM", 0).getString(PrefKeys.DEVICE_TOKEN, "");
        assertTrue(token.length() > 0);
        String register = server.requests("/register").get(0);
        // The & after the token checks that the whole token was sent and not just a prefix of it;
        // the request is passed as the message so a failure prints it.
        assertTrue(register, register.contains("device_token=" + token + "&"));
        assertTrue(register, register.contains("app_code=101"));

        Robolectric.setupActivity(FirstActivity.class);
        settle();
        // A stored token means the second start sends no register request.
        assertEquals(1, server.requests("/register").size());
    }

    @Test
    public void adConfigStoresTheServedProviderAndTheDay() throws Exception {
        Robolectric.setupActivity(FirstActivity.class);
        // The provider arrives asynchronously, so the test waits for it before checking the day
        // and the raw config stored with it.
        waitFor(() -> "1".equals(PrefsHelper.getString(PrefKeys.AD_PROVIDER, "0")));
        assertEquals(day(0), PrefsHelper.getString(PrefKeys.AD_CONFIG_DATE, ""));
        assertEquals("{\"ad_provider\":\"1\"}", PrefsHelper.getString(PrefKeys.AD_CONFIG, ""));
    }

    @Test
    public void appTapOpensItsLinkAndExitScreenButtonsLeaveOrGoHome() throws Exception {
        FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        waitFor(() -> count(root(first), R.id.recycler_bottom) == 1);
        RecyclerView list = first.findViewById(R.id.recycler_bottom);
        // Measuring and laying out the list at 1000 x 500 creates its view holders, which
        // findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 500);
        ShadowActivity shadow = shadowOf(first);
        // Drains every start recorded so far, so the next getNextStartedActivity returns only what
        // the tap starts.
        while (shadow.getNextStartedActivity() != null) {
            // drop what onCreate started
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://apps.example/Three_A", open.getDataString());
        // No app takes the link: the system chooser, always there, opens instead.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(first.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(first.getPackageManager()).addIntentFilterForActivity(chooser, choose);
        // checkActivities(true) makes Robolectric throw when no activity resolves an intent, so
        // the link tap now fails and the screen falls back to the chooser registered just above.
        shadowOf(first.getApplication()).checkActivities(true);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());

        RecomendedAppsDialog exit = Robolectric.setupActivity(RecomendedAppsDialog.class);
        // Back does not close the exit screen; only its buttons leave it, with negative starting
        // home and positive finishing.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.negative_button).performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        exit.findViewById(R.id.positive_button).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void eachRemainingHomeButtonReachesItsScreen() throws Exception {
        FirstActivity first = Robolectric.setupActivity(FirstActivity.class);
        ShadowActivity shadow = shadowOf(first);
        while (shadow.getNextStartedActivity() != null) {
            // drop what onCreate started
        }
        first.findViewById(R.id.btn_feedback).performClick();
        // The feedback and privacy buttons both open PrivacyPolicyActivity.
        assertEquals(PrivacyPolicyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        first.findViewById(R.id.btn_privacy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        first.findViewById(R.id.btn_more).performClick();
        assertEquals(RecommendedApp.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        first.findViewById(R.id.btn_right).performClick();
        // Share goes out wrapped in a chooser, so the send intent is read from its EXTRA_INTENT
        // extra; its text ends with the app's store details link.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + first.getPackageName()));

        ConnectivityManager cm = (ConnectivityManager) first.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, the privacy button starts nothing and only shows a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        first.findViewById(R.id.btn_privacy).performClick();
        assertNull(shadow.getNextStartedActivity());
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
    }
}
