/*
 * Stand-in for com.iflytek.aiui.AIUIAgent (iFlytek AIUI SDK), which no registry serves. Speech
 * recognition and understanding (iFlytek's cloud) can't be had here, so this agent keeps only the
 * state machine and answers each message with the events the real one sends:
 * start -> state ready (+ connected to server the first time), wakeup -> wakeup + state working,
 * reset wakeup / reset -> state ready, stop -> state idle, sync -> command return (sync_dtype, sid),
 * start / stop recording -> record started / stopped; there is no microphone, so stopping a
 * recording (and writing audio) ends in an error event "no speech data".
 * The names the app uploads (sync of schema data, type 3: {"param":{"res_name":...},"data":base64 of
 * one JSON object a line}) are kept by resource, e.g. "SKILLCTRL.dynamic_scene_name".
 * Text written to it (msgType 2, params with data_type=text, data = the UTF-8 phrase) stands for
 * what the user said and is understood: an English power command ("turn on" / "turn off") for a
 * device the built-in smart-home services know (TV, air conditioner, fan, ...), or a name the app
 * uploaded. Until the app has uploaded names, the built-in services answer (service such as
 * tv_smartHome, semantic.slots {attr, attrType, attrValue}); after that the app's own skill does
 * (service = the resources' prefix, semantic [{intent, slots [{name, value, normValue}]}] with the
 * slots scene, or Option, Device, area and DeviceName). A phrase neither understands comes back
 * with rc 4 and its text only.
 * Events are delivered on the main thread, in the order the messages were sent.
 */
