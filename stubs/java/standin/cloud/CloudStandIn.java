// Stand-in for the app's cloud service (the scanner service behind the Retrofit interface
// com.cf.scan.repo.cloud.CloudAPI), which cannot be reached here. One small HTTP server on the
// JDK's com.sun.net.httpserver that answers every /scannersvc/ path CloudAPI declares from the
// request and its own state (users, tokens, SMS and e-mail codes, quotas, orders), plus a collector
// for the analytics posts (infoc) and the cloud-config pull of com.remoteconfig.sdk.
// VIP and payment stay in force: every user is unpaid and not VIP, every permission check refuses
// as for such a user, and orders never become paid; only a test's own call to grant() gives an
// account paid uses of a permission key. OcrEndpoints and ConvertEndpoints add the OCR, translate
// and conversion paths, which take one use of their permission key each time they serve.
// Run: java -cp <classpath> standin.cloud.CloudStandIn [port]   (default 8005; the app's setting
// -Dcloud.base.url=http://127.0.0.1:<port>/scannersvc/).
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;

public class CloudStandIn {
    private static final Logger LOG = Logger.getLogger("CloudStandIn");
    private static final String PREFIX = "/scannersvc/";

    // Error codes the app reads.
    public static final int ERR_PARAM = 4000001;
    public static final int ERR_TOKEN_EXPIRED = 40001002;
    public static final int ERR_SMS_CODE = 4901003;
    public static final int ERR_WECHAT_AUTH = 4901004;
    public static final int ERR_DESTROYED = 6103501;
    public static final int ERR_NO_PERMISSION = 6200001;
    public static final int ERR_NOT_FOUND = 4040001;
    /** No uses left: of paid uses (VIP times) / of an unpaid user (normal times). */
    public static final int ERR_VIP_TIMES = 60012003;
    public static final int ERR_NORMAL_TIMES = 60012004;

    /** One account of the service. */
    public static class Account {
        public final String uid;
        public String token;
        public boolean tourist = true;
        public boolean isNew = true;
        public boolean destroyed;
        public String phone;
        public String nick;
        public String registerTime = String.valueOf(System.currentTimeMillis() / 1000);
        public String invitedBy;
        public boolean popPending;
        public boolean student;
        public long studentCreate;
        public long studentExpire;
        public String studentSchool;
        public String studentEmail;
        public String studentCode;
        public String unbindCode;
        /** permission key -> uses taken */
        public final Map<String, Integer> used = new HashMap<>();
        /** permission key -> paid uses given by grant() */
        public final Map<String, Integer> granted = new HashMap<>();

        Account(String uid, String token) {
            this.uid = uid;
            this.token = token;
        }
    }

    /** An order created by a pre_order call; nothing here ever pays it. */
    public static class Order {
        public final String id, uid, channel, tradeType, scene;
        public final boolean paid = false;

