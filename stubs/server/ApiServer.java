// Stand-in for the app's API server, for runs and tests on 127.0.0.1 (not compiled into the app).
// Start: java stubs/server/ApiServer.java PORT DATAFILE [RECORDFILE]
//   GET /recommended  app_code as header or query parameter -> that app's "recommended" object
//   GET /adconfig     app_code as header or query parameter -> that app's "adconfig" object
//   GET /register     records the query parameters (device_token, ...) -> {"status":"ok"}
//   GET /registrations -> every recorded registration, as a JSON array
//   GET /uploads/RecommendedApplication/NAME -> the file NAME from images/ beside DATAFILE, or 404
// DATAFILE is a JSON object keyed by app code: {"101": {"recommended": {...}, "adconfig": {...}}}.
// Registrations are kept in memory and, if RECORDFILE is given, appended to it one per line.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    static Path dataFile;
    static Path recordFile;
    static final List<String> registrations = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        dataFile = Paths.get(args[1]);
        recordFile = args.length > 2 ? Paths.get(args[2]) : null;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/recommended", ex -> answerAppEntry(ex, "recommended"));
        server.createContext("/adconfig", ex -> answerAppEntry(ex, "adconfig"));
        server.createContext("/register", ApiServer::register);
        server.createContext("/registrations", ex -> {
            synchronized (registrations) {
                answer(ex, 200, "[" + String.join(",", registrations) + "]");
            }
        });
        server.createContext("/uploads/RecommendedApplication/", ApiServer::image);
        server.start();
        System.out.println("API server on http://127.0.0.1:" + port + " serving " + dataFile);
    }

    // The data file is read on every request, so edits to it show at once.
    static void answerAppEntry(HttpExchange ex, String entry) throws IOException {
        Map<String, String> query = query(ex);
        String appCode = ex.getRequestHeaders().getFirst("app_code");
        if (appCode == null) {
            appCode = query.get("app_code");
        }
        if (appCode == null) {
            answer(ex, 400, "{\"error\":\"app_code missing\"}");
            return;
        }
        String data = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        String app = member(data, appCode);
        String value = app == null ? null : member(app, entry);
        if (value == null) {
            answer(ex, 404, "{\"error\":\"no " + entry + " for app_code " + appCode + "\"}");
        } else {
            answer(ex, 200, value);
        }
    }

    static void register(HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex);
        if (!query.containsKey("device_token")) {
            answer(ex, 400, "{\"error\":\"device_token missing\"}");
            return;
        }
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> e : query.entrySet()) {
            json.append(json.length() > 1 ? "," : "").append(quote(e.getKey())).append(":").append(quote(e.getValue()));
        }
        String line = json.append("}").toString();
        synchronized (registrations) {
            registrations.add(line);
            if (recordFile != null) {
                Files.write(recordFile, (line + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
        }
        System.out.println("registered " + line);
        answer(ex, 200, "{\"status\":\"ok\"}");
    }

    static void image(HttpExchange ex) throws IOException {
        Path file = dataFile.toAbsolutePath().resolveSibling("images")
                .resolve(Paths.get(ex.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(file)) {
            answer(ex, 404, "{\"error\":\"no image " + file.getFileName() + "\"}");
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    static void answer(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * The text of the value of key in the JSON object text, or null. Only the object's own
     * members are looked at; nested objects and strings are skipped whole.
     */
    static String member(String object, String key) {
        int i = object.indexOf('{') + 1;
        while (i > 0 && i < object.length()) {
            i = skipSpace(object, i);
            if (object.charAt(i) != '"') {
                return null;
            }
            int keyEnd = skipValue(object, i);
            String name = object.substring(i + 1, keyEnd - 1);
            int valueStart = skipSpace(object, skipSpace(object, keyEnd) + 1);
            int valueEnd = skipValue(object, valueStart);
            if (name.equals(key)) {
                return object.substring(valueStart, valueEnd);
            }
            i = skipSpace(object, valueEnd);
            if (object.charAt(i) != ',') {
                return null;
            }
            i++;
        }
        return null;
    }

    static int skipSpace(String s, int i) {
        while (Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return i;
    }

    // Index just past the JSON value (string, object, array or literal) that starts at i.
    static int skipValue(String s, int i) {
        int depth = 0;
        boolean inString = false;
        for (int j = i; j < s.length(); j++) {
            char c = s.charAt(j);
            if (inString) {
                if (c == '\\') {
                    j++;
                } else if (c == '"') {
                    inString = false;
                    if (depth == 0) {
                        return j + 1;
                    }
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) {
                    return j;
                }
                if (--depth == 0) {
                    return j + 1;
                }
            } else if (depth == 0 && (c == ',' || Character.isWhitespace(c))) {
                return j;
            }
        }
        return s.length();
    }
}
