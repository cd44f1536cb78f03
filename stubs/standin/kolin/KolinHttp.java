/*
 * Stand-in for the Kolin cloud's REST API (see README, "stubs/"): the paths that
 * net/KolinRxJavaRequestApi declares, routed by method and path on okhttp's MockWebServer. Replies
 * are the envelope the app reads ({"code":200,"msg":...,"data":...}; other codes are failures the
 * app shows through KolinNetErrorCode), built from KolinCloud's stored state. oauth/token answers
 * as an OAuth2 password grant; every other call except registration, password recovery and
 * info/last needs "Authorization: Bearer <token it issued>", else HTTP 401.
 */
package standin.kolin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import standin.Accounts;
import standin.kolin.KolinCloud.Binding;
import standin.kolin.KolinCloud.Share;
import standin.kolin.KolinCloud.User;

final class KolinHttp extends Dispatcher {
    // Failure codes (the app shows each as "Server error N"; 2019 has its own text and meaning).
    static final int BAD_REQUEST = 2001;
    static final int ACCOUNT_EXISTS = 2002;
    static final int WRONG_CODE = 2003;
    static final int NO_ACCOUNT = 2004;
    static final int NOT_FOUND = 2005;
    static final int WRONG_PASSWORD = 2006;
    static final int ROOM_NOT_EMPTY = 2007;
    static final int NOT_OWNER = 2008;
    static final int OWN_DEVICE = 2009;
    static final int ALREADY_BOUND = 2018;
    static final int BOUND_TO_OTHER = 2019;

    private static final Pattern AREA_PREFIX = Pattern.compile("^\\((\\d*)\\)(.*)$");

    @Override
    public MockResponse dispatch(RecordedRequest req) {
        HttpUrl url = HttpUrl.parse("http://127.0.0.1" + req.getPath());
        String method = req.getMethod();
        String path = url.encodedPath();
        try {
            synchronized (KolinCloud.class) {
                if (path.equals("/v1/auth/oauth/token") && method.equals("POST")) return oauth(url);
                if (path.startsWith("/files/") && method.equals("GET")) return file(path.substring(1));
                if (!path.startsWith("/v1/app/")) return new MockResponse().setResponseCode(404);
                String p = path.substring("/v1/app/".length());
                String route = method + " " + p;
                switch (route) {
                    case "GET regist/getCaptcha":
                        return captcha(url, true);
                    case "GET retrieve/getCaptcha":
                        return captcha(url, false);
                    case "POST regist":
                        return register(body(req));
                    case "POST retrieve":
                        return retrieve(body(req));
                    case "GET info/last":
                        return lastVersion();
                }
                String identity = KolinCloud.TOKENS.get(bearer(req));
                if (identity == null || Accounts.find(identity) == null) {
                    JsonObject e = new JsonObject();
                    e.addProperty("error", "invalid_token");
                    e.addProperty("error_description", "Invalid access token");
                    return json(401, e);
                }
                User u = KolinCloud.user0(identity);
                String[] seg = p.split("/");
                switch (route) {
                    case "GET users":
                        return ok(userJson(identity));
                    case "PUT users":
                        return updateUser(identity, body(req));
                    case "PUT users/credential":
                        return updatePassword(identity, body(req));
                    case "GET rooms":
                        return ok(roomsJson(u));
                    case "POST rooms":
                        return addRoom(u, body(req));
                    case "PUT rooms":
                        return updateRoom(u, body(req));
                    case "GET devices":
                        return ok(devicesJson(u, -1));
                    case "POST devices":
                        return bindDevice(u, body(req));
                    case "PUT devices":
                        return rebindDevice(u, body(req));
                    case "GET devices/config":
                        return checkMac(u, url.queryParameter("mac"));
                    case "GET connection/signUp":
                        return signUp(identity);
                    case "GET scenes":
                        return scenes(u);
                    case "POST scenes":
                        return saveScene(u, body(req), true);
                    case "PUT scenes":
                        return saveScene(u, body(req), false);
                    case "POST upload":
                        return upload(req, url.queryParameter("uploadType"));
                    case "POST feedbacks":
                        u.feedbacks.add(body(req));
                        return ok(null);
                    case "GET shares/key":
                        return shareKey(u, url);
                    case "POST shares/key":
                        return useShareKey(u, url.queryParameter("key"));
                    case "GET shares":
                        return shares(u, url);
                    case "DELETE shares":
                        return deleteShares(u, url);
                }
                if (seg.length == 2 && seg[0].equals("rooms") && method.equals("DELETE")) return deleteRoom(u, Long.parseLong(seg[1]));
                if (seg.length == 3 && p.startsWith("rooms/devices/") && method.equals("GET")) {
                    return ok(devicesJson(u, Long.parseLong(seg[2])));
                }
                if (seg.length == 2 && seg[0].equals("devices") && method.equals("GET")) return device(u, Long.parseLong(seg[1]));
                if (seg.length == 2 && seg[0].equals("devices") && method.equals("DELETE")) return deleteDevice(u, Long.parseLong(seg[1]));
                if (seg.length == 2 && seg[0].equals("scenes") && method.equals("GET")) return scene(u, Long.parseLong(seg[1]));
                if (seg.length == 2 && seg[0].equals("scenes") && method.equals("DELETE")) {
                    return u.scenes.remove(Long.parseLong(seg[1])) != null ? ok(null) : fail(NOT_FOUND, "Scene not found");
                }
                if (seg.length == 3 && p.startsWith("scenes/run/") && method.equals("POST")) return runScene(u, Long.parseLong(seg[2]));
                return new MockResponse().setResponseCode(404);
            }
        } catch (RuntimeException e) {
            KolinCloud.LOG.info("bad request " + method + " " + path + ": " + e);
            return fail(BAD_REQUEST, "Bad request");
        }
    }

