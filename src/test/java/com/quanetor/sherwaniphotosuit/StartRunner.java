/*
 * Boots the app under Robolectric as a launcher tap or a notification tap would, then dumps what
 * the first screen shows. The API base is applied first. If a push file is given, deliverPush runs
 * it through the messaging service and returns a tap intent, which takes the place of the launcher
 * intent and the activity name. After setup the main looper is idled until the wait runs out. Then
 * print walks the decor view, and the same root is measured, laid out and drawn into a PNG under
 * target.
 */
package com.quanetor.sherwaniphotosuit;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.quanetor.sherwaniphotosuit.AdUnit.FIRMessagingService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as the launcher would (not a test, it asserts nothing). Properties:
 * -Dactivity=class name to start instead of the launcher entry, -Dextras=key=value,key2=value2,
 * -Dapi=base address of the API server (its app images too), -Dwait=seconds to let the screen settle (default 5),
 * -Dpush=a JSON file of push data fields, delivered to the messaging service as the push server
 * would; the posted notifications are printed and the screen the first one's tap opens is shown.
 * Prints the visible texts and view ids and writes target/start-&lt;Activity&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        // Storage permissions are granted before any activity is built, so permission checks made
        // by the started screen see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String api = System.getProperty("api", "");
        // An empty value leaves the app's own base URL and image base as they are. A non-empty one
        // sets both, so images come from the same server as the API.
        if (!api.isEmpty()) {
            unnamed.ApiUrls.setBaseUrl(api);
            unnamed.PrefsHelper.putString(unnamed.PrefKeys.IMAGES_BASE_URL, api);
        }

        Intent intent = new Intent(Intent.ACTION_MAIN);
        String name = System.getProperty("activity", "");
        String push = System.getProperty("push", "");
        // A push that yields a tap intent replaces both the intent and the class name, so
        // -Dactivity is ignored then. If no notification carries a content intent, the -Dactivity
        // or launcher path below is used as usual.
        if (!push.isEmpty()) {
            Intent tap = deliverPush(push);
            if (tap != null) {
                intent = tap;
                name = tap.getComponent().getClassName();
            }
        }
        // Queries MAIN/LAUNCHER activities limited to the app's own package and takes the first
        // match; an empty result throws IndexOutOfBoundsException.
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            name = entries.get(0).activityInfo.name;
        }
        // Pins the intent to the chosen class while keeping its action, its category and any
        // extras from a tap intent.
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        // Only the first '=' splits a pair, so "-Dextras=a=1,b=x=y" gives a="1" and b="x=y". Pairs
        // with no '=' or a leading '=' (eq <= 0) are skipped, including the single empty string an
        // unset property splits into. Every extra is a String.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }

        // Class.forName throws ClassNotFoundException for a name that no class has.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup() runs create, start, postCreate, resume and visible, so the screen is already
        // shown when the wait loop begins.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // The default wait of 5 puts the end 5000 ms ahead, so the paused main looper is idled
        // about 50 times with 100 ms sleeps between. That lets background work deliver its results
        // to the UI thread. A non-numeric value throws NumberFormatException.
        long until = System.currentTimeMillis() + 1000L * Integer.parseInt(System.getProperty("wait", "5"));
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        Activity activity = controller.get();
        // "(finishing)" marks a screen that called finish during setup or the wait.
        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, activity.getResources(), "");
        // peek leaves the intent queued; only the first started activity is printed.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("started: " + next);
        }

        // The root is measured with EXACTLY specs at the display size of the configured qualifiers
        // before it is drawn. For example, 360x640 dp at xxhdpi (3x) gives a 1080x1920 bitmap.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(screen));
        // Named after the activity's simple name, so a later run overwrites it. The target
        // directory must already exist, or FileOutputStream throws FileNotFoundException.
        File png = new File("target", "start-" + type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /**
     * Turns every top-level key of the JSON file into a map entry read with getString, then calls
     * onMessageReceived on a freshly created service directly. Idling the main looper runs
     * anything the service posted before the notifications are read. Each notification is printed.
     * The result is the first non-null tap intent in list order: first is replaced while it is
     * still null, so a notification without a content intent is skipped over. If no notification
     * has one, the result is null.
     */
    private static Intent deliverPush(String file) throws Exception {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
        Map<String, String> data = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, json.getString(key));
        }
        Robolectric.buildService(FIRMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent first = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // getSavedIntent gives the intent wrapped in the PendingIntent, i.e. what a tap would
            // start; notifications without one print "-".
            Intent tap = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " -> "
                    + (tap == null ? "-" : tap.getComponent().getClassName()));
            if (first == null) {
                first = tap;
            }
        }
        return first;
    }

    private static void print(View view, Resources res, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Ids defined in resources print by entry name, e.g. "#btn_work"; ids with no resource
        // entry fall back to the number.
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + res.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only views with an id or text get a line, but children are walked either way, each level
        // indented two more spaces.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), res, indent + "  ");
            }
        }
    }
}
