/*
 * Stand-in for the app's CRM server (stubs/), written from the app's own calls: RequestServiceIntf and the
 * subscribers, presenters and entities that read the replies. Not the real server; nothing of it ships with
 * the app.
 */
package crmstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import crmstub.CrmData.Agent;
import crmstub.CrmData.Call;
import crmstub.CrmData.Customer;
import crmstub.CrmData.Meet;
import crmstub.CrmData.Sms;
import crmstub.CrmData.Visit;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small working replacement of the app's CRM backend. Every endpoint of RequestServiceIntf answers from
 * the state loaded from {@code crm-seed.json} (class path) plus what earlier calls changed. Replies are the
 * envelope {@code {"code":1,"msg":"","data":...}} (plain UTF-8 JSON); code -1 means the token is unknown
 * (never logged in, or logged out). Any path prefix before {@code callassistant/} is accepted, so the app's
 * test/pre/release base paths all work. Listens on 127.0.0.1 only.
 *
 * <p>Public API (tests and the app runner):
 * <ul>
 * <li>{@code static CrmStubServer start(int port)}: loads the seed and starts (0 = any free port).</li>
 * <li>{@code String baseUrl()} ("http://127.0.0.1:&lt;port&gt;/callassistant/"), {@code int port()}, {@code void stop()}.</li>
 * <li>{@code String lastSmsCode(String username)}: the last login code "texted" through {@link SmsGateway}.</li>
 * <li>{@code String createQrCode()}: a pending web QR login code (as the page {@code callassistant/web/login}
 *     makes); {@code String qrUrl(String code)}: the URL the QR shows; {@code String qrConfirmedBy(String code)}:
 *     the user name that confirmed it, or null.</li>
 * <li>Server-side effects, read-only copies: {@code visitLog()} (login.php?action=vist_url: app_type, url
 *     decoded, emp_id), {@code breakLogs()} (service.php?action=break fields), {@code pushChannelId(username)},
 *     {@code calls(custId)} (time, duration), {@code messages(custId)} (id, ctime, type "1" agent / "2"
 *     customer, content, read), {@code customer(custId)} (agent, cust_type code, next_visit, lists, giveup_time,
 *     giveup_reason, visits, meets).</li>
 * <li>{@code void setVersion(version, url, isforce, info)}: what service.php?action=version answers.</li>
 * </ul>
 * {@code main(args)}: standalone on port args[0] (default 8360); prints the base URL and the seed agents.
 */
public final class CrmStubServer {

    private static final String ROOT = "callassistant/";
    private static final int PAGE = 10;
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Set<String> NEEDS_LOGIN = Set.of("login.php?login_qr_aut", "login.php?login_qr_confirm",
            "push.php?set_pushid", "mypage.php", "customer_process.php?index", "customer_process.php?todayfollow",
            "customer_process.php?giveup", "customer_teleinvite.php?index", "customer_bill.php?index",
            "contact_person.php?detail", "contact_person.php?cust_record", "contact_person.php?list",
            "contact_record.php?lastcontact", "phone.php", "customer_visit.php?get", "customer_visit.php?getmeet",
            "customer_visit.php?add", "customer_visit.php?smspreview", "sms.php?readnew", "sms.php?readlist",
            "sms.php?send", "sms.php?del", "sms.php?delall", "sms.php?unreadnum");

    private static final class QrLogin {
        String openedBy, confirmedBy;
    }

    private final long started = now();
    private final CrmData data = CrmData.load("crm-seed.json", started);
    private final SmsGateway sms = new SmsGateway();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Agent> tokens = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, QrLogin> qrCodes = new HashMap<>();
    private final List<Map<String, String>> visitLog = new ArrayList<>();
    private final List<Map<String, String>> breakLogs = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private volatile boolean verbose;

    private CrmStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "crm-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- public API

