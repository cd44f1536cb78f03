/*
 * Stand-in cloud (see README, "stubs/"), AW side: the HTTP action API. Every call is a JSON POST
 * {"action":X,"data":{...}} to one of the /api/app/... .action paths, with the session token in the
 * "token" header; each is answered as {"status":1 or an error code,"code","msg","data"} from the
 * state in AwState. Uploaded files and a published app package are served back by GET.
 */
package standin.aw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import standin.Accounts;

final class AwHttp extends Dispatcher {
    private static final Logger LOG = Logger.getLogger("standin.aw");

    private static final Set<String> PATHS = new HashSet<>(Arrays.asList(
            "/api/app/device/index.action", "/api/app/userinfo/index.action", "/api/app/device/home.action",
            "/api/app/index.action", "/api/app/userlogin/index.action"));
    /** Actions answered without a session token. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "login", "reg", "regCode", "modifyPwd", "GetVersion", "UploadFile"));

    /** How long learning and one-key pairing wait for an infrared signal, in milliseconds. */
    static long learnTimeoutMs = 10000;

    /** "http://127.0.0.1:port/", set once the server has its port */
    volatile String baseUrl;

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        if ("GET".equals(request.getMethod())) return serveFile(path);
        if (!"POST".equals(request.getMethod()) || !PATHS.contains(path)) {
            return new MockResponse().setResponseCode(404);
        }
        String body = request.getBody().readUtf8();
        JsonObject req;
        try {
            req = new JsonParser().parse(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return json(fail(-1000, "request is not JSON"));
        }
        String action = str(req, "action");
        JsonObject data = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
        JsonObject answer;
        synchronized (AwState.LOCK) {
            String identity = null;
            if (action != null && !OPEN.contains(action)) {
                String token = request.getHeader("token");
                identity = token == null ? null : AwState.TOKENS.get(token);
                if (identity == null || Accounts.find(identity) == null) {
                    JsonObject d = new JsonObject();
                    d.addProperty("tokenFail", 1);
                    return json(fail(-2003, "token invalid", d));
                }
            }
            answer = answer(action == null ? "" : action, data, identity);
        }
        LOG.fine(action + " " + data + " -> " + answer);
        return json(answer);
    }

    private MockResponse serveFile(String path) {
        byte[] bytes = null;
        synchronized (AwState.LOCK) {
            if (path.startsWith("/files/")) bytes = AwState.FILES.get(path.substring("/files/".length()));
            else if (path.equals("/download/app.apk")) bytes = AwState.latestApk;
        }
        if (bytes == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setBody(new Buffer().write(bytes));
    }

    private static MockResponse json(JsonObject o) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(o.toString());
    }

    private JsonObject answer(String action, JsonObject d, String me) {
        switch (action) {
            // --- accounts ---
            case "login": return login(d);
            case "reg": return register(d);
            case "regCode": return regCode(d);
            case "modifyPwd": return modifyPwd(d);
            case "modifyUser": return modifyUser(d, me);
            case "weather": return AwState.weather == null ? fail(0, "no weather report") : ok(AwState.weather.deepCopy());
            case "GetVersion": return version();
            case "UploadFile": return upload(d);
            // --- places and home pages ---
            case "PlacePageV2": return placePage(me);
            case "AddPlaceV2": return addPlace(d, me);
            case "UpdatePlaceV2": return updatePlace(d, me);
            case "DeletePlaceV2": return deletePlaces(d, me);
            case "LoadHomeData": return loadHomeData(me);
            case "AppHomeData": return appHomeData(d, me);
            case "AppHomeDataV3": return appHomeDataV3(me);
            // --- host devices ---
            case "AddDevice": return addDevice(d, me);
            case "GetDeviceStatus": return deviceStatus(d);
            case "DevicePage": return devicePageOld(d, me);
            case "DevicePageV2": return devicePage(d, me, integer(d, "placeId", -1), integer(d, "type", -1));
            case "FindPlaceDeviceListV2": return devicePage(d, me, integer(d, "placeId", -1), -1);
            case "UpdateDeviceV2": return updateDevice(d, me);
            case "DeleteDevicesV2": return deleteDevices(d, me);
            case "FindDeviceInfoV2": return deviceInfo(d, me);
            case "GoNetworkModeV2": return networkMode(d, me, true);
            case "QuitNetworkModeV2": return networkMode(d, me, false);
            // --- sub-devices ---
            case "SubDevicePageV2": return subDevicePage(d, me);
            case "SubDeviceSendCmdV2": return subDeviceCmd(d, me);
            case "UpdateSubDeviceV2": return updateSubDevice(d, me);
            case "DeleteSubDeviceV2": return deleteSubDevices(d, me);
            case "GetSubDeviceByFsidV2": return subDevicesByFsid(d, me);
            case "SelectSubDeviceV2": return selectSubDevice(me);
            // --- IR remotes ---
            case "AddRemoteControl": return addRemote(d, me);
            case "EditRemoteControl": return editRemote(d, me);
            case "UpdateRemoteControlV2": return updateRemote(d, me);
            case "DelRemoteControl": return deleteRemotes(str(d, "Ids"), me);
            case "DeleteRemoteControlV2": return deleteRemotes(str(d, "ids"), me);
            case "GetRemoteControl": return remoteKeys(d, me);
            case "RemotesPageV2": return remotesPage(d, me);
            case "sendOrder": return sendOrder(d, me);
            case "sendIrCode": return sendIrCode(d);
            case "checkIrCode": return checkIrCode(d);
            case "sendDivLearn":
            case "oneMatch": return learn(d);
            // --- scenes ---
            case "ScenesListV2": return sceneList(d, me);
            case "ScenePage": return scenePageOld(me);
            case "GetSceneDetailV2": return sceneDetail(d, me);
            case "AddSceneV2": return saveScene(d, me, null);
            case "UpdateSceneV2": return saveScene(d, me, integer(d, "sid", -1));
            case "AddBatScene": return saveBatScene(d, me, null);
            case "UpdateBatScene": return saveBatScene(d, me, integer(d, "id", -1));
            case "DeleteSceneV2": return deleteScenes(d, me);
            case "CallSceneCmdV2": return runScene(integer(d, "sid", -1), me);
            case "CallSceneCmd": return runScene(integer(d, "SceneID", -1), me);
            case "ScenesHomeViewV2": return sceneHomeView(d, me);
            case "UpdateSceneTaskStatus": return sceneTaskStatus(d, me);
            // --- security ---
            case "FindSecurityDeviceListV2": return securityList(d, me);
            case "UpdateSecurityTaskV2": return securityTask(d, me);
            case "FindSecuritySetV2": return securitySet(me);
            case "UpdateSecuritySetV2": return updateSecuritySet(d, me);
            case "FindSecurityRecordListV2": return securityRecords(d, me);
            // --- system messages ---
            case "RecordPageV3": return recordPage(d, me);
            case "UnreadRecordV2": return unread(d, me);
            case "DeleteRecordV2": return deleteRecords(d, me);
            // --- voice ---
            case "voiceControl": return voiceControl(d, me);
            case "VoiceSession": return voiceSession(d, me);
            default:
                return fail(-1000, "unknown action " + action);
        }
    }

