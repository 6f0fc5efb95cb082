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
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    static final String BASE = "/api/v1";

    private final HttpServer server;
    /** Users by phone number. */
    final Map<String, JsonObject> users = new HashMap<String, JsonObject>();

    /** Starts on 127.0.0.1 (port 0 picks a free one), with the state the seed's "users" give. */
    public BackendServer(int port, String seedJson) throws IOException {
        JsonObject seed = new Gson().fromJson(seedJson, JsonObject.class);
        if (seed.has("users")) {
            for (JsonElement user : seed.getAsJsonArray("users")) {
                users.put(user.getAsJsonObject().get("mobile").getAsString(), user.getAsJsonObject());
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
        JsonObject reply;
        if (exchange.getRequestMethod().equals("POST") && path.equals("/user/login/Android")) {
            reply = login(form);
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
