/*
 * Shows the details of one device, passed in the "DeviceRsp" intent extra, and lets the user open
 * binding screens or delete the device. initData picks the image, name, delete label and visible
 * rows from the device's type field. onResume then asks the server for the version and counts each
 * time the screen comes back, so the numbers refresh after returning from BandDeviceActivity.
 * Deleting goes through a confirmation dialog, then a delete request, then an update event and
 * finish. hostInfo is set in initData and read by every later method, so it must be set first.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.bean.HostDeviceBean;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;

/**
 * description:host device info
 */
public class ControlDeviceInfoActivity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.iv_host_img)
    ImageView ivHostImg;
    @BindView(R.id.iv_host_name)
    TextView ivHostName;
    @BindView(R.id.tv_host_version)
    TextView tvHostVersion;
    @BindView(R.id.tv_band_device_num)
    TextView tvBandDeviceNum;
    @BindView(R.id.rl_band_device)
    RelativeLayout rlBandDevice;
    @BindView(R.id.tv_remote_control_num)
    TextView tvRemoteControlNum;
    @BindView(R.id.tv_delete_host)
    TextView tvDeleteHost;
    @BindView(R.id.rl_relate_remote_control)
    RelativeLayout rlRelateRemoteControl;

    /**
     * Device read from the intent extra in initData; its deviceId and type drive every request and
     * every click branch.
     */
    private AWDevice hostInfo;
    private String hostType;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        hostInfo = (AWDevice) getIntent().getSerializableExtra("DeviceRsp");
        titleMiddleTv.setText(R.string.device_info);

        // Type 3 keeps every row visible, type 5 hides both the bound-device and remote-control
        // rows, and any other type hides only the bound-device row. The delete label here and the
        // dialog text in onViewClicked follow the same three-way split.
        if (3 == hostInfo.type) {
            ivHostImg.setImageResource(R.drawable.details_img_g1);
            ivHostName.setText(AppContext.getContext().getResources().getString(R.string.kolin_host));
            tvDeleteHost.setText(R.string.delete_host_and_bind_devices);
        } else if (5 == hostInfo.type) {
            ivHostImg.setImageResource(R.drawable.img_wifi_socket);
            ivHostName.setText(AppContext.getContext().getResources().getString(R.string.smart_socket));
            tvDeleteHost.setText(R.string.delete_smart_socket);
            rlBandDevice.setVisibility(View.GONE);
            rlRelateRemoteControl.setVisibility(View.GONE);
        } else {
            ivHostImg.setImageResource(R.drawable.details_img_a1);
            ivHostName.setText(AppContext.getContext().getResources().getString(R.string.infrared_devices));
            rlBandDevice.setVisibility(View.GONE);
            tvDeleteHost.setText(R.string.delete_infrared_device);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData repeats the request on every resume, not just
        // once.
        getDeviveInfo(hostInfo.deviceId);
    }

    /**
     * Sends a FindDeviceInfoV2 request with the id and type and shows loading until either
     * callback runs. On the main thread it fills the version and the two count views. A response
     * that is not ok or has no data leaves the views unchanged, and errors are only logged.
     */
    private void getDeviveInfo(String deviceId) {
        bsShowLoading();
        RxBus.get().addSubscription(this, AWApi.getAPI().findDeviceInfo(
                new RequestBuilder("FindDeviceInfoV2")
                        .putData("deviceId",deviceId)
                        .putData("type",hostInfo.type)
                        .build())
                .compose(RxBus.subOnMain())
                .subscribe(entity -> {
                    bsHideLoading();
                    if (entity.isOk() && entity.data != null) {
                        HostDeviceBean data = entity.data;
                        tvHostVersion.setText(data.getVersion());//the host version
                        // Appending an empty string turns the count into text; if the count is an
                        // int, TextView.setText(int) would instead treat it as a string resource
                        // id.
                        tvBandDeviceNum.setText(data.getSubDeviceTotal() + "");
                        tvRemoteControlNum.setText(data.getRemoteNum() + "");
                    }

                }, e -> {
                    bsHideLoading();
                    SLog.e(e.getMessage());
                }));
    }




    /**
     * show the dialog
     *
     * @param message message
     */
    private void showDelDialog(String message) {
        MyDialog delDialog = new MyDialog(this);
        // The title is the confirm prefix, then the device label, then a closing quotation mark
        // and a full-width question mark; the body is left empty.
        delDialog.setTitle(getString(R.string.sure_delete_) + message + "”？");
        delDialog.setMessage("");
        // Sure dismisses the dialog first, then starts the delete request; cancel only dismisses.
        delDialog.setSureOnclickListener(getString(R.string.sure), () -> {
            delDialog.dismiss();
            delDevice();
        });
        delDialog.setCancelOnclickListener(getString(R.string.cancel), () -> {
            delDialog.dismiss();
        });
        delDialog.show();
    }

    /**
     * del the device
     */
    private void delDevice() {
        bsShowLoading();
        String[] deviceIds = {hostInfo.deviceId};
        RxBus.get().addSubscription(this,
                AWApi.getAPI().delDevice(
                        new RequestBuilder("DeleteDevicesV2")
                                .putData("deviceIds", deviceIds).build())
                        .compose(RxBus.subOnMain())
                        .subscribe(dataEntity -> {
                            bsHideLoading();
                            if (dataEntity.isOk()) {
                                //success
                                RxBus.get().send(new AWEvent.UpdateData());
                                finish();
                            }

                        }, throwable -> {
                            bsHideLoading();
                            SLog.e(throwable.getMessage());
                        }));

    }


    @OnClick({R.id.rl_host_version, R.id.rl_band_device, R.id.title_left_ll, R.id.tv_delete_host,
            R.id.rl_relate_remote_control})
    public void onViewClicked(View view) {
        // rl_host_version is listed in the annotation but reaches the default branch, so its
        // clicks do nothing.
        switch (view.getId()) {
            case R.id.rl_band_device:
                //go to bind the devices
                Intent bandIntent = new Intent(this, BandDeviceActivity.class);
                // Both rows open BandDeviceActivity with the device id; band_device_type 1 is sent
                // from the bound-device row and 2 from the remote-control row.
                bandIntent.putExtra("band_device_type", 1);
                bandIntent.putExtra("device_id", hostInfo.deviceId);
                startActivity(bandIntent);
                break;
            case R.id.rl_relate_remote_control:
                //go to relate the remote control
                Intent remoteControlIntent = new Intent(this, BandDeviceActivity.class);
                remoteControlIntent.putExtra("band_device_type", 2);
                remoteControlIntent.putExtra("device_id", hostInfo.deviceId);
                startActivity(remoteControlIntent);
                break;
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.tv_delete_host:
                //delete the device(host, smart socket or infrared)
                if (3 == hostInfo.type) {
                    showDelDialog(getString(R.string.host_and_its_bind_devices));
                } else if (5 == hostInfo.type) {
                    showDelDialog(AppContext.getContext().getResources().getString(R.string.smart_socket));
                } else {
                    showDelDialog(AppContext.getContext().getResources().getString(R.string.infrared_devices));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_control_device_info;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
