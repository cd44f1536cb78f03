/*
 * Repeats DiyPresenter's learn-and-save flow in a plain class that the caller builds by hand from
 * a view and a model. diyLean and save show progress UI, subscribe to the model's requests through
 * RxGenericHelper.subIoObMain, and route each result or error to a private handler that updates
 * the view. Neither subscription is stored, cancelled or bound to a lifecycle, so results can
 * arrive after the screen ends. Every handler first checks mRootView, which detachView clears.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.module.entity.DivLearnResultBean;
import com.fenbenix.kolinsmart.di.module.entity.DiySaveResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.EasyDiyCommonContract;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;

public class EasyDiyCommonPresent {
    EasyDiyCommonContract.View mRootView;
    EasyDiyCommonContract.Model mModel;

    public EasyDiyCommonPresent(EasyDiyCommonContract.View view, EasyDiyCommonContract.Model model) {
        this.mRootView = view;
        this.mModel = model;
    }

    public void diyLean(String learnType) {
        mRootView.showLeanKeyDialog();
        // Nothing stops overlapping calls: a second diyLean before the first finishes starts
        // another request, and both results reach diyResult.
        mModel.diyLearn(learnType).compose(RxGenericHelper.subIoObMain())
                .subscribe(entity -> diyResult(entity), this::onDiyError);
    }

    public void save(AddRemoteReqBean.DataBean dataBean) {
        mRootView.showLoading();
        // Every save starts its own request. The loading state is hidden by whichever callback
        // arrives first.
        mModel.saveRemote(dataBean).compose(RxGenericHelper.subIoObMain()).subscribe(entity -> saveResult(entity), this::onSaveError);
    }

    /**
     * Called when the view is destroyed. Pending callbacks then find no view and return.
     */
    public void detachView() {
        mRootView = null;
    }

    private void diyResult(WrapperRspEntity<DivLearnResultBean> entity) {
        if (mRootView == null) return;
        mRootView.hideLeanKeyDialog();
        // Status 1 passes the learned code to the view. Any other value fails the learn and toasts
        // the message sent with the response.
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
            // UpdateData goes out on RxBus before saveSuccess, so data listeners elsewhere can
            // refresh ahead of the view's own handling.
            RxBus.get().send(new AWEvent.UpdateData());
            mRootView.saveSuccess(entity.getData().getId());
        } else {
            ToastUtill.showToast(AppContext.getContext(), entity.getMsg());
        }
    }

    private void onDiyError(Throwable ex) {
        if (mRootView == null) return;
        mRootView.hideLeanKeyDialog();
        mRootView.learnFail();
    }

    private void onSaveError(Throwable ex) {
        if (mRootView == null) return;
        mRootView.hideLoading();
        // Errors show the localized save_fail string instead of a server message.
        ToastUtill.showToast(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.save_fail));
    }

}