package com.iflytek.aiui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class AIUIAgent {
    private static final int CMD_WRITE = 2;
    private static final int CMD_RESET = 4;
    private static final int CMD_START = 5;
    private static final int CMD_STOP = 6;
    private static final int CMD_WAKEUP = 7;
    private static final int CMD_RESET_WAKEUP = 8;
    private static final int CMD_SYNC = 13;
    private static final int CMD_START_RECORD = 22;
    private static final int CMD_STOP_RECORD = 23;

    private static final int EVENT_RESULT = 1;
    private static final int EVENT_ERROR = 2;
    private static final int EVENT_STATE = 3;
    private static final int EVENT_WAKEUP = 4;
    private static final int EVENT_CMD_RETURN = 8;
    private static final int EVENT_START_RECORD = 11;
    private static final int EVENT_STOP_RECORD = 12;
    private static final int EVENT_CONNECTED_TO_SERVER = 13;

    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 2;
    private static final int STATE_WORKING = 3;

    /** iFlytek's "no speech data" error code. */
    private static final int ERROR_NO_DATA = 10118;

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int SYNC_SCHEMA = 3;

    /** The built-in smart-home services: service, the Device slot's value, the words naming the device. */
    private static final String[][] DEVICES = {
            {"tv_smartHome", "TV", "tv", "television"},
            {"airControl_smartHome", "Air conditioner", "air conditioner"},
            {"airCleaner_smartHome", "Air purifier", "air purifier", "air cleaner"},
            {"fan_smartHome", "Fan", "fan"},
            {"waterHeater_smartHome", "Water heater", "water heater"},
            {"curtain_smartHome", "Curtain", "curtain"},
            {"light_smartHome", "Light", "light", "lamp"},
            {"switch_smartHome", "Socket", "socket", "plug"},
            {"dvd_smartHome", "DVD", "dvd"},
            {"pjt_smartHome", "Projector", "projector"},
            {"musicPlayer_smartHome", "Speaker", "speaker"}};
    /** Power: the value asked for, then the words that ask for it. */
    private static final String[][] POWER = {{"on", "turn on", "switch on", "open"}, {"off", "turn off", "switch off", "close", "shut"}};
    /** The attribute a power command sets, in the built-in services' answer. */
    private static final String POWER_ATTR = "Switch";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AIUIListener listener;
    private volatile boolean destroyed;

    // touched on the main thread only
    private int state = STATE_IDLE;
    private boolean connected;
    private boolean recording;
    private int sidCount;
    private final Map<String, List<String>> vocabulary = new HashMap<>();

    private AIUIAgent(AIUIListener listener) {
        this.listener = listener;
    }

    public static AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        return new AIUIAgent(listener);
    }

    public void sendMessage(final AIUIMessage msg) {
        if (destroyed) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    handle(msg);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void handle(AIUIMessage msg) {
        switch (msg.msgType) {
            case CMD_START:
                if (state == STATE_IDLE) {
                    setState(STATE_READY);
                }
                if (!connected) {
                    connected = true;
                    emit(EVENT_CONNECTED_TO_SERVER, 0, 0, "", new Bundle());
                }
                break;
            case CMD_STOP:
                recording = false;
                connected = false;
                setState(STATE_IDLE);
                break;
            case CMD_WAKEUP:
                emit(EVENT_WAKEUP, 0, 0, "", new Bundle());
                setState(STATE_WORKING);
                break;
            case CMD_RESET_WAKEUP:
            case CMD_RESET:
                recording = false;
                setState(STATE_READY);
                break;
            case CMD_SYNC: {
                Bundle data = new Bundle();
                data.putInt("sync_dtype", msg.arg1);
                data.putString("sid", nextSid());
                emit(EVENT_CMD_RETURN, CMD_SYNC, msg.arg1 == SYNC_SCHEMA ? learn(msg.data) : 0, "", data);
                break;
            }
            case CMD_START_RECORD:
                recording = true;
                emit(EVENT_START_RECORD, 0, 0, "", new Bundle());
                break;
            case CMD_STOP_RECORD:
                if (recording) {
                    recording = false;
                    emit(EVENT_STOP_RECORD, 0, 0, "", new Bundle());
                    noSpeech();
                }
                break;
            case CMD_WRITE:
                if (msg.params != null && msg.params.contains("data_type=text") && msg.data != null) {
                    textResult(new String(msg.data, UTF8));
                } else {
                    noSpeech();
                }
                break;
            default:
                break;
        }
    }

    private void setState(int newState) {
        state = newState;
        emit(EVENT_STATE, newState, 0, "", new Bundle());
    }

    private void noSpeech() {
        emit(EVENT_ERROR, ERROR_NO_DATA, 0, "no speech data: this stand-in has no speech recognition", new Bundle());
    }

    /** Keeps the names of one uploaded resource; 0, or -1 for data it can't read. */
    private int learn(byte[] data) {
        try {
            JSONObject content = new JSONObject(new String(data, UTF8));
            List<String> names = new ArrayList<>();
            for (String line : new String(Base64.decode(content.getString("data"), Base64.DEFAULT), UTF8).split("\n")) {
                if (line.trim().isEmpty()) continue;
                JSONObject entry = new JSONObject(line);
                String name = entry.getString(entry.keys().next());
                if (!name.isEmpty()) names.add(name);
            }
            vocabulary.put(content.getJSONObject("param").getString("res_name"), names);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** The longest uploaded name of the resource that the phrase contains, or null. */
    private String name(String resName, String phrase) {
        String found = null;
        List<String> names = vocabulary.get(resName);
        for (int i = 0; names != null && i < names.size(); i++) {
            String n = names.get(i);
            if (phrase.contains(n.toLowerCase(Locale.ROOT)) && (found == null || n.length() > found.length())) found = n;
        }
        return found;
    }

    /** The first row whose words (from index from on) the phrase says, or null. */
    private static String[] said(String phrase, String[][] rows, int from) {
        for (String[] row : rows) {
            for (int i = from; i < row.length; i++) {
                if (Pattern.compile("\\b" + Pattern.quote(row[i]) + "\\b").matcher(phrase).find()) return row;
            }
        }
        return null;
    }

    private static JSONObject slot(String name, String value) throws JSONException {
        return new JSONObject().put("name", name).put("value", value).put("normValue", value);
    }

    /** The intent of what was said: rc, service and semantic as worked out above. */
    private JSONObject understand(String text) throws JSONException {
        JSONObject intent = new JSONObject().put("text", text);
        String phrase = text.toLowerCase(Locale.ROOT);
        String[] device = said(phrase, DEVICES, 2);
        String[] power = said(phrase, POWER, 1);
        if (vocabulary.isEmpty()) {
            if (device == null || power == null) return intent.put("rc", 4);
            JSONObject slots = new JSONObject().put("attr", POWER_ATTR).put("attrType", "String").put("attrValue", power[0]);
            return intent.put("rc", 0).put("service", device[0]).put("semantic", new JSONObject().put("slots", slots));
        }
        String skill = vocabulary.keySet().iterator().next().split("\\.")[0];
        String scene = name(skill + ".dynamic_scene_name", phrase);
        JSONArray slots = new JSONArray();
        if (scene != null) {
            slots.put(slot("scene", scene));
        } else if (power != null) {
            slots.put(slot("Option", power[0]));
            if (device != null) slots.put(slot("Device", device[1]));
            String area = name(skill + ".dynamic_area_name", phrase);
            if (area != null) slots.put(slot("area", area));
            String deviceName = name(skill + ".dynamic_device_name", phrase);
            if (deviceName != null) slots.put(slot("DeviceName", deviceName));
        } else {
            return intent.put("rc", 4);
        }
        JSONObject semantic = new JSONObject().put("intent", scene != null ? "scene" : "control").put("slots", slots);
        return intent.put("rc", 0).put("service", skill).put("semantic", new JSONArray().put(semantic));
    }

    /** One nlp result: info says where the result is, data holds it under cnt_id "0". */
    private void textResult(String text) {
        String sid = nextSid();
        try {
            JSONObject intent = understand(text);
            intent.put("sid", sid);
            JSONObject result = new JSONObject();
            result.put("intent", intent);

            JSONObject content = new JSONObject();
            content.put("dte", "utf8");
            content.put("dtf", "json");
            content.put("cnt_id", "0");
            JSONObject params = new JSONObject();
            params.put("sub", "nlp");
            JSONObject entry = new JSONObject();
            entry.put("params", params);
            entry.put("content", new JSONArray().put(content));
            JSONObject info = new JSONObject();
            info.put("data", new JSONArray().put(entry));

            Bundle data = new Bundle();
            data.putByteArray("0", result.toString().getBytes(UTF8));
            data.putString("sid", sid);
            emit(EVENT_RESULT, 0, 0, info.toString(), data);
        } catch (JSONException e) {
            emit(EVENT_ERROR, 0, 0, e.toString(), new Bundle());
        }
    }

    private String nextSid() {
        sidCount++;
        return "standin" + System.currentTimeMillis() + "_" + sidCount;
    }

    private void emit(int eventType, int arg1, int arg2, String info, Bundle data) {
        listener.onEvent(new AIUIEvent(eventType, arg1, arg2, info, data));
    }
}
