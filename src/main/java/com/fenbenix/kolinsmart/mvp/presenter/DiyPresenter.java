/*
 * Runs a learn-then-save flow for a view through the injected model. diyLean shows the learn
 * dialog and subscribes to the model's learn request, and save shows a loading state and
 * subscribes to the save request. Both requests pass through RxGenericHelper.subIoObMain before
 * subscribing. Results go to the private diyResult and saveResult handlers, and failures go to
 * onDiyError and onSaveError; each handler hides the matching progress UI and reports the outcome
 * to the view. Only the learn subscription is kept, in a field, so clearDiySubsribe can cancel it.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.module.entity.DivLearnResultBean;
import com.fenbenix.kolinsmart.di.module.entity.DiySaveResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.DiyContract;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DiyPresenter extends BasePresenter<DiyContract.Model, DiyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Holds the subscription from the most recent diyLean call. A new call overwrites it, so
     * clearDiySubsribe can only dispose the latest learn.
     */
    Disposable diyLearnSubscribe;

    @Inject
    public DiyPresenter(DiyContract.Model model, DiyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and only then are the four injected references dropped.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    public void diyLean(String learnType) {
        mRootView.showLeanKeyDialog();
        // Only the learn request is bound to the view's lifecycle through RxLifecycleUtils. The
        // save request is not bound.
        diyLearnSubscribe = mModel.diyLearn(learnType).compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(entity -> diyResult(entity), this::onDiyError);
    }

    /**
     * Does nothing when no learn has started or the subscription is already disposed. After
     * disposal neither diyResult nor onDiyError runs, so the learn dialog is not hidden here.
     */
    public void clearDiySubsribe() {
        if (diyLearnSubscribe != null && !diyLearnSubscribe.isDisposed()) {
            diyLearnSubscribe.dispose();
        }
    }

    public void save(AddRemoteReqBean.DataBean dataBean) {
        mRootView.showLoading();
        // The save subscription is neither stored nor bound to the lifecycle, so its callbacks can
        // arrive late. For that reason saveResult and onSaveError return early when mRootView is
        // null.
        mModel.saveRemote(dataBean).compose(RxGenericHelper.subIoObMain()).subscribe(entity -> saveResult(entity), this::onSaveError);
    }

    private void diyResult(WrapperRspEntity<DivLearnResultBean> entity) {
        mRootView.hideLeanKeyDialog();
        // Status 1 means success, and the view receives the learned code from the payload. Any
        // other status, for example 0, marks the learn failed and toasts the server's message.
        if (1 == entity.getStatus()) {//success
            mRootView.learnSuccess(entity.getData().getCode());
        } else {
            mRootView.learnFail();
            ToastUtill.showToast(AppContext.getContext(), entity.getMsg());
        }
    }

    private void saveResult(WrapperRspEntity<DiySaveResultBean> entity) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (1 == entity.getStatus()) {//success
            // UpdateData is posted on RxBus before the view gets the new id, so other subscribers
            // can refresh their data.
            RxBus.get().send(new AWEvent.UpdateData());
            mRootView.saveSuccess(entity.getData().getId());
        } else {
            ToastUtill.showToast(AppContext.getContext(), entity.getMsg());
        }
    }

    /**
     * A thrown error ends the learn the same way as a non-1 status, but without showing a toast.
     */
    private void onDiyError(Throwable ex) {
        mRootView.hideLeanKeyDialog();
        mRootView.learnFail();
    }

    private void onSaveError(Throwable ex) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        // On failure the user sees the localized save_fail text, not a server message.
        ToastUtill.showToast(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.save_fail));
    }
}
