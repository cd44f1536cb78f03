/*
 * Keeps the model and view passed up to BasePresenter, plus an error handler, application, image
 * loader and app manager received through injection, and releases those four references when
 * destroyed; it adds no other behaviour.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPWContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class GetBackPWPresenter extends BasePresenter<GetBackPWContract.Model, GetBackPWContract.View> {
    /**
     * Set once in the constructor and cleared in onDestroy; no method in this class reads any of
     * these four fields.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private ImageLoader mImageLoader;

    @Inject
    public GetBackPWPresenter(GetBackPWContract.Model model, GetBackPWContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs first, then the injected references are dropped so a
        // destroyed presenter holds none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
