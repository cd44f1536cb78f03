/*
 * Stand-in for the Kolin cloud (see README, "stubs/"): the REST API under /v1/app/ and
 * /v1/auth/oauth/token (KolinHttp, on okhttp's MockWebServer) and the IoT socket (KolinIot), both
 * on free loopback ports, with the Kolin devices behind it (KolinDevice). It keeps in memory what
 * the app sends: per account its rooms, bound and shared devices, scenes, feedback; accounts,
 * passwords and verification codes live in standin.Accounts, which the AW stand-in shares. The two
 * clouds are one service: an account's rooms are its AW places, a device bound through either API is
 * bound in both (AwCloud.kolinBinding, awBinding here), and both keep their state under this class's lock.
 * Tests and the launcher call start(), then pointAppAtMe(); the device stand-ins call
 * registerDevice() once a device has joined Wi-Fi.
 */
package standin.kolin;

import com.fenbenix.netlib.retrofit.global.KolinNetGlobal;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;
import standin.Accounts;

public final class KolinCloud {
    static final Logger LOG = Logger.getLogger("standin.kolin");
    private static final SecureRandom RANDOM = new SecureRandom();

    private static MockWebServer http;
    private static KolinIot iot;
    private static String baseUrl;

    /** The Kolin side of an account. */
    static final class User {
        final String identity;
        final String userHashId = randomHex(16);
        final Map<Long, JsonObject> rooms = new LinkedHashMap<>();
        final Map<Long, Binding> bindings = new LinkedHashMap<>();
        final Map<Long, JsonObject> scenes = new LinkedHashMap<>();
        final List<JsonObject> feedbacks = new ArrayList<>();

        User(String identity) {
            this.identity = identity;
        }
    }

    /** A device as one account has it: its own name and room; bindType HAVE (owner) or SHARE. */
    static final class Binding {
        final long deviceId;
        String name;
        long roomId;
        final String bindType;

        Binding(long deviceId, String name, long roomId, String bindType) {
            this.deviceId = deviceId;
            this.name = name;
            this.roomId = roomId;
            this.bindType = bindType;
        }
    }

    static final class Share {
        final long id;
        final long deviceId;
        final String owner;
        final String recipient;

        Share(long id, long deviceId, String owner, String recipient) {
            this.id = id;
            this.deviceId = deviceId;
            this.owner = owner;
            this.recipient = recipient;
        }
    }

    static final class Upload {
        final byte[] bytes;
        final String contentType;

