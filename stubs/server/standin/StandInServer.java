// Stand-in for the app's two outside servers: its REST backend (/freight/...) and its update
// service (amp-core/...). It exists for local runs and tests only; it is NOT the real server.
// All state is kept in memory and computed from the requests; it listens on 127.0.0.1 only.
// The update SDK's licence/key check is never satisfied here: no key is made, every key check
// is refused. The static pages the app opens by name (agreements, points rules) are files of stubs/server/pages.
//
// One command (JDK 17 source launcher; Gson is the only library):
//   java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar \
//        stubs/server/standin/StandInServer.java [port, default 8080] [stubs/server/update.json]
// In-process: StandInServer s = StandInServer.start(0); ... s.port() ... s.stop();
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    // ---- Points and limits (the app shows 10 for a sign-in, 100 for profile data, popup at 50) ----
    public static final int SIGN_POINTS = 10;
    public static final int PROFILE_FIELD_POINTS = 100;
    public static final int FIRST_ANSWER_OF_DAY_POINTS = 50;
    public static final int ADOPTED_ANSWER_POINTS = 20;
    public static final int INVITE_POINTS = 50;
    public static final int MAX_ADOPTIONS = 3;
    public static final long CODE_VALID_SECONDS = 300;

    // ---- Business codes in BackendResponse.code (HTTP status stays 200 for these) ----
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int UNKNOWN_TELEPHONE = 10001; // SmsVerifyCallback: go to the nickname step
    public static final int WRONG_CODE = 10002;
    public static final int NAME_TAKEN = 10003;
    public static final int TELEPHONE_REGISTERED = 10004;
    public static final int ALREADY_SIGNED = 10005;
    public static final int QUESTION_CLOSED = 10006;
    public static final int ADOPT_LIMIT = 10007;
    public static final int ALREADY_DONE = 10008;

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    static final Pattern DELETE_QUESTION = Pattern.compile("/freight/question/(\\d+)");

    // ======================= Update-service data (data file or setters) =======================

    /** obj of checkVersion (fields of com.sf.appupdater.entity.UpdateInfo). Relative URLs resolve against this server. */
    public static class Version {
        public int upgradeType = 1;
        public String appUrl;
        public int versionCode;
        public String versionName;
        public long appSize;
        public String appHash;
        public String upgradeContent;
        public boolean needWifi;
        public boolean silent;
        public boolean ignorable = true;
        public String diffUrl;
        public String diffHash;
        public long diffSize;
    }

    /** obj of hotfixCheck (fields of com.sf.appupdater.entity.PatchEntity); upgradeType 3 = rollback. */
    public static class Hotfix {
        public int versionCode;
        public boolean needWifi;
        public int upgradeType = 1;
        public String upgradeContent;
        public int hotfixVersionCode;
        public String hotfixVersionName;
        public String hotfixHash;
        public String hotfixUrl;
        public int hotfixPkgId;
    }

    /** obj of configCheck (fields of com.sf.appupdater.entity.ConfigInfo); targetVersionRange "min:max", -1 = open. */
    public static class Config {
        public int upgradeType = 1;
        public int configVersion;
        public String targetVersionRange;
        public String config;
    }

    /** An ad ("activity") of /freight/app/activity/list; location 1 splash, 2 home popup, 3 banner, 4 top. */
    public static class Ad {
        public long id;
        public String name;
        public int location;
        public String iconLink;
        public String h5Link;
        public String startTime;
        public String endTime;
        public long amount;
        public long total;
        public String createTime;
        public String updateTime;
        public boolean isDelete;
        public int priority;
        public int status = 1;
        transient long clicks;
    }

    /** An answer's link card (the app's Answer.Notice), sent with the answer answerId. Relative URLs resolve against this server. */
    public static class Notice {
        public long answerId;
        public String title;
        public String outLink;
        public String img;
    }

    /** Whole data file: {"version":{..}, "hotfix":{..}, "config":{..}, "downloadDir":"downloads", "activities":[..], "notices":[..]}. */
    static class DataFile {
        Version version;
        Hotfix hotfix;
        Config config;
        String downloadDir;
        List<Ad> activities;
        List<Notice> notices;
    }

    // ======================= Backend state =======================

    static final class PointEntry {
        final long seq;
        final int type; // 1 gained, 2 spent
        final long amount;
        final String source;
        final LocalDateTime time;

        PointEntry(long seq, int type, long amount, String source, LocalDateTime time) {
            this.seq = seq;
            this.type = type;
            this.amount = amount;
            this.source = source;
            this.time = time;
        }
    }

    static final class User {
        long id;
        String telephone, name, avatar, city, cityCode, openId, token, inviteFrom, inviteTime;
        int gender = -1, identity = -1;
        LocalDateTime created, updated;
        final List<PointEntry> points = new ArrayList<>();
        final Set<LocalDate> signDays = new HashSet<>();
        final List<JsonObject> vehicles = new ArrayList<>(); // newest first
    }

    static final class Question {
        long id, ownerId;
        String content, point, address, city, cityCode, status = "0";
        List<String> pic = new ArrayList<>();
        LocalDateTime time;
        int adoptNum;
        boolean deleted;
        final List<Long> answerIds = new ArrayList<>();
    }

    static final class Answer {
        long id, questionId, userId;
        String content;
        List<String> pic = new ArrayList<>();
        LocalDateTime time, adoptTime;
        long earned;
    }

    static final class Code {
        final String code;
        final Instant expires;

        Code(String code, Instant expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    static final class Stored {
        final byte[] data;
        final String type;

        Stored(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    /** Refusal with an HTTP status (401 for a missing/unknown token, 404, 405). */
    static final class HttpError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    @FunctionalInterface
    interface Handler {
        Object handle(Req r, User u) throws Exception;
    }

    static final class Route {
        final boolean needsUser;
        final Handler handler;

        Route(boolean needsUser, Handler handler) {
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    /** One parsed request. */
    final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> query;
        final byte[] body;
        private JsonObject json;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getPath();
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            this.body = body;
        }

        String q(String key) {
            return query.get(key);
        }

        int qInt(String key, int def) {
            try {
                String v = query.get(key);
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long qLong(String key) throws Refusal {
            try {
                return Long.parseLong(query.getOrDefault(key, "").trim());
            } catch (NumberFormatException e) {
                throw new Refusal(BAD_REQUEST, "参数" + key + "无效");
            }
        }

        JsonObject json() throws Refusal {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (!e.isJsonObject()) throw new IllegalStateException();
                    json = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Refusal(BAD_REQUEST, "请求体不是JSON对象");
                }
            }
            return json;
        }

        /** "http://host:port/" as the client addressed this server (so the emulator's 10.0.2.2 works too). */
        String base() {
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
            return "http://" + host + "/";
        }
    }

    /** A business refusal: HTTP 200 with BackendResponse{code, success:false, message}. */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- fields ----
    private final HttpServer http;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private volatile Clock clock = Clock.systemDefaultZone();
    private volatile boolean log;

    private final Map<String, User> usersByTelephone = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<Long, User> usersById = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<Long, Question> questions = new LinkedHashMap<>();
    private final Map<Long, Answer> answers = new LinkedHashMap<>();
    private final Map<Long, Ad> ads = new LinkedHashMap<>();
    private final Map<Long, Notice> notices = new HashMap<>();
    private final Map<String, Stored> files = new HashMap<>();
    private long nextUserId = 1, nextQuestionId = 1, nextAnswerId = 1, nextAdId = 1, nextPointSeq = 1;

    private volatile Version version;
    private volatile Hotfix hotfix;
    private volatile Config config;
    private volatile Path downloadDir;
    private final Map<String, Path> downloads = new HashMap<>();

    private final List<JsonObject> versionChecks = new CopyOnWriteArrayList<>();
    private final List<JsonObject> tagReports = new CopyOnWriteArrayList<>();
    private final List<JsonObject> hotfixChecks = new CopyOnWriteArrayList<>();
    private final List<JsonObject> eventReports = new CopyOnWriteArrayList<>();
    private volatile boolean refuseEvents;
    private final List<JsonObject> keyChecks = new CopyOnWriteArrayList<>();

    // ======================= Public API =======================

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** Starts and loads the update data file (see update.json next to this directory). */
    public static StandInServer start(int port, Path dataFile) throws IOException {
        StandInServer s = new StandInServer(port);
        try {
            if (dataFile != null) s.loadDataFile(dataFile);
        } catch (IOException | RuntimeException e) {
            s.stop();
            throw e;
        }
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" (the backend base URL and the update service host). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Paths.get(args[1]) : null;
        StandInServer s = start(port, data);
        s.log = true;
        System.out.println("Stand-in backend + update service (not the real server) listening on " + s.baseUrl());
        if (data != null) System.out.println("update data: " + data.toAbsolutePath());
    }

    /** Reads the data file: version, hotfix, config, downloadDir (relative to the file), activities. */
    public void loadDataFile(Path file) throws IOException {
        DataFile d = gson.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), DataFile.class);
        if (d == null) throw new IOException("empty data file " + file);
        version = d.version;
        hotfix = d.hotfix;
        config = d.config;
        if (d.downloadDir != null) {
            Path dir = Paths.get(d.downloadDir);
            Path parent = file.toAbsolutePath().getParent();
            downloadDir = dir.isAbsolute() || parent == null ? dir : parent.resolve(dir).normalize();
        }
        if (d.activities != null) for (Ad ad : d.activities) addActivity(ad);
        if (d.notices != null) for (Notice n : d.notices) addNotice(n);
    }

    public void setVersion(Version v) { version = v; }
    public void setHotfix(Hotfix h) { hotfix = h; }
    public void setConfig(Config c) { config = c; }

    /** Files in this directory are served at /download/NAME. */

    /** Serves one file at /download/NAME; returns the URL path "download/NAME" (usable as appUrl etc.). */
    public synchronized String registerDownload(String name, Path file) {
        downloads.put(name, file);
        return "download/" + name;
    }

    /** Adds an ad; id 0 gets the next free id. Returns the id. */
    /** Gives the answer notice.answerId this link card (replacing one it had). */
    public synchronized void addNotice(Notice notice) {
        notices.put(notice.answerId, notice);
    }

    public synchronized long addActivity(Ad ad) {
        if (ad.id <= 0) ad.id = nextAdId;
        nextAdId = Math.max(nextAdId, ad.id + 1);
        if (ad.createTime == null) ad.createTime = now().format(TIME);
        if (ad.updateTime == null) ad.updateTime = ad.createTime;
        ads.put(ad.id, ad);
        return ad.id;
    }

    /** Clicks counted by /freight/app/activity/click (-1 for an unknown id). */
    public synchronized long getClicks(long adId) {
        Ad ad = ads.get(adId);
        return ad == null ? -1 : ad.clicks;
    }

    /** The SMS code last issued to this number and still valid (also printed to stdout), or null. */
    public synchronized String lastCode(String telephone) {
        Code c = codes.get(telephone);
        return c == null || c.expires.isBefore(clock.instant()) ? null : c.code;
    }

    /** The token of the user with this number, or null. */
    public synchronized String tokenOf(String telephone) {
        User u = usersByTelephone.get(telephone);
        return u == null ? null : u.token;
    }

    /** Lets tests move time (sign-in days, code expiry, month grouping). */
    public void setClock(Clock c) { clock = c; }

    public void setLogging(boolean on) { log = on; }

    public List<JsonObject> getVersionChecks() { return List.copyOf(versionChecks); }
    public List<JsonObject> getTagReports() { return List.copyOf(tagReports); }
    public List<JsonObject> getHotfixChecks() { return List.copyOf(hotfixChecks); }
    public List<JsonObject> getEventReports() { return List.copyOf(eventReports); }
    /** While on, event reports are recorded but answered with success false (as an overloaded server would). */
    public void setRefuseEvents(boolean on) { refuseEvents = on; }
    /** Requests to the key-check path; every one of them was refused. */
    public List<JsonObject> getKeyChecks() { return List.copyOf(keyChecks); }

    // ======================= Setup and dispatch =======================

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        registerRoutes();
        http.start();
    }

    private void registerRoutes() {
        // UserApi (no token needed)
        route("POST", "/freight/twUser/sendCode", false, this::sendCode);
        route("POST", "/freight/twUser/login", false, this::login);
        route("POST", "/freight/twUser/checkUsername", false, this::checkUsername);
        route("POST", "/freight/twUser/register", false, this::register);
        // UserAccountApi
        route("GET", "/freight/twUser/account", true, (r, u) -> ok(userJson(u)));
        route("POST", "/freight/twUser/modifyAvatar", false, this::modifyAvatar); // token checked inside
        route("GET", "/freight/twUser/getUserInfo", true, (r, u) -> ok(userJson(u)));
        route("POST", "/freight/twUser/updateUserInfo", true, this::updateUserInfo);
        route("GET", "/freight/points/detail", true, this::pointsDetail);
        // SignApi
        route("GET", "/freight/twUser/sign", true, this::sign);
        route("GET", "/freight/activity/list", true, this::signTasks);
        route("GET", "/freight/points/invite", false, this::inviteInfo);
        route("GET", "/freight/twUser/isCheckIn", true, (r, u) -> ok(u.signDays.contains(today()) ? "1" : "0"));
        route("GET", "/freight/twUser/getSignCount", true, (r, u) -> ok(signCount(u)));
        // QuestionApi
        route("GET", "/freight/question/list", false, this::listQuestions);
        route("GET", "/freight/question/detail", false, this::questionDetail);
        route("GET", "/freight/answer/list", false, this::listAnswers);
        route("POST", "/freight/question", true, this::postQuestion);
        route("GET", "/freight/question/mylist", true, this::myQuestions);
        route("POST", "/freight/question/close", true, this::closeQuestion);
        route("POST", "/freight/answer", true, this::postAnswer);
        route("GET", "/freight/myAnswers", true, this::myAnswers);
        route("POST", "/freight/answer/adopt", true, this::adopt);
        route("POST", "/freight/appUserReport/upload", true, this::uploadImage);
        route("GET", "/freight/twCity/getCities", false, (r, u) -> ok(cities()));
        // VehicleApi
        route("POST", "/freight/twVehicle/saveVehicle", true, this::saveVehicle);
        route("GET", "/freight/twVehicle/getVehicle", true, (r, u) -> ok(u.vehicles));
        // ActivityApi
        route("GET", "/freight/app/activity/list", false, this::listAds);
        route("GET", "/freight/app/activity/click", false, this::clickAd);
    }

    private void route(String method, String path, boolean needsUser, Handler h) {
        routes.put(method + " " + path, new Route(needsUser, h));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 500;
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod().toUpperCase();
        try (ex) {
            if (path.startsWith("/download/") || path.startsWith("/files/") || path.endsWith(".html")) {
                status = serveFile(ex, path, method);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(ex, body);
            if (path.startsWith("/amp-core/")) {
                status = 200;
                send(ex, 200, updateService(r));
            } else if (path.startsWith("/freight/")) {
                Object reply;
                try {
                    reply = backend(r);
                    status = 200;
                } catch (HttpError e) {
                    status = e.status;
                    reply = envelope(e.status, false, e.getMessage(), null);
                }
                send(ex, status, reply);
            } else {
                status = 404;
                send(ex, 404, envelope(404, false, "no such path on the stand-in server", null));
            }
        } catch (IOException | RuntimeException e) {
            if (log) System.out.println("[standin] " + method + " " + path + " failed: " + e);
            throw e;
        } finally {
            if (log) System.out.println("[standin] " + method + " " + ex.getRequestURI() + " -> " + status);
        }
    }

    private synchronized Object backend(Req r) throws HttpError {
        Route route = routes.get(r.method + " " + r.path);
        Matcher m = DELETE_QUESTION.matcher(r.path);
        if (route == null && "DELETE".equals(r.method) && m.matches()) {
            long id = Long.parseLong(m.group(1));
            route = new Route(true, (req, u) -> deleteQuestion(req, u, id));
        }
        if (route == null) {
            boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + r.path)) || m.matches();
            throw new HttpError(known ? 405 : 404, known ? "method not allowed" : "no such path");
        }
        User u = userOf(r);
        if (route.needsUser && u == null) throw new HttpError(401, "登录已过期，请重新登录");
        try {
            return route.handler.handle(r, u);
        } catch (Refusal e) {
            return envelope(e.code, false, e.getMessage(), null);
        } catch (HttpError e) {
            throw e;
        } catch (Exception e) {
            return envelope(500, false, "stand-in error: " + e, null);
        }
    }

    /** Authorization holds the URL-encoded raw token (no "Bearer"). */
    private User userOf(Req r) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || h.isEmpty()) return null;
        return usersByToken.get(URLDecoder.decode(h.trim(), StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, Object reply) throws IOException {
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
    }

    // ======================= Backend envelope and JSON =======================

    static Map<String, Object> envelope(int code, boolean success, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("subCode", success ? "0" : String.valueOf(code));
        m.put("success", success);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return envelope(OK, true, "ok", data);
    }

    private LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    private String url(String base, String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.isEmpty() || pathOrUrl.matches("(?i)https?://.*")) return pathOrUrl;
        return base + (pathOrUrl.startsWith("/") ? pathOrUrl.substring(1) : pathOrUrl);
    }

    private long balance(User u) {
        long b = 0;
        for (PointEntry p : u.points) b += p.type == 1 ? p.amount : -p.amount;
        return b;
    }

    /** Merit: how many of the user's answers were adopted ("已帮助N位卡友"). */
    private int merit(User u) {
        int n = 0;
        for (Answer a : answers.values()) if (a.userId == u.id && a.adoptTime != null) n++;
        return n;
    }

    private int questionCount(User u) {
        int n = 0;
        for (Question q : questions.values()) if (q.ownerId == u.id && !q.deleted) n++;
        return n;
    }

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("username", u.name);
        m.put("avatar", u.avatar); // relative; the app prefixes its base URL
        m.put("telephone", u.telephone);
        m.put("gender", u.gender);
        m.put("identity", u.identity);
        m.put("city", u.city);
        m.put("cityCode", u.cityCode);
        m.put("openId", u.openId);
        m.put("balance", String.valueOf(balance(u)));
        m.put("createTime", u.created.format(TIME));
        m.put("updateTime", u.updated.format(TIME));
        m.put("merit", merit(u));
        m.put("questions", questionCount(u));
        return m;
    }

    /** Questioner bean: nickName, headImgUrl (absolute), merit, licenseNo and car sizes from the first vehicle, openId. */
    private Map<String, Object> questionerJson(Req r, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickName", u.name);
        m.put("headImgUrl", url(r.base(), u.avatar));
        m.put("merit", merit(u));
        if (!u.vehicles.isEmpty()) {
            JsonObject v = u.vehicles.get(0);
            m.put("licenseNo", text(v, "plate"));
            m.put("carHeight", text(v, "height"));
            m.put("carWeight", text(v, "weight"));
            m.put("carWidth", text(v, "width"));
        }
        m.put("openId", u.openId);
        return m;
    }

    private Map<String, Object> questionJson(Req r, Question q, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", q.id);
        m.put("user", questionerJson(r, usersById.get(q.ownerId)));
        m.put("content", q.content);
        m.put("reward", String.valueOf(ADOPTED_ANSWER_POINTS));
        m.put("point", q.point);
        m.put("address", q.address);
        m.put("city", q.city);
        m.put("cityCode", q.cityCode);
        m.put("createTime", q.time.format(TIME));
        m.put("comments", q.answerIds.size());
        m.put("status", q.status);
        m.put("adoptNum", q.adoptNum);
        m.put("pic", q.pic);
        m.put("answerFlag", viewer != null && answeredBy(q, viewer) ? 1 : 0);
        return m;
    }

    /**
     * Answer (the app's Answer bean is missing; keys chosen like Question's): id, questionId,
     * user (Questioner), content, createTime, pic, status "1" adopted / "-1" question closed / "0",
     * reward (points this answer earned), question (only in my answers), notice (its link card, when it has one).
     */
    private Map<String, Object> answerJson(Req r, Answer a, boolean withQuestion, User viewer) {
        Question q = questions.get(a.questionId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("questionId", a.questionId);
        m.put("user", questionerJson(r, usersById.get(a.userId)));
        m.put("content", a.content);
        m.put("createTime", a.time.format(TIME));
        m.put("pic", a.pic);
        m.put("status", a.adoptTime != null ? "1" : "-1".equals(q.status) ? "-1" : "0");
        m.put("reward", String.valueOf(a.earned));
        Notice notice = notices.get(a.id);
        if (notice != null) {
            JsonObject o = gson.toJsonTree(notice).getAsJsonObject();
            o.addProperty("outLink", url(r.base(), notice.outLink));
            o.addProperty("img", url(r.base(), notice.img));
            m.put("notice", o);
        }
        if (withQuestion) m.put("question", questionJson(r, q, viewer));
        return m;
    }

    private boolean answeredBy(Question q, User u) {
        for (long id : q.answerIds) if (answers.get(id).userId == u.id) return true;
        return false;
    }

    private void addPoints(User u, int type, long amount, String source) {
        u.points.add(new PointEntry(nextPointSeq++, type, amount, source, now()));
    }

    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        if (pageNo < 1) pageNo = 1;
        if (pageSize < 1) pageSize = 20;
        long from = (long) (pageNo - 1) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer integer(JsonObject o, String key) throws Refusal {
        String s = text(o, key);
        if (s == null || s.isEmpty()) return null;
        try {
            return (int) Double.parseDouble(s); // Gson on the app side may send 2.0 for an Integer in a Map
        } catch (NumberFormatException e) {
            throw new Refusal(BAD_REQUEST, "参数" + key + "无效");
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ======================= UserApi =======================

    private Object sendCode(Req r, User u) throws Refusal {
        String tel = r.q("telephone");
        if (tel == null || !tel.trim().matches("1\\d{10}")) throw new Refusal(BAD_REQUEST, "请输入正确的手机号");
        tel = tel.trim();
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(tel, new Code(code, clock.instant().plusSeconds(CODE_VALID_SECONDS)));
        System.out.println("[standin] SMS code for " + tel + ": " + code);
        return ok("验证码已发送");
    }

    private void checkCode(String tel, String code) throws Refusal {
        Code c = codes.get(tel);
        if (c == null || c.expires.isBefore(clock.instant()) || !c.code.equals(code == null ? "" : code.trim())) {
            throw new Refusal(WRONG_CODE, "验证码错误，请重新输入");
        }
    }

    /** Body {telephone, code}. Wrong code → 10002; right code but no user → 10001 (code kept for register). */
    private Object login(Req r, User ignored) throws Refusal {
        JsonObject b = r.json();
        String tel = text(b, "telephone"), code = text(b, "code");
        if (blank(tel) || blank(code)) throw new Refusal(BAD_REQUEST, "请输入手机号和验证码");
        tel = tel.trim();
        checkCode(tel, code);
        User u = usersByTelephone.get(tel);
        if (u == null) throw new Refusal(UNKNOWN_TELEPHONE, "该手机号尚未注册");
        codes.remove(tel);
        return ok(u.token);
    }

    private User userByName(String name) {
        for (User u : usersByTelephone.values()) if (u.name.equals(name)) return u;
        return null;
    }

    /** data 1 = name free, 0 = taken or empty. */
    private Object checkUsername(Req r, User ignored) {
        String name = r.q("username");
        if (blank(name)) return envelope(OK, true, "昵称不能为空", 0);
        return userByName(name.trim()) == null ? ok(1) : envelope(OK, true, "昵称已被使用", 0);
    }

    /** Body {telephone, code, username, [identity], [inviteFrom, inviteTime]} → the new user's token. */
    private Object register(Req r, User ignored) throws Refusal {
        JsonObject b = r.json();
        String tel = text(b, "telephone"), code = text(b, "code"), name = text(b, "username");
        if (blank(tel) || blank(code) || blank(name)) throw new Refusal(BAD_REQUEST, "手机号、验证码和昵称不能为空");
        tel = tel.trim();
        name = name.trim();
        if (usersByTelephone.containsKey(tel)) throw new Refusal(TELEPHONE_REGISTERED, "该手机号已注册");
        checkCode(tel, code);
        if (userByName(name) != null) throw new Refusal(NAME_TAKEN, "昵称已被使用");
        Integer identity = integer(b, "identity");
        if (identity != null && (identity < 0 || identity > 5)) throw new Refusal(BAD_REQUEST, "身份无效");
        User u = new User();
        u.id = nextUserId++;
        u.telephone = tel;
        u.name = name;
        u.token = randomHex(16);
        u.openId = "o" + randomHex(12);
        u.identity = identity == null ? -1 : identity;
        u.created = u.updated = now();
        u.inviteFrom = text(b, "inviteFrom");
        u.inviteTime = text(b, "inviteTime");
        usersByTelephone.put(tel, u);
        usersByToken.put(u.token, u);
        usersById.put(u.id, u);
        codes.remove(tel);
        if (!blank(u.inviteFrom)) {
            for (User inviter : usersByTelephone.values()) {
                if (inviter != u && u.inviteFrom.equals(inviter.openId)) addPoints(inviter, 1, INVITE_POINTS, "邀请好友");
            }
        }
        return ok(u.token);
    }

    // ======================= UserAccountApi =======================

    /** Multipart: part "file" (the image) and part "request" (the token, used if no Authorization header). */
    private Object modifyAvatar(Req r, User u) throws Exception {
        Map<String, Multipart.Part> parts = multipart(r);
        if (u == null && r.ex.getRequestHeaders().getFirst("Authorization") == null && parts.containsKey("request")) {
            u = usersByToken.get(new String(parts.get("request").data, StandardCharsets.UTF_8).trim());
        }
        if (u == null) throw new HttpError(401, "登录已过期，请重新登录");
        u.avatar = storeImage(parts);
        u.updated = now();
        return ok(u.avatar);
    }

    private Map<String, Multipart.Part> multipart(Req r) throws Refusal {
        try {
            return Multipart.parse(r.ex.getRequestHeaders().getFirst("Content-Type"), r.body);
        } catch (IllegalArgumentException e) {
            throw new Refusal(BAD_REQUEST, e.getMessage());
        }
    }

    /** Stores part "file" and returns its relative path "files/NAME" (served by GET). */
    private String storeImage(Map<String, Multipart.Part> parts) throws Refusal {
        Multipart.Part f = parts.get("file");
        if (f == null || f.data.length == 0) throw new Refusal(BAD_REQUEST, "缺少文件");
        String ext = "jpg";
        if (f.filename != null && f.filename.matches(".*\\.[A-Za-z0-9]{1,5}")) {
            ext = f.filename.substring(f.filename.lastIndexOf('.') + 1).toLowerCase();
        }
        String type = f.contentType != null ? f.contentType : contentType("x." + ext);
        String name = randomHex(8) + "." + ext;
        files.put(name, new Stored(f.data, type));
        return "files/" + name;
    }

    /** Body {id, username, [identity 0..5], [gender 0/1], [city, cityCode]} → RewardInfo {reward}. */
    private Object updateUserInfo(Req r, User u) throws Refusal {
        JsonObject b = r.json();
        String id = text(b, "id");
        if (id != null) {
            try {
                if ((long) Double.parseDouble(id) != u.id) throw new Refusal(FORBIDDEN, "不能修改他人资料");
            } catch (NumberFormatException e) {
                throw new Refusal(BAD_REQUEST, "参数id无效");
            }
        }
        String name = text(b, "username");
        Integer identity = integer(b, "identity"), gender = integer(b, "gender");
        String city = text(b, "city"), cityCode = text(b, "cityCode");
        if (name != null && !name.trim().equals(u.name)) {
            if (name.trim().length() < 2) throw new Refusal(BAD_REQUEST, "用户名长度至少为2");
            if (userByName(name.trim()) != null) throw new Refusal(NAME_TAKEN, "昵称已被使用");
        }
        if (identity != null && (identity < 0 || identity > 5)) throw new Refusal(BAD_REQUEST, "身份无效");
        if (gender != null && gender != 0 && gender != 1) throw new Refusal(BAD_REQUEST, "性别无效");
        if (b.has("city") && blank(city)) throw new Refusal(BAD_REQUEST, "请选择城市");

        int reward = 0;
        if (name != null) u.name = name.trim();
        if (identity != null) {
            if (u.identity < 0) reward += PROFILE_FIELD_POINTS;
            u.identity = identity;
        }
        if (gender != null) {
            if (u.gender < 0) reward += PROFILE_FIELD_POINTS;
            u.gender = gender;
        }
        if (!blank(city)) {
            if (blank(u.city)) reward += PROFILE_FIELD_POINTS;
            u.city = city.trim();
            u.cityCode = cityCode;
        }
        if (reward > 0) addPoints(u, 1, reward, "完善资料");
        u.updated = now();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("reward", reward);
        return ok(info);
    }

    /** Entries newest first, filtered by type (0 all, 1 gained, 2 spent), paged; grouped by month with month totals. */
    private Object pointsDetail(Req r, User u) {
        int type = r.qInt("type", 0);
        List<PointEntry> all = new ArrayList<>();
        for (PointEntry p : u.points) if (type == 0 || p.type == type) all.add(p);
        all.sort(Comparator.comparing((PointEntry p) -> p.time).thenComparingLong(p -> p.seq).reversed());
        List<Map<String, Object>> months = new ArrayList<>();
        Map<String, Object> current = null;
        for (PointEntry p : page(all, r.qInt("pageNo", 1), r.qInt("pageSize", 20))) {
            String month = p.time.format(MONTH);
            if (current == null || !month.equals(current.get("month"))) {
                double win = 0, cost = 0;
                for (PointEntry x : u.points) {
                    if (!x.time.format(MONTH).equals(month)) continue;
                    if (x.type == 1) win += x.amount; else cost += x.amount;
                }
                current = new LinkedHashMap<>();
                current.put("month", month);
                current.put("win", win);
                current.put("cost", cost);
                current.put("flow", new ArrayList<Map<String, Object>>());
                months.add(current);
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("type", p.type);
            e.put("amount", String.valueOf(p.amount));
            e.put("dataSource", p.source);
            e.put("createTime", p.time.format(TIME));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> flow = (List<Map<String, Object>>) current.get("flow");
            flow.add(e);
        }
        return ok(months);
    }

    // ======================= SignApi =======================

    private Object sign(Req r, User u) throws Refusal {
        if (!u.signDays.add(today())) throw new Refusal(ALREADY_SIGNED, "今天已经签到过了");
        addPoints(u, 1, SIGN_POINTS, "每日签到");
        return ok(String.valueOf(signCount(u)));
    }

    /** Consecutive days up to today (or up to yesterday while today is not signed yet). */
    private int signCount(User u) {
        LocalDate d = today();
        if (!u.signDays.contains(d)) d = d.minusDays(1);
        int n = 0;
        while (u.signDays.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private Object signTasks(Req r, User u) {
        LocalDate t = today();
        boolean answered = false, adopted = false, invited = false;
        for (Answer a : answers.values()) {
            if (a.userId != u.id) continue;
            answered |= a.time.toLocalDate().equals(t);
            adopted |= a.adoptTime != null && a.adoptTime.toLocalDate().equals(t);
        }
        for (User o : usersByTelephone.values()) {
            invited |= u.openId.equals(o.inviteFrom) && o.created.toLocalDate().equals(t);
        }
        boolean profile = u.identity >= 0 && u.gender >= 0 && !blank(u.city);
        List<Map<String, Object>> tasks = new ArrayList<>();
        tasks.add(task("1", "每日签到", "签到可获得" + SIGN_POINTS + "积分", u.signDays.contains(t)));
        tasks.add(task("2", "回答求助", "每日首次回答可获得" + FIRST_ANSWER_OF_DAY_POINTS + "积分", answered));
        tasks.add(task("3", "帮助卡友", "回答被采纳可获得" + ADOPTED_ANSWER_POINTS + "积分", adopted));
        tasks.add(task("4", "邀请好友", "每邀请一位好友可获得" + INVITE_POINTS + "积分", invited));
        tasks.add(task("5", "完善资料", "首次填写身份、性别、城市各得" + PROFILE_FIELD_POINTS + "积分", profile));
        return ok(tasks);
    }

    /** SignTaskInfo: the app shows remark as the row title and title as its subtitle. */
    private static Map<String, Object> task(String type, String remark, String title, boolean done) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("done", done ? 1 : 0);
        m.put("title", title);
        m.put("remark", remark);
        return m;
    }

    /** InviteInfo {amount: users registered with inviteFrom = openId, points: points earned by inviting}. */
    private Object inviteInfo(Req r, User u) throws Refusal {
        String openId = r.q("openId");
        if (blank(openId) && u != null) openId = u.openId;
        if (blank(openId)) throw new Refusal(BAD_REQUEST, "缺少openId");
        long amount = 0, points = 0;
        User inviter = null;
        for (User o : usersByTelephone.values()) {
            if (openId.equals(o.inviteFrom)) amount++;
            if (openId.equals(o.openId)) inviter = o;
        }
        if (inviter != null) for (PointEntry p : inviter.points) if ("邀请好友".equals(p.source)) points += p.amount;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", amount);
        m.put("points", points);
        return ok(m);
    }

    // ======================= QuestionApi =======================

    private List<Question> newestFirst(java.util.function.Predicate<Question> keep) {
        List<Question> list = new ArrayList<>();
        for (Question q : questions.values()) if (!q.deleted && keep.test(q)) list.add(q);
        Collections.reverse(list); // ids grow with time
        return list;
    }

    /** Query: pageNo, pageSize, cityCode, status (exact), ansFlag (1 = answered by the caller, 0 = not). */
    private Object listQuestions(Req r, User viewer) {
        String cityCode = r.q("cityCode"), status = r.q("status"), ansFlag = r.q("ansFlag");
        List<Question> list = newestFirst(q ->
                (blank(cityCode) || cityCode.equals(q.cityCode))
                && (blank(status) || status.equals(q.status))
                && (blank(ansFlag) || ("1".equals(ansFlag) == (viewer != null && answeredBy(q, viewer)))));
        List<Object> out = new ArrayList<>();
        for (Question q : page(list, r.qInt("pageNo", 1), r.qInt("pageSize", 20))) out.add(questionJson(r, q, viewer));
        return ok(out);
    }

    private Question question(long id) throws Refusal {
        Question q = questions.get(id);
        if (q == null || q.deleted) throw new Refusal(NOT_FOUND, "求助不存在或已删除");
        return q;
    }

    private Object questionDetail(Req r, User viewer) throws Refusal {
        return ok(questionJson(r, question(r.qLong("id")), viewer));
    }

    /** Query: id (question), pageNo, pageSize; newest first. */
    private Object listAnswers(Req r, User viewer) throws Refusal {
        Question q = question(r.qLong("id"));
        List<Answer> list = new ArrayList<>();
        for (long id : q.answerIds) list.add(answers.get(id));
        Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        for (Answer a : page(list, r.qInt("pageNo", 1), r.qInt("pageSize", 20))) out.add(answerJson(r, a, false, viewer));
        return ok(out);
    }

    /** Body {content, [point "lat,lon"], [address], cityCode, city, [pic: [url]]} → new id. */
    private Object postQuestion(Req r, User u) throws Refusal {
        JsonObject b = r.json();
        String content = text(b, "content"), city = text(b, "city"), cityCode = text(b, "cityCode");
        if (blank(content)) throw new Refusal(BAD_REQUEST, "内容不能为空");
        if (blank(city) || blank(cityCode)) throw new Refusal(BAD_REQUEST, "请选择城市");
        Question q = new Question();
        q.id = nextQuestionId++;
        q.ownerId = u.id;
        q.content = content;
        q.point = text(b, "point");
        q.address = text(b, "address");
        q.city = city;
        q.cityCode = cityCode;
        q.pic = strings(b, "pic");
        q.time = now();
        questions.put(q.id, q);
        return ok(q.id);
    }

    static List<String> strings(JsonObject b, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull() && !blank(x.getAsString())) out.add(x.getAsString());
        } else if (!blank(e.getAsString())) {
            out.add(e.getAsString());
        }
        return out;
    }

    private Object myQuestions(Req r, User u) {
        List<Object> out = new ArrayList<>();
        for (Question q : page(newestFirst(q -> q.ownerId == u.id), r.qInt("pageNo", 1), r.qInt("pageSize", 20))) {
            out.add(questionJson(r, q, u));
        }
        return ok(out);
    }

    private Question ownQuestion(User u, long id) throws Refusal {
        Question q = question(id);
        if (q.ownerId != u.id) throw new Refusal(FORBIDDEN, "只能操作自己的求助");
        return q;
    }

    /** Data is the deleted question. */
    private Object deleteQuestion(Req r, User u, long id) throws Refusal {
        Question q = ownQuestion(u, id);
        q.deleted = true;
        return ok(questionJson(r, q, u));
    }

    /** QuestionApi.closeQuestion: POST /freight/question/close?id=. */
    private Object closeQuestion(Req r, User u) throws Refusal {
        Question q = ownQuestion(u, r.qLong("id"));
        q.status = "-1";
        return ok(questionJson(r, q, u));
    }

    /** Body {questionId, content, [pic: [url]]} → points earned (50 for the first answer of the day, else 0). */
    private Object postAnswer(Req r, User u) throws Refusal {
        JsonObject b = r.json();
        String qid = text(b, "questionId"), content = text(b, "content");
        if (blank(qid) || blank(content)) throw new Refusal(BAD_REQUEST, "回复内容不能为空");
        Question q;
        try {
            q = question((long) Double.parseDouble(qid));
        } catch (NumberFormatException e) {
            throw new Refusal(BAD_REQUEST, "参数questionId无效");
        }
        if ("-1".equals(q.status)) throw new Refusal(QUESTION_CLOSED, "求助已关闭");
        if (q.ownerId == u.id) throw new Refusal(FORBIDDEN, "不能回答自己的求助");
        if (answeredBy(q, u)) throw new Refusal(ALREADY_DONE, "你已经回答过了");
        boolean firstToday = true;
        for (Answer a : answers.values()) if (a.userId == u.id && a.time.toLocalDate().equals(today())) firstToday = false;
        Answer a = new Answer();
        a.id = nextAnswerId++;
        a.questionId = q.id;
        a.userId = u.id;
        a.content = content;
        a.pic = strings(b, "pic");
        a.time = now();
        answers.put(a.id, a);
        q.answerIds.add(a.id);
        int points = firstToday ? FIRST_ANSWER_OF_DAY_POINTS : 0;
        if (points > 0) {
            a.earned += points;
            addPoints(u, 1, points, "回答求助");
        }
        return ok(points);
    }

    private Object myAnswers(Req r, User u) {
        List<Answer> list = new ArrayList<>();
        for (Answer a : answers.values()) if (a.userId == u.id && !questions.get(a.questionId).deleted) list.add(a);
        Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        for (Answer a : page(list, r.qInt("pageNo", 1), r.qInt("pageSize", 20))) out.add(answerJson(r, a, true, u));
        return ok(out);
    }

    /** Query id (answer). Only the question's owner, question not closed, fewer than 3 adoptions. */
    private Object adopt(Req r, User u) throws Refusal {
        Answer a = answers.get(r.qLong("id"));
        if (a == null || questions.get(a.questionId).deleted) throw new Refusal(NOT_FOUND, "回答不存在");
        Question q = questions.get(a.questionId);
        if (q.ownerId != u.id) throw new Refusal(FORBIDDEN, "只有提问者可以采纳");
        if ("-1".equals(q.status)) throw new Refusal(QUESTION_CLOSED, "求助已关闭");
        if (a.adoptTime != null) throw new Refusal(ALREADY_DONE, "你已经采纳过该答案了");
        if (q.adoptNum >= MAX_ADOPTIONS) throw new Refusal(ADOPT_LIMIT, "你已经采纳过答案了");
        a.adoptTime = now();
        q.adoptNum++;
        q.status = "1";
        a.earned += ADOPTED_ANSWER_POINTS;
        addPoints(usersById.get(a.userId), 1, ADOPTED_ANSWER_POINTS, "回答被采纳");
        return ok(answerJson(r, a, false, u));
    }

    /** Multipart part "file" → absolute URL of the stored image (sent back later as pic). */
    private Object uploadImage(Req r, User u) throws Refusal {
        return ok(url(r.base(), storeImage(multipart(r))));
    }

    /** The backend's city list: the "cities" of stubs/server/cities.json, relative to the working directory. */
    private static JsonElement cities() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/cities.json")), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject().get("cities");
    }

    // ======================= VehicleApi =======================

    /** Body {openId, plate, plateColor, vehicle, weight, mload, length, width, height, axleNumber, emitStand, energy}. */
    private Object saveVehicle(Req r, User u) throws Refusal {
        JsonObject b = r.json().deepCopy();
        String plate = text(b, "plate");
        if (blank(plate)) throw new Refusal(BAD_REQUEST, "请输入车牌号");
        String openId = text(b, "openId");
        if (!blank(openId) && !openId.equals(u.openId)) throw new Refusal(FORBIDDEN, "不能修改他人车辆");
        b.addProperty("openId", u.openId);
        u.vehicles.removeIf(v -> plate.equals(text(v, "plate")));
        u.vehicles.add(0, b);
        return ok(plate);
    }

    // ======================= ActivityApi =======================

    /** Ads with status 1, not deleted, inside [startTime, endTime] when set; by location, then priority. */
    private Object listAds(Req r, User ignored) {
        String now = now().format(TIME);
        List<Ad> list = new ArrayList<>();
        for (Ad ad : ads.values()) {
            if (ad.isDelete || ad.status != 1) continue;
            if (!blank(ad.startTime) && now.compareTo(ad.startTime) < 0) continue;
            if (!blank(ad.endTime) && now.compareTo(ad.endTime) > 0) continue;
            list.add(ad);
        }
        list.sort(Comparator.comparingInt((Ad a) -> a.location).thenComparing(a -> -a.priority));
        List<Object> out = new ArrayList<>();
        for (Ad ad : list) {
            JsonObject o = gson.toJsonTree(ad).getAsJsonObject();
            o.addProperty("iconLink", url(r.base(), ad.iconLink));
            o.addProperty("h5Link", url(r.base(), ad.h5Link));
            o.addProperty("clicks", ad.clicks);
            out.add(o);
        }
        return ok(out);
    }

    private Object clickAd(Req r, User ignored) throws Refusal {
        Ad ad = ads.get(r.qLong("id"));
        if (ad == null) throw new Refusal(NOT_FOUND, "活动不存在");
        ad.clicks++;
        return ok(ad.clicks);
    }

    // ======================= Update service (amp-core/...) =======================

    private Object updateService(Req r) {
        String p = r.path.substring("/amp-core/".length());
        JsonObject body;
        try {
            body = r.json();
        } catch (Refusal e) {
            return result(false, 400, e.getMessage(), null);
        }
        int versionCode = intOf(body, "versionCode");
        switch (p) {
            case "appService/security/checkVersion": {
                versionChecks.add(body);
                Version v = version;
                JsonObject obj;
                if (v != null && v.upgradeType > 0 && v.versionCode > versionCode) {
                    obj = gson.toJsonTree(v).getAsJsonObject();
                    obj.addProperty("appUrl", url(r.base(), v.appUrl));
                    obj.addProperty("diffUrl", url(r.base(), v.diffUrl));
                    if (v.appSize <= 0) obj.addProperty("appSize", sizeOf(v.appUrl));
                    if (blank(v.appHash)) obj.addProperty("appHash", hashOf(v.appUrl));
                    if (v.diffSize <= 0 && !blank(v.diffUrl)) obj.addProperty("diffSize", sizeOf(v.diffUrl));
                } else {
                    obj = new JsonObject();
                    obj.addProperty("upgradeType", 0);
                    obj.addProperty("versionCode", v != null ? v.versionCode : versionCode);
                    if (v != null) obj.addProperty("versionName", v.versionName);
                }
                return result(true, 0, null, obj);
            }
            case "appService/security/reportTag":
                tagReports.add(body);
                return result(true, 0, null, null);
            case "appService/security/hotfixCheck": {
                hotfixChecks.add(body);
                Hotfix h = hotfix;
                JsonObject obj;
                // The patch names the versionCode it was built for; the app applies it only to that one.
                if (h != null && h.upgradeType > 0
                        && (h.upgradeType == 3 || h.hotfixVersionCode > intOf(body, "hotfixVersionCode"))) {
                    obj = gson.toJsonTree(h).getAsJsonObject();
                    obj.addProperty("hotfixUrl", url(r.base(), h.hotfixUrl));
                } else {
                    obj = new JsonObject();
                    obj.addProperty("upgradeType", 0);
                    obj.addProperty("versionCode", versionCode);
                }
                return result(true, 0, null, obj);
            }
            case "appService/security/configCheck": {
                Config c = config;
                JsonObject obj;
                if (c != null && c.upgradeType > 0 && inRange(c.targetVersionRange, versionCode)
                        && c.configVersion > intOf(body, "configVersion")) {
                    obj = gson.toJsonTree(c).getAsJsonObject();
                } else {
                    obj = new JsonObject();
                    obj.addProperty("upgradeType", 0);
                }
                return result(true, 0, null, obj);
            }
            case "eventService/security/report":
                eventReports.add(body);
                if (refuseEvents) return result(false, 500, "event report refused", null);
                return result(true, 0, null, null);
            case "appService/security/appKeyCheck":
                // Licence/key check of the SDK (app.report.ReportChecker's side): always refused.
                keyChecks.add(body);
                return result(false, 403, "key check is not available on the stand-in server", null);
            default:
                // Any other amp-core path (e.g. another key/voucher check) is refused as well.
                return result(false, 404, "unknown service " + p, null);
        }
    }

    private Map<String, Object> result(boolean success, int errorCode, String errorMessage, Object obj) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("business", "standin");
        m.put("version", "1.0");
        m.put("date", now().format(TIME));
        m.put("success", success);
        m.put("errorCode", errorCode);
        m.put("errorMessage", errorMessage);
        m.put("obj", obj);
        return m;
    }

    static int intOf(JsonObject o, String key) {
        try {
            String s = text(o, key);
            return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean inRange(String range, int versionCode) {
        if (range == null) return false;
        String[] p = range.split(":");
        if (p.length != 2) return false;
        try {
            int min = Integer.parseInt(p[0].trim()), max = Integer.parseInt(p[1].trim());
            return versionCode >= (min == -1 ? 0 : min) && versionCode <= (max == -1 ? Integer.MAX_VALUE : max);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Size of a relative "download/NAME" URL's file, 0 if unknown. */
    private long sizeOf(String urlPath) {
        Path f = offeredFile(urlPath);
        try {
            return f == null ? 0 : Files.size(f);
        } catch (IOException e) {
            return 0;
        }
    }

    /** MD5 in lowercase hex, as the app's FileChecker checks a download, of the offered file; "" when it is not here. */
    private String hashOf(String urlPath) {
        Path f = offeredFile(urlPath);
        try {
            return f == null ? "" : String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(f))));
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** This server's file behind an offered URL path (download/NAME), or null. */
    private Path offeredFile(String urlPath) {
        if (urlPath == null || urlPath.matches("(?i)https?://.*")) return null;
        return downloadFile(urlPath.replaceFirst("^/?download/", ""));
    }

    // ======================= File serving (downloads and uploaded images) =======================

    private synchronized Path downloadFile(String name) {
        Path registered = downloads.get(name);
        if (registered != null) return Files.isRegularFile(registered) ? registered : null;
        Path dir = downloadDir;
        if (dir == null || name.isEmpty()) return null;
        Path f = dir.resolve(name).normalize();
        return f.startsWith(dir.normalize()) && Files.isRegularFile(f) ? f : null;
    }

    /**
     * The static pages the app opens as baseUrl + name (user_service_agreement.html,
     * user_privacy_agreement.html, ...): files of stubs/server/pages, relative to the working directory.
     */
    private static Path pageFile(String name) {
        Path dir = Paths.get("stubs/server/pages").toAbsolutePath().normalize();
        Path f = dir.resolve(name).normalize();
        return f.startsWith(dir) && Files.isRegularFile(f) ? f : null;
    }

    /** GET/HEAD with Content-Length; "Range: bytes=N-" (or N-M, -S) answers 206 with Content-Range. */
    private int serveFile(HttpExchange ex, String path, String method) throws IOException {
        ex.getRequestBody().readAllBytes();
        boolean head = "HEAD".equals(method);
        if (!head && !"GET".equals(method)) return plain(ex, 405, "method not allowed");
        byte[] bytes = null;
        Path file = null;
        String type;
        if (path.startsWith("/files/")) {
            Stored s;
            synchronized (this) {
                s = files.get(path.substring("/files/".length()));
            }
            if (s == null) return plain(ex, 404, "not found");
            bytes = s.data;
            type = s.type;
        } else if (!path.startsWith("/download/")) {
            file = pageFile(path.substring(1));
            if (file == null) return plain(ex, 404, "not found");
            type = "text/html; charset=utf-8";
        } else {
            file = downloadFile(path.substring("/download/".length()));
            if (file == null) return plain(ex, 404, "not found");
            type = contentType(file.getFileName().toString());
        }
        long size = bytes != null ? bytes.length : Files.size(file);
        long start = 0, end = size - 1;
        int status = 200;
        Headers h = ex.getResponseHeaders();
        h.set("Accept-Ranges", "bytes");
        h.set("Content-Type", type);
        String range = ex.getRequestHeaders().getFirst("Range"); // header names are case-insensitive ("RANGE")
        if (range != null) {
            Matcher m = Pattern.compile("\\s*bytes\\s*=\\s*(\\d*)\\s*-\\s*(\\d*)\\s*").matcher(range);
            if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                if (m.group(1).isEmpty()) {
                    start = Math.max(0, size - Long.parseLong(m.group(2)));
                } else {
                    start = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) end = Math.min(end, Long.parseLong(m.group(2)));
                }
                if (start >= size || start > end) {
                    h.set("Content-Range", "bytes */" + size);
                    return plain(ex, 416, "range not satisfiable");
                }
                status = 206;
                h.set("Content-Range", "bytes " + start + "-" + end + "/" + size);
            }
        }
        long length = Math.max(0, end - start + 1);
        if (head) {
            h.set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            return status;
        }
        ex.sendResponseHeaders(status, length == 0 ? -1 : length);
        try (InputStream in = bytes != null ? new ByteArrayInputStream(bytes) : Files.newInputStream(file)) {
            in.skipNBytes(start);
            OutputStream out = ex.getResponseBody();
            byte[] buf = new byte[64 * 1024];
            long left = length;
            while (left > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                if (n < 0) break;
                out.write(buf, 0, n);
                left -= n;
            }
        } catch (IOException e) {
            // client went away (OkHttpDownloader's first GET only reads the length)
        }
        return status;
    }

    private static int plain(HttpExchange ex, int status, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        return status;
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ======================= multipart/form-data =======================

    /** Minimal multipart/form-data reader for the two upload endpoints. */
    static final class Multipart {
        static final class Part {
            String name, filename, contentType;
            byte[] data;
        }

        static Map<String, Part> parse(String contentType, byte[] body) {
            if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) {
                throw new IllegalArgumentException("需要multipart/form-data请求");
            }
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!bm.find()) throw new IllegalArgumentException("multipart缺少boundary");
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new LinkedHashMap<>();
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                int headerEnd = indexOf(body, crlf2, start);
                if (next < 0 || headerEnd < 0 || headerEnd > next) break;
                Part part = new Part();
                for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attr(line, "name");
                        part.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                int dataEnd = next - 2; // CRLF before the next delimiter
                part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
                if (part.name != null) parts.put(part.name, part);
                pos = next;
            }
            return parts;
        }

        private static String attr(String header, String key) {
            Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(header);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