        Order(String id, String uid, String channel, String tradeType, String scene) {
            this.id = id;
            this.uid = uid;
            this.channel = channel;
            this.tradeType = tradeType;
            this.scene = scene;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextUid = new AtomicLong(100001);
    private final AtomicLong nextOrder = new AtomicLong(1);
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** SMS type token -> {phone, code} */
    private final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());
    /** Bodies the analytics collector received (path + " " + body as text). */
    public final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    /** The bytes last PUT under /cos/ whose path ends with "/" + path (kept among the received bodies), or null. */
    public byte[] uploaded(String path) {
        synchronized (reports) {
            for (int i = reports.size() - 1; i >= 0; i--) {
                String s = reports.get(i);
                int cut = s.indexOf(' ');
                if (s.startsWith("/cos/") && cut > 0 && s.substring(0, cut).endsWith("/" + path)) {
                    return s.substring(cut + 1).getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }
        return null;
    }
    /** Cloud config handed out by the config pull, as the JSON text of a data array. */
    public volatile String cloudConfig = "[]";
    /** The last code sent by SMS or e-mail, as the log shows it to a user. */
    public volatile String lastCode;

    private final Map<String, BiFunction<Account, JsonObject, JsonObject>> routes = new HashMap<>();
    /** Paths whose handlers lock the stand-in only around its state (slow work runs outside). */
    private final java.util.Set<String> unlocked = ConcurrentHashMap.newKeySet();
    private HttpServer server;

    public CloudStandIn() {
        // Paths that need no login.
        open("time", (a, r) -> {
            long nanos = System.currentTimeMillis() * 1000000L;
            JsonObject o = ok();
            o.addProperty("second_timestamp", nanos / 1000000000L);
            o.addProperty("nano_timestamp", nanos);
            o.addProperty("now", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(nanos / 1000000L)));
            return o;
        });
        open("user/v2/tourist_login", (a, r) -> {
            String uid = String.valueOf(nextUid.getAndIncrement());
            Account acc = new Account(uid, newToken());
            acc.nick = "tourist" + uid;
            accounts.put(uid, acc);
            return userReply(acc);
        });
        open("sms/send_code", (a, r) -> {
            String phone = str(r, "mobile");
            if (!phone.matches("1\\d{10}")) return err(ERR_PARAM, "invalid mobile");
            String type = newToken();
            String code = sendCode("SMS to " + phone);
            smsCodes.put(type, new String[]{phone, code});
            JsonObject o = ok();
            o.addProperty("mobile", phone);
            o.addProperty("type", type);
            o.addProperty("expires", "300");
            return o;
        });
        // user/login (fast login, type 5) checks the cached uid/token itself.
        open("user/login", (a, r) -> {
            Account acc = byCommon(r);
            if (acc == null) return err(ERR_TOKEN_EXPIRED, "token expired");
            if (acc.destroyed) return err(ERR_DESTROYED, "account destroyed");
            if (r.has("login_type") && r.get("login_type").getAsInt() != 5) return err(ERR_PARAM, "unsupported login type");
            acc.isNew = false;
            return userReply(acc);
        });
        // Paths for a logged-in user (uid/token of the common block).
        auth("user/get_info", (a, r) -> userReply(a));
        auth("user/v2/bind", this::bind);
        auth("user/logout", (a, r) -> {
            a.token = null;
            return ok();
        });
        auth("user/destroy", (a, r) -> {
            a.destroyed = true; // its token now gets "account destroyed"
            a.phone = null;
            return ok();
        });
        auth("user/reset", (a, r) -> {
            a.used.clear();
            a.student = false;
            a.studentSchool = a.studentEmail = a.studentCode = null;
            return ok();
        });
        auth("sms/unbind_send_code", (a, r) -> {
            if (a.phone == null) return err(ERR_PARAM, "no mobile bound");
            a.unbindCode = sendCode("SMS to " + a.phone);
            return ok();
        });
        auth("user/unbind", (a, r) -> {
            int type = r.has("type") ? r.get("type").getAsInt() : 0;
            if (type == 2) return err(ERR_PARAM, "no wechat bound");
            if (type != 1 || a.phone == null) return err(ERR_PARAM, "nothing to unbind");
            if (a.unbindCode == null || !a.unbindCode.equals(str(r, "code"))) return err(ERR_SMS_CODE, "wrong code");
            a.phone = null;
            a.unbindCode = null;
            a.tourist = true;
            JsonObject o = ok();
            o.add("user_info", userInfo(a));
            return o;
        });
        auth("vip/get_info", (a, r) -> {
            JsonObject vip = new JsonObject();
            vip.addProperty("vip_type", 0);
            vip.addProperty("expire_time", 0);
            vip.addProperty("expire_duration_sec", "0");
            vip.addProperty("pay_time", (int) orders.values().stream().filter(o -> o.uid.equals(a.uid) && o.paid).count());
            vip.addProperty("taocan_key", "");
            JsonObject o = ok();
            o.add("vip_info", vip);
            return o;
        });
        auth("vip/get_permission", (a, r) -> {
            String key = str(r, "permission_key");
            if (key.isEmpty()) return err(ERR_PARAM, "no permission_key");
            JsonObject o = ok();
            o.add("permission", permission(a, key));
            return o;
        });
        auth("vip/do_deduce_permission_count", (a, r) -> {
            String key = str(r, "permission_key");
            int n = r.has("deduce_count") ? r.get("deduce_count").getAsInt() : 1;
            int remain = remain(a, key);
            if (key.isEmpty() || n <= 0) return err(ERR_PARAM, "bad deduction");
            JsonObject o = remain < n ? err(ERR_NO_PERMISSION, "no remaining count") : ok();
            if (remain >= n) {
                a.used.merge(key, n, Integer::sum);
                remain -= n;
            }
            o.addProperty("remain_count", remain);
            return o;
        });
        auth("watchad/get_ad_info", (a, r) -> {
            JsonObject o = ok();
            o.addProperty("remain_count", 0);
            o.addProperty("ad_cd", 0);
            return o;
        });
        auth("watchad/sub_count", (a, r) -> err(ERR_NO_PERMISSION, "no ad count left"));
        auth("student/get_info", (a, r) -> {
            JsonObject o = ok();
            boolean expired = a.student && a.studentExpire < System.currentTimeMillis() / 1000;
            o.addProperty("is_student", a.student && !expired);
            o.addProperty("expire_time", a.studentExpire);
            o.addProperty("create_time", a.studentCreate);
            o.addProperty("is_expired", expired);
            return o;
        });
        auth("student/do_request", (a, r) -> {
            String school = str(r, "school_name"), email = str(r, "school_email");
            if (a.tourist) return err(ERR_PARAM, "login first");
            if (school.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return err(ERR_PARAM, "invalid school or e-mail");
            a.studentSchool = school;
            a.studentEmail = email;
            a.studentCode = sendCode("mail to " + email);
            return ok();
        });
        auth("student/do_verify", (a, r) -> {
            if (a.studentCode == null || !a.studentCode.equals(str(r, "verify_code"))) return err(ERR_SMS_CODE, "wrong code");
            a.studentCode = null;
            a.student = true;
            a.studentCreate = System.currentTimeMillis() / 1000;
            a.studentExpire = a.studentCreate + 365L * 24 * 3600;
            return ok();
        });
        auth("usergrowth/query_vip_pop_tips", (a, r) -> {
            JsonObject o = ok();
            o.addProperty("need_pop_tips", a.popPending);
            a.popPending = false;
            return o;
        });
        auth("usergrowth/query_send_vipcards", (a, r) -> {
            JsonArray list = new JsonArray();
            for (Account i : invitees(a)) {
                JsonObject u = new JsonObject();
                u.addProperty("avatar", "");
                u.addProperty("nick", i.nick);
                list.add(u);
            }
            JsonObject o = ok();
            o.addProperty("get_vipcard_number", list.size());
            o.addProperty("count_down", 0);
            o.addProperty("vip_days", 0);
            o.add("list", list);
            return o;
        });
        auth("usergrowth/query_inivte_users", (a, r) -> {
            JsonArray list = new JsonArray();
            for (Account i : invitees(a)) {
                JsonObject u = new JsonObject();
                u.addProperty("avatar", "");
                u.addProperty("nick", i.nick);
                u.addProperty("vip_days", 0);
                list.add(u);
            }
            JsonObject o = ok();
            o.addProperty("invite_numbers", list.size());
            o.addProperty("total_vip_days", 0);
            o.add("list", list);
            return o;
        });
        auth("common/submit_kv", (a, r) -> {
            if (str(r, "content").isEmpty()) return err(ERR_PARAM, "empty content");
            feedback.add(r);
            return ok();
        });
        auth("invoice/submit", (a, r) -> {
            if (!r.has("invoice")) return err(ERR_PARAM, "no invoice");
            feedback.add(r);
            return ok();
        });
        auth("coupon/v1/get_unreceived_coupon", (a, r) -> {
            JsonObject o = ok();
            o.add("coupons", new JsonArray());
            o.addProperty("extra_info", "");
            return o;
        });
        auth("coupon/v1/receive_coupon", (a, r) -> err(ERR_NOT_FOUND, "no such coupon"));
        auth("payment/wx/pre_order", (a, r) -> {
            Order order = order(a, "wx", r.getAsJsonObject("wx_req"), r);
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WX_APP_ID");
            wx.addProperty("partnerid", "standin");
            wx.addProperty("prepayid", "prepay_" + order.id);
            wx.addProperty("noncestr", newToken());
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign_type", "MD5");
            wx.addProperty("sign", newToken());
            JsonObject o = orderReply(order);
            o.add("wx_resp", wx);
            return o;
        });
        auth("alipay/pre_order", (a, r) -> {
            Order order = order(a, "alipay", r.getAsJsonObject("ali_req"), r);
            JsonObject o = orderReply(order);
            o.addProperty("order_info", "out_trade_no=" + order.id + "&trade_status=WAIT_BUYER_PAY");
            return o;
        });
        OcrEndpoints.register(this);
        ConvertEndpoints.register(this);
    }

    // ---- state helpers ----

    /** Records that [invitee] registered through [inviter]'s share link, as the invite page does. */
    public void invite(String inviterUid, String inviteeUid) {
        Account invitee = accounts.get(inviteeUid);
        if (invitee != null && accounts.containsKey(inviterUid) && invitee.invitedBy == null) {
            invitee.invitedBy = inviterUid;
            invitee.popPending = true;
        }
    }

    private List<Account> invitees(Account a) {
        List<Account> list = new ArrayList<>();
        for (Account i : accounts.values()) if (a.uid.equals(i.invitedBy)) list.add(i);
        return list;
    }

    /** Gives the account [uid] [count] paid uses of [key]. Only tests call this; no route, order or setting does. */
    public synchronized void grant(String uid, String key, int count) {
        accounts.get(uid).granted.merge(key, count, Integer::sum);
    }

    /** Uses left of [key]: an unpaid user, who is never VIP, has none but those granted. */
    synchronized int remain(Account a, String key) {
        int limit = (isVip(a) ? 10 : 0) + a.granted.getOrDefault(key, 0);
        return Math.max(0, limit - a.used.getOrDefault(key, 0));
    }

    /** Null while [a] has a use of [key] left; else the refusal the app reads (its paid uses, or an unpaid user's, are spent). */
    synchronized JsonObject refusal(Account a, String key) {
        if (remain(a, key) > 0) return null;
        return a.granted.containsKey(key) ? err(ERR_VIP_TIMES, "no paid uses left") : err(ERR_NORMAL_TIMES, "no uses left");
    }

    /** Takes one use of [key] for a job about to be served: null, or the refusal when none is left. */
    synchronized JsonObject take(Account a, String key) {
        JsonObject refused = refusal(a, key);
        if (refused == null) a.used.merge(key, 1, Integer::sum);
        return refused;
    }

    /** Gives back the use [take] took when the job then failed. */
    synchronized void giveBack(Account a, String key) {
        a.used.merge(key, -1, Integer::sum);
    }

    private boolean isVip(Account a) {
        return orders.values().stream().anyMatch(o -> o.uid.equals(a.uid) && o.paid);
    }

    private JsonObject permission(Account a, String key) {
        int remain = remain(a, key);
        JsonObject p = new JsonObject();
        p.addProperty("key", key);
        p.addProperty("enable", remain > 0);
        // The app's gate goes on only with limit type 1, which answers uses left here.
        p.addProperty("limit_type", remain > 0 ? 1 : 2);
        p.addProperty("limit_count", remain + a.used.getOrDefault(key, 0));
        p.addProperty("remain_count", remain);
        p.addProperty("limit_subcount", 0);
        p.addProperty("remain_subcount", 0);
        p.addProperty("extra_msg", remain > 0 ? "" : "vip only");
        return p;
    }

    private Order order(Account a, String channel, JsonObject req, JsonObject r) {
        String trade = req == null ? "" : str(req, "trade_type");
        JsonObject args = r.getAsJsonObject("order_args");
        String scene = args == null ? "" : str(args, "scene");
        Order o = new Order("SO" + System.currentTimeMillis() + nextOrder.getAndIncrement(), a.uid, channel, trade, scene);
        orders.put(o.id, o);
        LOG.info("order " + o.id + " (" + channel + ", " + trade + ") created, unpaid");
        return o;
    }

    private JsonObject orderReply(Order order) {
        JsonObject o = ok();
        o.addProperty("order_id", order.id);
        o.addProperty("pay_time", 0);
        o.addProperty("price", 0);
        return o;
    }

    private JsonObject bind(Account a, JsonObject r) {
        int type = r.has("login_type") ? r.get("login_type").getAsInt() : 0;
        if (type == 2 || type == 3) return err(ERR_WECHAT_AUTH, "wechat authorization can't be checked");
        if (type != 4) return err(ERR_PARAM, "unsupported login type");
        JsonObject m = r.getAsJsonObject("mobile");
        String[] sent = m == null ? null : smsCodes.get(str(m, "type"));
        if (sent == null || !sent[0].equals(str(m, "phone")) || !sent[1].equals(str(m, "code"))) {
            return err(ERR_SMS_CODE, "wrong verification code");
        }
        smsCodes.remove(str(m, "type"));
        for (Account other : accounts.values()) {
            if (sent[0].equals(other.phone) && !other.destroyed) {
                other.token = newToken();
                other.isNew = false;
                return userReply(other);
            }
        }
        a.phone = sent[0];
        a.tourist = false;
        a.nick = "user" + sent[0].substring(7);
        return userReply(a);
    }

    private JsonObject userInfo(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("is_tourist", a.tourist ? 1 : 0);
        u.addProperty("is_new_user", a.isNew ? 1 : 0);
        u.addProperty("nick", a.nick);
        u.addProperty("avatar", "");
        if (a.phone != null) {
            JsonObject m = new JsonObject();
            m.addProperty("phone", a.phone);
            m.addProperty("masked_mobile", a.phone.substring(0, 3) + "****" + a.phone.substring(7));
            m.addProperty("is_verified", 1);
            u.add("mobile", m);
        }
        u.addProperty("is_invited", a.invitedBy != null);
        u.addProperty("register_time", a.registerTime);
        return u;
    }

    private JsonObject userReply(Account a) {
        JsonObject o = ok();
        o.addProperty("uid", a.uid);
        o.addProperty("token", a.token);
        o.add("user_info", userInfo(a));
        JsonObject attrs = new JsonObject();
        attrs.addProperty("search_question_switch", 0);
        o.add("user_attrs", attrs);
        return o;
    }

    private Account byCommon(JsonObject r) {
        JsonObject c = r.has("common") && r.get("common").isJsonObject() ? r.getAsJsonObject("common") : new JsonObject();
        Account a = accounts.get(str(c, "uid"));
        String token = str(c, "token");
        return a != null && !token.isEmpty() && token.equals(a.token) ? a : null;
    }

    private String sendCode(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        lastCode = code;
        LOG.info(to + ": verification code " + code);
        return code;
    }

    private String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject ok() {
        return err(0, "");
    }

    static JsonObject err(int ret, String msg) {
        JsonObject c = new JsonObject();
        c.addProperty("ret", ret);
        c.addProperty("msg", msg);
        c.addProperty("request_id", Long.toHexString(System.nanoTime()));
        JsonObject o = new JsonObject();
        o.add("resp_common", c);
        return o;
    }

    /** A path any caller may use. */
    public void open(String path, BiFunction<Account, JsonObject, JsonObject> handler) {
        routes.put(path, handler);
    }

    /** A path for a logged-in user; others get "token expired" (or "destroyed"). */
    public void auth(String path, BiFunction<Account, JsonObject, JsonObject> handler) {
        routes.put(path, (ignored, r) -> {
            Account a = byCommon(r);
            if (a == null) return err(ERR_TOKEN_EXPIRED, "token expired");
            if (a.destroyed) return err(ERR_DESTROYED, "account destroyed");
            return handler.apply(a, r);
        });
    }

    /** Runs [path]'s handler outside the stand-in's lock; it locks around the state it touches itself. */
    public void outsideLock(String path) {
        unlocked.add(path);
    }

    // ---- HTTP ----

    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        int bound = server.getAddress().getPort();
        LOG.info("cloud stand-in on http://127.0.0.1:" + bound + PREFIX);
        return bound;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex);
        try {
            if (path.startsWith(PREFIX)) {
                BiFunction<Account, JsonObject, JsonObject> h = routes.get(path.substring(PREFIX.length()));
                if (h == null) {
                    send(ex, 404, "application/json", gson.toJson(err(ERR_NOT_FOUND, "no such path")));
                    return;
                }
                JsonObject req = new JsonObject();
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) req = e.getAsJsonObject();
                }
                JsonObject reply;
                if (unlocked.contains(path.substring(PREFIX.length()))) {
                    reply = h.apply(null, req);
                } else {
                    synchronized (this) {
                        reply = h.apply(null, req);
                    }
                }
                send(ex, 200, "application/json", gson.toJson(reply));
            } else if (path.endsWith("/config/pull")) {
                send(ex, 200, "application/json", "{\"ret\":0,\"data\":" + cloudConfig + "}");
            } else {
                // Analytics collector: keeps what it receives, answers as the report server does.
                String enc = ex.getRequestHeaders().getFirst("Content-Encoding");
                if (enc != null && enc.contains("gzip")) body = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(body)));
                reports.add(path + " " + new String(body, StandardCharsets.ISO_8859_1));
                send(ex, 200, "text/plain", "[common]\r\nresult=1\r\ntime=" + System.currentTimeMillis() / 1000 + "\r\n");
            }
        } catch (RuntimeException e) {
            send(ex, 200, "application/json", gson.toJson(err(ERR_PARAM, String.valueOf(e))));
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new CloudStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8005);
    }
}
