/*
 * Hands the one-key pairing step's model and view to BasePresenter and stores four injected
 * helpers: error handler, application, image loader and app manager. Its factory calls the
 * constructor with arguments in exactly this order. onDestroy runs BasePresenter's teardown and
 * then sets the four helpers to null, so the presenter holds none of them after the screen is
 * destroyed.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectOneKeyPairContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of one-key pairing; the screen tests and saves by itself, so this only holds the model and view.
 */
@ActivityScope
public class AddRemoteSelectOneKeyPairPresenter extends BasePresenter<AddRemoteSelectOneKeyPairContract.Model, AddRemoteSelectOneKeyPairContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AddRemoteSelectOneKeyPairPresenter(AddRemoteSelectOneKeyPairContract.Model model, AddRemoteSelectOneKeyPairContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Base teardown comes before the fields are cleared, so it still runs with them set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
