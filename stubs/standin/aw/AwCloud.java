/*
 * Stand-in cloud (see README, "stubs/"), AW side: starts the AW HTTP action API (AwHttp) and the AW
 * WebSocket (AwSocket) on free loopback ports, points the app at them, and gives tests and the
 * device stand-ins their way in: devices register here, sub-devices come into pairing range, IR
 * signals reach an IR controller, sensors raise alarms, and what the cloud sent to the devices is
 * recorded for assertions.
 */
package standin.aw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class AwCloud {
    private static final Logger LOG = Logger.getLogger("standin.aw");

    /** Device types as the app numbers them: 3 is a gateway (G1 host), 5 a Wi-Fi socket, others IR controllers. */
    public static final int TYPE_HOST = 3;
    public static final int TYPE_SOCKET = 5;

    private static MockWebServer http;
    private static MockWebServer ws;

    private AwCloud() {
    }

    /** Something the cloud had a device do. */
    public static final class Command {
        /** the device that carried it out (host, IR controller) */
        public final String deviceId;
        /** "key" (a remote's key), "ir" (a raw IR code), "library" (a code-library key test), "sub" (a sub-device command) */
        public final String kind;
        public final int remoteId;
        public final String key;
        /** the IR code sent, when the cloud knows it (learned key, raw code); null for a code-library key */
        public final String code;
        public final String sid;
        public final String cmd;
        public final long time = System.currentTimeMillis();

        Command(String deviceId, String kind, int remoteId, String key, String code, String sid, String cmd) {
            this.deviceId = deviceId;
            this.kind = kind;
            this.remoteId = remoteId;
            this.key = key;
            this.code = code;
            this.sid = sid;
            this.cmd = cmd;
        }

        @Override
        public String toString() {
            return kind + "@" + deviceId + (remoteId != 0 ? " remote=" + remoteId : "") + (key != null ? " key=" + key : "")
                    + (code != null ? " code=" + code : "") + (sid != null ? " sid=" + sid + " cmd=" + cmd : "");
        }
    }

    /** One run of a scene: the tasks carried out, and how many could not be. */
    public static final class SceneRun {
        public final int sid;
        public final String name;
        public final long time = System.currentTimeMillis();
        public final List<Command> tasks = new ArrayList<>();
        public int done;
        public int failed;

        SceneRun(int sid, String name) {
            this.sid = sid;
            this.name = name;
        }
    }

    // ================= servers =================

    /** Starts the HTTP API and the WebSocket on free loopback ports (no-op when running). */
    public static synchronized void start() {
        if (http != null) return;
        try {
            AwHttp api = new AwHttp();
            MockWebServer h = newServer(api);
            api.baseUrl = "http://127.0.0.1:" + h.getPort() + "/";
            MockWebServer w = newServer(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().withWebSocketUpgrade(new AwSocket());
                }
            });
            http = h;
            ws = w;
            LOG.info("AW cloud stand-in: HTTP " + baseUrl() + ", WebSocket " + webSocketAddress() + ":" + webSocketPort());
        } catch (IOException e) {
            throw new IllegalStateException("AW cloud stand-in could not start", e);
        }
    }

    private static MockWebServer newServer(Dispatcher dispatcher) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(standin.Traffic.noted(dispatcher));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    private static void shutdown(MockWebServer server) {
        try {
            server.shutdown();
        } catch (IOException e) {
            LOG.warning("AW cloud stand-in stop: " + e);
        }
    }

    /** Stops both servers; the stored state stays (see reset). */
    public static synchronized void stop() {
        synchronized (AwState.LOCK) {
            AwSocket.closeAll();
        }
        if (ws != null) shutdown(ws);
        if (http != null) shutdown(http);
        ws = null;
        http = null;
    }

    /** Forgets every device, sub-device, remote, scene, token and record (accounts are in standin.Accounts). */
    public static void reset() {
        synchronized (AwState.LOCK) {
            AwState.clear();
        }
    }

    /** "http://127.0.0.1:port/" */
    public static synchronized String baseUrl() {
        return http == null ? null : "http://127.0.0.1:" + http.getPort() + "/";
    }

    public static String webSocketAddress() {
        return "ws://127.0.0.1";
    }

    public static synchronized int webSocketPort() {
        return ws == null ? -1 : ws.getPort();
    }

    /**
     * Sets the app's AW server settings to this stand-in: NetGlobal.RX_BASE_URL, and GlobalAddress's
     * WebSocket address and port (private statics with getters only, so they are set by reflection).
     * An AWApi already built is rebuilt on the new base URL.
     */
    public static void pointAppAtMe() {
        start();
        try {
            ClassLoader loader = AwCloud.class.getClassLoader();
            Class<?> netGlobal = Class.forName("com.fenbenix.netlib.retrofit.global.NetGlobal", true, loader);
            netGlobal.getField("RX_BASE_URL").set(null, baseUrl());
            Class<?> address = Class.forName("com.fenbenix.netlib.retrofit.global.GlobalAddress", true, loader);
            setStatic(address, "webSocketAddress", webSocketAddress());
            setStatic(address, "webSocketPort", webSocketPort());
            Class<?> awApi = Class.forName("com.fenbenix.kolinsmart.net.AWApi", true, loader);
            Field isinit = awApi.getDeclaredField("isinit");
            isinit.setAccessible(true);
            if (isinit.getBoolean(null)) awApi.getMethod("resetBaseUrl").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot point the app at the AW stand-in", e);
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    // ================= devices (for the device stand-ins) =================

    /** A device came online and is known to the cloud, not yet bound to an account. */
    public static void registerDevice(String deviceId, int type) {
        registerDevice(deviceId, type, "1.0.0");
    }

    public static void registerDevice(String deviceId, int type, String version) {
        synchronized (AwState.LOCK) {
            AwState.Device d = AwState.DEVICES.get(deviceId);
            if (d == null || d.type != type) {
                AwState.Device fresh = new AwState.Device(deviceId, type, version);
                if (d != null) {
                    fresh.owner = d.owner;
                    fresh.placeId = d.placeId;
                    fresh.title = d.title;
                }
                AwState.DEVICES.put(deviceId, fresh);
            } else {
                d.version = version;
                d.online = true;
            }
        }
    }

    public static void setDeviceOnline(String deviceId, boolean online) {
        synchronized (AwState.LOCK) {
            AwState.Device d = AwState.DEVICES.get(deviceId);
            if (d == null) throw new IllegalArgumentException("unknown device " + deviceId);
            d.online = online;
            for (AwState.SubDevice s : AwState.SUB_DEVICES.values()) {
                if (s.hostId.equals(deviceId)) AwSocket.pushStatus(s);
            }
        }
    }

    /**
     * Binds a registered device to an account, as another path than the AW AddDevice does (a device
     * bound at the factory). placeId 0 = no room.
     */
    public static void bindDevice(String identity, String deviceId, int placeId, String title) {
        synchronized (AwState.LOCK) {
            AwState.Device d = AwState.DEVICES.get(deviceId);
            if (d == null) throw new IllegalArgumentException("unknown device " + deviceId);
            d.owner = identity;
            d.placeId = AwState.home(identity).places().containsKey(placeId) ? placeId : 0;
            if (title != null && !title.isEmpty()) d.title = title;
            AwState.bound(d);
        }
    }

    /**
     * The Kolin API bound, moved, renamed or (owner null) freed the device: the same binding here.
     * A device with an AW type that only the Kolin side had met is now known here too.
     */
    public static void kolinBinding(String deviceId, String kolinType, String owner, long roomId, String name) {
        synchronized (AwState.LOCK) {
            AwState.Device d = AwState.DEVICES.get(deviceId);
            if (d == null && owner != null && AwState.awType(kolinType) >= 0) {
                d = new AwState.Device(deviceId, AwState.awType(kolinType), "1.0.0");
                AwState.DEVICES.put(deviceId, d);
            }
            if (d == null) return;
            if (d.owner != null && !d.owner.equals(owner)) AwHttp.unbind(d);
            if (owner == null) return;
            d.owner = owner;
            d.placeId = (int) roomId;
            if (name != null && !name.isEmpty()) d.title = name;
        }
    }

    /** The device leaves its account, with its sub-devices and remotes. */
    public static void unbindDevice(String deviceId) {
        synchronized (AwState.LOCK) {
            AwState.Device d = AwState.DEVICES.get(deviceId);
            if (d == null) return;
            AwHttp.unbind(d);
            AwState.bound(d);
        }
    }

    /**
     * A sub-device (433/Zigbee switch, socket, curtain, sensor) with keyCnt channels comes into
     * pairing range of the host. It joins the host's account when the app scans (WebSocket
     * Networking) while the host is in network mode. Returns the channels' sids.
     * Types: 0 switch, 1 dimmer, 2 socket, 3 door sensor, 4 curtain, 5 infrared sensor.
     */
    public static List<String> addSubDevice(String hostId, String fsid, int type, int keyCnt) {
        synchronized (AwState.LOCK) {
            AwState.Device host = AwState.DEVICES.get(hostId);
            if (host == null) throw new IllegalArgumentException("unknown host " + hostId);
            List<String> sids = new ArrayList<>();
            for (AwState.SubDevice s : newSubDevices(host, fsid, type, keyCnt)) {
                host.pairing.add(s);
                sids.add(s.sid);
            }
            AwSocket.pairingChanged(host);
            return sids;
        }
    }

    /** One-channel sub-device in pairing range; its sid is the fsid. */
    public static String addSubDevice(String hostId, String sid, int type) {
        return addSubDevice(hostId, sid, type, 1).get(0);
    }

    /** A sub-device already joined to the host (and the host's account and place), without a scan. */
    public static List<String> attachSubDevice(String hostId, String fsid, int type, int keyCnt) {
        synchronized (AwState.LOCK) {
            AwState.Device host = AwState.DEVICES.get(hostId);
            if (host == null) throw new IllegalArgumentException("unknown host " + hostId);
            List<String> sids = new ArrayList<>();
            for (AwState.SubDevice s : newSubDevices(host, fsid, type, keyCnt)) {
                s.owner = host.owner;
                s.placeId = host.placeId;
                AwState.SUB_DEVICES.put(s.id, s);
                sids.add(s.sid);
            }
            return sids;
        }
    }

    private static List<AwState.SubDevice> newSubDevices(AwState.Device host, String fsid, int type, int keyCnt) {
        List<AwState.SubDevice> list = new ArrayList<>();
        int n = Math.max(1, keyCnt);
        for (int i = 1; i <= n; i++) {
            String sid = n == 1 ? fsid : fsid + "-" + i;
            AwState.SubDevice s = new AwState.SubDevice(AwState.newId(), sid, fsid, type, host.deviceId);
            s.indexNo = i;
            s.keyCnt = n;
            s.title = sid;
            list.add(s);
        }
        return list;
    }

    /** A sub-device reports a new state (0 off, 1 on, curtain 2 paused, 255 not answering); pushed as Status. */
    public static void pushStatus(String hostId, String sid, int flag) {
        synchronized (AwState.LOCK) {
            AwState.SubDevice s = subDevice(hostId, sid);
            s.flag = flag;
            s.lastTime = System.currentTimeMillis();
            AwSocket.pushStatus(s);
        }
    }

    private static AwState.SubDevice subDevice(String hostId, String sid) {
        for (AwState.SubDevice s : AwState.SUB_DEVICES.values()) {
            if (s.hostId.equals(hostId) && s.sid.equals(sid)) return s;
        }
        throw new IllegalArgumentException("no sub-device " + sid + " on " + hostId);
    }

    /** An infrared signal reaches the IR controller; a learning or one-key pairing request returns its code. */
    public static void irSignal(String deviceId, String code) {
        synchronized (AwState.LOCK) {
            AwState.Device d = AwState.DEVICES.get(deviceId);
            if (d == null) throw new IllegalArgumentException("unknown device " + deviceId);
            d.signals.add(code);
            AwState.LOCK.notifyAll();
        }
    }

    /** A key the remote already learned earlier (its code stored with the remote, as EditRemoteControl stores it). */
    public static void learnedKey(int remoteId, String key, String code) {
        synchronized (AwState.LOCK) {
            JsonObject k = new JsonObject();
            k.addProperty("key", key);
            k.addProperty("val", code);
            AwState.REMOTES.get(remoteId).keys.put(key, k);
        }
    }

    /** How long learning and one-key pairing wait for irSignal (default 10 s). */
    public static void setLearnTimeoutMillis(long ms) {
        AwHttp.learnTimeoutMs = ms;
    }

    /** A room of the account, as the cloud already holds it (no AW screen adds places; it is a Kolin room); returns its id. */
    public static int addPlace(String identity, String title, String img) {
        synchronized (AwState.LOCK) {
            return (int) standin.kolin.KolinCloud.newRoom(identity, title, img);
        }
    }

    /**
     * A scene of the account saved earlier; items as AddSceneV2 takes them ({type, rc_id, cmd_code},
     * type >= 1000 a sub-device task). Returns its sid.
     */
    public static int addScene(String identity, String name, int homeView, JsonArray items) {
        synchronized (AwState.LOCK) {
            AwState.Scene s = new AwState.Scene(AwState.newId(), identity);
            s.name = name;
            s.homeView = homeView;
            s.items = items.deepCopy();
            AwState.SCENES.put(s.sid, s);
            return s.sid;
        }
    }

    /** Gives a scene a timed task as the scene editor saves one: time "HH:mm:ss", days "Monday"..., flag 2 on / 1 off. */
    public static void setSceneTask(int sid, String time, int flag, String... days) {
        synchronized (AwState.LOCK) {
            AwState.Scene s = AwState.SCENES.get(sid);
            s.time = time;
            s.flag = flag;
            s.days = new ArrayList<>(java.util.Arrays.asList(days));
        }
    }

    // ================= records, messages, published data =================

    /** A security sensor raised an event: it goes into the owner's security records and the sensor's last event. */
    public static void addSecurityRecord(String hostId, String sid, String text) {
        synchronized (AwState.LOCK) {
            AwState.SubDevice s = subDevice(hostId, sid);
            if (s.owner == null) throw new IllegalArgumentException("sub-device " + sid + " has no account");
            long now = System.currentTimeMillis();
            s.eventTime = now;
            s.eventText = text;
            addRecord(s.owner, s.type, s.title, AwState.home(s.owner).placeTitle(s.placeId), text, now);
        }
    }

    public static void addSecurityRecord(String identity, int type, String title, String placeName, String text) {
        synchronized (AwState.LOCK) {
            addRecord(identity, type, title, placeName, text, System.currentTimeMillis());
        }
    }

    private static void addRecord(String identity, int type, String title, String placeName, String text, long time) {
        AwState.SecurityRecord r = new AwState.SecurityRecord();
        r.type = type;
        r.title = title;
        r.placeName = placeName;
        r.text = text;
        r.time = time;
        AwState.home(identity).securityRecords.add(r);
    }

    /** A system message for the account (unread until the app lists it); returns its id. */
    public static int addSystemMessage(String identity, int type, String title, String memo) {
        synchronized (AwState.LOCK) {
            AwState.Message m = new AwState.Message();
            m.id = AwState.newId();
            m.type = type;
            m.title = title;
            m.memo = memo;
            m.time = System.currentTimeMillis();
            AwState.home(identity).messages.add(m);
            return m.id;
        }
    }

    /** The weather report the "weather" action answers with (none until set). */
    public static void setWeather(String city, String temperature, String humidity, String weather, String img) {
        JsonObject o = new JsonObject();
        o.addProperty("city", city);
        o.addProperty("temperature", temperature);
        o.addProperty("humidity", humidity);
        o.addProperty("weather", weather);
        o.addProperty("img", img);
        synchronized (AwState.LOCK) {
            AwState.weather = o;
        }
    }

    /** The app version GetVersion reports (1, the app's own, until published), with the package served at <baseUrl>download/app.apk. */
    public static void publishVersion(double version, byte[] apk) {
        synchronized (AwState.LOCK) {
            AwState.latestVersion = version;
            AwState.latestApk = apk;
        }
    }

    // ================= sessions =================

    /** A session token for the account, as the AW login gives (to put under ETSave "token"). */
    public static String loginToken(String identity) {
        synchronized (AwState.LOCK) {
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            AwState.TOKENS.put(token, identity);
            AwState.home(identity);
            return token;
        }
    }

    /** Moves the account's AW data and sessions to its new identity (after a phone change). */
    static void renameAccount(String from, String to) {
        AwState.Home home = AwState.HOMES.remove(from);
        if (home != null) {
            home.identity = to;
            AwState.HOMES.put(to, home);
        }
        for (Map.Entry<String, String> e : AwState.TOKENS.entrySet()) if (from.equals(e.getValue())) e.setValue(to);
        for (AwState.Device d : AwState.DEVICES.values()) if (from.equals(d.owner)) d.owner = to;
        for (AwState.SubDevice s : AwState.SUB_DEVICES.values()) if (from.equals(s.owner)) s.owner = to;
        for (AwState.Remote r : AwState.REMOTES.values()) if (from.equals(r.owner)) r.owner = to;
        for (AwState.Scene s : AwState.SCENES.values()) if (from.equals(s.owner)) s.owner = to;
        for (AwSocket session : AwSocket.SESSIONS) if (from.equals(session.identity)) session.identity = to;
    }

    // ================= what the cloud has devices do =================

    static void record(Command c) {
        AwState.COMMANDS.add(c);
        LOG.info("AW stand-in device command: " + c);
    }

    /** Sends a remote's key through its IR controller: 1, -3003 (offline) or -2013 (DIY key not learned). */
    static int pressKey(AwState.Remote r, String key) {
        if (!r.reachable()) return -3003;
        JsonObject k = r.keys.get(key);
        String code = k == null ? null : AwHttp.str(k, "val");
        if (code != null && code.isEmpty()) code = null;
        // a remote of the code library (model != 0) is sent from the library; a DIY one only with a learned code
        if (code == null && r.model == 0) return -2013;
        Command c = new Command(r.deviceId, "key", r.id, key, code, null, null);
        record(c);
        return 1;
    }

    /** Has the host switch a sub-device: 1 or -3003 (not answering). */
    static int commandSubDevice(AwState.SubDevice s, int cmd) {
        if (!s.reachable()) return -3003;
        s.flag = cmd;
        s.lastTime = System.currentTimeMillis();
        Command c = new Command(s.hostId, "sub", 0, null, null, s.sid, String.valueOf(cmd));
        record(c);
        AwSocket.pushStatus(s);
        return 1;
    }

    /** Carries out a scene's tasks in order: sub-device tasks (type >= 1000) and remote keys. */
    static SceneRun runScene(AwState.Scene scene) {
        SceneRun run = new SceneRun(scene.sid, scene.name);
        for (JsonElement e : scene.items) {
            JsonObject item = e.getAsJsonObject();
            int type = AwHttp.integer(item, "type", 0);
            int target = AwHttp.integer(item, "rc_id", -1);
            String cmd = AwHttp.str(item, "cmd_code");
            int status = -3006;
            if (type >= 1000) {
                AwState.SubDevice s = AwState.SUB_DEVICES.get(target);
                if (s != null && scene.owner.equals(s.owner)) status = commandSubDevice(s, AwHttp.integer(item, "cmd_code", 0));
            } else {
                AwState.Remote r = AwState.REMOTES.get(target);
                if (r != null && scene.owner.equals(r.owner) && cmd != null) status = pressKey(r, cmd);
            }
            if (status == 1) {
                run.done++;
                run.tasks.add(AwState.COMMANDS.get(AwState.COMMANDS.size() - 1));
            } else {
                run.failed++;
            }
        }
        AwState.SCENE_RUNS.add(run);
        LOG.info("AW stand-in scene run " + scene.sid + " " + scene.name + ": " + run.done + " done, " + run.failed + " failed");
        return run;
    }

    // ================= state for assertions =================

    public static List<Command> commands() {
        synchronized (AwState.LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(AwState.COMMANDS));
        }
    }

    public static List<Command> commands(String deviceId) {
        List<Command> list = new ArrayList<>();
        for (Command c : commands()) if (c.deviceId.equals(deviceId)) list.add(c);
        return list;
    }

    public static List<SceneRun> sceneRuns() {
        synchronized (AwState.LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(AwState.SCENE_RUNS));
        }
    }

    /** The sub-device's state flag (255 when it or its host does not answer). */
    public static int subDeviceFlag(String hostId, String sid) {
        synchronized (AwState.LOCK) {
            AwState.SubDevice s = subDevice(hostId, sid);
            return s.reachable() ? s.flag : AwState.FLAG_OFFLINE;
        }
    }

    /** The account (identity) the device is bound to, or null. */
    public static String ownerOf(String deviceId) {
        synchronized (AwState.LOCK) {
            AwState.Device d = AwState.DEVICES.get(deviceId);
            return d == null ? null : d.owner;
        }
    }

    public static boolean inNetworkMode(String deviceId) {
        synchronized (AwState.LOCK) {
            AwState.Device d = AwState.DEVICES.get(deviceId);
            return d != null && d.networkMode;
        }
    }

    /** Bytes of a file uploaded through UploadFile, by the URL the upload answered. */
    public static byte[] uploadedFile(String url) {
        synchronized (AwState.LOCK) {
            int i = url.lastIndexOf("/files/");
            return i < 0 ? null : AwState.FILES.get(url.substring(i + "/files/".length()));
        }
    }

    /**
     * The account's AW data as JSON: places, devices, subDevices, remotes (with key_list), scenes
     * (with items), securityMode (0 away, 1 home, 2 disarmed), securityRecords and messages counts.
     */
    public static JsonObject snapshot(String identity) {
        synchronized (AwState.LOCK) {
            AwState.Home home = AwState.home(identity);
            JsonObject o = new JsonObject();
            JsonArray places = new JsonArray();
            for (AwState.Place p : home.places().values()) {
                JsonObject x = new JsonObject();
                x.addProperty("id", p.id);
                x.addProperty("title", p.title);
                x.addProperty("img", p.img);
                places.add(x);
            }
            o.add("places", places);
            JsonArray devices = new JsonArray();
            for (AwState.Device d : AwState.devicesOf(identity)) devices.add(AwState.deviceJson(d));
            o.add("devices", devices);
            JsonArray subs = new JsonArray();
            for (AwState.SubDevice s : AwState.subDevicesOf(identity)) subs.add(AwState.subDeviceJson(s));
            o.add("subDevices", subs);
            JsonArray remotes = new JsonArray();
            for (AwState.Remote r : AwState.remotesOf(identity)) {
                JsonObject x = AwState.remoteJson(r);
                x.add("key_list", AwState.keyList(r));
                remotes.add(x);
            }
            o.add("remotes", remotes);
            JsonArray scenes = new JsonArray();
            for (AwState.Scene s : AwState.scenesOf(identity)) {
                JsonObject x = new JsonObject();
                x.addProperty("sid", s.sid);
                x.addProperty("scene_name", s.name);
                x.addProperty("img", s.img);
                x.addProperty("flag", s.flag);
                x.addProperty("home_view", s.homeView);
                x.addProperty("time", s.time);
                x.addProperty("days", s.dayText());
                x.add("items", s.items.deepCopy());
                scenes.add(x);
            }
            o.add("scenes", scenes);
            o.addProperty("securityMode", home.securityMode);
            o.addProperty("securityRecords", home.securityRecords.size());
            o.addProperty("messages", home.messages.size());
            return o;
        }
    }
}
