/*
 * Creates and modifies scenes on the server and loads one scene's details, reporting each outcome
 * to the view. addScene and updateScene fill a request bean and send it through AWApi wrapped in
 * MyRequestBody. Both route the reply to the same private handlers, addSceneResult and
 * addSceneError. aquireSceneDetailMsg sends a "GetSceneDetailV2" request keyed by scene id and
 * passes the returned data to showDetail. Every subscription is handed to addDispose,
 * BasePresenter's collector for subscriptions that end with the presenter.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.SceneDetailBean;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.bean.request.AddSceneRequestBean;
import com.fenbenix.kolinsmart.bean.request.UpdateSceneRequestBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.AddSceneContract;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.MyRequestBody;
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

@ActivityScope
public class AddScenePresenter extends BasePresenter<AddSceneContract.Model, AddSceneContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AddScenePresenter(AddSceneContract.Model model, AddSceneContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Calls super first so BasePresenter does its own teardown, then drops the injected
     * references. A request still in flight after this must not rely on mApplication or the other
     * cleared fields.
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
     * Sends a new scene with flag fixed at 2, while updateScene takes its flag from the caller.
     * This method never calls showLoading, yet both result handlers call hideLoading, so any
     * indicator the caller showed is dismissed there.
     */
    public void addScene(String img, String sceneName, List<SceneDetailBean.DataBean.ItemsBean> items, ScheduledTaskBean scheduledTask) {
        // No DataBean is created here, unlike updateScene, so the fields are written into whatever
        // data the new request bean already holds.
        AddSceneRequestBean bean = new AddSceneRequestBean();
        bean.data.img = img;
        bean.data.items = items;
        bean.data.sceneName = sceneName;
        bean.data.flag = 2;
        bean.data.scheduledTask = scheduledTask;

        // The reply is composed with RxGenericHelper.subIoObMain and then split: a server reply
        // goes to addSceneResult and any thrown error to addSceneError.
        addDispose(AWApi.getAPI().addScenesInfo(MyRequestBody.create(bean))
                .compose(RxGenericHelper.<WrapperRspEntity<Object>>subIoObMain())
                .subscribe(
                        objectWrapperRspEntity -> addSceneResult(objectWrapperRspEntity),
                        throwable -> addSceneError(throwable)
                )
        );
    }

    /**
     * 修改情景
     */
    public void updateScene(String img, String sceneName, int sid, List<SceneDetailBean.DataBean.ItemsBean> items, ScheduledTaskBean scheduledTaskBean, int flag) {
        UpdateSceneRequestBean bean = new UpdateSceneRequestBean();
        // The data object is built explicitly before its fields are set, because the bean is
        // filled field by field.
        bean.data = new UpdateSceneRequestBean.DataBean();
        bean.data.sid = sid;
        bean.data.img = img;
        bean.data.items = items;
        bean.data.sceneName = sceneName;
        bean.data.scheduledTask = scheduledTaskBean;
        // The caller's flag is sent unchanged; for example, passing 2 sends the same flag value
        // that addScene always uses.
        bean.data.flag = flag;
        // Shares the add handlers, so a successful modification shows the same save-success toast
        // and also closes the view.
        addDispose(AWApi.getAPI().modifyScenesInfo(MyRequestBody.create(bean))
                .compose(RxGenericHelper.<WrapperRspEntity<Object>>subIoObMain())
                .subscribe(
                        objectWrapperRspEntity -> addSceneResult(objectWrapperRspEntity),
                        throwable -> addSceneError(throwable)
                )
        );
    }

    /**
     * The argument i is sent as "sid". Loading is shown before the request and hidden on both the
     * success path and the error path.
     */
    public void aquireSceneDetailMsg(int i) {
        mRootView.showLoading();
        // The request runs on the IO scheduler and the callbacks run on the Android main thread,
        // so the view methods below are called on the UI thread. Disposal also runs on IO.
        addDispose(AWApi.getAPI().aquireSceneDetailMsg(new RequestBuilder("GetSceneDetailV2").putData("sid", i).build())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            // Hides the indicator before checking status, so it is cleared whether
                            // or not the server reports success.
                            mRootView.hideLoading();
                            // Status 1 means success and the data goes to the view. Any other
                            // status, for example 0, shows the server's msg as a toast and leaves
                            // the view unchanged.
                            if (bean.status == 1) {
                                mRootView.showDetail(bean.data);
                            } else {
                                // The error callback only hides loading and shows no toast, unlike
                                // addSceneError.
                                ToastUtill.showToast(bean.msg);
                            }
                        },
                        throwable -> mRootView.hideLoading()
                )

        );
    }

    /**
     * On status 1, shows the save_suc string and calls killMyself to close the view. Any other
     * status shows the server's msg and leaves the screen open.
     */
    private void addSceneResult(WrapperRspEntity<Object> entity) {
        mRootView.hideLoading();
        if (entity.status == 1) {
            ToastUtill.showToast(R.string.save_suc);
            mRootView.killMyself();
        } else {
            ToastUtill.showToast(entity.msg);
        }
    }

    /**
     * Ignores what the throwable holds, so every failure, network or otherwise, shows the same
     * net_error message.
     */
    private void addSceneError(Throwable throwable) {
        mRootView.hideLoading();
        ToastUtill.showToast(R.string.net_error);
    }
}
