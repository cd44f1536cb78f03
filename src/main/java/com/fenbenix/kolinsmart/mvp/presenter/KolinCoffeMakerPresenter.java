/*
 * Presenter for a coffee maker screen that answers device frames received over the socket
 * protocol. returnOk checks that a frame's sender matches the device's hash id; for one command
 * byte it posts a reply command on RxBus as a KolinWebSocketSendData event. addListener lets
 * callers add their own subscriptions to the presenter. onDestroy clears the injected references,
 * unregisters from EventBus and disposes those subscriptions.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinEvent;
import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeMakerContract;
import com.fenbenix.kolinsmart.net.DevicesProtocol.KolinCoffeeProtocol1;
import com.fenbenix.kolinsmart.net.KolinSocketProtocol;
import com.fenbenix.kolinsmart.net.KolinSocketProtocolData;
import com.fenbenix.kolinsmart.rx.RxBus;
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
public class KolinCoffeMakerPresenter extends BasePresenter<KolinCoffeeMakerContract.Model, KolinCoffeeMakerContract.View> {
    /**
     * The error handler is public, unlike the other fields, and is set to null in onDestroy.
     */
    public RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public KolinCoffeMakerPresenter(KolinCoffeeMakerContract.Model model, KolinCoffeeMakerContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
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
        // EventBus unregistration and unDispose run after the fields are cleared, so subscriptions
        // added through addListener end here too.
        EventBus.getDefault().unregister(this);
        unDispose();
    }

    /**
     * Hands an outside subscription to the presenter so that onDestroy disposes it along with the
     * others.
     */
    public void addListener(Disposable it) {
        addDispose(it);
    }

    public void returnOk(KolinDevicesRsp data, KolinSocketProtocolData socketProtocolData) {
        // The four-byte payload is all zeros except index 1, which is set to 2 below; it is
        // allocated even when the sender check fails and then goes unused.
        byte[] be = new byte[4];
        if (new String(socketProtocolData.getFrom()).equals(data.getHashId())) {//本条数据来自这个设备
            be[1] = 2;
            if (socketProtocolData.getCmd()[1] == 0x22) {//接受到设备状态
                // The reply is addressed back to the frame's sender and uses cmd_rev_state as its
                // command. It is only posted to RxBus subscribers; nothing is written to a socket
                // here.
                RxBus.get().send(
                        new KolinEvent.KolinWebSocketSendData(KolinSocketProtocol.getCmd(socketProtocolData.getFrom(),
                                KolinCoffeeProtocol1.cmd_rev_state,
                                be)));
            }
        } else {
            // A mismatched frame is only logged, with the expected hash id; the frame's own sender
            // bytes are not printed.
            SLog.e("--设备号错误--" + data.getHashId() + "----");
        }
    }
}
