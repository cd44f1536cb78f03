/*
 * Presenter for the remote-control main screen that links its contract model and view through
 * BasePresenter and adds no logic of its own. Dagger fills its four injected fields after
 * construction, and onDestroy clears them after the base teardown has run.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.RemoteControlMainContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RemoteControlMainPresenter extends BasePresenter<RemoteControlMainContract.Model, RemoteControlMainContract.View> {
    /**
     * These fields are package-private rather than private because the members injector in this
     * package assigns them directly.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RemoteControlMainPresenter(RemoteControlMainContract.Model model, RemoteControlMainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
