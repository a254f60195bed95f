package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the Peltatix passport server (not the real service): every page is
 * index.php?m=...&a=...; logout answers from the posted user, game_info takes a role report that
 * names its user.
 */
final class PeltatixStub {

    private static final Gson GSON = new Gson();

    private PeltatixStub() {
    }

    static void register() {
        StubServer.route("passport.gamesdk.example", "/index.php", PeltatixStub::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.params(exchange);
        JsonObject user = params.containsKey("user") ? GSON.fromJson(params.get("user"), JsonObject.class) : null;
        switch (params.get("m") + "/" + params.get("a")) {
            case "login/logout":
                if (user == null || text(user, "user_id").isEmpty()) {
                    StubServer.json(exchange, "{\"status\":-1,\"msg\":\"未登录\"}");
                } else {
                    StubServer.json(exchange, "{\"status\":0,\"msg\":" + GSON.toJson(text(user, "username") + "已退出") + "}");
                }
                break;
            case "user/game_info":
                JsonObject role = GSON.fromJson(params.get("userGameInfo"), JsonObject.class);
                if (role == null || text(role, "user_id").isEmpty()) {
                    StubServer.json(exchange, "{\"status\":-1,\"msg\":\"缺少用户\"}");
                } else {
                    StubServer.json(exchange, "{\"status\":0,\"msg\":\"ok\"}");
                }
                break;
            case "user/index":
                page(exchange, "用户中心", "<p>" + escape(user == null ? "" : text(user, "username")) + "</p>"
                        + "<button onclick=\"SdkWebJS.switchUser()\">切换账号</button>");
                break;
            case "user/chat":
                page(exchange, "客服", "<p>" + escape(user == null ? "" : text(user, "username")) + "，请留言</p>");
                break;
            case "gift/index":
                page(exchange, "礼包", "<p>游戏 " + escape(params.get("game_id")) + " 暂无礼包</p>");
                break;
            case "login/user_agreement":
                message(exchange, "用户协议", "<p>使用本服务即表示同意本协议。</p>");
                break;
            case "login/article":
                message(exchange, "文章 " + escape(params.get("id")), "<p>文章 " + escape(params.get("id")) + "</p>");
                break;
            default:
                StubServer.send(exchange, 404, "text/plain", "no such page");
        }
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    /** A page of H5WebActivity: closes through SdkWebJS, also when Android calls androidCloseWin(). */
    private static void page(HttpExchange exchange, String title, String body) throws IOException {
        message(exchange, title, body + "<button onclick=\"SdkWebJS.closeWin()\">关闭</button>"
                + "<script>function androidCloseWin(){SdkWebJS.closeWin();}</script>");
    }

    private static void message(HttpExchange exchange, String title, String body) throws IOException {
        StubServer.send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }

    private static String escape(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
