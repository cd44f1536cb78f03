/*
 * Drives the scene screen. Each public method asks the SceneContract model for an Rx stream, binds
 * it to the view's lifecycle and sends the result to a private handler. Control, home-display and
 * delete requests show a loading indicator that their result and error handlers hide; list loads
 * show none. A successful home-display change, and any failure of those three requests, posts an
 * UpdateScene event on RxBus. A successful delete reloads the list through getSceneList, whose
 * result reaches the view through showDatas.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.awbean.AWScenes;
import com.fenbenix.kolinsmart.awbean.AWScenesList;
import com.fenbenix.kolinsmart.bean.SceneBean;
import com.fenbenix.kolinsmart.bean.SceneListBean;
import com.fenbenix.kolinsmart.bean.SceneRspBean;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.SceneContract;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ScenePresenter extends BasePresenter<SceneContract.Model, SceneContract.View> {
    /**
     * Collaborators kept from injection and released in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ScenePresenter(SceneContract.Model model, SceneContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Runs the base cleanup first, then drops the injected references so the destroyed presenter
     * no longer holds the Application or the other collaborators.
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
     * Loads the scenes for the given gateway. The stream is bound to the view lifecycle, so it
     * stops once the view ends. Results go to getSceneResult2 and errors go to the shared
     * RxGenericOnError handler, with no loading indicator shown.
     */
    public void getSceneList(int gateWayId) {
        mModel.getSceneList(gateWayId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(
                        (WrapperRspEntity<AWScenesList> entity) -> getSceneResult2(entity),
                        RxGenericOnError::onError
                );
    }

    /**
     * Loading is shown first because both ctrSceneResult and ctrSceneError hide it, so every
     * outcome of this request clears it.
     */
    public void ctrScene(long sceneId) {
        mRootView.showLoading();
        mModel.ctrScene(sceneId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe((WrapperRspEntity entity) -> ctrSceneResult(entity),
                        (Throwable throwable) -> ctrSceneError(throwable));
    }

    /**
     * Sets whether a scene is shown on the home page. Failures go to ctrSceneError, which also
     * hides the loading shown here.
     */
    public void homeShow(int sceneId, int isShow) {
        mRootView.showLoading();
        mModel.homeShow(sceneId, isShow)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe((WrapperRspEntity entity) -> homeShowResult(entity),
                        (Throwable throwable) -> ctrSceneError(throwable));
    }

    /**
     * Deletes the given scene. On success delSceneResult reloads the list; on failure
     * ctrSceneError hides loading and posts UpdateScene.
     */
    public void delScene(AWScenes scenes) {
        mRootView.showLoading();
        mModel.delScene(scenes)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe((WrapperRspEntity entity) -> delSceneResult(entity),
                        (Throwable throwable) -> ctrSceneError(throwable));
    }

    /**
     * 场景列表获取结果
     *
     * @param entity
     */
    private void getSceneResult(WrapperRspEntity<SceneListBean> entity) {
        //响应成功
        Log.e("lbx --1 resp status ", entity.status + "");
        if (1 == entity.getStatus()) {
            ArrayList<SceneRspBean> sceneRspBeans = entity.getData().getList();
            ArrayList<SceneBean> sceneBeans = new ArrayList<>();

            if (sceneRspBeans != null) {
                for (SceneRspBean sceneRspBean : sceneRspBeans) {
                    SceneBean sceneBean = new SceneBean();
                    sceneBean.setId(sceneRspBean.getId());
                    sceneBean.setIcon(sceneRspBean.getImg());
                    sceneBean.setTitle(sceneRspBean.getSceneName());
                    sceneBean.setScheduledTask(new ScheduledTaskBean(sceneRspBean.getTaskTime(), sceneRspBean.getTaskDay()));
                    sceneBean.setCmdType(sceneRspBean.getCmdType());
                    sceneBean.setFlag(sceneRspBean.getFlag());

                    sceneBeans.add(sceneBean);
                }
            }
        }
    }

    /**
     * Hands the scene list to the view only when status is 1. For any other status the view is not
     * called and no message is shown.
     */
    private void getSceneResult2(WrapperRspEntity<AWScenesList> entity) {
        //响应成功
        if (1 == entity.status) {
            ArrayList<AWScenes> awScenes = entity.data.scenes;
            mRootView.showDatas(awScenes);
        }
    }

    /**
     * 控制结果
     *
     * @param entity
     */
    private void ctrSceneResult(WrapperRspEntity entity) {
        // Loading is hidden before the status check so it clears on server-side failures too. A
        // failure shows the server's own message text instead of a fixed string.
        mRootView.hideLoading();
        if (1 == entity.getStatus()) {
            ToastUtill.showToast(AppContext.getContext(), R.string.cmd_had_sent);
        } else {
            ToastUtill.showToast(AppContext.getContext(), entity.getMsg());
        }
    }

    /**
     * 首页是否显示设置结果
     *
     * @param entity
     */
    private void homeShowResult(WrapperRspEntity entity) {
        mRootView.hideLoading();
        if (1 == entity.getStatus()) {
            // On success, posts UpdateScene so other bus subscribers can refresh their scene data.
            ToastUtill.showToast(R.string.modify_success);
            RxBus.get().send(new AWEvent.UpdateScene());
        } else {
            ToastUtill.showToast(AppContext.getContext(), entity.getMsg());
        }
    }

    /**
     * 删除场景结果
     *
     * @param entity
     */
    private void delSceneResult(WrapperRspEntity entity) {
        mRootView.hideLoading();
        if (1 == entity.getStatus()) {
            //删除场景成功
            ToastUtill.showToast(AppContext.getContext(), R.string.delete_scene_success);
            // Re-requests the list so the deleted scene disappears from the view; this reload
            // shows no loading indicator.
            getSceneList(1);//刷新列表
        } else {
            //删除场景失败
            ToastUtill.showToast(AppContext.getContext(), R.string.delete_scene_fail);
        }
    }

    /**
     * 控制出错
     *
     * @param e
     */
    private void ctrSceneError(Throwable e) {
        // Shared error path for ctrScene, homeShow and delScene. Each of them shows loading before
        // subscribing, so the indicator must be hidden here.
        mRootView.hideLoading();
        ToastUtill.showToast(AppContext.getContext(), R.string.net_error);

        // UpdateScene is posted even after a failure, so listeners reload scene state from the
        // server rather than keep a possibly stale local view.
        RxBus.get().send(new AWEvent.UpdateScene());
    }
}
