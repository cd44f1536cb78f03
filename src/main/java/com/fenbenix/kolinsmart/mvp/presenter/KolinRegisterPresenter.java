/*
 * Handles the registration screen by forwarding each request, together with its caller-supplied
 * observer or callback, straight to the model, so results reach the caller rather than this class.
 * Only permission requests use state held here: the view's permission object and the stored error
 * handler. Since onDestroy nulls that handler after the base teardown, permission requests belong
 * to the presenter's live period.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinRegisterReq;
import com.fenbenix.kolinsmart.mvp.contract.KolinRegisterContract;
import com.fenbenix.kolinsmart.mvp.kolincallbacks.KolinLoginCallback;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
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
public class KolinRegisterPresenter extends BasePresenter<KolinRegisterContract.Model, KolinRegisterContract.View> {

    public RxErrorHandler mErrorHandler;
    private ImageLoader mImageLoader;//用于加载图片的管理类
    private AppManager mAppManager;//管理所有activity
    private Application mApplication;//,提供application

    @Inject
    public KolinRegisterPresenter(KolinRegisterContract.Model model, KolinRegisterContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Passes both strings unchanged to the model's email code request; the observer receives the
     * reply.
     */
    public void requestRegisterIdentityCode(String emaiCode, String smsType, KolinRxJavaObserver<KolinWrapperRspEntity> subscriber) {
        mModel.requestRegisterIdentityCodeEmail(emaiCode, smsType, subscriber);
    }

    public void registerUser(KolinRegisterReq kolinRegisterReq, KolinRxJavaObserver<KolinWrapperRspEntity> subscriber) {
        mModel.registerUser(kolinRegisterReq,subscriber);
    }
    public void uploadHeadPic(String imgUrl, KolinRxJavaObserver<WrapperRspEntity<VersionInfo>> subscriber) {
        mModel.uploadHeadPic(imgUrl, subscriber);
    }


    /**
     * Combines the view's permission object with the stored error handler; after onDestroy the
     * handler passed here is null.
     */
    public void getPermission(PermissionUtils.PermissionCallback callback, String... permissions) {
        PermissionUtils.requestPermission(callback, mRootView.getPermissions(), mErrorHandler, permissions);
    }

    /**
     * Passes the push device token along with the credentials; the outcome is reported only
     * through the callback.
     */
    public void login(String userName, String pass, String pushDeviceToken, KolinLoginCallback callback) {
        mModel.login(userName,pass,pushDeviceToken, callback);
    }
}
