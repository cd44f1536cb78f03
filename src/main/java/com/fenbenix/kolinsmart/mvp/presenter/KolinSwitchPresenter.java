/*
 * Controls one switch or socket device through byte frames carried over RxBus. sendCmd and
 * getState build commands and post them as KolinWebSocketSendData, and listenerEvent subscribes to
 * incoming device data, login/logout frames and device-info updates. Incoming frames are
 * dispatched on their second command byte: dataManager updates the shown switch state, and
 * returnOk or returnOnlineOk post replies. The static devicesRsp picks the command builders by
 * type SOCKET or by model name and must be set before any of this runs. sendCmd keeps the state it
 * sent so that a later confirmation in dataManager can adopt it.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinEvent;
import com.fenbenix.kolinsmart.mvp.contract.KolinSwitchContract;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager.SwitchModel1;
import com.fenbenix.kolinsmart.net.DevicesProtocol.KolinSwitchProtocol1;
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
public class KolinSwitchPresenter extends BasePresenter<KolinSwitchContract.Model, KolinSwitchContract.View> {

    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    public RxErrorHandler mErrorHandler;

    /**
     * Last known switch state, replaced by each status frame or confirmed command in dataManager;
     * because it is static it outlives the presenter and is shared by every instance.
     */
    public static SwitchModel1 switchModel1 = new SwitchModel1();
    /**
     * State most recently passed to sendCmd; it is copied into switchModel1 only when the device
     * confirms it.
     */
    private SwitchModel1 sendSwitchModel1;
    /**
     * Device being controlled. Every command builder and hash-id check reads it without a null
     * check, so it must be assigned before listenerEvent's handlers, sendCmd or getState run; the
     * device-info handler in listenerEvent replaces it.
     */
    public static KolinDevicesRsp devicesRsp;

    @Inject
    public KolinSwitchPresenter(KolinSwitchContract.Model model, KolinSwitchContract.View rootView, RxErrorHandler handler, Application
            application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;

        EventBus.getDefault().unregister(this);
        // unDispose releases the three subscriptions that listenerEvent registered with
        // addDispose, so no bus events reach a destroyed view.
        unDispose();
    }

    /**
     * Sends a reply whose parameters are the four bytes 0, 2, 0, 0, but only when the frame's
     * sender bytes, read as a String, equal the device's hash id and the second command byte is
     * 37, 40, 46 or 49. The reply code comes from the type when it is SOCKET and otherwise from
     * the model; a model not listed leaves cmd as an empty array, and that empty array is still
     * posted.
     */
    public void returnOk(KolinDevicesRsp devicesRsp, KolinSocketProtocolData protocolData) {
        byte[] parm = new byte[4];
        parm[1] = (byte) 2;
        if (!new String(protocolData.getFrom()).equals(devicesRsp.getHashId())) {//设备号错误
            SLog.e("--设备号错误--" + devicesRsp.getHashId() + "----");
        } else {
            switch (protocolData.getCmd()[1]) {
                case 37:
                case 40:
                case 46:
                case 49:
                    byte[] cmd = new byte[0];
                    if (devicesRsp.getType().equals("SOCKET")) {//socket
                        cmd = KolinSocketProtocol.getCmd(protocolData.getFrom(), KolinSwitchProtocol1.cmd_rev_stateSocket1, parm);
                    } else {
                        switch (devicesRsp.getModel()) {
                            case "KEX-AASTS1":
                                cmd = KolinSocketProtocol.getCmd(protocolData.getFrom(), KolinSwitchProtocol1.cmd_rev_state1, parm);
                                break;
                            case "KEX-AASTS2":
                                cmd = KolinSocketProtocol.getCmd(protocolData.getFrom(), KolinSwitchProtocol1.cmd_rev_state2, parm);
                                break;
                            case "KEX-AASTS3":
                                cmd = KolinSocketProtocol.getCmd(protocolData.getFrom(), KolinSwitchProtocol1.cmd_rev_state3, parm);
                                break;
                        }
                    }
                    RxBus.get().send(new KolinEvent.KolinWebSocketSendData(cmd));
            }
        }
    }

    /**
     * isT selects the timer builders, otherwise the plain set builders; within each, type SOCKET
     * is checked before the model. The switchModel1 parameter shadows the static field, so the
     * static state is not changed here.
     */
    public void sendCmd(SwitchModel1 switchModel1, boolean isT) {
        // Kept so that dataManager can promote it to switchModel1 when the device answers with
        // parameters 0, 2, 0, 0.
        sendSwitchModel1 = switchModel1;
        byte[] cmd = new byte[0];
        if (isT) {
            if (devicesRsp.getType().equals("SOCKET")) {//socket
                cmd = KolinSwitchProtocol1.getSetSocketTimer1(devicesRsp.getHashId().getBytes(), switchModel1);
            } else {
                switch (devicesRsp.getModel()) {
                    case "KEX-AASTS1":
                        cmd = KolinSwitchProtocol1.getSetTimer1(devicesRsp.getHashId().getBytes(), switchModel1);
                        break;
                    case "KEX-AASTS2":
                        cmd = KolinSwitchProtocol1.getSetTimer2(devicesRsp.getHashId().getBytes(), switchModel1);
                        break;
                    case "KEX-AASTS3":
                        cmd = KolinSwitchProtocol1.getSetTimer3(devicesRsp.getHashId().getBytes(), switchModel1);
                        break;
                }
            }
        } else {
            if (devicesRsp.getType().equals("SOCKET")) {//socket
                cmd = KolinSwitchProtocol1.getSetSocket1(devicesRsp.getHashId().getBytes(), switchModel1);
            } else {
                switch (devicesRsp.getModel()) {
                    case "KEX-AASTS1":
                        cmd = KolinSwitchProtocol1.getSet1(devicesRsp.getHashId().getBytes(), switchModel1);
                        break;
                    case "KEX-AASTS2":
                        cmd = KolinSwitchProtocol1.getSet2(devicesRsp.getHashId().getBytes(), switchModel1);
                        break;
                    case "KEX-AASTS3":
                        cmd = KolinSwitchProtocol1.getSet3(devicesRsp.getHashId().getBytes(), switchModel1);
                        break;
                }
            }
        }
        RxBus.get().send(new KolinEvent.KolinWebSocketSendData(cmd));
    }

    /**
     * Each call adds three new subscriptions to the presenter's dispose list, so calling it twice
     * before onDestroy would run every handler twice per event.
     */
    public void listenerEvent() {
        Disposable d1 = RxBus.get().toObservable(KolinEvent.KolinWebSocketData.class).compose(RxBus.subOnMain())
                .subscribe(protocolDataEntity -> {
                    mRootView.hideLoading();
                    // Loading is hidden for every frame, valid or not, and this is what clears the
                    // indicator that getState shows. A frame goes on to dataManager only if it has
                    // data, more than two parameter bytes and a first command byte of 0.
                    if (protocolDataEntity.data != null && protocolDataEntity.data.getParm() != null && protocolDataEntity.data.getParm().length > 2 && protocolDataEntity.data.getCmd() != null && protocolDataEntity.data.getCmd()[0] == 0) {
                        SLog.e("开关接收到数据：" + protocolDataEntity.data.toString());
                        dataManager(protocolDataEntity.data);
                    } else {
                        SLog.e("--返回数据错误--" + devicesRsp.getHashId() + "--------");
                    }
                }, throwable -> {
                    mRootView.hideLoading();
                    SLog.e("--返回数据异常------" + throwable.toString() + "----");
                    throwable.printStackTrace();
                });
        Disposable d4 = RxBus.get().toObservable(KolinEvent.UpdateDeviceInfo.class).compose(RxBus.subOnMain())
                .subscribe(protocolDataEntity -> {
                    // devicesRsp.getId() here still reads the static field because it is evaluated
                    // before the inner lambda. Inside that lambda the name devicesRsp is the
                    // response wrapper, which is why the field is reached as this.devicesRsp.
                    RxBus.get().addSubscription(this, KolinApi.getAPI().getOneDeviceInfo(devicesRsp.getId()).compose(RxBus.subOnMain()).
                            subscribe(devicesRsp -> {
                                mRootView.hideLoading();
                                // Only an ok response with data replaces the stored device and the
                                // title; on failure the old device stays.
                                if (devicesRsp.isOk() && devicesRsp.data != null) {
                                    this.devicesRsp = (KolinDevicesRsp) devicesRsp.data;
                                    mRootView.setTitle(this.devicesRsp.getName());
                                }
                            }, throwable -> {
                                mRootView.hideLoading();
                            }));
                });
        Disposable d2 = RxBus.get().toObservable(KolinEvent.KolinWebSocketDeviceLoginLogout.class).compose(RxBus.subOnMain())
                .subscribe(protocolDataEntity -> {
                    // Same checks as the data stream plus a command length of exactly 2, which
                    // guarantees the cmd[1] that returnOnlineOk reads; this handler does not hide
                    // loading.
                    if (protocolDataEntity.data.getParm() != null && protocolDataEntity.data.getParm().length > 2 && protocolDataEntity.data.getCmd() != null && protocolDataEntity.data.getCmd().length == 2 && protocolDataEntity.data.getCmd()[0] == 0) {
                        this.returnOnlineOk(protocolDataEntity.data);
                    } else {
                        SLog.e("--返回数据错误--" + devicesRsp.getHashId() + "--------");
                    }
                }, throwable -> {
                    SLog.e("--上下线异常--" + devicesRsp.getHashId() + "--------" + throwable.toString());
                    throwable.printStackTrace();
                });
        addDispose(d1);
        addDispose(d4);
        addDispose(d2);
    }

    private void returnOnlineOk(KolinSocketProtocolData protocolData) {
        // Reply parameters are the incoming parameters shifted right by four, behind the bytes 0,
        // 2, 0, 0; for example, 17 incoming bytes give a 21-byte reply with them at offsets 4 to
        // 20.
        byte[] parm = new byte[protocolData.getParm().length + 4];
        parm[1] = (byte) 2;
        System.arraycopy(protocolData.getParm(), 0, parm, 4, protocolData.getParm().length);
        // parm[1] gives the id length and the id starts at offset 2, so a length of 15 reads
        // parm[2..16]. A length that is negative or runs past the end of parm is rejected.
        if (protocolData.getParm()[1] < 0 || protocolData.getParm()[1] > protocolData.getParm().length - 2) {
            SLog.e("--返回数据错误--" + devicesRsp.getHashId() + "--------");
            return;
        }
        // The length is a signed byte, so after the check above it lies between 0 and the
        // parameter length minus 2.
        byte[] imeibytes = new byte[protocolData.getParm()[1]];
        System.arraycopy(protocolData.getParm(), 2, imeibytes, 0, imeibytes.length);
        if (!new String(imeibytes).equals(devicesRsp.getHashId())) {//设备号错误
            SLog.e("--设备号错误--" + devicesRsp.getHashId() + "----" + new String(imeibytes) + "----" + BytesTools.Bytes2HexString(imeibytes, imeibytes.length));
        } else {
            // Second command byte 10 marks the device online, replies and then queries its state;
            // 11 marks it offline and replies; 34 sends the state reply chosen as in returnOk. Any
            // other value is ignored.
            switch (protocolData.getCmd()[1]) {
                case 10:
                    mRootView.setStateView(true);
                    RxBus.get().send(new KolinEvent.KolinWebSocketSendData(KolinSocketProtocol.getCmd(protocolData.getFrom(), KolinSocketProtocol.cmd_deviceOnline, parm)));
                    // getState checks the stored device's online status, not this frame, before it
                    // sends a state query.
                    getState();
                    break;
                case 11:
                    mRootView.setStateView(false);
                    RxBus.get().send(new KolinEvent.KolinWebSocketSendData(KolinSocketProtocol.getCmd(protocolData.getFrom(), KolinSocketProtocol.cmd_deviceOUTline, parm)));
                    break;
                case 34:
                    byte[] cmd = new byte[0];
                    if (devicesRsp.getType().equals("SOCKET")) {//socket
                        cmd = KolinSocketProtocol.getCmd(protocolData.getFrom(), KolinSwitchProtocol1.cmd_rev_stateSocket1, parm);
                    } else {
                        switch (devicesRsp.getModel()) {
                            case "KEX-AASTS1":
                                cmd = KolinSocketProtocol.getCmd(protocolData.getFrom(), KolinSwitchProtocol1.cmd_rev_state1, parm);
                                break;
                            case "KEX-AASTS2":
                                cmd = KolinSocketProtocol.getCmd(protocolData.getFrom(), KolinSwitchProtocol1.cmd_rev_state2, parm);
                                break;
                            case "KEX-AASTS3":
                                cmd = KolinSocketProtocol.getCmd(protocolData.getFrom(), KolinSwitchProtocol1.cmd_rev_state3, parm);
                                break;
                        }
                    }
                    RxBus.get().send(new KolinEvent.KolinWebSocketSendData(cmd));
                    break;
            }
        }
    }

    /**
     * Frames from any other device are dropped without a log. The group 35, 38, 44, 47 adopts the
     * state last passed to sendCmd; 36, 39, 45, 48 parses the state from the parameters; 37, 40,
     * 46, 49 parses it the same way and also calls returnOk to reply.
     */
    private void dataManager(KolinSocketProtocolData protocolData) {
        if (!new String(protocolData.getFrom()).equals(devicesRsp.getHashId()))
            return;
        switch (protocolData.getCmd()[1]) {
            case 35:
            case 38:
            case 44:
            case 47:
                // Only parameters that start with 0, 2, 0, 0 count as success; anything else
                // leaves the shown state unchanged.
                if (protocolData.getParm().length > 3 && protocolData.getParm()[0] == 0 && protocolData.getParm()[1] == 2 && protocolData.getParm()[2] == 0 && protocolData.getParm()[3] == 0) {
                    switchModel1 = sendSwitchModel1;
                    mRootView.showState(switchModel1);
                }
                break;
            case 36:
            case 39:
            case 45:
            case 48:
                switchModel1 = new SwitchModel1(protocolData.getParm());
                mRootView.showState(switchModel1);
                SLog.e("开关接收到数据：" + switchModel1.toString());
                break;
            case 37:
            case 40:
            case 46:
            case 49:
                switchModel1 = new SwitchModel1(protocolData.getParm());
                // returnOk repeats the sender check that already passed above, so here it only
                // selects and posts the reply.
                returnOk(devicesRsp, protocolData);
                mRootView.showState(switchModel1);
                SLog.e("开关接收到数据：" + switchModel1.toString());
                break;
        }
    }

    /**
     * The loading shown here is hidden by the next frame on the KolinWebSocketData stream in
     * listenerEvent. A device that is not ON_LINE, or has no status, gets the offline view and no
     * query.
     */
    public void getState() {
        if (devicesRsp.getOnlineStatus() != null && devicesRsp.getOnlineStatus().equals("ON_LINE")) {
            mRootView.showLoading();
            byte[] stateCmd = new byte[0];
            if (devicesRsp.getType().equals("SOCKET")) {//socket
                stateCmd = KolinSwitchProtocol1.getStateSocket1(devicesRsp.getHashId().getBytes());
            } else {
                switch (devicesRsp.getModel()) {
                    case "KEX-AASTS1":
                        stateCmd = KolinSwitchProtocol1.getState1(devicesRsp.getHashId().getBytes());
                        break;
                    case "KEX-AASTS2":
                        stateCmd = KolinSwitchProtocol1.getState2(devicesRsp.getHashId().getBytes());
                        break;
                    case "KEX-AASTS3":
                        stateCmd = KolinSwitchProtocol1.getState3(devicesRsp.getHashId().getBytes());
                        break;
                }
            }
            RxBus.get().send(new KolinEvent.KolinWebSocketSendData(stateCmd));
        } else {
            mRootView.setStateView(false);
        }
    }
}
