/*
 * Keeps one OkHttp WebSocket to the device server and exchanges JSON messages of the form
 * {"action", "data"} over it. connect opens the socket, and when it opens NetListener sends Login.
 * The first reply with status 1 marks the session as logged in and starts a five-second Ping
 * timer. EventBus events tagged scan_sub_device and socket_close drive device binding, scans and
 * shutdown, while successful Networking replies are parsed and posted back on EventBus. The
 * isLogin flag is shared by the listener callbacks and the timer, and every send method needs
 * connect to have run first so that webSocket is set.
 */
package com.fenbenix.kolinsmart.websocket;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntityTest;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.websocket.bean.RequestDataBean;
import com.fenbenix.netlib.retrofit.global.GlobalAddress;
import com.google.gson.Gson;
import com.jess.arms.base.BaseService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 操作设备相关逻辑，初始化连接。以及一些函数
 */
public class DeviceCtlService extends BaseService {

    private static final String TAG = "DeviceCtlService";
    public static final String ACTION_NETWORKING = "Networking";

    /**
     * One client serves the single socket; newWebSocket below uses it to start the handshake
     * asynchronously.
     */
    OkHttpClient okHttpClient = new OkHttpClient();
    WebSocket webSocket;
    Request request;
    NetListener netListener;

    /**
     * Set by the first reply with status 1 and cleared on close or failure; it guards against a
     * second login or a second heartbeat timer and tells a running timer to stop.
     */
    boolean isLogin = false;
    String heartBeatStr = "";
    Disposable heartBeatSubscribe;
    int count;

    /**
     * The Ping payload never changes, so it is serialized once here and reused by every heartbeat
     * tick.
     */
    public DeviceCtlService() {
        Map<String, Object> map = new HashMap<>();
        map.put("action", "Ping");
        heartBeatStr = new Gson().toJson(map);
        count = 0;
    }

    @Override
    public void init() {
        connect();
    }

    @Subscriber(tag = "scan_sub_device")
    private void scanSubdevice(String deviceId) {
        // Binding is sent before the scan; OkHttp writes queued frames in call order, so the
        // server receives BindingDevice first.
        resetDevice(deviceId);
        Networking(deviceId);
    }

