/*
 * Stand-in cloud (see README, "stubs/"), AW side: what the AW server keeps in memory. Devices
 * (gateways, IR controllers, sockets) are registered by the device stand-ins, then bound to an
 * account; each account has its places, sub-devices, IR remotes with their keys, scenes, security
 * settings and records, and system messages. The places are the account's Kolin rooms and a device's
 * binding is also the Kolin API's (standin.kolin.KolinCloud): one service, so all access goes
 * through its lock, AwState.LOCK.
 */
package standin.aw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AwState {
    static final Object LOCK = standin.kolin.KolinCloud.class;

    /** Security modes as the app's security tabs number them. */
    static final int MODE_AWAY = 0, MODE_HOME = 1, MODE_DISARMED = 2;
    /** Sub-device flag of a sub-device that does not answer. */
    static final int FLAG_OFFLINE = 255;

    static final Map<String, Device> DEVICES = new LinkedHashMap<>();
    static final Map<Integer, SubDevice> SUB_DEVICES = new LinkedHashMap<>();
    static final Map<Integer, Remote> REMOTES = new LinkedHashMap<>();
    static final Map<Integer, Scene> SCENES = new LinkedHashMap<>();
    static final Map<String, Home> HOMES = new HashMap<>();
    /** token -> account identity */
    static final Map<String, String> TOKENS = new HashMap<>();
    /** uploaded files by name */
    static final Map<String, byte[]> FILES = new HashMap<>();
    static final List<AwCloud.Command> COMMANDS = new ArrayList<>();
    static final List<AwCloud.SceneRun> SCENE_RUNS = new ArrayList<>();

    static JsonObject weather;
    static double latestVersion = 1;
    static byte[] latestApk;

    private static int nextId = 1;

    private AwState() {
    }

    static int newId() {
        return nextId++;
    }

    static void clear() {
        DEVICES.clear();
        SUB_DEVICES.clear();
        REMOTES.clear();
        SCENES.clear();
        HOMES.clear();
        TOKENS.clear();
        FILES.clear();
        COMMANDS.clear();
        SCENE_RUNS.clear();
        weather = null;
        latestVersion = 1;
        latestApk = null;
        nextId = 1;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ms));
    }

    /** The account's AW data, made on first use. */
    static Home home(String identity) {
        Home home = HOMES.get(identity);
        if (home == null) {
            home = new Home(identity, newId());
            HOMES.put(identity, home);
        }
        return home;
    }

    static final class Home {
        String identity;
        final int uid;
        int securityMode = MODE_DISARMED;
        final SecuritySet securitySet = new SecuritySet();
        final List<SecurityRecord> securityRecords = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        /** the voice command waiting for the user to pick a place or remote */
        JsonObject pendingVoice;
        String pendingVoiceType;

        Home(String identity, int uid) {
            this.identity = identity;
            this.uid = uid;
        }

        /** The account's places: its Kolin rooms (a copy; changes go through KolinCloud). */
        Map<Integer, Place> places() {
            Map<Integer, Place> places = new LinkedHashMap<>();
            for (JsonObject r : standin.kolin.KolinCloud.roomsOf(identity).values()) {
                Place p = new Place(r.get("id").getAsInt(), r.get("name").getAsString(), AwHttp.str(r, "img"));
                places.put(p.id, p);
            }
            return places;
        }

        String placeTitle(int placeId) {
            Place place = places().get(placeId);
            return place == null ? "" : place.title;
        }
    }

    static final class Place {
        final int id;
        String title;
        String img;

        Place(int id, String title, String img) {
            this.id = id;
            this.title = title;
            this.img = img;
        }
    }

    static final class Device {
        final String deviceId;
        final int type;
        String version;
        boolean online = true;
        String owner;
        int placeId;
        String title;
        boolean networkMode;
        /** sub-devices in pairing range, reported on the next Networking while in network mode */
        final List<SubDevice> pairing = new ArrayList<>();
        /** infrared signals in front of an IR controller, taken by learning and one-key pairing */
        final List<String> signals = new ArrayList<>();

        Device(String deviceId, int type, String version) {
            this.deviceId = deviceId;
            this.type = type;
            this.version = version;
            this.title = deviceId;
        }
    }

    static final class SubDevice {
        final int id;
        final String sid;
        final String fsid;
        final int type;
        final String hostId;
        String owner;
        String title;
        int placeId;
        int flag;
        int indexNo;
        int keyCnt;
        String custom = "";
        final long crtTime = System.currentTimeMillis();
        long lastTime = crtTime;
        /** armed (1) or not (0) in each security mode */
        final int[] armed = {1, 0, 0};
        long eventTime;
        String eventText;

        SubDevice(int id, String sid, String fsid, int type, String hostId) {
            this.id = id;
            this.sid = sid;
            this.fsid = fsid;
            this.type = type;
            this.hostId = hostId;
        }

        boolean reachable() {
            Device host = DEVICES.get(hostId);
            return host != null && host.online && flag != FLAG_OFFLINE;
        }
    }

    static final class Remote {
        final int id;
        String owner;
        String deviceId;
        int placeId;
        int type;
        int model;
        String title;
        String img;
        /** key -> {key, val, title, img} */
        final Map<String, JsonObject> keys = new LinkedHashMap<>();

        Remote(int id, String owner) {
            this.id = id;
            this.owner = owner;
        }

        boolean reachable() {
            Device device = DEVICES.get(deviceId);
            return device != null && device.online;
        }
    }

    static final class Scene {
        final int sid;
        String owner;
        String name;
        String img;
        int flag;
        int homeView;
        String time;
        List<String> days = new ArrayList<>();
        JsonArray items = new JsonArray();
        List<String> cmdType = new ArrayList<>();

        Scene(int sid, String owner) {
            this.sid = sid;
            this.owner = owner;
        }

        String dayText() {
            StringBuilder sb = new StringBuilder();
            for (String d : days) {
                if (sb.length() > 0) sb.append(',');
                sb.append(d);
            }
            return sb.toString();
        }
    }

    static final class SecuritySet {
        int outDefend, homeDefend, cancelDefend;
        String[] outTime, homeTime, cancelTime;
        int infoHint = 1, voiceHint = 1, shakeHint = 1;
    }

    static final class SecurityRecord {
        int type;
        String title;
        String placeName;
        long time;
        String text;
    }

    static final class Message {
        int id;
        String title;
        String img = "";
        int type;
        String memo;
        long time;
        boolean read;
    }

    // ---- JSON views in the shapes the app's beans read ----

    static String status(boolean online) {
        return online ? "ONLINE" : "OFFLINE";
    }

    static JsonObject deviceJson(Device d) {
        Home home = d.owner == null ? null : home(d.owner);
        JsonObject o = new JsonObject();
        o.addProperty("pid", d.placeId);
        o.addProperty("deviceName", d.title);
        o.addProperty("deviceId", d.deviceId);
        o.addProperty("uid", home == null ? 0 : home.uid);
        o.addProperty("deviceStatus", status(d.online));
        o.addProperty("status", d.online ? 1 : 0);
        o.addProperty("type", d.type);
        return o;
    }

    static JsonObject subDeviceJson(SubDevice s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("title", s.title);
        o.addProperty("uid", s.owner == null ? 0 : home(s.owner).uid);
        o.addProperty("type", s.type);
        o.addProperty("flag", s.reachable() ? s.flag : FLAG_OFFLINE);
        o.addProperty("placeId", s.placeId);
        o.addProperty("sid", s.sid);
        o.addProperty("deviceId", s.hostId);
        o.addProperty("indexNo", s.indexNo);
        o.addProperty("keyCnt", s.keyCnt);
        o.addProperty("fsid", s.fsid);
        o.addProperty("custom", s.custom);
        o.addProperty("crtTime", time(s.crtTime));
        o.addProperty("lastTime", time(s.lastTime));
        return o;
    }

    static JsonObject remoteJson(Remote r) {
        Home home = home(r.owner);
        boolean online = r.reachable();
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("model", r.model);
        o.addProperty("type", r.type);
        o.addProperty("title", r.title);
        o.addProperty("img", r.img);
        o.addProperty("deviceId", r.deviceId);
        o.addProperty("placeId", r.placeId);
        o.addProperty("placeName", home.placeTitle(r.placeId));
        o.addProperty("uid", home.uid);
        o.addProperty("flag", online ? 1 : 0);
        o.addProperty("deviceStatus", status(online));
        return o;
    }

    static JsonArray keyList(Remote r) {
        JsonArray a = new JsonArray();
        for (JsonObject k : r.keys.values()) a.add(k.deepCopy());
        return a;
    }

    static List<Device> devicesOf(String identity) {
        List<Device> list = new ArrayList<>();
        for (Device d : DEVICES.values()) if (identity.equals(d.owner)) list.add(d);
        return list;
    }

    static List<SubDevice> subDevicesOf(String identity) {
        List<SubDevice> list = new ArrayList<>();
        for (SubDevice s : SUB_DEVICES.values()) if (identity.equals(s.owner)) list.add(s);
        return list;
    }

    static List<Remote> remotesOf(String identity) {
        List<Remote> list = new ArrayList<>();
        for (Remote r : REMOTES.values()) if (identity.equals(r.owner)) list.add(r);
        return list;
    }

    static List<Scene> scenesOf(String identity) {
        List<Scene> list = new ArrayList<>();
        for (Scene s : SCENES.values()) if (identity.equals(s.owner)) list.add(s);
        return list;
    }

    /** Sub-devices in the place that are switched on and answering. */
    static int activeCount(String identity, int placeId) {
        int n = 0;
        for (SubDevice s : subDevicesOf(identity)) {
            if (s.placeId == placeId && s.reachable() && s.flag != 0) n++;
        }
        return n;
    }

    /** Sub-devices grouped by place then type: [{type, placeName, placeId, subList}]. */
    static JsonArray subDeviceGroups(Home home, List<SubDevice> subs) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (SubDevice s : subs) {
            String key = s.placeId + "/" + s.type;
            JsonObject g = groups.get(key);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("type", s.type);
                g.addProperty("placeName", home.placeTitle(s.placeId));
                g.addProperty("placeId", s.placeId);
                g.add("subList", new JsonArray());
                groups.put(key, g);
            }
            g.getAsJsonArray("subList").add(subDeviceJson(s));
        }
        JsonArray a = new JsonArray();
        for (JsonObject g : groups.values()) a.add(g);
        return a;
    }

    static int securityStatus(int mode) {
        // the home page shows 0 disarmed, 1 armed at home, 2 armed away
        return mode == MODE_AWAY ? 2 : mode == MODE_HOME ? 1 : 0;
    }

    static JsonObject areaJson(Home home, Place place) {
        JsonObject o = new JsonObject();
        o.addProperty("id", place.id);
        o.addProperty("title", place.title);
        o.addProperty("deviceCnt", activeCount(home.identity, place.id));
        o.addProperty("securityStatus", securityStatus(home.securityMode));
        o.addProperty("img", place.img);
        JsonArray devices = new JsonArray();
        for (Device d : devicesOf(home.identity)) if (place.id == -1 || d.placeId == place.id) devices.add(deviceJson(d));
        o.add("devices", devices);
        JsonArray remotes = new JsonArray();
        for (Remote r : remotesOf(home.identity)) if (place.id == -1 || r.placeId == place.id) remotes.add(remoteJson(r));
        if (remotes.size() > 0) o.add("remotes", remotes);
        List<SubDevice> subs = new ArrayList<>();
        // sensors (3 door, 5 infrared) are the security tab's: the app's home page has no group for them
        for (SubDevice s : subDevicesOf(home.identity)) if ((place.id == -1 || s.placeId == place.id) && s.type != 3 && s.type != 5) subs.add(s);
        o.add("subResult", subDeviceGroups(home, subs));
        return o;
    }

    /** The Kolin type of an AW device type, and back (-1: none). */
    static String kolinType(int type) {
        return type == AwCloud.TYPE_HOST ? "GATEWAY" : type == AwCloud.TYPE_SOCKET ? "SOCKET" : "IR_CONTROLLER";
    }

    static int awType(String kolinType) {
        return "GATEWAY".equals(kolinType) ? AwCloud.TYPE_HOST : "IR_CONTROLLER".equals(kolinType) ? 1 : -1;
    }

    /** The device's binding as this API left it is the Kolin API's too. */
    static void bound(Device d) {
        standin.kolin.KolinCloud.awBinding(d.deviceId, kolinType(d.type), d.owner, d.placeId, d.title);
    }

    static JsonElement copy(JsonElement e) {
        return e == null ? null : e.deepCopy();
    }
}
