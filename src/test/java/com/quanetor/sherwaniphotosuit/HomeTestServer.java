/*
 * Serves the home tests over HTTP on a free local port: a JSON catalogue, an ad configuration, a
 * plain ok answer, and a 16 x 16 PNG for any app-image path. Every request is recorded as path,
 * query and app_code header so tests can count them. The constructor points the app's API and
 * image base addresses at the server and pauses Choreographer frames, so it must run before any
 * activity starts. waitFor and settle then advance the main looper in 20 ms steps while server
 * threads answer.
 */
package com.quanetor.sherwaniphotosuit;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowChoreographer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import unnamed.ApiUrls;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A small API server on 127.0.0.1 for the home tests; the app's base addresses point at it. Every
 * app image it serves is a solid IMAGE_COLOR square.
 */
class HomeTestServer {
    /**
     * Every pixel of the served image is painted in this colour.
     */
    static final int IMAGE_COLOR = 0xffff00ff; // kept exactly by Glide's RGB_565 decoding
    /**
     * Five apps: two of type "1", two of type "2" and one of type "3"; tests edit the "1.0"
     * version string before starting activities.
     */
    static final String CATALOGUE = "{\"App_Version\":\"1.0\",\"RecomendedApps\":["
            + app("One A", "1") + "," + app("Two A", "2") + "," + app("Three A", "3") + ","
            + app("One B", "1") + "," + app("Two B", "2") + "]}";

    /**
     * Written by server threads and read by the test thread, so the list is synchronized.
     */
    final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Volatile, so a catalogue a test swaps in before starting an activity is what the server
     * thread sends.
     */
    volatile String recommended = CATALOGUE;
    volatile String adConfig = "{\"ad_provider\":\"1\"}";
    private final HttpServer server;

    static String app(String name, String type) {
        return "{\"name\":\"" + name + "\",\"icon\":\"i.png\",\"icon2\":\"i2.png\",\"icon3\":\"i3.png\","
                + "\"link\":\"https://apps.example/" + name.replace(' ', '_') + "\",\"type\":\"" + type + "\"}";
    }

    HomeTestServer() throws IOException {
        // The app labels blink forever; with frames left to run by themselves, idling never ends.
        ShadowChoreographer.setPaused(true);
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        // Indices 0 to 255 cover the 16 x 16 grid: x is i % 16 and y is i / 16.
        for (int i = 0; i < 256; i++) {
            image.setRGB(i % 16, i / 16, IMAGE_COLOR);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // addresses.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // Logged as "path query app_code=value"; a missing query or header shows as "null".
            // requests(path) relies on the space after the path.
            requests.add(path + " " + ex.getRequestURI().getQuery() + " app_code=" + ex.getRequestHeaders().getFirst("app_code"));
            // /recommended returns the catalogue, /adconfig returns the ad settings, and any other
            // path returns a plain ok status.
            String body = path.equals("/recommended") ? recommended : path.equals("/adconfig") ? adConfig : "{\"status\":\"ok\"}";
            // Image paths get the PNG bytes whatever body was chosen above.
            byte[] bytes = path.startsWith("/uploads/RecommendedApplication/") ? png.toByteArray() : body.getBytes(StandardCharsets.UTF_8);
            // The length is known ahead, so the response is sent with a fixed length.
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Both addresses use this server's port, so every API call and app image the app requests
        // comes here.
        ApiUrls.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        PrefsHelper.putString(PrefKeys.IMAGES_BASE_URL, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    List<String> requests(String path) {
        List<String> found = new ArrayList<>();
        // Iterating a synchronized list still needs its lock held by hand; the matches are copied
        // so callers read them without the lock.
        synchronized (requests) {
            for (String request : requests) {
                if (request.startsWith(path + " ")) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    void stop() {
        // Stops at once, with no grace period for open exchanges.
        server.stop(0);
    }

    /**
     * Formats today plus offset days as dd-MMM-yyyy in the default locale; for example, day(-1) is
     * yesterday.
     */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("dd-MMM-yyyy").format(c.getTime());
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive from other threads).
     * Frames are paused by the tests and run here, 20 ms of clock at a time.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 15-second wall-clock limit, not a looper-clock limit.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs 20 ms of looper clock, which also lets the paused frames run for that stretch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop.
                fail("timed out");
            }
            // A real sleep gives the server and network threads time to answer before the next
            // check.
            Thread.sleep(20);
        }
    }

    /**
     * Runs 15 rounds with no condition, about 300 ms of looper clock and about 300 ms of real
     * time, for work that leaves nothing to wait on.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
