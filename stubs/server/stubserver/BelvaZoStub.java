package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the BelvaZo host's server (not the real service): the token check a plug-in's
 * login goes through. A live Wk token (platform 10002) whose puid is the Silas uid of its account
 * and the platform gets a host account; anything else is refused.
 */
final class BelvaZoStub {

    /** Host uid per channel puid. */
    private static final Map<String, Integer> ACCOUNTS = new ConcurrentHashMap<>();

    private BelvaZoStub() {
    }

    static void register() {
        StubServer.route("sdk.belvazo.example", "/verify/token", BelvaZoStub::verifyToken);
    }

    /** Form POST: pdata (JSON with puid, platform, appid, username) and ptoken. */
    private static void verifyToken(HttpExchange exchange) throws IOException {
        Map<String, String> p = StubServer.params(exchange);
        JsonObject pdata;
        try {
            pdata = JsonParser.parseString(p.getOrDefault("pdata", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            StubServer.json(exchange, WkStub.obj("code", 0, "msg", "pdata无效").toString());
            return;
        }
        String platform = pdata.has("platform") ? pdata.get("platform").getAsString() : "";
        String appid = pdata.has("appid") ? pdata.get("appid").getAsString() : "";
        String puid = pdata.has("puid") ? pdata.get("puid").getAsString() : "";
        WkStub.Token token = "10002".equals(platform) ? WkStub.valid(p.get("ptoken")) : null;
        if (token == null || !token.appid.equals(appid)) {
            StubServer.json(exchange, WkStub.obj("code", 0, "msg", "token无效").toString());
            return;
        }
        if (!puid.equals(SilasStub.uidOf(token) + "_" + platform)) {
            StubServer.json(exchange, WkStub.obj("code", 0, "msg", "puid与token不符").toString());
            return;
        }
        int uid;
        synchronized (ACCOUNTS) {
            uid = ACCOUNTS.computeIfAbsent(puid, k -> 370000 + ACCOUNTS.size() + 1);
        }
        StubServer.json(exchange, WkStub.obj("code", 1, "msg", "验证成功",
                "data", WkStub.obj("uid", String.valueOf(uid), "puid", puid)).toString());
    }
}
