/*
 * Drives a scene list screen: getSceneList fetches all scenes from the model and hands them to the
 * view, while ctrScene, homeShow, delScene and updateScen each send one request for a single
 * scene. Every request is bound to the view's lifecycle, and those four show a loading indicator
 * that their result or error handler hides again. Delete and update successes reload the list
 * through getSceneList, a home-show success posts AWEvent.UpdateScene on RxBus, and ctrSceneError
 * is the shared failure path for all four actions.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.kolinbean.KolinScene;
import com.fenbenix.kolinsmart.kolinbean.KolinScenesList;
import com.fenbenix.kolinsmart.mvp.contract.KolinSceneContract;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.superlog.SLog;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class KolinScenePresenter extends BasePresenter<KolinSceneContract.Model, KolinSceneContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public KolinScenePresenter(KolinSceneContract.Model model, KolinSceneContract.View rootView, RxErrorHandler handler, Application
            application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the injected references after super.onDestroy() lets the presenter let go of the
        // Application and the managers once the screen ends.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getSceneList(int page) {
        // Errors go to RxGenericOnError rather than ctrSceneError, so a failed load shows no
        // network toast and posts no event; no loading indicator is raised here, so none has to be
        // hidden.
        mModel.getSceneList().compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(
                        this::getSceneResult2,
                        RxGenericOnError::onError
                );
    }
    public void ctrScene(long id) {
        mRootView.showLoading();
        // Both the result handler and the error handler call hideLoading, so the indicator shown
        // just above is cleared either way while the view's lifecycle still holds the
        // subscription.
        mModel.runScene(id).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(this::ctrSceneResult,this::ctrSceneError);
    }
    public void homeShow(boolean isCheck,long id) {
        mRootView.showLoading();
        mModel.homeShow(isCheck,id).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(this::homeShowResult,this::ctrSceneError);
    }
    public void delScene(long id) {
        mRootView.showLoading();
        mModel.delScene(id).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(this::delSceneResult,this::ctrSceneError);
    }
    public void updateScen(KolinScene scene) {
        mRootView.showLoading();
        mModel.updateScene(scene).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(this::updateSceneResult,this::ctrSceneError);
    }
    /**
     * On success it toasts and calls getSceneList(1) so the view shows the edited scene; on
     * failure it shows the server's text from getMsg.
     */
    private void updateSceneResult(KolinWrapperRspEntity entity) {
        mRootView.hideLoading();
        if(entity.isOk()) {
            ToastUtill.showToast(R.string.modify_success);
            getSceneList(1);
        }else {
            ToastUtill.showToast(AppContext.getContext(),entity.getMsg());
        }
    }
    // 获取到所有的场景
    private void getSceneResult2(KolinWrapperRspEntity<KolinScenesList> entity) {
        SLog.e("lbx --2 resp status ","" + entity.toString());
        if(entity.isOk()) {
            ArrayList<KolinScene> scenesArrayList = entity.data.getScenesList();
            mRootView.showDatas(scenesArrayList);
        }
    }
    private void ctrSceneResult(KolinWrapperRspEntity entity) {
        mRootView.hideLoading();
        if(entity.isOk()) {
            ToastUtill.showToast(AppContext.getContext(),R.string.cmd_had_sent);
        }else {
            ToastUtill.showToast(AppContext.getContext(),entity.getMsg());
        }
    }
    private void homeShowResult(KolinWrapperRspEntity entity) {
        mRootView.hideLoading();
        if(entity.isOk()) {
            // Success posts UpdateScene on RxBus instead of reloading the list here.
            ToastUtill.showToast(R.string.modify_success);
            RxBus.get().send(new AWEvent.UpdateScene());
        }else {
            ToastUtill.showToast(AppContext.getContext(),entity.getMsg());
        }
    }
    private void delSceneResult(KolinWrapperRspEntity entity) {
        mRootView.hideLoading();
        if(entity.isOk()) {
            ToastUtill.showToast(AppContext.getContext(),R.string.delete_scene_success);
            getSceneList(1);
        }else {
            // Unlike the other result handlers, a failure shows a fixed string rather than the
            // server message.
            ToastUtill.showToast(AppContext.getContext(),R.string.delete_scene_fail);
        }
    }
    /**
     * Shared onError for ctrScene, homeShow, delScene and updateScen: it clears loading, shows the
     * network error string and posts the same UpdateScene event that a home-show success sends.
     */
    private void ctrSceneError(Throwable throwable) {
        mRootView.hideLoading();
        ToastUtill.showToast(AppContext.getContext(),R.string.net_error);
        RxBus.get().send(new AWEvent.UpdateScene());
    }
}