    // ================= accounts =================

    private JsonObject login(JsonObject d) {
        String user = str(d, "userName");
        Accounts.Account account = user == null ? null : Accounts.login(user, String.valueOf(str(d, "passWord")));
        if (account == null) return fail(-2008, "Wrong user name or password");
        String token = UUID.randomUUID().toString().replace("-", "");
        AwState.TOKENS.put(token, account.identity);
        AwState.home(account.identity);
        JsonObject data = new JsonObject();
        data.addProperty("keyCode", token);
        Object img = account.profile.get("img");
        data.addProperty("img", img == null ? "" : img.toString());
        return ok(data);
    }

    private JsonObject register(JsonObject d) {
        String user = str(d, "userName");
        String password = str(d, "passWord");
        if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
            return fail(-2008, "User name and password are required");
        }
        if (Accounts.find(user) != null) return fail(-2008, "This phone number is already registered");
        if (!Accounts.useCode(user, str(d, "code"))) return fail(-2008, "Wrong verification code");
        Accounts.Account account = Accounts.create(user, password);
        String img = str(d, "img");
        if (img != null) account.profile.put("img", img);
        AwState.home(user);
        return ok(null);
    }

    private JsonObject regCode(JsonObject d) {
        String tel = str(d, "tel");
        if (tel == null || tel.isEmpty()) return fail(-2008, "Phone number is required");
        if (Accounts.find(tel) != null) return fail(-2008, "This phone number is already registered");
        Accounts.issueCode(tel);
        return ok(null);
    }

    private JsonObject modifyPwd(JsonObject d) {
        Accounts.Account account = Accounts.find(String.valueOf(str(d, "userName")));
        String password = str(d, "passWord");
        if (account == null) return fail(-2008, "No such account");
        if (password == null || password.isEmpty()) return fail(-2008, "Password is required");
        account.password = password;
        return ok(null);
    }

    private JsonObject modifyUser(JsonObject d, String me) {
        String phone = str(d, "userName");
        if (phone == null || phone.isEmpty()) return fail(-2008, "Phone number is required");
        if (Accounts.find(phone) != null) return fail(-2008, "This phone number is already registered");
        if (!Accounts.useCode(phone, str(d, "code"))) return fail(-2008, "Wrong verification code");
        if (Accounts.changeIdentity(me, phone) == null) return fail(-2008, "This phone number is already registered");
        AwCloud.renameAccount(me, phone);
        return ok(null);
    }

    private JsonObject version() {
        JsonObject data = new JsonObject();
        data.addProperty("version", AwState.latestVersion);
        data.addProperty("down", baseUrl + "download/app.apk");
        return ok(data);
    }

    private JsonObject upload(JsonObject d) {
        String file = str(d, "file");
        if (file == null || file.isEmpty()) return fail(-1000, "no file");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(file);
        } catch (IllegalArgumentException e) {
            return fail(-1000, "file is not base64");
        }
        String type = str(d, "type");
        String name = AwState.newId() + "." + (type == null || type.isEmpty() ? "bin" : type);
        AwState.FILES.put(name, bytes);
        JsonObject data = new JsonObject();
        data.addProperty("filePath", baseUrl + "files/" + name);
        return ok(data);
    }

    // ================= places and home pages =================

    private JsonObject placePage(String me) {
        AwState.Home home = AwState.home(me);
        JsonArray list = new JsonArray();
        for (AwState.Place p : home.places().values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("title", p.title);
            o.addProperty("img", p.img);
            o.addProperty("deviceCnt", AwState.activeCount(me, p.id));
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject addPlace(JsonObject d, String me) {
        AwState.Home home = AwState.home(me);
        String title = str(d, "title");
        if (title == null || title.trim().isEmpty()) return fail(-3102, "Room name is empty");
        if (placeNamed(home, title, -1)) return fail(-3101, "Room name already used");
        JsonObject data = new JsonObject();
        data.addProperty("id", standin.kolin.KolinCloud.newRoom(me, title, str(d, "img")));
        return ok(data);
    }

    private JsonObject updatePlace(JsonObject d, String me) {
        AwState.Home home = AwState.home(me);
        AwState.Place p = home.places().get(integer(d, "id", -1));
        if (p == null) return fail(-3103, "No such room");
        String title = str(d, "title");
        if (title == null || title.trim().isEmpty()) return fail(-3102, "Room name is empty");
        if (placeNamed(home, title, p.id)) return fail(-3101, "Room name already used");
        JsonObject room = standin.kolin.KolinCloud.roomsOf(me).get((long) p.id);
        room.addProperty("name", title);
        if (d.has("img")) room.addProperty("img", str(d, "img"));
        return ok(null);
    }

    private static boolean placeNamed(AwState.Home home, String title, int except) {
        for (AwState.Place p : home.places().values()) if (p.id != except && title.equals(p.title)) return true;
        return false;
    }

    private JsonObject deletePlaces(JsonObject d, String me) {
        AwState.Home home = AwState.home(me);
        List<Integer> ids = intList(d.get("ids"));
        for (int id : ids) if (!home.places().containsKey(id)) return fail(-3105, "No such room " + id);
        for (int id : ids) {
            standin.kolin.KolinCloud.deleteRoom(me, id);
            // what was in the room stays, without a room
            for (AwState.Device x : AwState.devicesOf(me)) if (x.placeId == id) x.placeId = 0;
            for (AwState.SubDevice x : AwState.subDevicesOf(me)) if (x.placeId == id) x.placeId = 0;
            for (AwState.Remote x : AwState.remotesOf(me)) if (x.placeId == id) x.placeId = 0;
        }
        return ok(new JsonObject());
    }

    private JsonObject loadHomeData(String me) {
        AwState.Home home = AwState.home(me);
        JsonArray list = new JsonArray();
        for (AwState.Place p : home.places().values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("title", p.title);
            o.addProperty("img", p.img);
            o.addProperty("deviceCnt", AwState.activeCount(me, p.id));
            JsonArray devices = new JsonArray();
            for (AwState.Device x : AwState.devicesOf(me)) if (x.placeId == p.id) devices.add(xeDeviceJson(x));
            o.add("Device", devices);
            JsonArray remotes = new JsonArray();
            for (AwState.Remote r : AwState.remotesOf(me)) if (r.placeId == p.id) remotes.add(AwState.remoteJson(r));
            o.add("RemoteControl", remotes);
            list.add(o);
        }
        return ok(list);
    }

    private static JsonObject xeDeviceJson(AwState.Device x) {
        JsonObject o = new JsonObject();
        o.addProperty("deviceId", x.deviceId);
        o.addProperty("name", x.title);
        o.addProperty("PlaceID", x.placeId);
        o.addProperty("status", AwState.status(x.online));
        return o;
    }

    private JsonObject appHomeData(JsonObject d, String me) {
        AwState.Home home = AwState.home(me);
        int placeId = integer(d, "placeId", 0);
        // placeId -1: every room's, as the page actions read it
        AwState.Place p = placeId == -1 ? new AwState.Place(-1, "", "") : home.places().get(placeId);
        if (p == null) return fail(-3104, "No such room");
        return ok(AwState.areaJson(home, p));
    }

    private JsonObject appHomeDataV3(String me) {
        AwState.Home home = AwState.home(me);
        JsonArray places = new JsonArray();
        for (AwState.Place p : home.places().values()) places.add(AwState.areaJson(home, p));
        JsonObject data = new JsonObject();
        data.add("places", places);
        return ok(data);
    }

    // ================= host devices =================

    private JsonObject addDevice(JsonObject d, String me) {
        AwState.Device x = AwState.DEVICES.get(String.valueOf(str(d, "deviceId")));
        if (x == null) return fail(-2012, "Device not registered");
        if (x.owner != null) return fail(0, "Device already bound");
        int placeId = integer(d, "PlaceID", 0);
        x.owner = me;
        x.placeId = AwState.home(me).places().containsKey(placeId) ? placeId : 0;
        String title = str(d, "Title");
        if (title != null && !title.isEmpty()) x.title = title;
        AwState.bound(x);
        return ok(null);
    }

    private JsonObject deviceStatus(JsonObject d) {
        AwState.Device x = AwState.DEVICES.get(String.valueOf(str(d, "deviceId")));
        if (x == null) return fail(-2012, "Device not registered");
        JsonObject data = new JsonObject();
        data.addProperty("deviceStatus", AwState.status(x.online));
        data.addProperty("pid", x.owner == null ? "" : String.valueOf(x.placeId));
        return ok(data);
    }

    private JsonObject devicePageOld(JsonObject d, String me) {
        int placeId = integer(d, "PlaceID", -1);
        JsonArray list = new JsonArray();
        for (AwState.Device x : AwState.devicesOf(me)) {
            if (placeId == -1 || x.placeId == placeId) list.add(xeDeviceJson(x));
        }
        JsonObject data = new JsonObject();
        data.add("list", page(d, list));
        return ok(data);
    }

    private JsonObject devicePage(JsonObject d, String me, int placeId, int type) {
        JsonArray list = new JsonArray();
        for (AwState.Device x : AwState.devicesOf(me)) {
            if ((placeId == -1 || x.placeId == placeId) && (type == -1 || x.type == type)) {
                list.add(AwState.deviceJson(x));
            }
        }
        return ok(paged(d, list, "list"));
    }

    private AwState.Device owned(JsonObject d, String key, String me) {
        AwState.Device x = AwState.DEVICES.get(String.valueOf(str(d, key)));
        return x != null && me.equals(x.owner) ? x : null;
    }

    private JsonObject updateDevice(JsonObject d, String me) {
        AwState.Device x = owned(d, "deviceId", me);
        if (x == null) return fail(-2012, "No such device");
        if (d.has("placeId")) {
            int placeId = integer(d, "placeId", 0);
            if (placeId != 0 && !AwState.home(me).places().containsKey(placeId)) return fail(-3104, "No such room");
            x.placeId = placeId;
        }
        String title = str(d, "title");
        if (title != null && !title.isEmpty()) x.title = title;
        AwState.bound(x);
        return ok(null);
    }

    private JsonObject deleteDevices(JsonObject d, String me) {
        List<String> ids = stringList(d.get("deviceIds"));
        int n = 0;
        for (String id : ids) {
            AwState.Device x = AwState.DEVICES.get(id);
            if (x == null || !me.equals(x.owner)) continue;
            unbind(x);
            AwState.bound(x);
            n++;
        }
        if (n == 0) return fail(-2012, "No such device");
        JsonObject data = new JsonObject();
        data.addProperty("total", n);
        return ok(data);
    }

    /** The device leaves its account, with the sub-devices and remotes bound to it. */
    static void unbind(AwState.Device x) {
        for (Iterator<AwState.SubDevice> it = AwState.SUB_DEVICES.values().iterator(); it.hasNext(); ) {
            if (it.next().hostId.equals(x.deviceId)) it.remove();
        }
        for (Iterator<AwState.Remote> it = AwState.REMOTES.values().iterator(); it.hasNext(); ) {
            if (x.deviceId.equals(it.next().deviceId)) it.remove();
        }
        x.owner = null;
        x.placeId = 0;
        x.networkMode = false;
        x.title = x.deviceId;
    }

    private JsonObject deviceInfo(JsonObject d, String me) {
        AwState.Device x = owned(d, "deviceId", me);
        if (x == null) return fail(-2012, "No such device");
        int subs = 0, remotes = 0;
        for (AwState.SubDevice s : AwState.SUB_DEVICES.values()) if (s.hostId.equals(x.deviceId)) subs++;
        for (AwState.Remote r : AwState.REMOTES.values()) if (x.deviceId.equals(r.deviceId)) remotes++;
        JsonObject data = new JsonObject();
        data.addProperty("version", x.version);
        data.addProperty("subDeviceTotal", subs);
        data.addProperty("remoteNum", remotes);
        return ok(data);
    }

    private JsonObject networkMode(JsonObject d, String me, boolean on) {
        AwState.Device x = owned(d, "deviceId", me);
        if (x == null) return fail(-2012, "No such device");
        if (!x.online) return fail(-3003, "Device offline");
        x.networkMode = on;
        return ok(null);
    }

    // ================= sub-devices =================

    private JsonObject subDevicePage(JsonObject d, String me) {
        int type = integer(d, "type", -1);
        int placeId = integer(d, "placeId", -1);
        String deviceId = str(d, "deviceId");
        List<AwState.SubDevice> subs = new ArrayList<>();
        for (AwState.SubDevice s : AwState.subDevicesOf(me)) {
            if ((type == -1 || s.type == type) && (placeId == -1 || s.placeId == placeId)
                    && (deviceId == null || deviceId.isEmpty() || deviceId.equals(s.hostId))) {
                subs.add(s);
            }
        }
        return ok(paged(d, AwState.subDeviceGroups(AwState.home(me), subs), "list"));
    }

    private AwState.SubDevice ownedSub(int id, String me) {
        AwState.SubDevice s = AwState.SUB_DEVICES.get(id);
        return s != null && me.equals(s.owner) ? s : null;
    }

    private static AwState.SubDevice subBySid(String sid, String me) {
        for (AwState.SubDevice s : AwState.subDevicesOf(me)) if (s.sid.equals(sid)) return s;
        return null;
    }

    private JsonObject subDeviceCmd(JsonObject d, String me) {
        AwState.SubDevice s = subBySid(String.valueOf(str(d, "sid")), me);
        if (s == null) return fail(-2012, "No such sub-device");
        int status = AwCloud.commandSubDevice(s, integer(d, "cmd", 0));
        return status == 1 ? ok(null) : fail(status, "Device offline");
    }

    private JsonObject updateSubDevice(JsonObject d, String me) {
        AwState.SubDevice s = ownedSub(integer(d, "id", -1), me);
        if (s == null) return fail(-2012, "No such sub-device");
        String name = str(d, "deviceName");
        if (name != null && !name.isEmpty()) s.title = name;
        if (d.has("placeId") && !d.get("placeId").isJsonNull()) {
            int placeId = integer(d, "placeId", 0);
            if (placeId != 0 && !AwState.home(me).places().containsKey(placeId)) return fail(-3104, "No such room");
            s.placeId = placeId;
        }
        return ok(null);
    }

    private JsonObject deleteSubDevices(JsonObject d, String me) {
        List<String> sids = stringList(d.get("sids"));
        List<String> fsids = stringList(d.get("fsids"));
        int n = 0;
        for (Iterator<AwState.SubDevice> it = AwState.SUB_DEVICES.values().iterator(); it.hasNext(); ) {
            AwState.SubDevice s = it.next();
            if (me.equals(s.owner) && (sids.contains(s.sid) || fsids.contains(s.fsid))) {
                it.remove();
                n++;
            }
        }
        if (n == 0) return fail(-2012, "No such sub-device");
        return ok(null);
    }

    private JsonObject subDevicesByFsid(JsonObject d, String me) {
        String fsid = str(d, "fsid");
        JsonArray list = new JsonArray();
        for (AwState.SubDevice s : AwState.subDevicesOf(me)) {
            if (s.fsid.equals(fsid)) list.add(AwState.subDeviceJson(s));
        }
        return ok(list);
    }

    private JsonObject selectSubDevice(String me) {
        Map<Integer, int[]> counts = new LinkedHashMap<>();
        for (AwState.Remote r : AwState.remotesOf(me)) count(counts, -1, r.reachable());
        for (AwState.SubDevice s : AwState.subDevicesOf(me)) {
            // sensors (door sensor 3, infrared sensor 5) take no commands in a scene
            if (s.type != 3 && s.type != 5) count(counts, s.type, s.reachable());
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, int[]> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("type", e.getKey());
            o.addProperty("total", e.getValue()[0]);
            o.addProperty("onlineNum", e.getValue()[1]);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static void count(Map<Integer, int[]> counts, int type, boolean online) {
        int[] c = counts.get(type);
        if (c == null) counts.put(type, c = new int[2]);
        c[0]++;
        if (online) c[1]++;
    }

    // ================= IR remotes =================

    private AwState.Remote ownedRemote(int id, String me) {
        AwState.Remote r = AwState.REMOTES.get(id);
        return r != null && me.equals(r.owner) ? r : null;
    }

    private JsonObject addRemote(JsonObject d, String me) {
        JsonObject item = d.has("Item") && d.get("Item").isJsonObject() ? d.getAsJsonObject("Item") : new JsonObject();
        AwState.Device x = owned(item, "device_id", me);
        if (x == null) return fail(-2012, "No such infrared device");
        AwState.Remote r = new AwState.Remote(AwState.newId(), me);
        r.deviceId = x.deviceId;
        int placeId = integer(item, "place_id", 0);
        r.placeId = AwState.home(me).places().containsKey(placeId) ? placeId : x.placeId;
        r.type = integer(item, "type", 0);
        r.model = integer(item, "model", 0);
        r.title = str(item, "title");
        r.img = str(item, "img");
        putKeys(r, item.get("key_list"));
        AwState.REMOTES.put(r.id, r);
        JsonObject data = new JsonObject();
        data.addProperty("id", r.id);
        return ok(data);
    }

    private static void putKeys(AwState.Remote r, JsonElement keyList) {
        if (keyList == null || !keyList.isJsonArray()) return;
        for (JsonElement e : keyList.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            String key = str(e.getAsJsonObject(), "key");
            if (key != null) r.keys.put(key, e.getAsJsonObject().deepCopy());
        }
    }

    private JsonObject editRemote(JsonObject d, String me) {
        AwState.Remote r = ownedRemote(integer(d, "id", -1), me);
        if (r == null) return fail(-3006, "No such remote");
        JsonObject item = d.has("Item") && d.get("Item").isJsonObject() ? d.getAsJsonObject("Item") : new JsonObject();
        if (item.has("device_id")) {
            AwState.Device x = owned(item, "device_id", me);
            if (x == null) return fail(-2012, "No such infrared device");
            r.deviceId = x.deviceId;
        }
        if (item.has("place_id")) {
            int placeId = integer(item, "place_id", 0);
            if (AwState.home(me).places().containsKey(placeId)) r.placeId = placeId;
        }
        if (item.has("type")) r.type = integer(item, "type", r.type);
        if (item.has("model")) r.model = integer(item, "model", r.model);
        if (str(item, "title") != null && !str(item, "title").isEmpty()) r.title = str(item, "title");
        if (str(item, "img") != null && !str(item, "img").isEmpty()) r.img = str(item, "img");
        putKeys(r, item.get("key_list"));
        return ok(null);
    }

    private JsonObject updateRemote(JsonObject d, String me) {
        AwState.Remote r = ownedRemote(integer(d, "id", -1), me);
        if (r == null) return fail(-3006, "No such remote");
        String title = str(d, "title");
        if (title != null && !title.isEmpty()) r.title = title;
        if (str(d, "device_id") != null) {
            AwState.Device x = owned(d, "device_id", me);
            if (x == null) return fail(-2012, "No such infrared device");
            r.deviceId = x.deviceId;
        }
        return ok(null);
    }

    private JsonObject deleteRemotes(String ids, String me) {
        int n = 0;
        for (int id : intList(ids == null ? null : new JsonPrimitive(ids))) {
            AwState.Remote r = ownedRemote(id, me);
            if (r != null) {
                AwState.REMOTES.remove(id);
                n++;
            }
        }
        if (n == 0) return fail(-3006, "No such remote");
        return ok(null);
    }

    private JsonObject remoteKeys(JsonObject d, String me) {
        AwState.Remote r = ownedRemote(integer(d, "id", -1), me);
        if (r == null) return fail(-3006, "No such remote");
        JsonObject data = new JsonObject();
        data.add("key_list", AwState.keyList(r));
        return ok(data);
    }

    private JsonObject remotesPage(JsonObject d, String me) {
        AwState.Home home = AwState.home(me);
        int placeId = integer(d, "placeId", -1);
        String deviceId = str(d, "deviceId");
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (AwState.Remote r : AwState.remotesOf(me)) {
            if ((placeId != -1 && r.placeId != placeId)
                    || (deviceId != null && !deviceId.isEmpty() && !deviceId.equals(r.deviceId))) {
                continue;
            }
            JsonObject g = groups.get(r.placeId);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("type", -1);
                g.addProperty("placeName", home.placeTitle(r.placeId));
                g.addProperty("placeId", r.placeId);
                g.add("subList", new JsonArray());
                groups.put(r.placeId, g);
            }
            g.getAsJsonArray("subList").add(AwState.remoteJson(r));
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) list.add(g);
        return ok(paged(d, list, "list"));
    }

    private JsonObject sendOrder(JsonObject d, String me) {
        AwState.Remote r = ownedRemote(integer(d, "cid", -1), me);
        if (r == null) return fail(-3006, "No such remote");
        int status = AwCloud.pressKey(r, String.valueOf(str(d, "key")));
        return status == 1 ? ok(null) : fail(status, status == -3003 ? "Device offline" : "Key not learned, long press to learn it");
    }

    private static AwState.Device registered(JsonObject d) {
        return AwState.DEVICES.get(String.valueOf(str(d, "deviceId")));
    }

    private JsonObject sendIrCode(JsonObject d) {
        AwState.Device x = registered(d);
        if (x == null) return fail(-2012, "Device not registered");
        if (!x.online) return fail(-3003, "Device offline");
        String code = str(d, "code");
        if (code == null || code.isEmpty()) return fail(-3004, "No code");
        AwCloud.record(new AwCloud.Command(x.deviceId, "ir", 0, null, code, null, null));
        return ok(null);
    }

    private JsonObject checkIrCode(JsonObject d) {
        AwState.Device x = registered(d);
        if (x == null) return fail(-2012, "Device not registered");
        if (!x.online) return fail(-3003, "Device offline");
        String key = str(d, "key");
        // the code library's command for this key of this type and model
        String code = "type=" + str(d, "type") + ";model=" + str(d, "model");
        AwCloud.record(new AwCloud.Command(x.deviceId, "library", 0, key, code, null, null));
        return ok(null);
    }

    /** Learning and one-key pairing: the IR controller waits for a signal and returns its code. */
    private JsonObject learn(JsonObject d) {
        AwState.Device x = registered(d);
        if (x == null) return fail(-2012, "Device not registered");
        if (!x.online) return fail(-3003, "Device offline");
        long end = System.currentTimeMillis() + learnTimeoutMs;
        while (x.signals.isEmpty()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) return fail(0, "No infrared signal received");
            try {
                AwState.LOCK.wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return fail(0, "Learning interrupted");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", x.signals.remove(0));
        return ok(data);
    }

    // ================= scenes =================

    private AwState.Scene ownedScene(int sid, String me) {
        AwState.Scene s = AwState.SCENES.get(sid);
        return s != null && me.equals(s.owner) ? s : null;
    }

    /** Whether the target of a scene task answers: a sub-device (type >= 1000) or a remote. */
    private static boolean taskOnline(JsonObject item, String me) {
        int type = integer(item, "type", 0);
        int target = integer(item, "rc_id", -1);
        if (type >= 1000) {
            AwState.SubDevice s = AwState.SUB_DEVICES.get(target);
            return s != null && me.equals(s.owner) && s.reachable();
        }
        AwState.Remote r = AwState.REMOTES.get(target);
        return r != null && me.equals(r.owner) && r.reachable();
    }

    private static JsonObject sceneSummary(AwState.Scene s) {
        int online = 0;
        for (JsonElement e : s.items) if (taskOnline(e.getAsJsonObject(), s.owner)) online++;
        JsonObject o = new JsonObject();
        o.addProperty("sid", s.sid);
        o.addProperty("flag", s.flag);
        o.addProperty("scene_name", s.name);
        o.addProperty("task_day", s.dayText());
        o.addProperty("task_time", s.time);
        o.addProperty("home_view", s.homeView);
        o.addProperty("img", s.img);
        o.addProperty("cmd_count", s.items.size());
        o.addProperty("online_cmdCount", online);
        return o;
    }

    private JsonObject sceneList(JsonObject d, String me) {
        int homeView = integer(d, "home_view", -1);
        JsonArray list = new JsonArray();
        for (AwState.Scene s : AwState.scenesOf(me)) {
            if (homeView == -1 || s.homeView == homeView) list.add(sceneSummary(s));
        }
        return ok(paged(d, list, "scenes"));
    }

    private JsonObject scenePageOld(String me) {
        JsonArray list = new JsonArray();
        for (AwState.Scene s : AwState.scenesOf(me)) {
            JsonObject o = new JsonObject();
            o.addProperty("img", s.img);
            o.addProperty("flag", s.flag);
            o.addProperty("SceneName", s.name);
            o.addProperty("TaskTime", s.time);
            o.addProperty("id", s.sid);
            o.add("TaskDay", strings(s.days));
            o.add("CmdType", strings(s.cmdType));
            o.addProperty("homeView", s.homeView);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private JsonObject sceneDetail(JsonObject d, String me) {
        AwState.Scene s = ownedScene(integer(d, "sid", -1), me);
        if (s == null) return fail(0, "No such scene");
        AwState.Home home = AwState.home(me);
        JsonObject data = new JsonObject();
        data.addProperty("sid", s.sid);
        data.addProperty("scene_name", s.name);
        data.addProperty("img", s.img);
        data.addProperty("flag", s.flag);
        JsonObject task = new JsonObject();
        task.addProperty("time", s.time);
        task.add("day", strings(s.days));
        data.add("scheduledTask", task);
        JsonArray items = new JsonArray();
        for (JsonElement e : s.items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            boolean online = taskOnline(item, me);
            item.addProperty("status", online ? 1 : 0);
            item.addProperty("status_sub", online ? 0 : AwState.FLAG_OFFLINE);
            int placeId = integer(item, "place_id", 0);
            if (home.places().containsKey(placeId)) item.addProperty("place_name", home.placeTitle(placeId));
            items.add(item);
        }
        data.add("items", items);
        return ok(data);
    }

    private JsonObject saveScene(JsonObject d, String me, Integer sid) {
        AwState.Scene s;
        if (sid == null) {
            s = new AwState.Scene(AwState.newId(), me);
        } else {
            s = ownedScene(sid, me);
            if (s == null) return fail(0, "No such scene");
        }
        String name = str(d, "scene_name");
        if (name == null || name.trim().isEmpty()) return fail(0, "Scene name is empty");
        for (AwState.Scene other : AwState.scenesOf(me)) {
            if (other != s && name.equals(other.name)) return fail(0, "Scene name already used");
        }
        s.name = name;
        s.img = str(d, "img");
        s.flag = integer(d, "flag", s.flag);
        readSchedule(s, d.get("scheduledTask"));
        JsonArray items = new JsonArray();
        if (d.has("items") && d.get("items").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("items")) {
                if (!e.isJsonObject()) continue;
                JsonObject item = e.getAsJsonObject().deepCopy();
                // an edit sends removed tasks too, marked by their negated id
                if (integer(item, "id", 0) < 0) continue;
                if (integer(item, "id", 0) == 0) item.addProperty("id", AwState.newId());
                items.add(item);
            }
        }
        s.items = items;
        AwState.SCENES.put(s.sid, s);
        JsonObject data = new JsonObject();
        data.addProperty("sid", s.sid);
        return ok(data);
    }

    private static void readSchedule(AwState.Scene s, JsonElement task) {
        s.time = null;
        s.days = new ArrayList<>();
        if (task == null || !task.isJsonObject()) return;
        s.time = str(task.getAsJsonObject(), "time");
        s.days = stringList(task.getAsJsonObject().get("day"));
    }

    /** The older scene form: {Item:{id,title,icon,flag,scheduledTask,cmdType}}. */
    private JsonObject saveBatScene(JsonObject d, String me, Integer sid) {
        JsonObject item = d.has("Item") && d.get("Item").isJsonObject() ? d.getAsJsonObject("Item") : new JsonObject();
        AwState.Scene s;
        if (sid == null) {
            s = new AwState.Scene(AwState.newId(), me);
        } else {
            s = ownedScene(sid, me);
            if (s == null) return fail(0, "No such scene");
        }
        String title = str(item, "title");
        if (title == null || title.trim().isEmpty()) return fail(0, "Scene name is empty");
        s.name = title;
        s.img = str(item, "icon");
        s.flag = integer(item, "flag", s.flag);
        readSchedule(s, item.get("scheduledTask"));
        s.cmdType = stringList(item.get("cmdType"));
        AwState.SCENES.put(s.sid, s);
        JsonObject data = new JsonObject();
        data.addProperty("sid", s.sid);
        return ok(data);
    }

    private JsonObject deleteScenes(JsonObject d, String me) {
        int n = 0;
        for (int sid : intList(d.get("sids"))) {
            if (ownedScene(sid, me) != null) {
                AwState.SCENES.remove(sid);
                n++;
            }
        }
        if (n == 0) return fail(0, "No such scene");
        return ok(new JsonPrimitive(n));
    }

    private JsonObject runScene(int sid, String me) {
        AwState.Scene s = ownedScene(sid, me);
        // one service: a scene saved through the Kolin API runs here by its id too
        if (s == null && standin.kolin.KolinCloud.runScene(me, sid)) return ok(null);
        if (s == null) return fail(0, "No such scene");
        AwCloud.SceneRun run = AwCloud.runScene(s);
        if (s.items.size() > 0 && run.done == 0) return fail(-3003, "No device of the scene answers");
        return ok(null);
    }

    private JsonObject sceneHomeView(JsonObject d, String me) {
        AwState.Scene s = ownedScene(integer(d, "sid", -1), me);
        if (s == null) return fail(0, "No such scene");
        s.homeView = integer(d, "home_view", 0);
        return ok(null);
    }

    private JsonObject sceneTaskStatus(JsonObject d, String me) {
        AwState.Scene s = ownedScene(integer(d, "id", -1), me);
        if (s == null) return fail(0, "No such scene");
        s.flag = integer(d, "status", s.flag);
        return ok(null);
    }

    // ================= security =================

    private static boolean isSensor(AwState.SubDevice s) {
        return s.type == 3 || s.type == 5;
    }

    private JsonObject securityList(JsonObject d, String me) {
        AwState.Home home = AwState.home(me);
        int type = integer(d, "type", -1);
        if (type >= AwState.MODE_AWAY && type <= AwState.MODE_DISARMED) home.securityMode = type;
        int mode = home.securityMode;
        JsonArray all = new JsonArray();
        for (AwState.SubDevice s : AwState.subDevicesOf(me)) {
            if (!isSensor(s)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("sid", s.sid);
            o.addProperty("placeId", s.placeId);
            o.addProperty("type", s.type);
            o.addProperty("deviceName", s.title);
            o.addProperty("placeName", home.placeTitle(s.placeId));
            o.addProperty("status", s.armed[mode]);
            o.addProperty("flag", s.reachable() ? s.flag : AwState.FLAG_OFFLINE);
            if (s.eventTime != 0) o.addProperty("crtTime", AwState.time(s.eventTime));
            if (s.eventText != null) o.addProperty("text", s.eventText);
            all.add(o);
        }
        int[] p = pageOf(d);
        int pages = Math.max(1, (all.size() + p[0] - 1) / p[0]);
        JsonObject data = new JsonObject();
        data.addProperty("securityType", mode);
        data.add("list", slice(all, p));
        JsonObject page = new JsonObject();
        page.addProperty("max", p[0]);
        page.addProperty("page_no", p[1]);
        // this list's reader stops paging when total equals page_no, so total counts pages
        page.addProperty("total", pages);
        page.addProperty("page_total", pages);
        data.add("page", page);
        return ok(data);
    }

    private JsonObject securityTask(JsonObject d, String me) {
        int mode = integer(d, "type", -1);
        if (mode < AwState.MODE_AWAY || mode > AwState.MODE_DISARMED) return fail(-3005, "No such security mode");
        AwState.SubDevice s = subBySid(String.valueOf(str(d, "sid")), me);
        if (s == null || !isSensor(s)) return fail(-2012, "No such sensor");
        s.armed[mode] = integer(d, "status", 0) == 1 ? 1 : 0;
        return ok(null);
    }

    private JsonObject securitySet(String me) {
        AwState.SecuritySet set = AwState.home(me).securitySet;
        JsonObject inner = new JsonObject();
        inner.addProperty("outDefend", set.outDefend);
        putTime(inner, "outTime", set.outTime);
        inner.addProperty("homeDefend", set.homeDefend);
        putTime(inner, "homeTime", set.homeTime);
        inner.addProperty("cancelDefend", set.cancelDefend);
        putTime(inner, "cancelTime", set.cancelTime);
        inner.addProperty("infoHint", set.infoHint);
        inner.addProperty("voiceHint", set.voiceHint);
        inner.addProperty("shakeHint", set.shakeHint);
        JsonObject data = new JsonObject();
        data.add("data", inner);
        return ok(data);
    }

    private static void putTime(JsonObject o, String key, String[] time) {
        if (time == null) return;
        JsonObject t = new JsonObject();
        t.addProperty("taskDay", time[0]);
        t.addProperty("taskTime", time[1]);
        o.add(key, t);
    }

    private JsonObject updateSecuritySet(JsonObject d, String me) {
        AwState.SecuritySet set = AwState.home(me).securitySet;
        String[] time = d.has("taskTime") ? new String[]{str(d, "taskDay"), str(d, "taskTime")} : null;
        if (d.has("outDefend")) {
            set.outDefend = integer(d, "outDefend", 0);
            set.outTime = set.outDefend == 1 ? time : null;
        }
        if (d.has("homeDefend")) {
            set.homeDefend = integer(d, "homeDefend", 0);
            set.homeTime = set.homeDefend == 1 ? time : null;
        }
        if (d.has("cancelDefend")) {
            set.cancelDefend = integer(d, "cancelDefend", 0);
            set.cancelTime = set.cancelDefend == 1 ? time : null;
        }
        if (d.has("infoHint")) set.infoHint = integer(d, "infoHint", set.infoHint);
        if (d.has("voiceHint")) set.voiceHint = integer(d, "voiceHint", set.voiceHint);
        if (d.has("shakeHint")) set.shakeHint = integer(d, "shakeHint", set.shakeHint);
        return ok(null);
    }

    private JsonObject securityRecords(JsonObject d, String me) {
        List<AwState.SecurityRecord> records = new ArrayList<>(AwState.home(me).securityRecords);
        Collections.reverse(records);
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (AwState.SecurityRecord r : records) {
            String day = AwState.day(r.time);
            JsonArray list = days.get(day);
            if (list == null) days.put(day, list = new JsonArray());
            JsonObject o = new JsonObject();
            o.addProperty("type", r.type);
            o.addProperty("title", r.title);
            o.addProperty("placeName", r.placeName);
            o.addProperty("crtTime", AwState.time(r.time));
            o.addProperty("text", r.text);
            list.add(o);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("dayDate", e.getKey());
            g.add("list", e.getValue());
            groups.add(g);
        }
        JsonObject data = paged(d, groups, "list");
        return ok(data);
    }

    // ================= system messages =================

    private JsonObject recordPage(JsonObject d, String me) {
        AwState.Home home = AwState.home(me);
        List<AwState.Message> messages = new ArrayList<>(home.messages);
        Collections.reverse(messages);
        int[] p = pageOf(d);
        int from = Math.min(messages.size(), (p[1] - 1) * p[0]);
        int to = Math.min(messages.size(), from + p[0]);
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (AwState.Message m : messages.subList(from, to)) {
            m.read = true;
            String day = AwState.day(m.time);
            JsonArray content = days.get(day);
            if (content == null) days.put(day, content = new JsonArray());
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("title", m.title);
            o.addProperty("img", m.img);
            o.addProperty("type", String.valueOf(m.type));
            o.addProperty("memo", m.memo);
            o.addProperty("uid", home.uid);
            o.addProperty("crtTime", AwState.time(m.time));
            o.addProperty("date", day);
            content.add(o);
        }
        JsonArray records = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("date", e.getKey());
            g.add("content", e.getValue());
            records.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("page", pageJson(p, messages.size()));
        data.add("records", records);
        return ok(data);
    }

    private JsonObject unread(JsonObject d, String me) {
        int type = integer(d, "recordType", 0);
        int n = 0;
        for (AwState.Message m : AwState.home(me).messages) if (!m.read && m.type == type) n++;
        JsonObject data = new JsonObject();
        data.addProperty("recordType", type);
        data.addProperty("count", n);
        return ok(data);
    }

    private JsonObject deleteRecords(JsonObject d, String me) {
        AwState.Home home = AwState.home(me);
        if (d.has("isAll") && d.get("isAll").isJsonPrimitive() && d.get("isAll").getAsBoolean()) {
            home.messages.clear();
            return ok(null);
        }
        List<Integer> ids = intList(d.get("ids"));
        for (Iterator<AwState.Message> it = home.messages.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().id)) it.remove();
        }
        return ok(null);
    }

    // ================= voice =================

    private JsonObject voiceControl(JsonObject d, String me) {
        AwState.Home home = AwState.home(me);
        home.pendingVoice = null;
        home.pendingVoiceType = null;
        return voice(d.deepCopy(), home);
    }

    private JsonObject voiceSession(JsonObject d, String me) {
        AwState.Home home = AwState.home(me);
        JsonObject pending = home.pendingVoice;
        String type = str(d, "type");
        if (pending == null || type == null || !type.equals(home.pendingVoiceType)) {
            return fail(-3007, "No voice session to continue");
        }
        home.pendingVoice = null;
        home.pendingVoiceType = null;
        pending.addProperty("place".equals(type) ? "place" : "title", str(d, "value"));
        return voice(pending, home);
    }

    /** Carries out a voice command: a scene by name (type -1), or an order to matching remotes. */
    private JsonObject voice(JsonObject v, AwState.Home home) {
        String me = home.identity;
        if ("-1".equals(str(v, "type"))) {
            String name = str(v, "value");
            for (AwState.Scene s : AwState.scenesOf(me)) {
                if (s.name != null && s.name.equals(name)) {
                    AwCloud.runScene(s);
                    return okMsg("Scene " + s.name + " started");
                }
            }
            return fail(-3006, "No scene named " + name);
        }
        String place = str(v, "place");
        String title = str(v, "title");
        List<AwState.Remote> found = new ArrayList<>();
        for (AwState.Remote r : AwState.remotesOf(me)) {
            if (place != null && !place.isEmpty() && !place.equals(home.placeTitle(r.placeId))) continue;
            if (title != null && !title.isEmpty() && !title.equals(r.title)) continue;
            found.add(r);
        }
        if (found.isEmpty()) return fail(-3006, "No remote found");
        boolean all = v.has("isAll") && v.get("isAll").isJsonPrimitive() && v.get("isAll").getAsBoolean();
        if (!all) {
            Set<Integer> places = new java.util.LinkedHashSet<>();
            for (AwState.Remote r : found) places.add(r.placeId);
            if (places.size() > 1) {
                List<String> names = new ArrayList<>();
                for (int id : places) names.add(home.placeTitle(id));
                return ambiguity(home, v, 3001, "place", names);
            }
            if (found.size() > 1) {
                List<String> names = new ArrayList<>();
                for (AwState.Remote r : found) names.add(r.title);
                return ambiguity(home, v, 3002, "remote", names);
            }
        }
        String order = str(v, "order");
        if (order == null || order.isEmpty()) return fail(-3004, "No order");
        String value = str(v, "value");
        String key = value == null || value.isEmpty() ? order : order + ":" + value;
        int done = 0, offline = 0;
        for (AwState.Remote r : found) {
            int status = AwCloud.pressKey(r, key);
            if (status == 1) done++;
            else if (status == -3003) offline++;
        }
        if (done == 0) return offline > 0 ? fail(-3003, "Device offline") : fail(-3005, "Not supported");
        return okMsg("OK, " + order + " sent to " + done + " remote(s)");
    }

    private static JsonObject ambiguity(AwState.Home home, JsonObject v, int status, String type, List<String> names) {
        home.pendingVoice = v;
        home.pendingVoiceType = type;
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.add("name_list", strings(names));
        return fail(status, status == 3001 ? "In more than one room" : "More than one remote", data);
    }

    // ================= helpers =================

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("code", "Success");
        o.addProperty("msg", "ok");
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject okMsg(String msg) {
        JsonObject o = ok(null);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(int status, String msg) {
        return fail(status, msg, null);
    }

    static JsonObject fail(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", "Fail");
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    /** {max, page_no} from data.page, defaults 200 and 1. */
    private static int[] pageOf(JsonObject d) {
        JsonObject page = d.has("page") && d.get("page").isJsonObject() ? d.getAsJsonObject("page") : new JsonObject();
        int max = integer(page, "max", 200);
        int no = integer(page, "page_no", 1);
        return new int[]{max < 1 ? 200 : max, no < 1 ? 1 : no};
    }

    private static JsonArray slice(JsonArray all, int[] p) {
        JsonArray out = new JsonArray();
        int from = (p[1] - 1) * p[0];
        for (int i = from; i < all.size() && i < from + p[0]; i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject pageJson(int[] p, int total) {
        JsonObject page = new JsonObject();
        page.addProperty("max", p[0]);
        page.addProperty("page_no", p[1]);
        page.addProperty("total", total);
        page.addProperty("page_total", (total + p[0] - 1) / p[0]);
        return page;
    }

    private static JsonArray page(JsonObject d, JsonArray all) {
        return slice(all, pageOf(d));
    }

    /** {page, <key>: one page of all}. */
    private static JsonObject paged(JsonObject d, JsonArray all, String key) {
        int[] p = pageOf(d);
        JsonObject data = new JsonObject();
        data.add("page", pageJson(p, all.size()));
        data.add(key, slice(all, p));
        return data;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e instanceof JsonNull || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double v = p.getAsDouble();
            if (v == Math.rint(v) && !Double.isInfinite(v)) return String.valueOf((long) v);
        }
        return p.getAsString();
    }

    static int integer(JsonObject o, String key, int def) {
        String s = str(o, key);
        if (s == null) return def;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** "3,7", ["3","7"] or [3,7] as strings. */
    static List<String> stringList(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    JsonObject holder = new JsonObject();
                    holder.add("v", x);
                    out.add(str(holder, "v"));
                }
            }
            return out;
        }
        if (e.isJsonPrimitive()) {
            for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    static List<Integer> intList(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        for (String s : stringList(e)) {
            try {
                out.add((int) Double.parseDouble(s));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        if (list != null) for (String s : list) a.add(s);
        return a;
    }
}
