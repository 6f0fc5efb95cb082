// Stand-in for the app's backend (TGHttpClient.baseUri), which can't be had here: a small HTTP
// server on loopback answering the endpoints the app calls with the {code, msg, data} envelope,
// from in-memory state that a JSON seed fills at its start.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String BASE = "/api/v1";

    private final HttpServer server;
    /** Users by phone number. */
    final Map<String, JsonObject> users = new HashMap<String, JsonObject>();
    /** The seed's lists (tracks, collisions, violations, faults, orders), by name. */
    final Map<String, List<JsonObject>> lists = new HashMap<String, List<JsonObject>>();

    /** A list read by time, newest first, a page at a time: its path, list, owner and time field. */
    private static final Object[][] PAGED = {
            {Pattern.compile("/vehicle/([^/]+)/track/from/(-?\\d+)/to/(-?\\d+)/page/(\\d+)"), "tracks", "vehicleId", "startTime"},
            {Pattern.compile("/vehicle/([^/]+)/collision/from/(-?\\d+)/to/(-?\\d+)/page/(\\d+)(/video|/picture)?"), "collisions", "vehicleId", "created"},
            {Pattern.compile("/vehicle/([^/]+)/violation/from/(-?\\d+)/to/(-?\\d+)/page/(\\d+)"), "violations", "vehicleId", "date"},
            {Pattern.compile("/vehicle/([^/]+)/fault/from/(-?\\d+)/to/(-?\\d+)/page/(\\d+)"), "faults", "vehicleId", "created"},
            {Pattern.compile("/user/([^/]+)/order/from/(-?\\d+)/to/(-?\\d+)/page/(\\d+)"), "orders", "userId", "consumerTime"},
    };

    /** Starts on 127.0.0.1 (port 0 picks a free one), with the state the seed's "users" give. */
    public BackendServer(int port, String seedJson) throws IOException {
        JsonObject seed = new Gson().fromJson(seedJson, JsonObject.class);
        if (seed.has("users")) {
            for (JsonElement user : seed.getAsJsonArray("users")) {
                users.put(user.getAsJsonObject().get("mobile").getAsString(), user.getAsJsonObject());
            }
        }
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (!entry.getKey().equals("users")) {
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonElement item : entry.getValue().getAsJsonArray()) {
                    list.add(item.getAsJsonObject());
                }
                lists.put(entry.getKey(), list);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    /** The value for the app's lyx.baseUri setting. */
    public String baseUri() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        Map<String, String> form = form(exchange.getRequestBody());
        JsonArray page = exchange.getRequestMethod().equals("GET") ? paged(path) : null;
        JsonObject reply;
        if (exchange.getRequestMethod().equals("POST") && path.equals("/user/login/Android")) {
            reply = login(form);
        } else if (page != null) {
            reply = ok(page);
        } else {
            reply = error(404, "not found: " + exchange.getRequestMethod() + " " + path);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject login(Map<String, String> form) {
        JsonObject user = users.get(form.get("userName"));
        if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
            return error(1, "用户名或密码错误");
        }
        user.addProperty("pushToken", form.get("pushToken"));
        JsonObject data = new JsonObject();
        for (String key : new String[]{"userId", "vehicleId", "imei", "shopId"}) {
            data.add(key, user.get(key));
        }
        return ok(data);
    }

    /**
     * With to = 0, the newest items after from; with from = 0, the newest items before to; at most
     * a page, newest first. Collisions under /video are the driving and parking alarms (type 1, 2),
     * under /picture the remote captures (type 3).
     */
    private JsonArray paged(String path) {
        for (Object[] route : PAGED) {
            Matcher m = ((Pattern) route[0]).matcher(path);
            if (!m.matches()) {
                continue;
            }
            long from = Long.parseLong(m.group(2)), to = Long.parseLong(m.group(3));
            String timeField = (String) route[3];
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject item : lists.getOrDefault((String) route[1], new ArrayList<JsonObject>())) {
                long time = time(item.get(timeField).getAsString());
                boolean inRange = to == 0 ? time > from : time < to;
                String kind = m.groupCount() > 4 ? m.group(5) : null;
                boolean ofKind = kind == null || (kind.equals("/picture") == (item.get("collisionType").getAsInt() == 3));
                if (m.group(1).equals(item.get((String) route[2]).getAsString()) && inRange && ofKind) {
                    found.add(item);
                }
            }
            found.sort((a, b) -> Long.compare(time(b.get(timeField).getAsString()), time(a.get(timeField).getAsString())));
            JsonArray page = new JsonArray();
            for (JsonObject item : found.subList(0, Math.min(found.size(), Integer.parseInt(m.group(4))))) {
                page.add(item);
            }
            return page;
        }
        return null;
    }

    /** Milliseconds, or a "yyyy-MM-dd HH:mm:ss" date. */
    private static long time(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value).getTime();
            } catch (ParseException notADate) {
                return 0;
            }
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "");
        reply.add("data", data == null ? new JsonArray() : data);
        return reply;
    }

    static JsonObject error(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