    // ---- accounts ----

    /** "(86)13800000000" -> "13800000000": accounts are kept without the country code. */
    static String identity(String username) {
        if (username == null) return "";
        Matcher m = AREA_PREFIX.matcher(username.trim());
        return m.matches() ? m.group(2) : username.trim();
    }

    private static MockResponse oauth(HttpUrl url) {
        JsonObject e = new JsonObject();
        if (!"password".equals(url.queryParameter("grant_type"))) {
            e.addProperty("error", "unsupported_grant_type");
            e.addProperty("error_description", "Unsupported grant type");
            return json(400, e);
        }
        String identity = identity(url.queryParameter("username"));
        Accounts.Account a = Accounts.find(identity);
        if (a == null || !a.password.equals(url.queryParameter("password"))) {
            e.addProperty("error", "invalid_grant");
            e.addProperty("error_description", a == null ? "user_name_not_found" : "Bad credentials");
            return json(400, e);
        }
        String token = KolinCloud.randomHex(16);
        KolinCloud.TOKENS.put(token, identity);
        KolinCloud.user0(identity);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        return json(200, o);
    }

    private static MockResponse captcha(HttpUrl url, boolean forRegistration) {
        String identity = identity(url.queryParameter("identity"));
        if (identity.isEmpty()) return fail(BAD_REQUEST, "No account given");
        boolean exists = Accounts.find(identity) != null;
        if (forRegistration && exists) return fail(ACCOUNT_EXISTS, "Account already registered");
        if (!forRegistration && !exists) return fail(NO_ACCOUNT, "Account not found");
        Accounts.issueCode(identity);
        return ok(null);
    }