        Upload(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private static long nextId = 1;
    static final Map<String, User> USERS = new HashMap<>();
    /** bearer token -> identity */
    static final Map<String, String> TOKENS = new HashMap<>();
    /** IoT token -> {identity, source id} */
    static final Map<String, String[]> IOT_LOGINS = new HashMap<>();
    static final Map<Long, KolinDevice> DEVICES = new LinkedHashMap<>();
    static final Map<Long, Share> SHARES = new LinkedHashMap<>();
    /** share key -> {device id, owner} */
    static final Map<String, Object[]> SHARE_KEYS = new HashMap<>();
    static final Map<String, Upload> UPLOADS = new HashMap<>();
    static double latestVersionCode = 1;
    static String latestDownloadUrl;
    /** How many of the next heartbeats the IoT socket leaves unanswered (set by tests). */
    static int unansweredHeartbeats;
    /** identity -> accepted IoT logins (each reconnect logs in again) */
    static final Map<String, Integer> IOT_LOGIN_COUNTS = new HashMap<>();

    private KolinCloud() {
    }

    // ---- lifecycle ----

    /** Starts the HTTP API and the IoT socket on free loopback ports; returns the base URL. */
    public static synchronized String start() throws IOException {
        if (http != null) return baseUrl;
        iot = new KolinIot();
        http = new MockWebServer();
        http.setDispatcher(standin.Traffic.noted(new KolinHttp()));
        http.start(InetAddress.getByName("127.0.0.1"), 0);
        baseUrl = "http://127.0.0.1:" + http.getPort();
        LOG.info("Kolin cloud stand-in at " + baseUrl + ", IoT socket on port " + iot.port());
        return baseUrl;
    }

    /** Stops both servers; the stored state stays (see reset()). */
    public static void stop() {
        MockWebServer server;
        KolinIot socket;
        synchronized (KolinCloud.class) {
            server = http;
            socket = iot;
            http = null;
            iot = null;
        }
        if (server == null) return;
        // outside the lock: shutdown waits for requests that may be waiting for it
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
        socket.close();
    }

    /** "http://127.0.0.1:port" of the HTTP API (null before start()). */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    public static synchronized int socketPort() {
        return iot == null ? -1 : iot.port();
    }

    /**
     * Points the app's REST base URL at this stand-in. The app asks connection/signUp for the IoT
     * address itself.
     */
    public static synchronized void pointAppAtMe() {
        KolinNetGlobal.RX_BASE_URL = baseUrl;
        // KolinApi keeps its Retrofit once built: rebuild it for the new base URL (by name, so this
        // file does not depend on KolinApi compiling).
        try {
            Class<?> api = Class.forName("com.fenbenix.kolinsmart.net.KolinApi");
            Field f = api.getDeclaredField("isinit");
            f.setAccessible(true);
            if (f.getBoolean(null)) api.getMethod("resetBaseUrl").invoke(null);
        } catch (ReflectiveOperationException e) {
            LOG.fine("KolinApi not reset: " + e);
        }
    }

    /** Forgets all Kolin state (rooms, devices, shares, scenes, tokens, uploads); not the accounts. */
    public static synchronized void reset() {
        nextId = 1;
        USERS.clear();
        TOKENS.clear();
        IOT_LOGINS.clear();
        DEVICES.clear();
        SHARES.clear();
        SHARE_KEYS.clear();
        UPLOADS.clear();
        latestVersionCode = 1;
        latestDownloadUrl = null;
        unansweredHeartbeats = 0;
        IOT_LOGIN_COUNTS.clear();
    }

    // ---- helpers for tests and the device stand-ins ----

    /** A device that joined Wi-Fi and reached the cloud (online). type: SWITCH, SOCKET, CURTAIN, COFFEE_MACHINE. */
    public static KolinDevice registerDevice(String mac, String deviceCode, String type) {
        return registerDevice(mac, deviceCode, type, KolinDevice.defaultModel(type));
    }

    /** As above with the model (switch gangs: KEX-AASTS1, KEX-AASTS2, KEX-AASTS3). deviceCode: 10 ASCII characters. */
    public static synchronized KolinDevice registerDevice(String mac, String deviceCode, String type, String model) {
        KolinDevice d = deviceByMac(mac);
        if (d == null) {
            d = KolinDevice.create(nextId++, mac, deviceCode, type, model);
            DEVICES.put(d.id, d);
            LOG.info("device registered: " + type + " " + model + " mac " + mac + " id " + deviceCode);
        } else if (!d.online) {
            setDeviceOnline(mac, true);
        }
        return d;
    }

    /** Newest app version that info/last reports (default versionCode 1: the app's own). */
    public static synchronized void setLatestVersion(double versionCode, String downloadUrl) {
        latestVersionCode = versionCode;
        latestDownloadUrl = downloadUrl;
    }

    /** Device (by hashId or MAC) goes online/offline; its accounts' apps get frame 0x0A/0x0B. */
    public static synchronized void setDeviceOnline(String hashIdOrMac, boolean online) {
        KolinDevice d = device(hashIdOrMac);
        if (d == null) return;
        d.online = online;
        byte[] id = d.hashId.getBytes();
        byte[] parm = new byte[2 + id.length];
        parm[1] = (byte) id.length;
        System.arraycopy(id, 0, parm, 2, id.length);
        push(d, online ? 0x0A : 0x0B, parm, null, true);
    }

    /** The account is logged out by the cloud: its tokens end and its apps get frame 0x0D. */
    public static synchronized void pushLogout(String identity) {
        TOKENS.values().removeIf(identity::equals);
        IOT_LOGINS.values().removeIf(v -> identity.equals(v[0]));
        if (iot == null) return;
        for (KolinIot.Session s : iot.sessions) {
            if (identity.equals(s.identity)) s.send(0x0D, KolinIot.SERVER_ID.getBytes(), new byte[0]);
        }
    }

    /** The IoT socket leaves the next n heartbeats unanswered (as a half-dead link would), then answers again. */
    public static synchronized void leaveHeartbeatsUnanswered(int n) {
        unansweredHeartbeats = n;
    }

    /** True when this heartbeat goes unanswered. */
    static synchronized boolean dropHeartbeat() {
        if (unansweredHeartbeats <= 0) return false;
        unansweredHeartbeats--;
        return true;
    }

    /** How many IoT logins of the account the socket accepted since reset(). */
    public static synchronized int iotLoginCount(String identity) {
        Integer n = IOT_LOGIN_COUNTS.get(identity);
        return n == null ? 0 : n;
    }

    /** The account's bearer tokens expire: its REST calls get HTTP 401 from now on; the IoT link stays. */
    public static synchronized void expireTokens(String identity) {
        TOKENS.values().removeIf(identity::equals);
    }

    /**
     * The account binds a registered device as its owner (as POST devices does) under the name,
     * in a new room of roomName (none when null). Returns the device's id.
     */
    public static synchronized long bind(String identity, String hashIdOrMac, String name, String roomName) {
        KolinDevice d = device(hashIdOrMac);
        User u = user0(identity);
        long roomId = roomName == null ? 0 : newRoom(identity, roomName, null);
        d.owner = identity;
        u.bindings.put(d.id, new Binding(d.id, name, roomId, "HAVE"));
        standin.aw.AwCloud.kolinBinding(d.hashId, d.type, identity, roomId, name);
        return d.id;
    }

    /** The account's rooms (id -> {id, name, type, img}), which the AW API serves as its places; callers hold the lock. */
    public static Map<Long, JsonObject> roomsOf(String identity) {
        return user0(identity).rooms;
    }

    /** A new room of the account (as POST rooms or the AW AddPlaceV2 makes it); returns its id. */
    public static synchronized long newRoom(String identity, String name, String img) {
        JsonObject r = new JsonObject();
        long id = newId();
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.addProperty("img", img);
        user0(identity).rooms.put(id, r);
        return id;
    }

    /** The room goes (as the AW DeletePlaceV2 takes it); what was in it stays, without a room. */
    public static synchronized void deleteRoom(String identity, long id) {
        User u = user0(identity);
        u.rooms.remove(id);
        for (Binding b : u.bindings.values()) if (b.roomId == id) b.roomId = 0;
    }

    /** The AW API bound, moved, renamed or (owner null) freed the device: the same binding here; a device only the AW side had met is now known here too. */
    public static synchronized void awBinding(String hashId, String type, String owner, long roomId, String name) {
        KolinDevice d = device(hashId);
        if (d == null && owner == null) return;
        if (d == null) d = registerDevice(hashId, hashId, type);
        if (d.owner != null && !d.owner.equals(owner)) unbindAll(d);
        if (owner == null) return;
        d.owner = owner;
        d.watchers.clear();
        Binding b = user0(owner).bindings.get(d.id);
        if (b == null) user0(owner).bindings.put(d.id, new Binding(d.id, name, roomId, "HAVE"));
        else {
            b.name = name;
            b.roomId = roomId;
        }
    }

    /** A share key of the owner's device, as GET shares/key makes it for the owner's QR code. */
    public static synchronized String shareKey(String owner, String hashIdOrMac) {
        String key = randomHex(8);
        SHARE_KEYS.put(key, new Object[]{device(hashIdOrMac).id, owner});
        return key;
    }

    /** The account scans a share key (as POST shares/key does): the device is shared with it. */
    public static synchronized void acceptShare(String identity, String key) {
        KolinHttp.useShareKey(user0(identity), key);
    }

    public static synchronized Accounts.Account account(String identity) {
        return Accounts.find(identity);
    }

    /** The profile as GET users answers it, or null. */
    public static synchronized JsonObject user(String identity) {
        return Accounts.find(identity) == null ? null : KolinHttp.userJson(identity);
    }

    /** The account's devices as GET devices answers them. */
    public static synchronized JsonArray devices(String identity) {
        return KolinHttp.devicesJson(user0(identity), -1);
    }

    public static synchronized JsonArray rooms(String identity) {
        return KolinHttp.roomsJson(user0(identity));
    }

    public static synchronized JsonArray scenes(String identity) {
        JsonArray a = new JsonArray();
        for (JsonObject s : user0(identity).scenes.values()) a.add(s.deepCopy());
        return a;
    }

    public static synchronized List<JsonObject> feedbacks(String identity) {
        return new ArrayList<>(user0(identity).feedbacks);
    }

    /** The device stand-in by hashId or MAC, or null. */
    public static synchronized KolinDevice device(String hashIdOrMac) {
        for (KolinDevice d : DEVICES.values()) {
            if (d.hashId.equals(hashIdOrMac)) return d;
        }
        return deviceByMac(hashIdOrMac);
    }

    // ---- shared by KolinHttp and KolinIot (callers hold the class lock or take it here) ----

    static User user0(String identity) {
        User u = USERS.get(identity);
        if (u == null) {
            u = new User(identity);
            USERS.put(identity, u);
        }
        return u;
    }

    static long newId() {
        return nextId++;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    static String randomId10() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 10; i++) s.append(abc.charAt(RANDOM.nextInt(abc.length())));
        return s.toString();
    }

