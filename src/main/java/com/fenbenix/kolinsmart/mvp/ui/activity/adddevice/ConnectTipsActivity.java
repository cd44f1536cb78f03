/*
 * Shows the connection tip screen of the add-device flow for one of five device kinds, chosen by
 * the string extra "add_device_type". initData fills in the title, picture and tip text for that
 * kind. The next button runs next(), which asks for the runtime permissions that kind needs and
 * then opens the following screen, or a QR scanner for type "3". Scan results come back through
 * onActivityResult and are passed on as "device_id" to the matching activity. The presenter
 * injected in setupActivityComponent must exist before next() runs for the permission-guarded
 * kinds, because those requests take its mErrorHandler.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.apmatchnet.G1EthernetUtil;
import com.fenbenix.kolinsmart.app.biz.XEDeviceBiz;
import com.fenbenix.kolinsmart.di.component.DaggerGetBackPSWComponent;
import com.fenbenix.kolinsmart.di.module.GetBackPSWModule;
import com.fenbenix.kolinsmart.di.module.entity.TotalBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @desc 添加设备-连接设备操作提示页
 */
public class ConnectTipsActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.tv_connect_tips)
    TextView tvConnectTips;
    @BindView(R.id.iv_connect_icon)
    ImageView ivConnectIcon;
    /**
     * Values of the "add_device_type" extra, compared as strings with equals. The value "2" (wired
     * G1) is also what this screen passes to BandRoomActivity after a G1 scan or lookup.
     */
    public static final String ADD_DEVICE_G1_WIFI = "1";
    public static final String ADD_DEVICE_G1_LINE = "2";
    public static final String ADD_DEVICE_A1_1 = "3";
    public static final String ADD_DEVICE_A1_2 = "4";
    public static final String ADD_DEVICE_S1 = "5";
    /**
     * Request codes for CaptureActivity, which onActivityResult uses to tell the two scan flows
     * apart.
     */
    private static final int SCANNER_REQUEST_CODE_A1_1 = 456;
    private static final int SCANNER_REQUEST_CODE_G1 = 123;
    /**
     * Set to the activity itself in initData, so anonymous callbacks can build intents without a
     * qualified this.
     */
    Context ctx;
    /**
     * Read once in initData. It is null when the extra is missing, and then no branch in initData
     * or next() matches: the screen keeps its layout defaults and the next button does nothing.
     */
    private String addDeviceType;
    /**
     * Assigned only by startMatch and null otherwise, which onDestroy checks before disconnecting.
     */
    private G1EthernetUtil g1EthernetUtil;//有线连接


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_connect_tips;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ctx = this;
        addDeviceType = getIntent().getStringExtra("add_device_type");
        if (ADD_DEVICE_A1_1.equals(addDeviceType)) {
            ivConnectIcon.setImageResource(R.drawable.a1_img_add_a1_1);
            String tips = getString(R.string.please_connect_power_click_reset_key);
            tvConnectTips.setText(tips);
            titleMiddleTv.setText(R.string.add_device_1_3);
        } else if (ADD_DEVICE_A1_2.equals(addDeviceType)) {
            titleMiddleTv.setText(R.string.add_device_1_3);
            ivConnectIcon.setImageResource(R.drawable.a2_img_add_a1_1);
            String tips = getString(R.string.please_connect_power_and_click_reset_key_5_times);
            tvConnectTips.setText(tips);
        } else if (ADD_DEVICE_G1_WIFI.equals(addDeviceType)) {
            titleMiddleTv.setText(R.string.add_device_1_3);
            ivConnectIcon.setImageResource(R.drawable.g1_img_add_equipment_1);
            String tips = getString(R.string.please_make_kolin_host_connect_power_and_click_reset_key_3_times);
            tvConnectTips.setText(tips);
        } else if (ADD_DEVICE_G1_LINE.equals(addDeviceType)) {
            // The wired G1 kind is the only one whose title is network configuration rather than
            // adding a device.
            titleMiddleTv.setText(R.string.net_config);
            ivConnectIcon.setImageResource(R.drawable.g1_img_configuration);
            String tips = getString(R.string.please_make_kolin_host_connect_power_insert_rj45);
            tvConnectTips.setText(tips);
        } else if (ADD_DEVICE_S1.equals(addDeviceType)) {
            titleMiddleTv.setText(R.string.add_device_1_3);
            ivConnectIcon.setImageResource(R.drawable.img_add_wifi_socket);
            String tips = getString(R.string.please_make_smart_socket_ligth);
            tvConnectTips.setText(tips);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No intent comes back when the scanner closes without setting result data. resultCode is
        // never checked, so any returned intent with a non-empty "result" extra is used.
        if (data == null) {
            return;
        }
        String scanRusult = data.getStringExtra("result");
        Log.e("scanRusult ", "scanRusult=" + scanRusult);
        if (!TextUtils.isEmpty(scanRusult)) {

            // Code 123 passes the scanned text to BandRoomActivity as a wired G1 device id. Code
            // 456, which next() uses for type "3", passes it to ConnectA1_1_DeviceActivity.
            if (requestCode == SCANNER_REQUEST_CODE_G1) {
                Intent intent = new Intent(ctx, BandRoomActivity.class);
                intent.putExtra("device_id", scanRusult);
                intent.putExtra("add_device_type", ADD_DEVICE_G1_LINE);
                startActivity(intent);
            } else if (requestCode == SCANNER_REQUEST_CODE_A1_1) {
                Intent intent = new Intent(ctx, ConnectA1_1_DeviceActivity.class);
                intent.putExtra("device_id", scanRusult);
                startActivity(intent);
            }
        }
    }


    /**
     * Both the back area and the next button are routed here through the view binding.
     */
    @OnClick({R.id.title_left_ll, R.id.connect_device_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.connect_device_next:
                next();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (g1EthernetUtil != null) {
            g1EthernetUtil.disConnected();
        }
    }

    /**
     * Example: type "4" requests only ACCESS_FINE_LOCATION and, once it is granted, opens
     * NetworkConfigGuideA1Activity with "add_device_type" set to "4". Type "3" needs camera, both
     * storage permissions and location before the scanner opens with request code 456.
     */
    private void next() {
        if (ADD_DEVICE_A1_1.equals(addDeviceType)) {
            // The scanned code reaches onActivityResult, not this callback.
            PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestPermissionSuccess() {
                    Intent openCameraIntent = new Intent(ctx, CaptureActivity.class);
                    startActivityForResult(openCameraIntent, SCANNER_REQUEST_CODE_A1_1);
                }
            }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (ADD_DEVICE_A1_2.equals(addDeviceType)) {
            PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestPermissionSuccess() {
                    Intent config = new Intent(ctx, NetworkConfigGuideA1Activity.class)
                            .putExtra("add_device_type", ADD_DEVICE_A1_2);
                    startActivity(config);
                }
            }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler, Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (ADD_DEVICE_G1_WIFI.equals(addDeviceType)) {
            PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestPermissionSuccess() {
                    Intent config = new Intent(ctx, NetworkConfigGuideA1Activity.class)
                            .putExtra("add_device_type", ADD_DEVICE_G1_WIFI);
                    startActivity(config);
                }
            }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (ADD_DEVICE_G1_LINE.equals(addDeviceType)) {
            // Wired G1 skips the permission step and opens ScanG1DeviceActivity directly.
            startActivity(new Intent(this, ScanG1DeviceActivity.class));
        } else if (ADD_DEVICE_S1.equals(addDeviceType)) {
            PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestPermissionSuccess() {
                    Intent config = new Intent(ctx, NetworkConfigGuideA1Activity.class)
                            .putExtra("add_device_type", ADD_DEVICE_S1);
                    startActivity(config);
                }
            }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Asks the user to press the host's network-config key, then listens through G1EthernetUtil
     * for the host to report its device id. On success the id goes to checkDeviceState.
     */
    private void startMatch() {
        ToastUtill.showToast(R.string.please_click_kolin_host_netconfig_key);
        g1EthernetUtil = new G1EthernetUtil(new G1EthernetUtil.G1EthernetUtilListerner() {
            @Override
            public void onSuccess(String deviceId) {
                // The listener is disconnected as soon as an id arrives, before the server lookup
                // starts.
                g1EthernetUtil.disConnected();
                checkDeviceState(deviceId);

            }

            @Override
            public void onFail(Exception e) {
                // The toast is posted with runOnUiThread so it runs on the main thread, whichever
                // thread reports the failure.
                runOnUiThread(() -> ToastUtill.showToast(R.string.set_net_config_fail));
            }
        });
        // The field is assigned before listening starts, so onSuccess can call disConnected on it.
        g1EthernetUtil.startListener();
    }

    /**
     * Written only in checkDeviceState's onNext when the response carries data. With null data it
     * keeps its earlier value.
     */
    private boolean isBand = false;

    /**
     * Looks up the device on the server and always moves on to BandRoomActivity as a wired G1,
     * then closes this screen. The "device_state" extra is added only when the device already has
     * a pid.
     */
    private void checkDeviceState(final String deviceId) {
        XEDeviceBiz.getXEDeviceState(this, deviceId, new KolinRxJavaObserver<WrapperRspEntity<TotalBean>>() {
            @Override
            public void onNext(WrapperRspEntity<TotalBean> t) {
                // Both callbacks return without navigating when mPresenter is null.
                if (mPresenter == null) return;
                TotalBean data = t.getData();
                if (data != null) {
                    // A non-empty pid marks the device as bound. A pid of "" or null gives false.
                    isBand = !TextUtils.isEmpty(data.getPid());
                }
                //去 绑定小屋
                Intent intent1 = new Intent(ConnectTipsActivity.this, BandRoomActivity.class);
                intent1.putExtra("device_id", deviceId);
                intent1.putExtra("add_device_type", ADD_DEVICE_G1_LINE);
                if (isBand) {
                    intent1.putExtra("device_state", "BANDING");
                }
                startActivity(intent1);
                ConnectTipsActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup still opens BandRoomActivity, without "device_state", so the
                // device is treated as unbound.
                if (mPresenter == null) return;
                Intent intent1 = new Intent(ConnectTipsActivity.this, BandRoomActivity.class);
                intent1.putExtra("device_id", deviceId);
                intent1.putExtra("add_device_type", ADD_DEVICE_G1_LINE);
                startActivity(intent1);
                finish();
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a GetBackPSWModule wrapping this view,
        // then injects, which sets mPresenter.
        DaggerGetBackPSWComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    /**
     * The presenter's view callbacks for messages, launching and finishing are empty, so calls to
     * them have no effect on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    /**
     * Sets dark status-bar text and icons, and registers R.id.toolbar as the title bar before
     * init() applies the settings.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();

    }

    /**
     * Loading indicators requested by the presenter are not shown.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
