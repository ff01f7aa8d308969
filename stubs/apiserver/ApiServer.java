package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server (RetrofitClient.BASE_URL, https://api.example/), which can't
 * be had. It serves every path the loaders in net/loader call, with the envelope
 * {code, message, data} and the success codes of net/data/ResultCode (1; 20000 for a login,
 * 20001 for a social login that still needs a mobile). Accounts, tokens, captchas, SMS codes,
 * likes, collects, shares, comments, subscriptions, uploads and published videos are kept in
 * memory; content comes from data.json, loaded at start ({base} there becomes this server's URL).
 * Images are small PNGs it draws; SMS codes are printed to stdout instead of being sent.
 * <p>
 * Start: {@code java -cp gson-2.8.9.jar stubs/apiserver/ApiServer.java [port] [data.json]}
 * (run from the project root).
 * Tests: {@code ApiServer.start(0)} on a free loopback port, {@link #url()}, {@link #stop()},
 * {@link #smsCode(String)} and {@link #captchaText(String)}.
 */
public final class ApiServer {

    static final int OK = 1, LOGIN_OK = 20000, NEED_BIND = 20001, FAIL = 0, TOKEN_INVALID = 401;
    static final String TOKEN_MESSAGE = "token不存在";
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final long SMS_TTL_MS = 5 * 60 * 1000L;

    /** captcha key -> text; mobile -> last SMS code sent (for tests) */
    private static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<>();
    private static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String base;
    private final JsonObject data;
    private final Path uploadDir;

    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();      // type:mobile -> {code, expiry}
    private final Map<String, Set<Integer>> likes = new HashMap<>();     // info_id -> user ids
    private final Map<String, Set<Integer>> collects = new HashMap<>();
    private final Map<String, Integer> shares = new HashMap<>();
    private final Map<Integer, Set<Integer>> subscriptions = new HashMap<>(); // user -> ronghehao ids
    private final Map<Integer, Set<String>> history = new HashMap<>();   // user -> info ids acted on
    private final Map<Integer, String> signDays = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();        // wx access_token -> openid
    private final Map<String, JsonObject> pendingSocial = new HashMap<>(); // openid -> profile
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private int nextUserId = 1, nextVideoId = 5000, nextUpload = 1;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/apiserver/data.json");
        ApiServer server = new ApiServer(port, file);
        System.out.println("[ApiServer] listening on " + server.url() + " (data " + file + ")");
    }

    /** Starts on the loopback interface (port 0 = a free port) with stubs/apiserver/data.json. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, Paths.get(System.getProperty("apiserver.data", "stubs/apiserver/data.json")));
    }

    /** The last SMS code sent to this mobile (what the user would read on the phone). */
    public static String smsCode(String mobile) {
        return LAST_SMS.get(mobile);
    }

    /** The text drawn in the captcha image with this key (what the user would read off it). */
    public static String captchaText(String key) {
        return CAPTCHAS.get(key);
    }

    private ApiServer(int port, Path dataFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String json = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{base}", base);
        data = JsonParser.parseString(json).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.addProperty("password", hash(u.get("password").getAsString()));
            users.add(u);
            nextUserId = Math.max(nextUserId, u.get("id").getAsInt() + 1);
        }
        for (JsonElement e : data.getAsJsonArray("videos")) videos.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("comments")) comments.add(e.getAsJsonObject().deepCopy());
        uploadDir = Files.createTempDirectory("apiserver-uploads");
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ------------------------------------------------------------------ HTTP

    private static final class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        String s(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex.getRequestURI().getPath().replaceFirst("^/+", ""));
            parseForm(ex.getRequestURI().getRawQuery(), req.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.p);
            } else if (type.startsWith("application/json") && body.length > 0) {
                JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                        .forEach(e -> req.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            }
            if (serveFile(ex, req.path)) return;
            JsonObject out;
            synchronized (this) {
                try {
                    out = route(req);
                } catch (Fail f) {
                    out = envelope(f.code, f.getMessage(), null);
                }
            }
            if (out == null) {
                send(ex, 404, "application/json; charset=utf-8", gson.toJson(envelope(404, "not found: " + req.path, null)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;              // skip boundary and CRLF
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) req.files.put(name.group(1), content);
                else req.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Images it draws, uploaded files, the APK and the radio stream. */
    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", images.computeIfAbsent(path, this::drawImage));
        } else if (path.startsWith("files/")) {
            Path f = uploadDir.resolve(path.substring(6)).normalize();
            if (!f.startsWith(uploadDir) || !Files.isRegularFile(f)) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, 200, "application/octet-stream", Files.readAllBytes(f));
        } else if (path.equals("download/zhaoqing.apk")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(data.getAsJsonObject("update").get("version").getAsString().getBytes(StandardCharsets.UTF_8));
            }
            send(ex, 200, "application/vnd.android.package-archive", bytes.toByteArray());
        } else if (path.startsWith("media/") && path.endsWith(".wav")) {
            send(ex, 200, "audio/wav", tone());
        } else {
            return false;
        }
        return true;
    }

    /** Ten seconds of a 440 Hz tone, 8 kHz 16-bit mono WAV: the live radio stream an H5 radio page hands to the app. */
    private static byte[] tone() {
        int rate = 8000, n = rate * 10;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    // ------------------------------------------------------------------ routes

    private JsonObject route(Req r) {
        switch (r.path) {
            // accounts
            case "v3/captcha/image": return captcha();
            case "v3/sms/send": return sendSms(r);
            case "v3/user/login": return passwordLogin(r);
            case "v3/user/smsLogin": return smsLogin(r);
            case "v3/user/register": return register(r);
            case "v3/user/resetPwd": return resetPassword(r);
            case "v3/user/bindSocial": return bindSocial(r);
            case "v3/user/socialLogin": return socialLogin(r);
            case "v3/user/oneKeyLogin": return oneKeyLogin(r);
            case "v3/user/cancel": return cancelAccount(r);
            case "v3/user/info": return ok(userInfo(user(r, true)));
            case "v3/user/sign": signDays.put(user(r, true).get("id").getAsInt(), LocalDate.now().toString()); return ok(null);
            case "v4/user/check": return signStatus(r);
            case "v3/user_message/unreadCount": return unreadCount(r);
            case "sns/oauth2/access_token": return wxAccessToken(r);
            case "sns/userinfo": return wxUserInfo(r);
            // menus and pages
            case "v3/menu/index": user(r, false); return ok(data.get("menus"));
            case "v3/menu/page": user(r, false); return menuPage(r.i("id", 0));
            case "v3/menu/userPage": user(r, false); return ok(data.get("userPages"));
            case "v3/page/trends": user(r, false); return ok(data.get("trends"));
            case "v3/config/splash": return ok(data.get("splash"));
            case "v3/config/ash": return ok(data.get("ash"));
            case "v3/district/index": return ok(data.get("districts"));
            case "v3/district/jiezhen": return jieZhen(r.s("district"));
            case "v3/weather/index": return ok(data.get("weather"));
            case "v3/activity/index": return ok(page(list(data.getAsJsonArray("activities")), r.i("page", 1), r.i("size", 10)));
            case "api/download/android":
            case "api/download/zhaoqing": return ok(data.get("update"));
            case "api/encryption/index": return payOrder(r);
            case "ygys-zq-config.json": return data.getAsJsonObject("shellConfig"); // the H5 shell's menus, no envelope
            // news
            case "v3/page/section_content":
            case "v3/page/topic": return ok(obj("list_rows", articleRows(r, user(r, false))));
            case "v3/page/toutiao": return ok(articleRows(r, user(r, false)));
            // videos and lives
            case "v3/page/short_video_list": return shortVideos(r, user(r, false));
            case "v4/page/videoList": return moreVideos(r, user(r, false));
            case "v3/page/small_video_list": return smallVideos(r, user(r, false));
            case "v3/live/list": return lives(r);
            case "v3/live/channels": return ok(data.get("channels"));
            case "v4/cms/video": return publishVideo(r);
            case "v4/cms/goodsList": user(r, false); return ok(obj("data", obj("list", page(list(data.getAsJsonArray("goods")), r.i("page", 1), r.i("page_size", 10)))));
            case "v4/cms/videoGoods": return videoGoods(r.s("info_id"));
            case "v3/upload/sliceUpload": return sliceUpload(r);
            // interactions
            case "v3/like/opt": return toggle(likes, r, true);
            case "v3/like/unopt": return toggle(likes, r, false);
            case "v3/collect/opt": return toggle(collects, r, true);
            case "v3/collect/unopt": return toggle(collects, r, false);
            case "v3/info/recordShare": return recordShare(r);
            case "v3/comment/index": return commentList(r);
            case "v3/comment/publish": return publishComment(r);
            // ronghehao
            case "v3/ronghehao/index": return ronghehaoIndex(r);
            case "v3/ronghehao/subscribed": return subscribedHeader(r);
            case "v3/ronghehao/search": return searchRonghehao(r);
            case "v3/ronghehao/subscribeList": return subscribeList(r);
            case "v3/ronghehao/needRecommend": return ok(obj("need_recommend", subs(user(r, true)).isEmpty() ? 1 : 0));
            case "v3/ronghehao/recommend": return recommend(r);
            case "v3/ronghehao/read": history(user(r, true)).add("ronghehao:" + r.s("ronghehao_id")); return ok(null);
            case "v3/ronghehao/subscribe": return subscribe(r, true);
            case "v3/ronghehao/cancel": return subscribe(r, false);
            // posters
            case "v3/poster/index": user(r, false); return ok(obj("poster", base + "img/poster-app.png", "share_url", base + "h5/download"));
            case "v3/poster/share": user(r, false); return ok(obj("poster", base + "img/poster-article-" + safe(r.s("id")) + ".png", "share_url", r.s("url")));
            case "v3/poster/ronghehao": user(r, false); return ok(obj("poster", base + "img/poster-ronghehao-" + safe(r.s("ronghehao_id")) + ".png", "share_url", base + "h5/fusion/" + safe(r.s("ronghehao_id"))));
            default: return null;
        }
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject captcha() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) text.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        String key = token().substring(0, 16);
        CAPTCHAS.put(key, text.toString());
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(random.nextInt(0x808080)));
            g.drawString(String.valueOf(text.charAt(i)), 10 + i * 22, 28 + random.nextInt(6) - 3);
        }
        g.dispose();
        JsonObject out = envelope(OK, "success", null);
        out.addProperty("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(img)));
        out.addProperty("key", key);
        return out;
    }

    private JsonObject sendSms(Req r) {
        String type = r.s("type"), mobile = r.s("mobile");
        String expected = CAPTCHAS.remove(r.s("key"));
        if (expected == null || !expected.equalsIgnoreCase(r.s("captcha"))) throw new Fail(FAIL, "图形验证码错误");
        checkMobile(mobile);
        JsonObject existing = userByMobile(mobile);
        if (type.equals("register") && existing != null) throw new Fail(FAIL, "该手机号已注册");
        if (type.equals("reset_pwd") && existing == null) throw new Fail(FAIL, "该手机号未注册");
        if (!Set.of("login", "register", "reset_pwd", "bind").contains(type)) throw new Fail(FAIL, "短信类型错误");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(type + ":" + mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL_MS)});
        LAST_SMS.put(mobile, code);
        System.out.println("[ApiServer] SMS to " + mobile + " (" + type + "): " + code);
        return envelope(OK, "发送成功", null);
    }

    private void checkSms(String type, String mobile, String code) {
        String[] sent = smsCodes.get(type + ":" + mobile);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(code)) {
            throw new Fail(FAIL, "短信验证码错误");
        }
        smsCodes.remove(type + ":" + mobile);
    }

    private JsonObject passwordLogin(Req r) {
        JsonObject u = userByMobile(r.s("mobile"));
        if (u == null) throw new Fail(FAIL, "账号不存在");
        if (!u.get("password").getAsString().equals(hash(r.s("password")))) throw new Fail(FAIL, "密码错误");
        return loggedIn(u);
    }

    private JsonObject smsLogin(Req r) {
        String mobile = r.s("mobile");
        checkSms("login", mobile, r.s("code"));
        JsonObject u = userByMobile(mobile);
        return loggedIn(u != null ? u : newUser(mobile, "", null));
    }

    private JsonObject register(Req r) {
        String mobile = r.s("mobile");
        checkMobile(mobile);
        if (r.s("password").length() < 6) throw new Fail(FAIL, "密码至少6位");
        checkSms("register", mobile, r.s("code"));
        if (userByMobile(mobile) != null) throw new Fail(FAIL, "该手机号已注册");
        return loggedIn(newUser(mobile, r.s("password"), r.s("nickname")));
    }

    private JsonObject resetPassword(Req r) {
        JsonObject u = userByMobile(r.s("mobile"));
        if (u == null) throw new Fail(FAIL, "该手机号未注册");
        if (r.s("password").length() < 6) throw new Fail(FAIL, "密码至少6位");
        checkSms("reset_pwd", r.s("mobile"), r.s("code"));
        u.addProperty("password", hash(r.s("password")));
        tokens.values().removeIf(id -> id == u.get("id").getAsInt());
        return ok(null);
    }

    private JsonObject bindSocial(Req r) {
        String mobile = r.s("mobile"), openid = r.s("openid");
        JsonObject profile = pendingSocial.get(openid);
        if (profile == null) throw new Fail(FAIL, "请先微信授权");
        checkSms("bind", mobile, r.s("code"));
        JsonObject u = userByMobile(mobile);
        if (u == null) u = newUser(mobile, "", profile.get("nickname").getAsString());
        u.addProperty("openid", openid);
        if (!profile.get("headimgurl").getAsString().isEmpty()) u.addProperty("avatar", profile.get("headimgurl").getAsString());
        pendingSocial.remove(openid);
        return loggedIn(u);
    }

    private JsonObject socialLogin(Req r) {
        String openid = r.s("openid");
        if (openid.isEmpty()) throw new Fail(FAIL, "openid不能为空");
        for (JsonObject u : users) {
            if (u.has("openid") && u.get("openid").getAsString().equals(openid)) return loggedIn(u);
        }
        pendingSocial.put(openid, obj("nickname", r.s("nickname"), "headimgurl", r.s("headimgurl"), "unionid", r.s("unionid")));
        return envelope(NEED_BIND, "请绑定手机号", obj("openid", openid, "access_token", ""));
    }

    private JsonObject oneKeyLogin(Req r) {
        String token = r.s("token");
        if (!token.startsWith("onekey:")) throw new Fail(FAIL, "一键登录失败");
        String mobile = token.substring(7);
        checkMobile(mobile);
        JsonObject u = userByMobile(mobile);
        if (u == null) u = newUser(mobile, "", null);
        JsonObject out = loggedIn(u);
        out.getAsJsonObject("data").addProperty("mobile", mobile);
        return out;
    }

    private JsonObject cancelAccount(Req r) {
        JsonObject u = user(r, true);
        int id = u.get("id").getAsInt();
        users.remove(u);
        tokens.values().removeIf(v -> v == id);
        subscriptions.remove(id);
        likes.values().forEach(s -> s.remove(id));
        collects.values().forEach(s -> s.remove(id));
        return ok(null);
    }

    private JsonObject signStatus(Req r) {
        JsonObject u = user(r, false);
        boolean signed = u != null && LocalDate.now().toString().equals(signDays.get(u.get("id").getAsInt()));
        return ok(obj("check", signed ? 1 : 0));
    }

    private JsonObject unreadCount(Req r) {
        int me = user(r, true).get("id").getAsInt();
        Set<String> mine = new HashSet<>();
        for (JsonObject v : videos) if (v.has("user_id") && v.get("user_id").getAsInt() == me) mine.add(v.get("id").getAsString());
        long n = comments.stream().filter(c -> mine.contains(c.get("info_id").getAsString()) && c.get("user_id").getAsInt() != me).count();
        return ok(obj("count", n));
    }

    /** WeChat's code exchange: the same code always stands for the same WeChat account. */
    private JsonObject wxAccessToken(Req r) {
        // Unlike WeChat's sns/oauth2/access_token, appid, secret and grant_type are ignored here,
        // and a code can be exchanged any number of times instead of once. The reply wraps the
        // fields in this server's code/message envelope and has no expires_in, refresh_token or
        // scope. An empty code gives code 0 with a message, not WeChat's errcode/errmsg.
        String code = r.s("code");
        if (code.isEmpty()) throw new Fail(FAIL, "invalid code");
        String openid = "wx" + hash(code).substring(0, 16);
        String accessToken = token();
        wxTokens.put(accessToken, openid);
        JsonObject out = envelope(OK, "success", null);
        out.addProperty("access_token", accessToken);
        out.addProperty("openid", openid);
        out.addProperty("unionid", "un" + openid.substring(2));
        return out;
    }

    private JsonObject wxUserInfo(Req r) {
        // Unlike WeChat's sns/userinfo, lang is ignored and an access_token stays valid for as
        // long as the server runs, where WeChat's expire. Sex, province, city and country are
        // fixed values, the nickname comes from the openid's last four characters, and the reply
        // has no privilege list.
        String openid = wxTokens.get(r.s("access_token"));
        if (openid == null || !openid.equals(r.s("openid"))) throw new Fail(FAIL, "invalid access_token");
        JsonObject out = envelope(OK, "success", null);
        out.add("openid", gson.toJsonTree(openid));
        out.addProperty("nickname", "微信用户" + openid.substring(openid.length() - 4));
        out.addProperty("sex", 1);
        out.addProperty("province", "广东");
        out.addProperty("city", "肇庆");
        out.addProperty("country", "中国");
        out.addProperty("headimgurl", base + "img/wx-" + openid + ".png");
        out.addProperty("unionid", "un" + openid.substring(2));
        return out;
    }

    private JsonObject newUser(String mobile, String password, String nickname) {
        checkMobile(mobile);
        int id = nextUserId++;
        JsonObject u = obj("id", id, "mobile", mobile, "password", hash(password),
                "nickname", nickname == null || nickname.isEmpty() ? mobile.substring(0, 3) + "****" + mobile.substring(7) : nickname,
                "avatar", base + "img/avatar-" + id + ".png", "ronghehao_id", 0);
        users.add(u);
        return u;
    }

    private JsonObject loggedIn(JsonObject u) {
        String t = token();
        tokens.put(t, u.get("id").getAsInt());
        return envelope(LOGIN_OK, "登录成功", obj("access_token", t, "openid", u.has("openid") ? u.get("openid").getAsString() : ""));
    }

    private JsonObject userInfo(JsonObject u) {
        int id = u.get("id").getAsInt();
        long collected = collects.values().stream().filter(s -> s.contains(id)).count();
        long published = videos.stream().filter(v -> v.has("user_id") && v.get("user_id").getAsInt() == id).count();
        return obj("user_id", id, "nickname", u.get("nickname").getAsString(), "avatar", u.get("avatar") == null ? base + "img/avatar-" + id + ".png" : u.get("avatar").getAsString(),
                "mobile", u.get("mobile").getAsString(), "ronghehao_id", u.get("ronghehao_id").getAsInt(),
                "collect", collected, "history", history(u).size(), "folLow", subs(u).size(), "news", published);
    }

    /** The user the sso_token belongs to; a token that is given must be valid. */
    private JsonObject user(Req r, boolean required) {
        String t = r.s("sso_token");
        if (t.isEmpty() && !required) return null;
        Integer id = tokens.get(t);
        if (id != null) for (JsonObject u : users) if (u.get("id").getAsInt() == id) return u;
        throw new Fail(TOKEN_INVALID, TOKEN_MESSAGE);
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : users) if (u.get("mobile").getAsString().equals(mobile)) return u;
        return null;
    }

    private static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(FAIL, "手机号格式不正确");
    }

    // ------------------------------------------------------------------ content

    private JsonObject menuPage(int id) {
        JsonArray objects = data.getAsJsonObject("pages").getAsJsonArray(String.valueOf(id));
        if (objects == null) throw new Fail(FAIL, "页面不存在");
        JsonArray out = new JsonArray();
        for (JsonElement e : objects) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int oid = o.get("id").getAsInt();
            String source = o.has("source") ? o.get("source").getAsString() : "";
            int limit = o.has("limit") ? o.get("limit").getAsInt() : 10;
            if (source.equals("articles")) {
                o.add("section_list", page(articles(a -> inSection(a, oid)).stream().map(a -> articleView(a, null)).collect(java.util.stream.Collectors.toList()), 1, limit));
            } else if (source.equals("videos")) {
                o.add("section_list", page(videos.stream().map(v -> videoView(v, null)).collect(java.util.stream.Collectors.toList()), 1, limit));
            } else if (!o.has("section_list")) {
                o.add("section_list", new JsonArray());
            }
            for (String k : new String[]{"name", "description", "app_more_content_url"}) if (!o.has(k)) o.addProperty(k, "");
            out.add(o);
        }
        return ok(obj("objects", out));
    }

    private JsonObject jieZhen(String district) {
        JsonArray all = data.getAsJsonArray("districts");
        for (JsonElement d : all) {
            if (!district.isEmpty() && (district.contains(d.getAsJsonObject().get("name").getAsString())
                    || d.getAsJsonObject().get("name").getAsString().contains(district))) return ok(d);
        }
        return ok(all.get(0));
    }

    private List<JsonObject> articles(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articles")) if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparing((JsonObject a) -> a.has("stick") ? -a.get("stick").getAsInt() : 0)
                .thenComparing(a -> a.get("time").getAsString(), Comparator.reverseOrder()));
        return out;
    }

    private static boolean inSection(JsonObject a, int section) {
        for (JsonElement s : a.getAsJsonArray("sections")) if (s.getAsInt() == section) return true;
        return false;
    }

    /** A section's articles, paged; a section that holds none lists every article. */
    private JsonArray articleRows(Req r, JsonObject user) {
        int section = r.i("section_id", 0);
        List<JsonObject> list = articles(a -> inSection(a, section));
        if (list.isEmpty()) list = articles(a -> true);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject a : list) rows.add(articleView(a, user));
        return page(rows, r.i("page", 1), r.i("size", 10));
    }

    /** One article in every shape the beans read (news rows, section items, subscribe cards). */
    private JsonObject articleView(JsonObject a, JsonObject user) {
        String id = a.get("id").getAsString();
        String time = a.get("time").getAsString();
        JsonElement video = a.has("video") ? a.get("video") : JsonNull.INSTANCE;
        JsonArray images = a.getAsJsonArray("images");
        JsonObject rh = ronghehao(a.get("ronghehao").getAsInt());
        JsonObject view = obj("id", a.get("id").getAsInt(), "type", "article", "title", a.get("title").getAsString(),
                "description", a.get("title").getAsString(), "app_target_url", base + "h5/news/detail/" + id,
                "format_time", time.substring(5, 16), "publishtime", time, "publishtime_Y", time.substring(0, 4),
                "publishtime_M", time.substring(5, 7), "publishtime_D", time.substring(8, 10), "updatetime", time.substring(0, 10),
                "imagetype", a.get("imagetype").getAsString(), "image_type", a.get("imagetype").getAsString(),
                "is_stick", a.has("stick") ? a.get("stick").getAsInt() : 0, "section_id", a.getAsJsonArray("sections").get(0).getAsInt(),
                "section_content_id", a.get("id").getAsInt(), "images", images, "image_list", images,
                "image", images.size() > 0 ? images.get(0).getAsString() : "", "thumb", images.size() > 0 ? images.get(0).getAsString() : "",
                "like_num", count(a, "like_num", likes, id), "comment_num", a.has("comment_num") ? a.get("comment_num").getAsInt() + commentCount(id) : commentCount(id),
                "is_like", has(likes, id, user), "is_collect", has(collects, id, user), "video", video,
                "ronghehao", obj("name", rh.get("name").getAsString(), "desc", rh.get("desc").getAsString(), "image", rh.get("image").getAsString()));
        view.add("info", obj("id", a.get("id").getAsInt(), "video", video, "ronghehao", view.get("ronghehao")));
        return view;
    }

    /** One video in every shape the beans read (video detail rows, small video rows, section items). */
    private JsonObject videoView(JsonObject v, JsonObject user) {
        String id = v.get("id").getAsString();
        int rid = v.get("ronghehao").getAsInt();
        JsonObject rh = ronghehao(rid);
        int isSubscribe = user != null && subs(user).contains(rid) ? 1 : 0;
        JsonObject ronghehao = obj("name", rh.get("name").getAsString(), "desc", rh.get("desc").getAsString(), "image", rh.get("image").getAsString(), "is_subscribe", isSubscribe);
        int likeNum = count(v, "like_num", likes, id), collectNum = count(v, "collect_num", collects, id);
        int commentNum = (v.has("comment_num") ? v.get("comment_num").getAsInt() : 0) + commentCount(id);
        int shareNum = (v.has("share_num") ? v.get("share_num").getAsInt() : 0) + shares.getOrDefault(id, 0);
        JsonObject video = obj("video", v.get("video").getAsString(), "duration", v.has("duration") ? v.get("duration").getAsInt() : 0);
        JsonObject view = obj("id", v.get("id").getAsInt(), "type", "video", "title", v.get("title").getAsString(),
                "description", v.has("description") ? v.get("description").getAsString() : "", "image", v.get("thumb").getAsString(),
                "thumb", v.get("thumb").getAsString(), "imagetype", "large", "app_target_url", base + "h5/video/" + id,
                "section_id", v.get("section").getAsInt(), "section_content_id", v.get("id").getAsInt(), "infoid", v.get("id").getAsInt(),
                "info_id", id, "ronghehao_id", rid, "is_like", has(likes, id, user), "is_collect", has(collects, id, user), "is_focus", isSubscribe,
                "like_num", likeNum, "collect_num", collectNum, "comment_num", commentNum,
                "read_num", v.has("read_num") ? v.get("read_num").getAsInt() : 0, "video", video, "ronghehao", ronghehao);
        view.add("info", obj("id", v.get("id").getAsInt(), "comment_num", commentNum, "like_num", likeNum, "share_num", shareNum,
                "thumb", v.get("thumb").getAsString(), "ronghehao_id", rid, "video", video, "ronghehao", ronghehao));
        return view;
    }

    private JsonObject shortVideos(Req r, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        String first = r.s("section_content_id");
        if (!first.isEmpty()) {                                   // one video, then the rest of its section
            JsonObject v = video(first);
            if (v == null) throw new Fail(FAIL, "视频不存在");
            list.add(v);
            for (JsonObject o : videos) if (o != v && o.get("section").equals(v.get("section"))) list.add(o);
        } else if (!r.s("ronghehao_id").isEmpty()) {
            for (JsonObject o : videos) if (o.get("ronghehao").getAsString().equals(r.s("ronghehao_id"))) list.add(o);
        } else {
            for (JsonObject o : videos) if (o.get("section").getAsString().equals(r.s("section_id"))) list.add(o);
            if (list.isEmpty()) list.addAll(videos);
        }
        int size = r.i("page_size", r.i("size", 10));
        return ok(obj("list_rows", page(views(list, user), r.i("page", 1), size)));
    }

    /** The feed from a video on (that video first, then the others), or a section's videos. */
    private JsonObject moreVideos(Req r, JsonObject user) {
        JsonObject current = video(r.s("info_id"));
        List<JsonObject> list = new ArrayList<>();
        if (current != null) list.add(current);
        for (JsonObject o : videos) if (o != current && (current != null || o.get("section").getAsString().equals(r.s("info_id")))) list.add(o);
        if (list.isEmpty()) list.addAll(videos);
        return ok(obj("list_rows", page(views(list, user), r.i("page", 1), r.i("limit", 10))));
    }

    private JsonObject smallVideos(Req r, JsonObject user) {
        return ok(obj("list_rows", page(views(videos, user), r.i("page", 1), r.i("size", 10))));
    }

    private List<JsonElement> views(List<JsonObject> list, JsonObject user) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject v : list) out.add(videoView(v, user));
        return out;
    }

    private JsonObject video(String id) {
        for (JsonObject v : videos) if (v.get("id").getAsString().equals(id)) return v;
        return null;
    }

    private JsonObject lives(Req r) {
        int type = r.i("type", 0);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("lives")) {
            JsonObject l = e.getAsJsonObject();
            if (type != 0 && l.get("type").getAsInt() != type) continue;
            String id = l.get("id").getAsString();
            rows.add(obj("id", l.get("id").getAsInt(), "name", l.get("name").getAsString(), "thumb", l.get("thumb").getAsString(),
                    "linkurl", l.has("linkurl") ? l.get("linkurl").getAsString() : "", "app_target_url", base + "h5/live/" + id,
                    "app_more_content_url", base + "h5/live/list?type=" + l.get("type").getAsInt(), "starttime_str", l.get("starttime").getAsString(),
                    "createtime", l.get("createtime").getAsLong(), "views", l.get("views").getAsInt(),
                    "adminName", l.get("adminName").getAsString(), "adminAvatar", l.get("adminAvatar").getAsString()));
        }
        return ok(page(rows, r.i("page", 1), r.i("size", 10)));
    }

    private JsonObject publishVideo(Req r) {
        JsonObject u = user(r, true);
        if (r.s("title").isEmpty() || r.s("video").isEmpty()) throw new Fail(FAIL, "请填写标题并上传视频");
        JsonArray goods = new JsonArray();
        if (!r.s("goods_id").isEmpty()) goods.add(r.s("goods_id"));
        int rid = u.get("ronghehao_id").getAsInt();
        JsonObject v = obj("id", nextVideoId++, "section", videos.isEmpty() ? 0 : videos.get(0).get("section").getAsInt(),
                "title", r.s("title"), "goods_title", r.s("goods_title"), "thumb", r.s("cover").isEmpty() ? base + "img/cover-" + nextVideoId + ".png" : r.s("cover"),
                "video", r.s("video"), "duration", r.i("duration", 0), "size", r.s("size"), "ronghehao", rid != 0 ? rid : 1,
                "user_id", u.get("id").getAsInt(), "goods", goods);
        videos.add(0, v);
        return ok(obj("id", v.get("id").getAsInt()));
    }

    private JsonObject videoGoods(String infoId) {
        JsonObject v = video(infoId);
        JsonArray out = new JsonArray();
        if (v != null && v.has("goods")) {
            for (JsonElement sku : v.getAsJsonArray("goods")) {
                for (JsonElement g : data.getAsJsonArray("goods")) {
                    JsonObject go = g.getAsJsonObject();
                    if (go.get("sku_id").equals(sku)) out.add(obj("sku_image", go.get("goods_image").getAsString(), "show_name", go.get("goods_name").getAsString(),
                            "price", go.get("price").getAsString(), "h5_url", base + "h5/goods/" + go.get("sku_id").getAsString()));
                }
            }
        }
        return ok(out);
    }

    /** Slice upload: slices are kept until all have arrived, then joined and served under files/. */
    private JsonObject sliceUpload(Req r) {
        byte[] slice = r.files.get("file");
        if (slice == null) throw new Fail(FAIL, "缺少文件");
        String uploadId = r.s("upload_id"), key = r.s("key");
        if (uploadId.isEmpty() || !uploads.containsKey(uploadId)) {
            uploadId = token().substring(0, 12);
            String name = r.s("name");
            key = "u" + (nextUpload++) + (name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "");
            uploads.put(uploadId, new TreeMap<>());
        }
        TreeMap<Integer, byte[]> parts = uploads.get(uploadId);
        parts.put(r.i("chunk", parts.size()), slice);
        JsonObject out = obj("upload_id", uploadId, "key", key, "parts", String.join(",", parts.keySet().stream().map(String::valueOf).toArray(String[]::new)), "url", "", "cover", "");
        if (parts.size() >= Math.max(1, r.i("chunks", 1))) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            parts.values().forEach(all::writeBytes);
            try {
                Files.write(uploadDir.resolve(key), all.toByteArray());
            } catch (IOException e) {
                throw new Fail(FAIL, "保存失败");
            }
            uploads.remove(uploadId);
            out.addProperty("url", base + "files/" + key);
            out.addProperty("cover", r.s("contenttype").startsWith("video") ? base + "img/cover-" + key + ".png" : base + "files/" + key);
        }
        return ok(out);
    }

    /** The pay-signing call of the H5 shell: an order for the amount, answered at the top level. */
    private JsonObject payOrder(Req r) {
        double amount;
        try {
            amount = Double.parseDouble(r.s("payAmount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) throw new Fail(FAIL, "金额错误");
        JsonObject out = envelope(OK, "success", null);
        out.addProperty("customerCode", data.getAsJsonObject("pay").get("customerCode").getAsString());
        out.addProperty("outTradeNo", "ZQ" + token().substring(0, 16));
        out.addProperty("orderToken", token());
        return out;
    }

    // ------------------------------------------------------------------ interactions

    private JsonObject toggle(Map<String, Set<Integer>> store, Req r, boolean on) {
        JsonObject u = user(r, true);
        String id = r.s("info_id");
        if (id.isEmpty()) throw new Fail(FAIL, "内容不存在");
        int uid = u.get("id").getAsInt();
        Set<Integer> set = store.computeIfAbsent(id, k -> new HashSet<>());
        if (on) {
            set.add(uid);
            history(u).add(id);
        } else {
            set.remove(uid);
        }
        return ok(null);
    }

    private JsonObject recordShare(Req r) {
        JsonObject u = user(r, false);
        shares.merge(r.s("info_id"), 1, Integer::sum);
        if (u != null) history(u).add(r.s("info_id"));
        return ok(null);
    }

    private JsonObject commentList(Req r) {
        user(r, false);
        List<JsonElement> rows = new ArrayList<>();
        comments.stream().filter(c -> c.get("info_id").getAsString().equals(r.s("info_id")))
                .sorted(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed())
                .forEach(c -> {
                    JsonObject author = null;
                    for (JsonObject u : users) if (u.get("id").getAsInt() == c.get("user_id").getAsInt()) author = u;
                    rows.add(obj("content", c.get("content").getAsString(), "updatetime", c.get("time").getAsLong(),
                            "user", obj("nickname", author == null ? "已注销用户" : author.get("nickname").getAsString(),
                                    "avatar", base + "img/avatar-" + c.get("user_id").getAsInt() + ".png")));
                });
        return ok(obj("list_rows", page(rows, r.i("page", 1), r.i("size", 10))));
    }

    private JsonObject publishComment(Req r) {
        JsonObject u = user(r, true);
        if (r.s("content").isEmpty()) throw new Fail(FAIL, "评论内容不能为空");
        comments.add(obj("info_id", r.s("info_id"), "parent_id", r.s("parent_id"), "user_id", u.get("id").getAsInt(),
                "content", r.s("content"), "time", System.currentTimeMillis() / 1000));
        history(u).add(r.s("info_id"));
        return ok(null);
    }

    // ------------------------------------------------------------------ ronghehao

    private JsonObject ronghehao(int id) {
        for (JsonElement e : data.getAsJsonArray("ronghehao")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return data.getAsJsonArray("ronghehao").get(0).getAsJsonObject();
    }

    private JsonObject ronghehaoView(JsonObject rh, JsonObject user) {
        int id = rh.get("id").getAsInt();
        return obj("ronghehao_id", id, "id", id, "name", rh.get("name").getAsString(), "desc", rh.get("desc").getAsString(),
                "image", rh.get("image").getAsString(), "app_target_url", base + "h5/fusion/" + id,
                "is_subscribe", user != null && subs(user).contains(id) ? 1 : 0);
    }

    private List<JsonElement> ronghehaoViews(Predicate<JsonObject> filter, JsonObject user) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("ronghehao")) if (filter.test(e.getAsJsonObject())) out.add(ronghehaoView(e.getAsJsonObject(), user));
        return out;
    }

    /** All accounts, or the recommended ones for a page section. */
    private JsonObject ronghehaoIndex(Req r) {
        JsonObject u = user(r, false);
        boolean section = !r.s("section_id").isEmpty();
        return ok(obj("list_rows", ronghehaoViews(rh -> !section || (rh.has("recommend") && rh.get("recommend").getAsBoolean()), u)));
    }

    private JsonObject subscribedHeader(Req r) {
        JsonObject u = user(r, true);
        return ok(obj("list_rows", ronghehaoViews(rh -> subs(u).contains(rh.get("id").getAsInt()), u)));
    }

    private JsonObject searchRonghehao(Req r) {
        JsonObject u = user(r, false);
        String key = r.s("keyword");
        return ok(obj("list_rows", page(ronghehaoViews(rh -> rh.get("name").getAsString().contains(key) || rh.get("desc").getAsString().contains(key), u), r.i("page", 1), r.i("size", 10))));
    }

    /** Articles of the subscribed accounts: readorder 1 by likes, otherwise newest first. */
    private JsonObject subscribeList(Req r) {
        JsonObject u = user(r, true);
        List<JsonObject> list = articles(a -> subs(u).contains(a.get("ronghehao").getAsInt()));
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject a : list) rows.add(articleView(a, u));
        if (r.i("readorder", 0) == 1) rows.sort(Comparator.comparingInt((JsonElement e) -> e.getAsJsonObject().get("like_num").getAsInt()).reversed());
        return ok(obj("list_rows", page(rows, r.i("page", 1), r.i("size", 10))));
    }

    private JsonObject recommend(Req r) {
        JsonObject u = user(r, true);
        List<JsonElement> all = ronghehaoViews(rh -> !subs(u).contains(rh.get("id").getAsInt()), u);
        int pageNo = r.i("page", 1), size = r.i("size", 9);
        return ok(obj("has_next", pageNo * size < all.size() ? 1 : 0, "list_rows", page(all, pageNo, size)));
    }

    private JsonObject subscribe(Req r, boolean on) {
        JsonObject u = user(r, true);
        int id = r.i("ronghehao_id", 0);
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("ronghehao")) known |= e.getAsJsonObject().get("id").getAsInt() == id;
        if (!known) throw new Fail(FAIL, "融合号不存在");
        if (on) subs(u).add(id);
        else subs(u).remove(id);
        return ok(null);
    }

    private Set<Integer> subs(JsonObject u) {
        return subscriptions.computeIfAbsent(u.get("id").getAsInt(), k -> new HashSet<>());
    }

    private Set<String> history(JsonObject u) {
        return history.computeIfAbsent(u.get("id").getAsInt(), k -> new HashSet<>());
    }

    // ------------------------------------------------------------------ helpers

    private int count(JsonObject item, String field, Map<String, Set<Integer>> store, String id) {
        return (item.has(field) ? item.get(field).getAsInt() : 0) + store.getOrDefault(id, Set.of()).size();
    }

    private static int has(Map<String, Set<Integer>> store, String id, JsonObject user) {
        return user != null && store.getOrDefault(id, Set.of()).contains(user.get("id").getAsInt()) ? 1 : 0;
    }

    private int commentCount(String id) {
        return (int) comments.stream().filter(c -> c.get("info_id").getAsString().equals(id)).count();
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> out = new ArrayList<>();
        array.forEach(out::add);
        return out;
    }

    /** 1-based page of a list. */
    private static JsonArray page(List<? extends JsonElement> all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    private JsonObject ok(Object data) {
        return envelope(OK, "success", data);
    }

    private JsonObject envelope(int code, String message, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        out.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        return out;
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte x : d) out.append(String.format("%02x", x));
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String safe(String s) {
        return s.replaceAll("[^A-Za-z0-9_-]", "");
    }

    /** A solid PNG with its name written on it: banners and posters are large, icons small. */
    private byte[] drawImage(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        boolean tall = name.startsWith("poster") || name.startsWith("splash");
        boolean wide = name.startsWith("banner") || name.startsWith("ad") || name.startsWith("act") || name.startsWith("a") && name.length() < 5 || name.startsWith("v") || name.startsWith("l") || name.startsWith("cover");
        int w = tall ? 360 : wide ? 320 : 96, h = tall ? 640 : wide ? 180 : 96;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int hue = name.hashCode();
        g.setColor(Color.getHSBColor((hue & 0xFF) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, w, h);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(2));
        g.drawRect(1, 1, w - 3, h - 3);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, Math.min(w, h) / 6)));
        g.drawString(name, 6, h / 2 + 6);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
