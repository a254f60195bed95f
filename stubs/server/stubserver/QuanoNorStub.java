package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the QuanoNor account server at account.quanonor.example (not the real service):
 * init checks the app's package, login signs a device in (one user per device, a fresh token each
 * time), logout drops the token, role data is accepted for a signed-in token, and the pay page answers
 * unpaid.
 */
final class QuanoNorStub {

    private static final String HOST = "account.quanonor.example";
    private static final Gson GSON = new Gson();
    /** device -> userID */
    private static final Map<String, Integer> USERS = new ConcurrentHashMap<>();
    /** token -> userID */
    private static final Map<String, Integer> TOKENS = new ConcurrentHashMap<>();

    private QuanoNorStub() {
    }

    static void register() {
        StubServer.route(HOST, "/init", exchange -> {
            String pkg = StubServer.params(exchange).get("package");
            answer(exchange, pkg == null || pkg.isEmpty() ? null : new JsonObject(), "缺少包名");
        });
        StubServer.route(HOST, "/login", exchange -> {
            String device = StubServer.params(exchange).get("device");
            if (device == null || device.isEmpty()) {
                answer(exchange, null, "缺少设备号");
                return;
            }
            int userID = USERS.computeIfAbsent(device, d -> 10001 + USERS.size());
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, userID);
            JsonObject data = new JsonObject();
            data.addProperty("userID", userID);
            data.addProperty("username", "qn" + userID);
            data.addProperty("token", token);
            answer(exchange, data, null);
        });
        StubServer.route(HOST, "/logout", exchange -> {
            Integer userID = TOKENS.remove(String.valueOf(StubServer.params(exchange).get("token")));
            answer(exchange, userID == null ? null : new JsonObject(), "token无效");
        });
        StubServer.route(HOST, "/role", exchange -> {
            Integer userID = TOKENS.get(String.valueOf(StubServer.params(exchange).get("token")));
            answer(exchange, userID == null ? null : new JsonObject(), "token无效");
        });
        StubServer.route(HOST, "/pay", exchange -> {
            Map<String, String> params = StubServer.params(exchange);
            String body = TOKENS.containsKey(String.valueOf(params.get("token")))
                    ? "订单 " + params.get("cpOrderID") + " ¥" + params.get("price") + " (" + params.get("payType") + ")：未支付"
                    : "token无效，请重新登录";
            StubServer.send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body><p>"
                    + body.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>");
        });
    }

    /** {"state":1,"data":...} when data is given, else {"state":0,"msg":...}. */
    private static void answer(HttpExchange exchange, JsonObject data, String failure) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", data == null ? 0 : 1);
        if (data == null) {
            answer.addProperty("msg", failure);
        } else {
            answer.add("data", data);
        }
        StubServer.json(exchange, GSON.toJson(answer));
    }
}
