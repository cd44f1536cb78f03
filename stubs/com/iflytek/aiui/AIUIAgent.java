/*
 * Stand-in for com.iflytek.aiui.AIUIAgent (iFlytek AIUI SDK), which no registry serves. Speech
 * recognition and understanding (iFlytek's cloud) can't be had here, so this agent keeps only the
 * state machine and answers each message with the events the real one sends:
 * start -> state ready (+ connected to server the first time), wakeup -> wakeup + state working,
 * reset wakeup / reset -> state ready, stop -> state idle, sync -> command return (sync_dtype, sid),
 * start / stop recording -> record started / stopped; there is no microphone, so stopping a
 * recording (and writing audio) ends in an error event "no speech data".
 * Text written to it (msgType 2, params with data_type=text, data = the UTF-8 phrase) comes back
 * as an nlp result event carrying that phrase as intent.text with rc 0, and nothing more: no
 * service, semantic or slots, as nothing here understands it.
 * Events are delivered on the main thread, in the order the messages were sent.
 */
package com.iflytek.aiui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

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

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AIUIListener listener;
    private volatile boolean destroyed;

    // touched on the main thread only
    private int state = STATE_IDLE;
    private boolean connected;
    private boolean recording;
    private int sidCount;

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
                emit(EVENT_CMD_RETURN, CMD_SYNC, 0, "", data);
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

    /** One nlp result: info says where the result is, data holds it under cnt_id "0". */
    private void textResult(String text) {
        String sid = nextSid();
        try {
            JSONObject intent = new JSONObject();
            intent.put("text", text);
            intent.put("rc", 0);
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
