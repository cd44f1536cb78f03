/*
 * Presenter for registration that forwards verification-code requests, sign-up, head-picture
 * upload and password login straight to the model, with observers or callbacks supplied by the
 * caller. Results never pass through the presenter, so callers handle loading and errors
 * themselves. Permission requests go through PermissionUtils, using the view's permission source
 * and the injected error handler.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.entity.RegisterReq;
import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.callbacks.LoginCallback;
import com.fenbenix.kolinsmart.mvp.contract.RegisterContract;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    public RxErrorHandler mErrorHandler;


    private Application mApplication;

    private ImageLoader mImageLoader;

    private AppManager mAppManager;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView
            , RxErrorHandler handler, Application application,ImageLoader imageLoader, AppManager appManager) {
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
     * 请求注册验证码
     *
     * @param phone
     */
    public void requestRegisterIdentityCode(String phone, KolinRxJavaObserver<WrapperRspEntity<Object>> kolinRxJavaObserver) {
        // Pure forwarding: the model drives the request and reports only to the given observer.
        mModel.requestRegisterIdentityCode(phone, kolinRxJavaObserver);
    }

    /**
     * 注册
     *
     */
    public void registerUser(RegisterReq registerReq, KolinRxJavaObserver<WrapperRspEntity<Object>> kolinRxJavaObserver) {
        mModel.registerUser(registerReq, kolinRxJavaObserver);
    }

    /**
     * The upload takes a token and reports through an observer typed for VersionInfo.
     */
    public void uploadHeadPic(String token, KolinRxJavaObserver<WrapperRspEntity<VersionInfo>> subscriber) {
        mModel.uploadHeadPic(token, subscriber);
    }


    /**
     * 获取权限列表
     *
     * @param callback
     * @param permissions
     */
    public void getPermission(PermissionUtils.PermissionCallback callback, String... permissions) {
        // Reads mRootView and mErrorHandler at call time, so it needs to run while a view is
        // attached and before onDestroy clears the handler.
        PermissionUtils.requestPermission(callback, mRootView.getPermissions(), mErrorHandler, permissions);
    }

    /**
     * 登录 密码登录
     *
     * @param countryNumber
     * @param username
     * @param password
     */
    public void login(String countryNumber, String username, String password, LoginCallback kolinLoginCallback) {
        // Takes the LoginCallback type, not the KolinLoginCallback used by LoginPresenter, and
        // passes it to the model unchanged.
        mModel.login(countryNumber, username, password, kolinLoginCallback);
    }

}