    private static MockResponse register(JsonObject b) {
        String identity = identity(str(b, "identity"));
        String password = str(b, "credential");
        if (identity.isEmpty() || password == null || password.isEmpty()) return fail(BAD_REQUEST, "Account and password needed");
        if (Accounts.find(identity) != null) return fail(ACCOUNT_EXISTS, "Account already registered");
        if (!Accounts.useCode(identity, str(b, "captcha"))) return fail(WRONG_CODE, "Wrong verification code");
        Accounts.create(identity, password);
        KolinCloud.user0(identity);
        KolinCloud.LOG.info("registered " + identity);
        return ok(null);
    }

    private static MockResponse retrieve(JsonObject b) {
        String identity = identity(str(b, "identity"));
        String password = str(b, "credential");
        Accounts.Account a = Accounts.find(identity);
        if (a == null) return fail(NO_ACCOUNT, "Account not found");
        if (password == null || password.isEmpty()) return fail(BAD_REQUEST, "Password needed");
        if (!Accounts.useCode(identity, str(b, "captcha"))) return fail(WRONG_CODE, "Wrong verification code");
        a.password = password;
        return ok(null);
    }

    private static MockResponse lastVersion() {
        JsonObject o = new JsonObject();
        o.addProperty("versionCode", KolinCloud.latestVersionCode);
        o.addProperty("downloadUrl", KolinCloud.latestDownloadUrl);
        return ok(o);
    }

