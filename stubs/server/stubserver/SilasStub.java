package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;


/**
 * Stand-in for the Silas uid exchange at api.example (not the real service): a live Wk token
 * (platform 10002) is exchanged for the uid of its account; anything else is refused with 403.
 */
final class SilasStub {

    private SilasStub() {
    }

    static void register() {
        StubServer.route("api.example", "/api.php", SilasStub::api);
    }

    /** The Silas uid of a Wk account. */
    static String uidOf(WkStub.Token token) {
        return String.valueOf(800000 + WkStub.accountId(token.account));
    }

    private static void api(HttpExchange exchange) throws IOException {
        Map<String, String> p = StubServer.params(exchange);
        WkStub.Token token = "10002".equals(p.get("platform")) ? WkStub.valid(p.get("token")) : null;
        if (token == null || !token.appid.equals(p.get("appid"))) {
            StubServer.send(exchange, 403, "application/json", WkStub.obj("code", 0, "msg", "token无效").toString());
            return;
        }
        StubServer.json(exchange, WkStub.obj("code", 1, "uid", uidOf(token)).toString());
    }
}
