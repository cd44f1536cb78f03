/*
 * Keeps a WebSocket session alive for the logged-in user and routes its traffic through RxBus and
 * EventBus. init wires subscriptions for inbound socket messages, disconnect status, HTTP login
 * events and device binding, then attempts a login if the stored HTTP login flag is set. A Login
 * reply starts a 5-second heartbeat and triggers a device-list request whose IDs are sent back as
 * a BindingDevice message. Sub-device scan results and status pushes are parsed and reposted on
 * EventBus. The socket client is created lazily by login(), dropped on disconnect, and recreated
 * through a later heartbeat tick.
 */
package com.fenbenix.kolinsmart.app;

import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.awbean.AWPageWapper;
import com.fenbenix.kolinsmart.awbean.AWPushDevStatus;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntityTest;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.net.WebSocketClient;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.serverdataconvert.devicestate.DeviceStateCache;
import com.fenbenix.netlib.retrofit.global.GlobalAddress;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseService;
import com.superlog.SLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AWService extends BaseService {
    public static final String LOGIN = "Login"; // 登陆
    public static final String ACTION_NETWORKING = "Networking"; // 添加子设备
    private Disposable recvWebsocketDisposable;
    /**
     * Read into a local before use, because the disconnect listener can set it to null from
     * another thread between the check and the call.
     */
    private volatile WebSocketClient client;
    /**
     * isLoginHttp mirrors the HTTP login state, and isInitHeartBeat ensures only one heartbeat
     * interval is ever started.
     */
    private boolean isLoginHttp, isInitHeartBeat;
    private boolean isBindDevSubscribed;
    private boolean isLoginWebSocket;  // 是否登陆过。
    /**
     * Last device list fetched for binding; it is replaced on every successful fetch.
     */
    private ArrayList<AWDevice> devices; // 子设备们。


    /**
     * Built once and reused for every device-list request.
     */
    private RequestBody body;
    private String heartBeatStr;
    private Gson gson;
    public AWService() {

        // 获取设备列表的请求体
        body = new RequestBuilder("DevicePageV2")
                .putPage().putData("placeId", -1).putData("type", -1)
                .build();

        // 心跳消息
        heartBeatStr = new RequestBuilder("Ping").toString();
        gson = new Gson();
    }

    @Override
    public void init() {
        // The receivers are subscribed before login() below, so a reply to that login already has
        // a handler in place.
        recvWebSocketMessage();
        listenerWebSocketStatus();
        loginWebSocket();
        bindDevToServer();
        // Started by the session after the login sent its Login event: take the stored login state.
        isLoginHttp = ETSave.getInstance(this).getBoolean("isLogin");
        login();
    }


    // 发心跳
    private synchronized void sendHeartBeat() {
        if (isInitHeartBeat) return;
        isInitHeartBeat = true;
        // The first tick comes 5 seconds after start. Each tick either closes the socket after an
        // HTTP logout, pings a logged-in session, or retries the socket login.
        addDispose(Observable.interval(5, TimeUnit.SECONDS)
                .compose(RxBus.subOnIO())
                .subscribe(aLong -> {
                    if (!isLoginHttp) {
                        WebSocketClient current = client;
                        if (isLoginWebSocket && current != null) {
                            // Only the socket is closed here; the interval itself keeps running
                            // after logout.
                            current.close();
                        }
                        return;
                    }
                    if (isLoginWebSocket) {
                        WebSocketClient current = client;
                        if (current != null) {
                            current.send(heartBeatStr);
                        }
                    } else {
                        // login() returns early without an HTTP login, and otherwise creates a new
                        // client if the disconnect listener dropped the old one.
                        SLog.i("利用心跳重连。");
                        // http 登陆了，但是WebSocket没有登陆，然重新登陆。
                        login();
                    }
                }));
    }


    private void loginWebSocket() {
        addDispose(RxBus.get().toObservable(AWEvent.Login.class)
                .compose(RxBus.subOnIO())
                .subscribe(event -> {
                    // The flag is updated first, so login() sends only after a successful HTTP
                    // login. A logout event just clears the flag for the heartbeat to act on.
                    isLoginHttp = event.isLogined;
                    login();
                }));
    }

    private synchronized void login() {
        if (!isLoginHttp) return;
        SLog.i("login to websocket ");
        // The client is created only here, from the GlobalAddress host and port, and is reused
        // until a disconnect status sets it to null.
        if (client == null) {
            client = new WebSocketClient(GlobalAddress.getWebSocketAddress() + ":" + GlobalAddress.getWebSocketPort());
        }
        String loginMsg = new RequestBuilder(LOGIN).putData("uid", SPUtils.getString("username")).toString();
        client.send(loginMsg);
    }

    private synchronized void bindDevToServer() {
        // init and every Login reply call this, but the flag keeps a single subscription.
        if (isBindDevSubscribed) return;
        isBindDevSubscribed = true;
        addDispose(RxBus.get().toObservable(AWEvent.BindDevToServer.class)
                .flatMap(refresh -> AWApi.getAPI().getDeviceList(body).compose(RxBus.subOnIO())
                        .doOnError(Throwable::printStackTrace)
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(response -> {
                    if (!response.isOk()) {
                        return;
                    }
                    StringBuilder deviceIds = new StringBuilder();
                    devices = (ArrayList<AWDevice>) ((AWPageWapper) response.data).list;
                    for (AWDevice device : devices) {
                        deviceIds.append(device.deviceId).append(",");
                    }
                    // 删掉最后一个逗号
                    if (deviceIds.length() > 0) {
                        // For IDs 12 and 34 the builder holds "12,34," and becomes "12,34". With
                        // no devices, an empty ID string is still sent.
                        deviceIds.deleteCharAt(deviceIds.lastIndexOf(","));
                    }
                    String bindMsg = new RequestBuilder("BindingDevice").putData("deviceId", deviceIds.toString()).toString();
                    WebSocketClient current = client;
                    // Binding is dropped if the socket was disconnected while the request was in
                    // flight.
                    if (current == null) {
                        return;
                    }
                    SLog.e("绑定主机到websocket服务器");
                    current.send(bindMsg);
                }, Throwable::printStackTrace));
    }

    /**
     * Invoked through EventBus with tag scan_sub_device; the request is silently dropped when no
     * client exists.
     */
    @Subscriber(tag = "scan_sub_device")
    private void scanSubDev(String deviceId) {
        WebSocketClient current = client;
        if (current == null) return;
        String scanSubDevMsg = new RequestBuilder(ACTION_NETWORKING).putData("deviceId", deviceId).toString();
        current.send(scanSubDevMsg);
    }

    private void recvWebSocketMessage() {
        // The Disposable is kept in a field and also registered with addDispose.
        recvWebsocketDisposable = RxBus.get().toObservable(AWEvent.WebSocketMsg.class)
                .compose(RxBus.subOnIO())
                .subscribe(msgEvent -> {
                    String msg = msgEvent.msg;
                    // Non-JSON input is logged and skipped, so later messages are still handled.
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(msg);
                    } catch (Exception e) {
                        SLog.w(e.toString());
                        return;
                    }
                    // optString and optInt return an empty action and status 0 when the keys are
                    // missing, so such messages match no branch.
                    String action = jsonObject.optString("action");
                    int status = jsonObject.optInt("status");
                    if (!action.equals("Ping")) SLog.i("websocket >> " + msg);

                    if (action.equals("Login")) { // 登陆
                        // The heartbeat is started and the bind subscription ensured before
                        // BindDevToServer is posted, so that event has a subscriber to run the
                        // device-list request.
                        sendHeartBeat();
                        bindDevToServer();
                        RxBus.get().send(new AWEvent.BindDevToServer());
                        // Only status 1 marks the session logged in; otherwise the heartbeat keeps
                        // calling login() on each tick.
                        isLoginWebSocket = status == 1;
                    } else if (action.equals("BindingDevice")) { // 绑定主设备，无需处理

                    } else if (action.equals(ACTION_NETWORKING)) {
                        // 扫描到子设备
                        String code = jsonObject.optString("code");
                        // Only successful scan replies are parsed, using the whole message and the
                        // date format yyyy-MM-dd HH:mm:ss, and are reposted on EventBus under the
                        // Networking tag.
                        if(code.equals("Success")){
                            WrapperRspEntityTest data = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(msg.trim(), new TypeToken<WrapperRspEntityTest<AWSubDevices>>() {}.getType());
                            EventBus.getDefault().post(data,ACTION_NETWORKING);
                        }
                    } else if (action.equals("Status") && status == 1) {// 实时监听主机和子设备上报的状态消息
                        // Parse errors are caught here because an exception thrown from this
                        // onNext would end the subscription and stop all later socket handling.
                        try {
                            final AWPushDevStatus pushDevStatus = gson.fromJson(msg, AWPushDevStatus.class);
                            DeviceStateCache.getInstance()
                                    .updateWebSocketSubState(pushDevStatus)
                                    .subscribe(deviceInfo -> {
                                        EventBus.getDefault().post(deviceInfo, "update_sub_dev");
                                    }, RxGenericOnError::printError);
                        } catch (Exception e) {
                            e.printStackTrace();
                            SLog.w(e.toString());
                        }
                    }
                }, Throwable::printStackTrace);
        addDispose(recvWebsocketDisposable);
    }

    /**
     * 监听WebSocket状态。
     */
    private void listenerWebSocketStatus() {
        addDispose(RxBus.get().toObservable(AWEvent.WebSocketStatus.class)
                .filter(webSocketStatus -> webSocketStatus.status == 0)
                .subscribe(o -> {
                    isLoginWebSocket = false;
                    // Dropping the client makes the next login() build a new connection, and the
                    // heartbeat reaches that path because isLoginWebSocket is now false.
                    client = null;
                    SLog.i("websocket 断开了。");
                }));

    }


}
