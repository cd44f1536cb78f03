package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectBrandContract;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * Brand pairing step: sends test keys of the shown model to the IR device and saves the chosen
 * model as a remote.
 */
@ActivityScope
public class AddRemoteSelectBrandPresenter extends BasePresenter<AddRemoteSelectBrandContract.Model, AddRemoteSelectBrandContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AddRemoteSelectBrandPresenter(AddRemoteSelectBrandContract.Model model, AddRemoteSelectBrandContract.View rootView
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
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends the model's test code to the IR device so the user can see whether the appliance
     * reacts.
     */
    public void testPower(String deviceId, String code) {
        mModel.testPower(deviceId, code)
                .compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(entity -> onTestResult(entity), this::onTestError);
    }

    /**
     * Has the IR device send one key (key index) of the code set given by type (device id in the
     * code database) and model (key file).
     */
    public void testRemoteKey(String key, String type, String model, String deviceId) {
        mModel.testRemoteKey(key, type, model, deviceId)
                .compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(entity -> onTestResult(entity), this::onTestError);
    }

    /**
     * Saves the chosen model as a new remote. On success the remote lists refresh and the add
     * screens, which listen on "save_remote_successful", close.
     */
    public void saveRemote(AddRemoteReqBean.DataBean dataBean) {
        mRootView.showLoading();
        mModel.saveRemote(dataBean)
                .compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(entity -> onSaveResult(entity), this::onSaveError);
    }

    private void onTestResult(WrapperRspEntity<Object> entity) {
        // Whether the appliance reacted is judged by the user, not by the answer.
    }

    private void onTestError(Throwable e) {
        System.out.println(e.getMessage());
    }

    private void onSaveResult(WrapperRspEntity<Object> entity) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (1 == entity.getStatus()) {//protocol:1/success
            RxBus.get().send(new AWEvent.UpdateData());
            mRootView.onSaveRemoteSuccessful();
            EventBus.getDefault().post(1, "save_remote_successful");
        } else {
            ToastUtill.showToast(AppContext.getContext(), entity.getMsg());
        }
    }

    private void onSaveError(Throwable e) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        System.out.println(e.getMessage());
        ToastUtill.showToast(AppContext.getContext(), R.string.save_fail);
    }
}
