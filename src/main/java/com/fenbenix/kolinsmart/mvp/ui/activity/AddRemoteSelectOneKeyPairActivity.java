/*
 * Runs one-key pairing of a remote with a device: tapping the pairing view posts a "oneMatch"
 * request and starts a progress ticker, and tapping again while the request is pending cancels
 * both. A successful reply's code is turned into a Model, and a key-test dialog then sends mode,
 * temperature or power commands through RemoteKeyTestBiz. Confirming that dialog asks for a name
 * and saves the remote; a successful save posts the "save_remote_successful" tag, which this
 * activity subscribes to so that it finishes. The fields data, modelByCode and localAirDataWrapper
 * are shared by these steps, so a Model must exist before any command is sent or any save is made.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.RemoteKeyTestBiz;
import com.fenbenix.kolinsmart.app.biz.SaveRemoteBiz;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.bean.AddRemoteBean;
import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.bean.OnKeyPairResultBean;
import com.fenbenix.kolinsmart.bean.PressKeySequence;
import com.fenbenix.kolinsmart.di.component.DaggerAddRemoteSelectOneKeyPairComponent;
import com.fenbenix.kolinsmart.di.module.AddRemoteSelectOneKeyPairModule;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectOneKeyPairContract;
import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectOneKeyPairPresenter;
import com.fenbenix.kolinsmart.mvp.ui.widget.OneKeyPairView;
import com.fenbenix.kolinsmart.mvp.ui.widget.RemoteMoreKeyAlertDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.outsideremotelib.Model;
import com.fenbenix.kolinsmart.outsideremotelib.OneKeyPairGetModel;
import com.fenbenix.kolinsmart.outsideremotelib.datautils.LocalAirDataWrapper;
import com.fenbenix.kolinsmart.outsideremotelib.db.NewGetid;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.RemoteKeyTestUiConfig;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddRemoteSelectOneKeyPairActivity extends BaseActivity<AddRemoteSelectOneKeyPairPresenter> implements AddRemoteSelectOneKeyPairContract.View {
    @BindView(R.id.start)
    public OneKeyPairView oneKeyPairView;

    private RemoteMoreKeyAlertDialog dialog;
    /**
     * Length of the progress ticker in seconds; each tick maps to 360 / GENERAL_TIMEOUT degrees,
     * so with 10 each second adds 36 degrees.
     */
    public static final int GENERAL_TIMEOUT = 10;

    /**
     * A non-null, undisposed oneKeyDisposable means a pairing request is in flight, and start()
     * uses that to choose between starting and cancelling.
     */
    private Disposable oneKeyDisposable, timeoutDisposable;
    /**
     * Holds the device id, place id, type name and type id (db_device_id) picked on the type
     * screen; it is read by every later step.
     */
    AddRemoteBean data;
    private String typeName;
    /**
     * Set only by a successful pairing reply; sendCmdByKindex and confirmNameClick dereference it,
     * so they are reachable only from the dialog opened after it is non-null.
     */
    private Model modelByCode;
    /**
     * Air-conditioner state stepped by the dialog buttons; its key index is used only when
     * db_device_id is 1.
     */
    LocalAirDataWrapper localAirDataWrapper = new LocalAirDataWrapper();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view and injects the presenter
        // before the base class uses it.
        DaggerAddRemoteSelectOneKeyPairComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addRemoteSelectOneKeyPairModule(new AddRemoteSelectOneKeyPairModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        Log.e("AddOneKey","initview43535");
        return R.layout.activity_add_remote_select_one_key_pair; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        oneKeyPairView.setOnClickListener(this::onViewClicked);
        // The extra key must match the one AddRemoteSelectTypeActivity.startNext writes; without
        // it data is null and the next line throws.
        data = (AddRemoteBean) getIntent().getSerializableExtra("add_remote_with_device_msg_list");
        typeName = data.getTypeName();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start:
                start();
                break;
        }
    }
    /**
     * Fires when onSaveRemoteResult posts this tag after a save; the int payload is ignored.
     */
    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int pos){
        finish();
    }

    /**
     * Acts as a toggle: the first tap starts the request and ticker, and a tap while the request
     * is pending cancels both and resets the view.
     */
    private void start() {
        if (oneKeyDisposable != null && !oneKeyDisposable.isDisposed()) {
            oneKeyDisposable.dispose();
            oneKeyPairView.setContent(getString(R.string.start));
            oneKeyPairView.setProgress(0);
            // The ticker may already have ended on its own after its last tick, so it is disposed
            // only if still live.
            if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
                timeoutDisposable.dispose();
            }
            return;
        }
        // The label changes to cancel so that the next tap, which runs the branch above, reads as
        // a cancel.
        oneKeyPairView.setContent(getString(R.string.cancel));
            //开始一键配对
            Map<String,Object> data1 = new HashMap<>();
            data1.put("deviceId",data.getDeviceID());
            // Request body is {"action":"oneMatch","data":{"deviceId":<device id>}}.
            Map<String,Object> data2 = new HashMap<>();
            data2.put("action","oneMatch");
            data2.put("data",data1);

            // Bound to the activity lifecycle so the request is dropped when the activity ends;
            // success goes to onResult and failure to onOneKeyError.
            oneKeyDisposable = AWApi.getAPI()
                    .starPair(MyRequestBody.create(data2))
                    .compose(RxGenericHelper.subIoObMain())
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) AddRemoteSelectOneKeyPairActivity.this))
                    .subscribe(this::onResult, this::onOneKeyError);

        // interval emits 0 at once and then one value each second, and takeUntil passes the value
        // 10 before completing, so 11 ticks cover 10 seconds; reaching 10 only fills the ring and
        // does not cancel the request.
        timeoutDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeUntil(aLong -> aLong == GENERAL_TIMEOUT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(aLong -> {
                    // The product is taken in long before dividing, so tick 3 gives 3 * 360 / 10 =
                    // 108 instead of truncating to 0.
                    int angle = (int) (aLong * 360 / GENERAL_TIMEOUT);
                    oneKeyPairView.setProgress(angle);
                }, Throwable::printStackTrace);

    }

    private void onResult(WrapperRspEntity<OnKeyPairResultBean> rspEntity) {
        // The ticker is stopped whatever the status, so the ring is then set only by this method.
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        //get model
        if (1 == rspEntity.getStatus()) {
            // Status 1 means success: the ring is filled and the label reads complete.
            oneKeyPairView.setProgress(360);
            oneKeyPairView.setContent(getString(R.string.complete));
            String code = rspEntity.getData().getCode();
            // Maps the returned code and the type id to a Model; if this is null no dialog opens
            // and the view stays at complete.
            modelByCode = OneKeyPairGetModel.get(new NewGetid(), code, data.getDb_device_id());
            if (modelByCode != null) {
                // A new dialog is built for each successful reply; dismissing it by any route
                // resets the view to start with an empty ring.
                dialog = new RemoteMoreKeyAlertDialog(this);
                dialog.show();
                dialog.setTip(typeName);
                dialog.setOnDismissListener(dialog1 -> {
                    oneKeyPairView.setProgress(0);
                    oneKeyPairView.setContent(getString(R.string.start));
                });
                dialog.setTextName(RemoteKeyTestUiConfig.map.get(data.getDb_device_id()));
                dialog.setListener(new RemoteMoreKeyAlertDialog.RemoteMoreKeyAlertDialogListener() {
                    @Override
                    public void onLeftClick(TextView view) {
                        // Each button first steps the air-conditioner state, then sends a command,
                        // so for type 1 the command reflects the new state.
                        localAirDataWrapper.modeChange();
                        sendCmdByViewClick(view);
                    }

                    @Override
                    public void onRightClick(TextView view) {
                        localAirDataWrapper.temperatureAdd();
                        sendCmdByViewClick(view);
                    }

                    @Override
                    public void onCenterClick(TextView view) {
                        localAirDataWrapper.powerChange();
                        sendCmdByViewClick(view);
                    }

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick() {
                        // The dialog is dismissed before the name prompt opens, which also resets
                        // the pairing view through the dismiss listener.
                        dialog.dismiss();
                        commitNameDialog();
                    }
                });
            }
        } else {
            ToastUtill.showToast(this,R.string.one_key_pair_fail);
            oneKeyPairView.setProgress(0);
            oneKeyPairView.setContent(getString(R.string.start));
        }
    }

    /**
     * Chooses the key index in one of two ways, depending on the remote type.
     */
    private void sendCmdByViewClick(TextView viewById) {
        // For type 1 the index comes from the wrapper state and the model's key sequence, and the
        // tapped button's text is not used.
        if (data.getDb_device_id() == 1) {
            String fIndexByRemoteKeySequence = localAirDataWrapper.getFIndexByRemoteKeySequence(modelByCode.getM_key_squency());
            sendCmdByKindex(fIndexByRemoteKeySequence);
        } else {
            String cmd = viewById.getText().toString();
            // For other types the button text is looked up in PressKeySequence; a negative row
            // means the code table has no such command, and a toast is shown instead of sending.
            int pressKeyIndex = PressKeySequence.getRow(data.getDb_device_id(), cmd);
            if (pressKeyIndex < 0) {
                ToastUtill.showToast(this,R.string.no_this_cmd_in_code_db);
            } else {
                sendCmdByKindex(pressKeyIndex + "");
            }
        }
    }

    private void sendCmdByKindex(String keyIndex) {
        Model model = modelByCode;
        // Sends the key test with the model's device id and key file and the hub's device id; a
        // failure shows the send-failed toast through onError.
        RemoteKeyTestBiz.testRemoteKey(keyIndex, model.getDevice_id() + "", model.getM_keyfile(), data.getDeviceID())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(aBoolean -> testRemoteResult(aBoolean), throwable -> onError(throwable));
    }

    /**
     * Mirrors the failure branch of onResult: toast, stop the ticker, then reset the view so the
     * next tap starts again.
     */
    private void onOneKeyError(Throwable throwable) {
        ToastUtill.showToast(this,R.string.one_key_pair_fail);
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        oneKeyPairView.setProgress(0);
        oneKeyPairView.setContent(getString(R.string.start));
    }

    /**
     * Shared by key-test and save failures, so both show the same send-failed toast.
     */
    private void onError(Throwable throwable) {
        ToastUtill.showToast(this,R.string.send_command_faile);
    }

    private void commitNameDialog() {
        //dialog edit
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(R.string.remote_name)
                .input(0, 0, (dialog, input) -> {
                })
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .show();
        // The positive button is handled here so the dialog is dismissed only when the name is not
        // empty; an empty name leaves it open with a toast.
        materialDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(view -> {
            String s = materialDialog.getInputEditText().getText().toString();
                if (!TextUtils.isEmpty(s)) {
                materialDialog.dismiss();
                confirmNameClick(s);
            } else {
                ToastUtill.showToast(this,R.string.input_can_not_empty);
            }
        });
    }
    /**
     * Builds the save request from the chosen type, the entered name, the place and the hub
     * device; the place id is cast to int.
     */
    private void confirmNameClick(String inputText) {
        AddRemoteReqBean.DataBean dataBean = new AddRemoteReqBean.DataBean();
        AddRemoteReqBean.DataBean.ItemBean item = new AddRemoteReqBean.DataBean.ItemBean();
        item.setType(data.getDb_device_id());
        item.setTitle(inputText);
        item.setPlace_id((int) data.getPlaceID());
        item.setDevice_id(data.getDeviceID());
        // The model's key file must be a decimal string, because parseInt throws
        // NumberFormatException otherwise.
        item.setModel(Integer.parseInt(modelByCode.getM_keyfile()));
        dataBean.setItem(item);
        SaveRemoteBiz.saveRemote(dataBean)
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(aBoolean -> onSaveRemoteResult(aBoolean), throwable -> onError(throwable));
    }
    private void onSaveRemoteResult(WrapperRspEntity<Object> rspEntity){
        // On status 1 an UpdateData event goes out on RxBus and the tag is posted on EventBus;
        // this activity and AddRemoteSelectTypeActivity both declare subscribers for that tag.
        // Otherwise the server's message is shown.
        if(1==rspEntity.getStatus()){
            RxBus.get().send(new AWEvent.UpdateData());
            EventBus.getDefault().post(1,"save_remote_successful");
        }else{
            ToastUtill.showToast(this,rspEntity.getMsg());
        }
    }
    private void testRemoteResult(WrapperRspEntity<Object> rspEntity) {
        rspEntity.getStatus();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