    @Subscriber(tag = "socket_close")
    private void close(int code) {
        Log.e(TAG, "关闭socket");
        // cancel drops the connection at once, without a close handshake.
        webSocket.cancel();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void connect() {
        netListener = new NetListener();
        String ip = GlobalAddress.getWebSocketAddress();
        int port = GlobalAddress.getWebSocketPort();
        // The address is parsed as a full URL, so it must carry its ws or http scheme; the port is
        // appended after a colon, and an unparsable result makes the builder throw
        // IllegalArgumentException.
        request = new Request.Builder().url(ip+":"+port).method("GET", null).build();
        // Returns at once; onOpen, onMessage and the other callbacks arrive later on OkHttp's
        // threads.
        webSocket = okHttpClient.newWebSocket(request, netListener);
    }

    public void sendData() {
        RequestDataBean dataBean = new RequestDataBean();
        dataBean.setAction("GetData");
        RequestDataBean.DataBean data = new RequestDataBean.DataBean();
        // An empty KeyBean is still attached so that the serialized data object contains a key
        // entry.
        data.setKey(new RequestDataBean.DataBean.KeyBean());
        dataBean.setData(data);
        String jsonStr = new Gson().toJson(dataBean);
        webSocket.send(jsonStr);
    }

    /**
     * 登录
     * @param uid uid
     */
    public void login(String uid) {
        Log.d(TAG, "login()");
        Map<String, Object> map = new HashMap<>();
        map.put("action", "Login");
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("uid", uid);
        // The device id is fixed here; only the uid varies between calls.
        mapData.put("deviceId","0084c2e4f77ae0");
        map.put("data", mapData);
        String jsonStr = new Gson().toJson(map);
        webSocket.send(jsonStr);
    }

    /**
     * 扫描子设备
     * @param deviceId sn deviceId
     */
    public void Networking(String deviceId) {
        Log.e(TAG,"开始扫描子设备 deviceId="+deviceId);
        Map<String, Object> map = new HashMap<>();
        map.put("action", "Networking");
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("deviceId", deviceId);
        map.put("data",mapData);
        String jsonStr = new Gson().toJson(map);
        webSocket.send(jsonStr);
    }

    /**
     * 扫描可用子设备
     * @param keyword 关键字，目前是sn
     */
    public void scanUsefulDevice(String keyword) {
        // Builds the same payload as Networking, with the keyword in the deviceId field, but
        // without logging.
        Map<String, Object> map = new HashMap<>();
        map.put("action", "Networking");
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("deviceId", keyword);
        map.put("data",mapData);
        String jsonStr = new Gson().toJson(map);
        webSocket.send(jsonStr);
    }

    /**
     * 心跳包 5秒发一次
     */
    public void heartBeatPackage() {
        // interval starts at 0, so the first Ping goes out immediately and then every 5 seconds on
        // RxJava's computation scheduler. Once isLogin is cleared, the next tick sends nothing and
        // disposes the timer itself, so a later login starts a fresh timer.
        heartBeatSubscribe = Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (isLogin) {
                        Log.d(TAG, "heartBeatPackage: ");
                        webSocket.send(heartBeatStr);
                    } else {
                        if (heartBeatSubscribe != null && !heartBeatSubscribe.isDisposed()) {
                            heartBeatSubscribe.dispose();
                        }
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 发送 BindingDevice 指令
     * @param deviceId 设备id
     */
    public void resetDevice(String deviceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", "BindingDevice");
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("deviceId", deviceId);
        map.put("data",mapData);
        String jsonStr = new Gson().toJson(map);
        webSocket.send(jsonStr);
    }

    /**
     * WebSocketListener
     */
    class NetListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.d(TAG, "onOpen() called with: webSocket = [" + webSocket + "], response = [" + response + "]");
            // isLogin is cleared in onClosed and onFailure, so after a reconnect the next onOpen
            // logs in again.
            if (!isLogin) {
                login("10000000000");
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.d(TAG, "onMessage: " + text);
            // Empty frames are dropped before JSON parsing, which would otherwise throw.
            if (StringUtils.isEmpty(text)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(text);

                // The handshake request is a GET built with a null body, so this branch is
                // normally skipped.
                RequestBody requestBody = webSocket.request().body();
                if (requestBody != null) {
                    String requestBodyContent = requestBody.toString();
                    Log.d(TAG, "requestBodyContent: " + requestBodyContent);
                }

                // getInt throws JSONException when status is missing, which ends processing in the
                // catch, so such a message is never checked for the Networking action below. The
                // !isLogin test keeps a repeated success reply from starting a second heartbeat
                // timer.
                if (jsonObject.getInt("status") == 1 && !isLogin) {
                    isLogin = true;
                    heartBeatPackage();
                }

                Log.d(TAG, "action = " + jsonObject.getString("action"));
                if (ACTION_NETWORKING.equals(jsonObject.getString("action"))) {
                    // Only replies whose code is exactly Success are forwarded; getString throws
                    // if code is absent, which also lands in the catch.
                    if (jsonObject.getString("code").equals("Success")) {
                        WrapperRspEntityTest entityTest = new Gson().fromJson(text.trim(), WrapperRspEntityTest.class);
                        // Subscribers receive the parsed scan result under the tag Networking.
                        EventBus.getDefault().post(entityTest, ACTION_NETWORKING);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            Log.d(TAG, "onMessage() called with: webSocket = [" + webSocket + "], bytes = [" + bytes + "]");
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Log.d(TAG, "onClosing() called with: webSocket = [" + webSocket + "], code = [" + code + "], reason = [" + reason + "]");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // Clearing the flag makes the heartbeat dispose itself on its next tick and lets the
            // next onOpen log in again.
            isLogin = false;
            Log.d(TAG, "onClosed() called with: webSocket = [" + webSocket + "], code = [" + code + "], reason = [" + reason + "]");
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
            // A failure counts as a disconnect too, with the same effect on the heartbeat and on
            // login.
            isLogin = false;
            Log.d(TAG, "onFailure() called with: webSocket = [" + webSocket + "], t = [" + t + "], response = [" + response + "]");
        }
    }
}
