/*
 * Shows a network-setup guide for the device passed in the "DeviceRsp" intent extra and lets the
 * user choose between two connection options. initData reads that extra and puts the device
 * picture on both option images. It then hides options by device type and, for coffee machines,
 * builds tip text with an inline wifi icon. Tapping an option row starts
 * KolinAddDevice_ConnectTipsActivity with linkFlag 0 or 1 and the same device extra. openCamera
 * asks for permissions and launches a scanner; onActivityResult turns a usable scan into a
 * ConnectTipsActivity start carrying the scanned device id.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerGetBackPSWComponent;
import com.fenbenix.kolinsmart.di.module.GetBackPSWModule;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.kolinsmart.mvp.ui.widget.CustomTextView;
import com.fenbenix.kolinsmart.utils.Constant.KolinIconGlobal;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Typed on GetBackPSWPresenter and its contract view, so the inherited mPresenter field is a
 * GetBackPSWPresenter, which openCamera reads.
 */
public class KolinConnectSelectActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View {
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.iv_connect_smartlink)
    ImageView iv_connect_smartlink;
    @BindView(R.id.iv_connect_ap)
    ImageView iv_connect_ap;
    @BindView(R.id.ll_first_generation)
    LinearLayout ll_first_generation;
    @BindView(R.id.ll_second_generation)
    LinearLayout ll_second_generation;

    @BindView(R.id.iv_connect_tip_smartlink)
    ImageView iv_connect_tip_smartlink;
    @BindView(R.id.ctv_connect_tip_smartlink)
    CustomTextView ctv_connect_tip_smartlink;
    @BindView(R.id.tv_iv_connect_tip_smartlink)
    TextView tv_iv_connect_tip_smartlink;

    @BindView(R.id.iv_connect_tip_ap)
    ImageView iv_connect_tip_ap;
    @BindView(R.id.ctv_connect_tip_ap)
    CustomTextView ctv_connect_tip_ap;
    @BindView(R.id.tv_iv_connect_tip_ap)
    TextView tv_iv_connect_tip_ap;
    /**
     * Device descriptor taken from the launching intent in initData and forwarded unchanged to the
     * next screen on either option tap.
     */
    private KolinDevicesRsp devicesRsp;
    /**
     * Ties the scanner's result back to the matching case in onActivityResult; results with any
     * other request code are ignored there.
     */
    private static final int SCANNER_REQUEST_CODE = 123;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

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
     * The module receives this activity as its view, and inject fills mPresenter, whose
     * mErrorHandler openCamera passes on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGetBackPSWComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_kolin_wifi_connect_select;//如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Cast of the serializable extra; the lines below call getType on it, so the launching
        // screen must supply a "DeviceRsp" extra.
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");

        titleMiddleTv.setText(R.string.connect_net_guide);
        // Both option images get the same picture, chosen from the device type string.
        iv_connect_smartlink.setImageResource(KolinIconGlobal.getDeviceImg(devicesRsp.getType()));
        iv_connect_ap.setImageResource(KolinIconGlobal.getDeviceImg(devicesRsp.getType()));

        // AI_SPEAKER, GATEWAY, IR_CONTROLLER, SOCKET and SWITCH hide the AP image. SWITCH also
        // hides the whole second-generation row, leaving only the first option tappable. Any other
        // type, COFFEE_MACHINE included, keeps both rows.
        switch (devicesRsp.getType()) {
            case "AI_SPEAKER":
                iv_connect_ap.setVisibility(View.GONE);
                break;
            case "GATEWAY":
                iv_connect_ap.setVisibility(View.GONE);
                break;
            case "IR_CONTROLLER":
                iv_connect_ap.setVisibility(View.GONE);
                break;
            case "SOCKET":
                iv_connect_ap.setVisibility(View.GONE);
                break;
            case "SWITCH":
                iv_connect_ap.setVisibility(View.GONE);
                ll_second_generation.setVisibility(View.GONE);
                break;
        }

        // Only COFFEE_MACHINE gets custom tips. Each tip is built in call order: the first text,
        // then the wifi icon, then the second text appended after it.
        switch (devicesRsp.getType()) {
            case "COFFEE_MACHINE":
                ctv_connect_tip_smartlink.setText(R.string.coffee_smartlink_tip1);
                ctv_connect_tip_smartlink.insertDrawable(R.mipmap.coffee_wifi_icon);
                ctv_connect_tip_smartlink.append(getString(R.string.coffee_smartlink_tip2));
                ctv_connect_tip_ap.setText(R.string.coffee_aplink_tip1);
                ctv_connect_tip_ap.insertDrawable(R.mipmap.coffee_wifi_icon);
                ctv_connect_tip_ap.append(getString(R.string.coffee_aplink_tip2));
                break;
        }

    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, then the dark status-bar font and the title-bar adjustment
        // are applied to the shared mImmersionBar.
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    @OnClick({R.id.title_left_ll, R.id.ll_first_generation, R.id.ll_second_generation})
    public void onViewClicked(View view) {
        // The title back area closes this screen. The two option rows differ only in linkFlag: 0
        // for the first-generation row, 1 for the second.
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.ll_first_generation:
                // The device descriptor travels on under the same "DeviceRsp" key it arrived with.
                startActivity(new Intent(KolinConnectSelectActivity.this, KolinAddDevice_ConnectTipsActivity.class).putExtra("linkFlag", 0).putExtra("DeviceRsp", devicesRsp));

                break;
            case R.id.ll_second_generation:
                startActivity(new Intent(KolinConnectSelectActivity.this, KolinAddDevice_ConnectTipsActivity.class).putExtra("linkFlag", 1).putExtra("DeviceRsp", devicesRsp));
                break;
        }
    }

    /**
     * Requests camera, storage and fine-location permissions in one call. The scanner starts for a
     * result only in the success callback.
     */
    public void openCamera() {

        //需要申请权限,检查权限
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        //没有问题,打开相机
                        Intent intent = new Intent(KolinConnectSelectActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, SCANNER_REQUEST_CODE);
                    }
                }, new PermissionUtils.Permission(KolinConnectSelectActivity.this), mPresenter.mErrorHandler,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without a data intent, such as a scanner finishing without setting result data,
        // does nothing.
        if (null != data) {
            String scanResult;
            Intent scanIntent;
            switch (requestCode) {
                case SCANNER_REQUEST_CODE:
                    // The scanned text may be null or empty; the TextUtils check below skips both
                    // cases.
                    scanResult = data.getStringExtra("result");
                    Log.e(TAG, scanResult);

                    if (!TextUtils.isEmpty(scanResult)) {

                        // CaptureActivity.SCAN_RESULT is compared against the scanned text. On a
                        // match, a no-such-device toast is shown and nothing is started; otherwise
                        // the text is treated as a device id.
                        if (CaptureActivity.SCAN_RESULT.equals(scanResult)) {
                            ToastUtill.showToast(KolinConnectSelectActivity.this, R.string.no_this_device_id);
                            return;
                        }

                        // The scanned string is passed on as the "device_id" extra.
                        scanIntent = new Intent(this, ConnectTipsActivity.class);
                        scanIntent.putExtra("device_id", scanResult);
                        startActivity(scanIntent);
                    }
                    break;
                default:
                    break;
            }

        }

    }
}
