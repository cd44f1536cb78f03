/*
 * Drives the home screen: the model runs scenes, and two static helpers, usable without an
 * instance, open the screen for a saved remote and send one key order for it. The constructor
 * stores four dependencies beside the base model and view, and onDestroy nulls them after the base
 * teardown. Replies from scene runs and sent orders arrive through RxJava subscriptions: a reply
 * whose isOk() is false shows its msg in a toast, and stream errors go to
 * RxGenericOnError.onError.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.awbean.AWRmoteType;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.contract.KolinHomeContract;
import com.fenbenix.kolinsmart.mvp.ui.activity.EasyDiyCtrlActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.AirActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.AirClearActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.DvdActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.FanActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.HotWaterActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.ProjectorActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.StbActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.TVActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.TvBoxActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.VoiceActivity;
import com.fenbenix.kolinsmart.outsideremotelib.datautils.LocalAirDataWrapper;
import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteLocalDataSource;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped presenter; the base class keeps the first two constructor arguments as mModel
 * and mRootView.
 */
@ActivityScope
public class KolinHomePresenter extends BasePresenter<KolinHomeContract.Model, KolinHomeContract.View> {

    public RxErrorHandler mErrorHandler;
    private ImageLoader mImageLoader;//用于加载图片的管理类
    private AppManager mAppManager;//管理所有activity
    private Application mApplication;//,提供application

    @Inject
    public KolinHomePresenter(KolinHomeContract.Model model, KolinHomeContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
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
        // Runs after the base teardown; from here on these four fields read as null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /** Runs a scene of the home's scene strip. */
    public void ctrScene(long id) {
        // A reply with isOk() false shows its msg in a toast; a successful run shows nothing.
        mModel.ctrScene(id).subscribe(entity -> {
            if (!entity.isOk()) ToastUtill.showToast(entity.msg);
        }, RxGenericOnError::onError);
    }

    /**
     * Maps the remote's numeric type to the screen that drives it and starts that screen with the
     * whole RemoteControl stored under the "remoteControlId" extra; for example type 5 opens
     * FanActivity, while type 11 or -1 leaves clz null, shows the remote_type_exception toast and
     * starts nothing.
     */
    public static void enterRemoteControl(Context context, RemoteControl historyConn) {
        Class<?> clz = null;
        switch (historyConn.getType()) {
            //自定义
            case 0:
                clz = EasyDiyCtrlActivity.class;
                break;
            //空调
            case 1:
                clz = AirActivity.class;
                break;
            //电视机
            case 2:
                clz = TVActivity.class;
                break;
            //机顶盒
            case 3:
                clz = StbActivity.class;
                break;
            //DVD
            case 4:
                clz = DvdActivity.class;
                break;

            //风扇
            case 5:
                clz = FanActivity.class;
                break;
            //对人式空气净化器
            case 6:
                clz = AirClearActivity.class;
                break;
            //电视盒
            case 7:
                clz = TvBoxActivity.class;
                break;
            //投影仪
            case 8:
                clz = ProjectorActivity.class;
                break;
            //声音
            case 9:
                clz = VoiceActivity.class;
                break;
            //热水器
            case 10:
                clz = HotWaterActivity.class;
                break;
            default:
                ToastUtill.showToast(context, R.string.remote_type_exception);
                break;
        }
        // A null class means the default branch ran, so no activity is launched.
        if (clz != null) {
            context.startActivity(new Intent(context, clz).putExtra("remoteControlId", historyConn));
        }
    }


    /**
     * Sends one key order for a remote: every type except air conditioners uses the fixed sequence
     * "1", while an air conditioner first looks up its stored key sequence by type and model and
     * converts it to the sequence string through the wrapper.
     */
    public static void switchFuction(Context context, RemoteControl conn) {
        LocalAirDataWrapper airDataWrapper = new LocalAirDataWrapper();
        ToastUtill.shake(context);
        String sequence = "1";
        if (AWRmoteType.fromType(conn.type) == AWRmoteType.R_AIR_CON) {
            int keysequence = new RemoteLocalDataSource().getDbSequenceByServerRemoteKey(
                conn.type, conn.model);
            // powerChange() is called before the index is read, so the returned sequence comes
            // from the wrapper's state after that call.
            airDataWrapper.powerChange();
            sequence = airDataWrapper.getFIndexByRemoteKeySequence(keysequence);
        }
        // The numeric remote id becomes a string by concatenation with an empty string; a
        // successful send shows nothing.
        RemoteControlBiz.sendOrder(conn.remoteId + "", sequence).subscribe(wrapperRspEntity -> {
            if (!wrapperRspEntity.isOk()) {
                ToastUtill.showToast(wrapperRspEntity.msg);
            }
        }, RxGenericOnError::onError);

    }

    /**
     * Overload for a device response: it creates a LocalAirDataWrapper, calls the shake helper and
     * sends no order.
     */
    public static void switchFuction(Context context, KolinDevicesRsp conn) {
        new LocalAirDataWrapper();
        ToastUtill.shake(context);
    }
}
