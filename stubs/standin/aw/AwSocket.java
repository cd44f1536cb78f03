/*
 * Stand-in cloud (see README, "stubs/"), AW side: the WebSocket that the app's AWService and
 * DeviceCtlService keep open. It answers Login, Ping, BindingDevice, Networking and GetData, and
 * pushes Status messages when a sub-device changes state.
 */
package standin.aw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import standin.Accounts;

final class AwSocket extends WebSocketListener {
    private static final Logger LOG = Logger.getLogger("standin.aw");
    static final List<AwSocket> SESSIONS = new ArrayList<>();

    private WebSocket socket;
    /** the account logged in on this socket */
    String identity;
    final Set<String> bound = new HashSet<>();
    /** the host whose Networking scan is waiting for sub-devices */
    String networkingHost;

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        synchronized (AwState.LOCK) {
            SESSIONS.add(this);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject msg;
        try {
            msg = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            send(reply("", 0, "Fail", "not JSON"));
            return;
        }
        String action = msg.has("action") && msg.get("action").isJsonPrimitive() ? msg.get("action").getAsString() : "";
        JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
        synchronized (AwState.LOCK) {
            switch (action) {
                case "Login":
                    login(data);
                    break;
                case "Ping":
                    send(reply("Ping", 1, "Success", "pong"));
                    break;
                case "BindingDevice":
                    binding(data);
                    break;
                case "Networking":
                    networking(data);
                    break;
                case "GetData":
                    getData();
                    break;
                default:
                    send(reply(action, 0, "Fail", "unknown action"));
            }
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        drop();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        drop();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        drop();
    }

    private void drop() {
        synchronized (AwState.LOCK) {
            SESSIONS.remove(this);
        }
    }

    private void login(JsonObject data) {
        String uid = AwHttp.str(data, "uid");
        if (uid != null && Accounts.find(uid) != null) {
            identity = uid;
            send(reply("Login", 1, "Success", "login ok"));
        } else {
            identity = null;
            send(reply("Login", 0, "Fail", "unknown user"));
        }
    }

    private void binding(JsonObject data) {
        if (identity == null) {
            send(reply("BindingDevice", 0, "Fail", "not logged in"));
            return;
        }
        String ids = AwHttp.str(data, "deviceId");
        if (ids != null) {
            for (String id : ids.split(",")) {
                AwState.Device d = AwState.DEVICES.get(id.trim());
                if (d != null && identity.equals(d.owner)) bound.add(d.deviceId);
            }
        }
        send(reply("BindingDevice", 1, "Success", "bound " + bound.size()));
    }

    private void networking(JsonObject data) {
        String hostId = AwHttp.str(data, "deviceId");
        AwState.Device host = hostId == null ? null : AwState.DEVICES.get(hostId);
        if (identity == null || host == null || !identity.equals(host.owner)) {
            send(reply("Networking", 0, "Fail", "no such host"));
            return;
        }
        if (!host.networkMode) {
            send(reply("Networking", 0, "NotNetworkMode", "host is not in network mode"));
            return;
        }
        networkingHost = hostId;
        reportPairing(host);
    }

    /** Joins the sub-devices in pairing range to the host's account and reports them. */
    void reportPairing(AwState.Device host) {
        if (host.pairing.isEmpty()) return;
        JsonArray found = new JsonArray();
        for (AwState.SubDevice s : host.pairing) {
            s.owner = host.owner;
            s.placeId = host.placeId;
            AwState.SUB_DEVICES.put(s.id, s);
            found.add(AwState.subDeviceJson(s));
        }
        host.pairing.clear();
        networkingHost = null;
        JsonObject msg = reply("Networking", 1, "Success", "found " + found.size());
        msg.add("data", found);
        send(msg);
    }

    private void getData() {
        if (identity == null) {
            send(reply("GetData", 0, "Fail", "not logged in"));
            return;
        }
        JsonArray list = new JsonArray();
        for (AwState.Device d : AwState.devicesOf(identity)) {
            JsonObject dev = new JsonObject();
            dev.addProperty("deviceId", d.deviceId);
            dev.addProperty("deviceStatus", AwState.status(d.online));
            JsonArray child = new JsonArray();
            for (AwState.SubDevice s : AwState.subDevicesOf(identity)) {
                if (s.hostId.equals(d.deviceId)) child.add(childJson(s));
            }
            dev.add("Child", child);
            list.add(dev);
        }
        JsonObject msg = reply("GetData", 1, "Success", "ok");
        msg.add("data", list);
        send(msg);
    }

    static JsonObject childJson(AwState.SubDevice s) {
        JsonObject c = new JsonObject();
        c.addProperty("flag", s.reachable() ? s.flag : AwState.FLAG_OFFLINE);
        c.addProperty("sid", s.sid);
        c.addProperty("type", s.type);
        c.addProperty("time", s.lastTime);
        return c;
    }

    /** Pushes a Status message for the sub-device to every socket of its owner or bound to its host. */
    static void pushStatus(AwState.SubDevice s) {
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", s.hostId);
        JsonArray child = new JsonArray();
        child.add(childJson(s));
        data.add("Child", child);
        JsonObject msg = reply("Status", 1, "Success", "status report");
        msg.add("data", data);
        for (AwSocket session : new ArrayList<>(SESSIONS)) {
            if ((session.identity != null && session.identity.equals(s.owner)) || session.bound.contains(s.hostId)) {
                session.send(msg);
            }
        }
    }

    /** Called when a sub-device comes into pairing range: a waiting Networking scan reports it. */
    static void pairingChanged(AwState.Device host) {
        for (AwSocket session : new ArrayList<>(SESSIONS)) {
            if (host.deviceId.equals(session.networkingHost) && host.networkMode && session.identity != null
                    && session.identity.equals(host.owner)) {
                session.reportPairing(host);
                return;
            }
        }
    }

    static void closeAll() {
        for (AwSocket session : new ArrayList<>(SESSIONS)) {
            if (session.socket != null) session.socket.close(1001, "server stopping");
        }
        SESSIONS.clear();
    }

    static JsonObject reply(String action, int status, String code, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.addProperty("status", status);
        o.addProperty("code", code);
        o.addProperty("msg", text);
        return o;
    }

    private void send(JsonElement msg) {
        if (socket == null) return;
        String text = msg.toString();
        LOG.fine("ws >> " + text);
        socket.send(text);
        standin.Traffic.sent();
    }
}
