/*
 * Checks that with every ad network failing to fill, the home, exit, offers and privacy screens
 * all take their no-ad paths. Each test builds activities with Robolectric and idles the main
 * looper, so the failure callbacks the ad SDKs post there arrive before the asserts. The
 * interstitial test runs once per AD_PROVIDER value "0" and "1". The banner test switches the
 * provider between two builds of the same screen and checks which network's AdView ends up in the
 * slot.
 */
package unnamed;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;
import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.MyWorkActivity;
import com.quanetor.sherwaniphotosuit.NewOffersActivity;
import com.quanetor.sherwaniphotosuit.PrivacyPolicyActivity;
import com.quanetor.sherwaniphotosuit.R;
import com.quanetor.sherwaniphotosuit.exit.RecomendedAppsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every ad SDK here answers "no fill": each wrapper family must hand that to the screen so the
 * screen takes its no-ad path, with both ad providers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {

    @Before
    public void noServer() {
        // Port 1 on the loopback address normally has no listener, so API calls fail at once
        // instead of reaching a server.
        PrefsHelper.putString(PrefKeys.API_BASE_URL, "http://127.0.0.1:1");
    }

    /**
     * Unlike peek, this consumes the next started intent and returns its class name, or null when
     * nothing was started.
     */
    private static String nextStarted(ShadowActivity shadow) {
        Intent intent = shadow.getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void interstitialFailureLeavesHomeButtonsAndBackOnTheirNoAdPaths() {
        for (String provider : new String[]{"0", "1"}) {
            // The provider is set before the activity is created, because the screen reads it
            // while creating.
            PrefsHelper.putString(PrefKeys.AD_PROVIDER, provider);
            // Cleared so the log check below sees only this round's messages.
            ShadowLog.clear();
            FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity shadow = shadowOf(activity);
            // Drains every intent onCreate started, so the asserts below see only what back and
            // the buttons start.
            while (shadow.getNextStartedActivity() != null) {
                // drop what onCreate started
            }

            boolean failedReported = false;
            // Any one line "Interstitial ad Failed." under tag "TAG" passes; it shows the failure
            // reached the wrapper for this provider.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
                failedReported |= item.msg.equals("Interstitial ad Failed.");
            }
            assertTrue("provider " + provider, failedReported);

            // With no interstitial loaded, back and each button must start their target screen
            // straight away.
            activity.onBackPressed();
            assertEquals(RecomendedAppsDialog.class.getName(), nextStarted(shadow));
            activity.findViewById(R.id.btn_work).performClick();
            assertEquals(Cut_MainActivity.class.getName(), nextStarted(shadow));
            activity.findViewById(R.id.btn_crafty).performClick();
            Intent myWork = shadow.getNextStartedActivity();
            assertEquals("provider " + provider, MyWorkActivity.class.getName(), myWork.getComponent().getClassName());
            // A missing extra would read as the default 0, so 4 proves the crafty button sets it.
            assertEquals(4, myWork.getIntExtra("click", 0));
        }
    }

    @Test
    public void nativeFailureHidesTheAdSlotsOfHomeAndExitScreen() {
        FirstActivity home = Robolectric.setupActivity(FirstActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the native load fails, both home ad containers and the exit screen's container must
        // be GONE, not just left empty.
        assertEquals(View.GONE, home.findViewById(R.id.topContainer).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.bottomContainer).getVisibility());

        RecomendedAppsDialog exit = Robolectric.setupActivity(RecomendedAppsDialog.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, exit.findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void bannerSlotsHoldAnEmptyBannerOfTheProvidersNetwork() {
        PrefsHelper.putString(PrefKeys.AD_PROVIDER, "0");
        LinearLayout slot = Robolectric.setupActivity(NewOffersActivity.class).findViewById(R.id.adContainer);
        // Exactly one child, the empty banner view, and its class shows which network the provider
        // picked: "0" gives the Google view, "1" the Audience Network view.
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        PrefsHelper.putString(PrefKeys.AD_PROVIDER, "1");
        slot = Robolectric.setupActivity(NewOffersActivity.class).findViewById(R.id.adContainer);
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof com.facebook.ads.AdView);

        // AppLovin banner; Unity's "video" placement is never ready, so back just closes.
        PrivacyPolicyActivity privacy = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        LinearLayout appLovinSlot = privacy.findViewById(R.id.adView);
        assertTrue(appLovinSlot.getChildAt(0) instanceof com.applovin.adview.AppLovinAdView);
        privacy.onBackPressed();
        // isFinishing turns true once finish was called, showing that back closed the screen.
        assertTrue(privacy.isFinishing());
    }
}
