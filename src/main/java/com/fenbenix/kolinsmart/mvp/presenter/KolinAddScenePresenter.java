/*
 * Builds a scene from form input and sends it to the server to create or update it, or fetches one
 * scene's details for the view. addScene and updateScene both fill a KolinScene from the name,
 * type, task list and schedule bean, wrap it in a request body, and route the reply to the shared
 * addSceneResult and addSceneError handlers. On success those handlers close the screen; otherwise
 * they show a toast. Each subscription is handed to addDispose on the base presenter, and the
 * injected references are cleared in onDestroy.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.kolinbean.KolinScene;
import com.fenbenix.kolinsmart.kolinbean.KolinSceneTask;
import com.fenbenix.kolinsmart.mvp.contract.KolinAddSceneContract;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger keeps one instance of this presenter per activity-scoped component.
 */
@ActivityScope
public class KolinAddScenePresenter extends BasePresenter<KolinAddSceneContract.Model, KolinAddSceneContract.View> {
    /**
     * These four dependencies are set in the constructor and nulled in onDestroy; none of them is
     * read by the methods below.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public KolinAddScenePresenter(KolinAddSceneContract.Model model, KolinAddSceneContract.View rootView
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
        // The base teardown runs first, and then the references are dropped so the presenter keeps
        // no application-level objects after the activity ends.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //新增场景
    public void addScene(String sceneType, String sceneName, List<KolinSceneTask> tasks, ScheduledTaskBean taskBean) {
        // A new scene starts outside the home view with its task switch off; days and time are
        // copied from taskBean, which must be non-null or getDay throws.
        KolinScene scene = new KolinScene();
        scene.setInHomeView(false);
        scene.setSceneName(sceneName);
        scene.setSceneTasks(tasks);
        scene.setSceneType(sceneType);
        scene.setTaskDays(taskBean.getDay());
        scene.setTaskSwitch(false);
        scene.setTaskTime(taskBean.getTime());
        // The request passes through RxGenericHelper's shared transformer; success and failure
        // both end in the handlers below.
        addDispose(KolinApi.getAPI().addScene(KolinRequestBody.create(scene))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(rsp -> addSceneResult(rsp), throwable -> addSceneError(throwable)));
    }

    //修改场景
    public void updateScene(String sceneType, String sceneName, long id, List<KolinSceneTask> tasks, ScheduledTaskBean taskBean, int inHomeView) {
        // The scene is built as in addScene, keeping its home-view flag, and sent to the update
        // endpoint. It shares the same result and error handlers.
        KolinScene scene = new KolinScene();
        scene.setId(id);
        // Only the value 1 maps to true, so 0 or any other int (for example 2) stores false.
        scene.setInHomeView(inHomeView == 1);
        scene.setSceneName(sceneName);
        scene.setSceneTasks(tasks);
        scene.setSceneType(sceneType);
        scene.setTaskDays(taskBean.getDay());
        // The task switch is forced off on every update, as in addScene, whatever the scene held
        // before.
        scene.setTaskSwitch(false);
        scene.setTaskTime(taskBean.getTime());
        addDispose(KolinApi.getAPI().updateScene(KolinRequestBody.create(scene))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(rsp -> addSceneResult(rsp), throwable -> addSceneError(throwable)));
    }

    /**
     * When isOk is true, the success string is shown and killMyself closes the screen; otherwise
     * the server's msg is shown and the screen stays open.
     */
    private void addSceneResult(KolinWrapperRspEntity<Object> result) {
        mRootView.hideLoading();
        if (result.isOk()) {
            ToastUtill.showToast(R.string.save_suc);
            mRootView.killMyself();
        } else {
            ToastUtill.showToast(result.msg);
        }
    }

    /**
     * Any error in the stream shows the generic network-error string; the throwable itself is
     * neither logged nor shown.
     */
    private void addSceneError(Throwable throwable) {
        mRootView.hideLoading();
        ToastUtill.showToast(R.string.net_error);
    }

    //获取某个场景的详细信息
    public void aquireSceneDetailMsg(long id) {
        // The loading indicator shown here is hidden on both the success path and the error path.
        mRootView.showLoading();
        // The threads are set inline here: the request and the unsubscription run on the IO
        // scheduler, and the result arrives on the main thread for the view calls.
        addDispose(KolinApi.getAPI().getOneScene(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.hideLoading();
                    if (result.isOk()) {
                        // The generic payload is cast to KolinScene before it is handed to the
                        // view.
                        mRootView.showDetail((KolinScene) result.data);
                    } else {
                        // A failed lookup only shows the server message; the view is not told, so
                        // it keeps what it already showed.
                        ToastUtill.showToast(result.msg);
                    }
                }, throwable -> addSceneError(throwable)));
    }
}