    static String macKey(String mac) {
        return mac == null ? "" : mac.replaceAll("[^0-9A-Za-z]", "").toUpperCase(Locale.ROOT);
    }

    static KolinDevice deviceByMac(String mac) {
        String key = macKey(mac);
        for (KolinDevice d : DEVICES.values()) {
            if (macKey(d.mac).equals(key)) return d;
        }
        return null;
    }

    /** signUp: a fresh IoT login (source id + token) for the account; returns {source, token}. */
    static String[] issueIotLogin(String identity) {
        String source = randomId10();
        String token = randomHex(16);
        IOT_LOGINS.put(token, new String[]{identity, source});
        return new String[]{source, token};
    }

    static int iotPort() {
        return iot.port();
    }

    /** The account a valid IoT login frame belongs to, else null. */
    static synchronized String iotLogin(String token, String source) {
        String[] v = IOT_LOGINS.get(token);
        if (v == null || !v[1].equals(source)) return null;
        IOT_LOGIN_COUNTS.merge(v[0], 1, Integer::sum);
        return v[0];
    }

    /** Accounts that have the device: owner and those it is shared with. */
    static Set<String> holders(KolinDevice d) {
        Set<String> s = new HashSet<>();
        if (d.owner != null) s.add(d.owner);
        for (Share sh : SHARES.values()) {
            if (sh.deviceId == d.id) s.add(sh.recipient);
        }
        return s;
    }

