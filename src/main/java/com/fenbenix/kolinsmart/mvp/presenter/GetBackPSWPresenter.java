/*
 * Holds a model and view for a screen through BasePresenter, with all six dependencies passed to
 * its constructor instead of injected into fields. The presenter is fully set up when construction
 * returns. onDestroy runs the base teardown and then clears the four extra references.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class GetBackPSWPresenter extends BasePresenter<GetBackPSWContract.Model, GetBackPSWContract.View> {
    /**
     * Public, unlike the other three dependencies, so code outside the class can read or replace
     * it until onDestroy sets it to null.
     */
    public RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * With constructor injection there is no field-injection step, so GetBackPSWPresenter_Factory
     * only has to call this constructor.
     */
    @Inject
    public GetBackPSWPresenter(GetBackPSWContract.Model model, GetBackPSWContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, ImageLoader mImageLoader, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mImageLoader = mImageLoader;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler =null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
