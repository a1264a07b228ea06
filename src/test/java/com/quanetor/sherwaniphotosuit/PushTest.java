/*
 * Exercises FIRMessagingService's handling of data messages under Robolectric, with no FCM
 * connection involved. deliver cancels earlier notifications, builds a RemoteMessage from key and
 * value pairs, hands it to a newly created service and returns what was posted. The tests then
 * follow each notification's content intent into the screen it opens and check that screen's
 * texts, its close button and its links. A HomeTestServer started before and stopped after each
 * test records requests, so that token registrations sent to "/register" can be counted; waitFor
 * polls until a count is reached, and settle is called before a count that must not have grown.
 */
package com.quanetor.sherwaniphotosuit;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.evtevia.Notification.Push.FCMActivity;
import com.github.evtevia.Notification.UI.CustomeWebView;
import com.github.evtevia.Notification.UI.DailogeNotice;
import com.github.evtevia.Notification.UI.Dailoge_Option;
import com.github.evtevia.Notification.UI.Dailoge_Text;
import com.github.evtevia.Notification.UI.Notification_MainActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.quanetor.sherwaniphotosuit.AdUnit.FIRMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PrefKeys;

import static com.quanetor.sherwaniphotosuit.HomeTestServer.settle;
import static com.quanetor.sherwaniphotosuit.HomeTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push data messages delivered to FIRMessagingService as the FCM servers would, and their taps. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private HomeTestServer server;

    @Before
    public void startServer() throws Exception {
        server = new HomeTestServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands the fields to a new service as a RemoteMessage and returns what it posted. */
    private static List<Notification> deliver(String... fields) {
        // Cancelling first means the list returned holds only this message's notifications,
        // because getAllNotifications reports every notification still posted.
        manager().cancelAll();
        Map<String, String> data = new HashMap<>();
        // The fields alternate key and value; an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < fields.length; i += 2) {
            data.put(fields[i], fields[i + 1]);
        }
        // create() runs onCreate first, as the platform does before delivering a message.
        FIRMessagingService service = Robolectric.buildService(FIRMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        // Runs what the service posted to the main looper before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(manager()).getAllNotifications();
    }

    private static Intent tap(Notification notification) {
        // Gives the intent the PendingIntent was built from, without sending it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Close leaves the screen for the app's home. */
    private static void assertClosesToTheApp(Activity screen) {
        screen.findViewById(R.id.close).performClick();
        // If close started nothing, getNextStartedActivity is null and the chained call fails the
        // test.
        assertEquals(FirstActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void typeOneOpensTheAppWithoutThePayload() {
        List<Notification> posted = deliver("type", "1", "title", "Hello", "msg", "Come back");

        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Hello", n.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Come back", n.extras.getString(NotificationCompat.EXTRA_TEXT));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name) + "channel_01", n.getChannelId());
        assertEquals(FirstActivity.class.getName(), tap(n).getComponent().getClassName());
        // The tap carries no "msg" extra, so the payload does not reach FirstActivity.
        assertNull(tap(n).getStringExtra("msg"));
    }

    @Test
    public void dialogAndWebTypesOpenTheirScreenShowingThePayload() {
        // Index type - 2 maps types 2, 3 and 4 to DailogeNotice, Dailoge_Text and Dailoge_Option.
        Class<?>[] screens = {DailogeNotice.class, Dailoge_Text.class, Dailoge_Option.class};
        for (int type = 2; type <= 4; type++) {
            // Each type gets its own title and msg, such as "T3" and "M3", so a screen still
            // showing the previous round's payload would fail.
            List<Notification> posted = deliver("type", "" + type, "title", "T" + type, "msg", "M" + type, "link1", "https://news.example/" + type);
            assertEquals(1, posted.size());
            assertEquals("M" + type, posted.get(0).extras.getString(NotificationCompat.EXTRA_TEXT));
            Intent intent = tap(posted.get(0));
            assertEquals(screens[type - 2].getName(), intent.getComponent().getClassName());

            // asSubclass narrows Class<?> to a Class of Activity so that buildActivity accepts it.
            Activity screen = Robolectric.buildActivity(screens[type - 2].asSubclass(Activity.class), intent).setup().get();
            assertEquals("T" + type, text(screen, R.id.title));
            assertEquals("M" + type, text(screen, R.id.msg));
            assertClosesToTheApp(screen);
        }

        // This type 4 message has no title, since only the open button is checked on it.
        Intent option = tap(deliver("type", "4", "msg", "Try it", "link1", "https://news.example/app").get(0));
        Activity optionScreen = Robolectric.buildActivity(Dailoge_Option.class, option).setup().get();
        // open must start an ACTION_VIEW intent whose data is exactly the link1 value.
        optionScreen.findViewById(R.id.open).performClick();
        Intent opened = shadowOf(optionScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://news.example/app", opened.getDataString());

        Intent web = tap(deliver("type", "5", "title", "Read", "msg", "A page", "link1", "https://news.example/page").get(0));
        assertEquals(CustomeWebView.class.getName(), web.getComponent().getClassName());
        Activity webScreen = Robolectric.buildActivity(CustomeWebView.class, web).setup().get();
        // The shadow WebView records the last URL it was asked to load without fetching anything.
        assertEquals("https://news.example/page", shadowOf((WebView) webScreen.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertClosesToTheApp(webScreen);
    }

    @Test
    public void typeSixPostsTheNewsTwiceAndTheShownHomeRefreshesTheToken() throws Exception {
        // Home is built and resumed before the message, so that it is the shown home when the
        // broadcast goes out.
        ActivityController<FirstActivity> home = Robolectric.buildActivity(FirstActivity.class).setup();
        // Waits for home's own first registration, so that the count below starts from 1.
        waitFor(() -> server.requests("/register").size() == 1);
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the GCM prefs removes the stored token, so a token saved later can only come
        // from the refresh that the broadcast starts.
        app.getSharedPreferences("GCM", 0).edit().clear().commit();

        // The image field names a file that does not exist; both notifications are still posted
        // and pass the string on as it is.
        List<Notification> posted = deliver("type", "6", "title", "News", "msg", "Fresh suits", "link1", "https://news.example/6", "image", "file:///none.png");

        // Type 6 posts two notifications; the one with tag "News" and id 0 sits on the "News"
        // channel.
        assertEquals(2, posted.size());
        Notification helper = shadowOf(manager()).getNotification("News", 0);
        assertEquals("News", helper.getChannelId());
        assertEquals("Fresh suits", helper.extras.getString(NotificationCompat.EXTRA_TEXT));
        // Both notifications, and not only the tagged one, must open Notification_MainActivity
        // with the link1 and image extras.
        for (Notification n : posted) {
            Intent intent = tap(n);
            assertEquals(Notification_MainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("https://news.example/6", intent.getStringExtra("link1"));
            assertEquals("file:///none.png", intent.getStringExtra("image"));
        }
        // The last matching broadcast is kept; if none was sent, broadcast stays null and the next
        // line fails.
        Intent broadcast = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (FCMActivity.BROADCAST_ACTION.equals(sent.getAction())) {
                broadcast = sent;
            }
        }
        assertEquals("MUST", broadcast.getStringExtra("DUMMY"));

        // The shown home's receiver runs TokenRefreshTask: the cleared token is saved and sent again.
        waitFor(() -> server.requests("/register").size() == 2);
        // The default "" is what getString gives when the key is absent, so a non-empty value
        // means a token was saved.
        assertTrue(app.getSharedPreferences("GCM", 0).getString(PrefKeys.DEVICE_TOKEN, "").length() > 0);

        // Once home is no longer shown, the broadcast reaches nothing.
        home.pause();
        // Prefs are cleared again, so an empty token afterwards shows that no refresh ran.
        app.getSharedPreferences("GCM", 0).edit().clear().commit();
        deliver("type", "6", "title", "News", "msg", "Again");
        // Gives any stray refresh time to reach the server before the count is checked to still be
        // 2.
        settle();
        assertEquals(2, server.requests("/register").size());
        assertEquals("", app.getSharedPreferences("GCM", 0).getString(PrefKeys.DEVICE_TOKEN, ""));
    }

    @Test
    public void tappedNewsShowsItsTitleMessageAndImage() throws Exception {
        // An 8 by 8 PNG in the cache folder gives the news screen a real file to load through a
        // file Uri.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "news.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Notification helper = null;
        // Of the two notifications posted, the one on channel "News" is kept; if none matched,
        // helper stays null and tap fails.
        for (Notification n : deliver("type", "6", "title", "Suit week", "msg", "New suits", "image", "file://" + picture.getPath())) {
            if ("News".equals(n.getChannelId())) {
                helper = n;
            }
        }

        Activity news = Robolectric.buildActivity(Notification_MainActivity.class, tap(helper)).setup().get();
        assertEquals("Suit week", text(news, R.id.title));
        assertEquals("New suits", text(news, R.id.msg));
        ImageView image = news.findViewById(R.id.image);
        // Picasso hands its results over 200 ms apart on the paused clock, so the wait moves the clock on.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return image.getDrawable() != null;
        });
        assertClosesToTheApp(news);
    }

    @Test
    public void messageWithoutTypeOrMsgPostsNothing() {
        // Covers a missing type, a missing msg and a type that is not a number; each must post
        // nothing, and deliver would pass on any exception thrown.
        assertEquals(0, deliver("title", "No type", "msg", "Lost").size());
        assertEquals(0, deliver("type", "2", "title", "No message").size());
        assertEquals(0, deliver("type", "x", "msg", "Not a number").size());
    }

    @Test
    public void newTokenIsRegisteredWithTheServer() throws Exception {
        // onNewToken is called straight on a created service, with no home screen built.
        Robolectric.buildService(FIRMessagingService.class).create().get().onNewToken("token-42");
        waitFor(() -> server.requests("/register").size() == 1);
        // The trailing & checks that token-42 is the whole field value, so a longer token such as
        // token-420 would not match.
        assertTrue(server.requests("/register").get(0).contains("device_token=token-42&"));
    }
}
