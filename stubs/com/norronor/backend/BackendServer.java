// Stand-in for the hotel group's backend (the hosts of netWork/UrlConstent: zc, cgi, oneid and the
// image host, which can't be had here): a small HTTP server on 127.0.0.1 that answers every path of
// netWork/GankService from the in-memory BackendStore, in the envelope
// {"code","message","requestId","item"} (GET /sns/userinfo answers WeChat's bare object). Protected
// paths need the header sessionId of a signed-in session (else 1001). GET on any other path serves a
// plain HTML page for the web links it hands out (the area selector lists the hotels; choosing one
// records it and the page hands it to the app through window.JsBridge) or a PNG image.
// Start: BackendServer.start(port) in a test, or its main (port in args[0], default 8089).
package com.norronor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static com.norronor.backend.BackendStore.m;

public class BackendServer {

    interface Route {
        Object answer(JsonObject body, BackendStore.User user, String sessionId);
    }

    /** Paths answered without a session. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "/user/app/login", "/user/app/checkcode/send", "/user/app/session/refresh", "/zc/user/appLogOut",
            "/zc/poll/login", "/zc/advertisement/flashScreen/query", "/zc/log/app/interface", "/zc/hyperlink/getUrl",
            "/zc/hyperlink/getShare", "/zc/user/newVersion", "/zc/user/getDescription", "/cgiToken/get", "/authorize/client/token",
            "/oneid/client/login", "/oneid/client/check/bind", "/oneid/client/user/bind"));

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final BackendStore store = new BackendStore();
    private HttpServer server;
    private ExecutorService executor;

    public static BackendServer start(int port) {
        BackendServer backend = new BackendServer();
        try {
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
        backend.store.base = backend.url();
        backend.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in on " + backend.url() + " (phone " + BackendStore.DEMO_PHONE
                + ", SMS code " + BackendStore.FIXED_CODE + "); Ctrl-C stops it.");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public BackendStore store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private BackendServer() {
        final BackendStore st = store;
        // sign-in, session, account binding
        routes.put("/user/app/checkcode/send", (b, u, sid) -> st.sendCode(b));
        routes.put("/user/app/login", (b, u, sid) -> st.login(b));
        routes.put("/user/app/session/refresh", (b, u, sid) -> st.refresh(b));
        routes.put("/user/getSession", (b, u, sid) -> st.session(sid));
        routes.put("/zc/user/appLogOut", (b, u, sid) -> {
            st.logOut(sid, b);
            return true;
        });
        routes.put("/zc/poll/login", (b, u, sid) -> st.pollLogin(b));
        routes.put("/oneid/client/login", (b, u, sid) -> st.oneIdLogin(sid, b));
        routes.put("/oneid/client/check/bind", (b, u, sid) -> st.checkBind(b));
        routes.put("/oneid/client/user/bind", (b, u, sid) -> st.bind(b));
        routes.put("/oneid/client/user/unbind", (b, u, sid) -> st.unbind(u, b));
        routes.put("/cgiToken/get", (b, u, sid) -> st.token());
        routes.put("/authorize/client/token", (b, u, sid) -> st.token());
        // app, menus, links
        routes.put("/zc/user/getDescription", (b, u, sid) -> st.description());
        routes.put("/zc/user/newVersion", (b, u, sid) -> st.newVersion(b));
        routes.put("/zc/advertisement/flashScreen/query", (b, u, sid) -> st.flashScreen());
        routes.put("/zc/log/app/interface", (b, u, sid) -> true);
        routes.put("/zc/user/getVisibleMenu", (b, u, sid) -> st.visibleMenu());
        routes.put("/zc/hyperlink/getUrl", (b, u, sid) -> st.hyperlink(b));
        routes.put("/zc/hyperlink/getShare", (b, u, sid) -> st.share());
        // org tree, hotel choice, follows
        routes.put("/zc/userinfo/orgTree/get", (b, u, sid) -> st.orgTree(u));
        routes.put("/zc/userinfo/orgTree/getAllChildren", (b, u, sid) -> st.orgTreeAllChildren(u, b));
        routes.put("/zc/hotel/getHotelId", (b, u, sid) -> st.hotelChoice(u));
        routes.put("/zc/follow/getFollowList", (b, u, sid) -> st.follows(u));
        routes.put("/zc/follow/saveFollowInfo", (b, u, sid) -> st.saveFollow(u, b));
        routes.put("/zc/follow/removeFollowInfo", (b, u, sid) -> st.removeFollow(u, b));
        // home figures
        routes.put("/zc/roomStatus/getHomepageCurrentRoomStatusSummary", (b, u, sid) -> st.roomStatusSummary(b));
        routes.put("/zc/roomStatus/getHomepageCurrentRoomStatusDetail", (b, u, sid) -> st.roomStatusDetail(b));
        routes.put("/zc/businessReport/getAppHomepageBusinessReportTime", (b, u, sid) -> st.businessReportTime(b));
        routes.put("/zc/businessReport/getAppRegionHomepageBusinessReportTime", (b, u, sid) -> st.businessReportTime(b));
        routes.put("/zc/businessReport/getHomepageBusinessReportData", (b, u, sid) -> st.businessReport(b));
        routes.put("/zc/businessReport/getRegionHomepageBusinessReportData", (b, u, sid) -> st.businessReport(b));
        routes.put("/zc/task/getHomepageKeyTask", (b, u, sid) -> st.keyTask(b));
        routes.put("/zc/competitor/getNameId", (b, u, sid) -> st.competitorNames(b));
        routes.put("/zc/competitor/getFirstPageData", (b, u, sid) -> st.competitorPrices(b));
        routes.put("/zc/head/getRealtimeData", (b, u, sid) -> st.currentIncome(b));
        routes.put("/zc/honour/getPersonal", (b, u, sid) -> st.honour(u, b));
        routes.put("/zc/cardSelling/getCurSaleCard", (b, u, sid) -> st.saleCard(b));
        routes.put("/zc/member/total", (b, u, sid) -> st.members(b));
        routes.put("/zc/shopEcology/getHomepageStoreEcologyData", (b, u, sid) -> st.shopEcology(b));
        routes.put("/zc/zc/rms/queryData", (b, u, sid) -> st.revenue(b));
        routes.put("/zc/get/norronorQuantity/detail", (b, u, sid) -> st.index(b));
        // pushed messages
        routes.put("/zc/pushingMessage/getModule", (b, u, sid) -> st.messageModules(u));
        routes.put("/zc/pushingMessage/query", (b, u, sid) -> st.messages(u, b));
        routes.put("/zc/pushingMessage/update", (b, u, sid) -> st.markMessages(u, b));
        routes.put("/zc/pushingMessage/getTotal", (b, u, sid) -> st.unreadCount(u.userAccountID));
        routes.put("/zc/occPushLog/update", (b, u, sid) -> st.marketLog(u, b));
        // breakfast, coffee coupons, sale card code
        routes.put("/zc/breakfast/getBreakfastInfo", (b, u, sid) -> st.breakfastInfo(b));
        routes.put("/zc/breakfast/getBreakfastPrice", (b, u, sid) -> st.breakfastInfo(b));
        routes.put("/zc/breakfast/queryRoomNoByCardNo", (b, u, sid) -> st.roomByCard(b));
        routes.put("/zc/breakfast/cancelBreakfastCoupon", (b, u, sid) -> st.cancelCoupons(b));
        routes.put("/zc/breakfast/buyBreakfastForIstore", (b, u, sid) -> st.buyBreakfast(b));
        routes.put("/zc/breakfast/getBreakfastReport", (b, u, sid) -> st.breakfastReport(b));
        routes.put("/zc/query/benefitcoupon/detail", (b, u, sid) -> st.coffeeDetail(b));
        routes.put("/zc/consume/benefitcoupon", (b, u, sid) -> st.consumeCoffee(b));
        routes.put("/zc/cardSelling/getSaleCardCode", (b, u, sid) -> {
            Map<String, Object> item = st.saleCardCode(b);
            Object text = item.remove("qrText");
            if (text != null) item.put("linkImg", Base64.getEncoder().encodeToString(qrPng((String) text)));
            return item;
        });
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                answerApi(ex, path);
            } else if ("/sns/userinfo".equals(path)) {
                synchronized (store) {
                    send(ex, 200, "application/json", gson.toJson(store.weixinInfo(query(ex).get("openid"))).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/StaticFile/") || path.startsWith("/static/")) {
                if (path.endsWith(".png")) send(ex, 200, "image/png", picture(path));
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (store) {
                    send(ex, 200, "text/html", page(ex, path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", envelope(500, "系统操作异常", e.toString()));
        } finally {
            ex.close();
        }
    }

    private void answerApi(HttpExchange ex, String path) throws IOException {
        Route route = routes.get(path);
        if (route == null) {
            send(ex, 404, "application/json", envelope(2000, "接口不存在：" + path, null));
            return;
        }
        JsonObject body = body(ex);
        String sessionId = ex.getRequestHeaders().getFirst("sessionId");
        byte[] answer;
        synchronized (store) {
            BackendStore.User user = store.userOfSession(sessionId);
            if (user == null && !OPEN.contains(path)) {
                answer = envelope(1001, "登录已过期", 1001);
            } else {
                try {
                    answer = envelope(0, "成功", route.answer(body, user, sessionId));
                } catch (BackendStore.Refusal r) {
                    answer = envelope(r.code, r.getMessage(), null);
                } catch (RuntimeException e) {
                    answer = envelope(500, "系统操作异常", "系统操作异常：" + e);
                }
            }
        }
        send(ex, 200, "application/json", answer);
    }

    private byte[] envelope(int code, String message, Object item) {
        return gson.toJson(m("code", code, "message", message, "requestId", UUID.randomUUID().toString(), "item", item))
                .getBytes(StandardCharsets.UTF_8);
    }

    /** The request's JSON object; a bare JSON value (flashScreen sends a string) comes as {"id": value}. */
    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        JsonObject body = new JsonObject();
        if (text.isEmpty()) return body;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
            body.add("id", e);
        } catch (RuntimeException notJson) {
            body.addProperty("id", text);
        }
        return body;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : ";charset=UTF-8"));
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return map;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException ignored) {
                // UTF-8 is always there
            }
        }
        return map;
    }

    // ---- web pages ----

    private String page(HttpExchange ex, String path) {
        Map<String, String> q = query(ex);
        if (path.startsWith("/cmshotel/choose")) {
            String user = userOfPage(ex, q);
            store.setHotelChoice(user, q.get("orgId"));
            BackendStore.Org o = store.orgs.get(q.get("orgId"));
            boolean shop = o instanceof BackendStore.Hotel;
            List<String> ids = new ArrayList<>();
            for (BackendStore.Hotel h : store.hotelsUnder(o)) ids.add(h.id);
            // What the page's script hands the app through window.JsBridge, in order, before it closes.
            List<List<String>> calls = Arrays.asList(Arrays.asList("setHotel", shop ? o.name : ""),
                    Arrays.asList("setPoiID", shop ? o.id : ""), Arrays.asList("setPoiIDList", gson.toJson(ids)),
                    Arrays.asList("setOrganizationType", o.type), Arrays.asList("setOrganizationName", o.name),
                    Arrays.asList("setOrganizationID", o.id), Arrays.asList("finishWindow", o.id));
            return html("已选择", "<p id=\"choice\" data-org-id=\"" + o.id + "\">已选择：" + o.name + "</p>"
                    + "<script type=\"application/json\" id=\"bridgeCalls\">" + gson.toJson(calls) + "</script>"
                    + "<script>JSON.parse(document.getElementById('bridgeCalls').textContent).forEach(function (c) {"
                    + " if (window.JsBridge) window.JsBridge[c[0]](c[1]); });</script>");
        }
        if (path.startsWith("/cmshotel/view")) {
            String user = userOfPage(ex, q);
            StringBuilder body = new StringBuilder("<ul>");
            for (BackendStore.Org o : store.orgs.values()) {
                body.append("<li class=\"").append(o.type).append("\"><a href=\"/cmshotel/choose?orgId=").append(o.id)
                        .append("&amp;userAccountID=").append(user).append("\">").append(o.name).append("</a>")
                        .append(o.id.equals(store.hotelChoice(user)) ? " (当前)" : "").append("</li>");
            }
            return html("选择门店", body.append("</ul>").toString());
        }
        String title = BackendStore.pageTitle(path);
        if (path.startsWith("/h5/module/")) title = BackendStore.moduleName(path.substring("/h5/module/".length()));
        StringBuilder body = new StringBuilder();
        if (path.startsWith("/h5/message/")) {
            for (BackendStore.User u : store.users.values()) {
                for (BackendStore.Message msg : u.messages) {
                    if (path.endsWith("/" + msg.id)) {
                        title = msg.title;
                        body.append("<p>").append(msg.content).append("</p><p>").append(msg.author).append("</p>");
                    }
                }
            }
        }
        String hotelId = q.containsKey("hotelId") ? q.get("hotelId") : q.get("chainCode");
        if (hotelId != null && store.orgs.containsKey(hotelId)) body.append("<p>门店：").append(store.orgs.get(hotelId).name).append("</p>");
        if (path.startsWith("/h5/saleCard") && q.containsKey("salerCode")) body.append("<p>销售员：").append(q.get("salerCode")).append("</p>");
        return html(title == null ? "诺荣门户" : title, body.append("<p class=\"path\">").append(path).append("</p>").toString());
    }

    /** The user a web page is for: its userAccountID parameter, else the session cookie, else the demo user. */
    private String userOfPage(HttpExchange ex, Map<String, String> q) {
        if (q.get("userAccountID") != null && store.users.containsKey(q.get("userAccountID"))) return q.get("userAccountID");
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String c : header.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    BackendStore.User u = kv.length == 2 && ("SESSION_ID".equals(kv[0]) || "NORRONOR_SID".equals(kv[0]))
                            ? store.userOfSession(kv[1]) : null;
                    if (u != null) return u.userAccountID;
                }
            }
        }
        return BackendStore.DEMO_USER;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>";
    }

    // ---- pictures ----

    /** A QR code of the text, as PNG bytes (zxing core encodes, javax.imageio writes). */
    static byte[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            return png(image);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain picture for icons, logos and the flash screen: a coloured field. */
    private static byte[] picture(String path) {
        boolean flash = path.contains("flash");
        BufferedImage image = new BufferedImage(flash ? 360 : 96, flash ? 640 : 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f)));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.WHITE);
        g.fillOval(image.getWidth() / 4, image.getHeight() / 2 - image.getWidth() / 4, image.getWidth() / 2, image.getWidth() / 2);
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