    static JsonObject userJson(String identity) {
        Accounts.Account a = Accounts.find(identity);
        JsonObject o = new JsonObject();
        o.addProperty("userHashId", KolinCloud.user0(identity).userHashId);
        o.addProperty("identity", identity);
        o.addProperty("nickName", a.nickname);
        for (String k : new String[]{"headPortrait", "sex", "birthday"}) {
            Object v = a.profile.get(k);
            if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static MockResponse updateUser(String identity, JsonObject b) {
        Accounts.Account a = Accounts.find(identity);
        if (str(b, "nickName") != null) a.nickname = str(b, "nickName");
        for (String k : new String[]{"headPortrait", "sex", "birthday"}) {
            if (str(b, k) != null) a.profile.put(k, str(b, k));
        }
        return ok(null);
    }

    /** Body: {"oldCredential": current password, "credential": new password}. */
    private static MockResponse updatePassword(String identity, JsonObject b) {
        Accounts.Account a = Accounts.find(identity);
        String next = str(b, "credential");
        if (next == null || next.isEmpty()) return fail(BAD_REQUEST, "Password needed");
        if (!a.password.equals(str(b, "oldCredential"))) return fail(WRONG_PASSWORD, "Wrong password");
        a.password = next;
        return ok(null);
    }

    // ---- rooms ----

    static JsonArray roomsJson(User u) {
        JsonArray a = new JsonArray();
        for (JsonObject r : u.rooms.values()) {
            JsonObject o = r.deepCopy();
            int count = 0;
            for (Binding b : u.bindings.values()) {
                if (b.roomId == r.get("id").getAsLong()) count++;
            }
            o.addProperty("deviceCount", count);
            a.add(o);
        }
        return a;
    }

    private static MockResponse addRoom(User u, JsonObject b) {
        if (str(b, "name") == null) return fail(BAD_REQUEST, "Room name needed");
        JsonObject r = new JsonObject();
        long id = KolinCloud.newId();
        r.addProperty("id", id);
        r.addProperty("name", str(b, "name"));
        r.addProperty("type", str(b, "type"));
        u.rooms.put(id, r);
        return ok(r.deepCopy());
    }

    private static MockResponse updateRoom(User u, JsonObject b) {
        JsonObject r = u.rooms.get(KolinCloud.num(b, "id"));
        if (r == null) return fail(NOT_FOUND, "Room not found");
        if (str(b, "name") != null) r.addProperty("name", str(b, "name"));
        if (str(b, "type") != null) r.addProperty("type", str(b, "type"));
        return ok(null);
    }

    private static MockResponse deleteRoom(User u, long id) {
        if (!u.rooms.containsKey(id)) return fail(NOT_FOUND, "Room not found");
        for (Binding b : u.bindings.values()) {
            if (b.roomId == id) return fail(ROOM_NOT_EMPTY, "Room still has devices");
        }
        u.rooms.remove(id);
        return ok(null);
    }

    // ---- devices ----

    static JsonObject deviceJson(User u, Binding b) {
        KolinDevice d = KolinCloud.DEVICES.get(b.deviceId);
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("hashId", d.hashId);
        o.addProperty("name", b.name);
        o.addProperty("type", d.type);
        o.addProperty("model", d.model);
        o.addProperty("mac", d.mac);
        o.addProperty("sn", d.sn);
        o.addProperty("pn", d.pn);
        o.addProperty("version", d.version);
        o.addProperty("bindType", b.bindType);
        o.addProperty("onlineStatus", d.online ? "ON_LINE" : "OFF_LINE");
        o.addProperty("roomId", b.roomId);
        JsonObject room = u.rooms.get(b.roomId);
        if (room != null) o.addProperty("roomName", room.get("name").getAsString());
        return o;
    }

    /** The account's devices; roomId >= 0 keeps those in that room only. */
    static JsonArray devicesJson(User u, long roomId) {
        JsonArray a = new JsonArray();
        for (Binding b : u.bindings.values()) {
            if (roomId < 0 || b.roomId == roomId) a.add(deviceJson(u, b));
        }
        return a;
    }

    private static MockResponse device(User u, long id) {
        Binding b = u.bindings.get(id);
        return b == null ? fail(NOT_FOUND, "Device not found") : ok(deviceJson(u, b));
    }

    private static MockResponse checkMac(User u, String mac) {
        KolinDevice d = KolinCloud.deviceByMac(mac);
        if (d == null) return fail(NOT_FOUND, "Device not found");
        if (d.owner != null && !d.owner.equals(u.identity)) {
            return fail(BOUND_TO_OTHER, "This device is already bound to another account");
        }
        if (d.owner == null) d.watchers.add(u.identity);
        JsonObject o = new JsonObject();
        o.addProperty("hashId", d.hashId);
        o.addProperty("onlineStatus", d.online ? "ON_LINE" : "OFF_LINE");
        return ok(o);
    }

    /** Body: {"deviceName", "roomId", "hashId"}. */
    private static MockResponse bindDevice(User u, JsonObject b) {
        KolinDevice d = null;
        for (KolinDevice x : KolinCloud.DEVICES.values()) {
            if (x.hashId.equals(str(b, "hashId"))) d = x;
        }
        if (d == null) return fail(NOT_FOUND, "Device not found");
        if (u.identity.equals(d.owner)) return fail(ALREADY_BOUND, "Device already bound");
        if (d.owner != null) return fail(BOUND_TO_OTHER, "This device is already bound to another account");
        long roomId = KolinCloud.num(b, "roomId");
        if (roomId != 0 && !u.rooms.containsKey(roomId)) return fail(NOT_FOUND, "Room not found");
        d.owner = u.identity;
        d.watchers.clear();
        u.bindings.put(d.id, new Binding(d.id, str(b, "deviceName"), roomId, "HAVE"));
        standin.aw.AwCloud.kolinBinding(d.hashId, d.type, u.identity, roomId, str(b, "deviceName"));
        KolinCloud.LOG.info(u.identity + " bound device " + d.hashId);
        return ok(null);
    }

    /** Body: {"deviceId", "deviceName", "roomId"}: rename and/or move it. */
    private static MockResponse rebindDevice(User u, JsonObject b) {
        Binding bd = u.bindings.get(KolinCloud.num(b, "deviceId"));
        if (bd == null) return fail(NOT_FOUND, "Device not found");
        long roomId = KolinCloud.num(b, "roomId");
        if (roomId != 0 && !u.rooms.containsKey(roomId)) return fail(NOT_FOUND, "Room not found");
        String name = str(b, "deviceName");
        if (name != null && !name.isEmpty()) bd.name = name;
        bd.roomId = roomId;
        KolinDevice d = KolinCloud.DEVICES.get(bd.deviceId);
        if (u.identity.equals(d.owner)) standin.aw.AwCloud.kolinBinding(d.hashId, d.type, u.identity, roomId, bd.name);
        return ok(null);
    }

    private static MockResponse deleteDevice(User u, long id) {
        Binding b = u.bindings.get(id);
        if (b == null) return fail(NOT_FOUND, "Device not found");
        KolinDevice d = KolinCloud.DEVICES.get(id);
        if (u.identity.equals(d.owner)) {
            KolinCloud.unbindAll(d);
            standin.aw.AwCloud.kolinBinding(d.hashId, d.type, null, 0, null);
        } else {
            u.bindings.remove(id);
            KolinCloud.SHARES.values().removeIf(s -> s.deviceId == id && s.recipient.equals(u.identity));
        }
        return ok(null);
    }

    private static MockResponse signUp(String identity) {
        String[] login = KolinCloud.issueIotLogin(identity);
        JsonObject o = new JsonObject();
        o.addProperty("ip", "127.0.0.1");
        o.addProperty("port", KolinCloud.iotPort());
        o.addProperty("source", login[0]);
        o.addProperty("target", KolinIot.SERVER_ID);
        o.addProperty("token", login[1]);
        return ok(o);
    }

    // ---- shares ----

    /** type=DEVICE&id=deviceId: a key the owner shows as a QR code. */
    private static MockResponse shareKey(User u, HttpUrl url) {
        long id = Long.parseLong(url.queryParameter("id"));
        KolinDevice d = KolinCloud.DEVICES.get(id);
        if (!"DEVICE".equals(url.queryParameter("type")) || d == null) return fail(NOT_FOUND, "Device not found");
        if (!u.identity.equals(d.owner)) return fail(NOT_OWNER, "Only the owner can share");
        String key = KolinCloud.randomHex(8);
        KolinCloud.SHARE_KEYS.put(key, new Object[]{d.id, u.identity});
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        return ok(o);
    }

    static MockResponse useShareKey(User u, String key) {
        Object[] k = key == null ? null : KolinCloud.SHARE_KEYS.get(key);
        KolinDevice d = k == null ? null : KolinCloud.DEVICES.get((Long) k[0]);
        if (d == null || !k[1].equals(d.owner)) return fail(NOT_FOUND, "Share key not found");
        if (u.identity.equals(d.owner)) return fail(OWN_DEVICE, "The device is yours");
        if (!u.bindings.containsKey(d.id)) {
            long shareId = KolinCloud.newId();
            KolinCloud.SHARES.put(shareId, new Share(shareId, d.id, d.owner, u.identity));
            String name = KolinCloud.user0(d.owner).bindings.get(d.id).name;
            long roomId = u.rooms.isEmpty() ? 0 : u.rooms.keySet().iterator().next();
            u.bindings.put(d.id, new Binding(d.id, name, roomId, "SHARE"));
        }
        return ok(null);
    }

    /** type=DEVICE&id=deviceId: whom the owner shares it with. */
    private static MockResponse shares(User u, HttpUrl url) {
        long id = Long.parseLong(url.queryParameter("id"));
        JsonArray a = new JsonArray();
        for (Share s : KolinCloud.SHARES.values()) {
            if (s.deviceId != id || !s.owner.equals(u.identity)) continue;
            Accounts.Account r = Accounts.find(s.recipient);
            JsonObject o = new JsonObject();
            o.addProperty("shareId", s.id);
            o.addProperty("nickName", r == null ? s.recipient : r.nickname);
            if (r != null && r.profile.get("headPortrait") != null) o.addProperty("headPortrait", r.profile.get("headPortrait").toString());
            a.add(o);
        }
        return ok(a);
    }

    /** type=DEVICE&shareId=: that share (owner or recipient), or with 0 every share the owner made. */
    private static MockResponse deleteShares(User u, HttpUrl url) {
        long shareId = Long.parseLong(url.queryParameter("shareId"));
        boolean any = false;
        for (Share s : KolinCloud.SHARES.values().toArray(new Share[0])) {
            boolean mine = shareId == 0 ? s.owner.equals(u.identity)
                    : s.id == shareId && (s.owner.equals(u.identity) || s.recipient.equals(u.identity));
            if (!mine) continue;
            KolinCloud.SHARES.remove(s.id);
            KolinCloud.user0(s.recipient).bindings.remove(s.deviceId);
            any = true;
        }
        return any || shareId == 0 ? ok(null) : fail(NOT_FOUND, "Share not found");
    }

    // ---- scenes ----

    private static MockResponse scenes(User u) {
        JsonArray a = new JsonArray();
        for (JsonObject s : u.scenes.values()) a.add(s.deepCopy());
        JsonObject o = new JsonObject();
        o.add("scenesList", a);
        return ok(o);
    }

    private static MockResponse scene(User u, long id) {
        JsonObject s = u.scenes.get(id);
        return s == null ? fail(NOT_FOUND, "Scene not found") : ok(s.deepCopy());
    }

    /** POST stores a new scene; PUT replaces the scene whose "id" the body carries. */
    private static MockResponse saveScene(User u, JsonObject b, boolean create) {
        long id = create ? KolinCloud.newId() : KolinCloud.num(b, "id");
        if (!create && !u.scenes.containsKey(id)) return fail(NOT_FOUND, "Scene not found");
        JsonObject s = b.deepCopy();
        s.addProperty("id", id);
        // a scene without a schedule has no days; the list the app reads is then empty
        if (!s.has("taskDays") || s.get("taskDays").isJsonNull()) s.add("taskDays", new JsonArray());
        u.scenes.put(id, s);
        return ok(create ? s.deepCopy() : null);
    }

    private static MockResponse runScene(User u, long id) {
        JsonObject s = u.scenes.get(id);
        if (s == null) return fail(NOT_FOUND, "Scene not found");
        KolinCloud.runScene(u.identity, s.deepCopy());
        return ok(null);
    }

    // ---- files ----

    /** Multipart with a part named "files": stored, answered with its path under the base URL. */
    private static MockResponse upload(RecordedRequest req, String uploadType) {
        String ct = req.getHeader("Content-Type");
        int at = ct == null ? -1 : ct.indexOf("boundary=");
        if (at < 0) return fail(BAD_REQUEST, "Multipart body needed");
        String boundary = ct.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(req.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end);
            if (!headers.contains("name=\"files\"")) continue;
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            String path = "files/" + KolinCloud.randomHex(16);
            KolinCloud.UPLOADS.put(path, new KolinCloud.Upload(content.getBytes(StandardCharsets.ISO_8859_1), type));
            KolinCloud.LOG.info("upload " + uploadType + " stored at " + path);
            JsonObject o = new JsonObject();
            o.addProperty("path", path);
            return ok(o);
        }
        return fail(BAD_REQUEST, "No file part");
    }

    private static MockResponse file(String path) {
        KolinCloud.Upload up = KolinCloud.UPLOADS.get(path);
        if (up == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", up.contentType).setBody(new Buffer().write(up.bytes));
    }

    // ---- envelope ----

    private static MockResponse ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        if (data != null) o.add("data", data);
        return json(200, o);
    }

    private static MockResponse fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return json(200, o);
    }

    private static MockResponse json(int status, JsonObject o) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(o.toString());
    }

    private static String bearer(RecordedRequest req) {
        String h = req.getHeader("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : "";
    }

    private static JsonObject body(RecordedRequest req) {
        String s = req.getBody().readUtf8();
        return s.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(s).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
