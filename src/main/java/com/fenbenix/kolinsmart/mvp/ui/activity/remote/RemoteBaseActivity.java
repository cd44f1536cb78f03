/*
 * Base class for remote-control screens. It throttles command taps, runs the flow that learns a
 * key from a device, and shows a one-time usage tip per remote. Subclasses push tapped views into
 * throttleFirstSubject, and at most one per 500 ms window reaches sendCommandThrottle.
 * showTipDialog stores the device and opens the learn-mode dialog. Confirming starts a learn
 * request, and a returned code is saved onto the device's current learn key through
 * editRemoteControl; any failure opens a fail dialog whose confirm button retries. On create, a
 * Room query decides whether the tip dialog is shown and records that it was.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.di.module.entity.DivLearnResultBean;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.RemoteKeyDetailResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.ui.widget.FirstInRemoteControlTipDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.LearnFailTipDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.LearnModeTipDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.LearnSuccessTipDialog;
import com.fenbenix.kolinsmart.roomdb.AppDatabase;
import com.fenbenix.kolinsmart.roomdb.entitys.RemoteTipEntity;
import com.fenbenix.kolinsmart.roomdb.model.RemoteTipModel;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class RemoteBaseActivity<P extends IPresenter> extends BaseActivity {
    /**
     * throttleFirst forwards the first tap, then ignores taps for 500 ms. For example, taps at 0,
     * 200 and 600 ms forward the ones at 0 and 600.
     */
    protected PublishSubject<View> throttleFirstSubject = PublishSubject.create();
    private LearnModeTipDialog learnModeTipDialog;
    private LearnFailTipDialog learnFailTipDialog;
    /**
     * Holds only learn requests. It is cleared when the learning dialog is dismissed and in
     * onDestroy, which cancels a request still in flight.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set by showTipDialog. learnCodeReturn and the fail-dialog retry both dereference it, so
     * learning has to begin through showTipDialog.
     */
    private RemoteControl device;
    private LearnSuccessTipDialog learnSuccessTipDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception thrown by sendCommandThrottle goes to the error handler and ends this
        // subscription, so taps after that reach no handler.
        throttleFirstSubject.throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(RxLifecycleUtils.bindToLifecycle(RemoteBaseActivity.this))
            .subscribe(this::sendCommandThrottle, Throwable::printStackTrace);
        // This runs inside the subclass's call to super.onCreate, so getRemoteIdFromIntent can
        // rely on the intent but not on fields the subclass sets after that call.
        int remoteId = getRemoteIdFromIntent();

        // The tip is skipped when the screen is opened to add a scene, and for any class whose
        // simple name is the string AirActivity.
        if (!getIntent().getBooleanExtra("isAddScene", false) &&
            !getClass().getSimpleName().equals("AirActivity")) {//新手提示，场景判断
            showIfFirstUse(remoteId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending learn request. The throttle and tip streams end through their
        // lifecycle binding instead.
        compositeDisposable.clear();
    }

    /**
     * The dialog is created once and reused. Each call replaces its listener, so only the latest
     * caller's action runs on confirm.
     */
    protected void showLearnModeTip(LearnModeTipDialog.LearnModeTipDialogListener listener) {
        if (learnModeTipDialog == null) {
            learnModeTipDialog = new LearnModeTipDialog(this);
        }
        learnModeTipDialog.setListener(listener);
        learnModeTipDialog.show();
    }

    protected void hideLearnModeTip() {
        if (learnModeTipDialog != null && learnModeTipDialog.isShowing()) {
            learnModeTipDialog.dismiss();
        }
    }

    protected void getRemoteDetail(String deviceId, KolinRxJavaObserver<WrapperRspEntity<RemoteKeyDetailResultBean>> kolinRxJavaObserver) {
        RemoteControlBiz.getRemoteKeyDetail(this, deviceId, kolinRxJavaObserver);
    }

    protected abstract int getRemoteIdFromIntent();

    protected abstract void sendCommandThrottle(View view);

    /**
     * 显示学习提示框
     * @param device
     */
    protected void showTipDialog(final RemoteControl device) {
        this.device = device;
        showLearnModeTip(
                () -> startLearn(device.getDevice_id()));
    }

    private void startLearn(String deviceId) {
        showMyLearnKyDialog();
        // Closing the learning dialog clears compositeDisposable, which drops the request so
        // neither diyResult nor onDiyError runs afterwards.
        setMyLearnDismissListener(dialog -> compositeDisposable.clear());
        compositeDisposable.add(RemoteControlBiz.diyLearn(deviceId)
            .compose(RxLifecycleUtils.bindToLifecycle(RemoteBaseActivity.this))
            .subscribe(this::diyResult, this::onDiyError));
    }

    private void diyResult(WrapperRspEntity<DivLearnResultBean> entity) {
        // Status 1 means a code came back. Any other status hides the waiting dialog, shows the
        // fail dialog and toasts the server's message.
        if (1 == entity.getStatus()) {
            learnCodeReturn(entity.getData().getCode());
        } else {
            hideMyLearnKyDialog();
            learnFail();
            ToastUtill.showToast(AppContext.getContext(), entity.getMsg());
        }
    }

    /**
     * The throwable is not used: the user sees the same fail dialog as for a bad status, but
     * without a toast.
     */
    private void onDiyError(Throwable throwable) {
        hideMyLearnKyDialog();
        learnFail();
    }

    /**
     * 自定义学习成功返回值
     * @param code
     */
    protected void learnCodeReturn(String code) {
        //添加按键
        List<RemoteKeyDetailResultBean.KeyListBean> list = new ArrayList<>();
        // A single-entry list pairs the key being learned with the new code. It is sent together
        // with the stored device's id (turned into a String), place, title, type and model.
        list.add(new RemoteKeyDetailResultBean.KeyListBean(device.getCurrentlearnKey(), code));
        RemoteControlBiz.editRemoteControl(this, device.getId() + "", device.getPlace_id(),
                this, device.getDevice_id(), device.getTitle(), device.getType(),
                device.getModel(), list, new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> entity) {
                        // The waiting dialog is hidden on either outcome, before the success or
                        // fail dialog appears.
                        hideMyLearnKyDialog();
                        if (1 == entity.getStatus()) {
                            showLeanScuccesDialog();
                        } else {
                            learnFail();
                            ToastUtill.showToast(getApplicationContext(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error reuses onDiyError, so the fail dialog and its retry
                        // appear here too.
                        onDiyError(e);
                    }
                });
    }

    private void learnFail() {
        showLeanFailDialog();
    }

    private void showLeanScuccesDialog() {
        if (learnSuccessTipDialog == null) {
            learnSuccessTipDialog = new LearnSuccessTipDialog(this);
        }
        learnSuccessTipDialog.show();
    }

    private void hideLeanScuccesDialog() {
        if (learnSuccessTipDialog != null && learnSuccessTipDialog.isShowing()) {
            learnSuccessTipDialog.dismiss();
        }
    }

    private void showLeanFailDialog() {
        if (learnFailTipDialog == null) {
            learnFailTipDialog = new LearnFailTipDialog(this);
        }
        learnFailTipDialog.show();
        // The listener is set again on every show. Confirm calls startLearn with the same stored
        // device, so retries can repeat until learning succeeds.
        learnFailTipDialog.setListener(new LearnFailTipDialog.LearnFailTipDialogListener() {
            @Override
            public void onConfirmClick() {
                startLearn(device.getDevice_id());
            }
        });
    }

    private void hideLeanFailDialog() {
        if (learnFailTipDialog != null && learnFailTipDialog.isShowing()) {
            learnFailTipDialog.dismiss();
        }
    }

    /**
     * 如果第一次使用 显示新手教程弹窗
     *
     * @param remoteId remote control id
     */
    private void showIfFirstUse(int remoteId) {
        //room
        RemoteTipModel remoteTipModel = new RemoteTipModel(AppDatabase.getInstance().remoteTipDao());
        // Room's query stream emits again whenever the table changes. takeWhile passes only empty
        // lists, so the tip appears only when no row exists for remoteId. The non-empty emission
        // that follows the insert then completes the chain.
        remoteTipModel.query(remoteId)
            .compose(RxGenericHelper.flowableSubIoObMain())
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .takeWhile((List<RemoteTipEntity> list) -> list.size() == 0)
            .doOnNext((List<RemoteTipEntity> list) -> new FirstInRemoteControlTipDialog(RemoteBaseActivity.this).show())
            .observeOn(Schedulers.io())
            .flatMapCompletable((List<RemoteTipEntity> list) -> {
                // The inserted row records that this remote's tip has been shown, which makes
                // later queries non-empty.
                RemoteTipEntity remoteTipEntity = new RemoteTipEntity();
                remoteTipEntity.setRemoteId(remoteId);
                return remoteTipModel.insert(remoteTipEntity);
            })
            .subscribe(() -> System.out.println("remote tip insert complete"), Throwable::printStackTrace);
    }
}
