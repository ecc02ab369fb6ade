// Stand-in for the partner backend (the server that signs users in and commands the VPN servers),
// which can't be had: a plain HTTP server on 127.0.0.1 serving the endpoints the SDK's API classes
// call. Locations and config sections come from the data files in standin/ on the class path;
// tokens, users and sessions live in memory; no traffic is ever used (no tunnel).
package unified.vpn.sdk.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class PartnerBackendStandIn {
    private static final long TRAFFIC_LIMIT = 1L << 30;
    private static final long CONFIG_TOKEN_SECONDS = 3600;
    private static final long CREDENTIALS_MILLIS = 3_600_000;

    private static final class User {
        final long id = NEXT_ID.incrementAndGet();
        final String carrierId;
        final long trafficStart = System.currentTimeMillis();

        User(String carrierId) {
            this.carrierId = carrierId;
        }
    }

    private static final AtomicLong NEXT_ID = new AtomicLong(1000);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, User> usersByDevice = new ConcurrentHashMap<>();
    private final Map<String, Long> configTokenExpiry = new ConcurrentHashMap<>();
    private final Map<String, String> sessionOwners = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    /** Starts on 127.0.0.1 at the given port (0 = any free) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "partner-backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** An error answer: HTTP status, result code and message. */
    private static final class Failure extends Exception {
        final int status;
        final String result;

        Failure(int status, String result, String message) {
            super(message);
            this.status = status;
            this.result = result;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = params(exchange);
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            if (route.startsWith("GET /files/")) {
                send(exchange, 200, "application/octet-stream", file(route.substring("GET /files/".length())));
                return;
            }
            if (route.equals("GET /config/get")) {
                byte[] content = resource("config/" + required(params, "section") + "_" + required(params, "version") + ".json");
                if (content == null) throw new Failure(404, "NOT_FOUND", "no such section version");
                send(exchange, 200, "application/json", content);
                return;
            }
            sendJson(exchange, 200, answer(route, params));
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("result", failure.result);
            error.addProperty("error", failure.getMessage());
            sendJson(exchange, failure.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("result", "INTERNAL_ERROR");
            error.addProperty("error", String.valueOf(e));
            sendJson(exchange, 500, error);
        } finally {
            exchange.close();
        }
    }

    private Object answer(String route, Map<String, String> params) throws Failure {
        switch (route) {
            case "POST /user/login": return login(params);
            case "POST /config/token": return configToken(params);
            case "POST /config/check": return configCheck(params);
            default: break;
        }
        String token = params.getOrDefault("access_token", "");
        User user = usersByToken.get(token);
        if (!route.startsWith("POST /user/") && !route.startsWith("GET /user/") && !route.startsWith("DELETE /user/")) {
            throw new Failure(404, "NOT_FOUND", "no endpoint " + route);
        }
        if (user == null) throw new Failure(401, "NOT_AUTHORIZED", "unknown access token");
        switch (route) {
            case "POST /user/logout":
                usersByToken.remove(token);
                sessionOwners.values().removeIf(token::equals);
                return ok();
            case "GET /user/current": return subscriber(user);
            case "GET /user/remainingTraffic": return remainingTraffic(user);
            case "GET /user/locations":
                required(params, "type");
                return locations();
            case "POST /user/purchase":
                required(params, "json");
                throw new Failure(400, "PURCHASE_NOT_CONFIRMED", "store can't be reached");
            case "DELETE /user/purchase":
                throw new Failure(404, "NOT_FOUND", "no purchase " + required(params, "id"));
            case "POST /user/provide": return credentials(params);
            case "POST /user/wireguard/connect": return wireguardConnect(token, params);
            case "POST /user/wireguard/status":
                ownedSession(token, params);
                JsonObject status = ok();
                status.addProperty("session_id", params.get("session_id"));
                return status;
            case "POST /user/wireguard/disconnect":
                sessionOwners.remove(ownedSession(token, params));
                return ok();
            default: throw new Failure(404, "NOT_FOUND", "no endpoint " + route);
        }
    }

    private JsonObject login(Map<String, String> params) throws Failure {
        String carrierId = required(params, "carrier_id");
        String method = required(params, "auth_method");
        if (!method.equals("anonymous") && params.getOrDefault("auth_token", "").isEmpty()) {
            throw new Failure(400, "INVALID_AUTH", "auth_token is needed for " + method);
        }
        String deviceId = params.getOrDefault("device_id", "");
        User user = deviceId.isEmpty() ? new User(carrierId)
                : usersByDevice.computeIfAbsent(carrierId + "/" + deviceId, key -> new User(carrierId));
        String token = randomToken();
        usersByToken.put(token, user);
        JsonObject response = new JsonObject();
        response.add("subscriber", subscriber(user));
        response.addProperty("access_token", token);
        return response;
    }

    private JsonObject subscriber(User user) {
        JsonObject subscriber = new JsonObject();
        subscriber.addProperty("id", user.id);
        subscriber.addProperty("carrier_id", user.carrierId);
        subscriber.addProperty("name", "user-" + user.id);
        return subscriber;
    }

    private JsonObject remainingTraffic(User user) {
        JsonObject traffic = new JsonObject();
        traffic.addProperty("is_unlimited", false);
        traffic.addProperty("traffic_start", user.trafficStart);
        traffic.addProperty("traffic_limit", TRAFFIC_LIMIT);
        traffic.addProperty("traffic_used", 0);
        traffic.addProperty("traffic_remaining", TRAFFIC_LIMIT);
        return traffic;
    }

    private JsonObject locations() {
        return JsonParser.parseString(new String(resource("locations.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Fresh credentials for the location asked ("" = the first one, the optimal). */
    private JsonObject credentials(Map<String, String> params) throws Failure {
        required(params, "type");
        String name = params.getOrDefault("location", "");
        JsonArray list = locations().getAsJsonArray("locations");
        int index = -1;
        for (int i = 0; i < list.size() && index < 0; i++) {
            if (name.isEmpty() || name.equals(list.get(i).getAsJsonObject().get("name").getAsString())) index = i;
        }
        if (index < 0) throw new Failure(404, "NOT_FOUND", "no location " + name);
        JsonObject location = list.get(index).getAsJsonObject();
        String country = location.getAsJsonObject("labels").get("country").getAsString();
        JsonObject server = new JsonObject();
        server.addProperty("address", "10." + (index + 1) + ".0." + (1 + random.nextInt(254)));
        server.addProperty("country", country);
        JsonArray servers = new JsonArray();
        servers.add(server);
        JsonObject config = new JsonObject();
        config.addProperty("location", location.get("name").getAsString());
        config.add("servers", servers);
        long now = System.currentTimeMillis();
        JsonObject credentials = new JsonObject();
        credentials.addProperty("protocol", "wireguard");
        credentials.addProperty("username", randomKey());
        credentials.addProperty("password", randomKey());
        credentials.addProperty("ip", clientIp());
        credentials.add("servers", servers);
        credentials.addProperty("user_country", country);
        credentials.addProperty("user_country_region", location.getAsJsonObject("labels").get("subdivision").getAsString());
        credentials.addProperty("connection_time", now);
        credentials.addProperty("expire_time", now + CREDENTIALS_MILLIS);
        credentials.addProperty("config", gson.toJson(config));
        return credentials;
    }

    private JsonObject wireguardConnect(String token, Map<String, String> params) throws Failure {
        String config = required(params, "config");
        required(params, "public_key");
        String endpoint = "10.1.0." + (1 + random.nextInt(254));
        try {
            JsonElement servers = JsonParser.parseString(config).getAsJsonObject().get("servers");
            if (servers != null && servers.isJsonArray() && servers.getAsJsonArray().size() > 0) {
                endpoint = servers.getAsJsonArray().get(0).getAsJsonObject().get("address").getAsString();
            }
        } catch (RuntimeException e) {
            throw new Failure(400, "INVALID_CONFIG", "config is not a wireguard config object");
        }
        String sessionId = UUID.randomUUID().toString();
        sessionOwners.put(sessionId, token);
        JsonObject response = new JsonObject();
        response.addProperty("session_id", sessionId);
        response.addProperty("private_key", randomKey());
        response.addProperty("public_key", randomKey());
        response.addProperty("ip", clientIp());
        response.addProperty("endpoint", endpoint + ":51820");
        response.addProperty("dns", "10.1.0.53");
        return response;
    }

    private String ownedSession(String token, Map<String, String> params) throws Failure {
        String sessionId = required(params, "session_id");
        required(params, "public_key");
        if (!token.equals(sessionOwners.get(sessionId))) throw new Failure(404, "NOT_FOUND", "no session " + sessionId);
        return sessionId;
    }

    private JsonObject configToken(Map<String, String> params) throws Failure {
        required(params, "carrier_id");
        String token = randomToken();
        configTokenExpiry.put(token, System.currentTimeMillis() + CONFIG_TOKEN_SECONDS * 1000);
        JsonObject response = new JsonObject();
        response.addProperty("token", token);
        response.addProperty("expire_in", CONFIG_TOKEN_SECONDS);
        return response;
    }

    /** All sections of standin/config/sections.json, each with its content file. */
    private JsonObject configCheck(Map<String, String> params) throws Failure {
        Long expiry = configTokenExpiry.get(params.getOrDefault("token", ""));
        if (expiry == null || expiry < System.currentTimeMillis()) throw new Failure(401, "NOT_AUTHORIZED", "unknown config token");
        JsonObject index = JsonParser.parseString(new String(resource("config/sections.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject configs = new JsonObject();
        StringBuilder revision = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : index.entrySet()) {
            JsonObject meta = entry.getValue().getAsJsonObject();
            String version = meta.get("version").getAsString();
            JsonObject section = new JsonObject();
            section.addProperty("version", version);
            section.addProperty("config", new String(resource("config/" + entry.getKey() + "_" + version + ".json"), StandardCharsets.UTF_8));
            section.add("ids", meta.get("ids"));
            configs.add(entry.getKey(), section);
            revision.append(entry.getKey()).append(':').append(version).append(';');
        }
        JsonObject response = new JsonObject();
        response.add("configs", configs);
        response.addProperty("ttl", CONFIG_TOKEN_SECONDS);
        response.addProperty("revision", Integer.toHexString(revision.toString().hashCode()));
        return response;
    }

    private byte[] file(String name) throws Failure {
        byte[] content = name.contains("/") || name.contains("..") ? null : resource(name);
        if (content == null) throw new Failure(404, "NOT_FOUND", "no file " + name);
        return content;
    }

    private static byte[] resource(String name) {
        try (InputStream in = PartnerBackendStandIn.class.getClassLoader().getResourceAsStream("standin/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    private static String required(Map<String, String> params, String name) throws Failure {
        String value = params.get(name);
        if (value == null || value.isEmpty()) throw new Failure(400, "INVALID_PARAMS", name + " is missing");
        return value;
    }

    private static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("result", "OK");
        return ok;
    }

    private String randomKey() {
        byte[] key = new byte[32];
        random.nextBytes(key);
        return Base64.getEncoder().encodeToString(key);
    }

    private String randomToken() {
        byte[] token = new byte[24];
        random.nextBytes(token);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(token);
    }

    private String clientIp() {
        return "10.255." + random.nextInt(256) + "." + (2 + random.nextInt(253));
    }

    /** Query parameters, then form fields of the body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void decode(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