    /** Sends a frame from the device to the apps of its holders (and watchers), except `sender` unless toSender. */
    static void push(KolinDevice d, int cmd, byte[] parm, KolinIot.Session sender, boolean toSender) {
        if (iot == null) return;
        Set<String> to = holders(d);
        to.addAll(d.watchers);
        for (KolinIot.Session s : iot.sessions) {
            if (s.identity == null || !to.contains(s.identity)) continue;
            if (s == sender && !toSender) continue;
            s.send(cmd, d.hashId.getBytes(), parm);
        }
    }

    /** A command from an app (or a scene run when from is null) to the device with this hashId. */
    static synchronized void deviceCommand(String identity, KolinIot.Session from, String hashId, int cmd, byte[] parm) {
        KolinDevice d = null;
        for (KolinDevice x : DEVICES.values()) {
            if (x.hashId.equals(hashId)) d = x;
        }
        if (d == null || !holders(d).contains(identity)) {
            LOG.info("IoT command " + cmd + " for unknown or foreign device " + hashId + " dropped");
            return;
        }
        if (!d.online) {
            LOG.info("IoT command " + cmd + " for offline device " + hashId + " dropped");
            return;
        }
        final KolinDevice dev = d;
        d.handle(cmd, parm, new KolinDevice.Out() {
            @Override
            public void reply(int c, byte[] p) {
                if (from != null) from.send(c, dev.hashId.getBytes(), p);
            }

            @Override
            public void report(int c, byte[] p, boolean toSenderToo) {
                push(dev, c, p, from, toSenderToo);
            }
        });
    }

    /** Runs the account's scene of this id (the AW action's run of a scene saved through this API); false if none. */
    public static synchronized boolean runScene(String identity, long id) {
        JsonObject scene = user0(identity).scenes.get(id);
        if (scene != null) runScene(identity, scene.deepCopy());
        return scene != null;
    }

    /** Runs a scene's tasks in order: each task's command frame goes to its device after its delay. */
    static void runScene(String identity, JsonObject scene) {
        List<JsonObject> tasks = new ArrayList<>();
        if (scene.has("sceneTasks") && scene.get("sceneTasks").isJsonArray()) {
            for (int i = 0; i < scene.getAsJsonArray("sceneTasks").size(); i++) {
                tasks.add(scene.getAsJsonArray("sceneTasks").get(i).getAsJsonObject());
            }
        }
        tasks.sort((a, b) -> Long.compare(num(a, "orderId"), num(b, "orderId")));
        Thread t = new Thread(() -> {
            for (JsonObject task : tasks) {
                try {
                    Thread.sleep(Math.max(0, num(task, "delayMillisecond")));
                } catch (InterruptedException e) {
                    return;
                }
                byte[] f = hex(task.has("command") && !task.get("command").isJsonNull() ? task.get("command").getAsString() : "");
                KolinDevice d;
                synchronized (KolinCloud.class) {
                    d = DEVICES.get(num(task, "deviceId"));
                }
                if (d == null || f.length < 34) continue;
                int cmd = ((f[27] & 0xff) << 8) | (f[28] & 0xff);
                byte[] parm = new byte[f.length - 34];
                System.arraycopy(f, 29, parm, 0, parm.length);
                deviceCommand(identity, null, d.hashId, cmd, parm);
            }
        }, "kolin-scene");
        t.setDaemon(true);
        t.start();
    }

    /** Ends the device's bindings and shares with everyone (the owner deleted it). */
    static void unbindAll(KolinDevice d) {
        d.owner = null;
        for (User u : USERS.values()) u.bindings.remove(d.id);
        SHARES.values().removeIf(s -> s.deviceId == d.id);
        for (Iterator<Object[]> it = SHARE_KEYS.values().iterator(); it.hasNext(); ) {
            if ((Long) it.next()[0] == d.id) it.remove();
        }
    }

    static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
