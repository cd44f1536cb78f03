/*
 * Presenter for the remote-type step of adding a remote; Dagger builds it with the contract model
 * and view plus an error handler, application, image loader and app manager, and onDestroy lets go
 * of them when the screen ends.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectTypeContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the remote type step; it only holds the model and view.
 */
@ActivityScope
public class AddRemoteSelectTypePresenter extends BasePresenter<AddRemoteSelectTypeContract.Model, AddRemoteSelectTypeContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * The activity scope gives each scoped activity component one instance of this presenter.
     */
    @Inject
    public AddRemoteSelectTypePresenter(AddRemoteSelectTypeContract.Model model, AddRemoteSelectTypeContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; the four extra references are nulled after it, so this
        // presenter no longer reaches them once the activity is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
