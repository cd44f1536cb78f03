/*
 * Shows a three-column grid of remote-control types for the device passed in the launching intent,
 * and sends the chosen type on to the next add-remote screen. initData reads the AWDevice first.
 * initRecyc then builds the list: getAllDevice turns the type map into Device entries sorted by
 * their UI sort value, and initRecycData wraps each one as an AddRemoteBean carrying the device
 * and place ids, a display name and an icon. A tap either opens the DIY screen directly or shows a
 * method dialog whose choices all go through startNext. The screen also closes itself when a
 * remote-saved event arrives.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.bean.AddRemoteBean;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SelectTypeAdapter;
import com.fenbenix.kolinsmart.outsideremotelib.Device;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AddRemoteSelectTypeActivityNew extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;
    @BindView(R.id.rv_select_type)
    public RecyclerView mGridView;

    private SelectTypeAdapter adapter;

    /**
     * Device the new remote is added to; initRecycData copies its ids into every bean, so it must
     * be set before initRecyc runs.
     */
    private AWDevice device;

    /**
     * Uses dark status-bar text and registers the toolbar as the title bar, so it is offset below
     * the status bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_remote_select_type;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.select_remote_type);
        // Read before initRecyc on purpose, because building the list dereferences this field.
        device = (AWDevice) getIntent().getSerializableExtra("add_remote_with_device_msg_type");
        initRecyc();
    }

    private void showDialog(String msg) {
        new AlertDialog.Builder(this, R.style.RoundAlertDialog)
                .setTitle(getString(R.string.warm_tips))
                .setMessage(msg)
                .setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Builds no dependency component, so nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Bound to the title's left area through the view binding; any other view id is ignored.
     */
    @OnClick({R.id.title_left_ll})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_ll) {
            finish();
        }
    }


    //保存遥控器成功后的通知
    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int a) {
        // Runs on the save_remote_successful tag, so once a remote is saved this selection screen
        // is closed as well.
        finish();
    }

    private void initRecyc() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mGridView.setLayoutManager(layoutManager);
        adapter = new SelectTypeAdapter(initRecycData());
        mGridView.setAdapter(adapter);
        // Every grid tap is routed to onItemClick with the bean at that position.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public void onItemClick(View view, int viewType, AddRemoteBean mData, int position) {
        // A type id of 0 has no method choice and goes straight to the DIY screen; any other id
        // opens the add-method dialog.
        if (mData.getDb_device_id() == 0) {
            startNext(DiyActivity.class, mData);
        } else {
            View mView = LayoutInflater.from(this).inflate(R.layout.xr_dialog_add_remote_method, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(mView);
            // Kept in the dialog field so startNext can dismiss it; each of the three buttons
            // below calls startNext with the same bean.
            dialog = builder.show();
            mView.findViewById(R.id.dialog_brand).setOnClickListener((v) -> {
                startNext(AddRemoteSelectListActivity.class, mData);
            });
            mView.findViewById(R.id.dialog_mode).setOnClickListener((v) -> {
                startNext(AddRemoteSelectModelActivity.class, mData);
            });
            mView.findViewById(R.id.dialog_one_key).setOnClickListener((v) -> {
                // one-key pairing is only available for air conditioners (type 1)
                if (mData.getDb_device_id() == 1) {
                    startNext(AddRemoteSelectOneKeyPairActivity.class, mData);
                } else {
                    ToastUtill.showToast(R.string.nonsupport_except_air_conditioner);
                }
            });
        }
    }


    private AlertDialog dialog;

    /**
     * Dismisses a still-showing dialog first, so it is gone when the user returns. It then starts
     * the given activity with the bean under the add_remote_with_device_msg_list extra.
     */
    private void startNext(Class activity, AddRemoteBean mData) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Intent intent = new Intent(this, activity);
        intent.putExtra("add_remote_with_device_msg_list", mData);
        startActivity(intent);
    }

    /**
     * Swaps three raw type names for display strings, e.g. "IPTV" becomes the tv_box1 string. The
     * other two are matched against localized strings, and any other name is returned unchanged.
     */
    private String getName(String str) {
        if ("IPTV".equals(str)) {
            return getString(R.string.tv_box1);
        } else if (getString(R.string.dvd).equals(str)) {
            return getString(R.string.dvd2);
        } else if (getString(R.string.soundbox1).equals(str)) {
            return getString(R.string.soundbox2);
        }
        return str;
    }

    /**
     * One bean per type, in sorted order, and all of them share the same device and place ids. An
     * icon is set only when the image map has an entry for the type id.
     */
    private List<AddRemoteBean> initRecycData() {
        List<AddRemoteBean> list = new ArrayList<>();
        List<Device> devices = getAllDevice();
        for (Device device : devices) {
            AddRemoteBean bean = new AddRemoteBean();
            bean.setDeviceID(this.device.deviceId);
            bean.setPlaceID(this.device.pid);
            bean.setTypeName(getName(device.getDevice_name()));
            bean.setDb_device_id(device.getId());
            Integer imgRes = IconGlobal.AddRemoteTypeImageResMap.get(device.getId());
            if (imgRes != null) {
                bean.setImgRes(imgRes);
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Builds a Device for every key of REMOTE_TYPE_MAP, then sorts ascending by its
     * REMOTE_TYPE_MAP_UI_SORT value. Sorts 3, 1, 2 come out as 1, 2, 3 whatever the map's key
     * order.
     */
    private List<Device> getAllDevice() {
        List<Device> devices = new ArrayList<>();
        for (Integer id : IconGlobal.REMOTE_TYPE_MAP.keySet()) {
            Device device = new Device();
            device.setId(id);
            device.setDevice_name(IconGlobal.REMOTE_TYPE_MAP.get(id));
            device.setSort(IconGlobal.REMOTE_TYPE_MAP_UI_SORT.get(id));
            devices.add(device);
        }
        Collections.sort(devices, (d1, d2) -> d1.getSort() - d2.getSort());
        return devices;
    }

}
