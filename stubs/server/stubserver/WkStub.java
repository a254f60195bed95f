package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in for the Wk channel's servers (init, account, report, H5 download, pay page): not the
 * real services. Accounts sign up on their first login; tokens expire after a week; the pay page
 * answers unpaid.
 */
final class WkStub {
    static final String HOST = "game-sdk.example";
    private static final String BASE = "https://" + HOST + "/m/sdk";
    /** The games this server knows: appid -> gameid. */
    private static final Map<String, Integer> GAMES = new ConcurrentHashMap<>();
    /** The app version offered as the latest; the demo app is 1.1.9. */
    static final String APP_VERSION = "1.1.9";
    private static final long TOKEN_SECONDS = 7 * 24 * 3600;

    private static final Map<String, String> PASSWORDS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> ACCOUNT_IDS = new ConcurrentHashMap<>();
    private static final Map<String, Token> TOKENS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Token {
        final String account;
        final String appid;
        final long expires;

        Token(String account, String appid, long expires) {
            this.account = account;
            this.appid = appid;
            this.expires = expires;
        }
    }

    private WkStub() {
    }

    static void register() {
        GAMES.put("YOUR_APP_ID", 1001);
        StubServer.route(HOST, "/m/sdk/index/init/", WkStub::init);
        StubServer.route(HOST, "/m/sdk/user/login/", WkStub::login);
        StubServer.route(HOST, "/m/sdk/user/logout/", WkStub::logout);
        StubServer.route(HOST, "/m/sdk/role/report/", WkStub::report);
        StubServer.route(HOST, "/m/sdk/pay/", WkStub::pay);
        StubServer.route(HOST, "/m/sdk/h5/dist.zip", WkStub::h5Zip);
        StubServer.route(HOST, "/m/sdk/h5/index.html", WkStub::h5Page);
        StubServer.route(HOST, "/m/sdk/notice/", WkStub::notice);
        StubServer.route(HOST, "/m/sdk/menu/", WkStub::menu);
    }

    /** The account a live token belongs to, or null for an unknown or expired token. */
    static Token valid(String token) {
        Token t = token == null ? null : TOKENS.get(token);
        return t != null && t.expires > System.currentTimeMillis() / 1000 ? t : null;
    }

    static int accountId(String account) {
        return ACCOUNT_IDS.get(account);
    }

    private static String answer(int code, String msg) {
        return obj("code", code, "msg", msg).toString();
    }

    /** A JSON object from key, value pairs (String, Number or JsonElement values). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static void init(HttpExchange exchange) throws IOException {
        Map<String, String> p = StubServer.params(exchange);
        String appid = p.get("appid");
        if (appid == null || !GAMES.containsKey(appid)) {
            StubServer.json(exchange, answer(0, "appid无效"));
            return;
        }
        Token token = valid(p.get("token"));
        String q = "?appid=" + appid;
        JsonArray menuList = new JsonArray();
        menuList.add(obj("menuName", "账号", "menuUrl", BASE + "/menu/" + q + "&page=account"));
        menuList.add(obj("menuName", "礼包", "menuUrl", BASE + "/menu/" + q + "&page=gift"));
        JsonObject data = obj(
                "loginUrl", BASE + "/h5/index.html#/login/",
                "quitUrl", BASE + "/h5/index.html#/quit/",
                "logoutUrl", BASE + "/user/logout/" + q,
                "payUrl", BASE + "/pay/" + q,
                "reportDataUrl", BASE + "/role/report/",
                "urlParam", obj("appid", appid, "cid", p.getOrDefault("cid", ""), "gameid", GAMES.get(appid),
                        "eventid", String.valueOf(System.currentTimeMillis()), "os_name", p.getOrDefault("os_name", ""),
                        "token", token == null ? "" : p.get("token")),
                "noticeConfig", obj("displayStatus", 0, "noticeUrl", BASE + "/notice/" + q),
                "html5Config", obj("version", h5Version(), "downloadUrl", BASE + "/h5/dist.zip", "force", 0),
                "updateConfig", obj("version", APP_VERSION,
                        "downloadUrl", BASE + "/app/" + p.getOrDefault("app_package_name", "game") + ".apk", "force", 0),
                "gameHallConfig", obj("gameHallApkUrl", BASE + "/gamehall/gamehall.apk", "version", "1.0.0"),
                "floatMenuConfig", obj("displayStatus", 1, "menuUrl", BASE + "/menu/" + q + "&token=", "menuList", menuList));
        StubServer.json(exchange, obj("code", 1, "msg", "init success", "data", data).toString());
    }

    /** Form POST from the H5 login page: appid, cid, account, password. */
    private static void login(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        Map<String, String> p = StubServer.params(exchange);
        String appid = p.get("appid");
        String account = p.getOrDefault("account", "").trim();
        String password = p.getOrDefault("password", "");
        if (appid == null || !GAMES.containsKey(appid)) {
            StubServer.json(exchange, answer(0, "appid无效"));
            return;
        }
        if (account.isEmpty() || password.isEmpty()) {
            StubServer.json(exchange, answer(0, "请输入账号和密码"));
            return;
        }
        synchronized (PASSWORDS) {
            String known = PASSWORDS.putIfAbsent(account, password);
            if (known != null && !known.equals(password)) {
                StubServer.json(exchange, answer(0, "密码错误"));
                return;
            }
            ACCOUNT_IDS.putIfAbsent(account, ACCOUNT_IDS.size() + 1);
        }
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        long expires = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        TOKENS.put(token.toString(), new Token(account, appid, expires));
        StubServer.json(exchange, obj("code", 1, "msg", "登录成功", "data", obj("token", token.toString(), "expires", expires)).toString());
    }

