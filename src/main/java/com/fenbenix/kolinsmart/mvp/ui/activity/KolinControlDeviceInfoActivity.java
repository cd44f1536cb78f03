/*
 * Shows the details of one device that arrives in the intent as the serializable extra
 * "DeviceRsp". initData chooses the image, the name and the delete-button text by device type, and
 * hides rows that do not apply to that type. onResume fetches the device again to fill in the
 * version line. The delete button asks for confirmation, then calls the delete API. The two
 * binding rows open BandDeviceActivity with a mode number and the device's hash id.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;

/**
 * 设备信息
 */
public class KolinControlDeviceInfoActivity extends BaseActivity {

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
     * Set once from the intent in initData. Its id drives the info fetch and the delete call, its
     * hash id goes to the binding screens, and its type selects the layout.
     */
    private KolinDevicesRsp devicesRsp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    /**
     * Left empty: this screen builds no injected component and uses no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_control_device_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must put "DeviceRsp" in the intent. Without it this is null, and the switch
        // below and onResume throw NullPointerException.
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        titleMiddleTv.setText(R.string.device_info);

        // A String switch compares with equals, so a null type throws. An unknown type falls to
        // default and keeps the layout's own image, texts and visible rows.
        switch (devicesRsp.getType()){
            case "GATEWAY": // 网关
                ivHostImg.setImageResource(R.drawable.details_img_g1);
                ivHostName.setText(AppContext.getContext().getResources().getString(R.string.kolin_host));
                tvDeleteHost.setText(R.string.delete_host_and_bind_devices);
                break;
            case "AI_SPEAKER": // 音箱
                ivHostImg.setImageResource(R.mipmap.icon_sound);
                ivHostName.setText(AppContext.getContext().getResources().getString(R.string.kolin_host));
                tvDeleteHost.setText(R.string.delete_host_and_bind_devices);
                break;
            case "IR_CONTROLLER": // 红外遥控设备
                ivHostImg.setImageResource(R.drawable.details_img_a1);
                ivHostName.setText(AppContext.getContext().getResources().getString(R.string.infrared_devices));
                // Infrared devices hide only the bound-device row; the related-remote-control row
                // stays visible.
                rlBandDevice.setVisibility(View.GONE);
                tvDeleteHost.setText(R.string.delete_infrared_device);
                break;
            case "COFFEE_MACHINE"://咖啡机
                ivHostImg.setImageResource(R.mipmap.device_icon_coffee);
                ivHostName.setText(AppContext.getContext().getResources().getString(R.string.coffee_maker));
                tvDeleteHost.setText(R.string.delete_device);
                break;
            case "SOCKET"://智能插座
                ivHostImg.setImageResource(R.mipmap.device_icon_socket);
                ivHostName.setText(AppContext.getContext().getResources().getString(R.string.smart_socket));
                tvDeleteHost.setText(R.string.delete_smart_socket);
                // Sockets hide both binding rows, so neither BandDeviceActivity mode can be
                // reached for them.
                rlBandDevice.setVisibility(View.GONE);
                rlRelateRemoteControl.setVisibility(View.GONE);
                break;
            default :
                break;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the version is fetched again after returning from another
        // screen. It relies on devicesRsp having been set in initData.
        getDeviveInfo(devicesRsp.getId());
    }

    /**
     * 获取单个设备信息
     *
     * @param deviceId 设备id
     */
    private void getDeviveInfo(long deviceId) {
        bsShowLoading();
        // The subscription is registered with RxBus under this activity; both handlers hide the
        // loading indicator before anything else.
        RxBus.get().addSubscription(this, KolinApi.getAPI().getOneDeviceInfo(deviceId)
                .compose(RxBus.subOnMain())
                .subscribe(entity -> {
                    bsHideLoading();
                    // A non-OK response or null data leaves the version text unchanged and shows
                    // nothing to the user.
                    if (entity.isOk()) {
                        if (entity.data != null) {
                            KolinDevicesRsp devicesRsp = (KolinDevicesRsp) entity.data;
                            // This local variable shadows the field, so the intent's copy is not
                            // replaced. Concatenating with "" turns the version into text, and a
                            // null version shows as "null".
                            tvHostVersion.setText("" + devicesRsp.getVersion());
                        }
                    }
                }, e -> {
                    bsHideLoading();
                    // Failures are only logged; the screen stays open with its old version text.
                    SLog.e(e.getMessage());
                }));
    }

    private void showDelDialog(String name) {
        MyDialog delDialog = new MyDialog(this);
        // The title is the sure_delete_ string, then the device name, then a closing quotation
        // mark and a question mark.
        delDialog.setTitle(getString(R.string.sure_delete_)+name+"”？");
        delDialog.setMessage("");
        delDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                // The dialog is dismissed before the request starts, so the loading indicator is
                // not hidden behind it.
                delDialog.dismiss();
                delDevice();
            }
        });
        delDialog.setCancelOnclickListener(getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                delDialog.dismiss();
            }
        });
        delDialog.show();
    }

    // 删除设备
    private void delDevice() {
        bsShowLoading();
        // On success, UpdateData is broadcast so other screens reload, and then this screen
        // closes. A non-OK response leaves the screen open and shows delete_fail.
        RxBus.get().addSubscription(this, KolinApi.getAPI().delOneDevice(devicesRsp.getId())
                .compose(RxBus.subOnMain())
                .subscribe(entity -> {
                    bsHideLoading();
                    if (entity.isOk()) {
                        RxBus.get().send(new AWEvent.UpdateData());
                        finish();
                    } else {
                        Toast.makeText(KolinControlDeviceInfoActivity.this, R.string.delete_fail, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    bsHideLoading();
                    SLog.e(e.getMessage());
                }));
    }

    /**
     * rl_host_version is bound here but its case below does nothing.
     */
    @OnClick({R.id.title_left_ll, R.id.rl_band_device, R.id.rl_host_version, R.id.tv_delete_host,R.id.rl_relate_remote_control})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.rl_band_device:// 绑定设备
                Intent intent = new Intent(this,BandDeviceActivity.class);
                // band_device_type 1 comes from the bound-device row and 2 from the
                // related-remote-control row; both rows send the same device hash id.
                intent.putExtra("band_device_type",1);
                intent.putExtra("device_id",devicesRsp.getHashId());
                startActivity(intent);
                break;
            case R.id.rl_relate_remote_control:
                Intent intent1 = new Intent(this,BandDeviceActivity.class);
                intent1.putExtra("band_device_type",2);
                intent1.putExtra("device_id",devicesRsp.getHashId());
                startActivity(intent1);
                break;
            case R.id.rl_host_version:// 主机版本

                break;
            case R.id.tv_delete_host:// 删除主机、删除红外遥控器
                // The dialog name is the device name shown on this screen.
                showDelDialog(ivHostName.getText().toString());
                break;
            default:

                break;
        }
    }
}
