// Stand-in for the hotel group's backend (the hosts of netWork/UrlConstent, which can't be had
// here): the in-memory store behind BackendServer, seeded with plain demo data. Requests read and
// change it; tests reach it through BackendServer.store().
//
// Demo data: user U0001 张伟 (phone 13800138000, SMS code 1234 or the last one sent) in group G001
// 诺荣酒店集团 > BIGAREA R100 华东大区 > SMALLAREA R110 上海 (H001 外滩店, H002 虹桥店), R120 杭州
// (H003 西湖店); BIGAREA R200 华北大区 > R210 北京 (H004 国贸店, H005 望京店). Every hotel has rooms
// 1001-1004 and 1101-1104; room 1001 holds 3 breakfast coupons, 1101 none, 1004 and 1102 no guests.
// Sale-card salespersons: H001 one, H002 two named 张伟, H003 none. Coffee coupons CF0001 and
// CF0004 valid (status 2), CF0002 used (4), CF0003 expired (5).
// Pushed messages of U0001 (read + unread): announcement 1+4, priceAudit 1+1, areaBrief 1+0,
// deductAudit none, interalControl 0+1, marketRemind 0+2 (read through /zc/occPushLog/update too).
package com.norronor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendStore {
    public static final String DEMO_PHONE = "13800138000";
    public static final String DEMO_USER = "U0001";
    public static final String FIXED_CODE = "1234";

    /** A refused request: the envelope's code and message. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        String userAccountID, userId, realName, phone;
        List<String> orgIds = new ArrayList<>();
        String wechatNick, wechatUnionID, wechatOpenID;
        String choice;
        final List<Message> messages = new ArrayList<>();
        final List<Map<String, Object>> follows = new ArrayList<>();
    }

    static class Org {
        String id, name, type, parentId;
    }

    static class Hotel extends Org {
        int index, price, score, members;
        int gold, silver, centurion, monthCards, monthTarget;
        boolean open, smart;
        int[] tasks;
        final List<Room> rooms = new ArrayList<>();
        final List<String[]> salers = new ArrayList<>();      // {salerCode, employeeName}
        final List<String[]> competitors = new ArrayList<>(); // {id, name, price offset}
    }

    static class Room {
        String roomNo, typeName, status, kind, cardNo;
        List<String> guests = new ArrayList<>();
        int coupons, used;
        boolean leaving;
    }

    static class Message {
        String id, category, title, content, author, linkUrl;
        long createTime;
        boolean read;
    }

    static class Coffee {
        String code, name, longDesc, validTime, invalidTime;
        int status;
    }

    static class Session {
        String id, refreshToken, userAccountID;
    }

    /** The server's own address, for the links and images it hands out. */
    String base = "http://127.0.0.1:8089";
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Org> orgs = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> authCodes = new HashMap<>();
    final Map<String, Coffee> coffees = new LinkedHashMap<>();
    int newestVersionCode = 1;
    String newestVersionName = "1.0.0";
    String appDescription = "诺荣门户是诺荣酒店集团为门店和区域管理者提供的移动办公平台：经营数据、工作台、消息与个人设置。";
    private final Random random = new Random();
    private int seq = 100;

    BackendStore() {
        User u = new User();
        u.userAccountID = DEMO_USER;
        u.userId = "10001";
        u.realName = "张伟";
        u.phone = DEMO_PHONE;
        u.orgIds.add("G001");
        u.choice = "H001";
        users.put(u.userAccountID, u);

        org("G001", "诺荣酒店集团", "GROUP", null);
        org("R100", "华东大区", "BIGAREA", "G001");
        org("R110", "上海", "SMALLAREA", "R100");
        org("R120", "杭州", "SMALLAREA", "R100");
        org("R200", "华北大区", "BIGAREA", "G001");
        org("R210", "北京", "SMALLAREA", "R200");
        hotel(1, "H001", "诺荣酒店(上海外滩店)", "R110", 458, "王小明,李华", "赵强", "陈静,刘洋");
        hotel(2, "H002", "诺荣酒店(上海虹桥店)", "R110", 398, "周杰,吴敏", "郑爽", "冯涛,何芳");
        hotel(3, "H003", "诺荣酒店(杭州西湖店)", "R120", 368, "钱程,孙悦", "马丽", "朱琳,胡斌");
        hotel(4, "H004", "诺荣酒店(北京国贸店)", "R210", 428, "林峰,高洁", "罗静", "梁宇,宋佳");
        hotel(5, "H005", "诺荣酒店(北京望京店)", "R210", 388, "唐宁,韩梅", "曹操", "许晴,邓超");
        Hotel h1 = (Hotel) orgs.get("H001");
        h1.smart = true;
        h1.salers.add(new String[]{"S001", "张伟"});
        Hotel h2 = (Hotel) orgs.get("H002");
        h2.salers.add(new String[]{"S002", "张伟"});
        h2.salers.add(new String[]{"S003", "张伟"});
        ((Hotel) orgs.get("H004")).salers.add(new String[]{"S004", "王芳"});
        ((Hotel) orgs.get("H005")).open = false;

        coffee("CF0001", "美式咖啡券", 2);
        coffee("CF0002", "拿铁咖啡券", 4);
        coffee("CF0003", "卡布奇诺券", 5);
        coffee("CF0004", "摩卡咖啡券", 2);

        long now = System.currentTimeMillis(), hour = 3600_000L;
        message(u, "announcement", "关于春节期间值班安排的通知", "请各门店做好值班安排。", true, now - 72 * hour);
        message(u, "announcement", "集团季度经营会议通知", "会议定于下周一上午九点召开。", false, now - 5 * hour);
        message(u, "announcement", "新版会员权益上线", "会员权益已更新，请门店知悉。", false, now - 2 * hour);
        message(u, "announcement", "消防安全检查通知", "请各门店于本周五前完成消防自查。", false, now - 90 * 60_000L);
        message(u, "announcement", "员工培训计划发布", "下月起开展前台服务专项培训。", false, now - 30 * 60_000L);
        message(u, "priceAudit", "房价调整审批：上海外滩店", "大床房 458 → 478，待审批。", true, now - 30 * hour);
        message(u, "priceAudit", "房价调整审批：杭州西湖店", "双床房 368 → 388，待审批。", false, now - hour);
        message(u, "areaBrief", "华东大区周运营简报", "本周出租率 82.5%，环比上升 3.1%。", true, now - 48 * hour);
        message(u, "deductAudit", null, null, false, 0);
        message(u, "interalControl", "内控提醒：夜审差异", "上海虹桥店夜审存在 2 笔差异，请核对。", false, now - 3 * hour);
        message(u, "marketRemind", "营销提醒：周末房量偏低", "本周六可售房较多，建议开展促销。", false, now - 4 * hour);
        message(u, "marketRemind", "营销提醒：竞品调价", "周边竞品上调房价 20 元。", false, now - hour / 2);
    }

    private void org(String id, String name, String type, String parentId) {
        Org o = new Org();
        o.id = id;
        o.name = name;
        o.type = type;
        o.parentId = parentId;
        orgs.put(id, o);
    }

    private void hotel(int index, String id, String name, String parentId, int price, String g1, String g2, String g3) {
        Hotel h = new Hotel();
        h.id = id;
        h.name = name;
        h.type = "SHOP";
        h.parentId = parentId;
        h.index = index;
        h.price = price;
        h.score = 78 + index * 3;
        h.members = 12000 + index * 1530;
        h.gold = index + 1;
        h.silver = index + 3;
        h.centurion = index % 2;
        h.monthCards = 40 + index * 6;
        h.monthTarget = 120;
        h.open = true;
        h.tasks = new int[]{3 + index, index, 2, 5 + index, 1, 4};
        h.competitors.add(new String[]{id + "C1", "如家精选(" + name.substring(name.indexOf('(') + 1), "-30"});
        h.competitors.add(new String[]{id + "C2", "全季酒店(" + name.substring(name.indexOf('(') + 1), "20"});
        room(h, "1001", "大床房", "IN", g1, 3, "EQUITY", false);
        room(h, "1002", "大床房", "IN", g2, 1, "PRESENTED", false);
        room(h, "1003", "双床房", "IN", g3, 2, "BUY", true);
        room(h, "1004", "双床房", "BOOK", "", 0, "", false);
        room(h, "1101", "大床房", "IN", g2, 0, "FREE", false);
        room(h, "1102", "大床房", "FREE", "", 0, "", false);
        room(h, "1103", "双床房", "IN", g1, 2, "FREE", false);
        room(h, "1104", "套房", "STOP", "", 0, "", false);
        orgs.put(id, h);
    }

    private void room(Hotel h, String roomNo, String typeName, String status, String guests, int coupons, String kind, boolean leaving) {
        Room r = new Room();
        r.roomNo = roomNo;
        r.typeName = typeName;
        r.status = status;
        r.kind = kind;
        r.coupons = coupons;
        r.leaving = leaving;
        r.cardNo = String.format("%02X%s%02X", h.index, roomNo, 1);
        if (!guests.isEmpty()) r.guests.addAll(Arrays.asList(guests.split(",")));
        h.rooms.add(r);
    }

    private void coffee(String code, String name, int status) {
        Coffee c = new Coffee();
        c.code = code;
        c.name = name;
        c.status = status;
        c.longDesc = "凭此券可在门店大堂吧兑换" + name.replace("券", "") + "一杯，每人限用一张。";
        c.validTime = "2024-01-01 00:00:00";
        c.invalidTime = status == 5 ? "2024-06-30 23:59:59" : "2099-12-31 23:59:59";
        coffees.put(code, c);
    }

    private void message(User u, String category, String title, String content, boolean read, long time) {
        if (title == null) return; // a category with no messages
        Message m = new Message();
        m.id = "M" + (++seq);
        m.category = category;
        m.title = title;
        m.content = content;
        m.author = "集团运营部";
        m.read = read;
        m.createTime = time;
        m.linkUrl = "marketRemind".equals(category) ? "/h5/market?id=" + seq : "/h5/message/" + m.id;
        u.messages.add(m);
    }

    // ---- lookups and changes for tests (and for the H5 pages) ----

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Opens a session for the user, as a sign-in would, and returns its id. */
    public synchronized String signIn(String userAccountID) {
        return newSession(user(userAccountID)).id;
    }

    public synchronized boolean isSessionValid(String sessionId) {
        return sessionId != null && sessions.containsKey(sessionId);
    }

    public synchronized void expireSession(String sessionId) {
        sessions.remove(sessionId);
    }

    public synchronized List<String> hotelIds() {
        List<String> ids = new ArrayList<>();
        for (Org o : orgs.values()) if (o instanceof Hotel) ids.add(o.id);
        return ids;
    }

    public synchronized int couponCount(String hotelId, String roomNo) {
        return room(hotel(hotelId), roomNo).coupons;
    }

    public synchronized void setCouponCount(String hotelId, String roomNo, int count) {
        room(hotel(hotelId), roomNo).coupons = count;
    }

    public synchronized void setGuests(String hotelId, String roomNo, String... names) {
        room(hotel(hotelId), roomNo).guests = new ArrayList<>(Arrays.asList(names));
    }

    public synchronized String cardNumber(String hotelId, String roomNo) {
        return room(hotel(hotelId), roomNo).cardNo;
    }

    public synchronized int coffeeCouponStatus(String couponCode) {
        Coffee c = coffees.get(couponCode);
        return c == null ? -1 : c.status;
    }

    public synchronized void setCoffeeCouponStatus(String couponCode, int status) {
        coffees.get(couponCode).status = status;
    }

    public synchronized boolean isWechatBound(String userAccountID) {
        return user(userAccountID).wechatUnionID != null;
    }

    public synchronized void setWechatBinding(String userAccountID, String nickName, String unionID, String openID) {
        User u = user(userAccountID);
        u.wechatNick = nickName;
        u.wechatUnionID = unionID;
        u.wechatOpenID = openID;
    }

    public synchronized int unreadCount(String userAccountID) {
        return unreadCount(userAccountID, null);
    }

    public synchronized int unreadCount(String userAccountID, String categoryCode) {
        int n = 0;
        for (Message m : user(userAccountID).messages) {
            if (!m.read && (categoryCode == null || categoryCode.equals(m.category))) n++;
        }
        return n;
    }

    public synchronized List<String> followedOrganizationIds(String userAccountID) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> f : user(userAccountID).follows) ids.add((String) f.get("organizationId"));
        return ids;
    }

    /** What the H5 area selector does: the hotel or region the user picked. */
    public synchronized void setHotelChoice(String userAccountID, String orgId) {
        if (!orgs.containsKey(orgId)) throw new Refusal(2000, "组织不存在");
        user(userAccountID).choice = orgId;
    }

    public synchronized String hotelChoice(String userAccountID) {
        return user(userAccountID).choice;
    }

    /** Adds a hotel under a region, for lists that need more than a page of them. */
    public synchronized void addHotel(String id, String name, String parentId) {
        hotel(orgs.size() + 1, id, name, parentId, 400, "", "", "");
    }

    /** The text of the app's "about" page. */
    public synchronized void setDescription(String description) {
        appDescription = description;
    }

    public synchronized void setNewestVersion(int versionCode, String versionName) {
        newestVersionCode = versionCode;
        newestVersionName = versionName;
    }

    // ---- sessions and accounts ----

    User user(String userAccountID) {
        User u = users.get(userAccountID);
        if (u == null) throw new Refusal(2000, "用户不存在");
        return u;
    }

    User userOfSession(String sessionId) {
        Session s = sessionId == null ? null : sessions.get(sessionId);
        return s == null ? null : users.get(s.userAccountID);
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(digits(phone))) return u;
        return null;
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    private boolean codeOk(String phone, String code) {
        return code != null && (FIXED_CODE.equals(code) || code.equals(smsCodes.get(digits(phone))));
    }

    private Session newSession(User u) {
        Session s = new Session();
        s.id = UUID.randomUUID().toString().replace("-", "");
        s.refreshToken = UUID.randomUUID().toString().replace("-", "");
        s.userAccountID = u.userAccountID;
        sessions.put(s.id, s);
        return s;
    }

    Map<String, Object> sendCode(JsonObject b) {
        String phone = digits(s(b, "phone"));
        if (phone.length() != 11) throw new Refusal(2000, "手机号码格式有误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return m("sessionId", UUID.randomUUID().toString().replace("-", ""),
                "message", "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    Map<String, Object> login(JsonObject b) {
        String phone = s(b, "phone");
        if (!codeOk(phone, code(b))) throw new Refusal(1101, "验证码错误");
        User u = userByPhone(phone);
        if (u == null) throw new Refusal(2000, "该手机号未注册");
        return loginBean(newSession(u));
    }

    private static String code(JsonObject b) {
        for (String k : new String[]{"smsCode", "code", "checkCode", "verifyCode"}) if (s(b, k) != null) return s(b, k);
        return null;
    }

    Map<String, Object> loginBean(Session s) {
        User u = users.get(s.userAccountID);
        return m("sessionID", s.id, "refreshSessionToken", s.refreshToken, "expiredTime", time(System.currentTimeMillis() + 2 * 3600_000L),
                "userAccountID", u.userAccountID, "userInfo", userInfo(u));
    }

    Map<String, Object> userInfo(User u) {
        List<Object> orgList = new ArrayList<>();
        for (String id : u.orgIds) orgList.add(m("organizationID", id, "organizationName", orgs.get(id).name));
        return m("userAccountID", u.userAccountID, "userId", u.userId, "realName", u.realName, "phone", u.phone,
                "avatarUrl", base + "/static/avatar.png", "organizationList", orgList);
    }

    Map<String, Object> session(String sessionId) {
        return loginBean(sessions.get(sessionId));
    }

    Map<String, Object> refresh(JsonObject b) {
        String token = s(b, "refreshSessionToken");
        for (Session s : new ArrayList<>(sessions.values())) {
            if (s.refreshToken.equals(token) || s.id.equals(s(b, "sessionID")) || s.id.equals(s(b, "sessionId"))) {
                sessions.remove(s.id);
                return loginBean(newSession(users.get(s.userAccountID)));
            }
        }
        throw new Refusal(1002, "登录已失效，请重新登录");
    }

    void logOut(String headerSession, JsonObject b) {
        sessions.remove(headerSession == null ? "" : headerSession);
        if (s(b, "sessionId") != null) sessions.remove(s(b, "sessionId"));
    }

    Map<String, Object> oneIdLogin(String headerSession, JsonObject b) {
        Session s = headerSession == null ? null : sessions.get(headerSession);
        if (s == null) {
            if (s(b, "phone") == null) throw new Refusal(1001, "登录已过期");
            s = sessions.get((String) login(b).get("sessionID"));
        }
        return m("authCode", UUID.randomUUID().toString().substring(0, 8), "sessionID", s.id, "refreshSessionToken", s.refreshToken,
                "expiredTime", time(System.currentTimeMillis() + 2 * 3600_000L), "userAccountID", s.userAccountID);
    }

    private User userByWechat(JsonObject b) {
        for (User u : users.values()) {
            if (sameWechat(u, b)) return u;
        }
        return null;
    }

    /**
     * The app sends openID and unionID RSA-encrypted under the group's public key with PKCS#1
     * padding, so every request carries other ciphertexts, and this stand-in has no private key to
     * read them: besides ids equal as sent, the WeChat account is recognised by the nickname sent
     * in the clear beside them.
     */
    private static boolean sameWechat(User u, JsonObject b) {
        return u.wechatUnionID != null && (u.wechatUnionID.equals(s(b, "unionID")) || u.wechatOpenID.equals(s(b, "openID"))
                || (u.wechatNick != null && u.wechatNick.equals(s(b, "nickName"))));
    }

    Map<String, Object> pollLogin(JsonObject b) {
        User u = userByWechat(b);
        if (u == null) throw new Refusal(3001, "该微信号尚未绑定手机号");
        return loginBean(newSession(u));
    }

    Map<String, Object> checkBind(JsonObject b) {
        User u = s(b, "userAccountID") != null ? user(s(b, "userAccountID")) : userByWechat(b);
        List<Object> list = new ArrayList<>();
        list.add(m("type", "WECHAT", "nickName", u == null ? null : u.wechatNick, "bind", u != null && u.wechatUnionID != null));
        return m("userAccountID", u == null ? null : u.userAccountID, "thirdBindList", list);
    }

    Map<String, Object> bind(JsonObject b) {
        String phone = digits(s(b, "phone"));
        String authCode = s(b, "authCode");
        if (authCode != null) {
            if (!authCode.equals(authCodes.remove(phone))) throw new Refusal(2000, "授权已失效，请重新绑定");
        } else if (!codeOk(phone, s(b, "smsCode"))) {
            throw new Refusal(1101, "验证码错误");
        }
        User u = userByPhone(phone);
        if (u == null) throw new Refusal(2000, "该手机号未注册");
        String unionID = s(b, "unionID") != null ? s(b, "unionID") : s(b, "openID");
        if (authCode == null && u.wechatUnionID != null && !sameWechat(u, b)) {
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            authCodes.put(phone, code);
            return m("success", false, "authCode", code);
        }
        u.wechatUnionID = unionID == null ? "wechat-" + u.userAccountID : unionID;
        u.wechatOpenID = s(b, "openID") == null ? u.wechatUnionID : s(b, "openID");
        u.wechatNick = s(b, "nickName") == null ? "微信用户" : s(b, "nickName");
        return m("success", true, "authCode", null);
    }

    Map<String, Object> unbind(User current, JsonObject b) {
        String phone = s(b, "phone") != null ? s(b, "phone") : current.phone;
        if (!codeOk(phone, s(b, "smsCode"))) throw new Refusal(1101, "验证码错误");
        User u = userByPhone(phone);
        if (u == null) throw new Refusal(2000, "该手机号未注册");
        u.wechatUnionID = null;
        u.wechatOpenID = null;
        u.wechatNick = null;
        return m("success", true, "authCode", null);
    }

    /**
     * Gives every caller the same fixed profile, whatever openid is sent: nickname 微信用户, sex 1,
     * city and province 上海, and a unionid made by putting "union-" before the openid, which is
     * demo-openid when none is sent; WeChat's user-info service instead answers with the profile
     * of the user who authorised the app.
     */
    Map<String, Object> weixinInfo(String openid) {
        String id = openid == null ? "demo-openid" : openid;
        return m("openid", id, "unionid", "union-" + id, "nickname", "微信用户", "sex", 1, "language", "zh_CN", "city", "上海",
                "province", "上海", "country", "中国", "headimgurl", base + "/static/wechat.png", "privilege", new ArrayList<>());
    }

    Map<String, Object> token() {
        return m("appSecret", UUID.randomUUID().toString().replace("-", ""), "expireTime", System.currentTimeMillis() + 7200_000L);
    }

    // ---- app, menus, links ----

    Map<String, Object> description() {
        return m("description", appDescription, "titleImage", base + "/static/logo.png");
    }

    Map<String, Object> newVersion(JsonObject b) {
        int current = i(b, "versionId", 0);
        return m("required", newestVersionCode > current, "isForced", "0", "apkUrl", base + "/static/portal.apk",
                "newVersion", newestVersionName, "appVersionId", String.valueOf(newestVersionCode),
                "updateDescription", "1. 优化首页数据展示\\n2. 修复已知问题");
    }

    List<Object> flashScreen() {
        List<Object> list = new ArrayList<>();
        list.add(m("id", "1", "title", "诺荣门户", "url", base + "/static/flash.png", "linkUrl", base + "/h5/flash"));
        return list;
    }

    private static final String[][] LINKS = {
            {"1", "/h5/onlineService", "在线客服"}, {"2", "/h5/tucao", "功能吐槽"}, {"5", "/h5/recommend", "推荐智呈"},
            {"6", "/h5/sellCardFaq", "售卡常见问题"}, {"7", "/h5/hourTicket", "计时券批量生成"}, {"8", "/h5/myQrcode", "我的二维码"}};

    Map<String, Object> hyperlink(JsonObject b) {
        String typeNum = s(b, "typeNum");
        for (String[] l : LINKS) {
            if (l[0].equals(typeNum)) return m("chainCode", s(b, "chainCode"), "typeNum", typeNum, "url", base + l[1]);
        }
        throw new Refusal(2000, "未配置链接");
    }

    Map<String, Object> share() {
        return m("dictValueObject", m("title", "推荐智呈", "content", "诺荣门户：门店经营一手掌握", "url", base + "/h5/recommend"));
    }

    private static final String[][] PAGES = {
            {"/h5/roomStatus", "房态概览"}, {"/h5/businessReport", "营业日报"}, {"/h5/task/", "关键任务"}, {"/h5/competitor", "竞品价格"},
            {"/h5/saleCard/detail", "售卡详情"}, {"/h5/saleCard", "微信售卡"}, {"/h5/member", "门店会员"}, {"/h5/shopEcology", "门店生态"},
            {"/h5/revenue", "收益建议"}, {"/h5/index", "智呈指数"}, {"/h5/market", "营销提醒"}, {"/roomStatus/current/onlineService", "在线客服"}};

    static String pageTitle(String path) {
        for (String[] l : LINKS) if (l[1].equals(path)) return l[2];
        for (String[] p : PAGES) if (path.startsWith(p[0])) return p[1];
        return null;
    }

    private static final String[][] HOME_MODULES = {
            {"MENU_01_A", "门店概况", "1"}, {"MENU_01_B", "区域概况", "2"},
            {"MENU_01_02", "房态概览", "1"}, {"MENU_01_22", "房态概览", "2"},
            {"MENU_01_03", "营业日报", "1"}, {"MENU_01_23", "营业日报", "2"},
            {"MENU_01_04", "关键任务", "1,2"}, {"MENU_01_05", "竞品价格", "1"}, {"MENU_01_06", "售卡", "1,2"},
            {"MENU_01_07", "我的收益", "1,2"}, {"MENU_01_08", "我的荣誉", "1,2"}, {"MENU_01_09", "门店会员", "1,2"},
            {"MENU_01_24", "门店生态", "2"}, {"MENU_01_25", "收益建议", "1"}, {"MENU_01_26", "智呈指数", "1"}};

    private static final String[][][] WORK_GROUPS = {
            {{"MENU_02_02", "门店服务"}, {"MENU_02_02_09", "早餐券"}, {"MENU_02_02_10", "微信售卡"}, {"MENU_02_02_11", "周边情报"}},
            {{"MENU_02_05", "经营分析"}, {"MENU_02_05_01", "营业报表"}, {"MENU_02_05_02", "房价日历"}, {"MENU_02_05_03", "渠道分析"},
                    {"MENU_02_05_04", "会员分析"}, {"MENU_02_05_05", "点评管理"}, {"MENU_02_05_06", "任务中心"}},
            {{"MENU_02_03", "常用工具"}, {"MENU_02_03_01", "计时券"}}};

    List<Object> visibleMenu() {
        int id = 1;
        List<Object> home = new ArrayList<>();
        for (String[] h : HOME_MODULES) home.add(module(id++, h[0], "MENU_01", h[1], h[2], null));
        List<Object> work = new ArrayList<>();
        for (String[][] g : WORK_GROUPS) {
            List<Object> children = new ArrayList<>();
            for (int k = 1; k < g.length; k++) children.add(module(id++, g[k][0], g[0][0], g[k][1], "1,2", null));
            work.add(module(id++, g[0][0], "MENU_02", g[0][1], "1,2", children));
        }
        List<Object> menus = new ArrayList<>();
        menus.add(m("moduleId", 1000, "moduledCode", "MENU_01", "moduleName", "首页", "childModuleList", home));
        menus.add(m("moduleId", 2000, "moduledCode", "MENU_02", "moduleName", "工作台", "childModuleList", work));
        return menus;
    }

    private Map<String, Object> module(int id, String code, String parent, String name, String classification, List<Object> children) {
        return m("moduleId", id, "moduledCode", code, "ParentModuledCode", parent, "moduleName", name, "classificationId", classification,
                "moduleLogo", code + ".png", "prefixUrl", base + "/StaticFile/store/", "moduleUrl", base + "/h5/module/" + code,
                "uriType", 1, "appHeader", 0, "childModuleList", children);
    }

    static String moduleName(String code) {
        for (String[] h : HOME_MODULES) if (h[0].equals(code)) return h[1];
        for (String[][] g : WORK_GROUPS) for (String[] x : g) if (x[0].equals(code)) return x[1];
        return null;
    }

    // ---- org tree and hotel choice ----

    List<Org> children(String id) {
        List<Org> list = new ArrayList<>();
        for (Org o : orgs.values()) if (id.equals(o.parentId)) list.add(o);
        return list;
    }

    List<Hotel> hotelsUnder(Org o) {
        List<Hotel> list = new ArrayList<>();
        if (o instanceof Hotel) list.add((Hotel) o);
        else for (Org c : children(o.id)) list.addAll(hotelsUnder(c));
        return list;
    }

    private List<String> ids(List<Hotel> hotels) {
        List<String> ids = new ArrayList<>();
        for (Hotel h : hotels) ids.add(h.id);
        return ids;
    }

    private Map<String, Object> orgNode(Org o) {
        List<Object> children = new ArrayList<>();
        for (Org c : children(o.id)) if (!(c instanceof Hotel)) children.add(orgNode(c));
        List<Hotel> hotels = hotelsUnder(o);
        return m("organizationID", o.id, "organizationName", o.name, "organizationType", o.type, "parentId", o.parentId,
                "hotelNum", hotels.size(), "hotelIDlist", ids(hotels), "children", children);
    }

    List<Object> orgTree(User u) {
        List<Object> list = new ArrayList<>();
        for (String id : u.orgIds) list.add(orgNode(orgs.get(id)));
        return list;
    }

    Map<String, Object> orgTreeAllChildren(User u, JsonObject b) {
        List<String> roots = list(b, "orgIdList");
        if (roots.isEmpty()) roots = u.orgIds;
        String key = s(b, "searchKey");
        List<Object> all = new ArrayList<>();
        for (String id : roots) {
            if (!orgs.containsKey(id)) continue;
            for (Hotel h : hotelsUnder(orgs.get(id))) {
                if (key == null || h.name.contains(key) || h.id.equalsIgnoreCase(key)) all.add(orgNode(h));
            }
        }
        List<Object> page = all;
        if (!"false".equals(s(b, "paging"))) {
            int size = Math.max(1, i(b, "pageSize", 20)), num = Math.max(1, i(b, "pageNum", 1));
            page = all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size));
        }
        return m("content", new ArrayList<>(page), "total", all.size());
    }

    Map<String, Object> hotelChoice(User u) {
        Org o = orgs.get(u.choice);
        List<Hotel> hotels = hotelsUnder(o);
        boolean shop = o instanceof Hotel;
        Hotel first = hotels.isEmpty() ? null : hotels.get(0);
        return m("orgType", o.type, "orgId", o.id, "orgName", o.name, "hotelId", shop ? o.id : null, "hotelName", shop ? o.name : null,
                "hotelIdList", ids(hotels), "h5SelectCondition", true,
                "orgParams", m("hotelStatus", first != null && first.open ? "营业" : "筹建", "hotelTypeName", "商务型", "budget", "中档",
                        "hotelBrandName", "诺荣酒店", "hotelManageStatus", "直营", "managerAppointType", "正式任命"));
    }

    /** The hotels a request means: chainCode (hotel ids, comma-joined), else hotelId, else regionId. */
    List<Hotel> scope(JsonObject b) {
        String ids = s(b, "chainCode");
        if (ids == null || ids.trim().isEmpty()) ids = s(b, "hotelId");
        if (ids == null || ids.trim().isEmpty()) ids = s(b, "regionId");
        if (ids == null || ids.trim().isEmpty()) throw new Refusal(2000, "请选择门店");
        List<Hotel> hotels = new ArrayList<>();
        for (String id : ids.replaceAll("[\\[\\]\" ]", "").split(",")) {
            Org o = orgs.get(id);
            if (o == null) continue;
            for (Hotel h : hotelsUnder(o)) if (!hotels.contains(h)) hotels.add(h);
        }
        if (hotels.isEmpty()) throw new Refusal(2000, "未找到门店");
        return hotels;
    }

    Hotel hotel(String id) {
        Org o = orgs.get(id);
        if (!(o instanceof Hotel)) throw new Refusal(2000, "请选择门店");
        return (Hotel) o;
    }

    // ---- home figures ----

    private static int count(List<Hotel> hotels, String status) {
        int n = 0;
        for (Hotel h : hotels) for (Room r : h.rooms) if (status == null || status.equals(r.status)) n++;
        return n;
    }

    private static int dayIncome(List<Hotel> hotels) {
        int n = 0;
        for (Hotel h : hotels) n += count(Arrays.asList(h), "IN") * h.price;
        return n;
    }

    private static BigDecimal pct(double part, double whole) {
        return dec(whole == 0 ? 0 : part * 100 / whole);
    }

    private static BigDecimal frac(double v) {
        return new BigDecimal(v).setScale(4, RoundingMode.HALF_UP);
    }

    private static BigDecimal dec(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP);
    }

    private Map<String, Object> roomSummary(List<Hotel> hotels, List<Room> rooms) {
        int in = 0, book = 0, free = 0, stop = 0, leaving = 0;
        for (Room r : rooms) {
            if ("IN".equals(r.status)) in++;
            if ("BOOK".equals(r.status)) book++;
            if ("FREE".equals(r.status)) free++;
            if ("STOP".equals(r.status)) stop++;
            if (r.leaving) leaving++;
        }
        return m("roomNumFlag", true, "roomCountTotal", rooms.size(), "checkinRmCountTotal", in, "bkingRmCountTotal", book,
                "revBkingRmCountTotal", book, "onSaleCountTotal", free, "canOverBkingNumTotal", 2 * hotels.size(), "overBookCountTotal", 0,
                "leaveTodayCountTotal", leaving, "sealRmCount", 0, "stopSaleRmCountTotal", stop,
                "roomCount", rooms.size(), "revBkingRmCount", book, "onSaleCount", free, "stopSaleRmCount", String.valueOf(stop));
    }

    private static List<Room> rooms(List<Hotel> hotels) {
        List<Room> rooms = new ArrayList<>();
        for (Hotel h : hotels) rooms.addAll(h.rooms);
        return rooms;
    }

    Map<String, Object> roomStatusSummary(JsonObject b) {
        List<Hotel> hotels = scope(b);
        return roomSummary(hotels, rooms(hotels));
    }

    Map<String, Object> roomStatusDetail(JsonObject b) {
        List<Hotel> hotels = scope(b);
        Map<String, List<Room>> byType = new LinkedHashMap<>();
        for (Room r : rooms(hotels)) {
            if (!byType.containsKey(r.typeName)) byType.put(r.typeName, new ArrayList<Room>());
            byType.get(r.typeName).add(r);
        }
        List<Object> content = new ArrayList<>();
        int typeId = 1;
        for (Map.Entry<String, List<Room>> e : byType.entrySet()) {
            Map<String, Object> row = roomSummary(hotels, e.getValue());
            row.put("roomTypeId", typeId++);
            row.put("roomTypeName", e.getKey());
            content.add(row);
        }
        return m("link", link("/h5/roomStatus", hotels), "content", content);
    }

    private String link(String path, List<Hotel> hotels) {
        return base + path + "?chainCode=" + String.join(",", ids(hotels));
    }

    Map<String, Object> businessReportTime(JsonObject b) {
        List<Hotel> hotels = scope(b);
        Calendar c = Calendar.getInstance();
        long end = c.getTimeInMillis();
        List<Object> content = new ArrayList<>();
        content.add(m("queryType", 1, "beginDate", end - 86400_000L, "endDate", end));
        content.add(m("queryType", 2, "beginDate", end - 7 * 86400_000L, "endDate", end));
        c.set(Calendar.DAY_OF_MONTH, 1);
        content.add(m("queryType", 3, "beginDate", c.getTimeInMillis(), "endDate", end));
        return m("content", content, "link", link("/h5/businessReport", hotels), "updateTime", time(end));
    }

    Map<String, Object> businessReport(JsonObject b) {
        List<Hotel> hotels = scope(b);
        int type = i(b, "queryType", 1);
        int days = type == 2 ? 7 : type == 3 ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) : 1;
        int rooms = count(hotels, null), in = count(hotels, "IN"), cards = 0;
        for (Hotel h : hotels) cards += h.gold + h.silver + h.centurion;
        double turnover = dayIncome(hotels) * (double) days;
        double adr = in == 0 ? 0 : dayIncome(hotels) / (double) in;
        // occ, officialRate, centerRate, appBookingRatio and the *Rate completions are fractions (0.85 is 85%)
        return m("turnover", dec(turnover), "turnoverRate", frac(0.95 - 0.05 * type), "occ", frac(rooms == 0 ? 0 : in / (double) rooms),
                "occRate", frac(0.8 + 0.02 * type), "adr", dec(adr), "adrRate", frac(0.91), "revPAR", dec(rooms == 0 ? 0 : dayIncome(hotels) / (double) rooms),
                "revPARRate", frac(0.9 - 0.04 * type), "appBookingRatio", frac(0.365), "appBookingRatioRate", frac(0.88),
                "roomSellingCardRatio", dec(in == 0 ? 0 : cards / (double) in), "roomSellingCardRatioRate", frac(0.76),
                "officialRate", frac(0.413), "centerRate", frac(0.227),
                "updateTime", time(System.currentTimeMillis()), "link", link("/h5/businessReport", hotels));
    }

    private static final String[] TASKS = {"nrw", "nkzs", "wfdp", "yrw", "rrw", "zrw"};

    Map<String, Object> keyTask(JsonObject b) {
        List<Hotel> hotels = scope(b);
        Map<String, Object> item = new LinkedHashMap<>();
        for (int k = 0; k < TASKS.length; k++) {
            int n = 0;
            for (Hotel h : hotels) n += h.tasks[k];
            item.put(TASKS[k], n);
            item.put(TASKS[k] + "Uri", link("/h5/task/" + TASKS[k], hotels));
        }
        return item;
    }

    List<Object> competitorNames(JsonObject b) {
        List<Object> list = new ArrayList<>();
        for (Hotel h : scope(b)) for (String[] c : h.competitors) list.add(m("id", c[0], "name", c[1]));
        return list;
    }

    Map<String, Object> competitorPrices(JsonObject b) {
        Hotel h = scope(b).get(0);
        String[] comp = h.competitors.get(0);
        for (String[] c : h.competitors) if (c[0].equals(s(b, "competitorId"))) comp = c;
        List<Object> rows = new ArrayList<>();
        String[] types = {"大床房", "双床房", "套房"};
        for (int k = 0; k < types.length; k++) {
            int ours = h.price + 60 * k, theirs = ours + Integer.parseInt(comp[2]);
            rows.add(m("rankNumber", k + 1, "roomName", types[k], "olderPrice", theirs - 10, "newPrice", theirs,
                    "disparity", theirs - ours, "date", System.currentTimeMillis()));
        }
        return m("url", base + "/h5/competitor?competitorId=" + comp[0], "competitorGoodsDataRPS", rows);
    }

    Map<String, Object> currentIncome(JsonObject b) {
        List<Hotel> hotels = scope(b);
        int rooms = count(hotels, null), in = count(hotels, "IN"), income = dayIncome(hotels);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int monthDays = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        double target = 0;
        for (Hotel h : hotels) target += h.price * h.rooms.size() * 0.7;
        double adr = in == 0 ? 0 : income / (double) in;
        return m("realTimeIncome", dec(income).toPlainString(), "realTimeAdr", dec(adr).toPlainString(),
                "realTimeOcc", pct(in, rooms).toPlainString(), "realTimeRevpar", dec(rooms == 0 ? 0 : income / (double) rooms).toPlainString(),
                "realTimeFullingRate", pct(income, target), "incomeTarget", dec(target),
                "incomeMonth", dec(income * (double) day), "incomeTargetMonth", dec(target * monthDays), "adrMonth", dec(adr),
                "occMonth", pct(in, rooms), "revparMonth", dec(rooms == 0 ? 0 : income / (double) rooms),
                "fullingRateMonth", pct(income * (double) day, target * monthDays));
    }

    Map<String, Object> honour(User u, JsonObject b) {
        return m("userId", u.userId, "levelCode", "L3", "levelName", "金牌店长", "nextLevelMark", 120, "collectRank", 3,
                "paIdMoney", dec(1280.5), "pillowRank", 5, "racePoint", 860, "salesCardRank", 2, "status", 1,
                "ticketMoney", "320", "upGradeMoney", dec(560), "upGradeRank", 4);
    }

    Map<String, Object> saleCard(JsonObject b) {
        List<Hotel> hotels = scope(b);
        int gold = 0, silver = 0, centurion = 0, month = 0, target = 0;
        for (Hotel h : hotels) {
            gold += h.gold;
            silver += h.silver;
            centurion += h.centurion;
            month += h.monthCards;
            target += h.monthTarget;
        }
        int in = count(hotels, "IN"), today = gold + silver + centurion;
        return m("link", link("/h5/saleCard", hotels), "cardCountTotal", today, "goldenCardCountTotal", gold, "silverCardCountTotal", silver,
                "centurionCardCountTotal", centurion, "endofDay", time(System.currentTimeMillis()).substring(0, 10),
                "roomSellingCardRate", pct(today, in * 3.0), "roomSellingCardRateTarget", dec(30), "roomSellingCardRateMonth", pct(month, in * 30.0),
                "sellCardMonthTarget", target, "thisMonthSellCardCount", month, "sellingCardRateFullingMonth", pct(month, target));
    }

    Map<String, Object> members(JsonObject b) {
        List<Hotel> hotels = scope(b);
        int sum = 0;
        for (Hotel h : hotels) sum += h.members;
        return m("sumCnt", String.valueOf(sum), "yearCnt", String.valueOf(sum / 4), "monthCnt", String.valueOf(sum / 40),
                "yesterdayCnt", String.valueOf(sum / 900), "dayOfDay", "5.20", "monthOfMonth", "-2.10", "dodUp", true, "momUp", false,
                "currentTime", time(System.currentTimeMillis()), "link", link("/h5/member", hotels));
    }

    Map<String, Object> shopEcology(JsonObject b) {
        List<Hotel> hotels = scope(b);
        Org region = orgs.get(s(b, "regionId") != null && orgs.containsKey(s(b, "regionId")) ? s(b, "regionId") : hotels.get(0).parentId);
        int open = 0;
        for (Hotel h : hotels) if (h.open) open++;
        return m("regionId", region.id, "regionName", region.name, "updateTime", time(System.currentTimeMillis()),
                "manage_hotel_cnt", hotels.size(), "open_hotel_cnt", open, "prepare_hotel_cnt", hotels.size() - open, "close_hotel_cnt", 0,
                "norm_appoint_hotel_cnt", open, "abnorm_appoint_hotel_cnt", 0, "noneed_appoint_hotel_cnt", hotels.size() - open,
                "appoint_hotel_perc", frac(open / (double) hotels.size()), "arrears_hotel_cnt", 0, "expropriate_hotel_cnt", 0, "externalsys_hotel_cnt", 0,
                "lawsuit_hotel_cnt", 0, "nogoods_hotel_cnt", 0, "rp_abnorm_hotel_cnt", 0, "spec_premit_hotel_cnt", 0,
                "etl_dt", new BigDecimal(new SimpleDateFormat("yyyyMMdd").format(new Date())), "link", link("/h5/shopEcology", hotels));
    }

    Map<String, Object> revenue(JsonObject b) {
        Hotel h = scope(b).get(0);
        long now = System.currentTimeMillis();
        String warning = time(now - 10 * 60_000L);
        List<Object> adjust = new ArrayList<>();
        for (String[] c : h.competitors) {
            adjust.add(m("hotelName", c[1], "adjustPriceContent", "大床房调价", "adjustType", c[2].startsWith("-") ? "DOWN" : "UP", "priceDifference", c[2]));
        }
        List<Object> messages = new ArrayList<>();
        messages.add(m("startMessage", "今日出租率预计 ", "adjustMessage", pct(count(Arrays.asList(h), "IN"), h.rooms.size()) + "%",
                "endMessage", "，建议关注周边竞品价格。", "warningTime", warning, "overTime", 120, "competeHotelAdjustMessageList", adjust));
        Map<String, Object> item = m("hotelType", h.smart ? "1" : "0", "linkUrl", base + "/h5/revenue?hotelId=" + h.id,
                "getHotelSuggestedStrategyBoardRP", m("messageList", messages),
                "forecastFlowRP", m("hotelId", h.id, "updateTime", time(now), "hotelFlowForecastList", flow(h, 7)),
                "queryHotelBizDayFlowPaceHisRP", m("hotelId", h.id, "bizDay", time(now).substring(0, 10), "hotelFlowPaceHisList", flow(h, 7)));
        if (h.smart) {
            List<Object> suggest = new ArrayList<>();
            suggest.add(m("roomType", "大床房", "adjustPriceContent", h.price + " → " + (h.price + 20), "adjustType", "UP", "adjustPrice", "+20"));
            suggest.add(m("roomType", "双床房", "adjustPriceContent", (h.price + 60) + " → " + (h.price + 50), "adjustType", "DOWN", "adjustPrice", "-10"));
            List<Object> compete = new ArrayList<>();
            for (String[] c : h.competitors) {
                compete.add(m("hotelName", c[1], "adjustPriceContent", "大床房 " + (h.price + Integer.parseInt(c[2])), "adjustType",
                        c[2].startsWith("-") ? "DOWN" : "UP", "priceDifference", c[2]));
            }
            item.put("adjustWarningMessageRP", m("warningTime", warning, "overTime", 120,
                    "suggestMessage", m("head", "根据今日预订节奏，建议", "adjustAdvice", m("type", "UP", "content", "上调房价"), "end", "。", "dataList", suggest),
                    "competeMessage", m("head", "您的房价", "compareType", m("type", "lt", "content", "低于"), "middle", "周边竞品均价", "end", "。", "dataList", compete)));
        }
        return item;
    }

    private List<Object> flow(Hotel h, int days) {
        List<Object> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        for (int k = 0; k < days; k++) {
            list.add(m("bizDay", f.format(new Date(System.currentTimeMillis() + k * 86400_000L)), "occ", 60 + (h.index * 7 + k * 5) % 35,
                    "adr", h.price + k * 5));
        }
        return list;
    }

    Map<String, Object> index(JsonObject b) {
        Hotel h = scope(b).get(0);
        return m("totalScore", String.valueOf(h.score), "hotelBasicScore", String.valueOf(h.score - 10), "hotelPushishmentScore", "2",
                "link", base + "/h5/index?hotelId=" + h.id, "currentTime", time(System.currentTimeMillis()));
    }

    // ---- follows ----

    List<Object> follows(User u) {
        return new ArrayList<Object>(u.follows);
    }

    Object saveFollow(User u, JsonObject b) {
        String orgId = s(b, "organizationId");
        if (orgId == null) throw new Refusal(2000, "请选择要关注的组织");
        Map<String, Object> f = null;
        for (Map<String, Object> x : u.follows) if (orgId.equals(x.get("organizationId"))) f = x;
        if (f == null) {
            f = m("id", "F" + (++seq));
            u.follows.add(f);
        }
        f.put("userId", s(b, "userId") == null ? u.userId : s(b, "userId"));
        f.put("userAccountID", u.userAccountID);
        f.put("organizationId", orgId);
        f.put("organizationName", s(b, "organizationName") != null ? s(b, "organizationName") : orgs.containsKey(orgId) ? orgs.get(orgId).name : orgId);
        f.put("organizationType", s(b, "organizationType"));
        f.put("organizationTypeCode", s(b, "organizationTypeCode"));
        return f;
    }

    boolean removeFollow(User u, JsonObject b) {
        for (Map<String, Object> x : u.follows) {
            if (x.get("id").equals(s(b, "id")) || x.get("organizationId").equals(s(b, "organizationId"))) {
                u.follows.remove(x);
                return true;
            }
        }
        throw new Refusal(2000, "未找到关注记录");
    }

    // ---- pushed messages ----

    private static final String[][] CATEGORIES = {{"announcement", "集团公告"}, {"priceAudit", "流程消息"}, {"areaBrief", "运营简报"},
            {"deductAudit", "冲账审批"}, {"interalControl", "内控提醒"}, {"marketRemind", "营销提醒"}};

    List<Object> messageModules(User u) {
        List<Object> list = new ArrayList<>();
        for (String[] c : CATEGORIES) {
            Message last = null;
            for (Message m : u.messages) if (m.category.equals(c[0]) && (last == null || m.createTime > last.createTime)) last = m;
            list.add(m("moduleCode", c[0], "moduleName", c[1], "messageTitle", last == null ? "暂无消息" : last.title,
                    "total", unreadCount(u.userAccountID, c[0])));
        }
        return list;
    }

    Map<String, Object> messages(User u, JsonObject b) {
        String category = s(b, "categoryCode");
        List<Message> found = new ArrayList<>();
        for (Message m : u.messages) if (category == null || m.category.equals(category)) found.add(m);
        found.sort((x, y) -> Long.compare(x.createTime, y.createTime));
        List<Object> list = new ArrayList<>();
        for (Message m : found) {
            list.add(m("messageDetailID", m.id, "categoryCode", m.category, "title", m.title, "content", m.content, "author", m.author,
                    "imageUrl", null, "linkUrl", base + m.linkUrl, "createTime", m.createTime, "readStatus", m.read ? "1" : "0"));
        }
        return m("messageList", list, "total", list.size());
    }

    Map<String, Object> markMessages(User u, JsonObject b) {
        List<String> ids = list(b, "messageDetailIDList");
        int n = 0;
        for (Message m : u.messages) {
            if (ids.contains(m.id)) {
                m.read = i(b, "readStatus", 1) == 1;
                n++;
            }
        }
        return m("success", n > 0, "count", n);
    }

    boolean marketLog(User u, JsonObject b) {
        String ids = s(b, "id");
        if (ids == null) return false;
        for (Message m : u.messages) {
            for (String id : ids.split(",")) if (m.linkUrl.endsWith("?id=" + id.trim())) m.read = true;
        }
        return true;
    }

    // ---- breakfast ----

    Room room(Hotel h, String roomNo) {
        for (Room r : h.rooms) if (r.roomNo.equals(roomNo)) return r;
        throw new Refusal(2000, "未找到房间信息！");
    }

    private Room breakfastRoom(JsonObject b) {
        Hotel h = hotel(firstId(b));
        String roomNo = s(b, "roomNo") != null ? s(b, "roomNo") : s(b, "queryParam");
        if (roomNo == null || roomNo.trim().isEmpty()) throw new Refusal(2000, "请输入房间号或券号查询！");
        Room r = room(h, roomNo.trim());
        if (r.guests.isEmpty()) throw new Refusal(2000, "该订单不存在");
        return r;
    }

    private String firstId(JsonObject b) {
        String id = s(b, "chainCode") != null ? s(b, "chainCode") : s(b, "hotelId");
        if (id == null || id.trim().isEmpty()) throw new Refusal(2000, "请选择门店");
        return id.replaceAll("[\\[\\]\" ]", "").split(",")[0];
    }

    Map<String, Object> breakfastInfo(JsonObject b) {
        Room r = breakfastRoom(b);
        List<Object> guests = new ArrayList<>();
        for (String g : r.guests) guests.add(m("guestName", g));
        return m("roomNo", r.roomNo, "folioId", "F" + firstId(b) + r.roomNo, "count", r.coupons, "usedCount", r.used,
                "price", "38", "guestList", guests);
    }

    /** The room of the order getBreakfastInfo named (folioId); by room number when none is sent. */
    private Room folioRoom(JsonObject b) {
        String folioId = s(b, "folioId");
        if (folioId == null || folioId.isEmpty()) return breakfastRoom(b);
        Hotel h = hotel(firstId(b));
        for (Room r : h.rooms) if (folioId.equals("F" + h.id + r.roomNo) && !r.guests.isEmpty()) return r;
        throw new Refusal(2000, "该订单不存在");
    }

    int cancelCoupons(JsonObject b) {
        Room r = folioRoom(b);
        int n = i(b, "count", 1);
        if (n < 1) throw new Refusal(2000, "请选择核销数量");
        if (n > r.coupons) throw new Refusal(2000, "电子券数量不够");
        r.coupons -= n;
        r.used += n;
        return n;
    }

    List<Object> buyBreakfast(JsonObject b) {
        Room r = breakfastRoom(b);
        int n = i(b, "count", 1);
        List<Object> codes = new ArrayList<>();
        for (int k = 0; k < n; k++) codes.add("BF" + (++seq));
        r.coupons += n;
        if (r.kind.isEmpty()) r.kind = "BUY";
        return codes;
    }

    Map<String, Object> roomByCard(JsonObject b) {
        Hotel h = hotel(firstId(b));
        for (Room r : h.rooms) if (r.cardNo.equalsIgnoreCase(String.valueOf(s(b, "cardNumber")))) return m("roomNo", r.roomNo, "cardNo", r.cardNo);
        throw new Refusal(2000, "未找到房间信息！");
    }

    Map<String, Object> breakfastReport(JsonObject b) {
        Hotel h = hotel(firstId(b));
        int guests = 0, unused = 0, used = 0;
        Map<String, Integer> kinds = new HashMap<>();
        for (Room r : h.rooms) {
            if ("IN".equals(r.status)) guests += r.guests.size();
            unused += r.coupons;
            used += r.used;
            Integer k = kinds.get(r.kind);
            kinds.put(r.kind, (k == null ? 0 : k) + r.coupons + r.used);
        }
        return m("checkinMebCount", String.valueOf(guests), "equityTotalCount", kind(kinds, "EQUITY"), "presentedTotalCount", kind(kinds, "PRESENTED"),
                "buyTotalCount", kind(kinds, "BUY"), "freeCount", kind(kinds, "FREE"), "unusedTotalCount", String.valueOf(unused),
                "usedTotalCount", String.valueOf(used), "endofday", System.currentTimeMillis());
    }

    private static String kind(Map<String, Integer> kinds, String kind) {
        return String.valueOf(kinds.containsKey(kind) ? kinds.get(kind) : 0);
    }

    // ---- coffee coupons ----

    private Coffee coffee(JsonObject b) {
        String code = s(b, "couponCode");
        List<String> codes = list(b, "couponCodeList");
        if (code == null && !codes.isEmpty()) code = codes.get(0);
        return code == null ? null : coffees.get(code);
    }

    Map<String, Object> coffeeDetail(JsonObject b) {
        Coffee c = coffee(b);
        if (c == null) return null;
        return m("name", c.name, "status", c.status, "validTime", c.validTime, "invalidTime", c.invalidTime,
                "longDesc", c.longDesc);
    }

    boolean consumeCoffee(JsonObject b) {
        Coffee c = coffee(b);
        if (c == null || c.status != 2) return false;
        c.status = 4;
        return true;
    }

    // ---- sale card code ----

    /** The sale-card answer; qrText is what BackendServer encodes into linkImg (null: no image). */
    Map<String, Object> saleCardCode(JsonObject b) {
        Hotel h = hotel(firstId(b));
        String salerCode = s(b, "salerCode");
        List<Object> people = new ArrayList<>();
        for (String[] s : h.salers) people.add(m("salerCode", s[0], "employeeName", s[1]));
        String[] saler = null;
        if (salerCode != null) {
            for (String[] s : h.salers) if (s[0].equals(salerCode)) saler = s;
            if (saler == null) throw new Refusal(2000, "销售员不存在");
        } else if (h.salers.size() == 1) {
            saler = h.salers.get(0);
        }
        int status = h.salers.isEmpty() ? 0 : saler != null ? 1 : 2;
        Map<String, Object> item = m("status", status, "detailLink", "/h5/saleCard/detail?hotelId=" + h.id, "userInfoList", people,
                "linkImg", null);
        if (saler != null) item.put("qrText", base + "/h5/saleCard?hotelId=" + h.id + "&salerCode=" + saler[0]);
        return item;
    }

    // ---- helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key, int def) {
        try {
            String v = s(o, key);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static List<String> list(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) if (!x.isJsonNull()) list.add(x.getAsString());
        } else if (e != null && e.isJsonPrimitive()) {
            for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) list.add(x.trim());
        }
        return list;
    }
}
