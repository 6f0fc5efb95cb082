// Stand-in for the app's backend (TGHttpClient.baseUri), which can't be had here: a small HTTP
// server on loopback answering the endpoints the app's screens call with the {code, msg, data}
// envelope, from in-memory state that a JSON seed fills at its start. It also serves the files of
// a folder under /files/; "{host}" in the seed's text stands for its own address.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String BASE = "/api/v1";

    private final HttpServer server;
    private final File filesDir;
    private final JsonObject state;
    private final Map<String, Route> routes = new LinkedHashMap<String, Route>();

    /** One request: the groups of its path and its form. */
    static class Call {
        final Matcher path;
        final Map<String, String> form;

        Call(Matcher path, Map<String, String> form) {
            this.path = path;
            this.form = form;
        }

        String at(int group) {
            return path.group(group);
        }
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Function<Call, JsonObject> handler;

        Route(String method, Pattern path, Function<Call, JsonObject> handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /**
     * Starts on 127.0.0.1 (port 0 picks a free one) with the seed's state: users, vehicles,
     * devices, shops, products, appVersions, and the lists tracks, collisions, violations, faults
     * and orders.
     */
    public BackendServer(int port, File seed, File filesDir) throws IOException {
        this.filesDir = filesDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String host = "127.0.0.1:" + server.getAddress().getPort();
        state = new Gson().fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8).replace("{host}", host), JsonObject.class);
        for (String name : new String[]{"users", "vehicles", "devices", "shops", "products", "appVersions", "tracks",
                "collisions", "violations", "faults", "orders", "appointments", "suggestions"}) {
            if (!state.has(name)) {
                state.add(name, new JsonArray());
            }
        }
        routes();
        server.createContext(BASE, this::handle);
        server.createContext("/files/", this::file);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the app's lyx.baseUri setting. */
    public String baseUri() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    private void route(String method, String path, Function<Call, JsonObject> handler) {
        routes.put(method + " " + path, new Route(method, Pattern.compile(path), handler));
    }

    private void routes() {
        route("POST", "/user/login/Android", c -> {
            JsonObject user = find("users", "mobile", c.form.get("userName"));
            if (user == null || !user.get("password").getAsString().equals(c.form.get("password"))) {
                return error(1, "用户名或密码错误");
            }
            user.addProperty("pushToken", c.form.get("pushToken"));
            return ok(pick(user, "userId", "vehicleId", "imei", "shopId"));
        });
        route("POST", "/user/register/lyx_android", c -> {
            JsonObject user = new Gson().fromJson(c.form.get("user"), JsonObject.class);
            JsonObject vehicle = new Gson().fromJson(c.form.get("vehicle"), JsonObject.class);
            String imei = vehicle.get("imei").getAsString();
            if (find("users", "mobile", user.get("mobile").getAsString()) != null) {
                return error(2, "该手机号已注册");
            }
            if (find("devices", "imei", imei) == null || find("users", "imei", imei) != null) {
                return error(3, "设备不存在或已绑定");
            }
            String userId = UUID.randomUUID().toString(), vehicleId = UUID.randomUUID().toString();
            user.addProperty("userId", userId);
            user.addProperty("vehicleId", vehicleId);
            user.addProperty("imei", imei);
            JsonObject shop = find("shops", null, null);
            user.add("shopId", shop == null ? null : shop.get("shopId"));
            user.addProperty("coupon", 0.0);
            user.addProperty("point", 0.0);
            vehicle.addProperty("vehicleId", vehicleId);
            vehicle.addProperty("userId", userId);
            list("users").add(user);
            list("vehicles").add(vehicle);
            return ok(null);
        });
        route("PUT", "/user/([^/]+)/password", c -> {
            JsonObject user = find("users", "userId", c.at(1));
            if (user == null || !user.get("password").getAsString().equals(c.form.get("oldPassword"))) {
                return error(4, "原密码错误");
            }
            user.addProperty("password", c.form.get("newPassword"));
            return ok(null);
        });
        route("POST", "/password/fetch", c -> {
            JsonObject user = find("users", "mobile", c.form.get("mobile"));
            if (user == null || !user.get("imei").getAsString().equals(c.form.get("imei"))) {
                return error(5, "手机号与设备号不匹配");
            }
            user.addProperty("password", c.form.get("password"));
            return ok(null);
        });
        route("GET", "/user/mobile/([^/]+)", c ->
                find("users", "mobile", c.at(1)) == null ? ok(null) : error(2, "该手机号已注册"));
        route("GET", "/user/imei/([^/]+)", c -> {
            JsonObject device = find("devices", "imei", c.at(1));
            if (device == null) {
                return error(6, "设备不存在");
            }
            if (find("users", "imei", c.at(1)) != null) {
                return error(7, "该设备已绑定");
            }
            return ok(device.has("vehicle") ? device.get("vehicle") : new com.google.gson.JsonPrimitive(""));
        });
        route("GET", "/user/([^/]+)/vehicle", c -> {
            JsonArray vehicles = new JsonArray();
            for (JsonElement vehicle : list("vehicles")) {
                if (c.at(1).equals(text(vehicle.getAsJsonObject(), "userId"))) {
                    vehicles.add(vehicle);
                }
            }
            return ok(vehicles);
        });
        route("GET", "/vehicle/([^/]+)", c -> found(find("vehicles", "vehicleId", c.at(1))));
        route("GET", "/vehicle/([^/]+)/state", c -> {
            JsonObject vehicle = find("vehicles", "vehicleId", c.at(1));
            return vehicle == null ? error(8, "车辆不存在") : ok(vehicle.get("state"));
        });
        route("PUT", "/vehicle/([^/]+)", c -> {
            JsonObject vehicle = find("vehicles", "vehicleId", c.at(1));
            if (vehicle == null) {
                return error(8, "车辆不存在");
            }
            for (Map.Entry<String, JsonElement> field : new Gson().fromJson(c.form.get("vehicle"), JsonObject.class).entrySet()) {
                vehicle.add(field.getKey(), field.getValue());
            }
            return ok(null);
        });
        route("POST", "/vehicle/([^/]+)/mileage/([^/]+)", c -> {
            JsonObject vehicle = find("vehicles", "vehicleId", c.at(1));
            if (vehicle == null) {
                return error(8, "车辆不存在");
            }
            vehicle.addProperty("mileage", Double.parseDouble(c.at(2)));
            return ok(null);
        });
        paged("/vehicle/([^/]+)/track/from/(-?\\d+)/to/(-?\\d+)/page/(\\d+)", "tracks", "vehicleId", "startTime", null);
        paged("/vehicle/([^/]+)/collision/from/(-?\\d+)/to/(-?\\d+)/page/(\\d+)/video", "collisions", "vehicleId", "created", false);
        paged("/vehicle/([^/]+)/collision/from/(-?\\d+)/to/(-?\\d+)/page/(\\d+)/picture", "collisions", "vehicleId", "created", true);
        paged("/vehicle/([^/]+)/violation/from/(-?\\d+)/to/(-?\\d+)/page/(\\d+)", "violations", "vehicleId", "date", null);
        paged("/vehicle/([^/]+)/fault/from/(-?\\d+)/to/(-?\\d+)/page/(\\d+)", "faults", "vehicleId", "created", null);
        paged("/user/([^/]+)/order/from/(-?\\d+)/to/(-?\\d+)/page/(\\d+)", "orders", "userId", "consumerTime", null);
        route("GET", "/track/([^/]+)", c -> found(find("tracks", "trackId", c.at(1))));
        route("DELETE", "/track/([^/]+)", c -> remove("tracks", "trackId", c.at(1)));
        route("DELETE", "/vehicle/[^/]+/collision/([^/]+)", c -> remove("collisions", "uuid", c.at(1)));
        route("DELETE", "/violation/([^/]+)", c -> remove("violations", "id", c.at(1)));
        route("DELETE", "/vehicle/[^/]+/fault/([^/]+)", c -> remove("faults", "code", c.at(1)));
        route("GET", "/vehicle/([^/]+)/device/([^/]+)/capture", c -> {
            JsonObject capture = new JsonObject();
            capture.addProperty("uuid", UUID.randomUUID().toString());
            capture.addProperty("interval", 30);
            // the device takes the pictures at once: they come back as a remote capture (type 3)
            JsonObject collision = new JsonObject();
            collision.add("uuid", capture.get("uuid"));
            collision.addProperty("vehicleId", c.at(1));
            collision.addProperty("collisionType", 3);
            collision.addProperty("created", System.currentTimeMillis());
            collision.addProperty("finish", 1);
            JsonObject vehicle = find("vehicles", "vehicleId", c.at(1));
            collision.add("location", vehicle == null || vehicle.get("state") == null ? null : vehicle.getAsJsonObject("state").get("location"));
            collision.add("picture", state.get("capturePicture"));
            list("collisions").add(collision);
            return ok(capture);
        });
        route("GET", "/onlineMall/product/lyx", c -> ok(list("products")));
        // A WeChat Pay order for the product, less the coupon; it stays unpaid, since the payment
        // itself is WeChat's and is never made here.
        route("POST", "/user/([^/]+)/prepay/wx", c -> {
            JsonObject product = find("products", "productIdStr", c.form.get("productId"));
            if (product == null) {
                return error(13, "商品不存在");
            }
            double coupon = Double.parseDouble(c.form.get("coupon"));
            JsonObject shop = find("shops", "shopId", text(product, "shopID"));
            JsonObject order = new JsonObject();
            order.addProperty("orderId", UUID.randomUUID().toString());
            order.addProperty("orderTypes", "微信支付");
            order.addProperty("orderStatus", "待支付");
            order.addProperty("consumerTime", System.currentTimeMillis());
            order.addProperty("sumMoney", product.get("price").getAsDouble() - coupon);
            order.addProperty("coupon", coupon);
            order.add("shopName", shop == null ? null : shop.get("name"));
            order.add("product", product.get("name"));
            order.addProperty("userId", c.at(1));
            list("orders").add(order);
            JsonObject prepay = new JsonObject();
            // The real service differs here: WeChat issues the prepay id and the payment is signed
            // with the merchant's key over the sorted parameters. In this stub, prepayId is built
            // from the order's own id, and sign is the hex of Java's String.hashCode over
            // prepayId, nonceStr and timeStamp joined.
            prepay.addProperty("prepayId", "wx" + order.get("orderId").getAsString().replace("-", ""));
            prepay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            prepay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            prepay.addProperty("sign", Integer.toHexString((prepay.get("prepayId").getAsString() + prepay.get("nonceStr").getAsString()
                    + prepay.get("timeStamp").getAsString()).hashCode()));
            return ok(prepay);
        });
        route("GET", "/app/([^/]+)", c -> found(find("appVersions", "project", c.at(1))));
        route("POST", "/shop/([^/]+)/service/([^/]+)", c -> {
            JsonObject appointment = new Gson().toJsonTree(c.form).getAsJsonObject();
            appointment.addProperty("shopId", c.at(1));
            appointment.addProperty("serviceId", c.at(2));
            list("appointments").add(appointment);
            return ok(null);
        });
        route("GET", "/shop/([^/]+)", c -> found(find("shops", "shopId", c.at(1))));
        route("GET", "/user/([^/]+)/coupon", c -> {
            JsonObject user = find("users", "userId", c.at(1));
            return user == null ? error(10, "用户不存在") : ok(pick(user, "coupon"));
        });
        route("POST", "/user/([^/]+)/order/offline", c -> {
            JsonObject user = find("users", "userId", c.at(1));
            double coupon = Double.parseDouble(c.form.get("coupon"));
            if (user == null || coupon <= 0 || coupon > user.get("coupon").getAsDouble()) {
                return error(11, "代金券余额不足");
            }
            user.addProperty("coupon", user.get("coupon").getAsDouble() - coupon);
            JsonObject shop = find("shops", "shopId", c.form.get("shopId"));
            JsonObject order = new JsonObject();
            order.addProperty("orderId", UUID.randomUUID().toString());
            order.addProperty("orderTypes", "线下消费");
            order.addProperty("orderStatus", "已完成");
            order.addProperty("consumerTime", System.currentTimeMillis());
            order.addProperty("sumMoney", coupon);
            order.addProperty("coupon", coupon);
            order.add("shopName", shop == null ? null : shop.get("name"));
            order.addProperty("product", "到店消费");
            order.addProperty("userId", c.at(1));
            list("orders").add(order);
            return ok(null);
        });
        route("POST", "/user/([^/]+)/suggestion", c -> {
            JsonObject suggestion = new Gson().toJsonTree(c.form).getAsJsonObject();
            suggestion.addProperty("userId", c.at(1));
            list("suggestions").add(suggestion);
            return ok(null);
        });
        route("GET", "/device/([^/]+)", c -> {
            JsonObject device = find("devices", "imei", c.at(1));
            return device == null ? error(6, "设备不存在") : ok(pick(device, "iccid", "bindDate", "versions"));
        });
        route("GET", "/device/([^/]+)/traffic", c -> {
            JsonObject device = find("devices", "imei", c.at(1));
            return device == null ? error(6, "设备不存在") : ok(device.get("traffic"));
        });
        route("GET", "/point/user/([^/]+)/myPoint", c -> {
            JsonObject user = find("users", "userId", c.at(1));
            return user == null ? error(10, "用户不存在") : ok(pick(user, "point"));
        });
        route("GET", "/point/user/([^/]+)/shared", c -> {
            JsonObject user = find("users", "userId", c.at(1));
            if (user == null) {
                return error(10, "用户不存在");
            }
            user.addProperty("point", user.get("point").getAsDouble() + 10);
            return ok(pick(user, "point"));
        });
    }

    /**
     * A list read by time a page at a time, newest first: with to = 0 the items after from, with
     * from = 0 the items before to. For collisions, pictures says whether the remote captures
     * (type 3) or the alarms (types 1 and 2) are asked for.
     */
    private void paged(String path, String name, String owner, String timeField, Boolean pictures) {
        route("GET", path, c -> {
            long from = Long.parseLong(c.at(2)), to = Long.parseLong(c.at(3));
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonElement element : list(name)) {
                JsonObject item = element.getAsJsonObject();
                long time = time(item.get(timeField).getAsString());
                boolean ofKind = pictures == null || pictures == (item.get("collisionType").getAsInt() == 3);
                if (c.at(1).equals(text(item, owner)) && (to == 0 ? time > from : time < to) && ofKind) {
                    found.add(item);
                }
            }
            found.sort((a, b) -> Long.compare(time(b.get(timeField).getAsString()), time(a.get(timeField).getAsString())));
            JsonArray page = new JsonArray();
            for (JsonObject item : found.subList(0, Math.min(found.size(), Integer.parseInt(c.at(4))))) {
                page.add(item);
            }
            return ok(page);
        });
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

    /** One list of the state, as it stands. */
    public JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    /** The first item of the list whose field has the value; any item when field is null. */
    private JsonObject find(String name, String field, String value) {
        for (JsonElement item : list(name)) {
            if (field == null || (value != null && value.equals(text(item.getAsJsonObject(), field)))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject remove(String name, String field, String value) {
        JsonObject item = find(name, field, value);
        if (item == null) {
            return error(12, "记录不存在");
        }
        list(name).remove(item);
        return ok(null);
    }

    private static String text(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject picked = new JsonObject();
        for (String field : fields) {
            picked.add(field, from.get(field));
        }
        return picked;
    }

    private static JsonObject found(JsonObject item) {
        return item == null ? error(12, "记录不存在") : ok(item);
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

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(BASE.length());
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject reply = error(404, "not found: " + exchange.getRequestMethod() + " " + path);
        for (Route route : routes.values()) {
            Matcher m = route.path.matcher(path);
            if (route.method.equals(exchange.getRequestMethod()) && m.matches()) {
                reply = route.handler.apply(new Call(m, form));
                break;
            }
        }
        send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(filesDir, exchange.getRequestURI().getPath().substring("/files/".length()));
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