    /** Loads the seed and starts listening on 127.0.0.1:port (0 = any free port). */
    public static CrmStubServer start(int port) {
        try {
            return new CrmStubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/" + ROOT;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String lastSmsCode(String username) {
        return sms.lastCode(username);
    }

    public synchronized String createQrCode() {
        String code = hex(12);
        qrCodes.put(code, new QrLogin());
        return code;
    }

    public String qrUrl(String code) {
        return baseUrl() + "login.php?action=login_aut&code=" + code;
    }

    public synchronized String qrConfirmedBy(String code) {
        QrLogin q = qrCodes.get(code);
        return q == null ? null : q.confirmedBy;
    }

    public synchronized List<Map<String, String>> visitLog() {
        return copy(visitLog);
    }

    public synchronized List<Map<String, String>> breakLogs() {
        return copy(breakLogs);
    }

    public synchronized String pushChannelId(String username) {
        Agent a = data.agent(username);
        return a == null ? null : a.channelId;
    }

    public synchronized List<Map<String, Object>> calls(String custId) {
        List<Map<String, Object>> out = new ArrayList<>();
        Customer c = data.customer(custId);
        for (Call call : c == null ? List.<Call>of() : c.calls) {
            out.add(map("time", call.time, "duration", call.duration));
        }
        return out;
    }

    public synchronized List<Map<String, Object>> messages(String custId) {
        List<Map<String, Object>> out = new ArrayList<>();
        Customer c = data.customer(custId);
        for (Sms s : c == null ? List.<Sms>of() : c.sms) {
            out.add(map("id", s.id, "ctime", s.time, "type", s.type, "content", s.content, "read", s.read));
        }
        return out;
    }

    public synchronized Map<String, Object> customer(String custId) {
        Customer c = data.customer(custId);
        return c == null ? null : map("cust_id", c.cust_id, "agent", c.agent, "cust_type", c.cust_type,
                "next_visit", c.next_visit, "lists", List.copyOf(c.lists), "giveup_time", c.giveup_time,
                "giveup_reason", c.giveup_reason, "visits", c.visits.size(), "meets", c.meets.size());
    }

    public synchronized void setVersion(String version, String url, String isforce, String info) {
        data.version.version = version;
        data.version.url = url;
        data.version.isforce = isforce;
        data.version.info = info;
    }

    public static void main(String[] args) throws InterruptedException {
        CrmStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        server.verbose = true;
        System.out.println("CRM stub server: " + server.baseUrl());
        System.out.println("QR login web page: " + server.baseUrl() + "web/login");
        for (Agent a : server.data.agents) {
            System.out.println("  agent " + a.username + "  password " + a.password + "  mobile " + a.mobile + "  (" + a.name + ")");
        }
        System.out.println("Login codes are printed as \"SMS to <mobile>: <code>\". Runs until killed.");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            String path = ex.getRequestURI().getRawPath();
            int at = path.indexOf(ROOT);
            Map<String, String> p = params(ex);
            String endpoint = at < 0 ? "" : path.substring(at + ROOT.length());
            String key = Set.of("phone.php", "mypage.php", "logout.php", "web/login").contains(endpoint)
                    ? endpoint : endpoint + "?" + p.getOrDefault("action", "");
            Object reply;
            synchronized (this) {
                reply = dispatch(key, p, ex, at < 0 ? "/" : path.substring(0, at + ROOT.length()));
            }
            if (reply == null) {
                status = 404;
                reply = fail(0, "no such endpoint: " + ex.getRequestURI());
            }
            if (reply instanceof String) {
                type = "text/html; charset=utf-8";
                body = (String) reply;
            } else {
                body = GSON.toJson(reply);
            }
            if (verbose) {
                Object code = reply instanceof Map ? ((Map<?, ?>) reply).get("code") : "html";
                System.out.println(ex.getRequestMethod() + " " + key + " -> " + code);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(fail(0, "server error: " + e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query parameters, then form fields (application/x-www-form-urlencoded, UTF-8); the last value wins. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length > 0 && (contentType == null || contentType.contains("x-www-form-urlencoded"))) {
            parse(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null) {
            return;
        }
        for (String pair : s.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private Object dispatch(String key, Map<String, String> p, HttpExchange ex, String root) {
        switch (key) {
            case "login.php?get_mobile": return getMobile(p);
            case "login.php?login_code": return loginCode(p);
            case "login.php?login_aut": return loginAut(p);
            case "login.php?vist_url":
                visitLog.add(Map.of("app_type", p.getOrDefault("app_type", ""), "url", decode(p.getOrDefault("url", "")),
                        "emp_id", p.getOrDefault("emp_id", "")));
                return ok(map());
            case "logout.php":
                tokens.remove(p.getOrDefault("token", ""));
                return ok("已退出登录", map());
            case "service.php?version":
                return ok(map("url", data.version.url, "version", data.version.version, "isforce", data.version.isforce,
                        "info", data.version.info));
            case "service.php?break":
                Map<String, String> log = new LinkedHashMap<>();
                for (String k : List.of("system", "device", "version", "log", "time", "app_name")) {
                    log.put(k, p.getOrDefault(k, ""));
                }
                breakLogs.add(log);
                return ok(map());
            case "web/login": return webLogin(p, ex, root);
            default: break;
        }
        if (!NEEDS_LOGIN.contains(key)) {
            return null;
        }
        Agent a = tokens.get(p.getOrDefault("token", ""));
        if (a == null) {
            return fail(-1, "登录已失效，请重新登录");
        }
        switch (key) {
            case "login.php?login_qr_aut": return qrOpen(a, p);
            case "login.php?login_qr_confirm": return qrConfirm(a, p);
            case "push.php?set_pushid": return setPushId(a, p);
            case "mypage.php": return myPage(a);
            case "customer_process.php?index": return customerList(a, "process", p.get("filter"), p);
            case "customer_teleinvite.php?index": return customerList(a, "teleinvite", null, p);
            case "customer_bill.php?index": return customerList(a, "bill", null, p);
            case "customer_process.php?todayfollow": return todayFollow(a, p);
            case "customer_process.php?giveup": return giveUp(a, p);
            case "contact_person.php?detail": return detail(a, p);
            case "contact_person.php?cust_record": return custRecord(a, p);
            case "contact_person.php?list": return contactList(a);
            case "contact_record.php?lastcontact": return lastContact(a, p);
            case "phone.php": return phoneCall(a, p);
            case "customer_visit.php?get": return visits(a, p);
            case "customer_visit.php?getmeet": return meets(a, p);
            case "customer_visit.php?add": return addVisit(a, p);
            case "customer_visit.php?smspreview": return smsPreview(a, p);
            case "sms.php?readnew": return smsReadNew(a, p);
            case "sms.php?readlist": return smsReadList(a, p);
            case "sms.php?send": return smsSend(a, p);
            case "sms.php?del": return smsDelete(a, p);
            case "sms.php?delall": return smsDeleteAll(a, p);
            case "sms.php?unreadnum": return ok(map("unread", unread(a)));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- login

    private Object getMobile(Map<String, String> p) {
        Agent a = data.agent(p.getOrDefault("username", "").trim());
        if (a == null) {
            return fail(0, "用户名不存在");
        }
        // uid is the key login_code / login_aut send back; it is the agent's uid, so it also survives the
        // app's addSignature, which overwrites "uid" with a cached agent uid when there is one.
        return ok(map("mobile", mask(a.mobile), "uid", a.uid));
    }

    private Object loginCode(Map<String, String> p) {
        Agent a = data.agent(p.getOrDefault("username", "").trim());
        if (a == null) {
            return fail(0, "用户名不存在");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(a.username, code);
        sms.send(a.username, a.mobile, code);
        return ok("验证码已发送至" + mask(a.mobile), map());
    }

    private Object loginAut(Map<String, String> p) {
        Agent a = data.agent(p.getOrDefault("username", "").trim());
        String password = decryptPassword(p.getOrDefault("password", ""));
        if (a == null || !a.password.equals(password)) {
            return fail(0, "用户名或密码错误");
        }
        String code = pendingCodes.get(a.username);
        if (code == null || !code.equals(p.getOrDefault("code", "").trim())) {
            return fail(0, "验证码错误，请重新获取");
        }
        pendingCodes.remove(a.username);
        String token = hex(16);
        tokens.put(token, a);
        return ok("登录成功", map("token", token, "sex", a.sex, "uid", a.uid));
    }

    /** The app's AES.encrypt: AES/CBC/PKCS5Padding, its key and IV, Base64; null when it does not decrypt. */
    private static String decryptPassword(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("YOUR_AES_IV_16BY".getBytes(StandardCharsets.UTF_8)));
            // A '+' sent without form encoding arrives as a space; Base64 has no spaces.
            byte[] raw = Base64.getDecoder().decode(base64.trim().replace(' ', '+'));
            return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private String webLogin(Map<String, String> p, HttpExchange ex, String root) {
        String code = p.get("code");
        if (code == null || !qrCodes.containsKey(code)) {
            code = hex(12);
            qrCodes.put(code, new QrLogin());
        }
        QrLogin q = qrCodes.get(code);
        String host = ex.getRequestHeaders().getFirst("Host");
        String url = "http://" + (host == null ? "127.0.0.1:" + port() : host) + root
                + "login.php?action=login_aut&code=" + code;
        String state = q.confirmedBy != null ? "已登录：" + q.confirmedBy
                : q.openedBy != null ? "已扫码，等待在 App 中确认：" + q.openedBy : "等待扫码";
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>CRM 扫码登录（stub）</title></head><body>\n"
                + "<h1>CRM 扫码登录</h1>\n<p>用 App 扫描二维码登录。二维码内容：</p>\n<p id=\"qr\">" + url.replace("&", "&amp;")
                + "</p>\n<p>状态：<span id=\"state\">" + state + "</span></p>\n<p><a href=\"login?code=" + code
                + "\">刷新状态</a></p>\n</body></html>\n";
    }

    private Object qrOpen(Agent a, Map<String, String> p) {
        QrLogin q = qrCodes.get(p.getOrDefault("randomcode", ""));
        if (!a.username.equals(p.get("username"))) {
            return fail(0, "账号不一致，请重新登录 App");
        }
        if (q == null || q.confirmedBy != null) {
            return fail(0, "二维码已失效，请刷新网页后重新扫描");
        }
        q.openedBy = a.username;
        return ok("扫码成功，请确认登录", map());
    }

    private Object qrConfirm(Agent a, Map<String, String> p) {
        QrLogin q = qrCodes.get(p.getOrDefault("randomcode", ""));
        if (q == null || q.confirmedBy != null || !a.username.equals(q.openedBy) || !a.username.equals(p.get("username"))) {
            return fail(0, "二维码已失效，请刷新网页后重新扫描");
        }
        q.confirmedBy = a.username;
        return ok("登录成功", map());
    }

    private Object setPushId(Agent a, Map<String, String> p) {
        String channel = p.getOrDefault("channel_id", "").trim();
        if (channel.isEmpty()) {
            return fail(0, "缺少推送通道号 channel_id");
        }
        a.channelId = channel;
        return ok(map());
    }

    private Object myPage(Agent a) {
        int calls = 0, sent = 0, customers = 0;
        for (Customer c : mine(a, false)) {
            calls += c.calls.size();
            sent += (int) c.sms.stream().filter(s -> "1".equals(s.type)).count();
            customers += c.active() ? 1 : 0;
        }
        return ok(map("name", a.name, "phone", calls, "sms", sent, "customer", customers,
                "version", data.version.version, "feedback", a.feedback));
    }

    // ---------------------------------------------------------------- customers

    private Object customerList(Agent a, String list, String filter, Map<String, String> p) {
        long cutoff = dayStart(now() - 2 * 86400);
        List<Customer> all = new ArrayList<>();
        for (Customer c : mine(a, true)) {
            // "3days" (the sea-chance tab): not followed up (call, message, visit) on any of the last three days, today included.
            if (c.lists.contains(list) && (!"3days".equals(filter) || lastFollowUp(c) < cutoff)) {
                all.add(c);
            }
        }
        all.sort(Comparator.comparingLong((Customer c) -> -c.assign_time).thenComparing(c -> c.cust_id));
        int page = intParam(p, "page", 1);
        List<Object> rows = new ArrayList<>();
        for (Customer c : page(all, page, PAGE)) {
            rows.add(row(c, "last_login"));
        }
        return ok(map("page", page, "count", all.size(), "datalist", rows));
    }

    private Object todayFollow(Agent a, Map<String, String> p) {
        // Without cv_next_visittime (the schedule tab): today. In search mode "" = any day, else that day.
        String day = p.getOrDefault("cv_next_visittime", "").trim();
        long from = -1;
        if (!p.containsKey("cv_next_visittime")) {
            from = dayStart(now());
        } else if (!day.isEmpty()) {
            Long t = longParam(day);
            if (t == null) {
                return fail(0, "日期格式错误");
            }
            from = dayStart(t);
        }
        long to = from < 0 ? 0 : Instant.ofEpochSecond(from).atZone(ZONE).toLocalDate().plusDays(1).atStartOfDay(ZONE).toEpochSecond();
        String name = p.getOrDefault("name", "").trim(), id = p.getOrDefault("cust_id", "").trim();
        String type = p.getOrDefault("cust_type", "").trim(), jid = p.getOrDefault("jid", "").trim();
        List<Customer> all = new ArrayList<>();
        for (Customer c : mine(a, true)) {
            if ((from < 0 || (c.next_visit >= from && c.next_visit < to))
                    && (name.isEmpty() || c.true_name.contains(name) || c.nickname.contains(name))
                    && (id.isEmpty() || c.cust_id.contains(id)) && (type.isEmpty() || c.cust_type.equals(type))
                    && (jid.isEmpty() || c.jid.contains(jid))) {
                all.add(c);
            }
        }
        all.sort(Comparator.comparingLong((Customer c) -> c.next_visit == 0 ? Long.MAX_VALUE : c.next_visit)
                .thenComparing(c -> c.cust_id));
        int page = intParam(p, "page", 1);
        List<Object> rows = new ArrayList<>();
        for (Customer c : page(all, page, PAGE)) {
            Map<String, Object> r = row(c, "cust_last_login");
            r.putAll(map("uid", c.cust_id, "jid", c.jid, "height", c.height, "education", c.education,
                    "cust_type", c.cust_type, "provinceid", c.loc, "source", c.source, "assign_time", c.assign_time,
                    "cv_visittime", c.next_visit, "in_time", c.register_time, "register_time", c.register_time,
                    "birthday", c.birthday));
            rows.add(r);
        }
        return ok(map("page", page, "count", all.size(), "begin", (page - 1) * PAGE, "limit", PAGE, "datalist", rows));
    }

    private Object giveUp(Agent a, Map<String, String> p) {
        Customer c = own(a, p.get("cust_id"));
        if (c == null || !c.active()) {
            return fail(0, "客户不存在或已放弃");
        }
        String reason = p.getOrDefault("cust_type_reason", "").trim();
        if (data.table("giveup_reasons", reason).isEmpty()) {
            return fail(0, "请选择放弃原因");
        }
        giveUp(c, reason);
        return ok("已放弃该客户", map());
    }

    private void giveUp(Customer c, String reason) {
        c.giveup_time = now();
        c.giveup_reason = reason;
        c.cust_type = "-1";
        c.next_visit = 0;
        c.lists.clear();
    }

    private Object detail(Agent a, Map<String, String> p) {
        Customer c = own(a, p.get("cust_id"));
        if (c == null) {
            return fail(0, "客户不存在");
        }
        return ok(map("cust_id", c.cust_id, "name", c.true_name, "nick_name", c.nickname, "loc", c.loc,
                "subloc", c.subloc, "education", c.education, "income", data.table("income", c.income),
                "mobile", c.mobile, "sex", c.sex == 1 ? "男" : "女", "marriage", data.table("marriage", c.marriage),
                "source", c.source, "cust_type", data.table("customer_types", c.cust_type), "photo", c.photo,
                "age", c.age, "height", c.height, "show", 1, "last_login", c.last_login, "vip_status", c.vip_status,
                "jy_get_avatar", c.jyavatar, "register_time", c.register_time, "cv_next_visittime", c.next_visit,
                "assign_time", c.assign_time, "giveup_time", c.giveup_time));
    }

    /** Calls (type 0, duration) and messages (type 1, content, sms_type 1 sent / 2 received), newest first. */
    private List<Map<String, Object>> records(Customer c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Call call : c.calls) {
            out.add(map("create_time", call.time, "duration", call.duration, "type", 0, "sms_type", 0, "content", ""));
        }
        for (Sms s : c.sms) {
            out.add(map("create_time", s.time, "duration", 0, "type", 1, "sms_type", Integer.parseInt(s.type),
                    "content", s.content));
        }
        out.sort(Comparator.comparingLong(r -> -(long) r.get("create_time")));
        return out;
    }

    private Object custRecord(Agent a, Map<String, String> p) {
        Customer c = own(a, p.get("cust_id"));
        return c == null ? fail(0, "客户不存在") : ok(records(c));
    }

    /** A ContactEntity: the customer and the time of its latest call or message (ctime, s; 0 when none). */
    private Map<String, Object> contact(Customer c) {
        Map<String, Object> r = map("cust_id", c.cust_id, "name", c.true_name, "nickname", c.nickname,
                "mobile", c.mobile, "photo", c.photo, "jyavatar", c.jyavatar, "sex", c.sex, "age", c.age,
                "income", c.income, "marriage", c.marriage, "vip_status", c.vip_status, "last_login", c.last_login);
        List<Map<String, Object>> records = records(c);
        r.put("ctime", records.isEmpty() ? 0L : records.get(0).get("create_time"));
        return r;
    }

    private Object contactList(Agent a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Customer c : mine(a, true)) {
            out.add(contact(c));
        }
        out.sort(Comparator.comparingLong((Map<String, Object> r) -> -(long) r.get("ctime"))
                .thenComparing(r -> (String) r.get("cust_id")));
        return ok(out);
    }

    private Object lastContact(Agent a, Map<String, String> p) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Customer c : mine(a, true)) {
            if (!c.calls.isEmpty() || !c.sms.isEmpty()) {
                all.add(contact(c));
            }
        }
        all.sort(Comparator.comparingLong(r -> -(long) r.get("ctime")));
        return ok(page(all, intParam(p, "page", 1), intParam(p, "pageSize", PAGE)));
    }

    private Object phoneCall(Agent a, Map<String, String> p) {
        Customer c = own(a, p.get("cust_id"));
        if (c == null || !c.active()) {
            return fail(0, "客户不存在");
        }
        Call call = new Call();
        call.time = now();
        c.calls.add(call);
        return ok("正在为您接通" + c.showName() + "，请留意来电", map());
    }

    // ---------------------------------------------------------------- follow-up records

    private Object visits(Agent a, Map<String, String> p) {
        Customer c = own(a, p.get("cust_id"));
        if (c == null) {
            return fail(0, "客户不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Visit v : c.visits) {
            Agent e = data.agent(v.emp == null ? c.agent : v.emp);
            out.add(map("cv_visittime", v.time, "cv_content", v.content,
                    "cv_cust_type", data.table("customer_types", v.type), "cv_next_visittime", v.next,
                    "emp_rname", e == null ? "" : e.name, "shop_name", e == null ? "" : e.shop_name,
                    "last_login", v.last_login, "invite_address", v.invite_address, "invite_time", v.invite_time,
                    "invite_type", v.invite_type, "invite_custinfo", v.invite_custinfo));
        }
        out.sort(Comparator.comparingLong(r -> -(long) r.get("cv_visittime")));
        return ok(out);
    }

    private Object meets(Agent a, Map<String, String> p) {
        Customer c = own(a, p.get("cust_id"));
        if (c == null) {
            return fail(0, "客户不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Meet m : c.meets) {
            Agent e = data.agent(m.emp == null ? c.agent : m.emp);
            out.add(map("visit_time1", m.time1, "visit_time2", m.time2, "require_content", m.require,
                    "emp_rname", e == null ? "" : e.name, "shop_name", e == null ? "" : e.shop_name,
                    "address", m.address, "money", m.money, "is_question", m.is_question,
                    "question_content", m.question, "content", m.note));
        }
        out.sort(Comparator.comparingLong(r -> -(long) r.get("visit_time1")));
        return ok(out);
    }

    private Object addVisit(Agent a, Map<String, String> p) {
        Customer c = own(a, p.get("cust_id"));
        if (c == null) {
            return fail(0, "客户不存在");
        }
        if (!c.active()) {
            return fail(0, "该客户已放弃");
        }
        String content = p.getOrDefault("cv_content", "").trim();
        String type = p.getOrDefault("cust_type_new", "").trim();
        String reason = p.getOrDefault("cust_type_reason", "").trim();
        Long next = longParam(p.getOrDefault("cv_next_visittime", "0"));
        if (content.isEmpty()) {
            return fail(0, "请填写小计内容");
        }
        if (data.table("customer_types", type).isEmpty()) {
            return fail(0, "客户类型错误");
        }
        if (next == null) {
            return fail(0, "下次联系时间格式错误");
        }
        if ("-1".equals(type) && data.table("giveup_reasons", reason).isEmpty()) {
            return fail(0, "请选择放弃原因");
        }
        Visit v = new Visit();
        v.time = now();
        v.content = content;
        v.type = type;
        v.next = "-1".equals(type) ? 0 : next;
        v.last_login = c.last_login;
        v.emp = a.username;
        if (p.containsKey("est_meet_time")) {
            // Appointment: comes back from get as invite_time / invite_address; the customer joins the
            // phone-appointment list.
            v.invite_time = nonNull(longParam(p.get("est_meet_time")));
            v.invite_address = p.getOrDefault("est_address", "");
            v.invite_type = p.getOrDefault("invite_type", "");
            v.invite_custinfo = p.getOrDefault("invite_custinfo", "");
            addList(c, "teleinvite");
        }
        if (p.containsKey("meet_time1")) {
            Meet m = new Meet();
            m.time1 = nonNull(longParam(p.get("meet_time1")));
            m.time2 = nonNull(longParam(p.getOrDefault("meet_time2", "0")));
            m.address = p.getOrDefault("address", "");
            m.money = p.getOrDefault("amount", "");
            m.is_question = p.getOrDefault("is_question", "0");
            m.question = "1".equals(m.is_question) ? p.getOrDefault("question_content", "") : "";
            m.require = p.getOrDefault("requirement", "");
            m.note = p.getOrDefault("note", "");
            m.emp = a.username;
            c.meets.add(m);
        }
        c.visits.add(v);
        if ("-1".equals(type)) {
            giveUp(c, reason);
        } else {
            c.cust_type = type;
            c.next_visit = next;
            if ("80".equals(type)) {
                c.lists.removeAll(List.of("process", "teleinvite"));
                addList(c, "bill");
            }
        }
        return ok("添加成功", map());
    }

    private Object smsPreview(Agent a, Map<String, String> p) {
        Customer c = own(a, p.get("cust_id"));
        if (c == null) {
            return fail(0, "客户不存在");
        }
        Long time = longParam(p.getOrDefault("invite_time", ""));
        String place = p.getOrDefault("invite_address", "").trim();
        if (time == null || time <= 0) {
            return fail(0, "请选择面谈时间");
        }
        if (place.isEmpty()) {
            return fail(0, "请填写面谈地点");
        }
        String who = c.true_name.isEmpty() ? c.nickname : c.true_name.charAt(0) + (c.sex == 1 ? "先生" : "女士");
        String when = DateTimeFormatter.ofPattern("M月d日 HH:mm").format(Instant.ofEpochSecond(time).atZone(ZONE));
        return ok("尊敬的" + who + "，您好！诚邀您于" + when + "到" + place + "面谈，届时" + a.name + "将在" + a.shop_name
                + "恭候您的光临。如有疑问请直接回复本短信。");
    }

    // ---------------------------------------------------------------- SMS

    private Object smsReadNew(Agent a, Map<String, String> p) {
        List<Customer> all = new ArrayList<>();
        for (Customer c : mine(a, true)) {
            if (!c.sms.isEmpty()) {
                all.add(c);
            }
        }
        all.sort(Comparator.comparingLong((Customer c) -> -last(c).time).thenComparing(c -> c.cust_id));
        List<Object> rows = new ArrayList<>();
        for (Customer c : page(all, intParam(p, "page", 1), intParam(p, "pageSize", PAGE))) {
            rows.add(map("cust_id", c.cust_id, "name", c.true_name, "nickname", c.nickname, "content", last(c).content,
                    "ctime", last(c).time, "uncount", String.valueOf(unread(c)), "photo", c.photo, "jyavatar", c.jyavatar,
                    "sex", c.sex == 1 ? "男" : "女", "vip_status", c.vip_status));
        }
        return ok(map("alluncount", String.valueOf(unread(a)), "sms", rows));
    }

    private Object smsReadList(Agent a, Map<String, String> p) {
        Customer c = own(a, p.get("cust_id"));
        if (c == null) {
            return fail(0, "客户不存在");
        }
        int page = intParam(p, "page", 1), size = intParam(p, "pageSize", PAGE);
        // Page 1 = the newest `size` messages; each page oldest first.
        int end = c.sms.size() - (page - 1) * size, start = Math.max(0, end - size);
        List<Object> rows = new ArrayList<>();
        for (Sms s : end <= 0 ? List.<Sms>of() : c.sms.subList(start, end)) {
            rows.add(map("id", String.valueOf(s.id), "cust_id", c.cust_id, "content", s.content, "ctime", s.time, "type", s.type));
        }
        c.sms.forEach(s -> s.read = true);
        return ok(map("cus_id", c.cust_id, "name", c.showName(), "show", "1", "alluncount", String.valueOf(unread(a)),
                "sms", rows));
    }

    private Object smsSend(Agent a, Map<String, String> p) {
        String id = p.getOrDefault("cust_id", "").trim();
        if (id.isEmpty()) {
            return fail(0, "请选择收信人");
        }
        Customer c = own(a, id);
        if (c == null) {
            return fail(0, "客户不存在");
        }
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return fail(0, "短信内容不能为空");
        }
        Sms s = new Sms();
        s.id = data.nextSmsId++;
        s.time = now();
        s.content = content;
        c.sms.add(s);
        return ok("发送成功", map("id", String.valueOf(s.id)));
    }

    private Object smsDelete(Agent a, Map<String, String> p) {
        Customer c = own(a, p.get("cust_id"));
        List<String> ids = Arrays.asList(p.getOrDefault("id", "").split(","));
        if (c == null || !c.sms.removeIf(s -> ids.contains(String.valueOf(s.id)))) {
            return fail(0, "短信不存在");
        }
        return ok("删除成功", 1);
    }

    private Object smsDeleteAll(Agent a, Map<String, String> p) {
        int n = 0;
        for (String id : p.getOrDefault("cust_id", "").split(",")) {
            Customer c = own(a, id.trim());
            if (c != null) {
                c.sms.clear();
                n++;
            }
        }
        return n == 0 ? fail(0, "客户不存在") : ok("删除成功", 1);
    }

    // ---------------------------------------------------------------- helpers

    private List<Customer> mine(Agent a, boolean activeOnly) {
        List<Customer> out = new ArrayList<>();
        for (Customer c : data.customers) {
            if (c.agent.equals(a.username) && (!activeOnly || c.active())) {
                out.add(c);
            }
        }
        return out;
    }

    private Customer own(Agent a, String custId) {
        Customer c = custId == null ? null : data.customer(custId.trim());
        return c != null && c.agent.equals(a.username) ? c : null;
    }

    private static Map<String, Object> row(Customer c, String lastLoginName) {
        return map("cust_id", c.cust_id, "true_name", c.true_name, "nickname", c.nickname, "sex", c.sex, "age", c.age,
                "income", c.income, "marriage", c.marriage, lastLoginName, c.last_login, "vip_status", c.vip_status,
                "photo", c.photo, "jyavatar", c.jyavatar, "mobile", c.mobile);
    }

    private static long lastFollowUp(Customer c) {
        long t = 0;
        for (Call call : c.calls) {
            t = Math.max(t, call.time);
        }
        for (Sms s : c.sms) {
            t = "1".equals(s.type) ? Math.max(t, s.time) : t;
        }
        for (Visit v : c.visits) {
            t = Math.max(t, v.time);
        }
        return t;
    }

    private static Sms last(Customer c) {
        return c.sms.get(c.sms.size() - 1);
    }

    private static int unread(Customer c) {
        return (int) c.sms.stream().filter(s -> "2".equals(s.type) && !s.read).count();
    }

    private int unread(Agent a) {
        return mine(a, true).stream().mapToInt(CrmStubServer::unread).sum();
    }

    private static void addList(Customer c, String list) {
        if (!c.lists.contains(list)) {
            c.lists.add(list);
        }
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int intParam(Map<String, String> p, String name, int fallback) {
        Long v = longParam(p.getOrDefault(name, ""));
        return v == null || v < 1 || v > 10_000 ? fallback : v.intValue();
    }

    private static Long longParam(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0L : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long nonNull(Long v) {
        return v == null ? 0 : v;
    }

    private static long dayStart(long t) {
        LocalDate d = Instant.ofEpochSecond(t).atZone(ZONE).toLocalDate();
        return d.atStartOfDay(ZONE).toEpochSecond();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String mask(String mobile) {
        return mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static Map<String, Object> ok(Object data) {
        return ok("", data);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return map("code", 1, "msg", msg, "data", data);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg, "data", map());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> list) {
        List<Map<String, String>> out = new ArrayList<>();
        list.forEach(m -> out.add(Map.copyOf(m)));
        return out;
    }
}
