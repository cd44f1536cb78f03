/*
 * Lists the device kinds the user can add and sends each choice to the next step. Most kinds open
 * KolinAddDevice_ConnectTipsActivity with the chosen KolinDevicesRsp, the speaker kind opens a web
 * page, and a QR entry or the title scan icon starts the camera scanner. A scanned text containing
 * "shareKey=" is sent to the server as a share key, and the activity finishes whatever the
 * outcome. The camera permission request is subscribed through RxBus under this activity, the same
 * key onDestroy passes to unSubscribe.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.NetErrorCode;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinWebViewActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinAddDeviceAdapter;
import com.fenbenix.kolinsmart.mvp.ui.decoration.RecycleViewDivider;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.Constant.KolinConstant;
import com.fenbenix.kolinsmart.utils.Constant.KolinIconGlobal;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 添加设备
 */
public class KolinAddDeviceActivity extends BaseActivity {
    /**
     * Created in showList just before getList fills it, so getList cannot run any earlier.
     */
    private KolinAddDeviceAdapter mAdapter;

    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.rv_device_type)
    RecyclerView rvDeviceType;
    Context ctx;
    /**
     * The only request code onActivityResult acts on.
     */
    private static final int SCANNER_REQUEST_CODE = 123;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.ctx = this;
        titleMiddleTv.setText(R.string.str_menu_control_add_device);
        // The right title icon is made visible here and works as a scan shortcut through
        // onViewClicked.
        title_right_iv.setImageResource(R.mipmap.add_scan);
        title_right_iv.setVisibility(View.VISIBLE);
        showList();
    }

    /**
     * Nothing is injected; this activity uses no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    private void showList() {
        rvDeviceType.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider divider = new RecycleViewDivider(this, 1);
        divider.setDividerMode(0);
        rvDeviceType.addItemDecoration(divider);
        mAdapter = new KolinAddDeviceAdapter();
        // Relies on mAdapter from the line above. The list is filled before the adapter is
        // attached.
        getList();
        rvDeviceType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, pos, item, viewType) -> {
            // index stays -1 for a type not listed below, and the second switch then does nothing.
            // The type must not be null, because a string switch on null throws.
            int index = -1;

            // Example: an item of type "SWITCH" maps to 2 and opens
            // KolinAddDevice_ConnectTipsActivity with the item under "DeviceRsp". "AI_SPEAKER"
            // maps to 5 and opens KolinWebViewActivity with type "KKBOX".
            switch (item.getType()) {
                case "SOCKET":
                    index = 3;
                    break;
                case "SWITCH":
                    index = 2;
                    break;
                case "AI_SPEAKER":
                    index = 5;
                    break;
                case "CURTAIN":
                    index = 4;
                    break;
                case "COFFEE_MACHINE":
                    index = 1;
                    break;
                case "QRcode":
                    index = 0;
                    break;
            }

            switch (index) {
                case 0://二维码-富控机
                    openCamera();
                    break;
                case 1://咖啡机
                    Intent intent = new Intent(ctx, KolinAddDevice_ConnectTipsActivity.class)
                            .putExtra("DeviceRsp", item);
                    // Only the coffee machine path sets linkFlag to 0. The other connect-tip paths
                    // leave it unset.
                    intent.putExtra("linkFlag", 0);
                    startActivity(intent);
                    break;
                case 2://开关
                    startActivity(new Intent(ctx, KolinAddDevice_ConnectTipsActivity.class)
                            .putExtra("DeviceRsp", item));
                    break;
                case 3://智能插座
                    startActivity(new Intent(ctx, KolinAddDevice_ConnectTipsActivity.class)
                            .putExtra("DeviceRsp", item));
                    break;
                case 4://窗帘
                    startActivity(new Intent(ctx, KolinAddDevice_ConnectTipsActivity.class)
                            .putExtra("DeviceRsp", item));
                    break;
                case 5://智能音箱
                    Intent intent1 = new Intent(this, KolinWebViewActivity.class);
                    intent1.putExtra("type", "KKBOX");
                    startActivity(intent1);
                    break;
            }
        });
    }

    private void getList() {
        List<KolinDevicesRsp> devicesList = new ArrayList<>();
        // Shows the first four entries of KolinConstant.DevicesTypes, each named by
        // KolinIconGlobal.getDeviceName with the same index.
        for (int i = 0; i < 4; i++) {
            KolinDevicesRsp obj = new KolinDevicesRsp();
            obj.setType(KolinConstant.DevicesTypes[i]);
            obj.setName(KolinIconGlobal.getDeviceName(i));
            devicesList.add(obj);
        }
        mAdapter.setDatas(devicesList);
    }

    @OnClick({R.id.title_left_ll, R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.title_right_iv:
                openCamera();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscription openCamera registered under this activity, if a permission
        // request was made.
        RxBus.get().unSubscribe(this);
    }

    @SuppressLint("CheckResult")
    public void openCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // An already granted permission opens the scanner at once. Otherwise the RxPermissions
        // request runs first, and a refusal only shows a toast.
        if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            Intent openCameraIntent = new Intent(ctx, CaptureActivity.class);
            startActivityForResult(openCameraIntent, SCANNER_REQUEST_CODE);
        } else {
            //获取相机权限
            RxBus.get().addSubscription(this, rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent openCameraIntent = new Intent(ctx, CaptureActivity.class);
                            startActivityForResult(openCameraIntent, SCANNER_REQUEST_CODE);
                        } else {
                            // 用户拒绝授予权限
                            ToastUtill.showToast(R.string.get_permission_fail);
                        }
                    }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No intent comes back when the scanner returns without result data. resultCode is not
        // checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case SCANNER_REQUEST_CODE:
                String scanrusult = data.getStringExtra("result");
                Log.e(TAG, scanrusult);
                if (TextUtils.isEmpty(scanrusult)) {
                    return;
                }

                // CaptureActivity.SCAN_RESULT marks a failed decode. Any other text without
                // "shareKey=" is ignored.
                if (CaptureActivity.SCAN_RESULT.equals(scanrusult)) {
                    ToastUtill.showToast(ctx, R.string.qr_code_analysis_fail);
                } else {
                    if (scanrusult.contains("shareKey=")) {
                        // replace removes every occurrence of "shareKey=", so "shareKey=abc123"
                        // becomes "abc123".
                        useSharesKey(scanrusult.replace("shareKey=", ""));
                        return;
                    }
                }
                break;
        }
    }

    /**
     * 使用分享码, 设置为分享设备
     */
    private void useSharesKey(String shareKey) {
        // The activity finishes in every outcome: silently on an OK response, with the error-code
        // message on a non-OK response, and with a general failure toast on a request error.
        KolinApi.getAPI()
                .useSharesKey(shareKey)
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity kolinWrapperRspEntity) {
                        if (kolinWrapperRspEntity.isOk()) {
                            finish();
                        } else {
                            ToastUtill.showToast(getString(R.string.net_error_get_data_fail) +
                                    NetErrorCode.getErrorMsg(kolinWrapperRspEntity.getCode()));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's own error handling runs before the toast and finish.
                        super.onError(e);
                        ToastUtill.showToast(getString(R.string.net_error_get_data_fail));
                        finish();
                    }
                });
    }

}