    private static void logout(HttpExchange exchange) throws IOException {
        Map<String, String> p = StubServer.params(exchange);
        Token token = valid(p.get("token"));
        if (token == null || !token.appid.equals(p.get("appid"))) {
            StubServer.json(exchange, answer(0, "token无效"));
            return;
        }
        TOKENS.remove(p.get("token"));
        StubServer.json(exchange, answer(1, "注销成功"));
    }

    /** The uid must be the Silas uid of the token's account. */
    private static void report(HttpExchange exchange) throws IOException {
        Map<String, String> p = StubServer.params(exchange);
        Token token = valid(p.get("token"));
        if (token == null || !token.appid.equals(p.get("appid"))) {
            StubServer.json(exchange, answer(0, "token无效"));
            return;
        }
        if (!SilasStub.uidOf(token).equals(p.get("uid"))) {
            StubServer.json(exchange, answer(0, "uid与账号不符"));
            return;
        }
        for (String key : new String[]{"serverid", "roleid", "rolename", "rolelevel"}) {
            if (p.getOrDefault(key, "").isEmpty()) {
                StubServer.json(exchange, answer(0, key + "不能为空"));
                return;
            }
        }
        StubServer.json(exchange, answer(1, "角色" + p.get("rolename") + "上报成功"));
    }

    /** The pay page: it answers the SDK through jsbridge://resultPayInfo. */
    private static void pay(HttpExchange exchange) throws IOException {
        Map<String, String> p = StubServer.params(exchange);
        JsonObject result;
        if (!GAMES.containsKey(p.getOrDefault("appid", ""))) {
            result = obj("code", 0, "msg", "appid无效");
        } else {
            result = obj("code", 0, "msg", "订单" + p.get("cporderid") + "未支付");
        }
        String bridge = "jsbridge://resultPayInfo?p=" + result;
        StubServer.send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + "<p>" + result.get("msg").getAsString() + "</p><a href=\"jsbridge://closeView\">返回游戏</a>"
                + "<script>location.href='" + bridge + "';</script></body></html>");
    }

    private static Path h5Dir() {
        return Paths.get("src/main/h5");
    }

    /** One more than the shipped pages' version.txt in its last part, e.g. 1.0.0 -> 1.0.1. */
    static String h5Version() throws IOException {
        String shipped = new String(Files.readAllBytes(h5Dir().resolve("version.txt")), StandardCharsets.UTF_8).trim();
        int dot = shipped.lastIndexOf('.');
        return shipped.substring(0, dot + 1) + (Long.parseLong(shipped.substring(dot + 1)) + 1);
    }

    /** The shipped pages zipped anew, carrying the newer version.txt. */
    private static void h5Zip(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(h5Dir())) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String name = h5Dir().relativize(file).toString().replace('\\', '/');
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.equals("version.txt") ? h5Version().getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        StubServer.send(exchange, 200, "application/zip", bytes.toByteArray());
    }

    private static void h5Page(HttpExchange exchange) throws IOException {
        StubServer.send(exchange, 200, "text/html", Files.readAllBytes(h5Dir().resolve("index.html")));
    }

    private static void notice(HttpExchange exchange) throws IOException {
        Map<String, String> p = StubServer.params(exchange);
        StubServer.send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h3>公告</h3><p>"
                + (GAMES.containsKey(p.getOrDefault("appid", "")) ? "欢迎来到游戏" : "appid无效") + "</p></body></html>");
    }

    /** The float menu's page: the signed-in account, or a request to sign in. */
    private static void menu(HttpExchange exchange) throws IOException {
        Map<String, String> p = StubServer.params(exchange);
        Token token = valid(p.get("token"));
        String body = token == null ? "请先登录" : "账号：" + token.account + ("gift".equals(p.get("page")) ? "，暂无礼包" : "");
        StubServer.send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>"
                + body + "</p></body></html>");
    }
}
