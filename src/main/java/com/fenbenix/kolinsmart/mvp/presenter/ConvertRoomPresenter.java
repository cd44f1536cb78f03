/*
 * Loads the area list and shows it as rooms in the view. getAreaList shows loading, then hands the
 * application, a false flag and the view to AreaBiz.getAreaList together with a callback. On
 * success the callback hides loading and passes the list to showRoom; on error it only hides
 * loading. The four injected collaborators come in through the constructor and are cleared in
 * onDestroy.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.app.biz.AreaBiz;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.mvp.callbacks.GetAreaListCallback;
import com.fenbenix.kolinsmart.mvp.contract.ConvertRoomContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ConvertRoomPresenter extends BasePresenter<ConvertRoomContract.Model, ConvertRoomContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ConvertRoomPresenter(ConvertRoomContract.Model model, ConvertRoomContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Runs BasePresenter's teardown first, then clears the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Passes mApplication, so it must not be called after onDestroy has set that field to null.
     */
    public void getAreaList() {
        mRootView.showLoading();
        AreaBiz.getAreaList(mApplication, false, mRootView, new GetAreaListCallback() {
            @Override
            public void onSuccess(List<AreaBean> beanList) {
                mRootView.hideLoading();
                // The list is passed on as received, with no filtering or null check here.
                mRootView.showRoom(beanList);
            }

            // Failures show no message to the user; only the loading indicator is dismissed.
            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
            }
        });
    }
}
