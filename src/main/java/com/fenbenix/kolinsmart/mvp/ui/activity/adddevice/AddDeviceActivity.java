/*
 * Lists six addable device types and opens the matching setup screen for the one tapped. Types
 * 1000, 100 and 101 open their screens directly. Every other type first goes through checkHasG1,
 * which pages the device list filtered by type 3 and then either starts the chosen screen or shows
 * a dialog that leads to host setup. A camera path requests permission, opens CaptureActivity for
 * a result and sends a scanned id to A1SelectActivity. Rx subscriptions are registered with RxBus
 * under this activity and cancelled in onDestroy.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.ui.adapter.AddDeviceAdapter;
import com.fenbenix.kolinsmart.mvp.ui.decoration.RecycleViewDivider;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.Constant.KolinConstant;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddDeviceActivity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.rv_device_type)
    RecyclerView rvDeviceType;
    private AddDeviceAdapter mAdapter;


    /**
     * Set to this in initData and used as the Context inside lambdas and dialogs.
     */
    Context ctx;
    boolean hasG1;
    /**
     * Tags the scanner launch so onActivityResult reacts only to that result.
     */
    private static final int SCANNER_REQUEST_CODE = 123;

    @Override
    public int initView(Bundle savedInstanceState) {


        return R.layout.activity_add_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ctx = this;
        titleMiddleTv.setText(R.string.str_menu_control_add_device);
        showList();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    private void showList() {
        rvDeviceType.setLayoutManager(new LinearLayoutManager(this));

        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL);
        divider.setDividerMode(0);
        rvDeviceType.addItemDecoration(divider);
        // Filled by getList before it is attached to the RecyclerView, so the first layout already
        // has all six rows.
        mAdapter = new AddDeviceAdapter();
        getList();
        rvDeviceType.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((view, position, item, posInLine) -> {
                    // Type 1000 does not pass the tapped item; it sends a new KolinDevicesRsp with
                    // only its type set here, to the coffee-machine type.
                    if (item.type == 1000) {
                        KolinDevicesRsp coffee = new KolinDevicesRsp();
                        coffee.setType(KolinConstant.DEVICE_TYPE_COFFEE_MACHINE);
                        startActivity(new Intent(ctx, KolinConnectSelectActivity.class).putExtra("DeviceRsp", coffee));
                        return;
                    }
                    // Types 100 and 101 skip the host check and pass the tapped item as the
                    // AWDevice extra.
                    if (item.type == 100) {
                        startActivity(new Intent(ctx, A1SelectActivity.class).putExtra("AWDevice", item));
                        return;
                    }
                    if (item.type == 101) {
                        startActivity(new Intent(ctx, NetworkConfigGuideHostActivity.class).putExtra("AWDevice", item));
                        return;
                    }
                    // Type 0 goes to SmartSwitchActivity, type 2 to SmartSocketActivity, and any
                    // other type to Add433SwitchOneActivity. All three go through the host
                    // check.
                    Class goToWhere = item.type == 0 ? SmartSwitchActivity.class : (item.type == 2 ? SmartSocketActivity.class : Add433SwitchOneActivity.class);
                    // The target intent is built now but started only if checkHasG1's device query
                    // returns entries.
                    checkHasG1(new Intent(ctx, goToWhere).putExtra("AWDevice", item));

                }
        );
    }

    /**
     * Requests the first page of devices with placeId -1 and type 3. An ok reply with a non-empty
     * list starts intent. A failed reply, null data or an empty list shows the no-host dialog
     * instead, and a request error goes to RxGenericOnError. The loading indicator is hidden on
     * each of these three paths.
     */
    private void checkHasG1(Intent intent) {
        bsShowLoading();
        // Registered under this activity so that onDestroy cancels it and no callback opens a
        // screen or dialog after destruction.
        RxBus.get().addSubscription(this,
                AWApi.getAPI().getDeviceList(new RequestBuilder("DevicePageV2")
                        .putPage()
                        .putData("placeId", -1)
                        .putData("type", 3)
                        .build())
                        .compose(RxBus.subOnMain())
                        .subscribe(rsp -> {
                            if (rsp.isOk() && rsp.data != null && rsp.data.list != null && rsp.data.list.size() != 0) {
                                bsHideLoading();
                                startActivity(intent);
                            } else {
                                bsHideLoading();
                                MyDialog dialog = new MyDialog(ctx);
                                dialog.setTitle(getString(R.string.cant_add_device));
                                dialog.setMessage(getString(R.string.you_have_no_host));
                                dialog.setCancelOnclickListener(getString(R.string.cancel), () -> dialog.dismiss());
                                dialog.setSureOnclickListener(getString(R.string.add_host), () -> {
                                    dialog.dismiss();
                                    // The add-host button opens host setup with the adapter item
                                    // at position 0, whatever type IconGlobal gives index 0.
                                    startActivity(new Intent(ctx, NetworkConfigGuideHostActivity.class).putExtra("AWDevice", (Serializable) mAdapter.getInfos().get(0)));
                                });
                                dialog.show();
                            }
                        }, err -> {
                            bsHideLoading();
                            RxGenericOnError.onError(err);
                        }));

    }

    /**
     * Builds the rows from IconGlobal indices 0 to 5; each entry's type is what the click listener
     * routes on.
     */
    private void getList() {
        List<AWDevice> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            AWDevice t = new AWDevice();
            t.setImg(IconGlobal.getDeviceIcon(i));
            t.deviceName = IconGlobal.getDeviceName(i);
            t.type = IconGlobal.getDeviceType(i);
            list.add(t);
        }
        mAdapter.setDatas(list);
    }

    @OnClick(R.id.title_left_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels everything added with addSubscription(this, ...), including a pending host check
        // or permission request.
        RxBus.get().unSubscribe(this);

    }

    /**
     * If CAMERA is already granted, the scanner opens at once. Otherwise it opens only after the
     * user grants the permission, and a denial just shows a toast. Both launches use
     * SCANNER_REQUEST_CODE.
     */
    public void openCamera() {
        RxPermissions permissions = new RxPermissions(this);
        if (!permissions.isGranted(Manifest.permission.CAMERA)) {
            RxBus.get().addSubscription(this, permissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            startActivityForResult(new Intent(ctx, CaptureActivity.class), SCANNER_REQUEST_CODE);
                        } else {
                            ToastUtill.showToast(R.string.get_permission_fail);
                        }
                    }));
        } else {
            startActivityForResult(new Intent(ctx, CaptureActivity.class), SCANNER_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data, such as backing out of the scanner, is ignored before the request
        // code is checked.
        if (data == null) return;
        if (requestCode == SCANNER_REQUEST_CODE) {
            String result = data.getStringExtra("result");
            Log.e(TAG, result);
            // An empty or missing result does nothing.
            if (!TextUtils.isEmpty(result)) {
                // CaptureActivity returns its SCAN_RESULT constant when no id was read; any other
                // text is passed on as the device id.
                if (CaptureActivity.SCAN_RESULT.equals(result)) {
                    ToastUtill.showToast(ctx, R.string.can_not_find_the_device_id);
                } else {
                    Intent intent = new Intent(ctx, A1SelectActivity.class);
                    intent.putExtra("device_id", result);
                    startActivity(intent);
                }
            }
        }
    }
}
