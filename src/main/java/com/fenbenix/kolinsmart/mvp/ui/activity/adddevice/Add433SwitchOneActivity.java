/*
 * Runs the first pairing step: it puts hosts into network mode and waits up to 30 seconds for a
 * matching sub-device to be reported. initData reads the device type from the AWDevice extra,
 * starts a countdown and calls setNetworkState. setNetworkState fetches the host list, sends
 * GoNetworkModeV2 to each host with status 1 and posts that host's id under scan_sub_device.
 * Reports arrive in getSubDevices on the Networking tag. The first batch with a matching
 * subDevType stops network mode on the stored hosts and opens Add433SwitchTwoActivity.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntityTest;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Desc： 433MHz智能开关添加
 */

public class Add433SwitchOneActivity extends BaseActivity {


    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Type code that reported sub-devices must match. It stays 0 when the intent carries no
     * AWDevice.
     */
    int devType;
    ArrayList<AWSubDevices> list = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_433switch_one;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.add_device_1_2);

        AWDevice device = (AWDevice) getIntent().getSerializableExtra("AWDevice");
        if (null != device) devType = device.type;

        // Emits 1 through 30, the first value at once and then one per second, so the label runs
        // from 29s down to 0s. For example, aLong 10 shows 20s. Only the final value, 30, opens
        // the failure dialog.
        Disposable subscribe = Observable.intervalRange(1, 30, 0, 1, TimeUnit.SECONDS)
                .compose(RxBus.subOnMain())
                .subscribe(aLong -> {
                    tvTime.setText((30 - aLong) + "s");
                    if (aLong == 30) {
                        timeoutDialog(getString(R.string.add_device_fail_please_check));
                    }
                });
        RxBus.get().addSubscription(this, subscribe);
        setNetworkState();
    }

    private void addDisposable(Disposable disposable) {
        RxBus.get().addSubscription(this, disposable);
    }


    /**
     * Sends QuitNetworkModeV2 for each host recorded by setNetworkState. devices stays null until
     * the host list reply arrives, so an earlier call does nothing. Replies are ignored and only
     * errors are logged.
     */
    public void onStopConfigSubdevice() {
        if (devices != null && devices.size() > 0)
            for (AWDevice device : devices) {
                RequestBody body = new RequestBuilder("QuitNetworkModeV2").putData("deviceId", device.deviceId).build();
                AWApi.getAPI().universalApi(body).compose(RxBus.subOnIO())
                        .subscribe(o -> {
                        }, throwable -> SLog.e(throwable.toString()));
            }
    }


    /**
     * Handles sub-device batches posted with the Networking tag. Entries whose subDevType differs
     * from devType are dropped, and an entry equal to one already collected is skipped through
     * contains. A batch with no match leaves the screen waiting.
     */
    @Subscriber(tag = "Networking")
    private void getSubDevices(WrapperRspEntityTest<AWSubDevices> entity) {
        if (entity == null || entity.getData() == null || entity.getData().size() == 0) return;
        SLog.w("收到%d个子设备", entity.getData().size());
        // This local list shadows the field of the same name, so each batch starts empty and the
        // field is left as it was.
        ArrayList<AWSubDevices> list = new ArrayList<>();
        for (int i = 0; i < entity.data.size(); i++) {
            AWSubDevices subDevices = entity.data.get(i);
            if (subDevices.subDevType == devType) {
                SLog.i("扫描到 第 %d 个子设备 ：" + subDevices.toString(), i);
                if (!list.contains(subDevices)) {
                    list.add(subDevices);
                }
            }
        }
        // Network mode is ended on the recorded hosts before moving on. The matches go as the
        // subdevices extra, and finish takes this step off the back stack.
        if (!list.isEmpty()) {
            onStopConfigSubdevice();
            startActivity(new Intent(this, Add433SwitchTwoActivity.class)
                    .putExtra("subdevices", list));
            finish();
        }
    }


    /**
     * Hosts sent into network mode, kept so onStopConfigSubdevice can address each one. It is null
     * until the host list arrives and is rebuilt on each reply.
     */
    private ArrayList<AWDevice> devices;

    private void setNetworkState() {
        // Asks for the device page with placeId -1 and type 3. A reply that is not ok is mapped to
        // an empty list, which then leads to the no-device dialog rather than an error.
        RequestBody build = new RequestBuilder("DevicePageV2")
                .putPage()
                .putData("placeId", -1)
                .putData("type", 3)
                .build();
        Disposable subscribe = AWApi.getAPI().getDeviceList(build)
                .compose(RxBus.subOnMain())
                .map(o -> {
                    if (o.isOk()) {
                        return (ArrayList<AWDevice>) o.getData().list;
                    }
                    return new ArrayList<AWDevice>();
                })
                .subscribe(devices -> {
                    this.devices = new ArrayList<>();
                    for (AWDevice deviceBean : devices) {
                        // Hosts whose status is not 1 are skipped, and the loop goes on to the
                        // later hosts, so list order does not matter.
                        if (deviceBean.status == 1) {
                            // The host is recorded before its request is sent, so
                            // onStopConfigSubdevice still addresses it even if GoNetworkModeV2 is
                            // refused or fails.
                            this.devices.add(deviceBean);
                            Disposable subscribe1 = AWApi.getAPI()
                                    .universalApi(new RequestBuilder("GoNetworkModeV2")
                                            .putData("deviceId", deviceBean.deviceId).build())
                                    .compose(RxBus.subOnMain())
                                    .subscribe(wrapperRspEntity -> {
                                        // An ok reply posts the host id on the EventBus under
                                        // scan_sub_device. A refusal toasts the server message,
                                        // and a thrown error toasts a fixed hint.
                                        if (wrapperRspEntity.isOk()) {
                                            EventBus.getDefault().post(deviceBean.deviceId, "scan_sub_device");
                                        } else {
                                            ToastUtill.showToast(wrapperRspEntity.getMsg());
                                        }
                                    }, throwable -> {
                                        SLog.e(throwable.toString());
                                        ToastUtill.showToast(R.string.kolin_host_start_config_net);
                                    });
                            addDisposable(subscribe1);
                        }
                    }
                    // When no host has status 1, the dialog's OK button closes
                    // this screen.
                    if (this.devices.isEmpty()) {
                        timeoutDialog(getString(R.string.cant_search_device_please_check));
                    }
                }, throwable -> SLog.e(throwable.toString()));
        addDisposable(subscribe);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    @OnClick({R.id.title_left_ll, R.id.rl_down_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.rl_down_time:
                // Opens step two without the subdevices extra that getSubDevices supplies.
                startActivity(new Intent(this, Add433SwitchTwoActivity.class));
                break;
            default:
                break;
        }
    }

    MyDialog dialog;

    /**
     * Reuses one MyDialog: a later call, such as the countdown reaching 30 after the no-host
     * message, only swaps the message text. show runs only when the dialog is not already visible,
     * and outside touches do not close it.
     */
    private void timeoutDialog(String msg) {
        if (dialog != null) {
            dialog.setMessage(msg);
        } else {
            dialog = new MyDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle(R.string.tip);
            dialog.setMessage(msg);
            dialog.setCancelOnclickListener("", null);
            // The confirm button both dismisses the dialog and finishes the activity, so every
            // path through this dialog leaves the pairing step.
            dialog.setSureOnclickListener(getString(R.string.i_know), () -> {
                dialog.dismiss();
                finish();
            });
        }
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends QuitNetworkModeV2 to the recorded hosts before RxBus releases this screen's
        // subscriptions, so leaving by back or by timeout still ends network mode.
        onStopConfigSubdevice();
        RxBus.get().unSubscribe(this);
    }
}
