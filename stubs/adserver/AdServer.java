// Stand-in for the ad server, which can't be had here: a JDK HttpServer on 127.0.0.1.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the SDK's ad request from its app ids and units: the unit's ad with a fresh requestID and
 * tracker URLs of its own, whose calls it counts; an "Invalid application id" error for an unknown
 * pubID and "No content" for an unknown unitID. The SDK finds it through the dortanex.host system
 * property set to getHost().
 */
public class AdServer {
    private final HttpServer server;
    private final List<String> appIds;
    private final Map<String, JSONObject> units = new HashMap<>();
    private final Map<String, Integer> trackerCalls = new ConcurrentHashMap<>();
    private volatile JSONObject lastRequest;

    public AdServer(String... appIds) throws IOException {
        this.appIds = Arrays.asList(appIds);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tracker/", exchange -> {
            trackerCalls.merge(exchange.getRequestURI().getPath().substring("/tracker/".length()), 1, Integer::sum);
            respond(exchange, "");
        });
        server.createContext("/", this::answer);
        server.start();
    }

    /**
     * Serves a unit of a type as DortanexCore numbers them.
     */
    public AdServer unit(String unitId, int type, String markup, long closeTimeout) {
        try {
            units.put(unitId, new JSONObject().put("type", type).put("adm", markup).put("closeTimeout", closeTimeout));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public JSONObject getLastRequest() {
        return lastRequest;
    }

    /**
     * How often the trackers of this kind ("view" or "click") were called.
     */
    public int getTrackerCalls(String kind) {
        return trackerCalls.getOrDefault(kind, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            lastRequest = request;
            String requestId = UUID.randomUUID().toString();
            JSONObject unit = units.get(request.optString("unitID"));
            JSONObject response;
            if (!appIds.contains(request.optString("pubID"))) {
                response = error(1, "Invalid application id");
            } else if (unit == null) {
                response = error(2, "No content");
            } else {
                response = new JSONObject(unit.toString()).put("tracker", new JSONObject()
                        .put("view", getHost() + "/tracker/view?requestID=" + requestId)
                        .put("click", getHost() + "/tracker/click?requestID=" + requestId));
            }
            response.put("requestID", requestId);
            respond(exchange, response.toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static JSONObject error(int id, String message) throws JSONException {
        return new JSONObject().put("err", new JSONObject().put("id", id).put("message", message));
    }

    private static void respond(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
