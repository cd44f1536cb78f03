/*
 * Runs a curtain device screen whose messages go to and from the device as WebSocket frames
 * carried over RxBus. The device being shown is held in the static devicesRsp, and the last known
 * curtain state in the static curtainModel1, so both are shared by every instance. listenerEvent
 * subscribes to incoming data frames, online/offline notices and device-info updates. Frames pass
 * checks on command byte 0, parameter length and device hash id before dataManager or
 * returnOnlineOk update the view or send an acknowledgement. devicesRsp must be set before
 * listenerEvent, sendCmd or getState run, because they read it.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinEvent;
import com.fenbenix.kolinsmart.mvp.contract.KolinCurtainContract;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager.CurtainModel1;
import com.fenbenix.kolinsmart.net.DevicesProtocol.KolinCurtainProtocol1;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinSocketProtocol;
import com.fenbenix.kolinsmart.net.KolinSocketProtocolData;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.superlog.SLog;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class KolinCurtainPresenter extends BasePresenter<KolinCurtainContract.Model, KolinCurtainContract.View> {
    /**
     * The device this screen controls. It is not set in this class except when an UpdateDeviceInfo
     * refresh replaces it with the server's copy.
     */
    public static KolinDevicesRsp devicesRsp;
    /**
     * Last known curtain state, replaced whenever a 0x29, 0x2a or 0x2b frame is handled for this
     * device.
     */
    public static CurtainModel1 curtainModel1 = new CurtainModel1();
    /**
     * Model from the last sendCmd call. It becomes the displayed state only when a 0x29 frame
     * confirms the command.
     */
    private CurtainModel1 sendCurtainModel;
    public RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;


    @Inject
    public KolinCurtainPresenter(KolinCurtainContract.Model model,
                                 KolinCurtainContract.View rootView,
                                 RxErrorHandler handler,
                                 Application application,
                                 ImageLoader imageLoader,
                                 AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onStart() {
        // Nothing is subscribed here; frames are handled only after listenerEvent has been called.
        super.onStart();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        this.mApplication = null;
        EventBus.getDefault().unregister(this);
        // Disposes the three subscriptions that listenerEvent registered with addDispose. The
        // device refetch is registered with RxBus under this presenter instead.
        unDispose();
    }

    //回复窗帘状态
    public void returnOk(KolinDevicesRsp devicesRsp, KolinSocketProtocolData protocol) {
        // Four-byte reply parameter: byte 1 is 0x02 and the other bytes stay zero.
        byte[] parm = new byte[4];
        parm[1] = 0x02;
        // The frame's sender bytes, turned into a String with the platform charset, must equal the
        // stored hash id; otherwise only a log line is written.
        if (new String(protocol.getFrom()).equals(devicesRsp.getHashId())) {
            // Only command byte 0x2b is acknowledged; any other value is ignored.
            switch (protocol.getCmd()[1]) {
                case 0x2b:

                    //窗帘
                    RxBus.get().send(new KolinEvent.KolinWebSocketSendData(
                            KolinSocketProtocol.getCmd(protocol.getFrom(), KolinCurtainProtocol1.cmd_rev_stateCurtain1, parm)));
                    break;
            }
        } else {
            SLog.e("--设备号错误--" + devicesRsp.getHashId() + "----");
        }
    }


    //设置 窗帘
    public void sendCmd(CurtainModel1 curtainModel, boolean isTimer) {
        // Saved before sending so that a later 0x29 success frame can display this model.
        sendCurtainModel = curtainModel;
        byte[] timerCmd;
        // isTimer chooses between the timer encoder and the immediate-set encoder; both address
        // the device by the bytes of its hash id.
        if (isTimer) {
            timerCmd = KolinCurtainProtocol1.getSetCurtain1Timer(devicesRsp.getHashId().getBytes(), curtainModel);

        } else {
            timerCmd = KolinCurtainProtocol1.getSetCurtain1(devicesRsp.getHashId().getBytes(), curtainModel);

        }
        RxBus.get().send(new KolinEvent.KolinWebSocketSendData(
                timerCmd));
    }

    //监听事件
    public void listenerEvent() {

        // Every incoming data frame hides the loading view first, even one later rejected as
        // invalid or as coming from another device.
        Disposable subscribeData = RxBus.get().toObservable(KolinEvent.KolinWebSocketData.class).compose(RxBus.subOnMain())
                .subscribe(socketProtocolData -> {
                    mRootView.hideLoading();
                    // A frame is accepted only if its parameter array is longer than two bytes and
                    // its first command byte is 0x00.
                    if (socketProtocolData.data != null && socketProtocolData.data.getParm() != null && socketProtocolData.data.getParm().length > 2) {

                        if (socketProtocolData.data.getCmd() != null && socketProtocolData.data.getCmd()[0] == 0x00) {

                            dataManager(socketProtocolData.data);
                            SLog.e("开关接收到数据：" + socketProtocolData.data.toString());

                        } else {
                            SLog.e("--返回数据错误--" + devicesRsp.getHashId() + "--------");
                        }
                    } else {
                        SLog.e("--返回数据错误--" + devicesRsp.getHashId() + "--------");
                    }
                }, throwable -> {
                    mRootView.hideLoading();
                    SLog.e("--返回数据异常------" + throwable.toString() + "----");
                    throwable.printStackTrace();
                });
        //监听设备上下线
        Disposable subscribeLoginLogout = RxBus.get().toObservable(KolinEvent.KolinWebSocketDeviceLoginLogout.class).compose(RxBus.subOnMain()).subscribe(kolinWebSocketDeviceLoginLogout -> {
            // Online/offline frames need a command of exactly two bytes, a parameter longer than
            // two bytes and a first command byte of 0x00.
            if (kolinWebSocketDeviceLoginLogout.data.getParm() != null && kolinWebSocketDeviceLoginLogout.data.getParm().length > 2 && kolinWebSocketDeviceLoginLogout.data.getCmd() != null && kolinWebSocketDeviceLoginLogout.data.getCmd().length == 2) {

                if (kolinWebSocketDeviceLoginLogout.data.getCmd()[0] == 0x00) {
                    returnOnlineOk(kolinWebSocketDeviceLoginLogout.data);
                } else {
                    SLog.e("--返回数据错误--" + devicesRsp.getHashId() + "--------");
                }

            } else {
                SLog.e("--返回数据错误--" + devicesRsp.getHashId() + "--------");
            }
        }, throwable -> {
            SLog.e("--上下线异常--" + devicesRsp.getHashId() + "--------" + throwable.toString());
            throwable.printStackTrace();
        });

        // When UpdateDeviceInfo arrives, for example after a rename in the settings screen, the
        // device is refetched by id. The static devicesRsp is replaced and the title is refreshed.
        Disposable disposable = RxBus.get().toObservable(KolinEvent.UpdateDeviceInfo.class).compose(RxBus.subOnMain()).
                subscribe(updateDeviceInfo ->
                        RxBus.get().addSubscription(this, KolinApi.getAPI().
                                getOneDeviceInfo(devicesRsp.getId())
                                .compose(RxBus.subOnMain())
                                .subscribe(kolinDevicesRspWrapperRspEntity -> {
                                    mRootView.hideLoading();
                                    if (kolinDevicesRspWrapperRspEntity.isOk()) {
                                        if (kolinDevicesRspWrapperRspEntity.data != null) {
                                            devicesRsp = kolinDevicesRspWrapperRspEntity.data;
                                            mRootView.setTitle(devicesRsp.getName());
                                        }
                                    }
                                }, throwable1 ->
                                        mRootView.hideLoading()))

                );

        // The base presenter keeps these disposables until onDestroy. Calling listenerEvent twice
        // would subscribe twice and handle each frame twice.
        addDispose(subscribeData);
        addDispose(disposable);
        addDispose(subscribeLoginLogout);


    }

    private void returnOnlineOk(KolinSocketProtocolData protocol) {
        // Reply parameter made of four header bytes followed by the whole incoming parameter. For
        // example, a 10-byte parameter gives a 14-byte reply with the copy starting at index 4.
        byte[] parm = new byte[protocol.getParm().length + 4];
        parm[1] = 0x02;
        //构建临时数组
        System.arraycopy(protocol.getParm(), 0, parm, 4, protocol.getParm().length);

        // parm[1] is the length of the hash id stored from index 2, so it must be at most length
        // minus 2. For example, with a 10-byte parameter it can be up to 8, covering indices 2 to
        // 9. Java bytes are signed, so a length byte of 0x80 or more reads as negative and is
        // rejected.
        if (protocol.getParm()[1] < 0 || protocol.getParm()[1] > protocol.getParm().length - 2) {
            SLog.e("--返回数据错误--" + devicesRsp.getHashId() + "--------");
            return;
        }
        //截取 设备号 hashid
        byte[] deviceIds = new byte[protocol.getParm()[1]];
        System.arraycopy(protocol.getParm(), 2, deviceIds, 0, deviceIds.length);

        if (new String(deviceIds).equals(devicesRsp.getHashId())) {

            // 0x0a marks the device online, acknowledges and queries its state. 0x0b marks it
            // offline and acknowledges. 0x2b acknowledges with the curtain-state command.
            switch (protocol.getCmd()[1]) {
                case 0x0a:
                    //在线
                    mRootView.setStateView(true);
                    RxBus.get().send(new KolinEvent.KolinWebSocketSendData(
                            KolinSocketProtocol.getCmd(protocol.getFrom(), KolinSocketProtocol.cmd_deviceOnline, parm)));
                    getState();
                    break;
                case 0x0b:
                    //离线
                    mRootView.setStateView(false);
                    RxBus.get().send(new KolinEvent.KolinWebSocketSendData(
                            KolinSocketProtocol.getCmd(protocol.getFrom(), KolinSocketProtocol.cmd_deviceOUTline, parm)));
                    break;

                case 0x2b:
                    //窗帘
                    RxBus.get().send(new KolinEvent.KolinWebSocketSendData(
                            KolinSocketProtocol.getCmd(protocol.getFrom(), KolinCurtainProtocol1.cmd_rev_stateCurtain1, parm)));
                    break;

            }
        } else {
            SLog.e("--设备号错误--" + devicesRsp.getHashId() + "----" + new String(deviceIds) + "----" + BytesTools.Bytes2HexString(deviceIds, deviceIds.length));
        }
    }


    //数据管理器
    private void dataManager(KolinSocketProtocolData socketProtocolData) {

        // Frames from any other device are dropped here without logging.
        if (!new String(socketProtocolData.getFrom()).equals(devicesRsp.getHashId())) return;

        switch (socketProtocolData.getCmd()[1]) {
            // A 0x29 frame whose parameter starts 00 02 00 00 confirms the last sendCmd, and that
            // model becomes the displayed state. Other 0x29 frames change nothing.
            case 0x29:
                //控制成功后显示发送的状态
                if (socketProtocolData.getParm().length > 3 && socketProtocolData.getParm()[0] == 0x00 && socketProtocolData.getParm()[1] == 0x02 && socketProtocolData.getParm()[2] == 0x00 && socketProtocolData.getParm()[3] == 0x00) {
                    curtainModel1 = sendCurtainModel;
                    mRootView.showState(curtainModel1);
                }
                break;

            // A 0x2a frame carries the full state, which is decoded from the parameter bytes and
            // shown.
            case 0x2a:
                //执行指令的返回 状态数据
                curtainModel1 = new CurtainModel1(socketProtocolData.getParm());
                mRootView.showState(curtainModel1);
                SLog.e("接收到数据：" + curtainModel1.toString());


                break;
            // A 0x2b frame is a state report from the device. It is decoded, acknowledged through
            // returnOk and then shown.
            case 0x2b:
                //接收数据并返回给服务器
                curtainModel1 = new CurtainModel1(socketProtocolData.getParm());
                returnOk(devicesRsp, socketProtocolData);
                mRootView.showState(curtainModel1);
                SLog.e("接收到数据：" + curtainModel1.toString());

                break;
        }
    }

    public void getState() {
        // The query is sent only when onlineStatus is exactly "ON_LINE". A null or any other value
        // shows the offline view instead.
        if (devicesRsp.getOnlineStatus() != null && devicesRsp.getOnlineStatus().equals("ON_LINE")) {
            //在线发送查询指令
            byte[] stateCmd = KolinCurtainProtocol1.getStateCurtain1(devicesRsp.getHashId().getBytes());
            RxBus.get().send(new KolinEvent.KolinWebSocketSendData(
                    stateCmd));//发送获取到状态的指令
        } else {
            mRootView.setStateView(false);
        }


    }
}
