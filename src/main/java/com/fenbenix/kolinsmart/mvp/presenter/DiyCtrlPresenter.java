/*
 * Holds a DiyCtrlContract model and view, which are passed through the constructor. It also holds
 * four collaborators that arrive by field injection rather than through the constructor. The
 * fields are package-private so DiyCtrlPresenter_MembersInjector, in the same package, can assign
 * them after construction. onDestroy clears them again.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.DiyCtrlContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DiyCtrlPresenter extends BasePresenter<DiyCtrlContract.Model, DiyCtrlContract.View> {
    /**
     * These fields must stay non-private, because DiyCtrlPresenter_MembersInjector writes them
     * directly from outside the class.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The four injected fields are still null while this constructor runs, so it cannot use them.
     */
    @Inject
    public DiyCtrlPresenter(DiyCtrlContract.Model model, DiyCtrlContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Runs BasePresenter's teardown first, then clears the field-injected references.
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
