/*
 * Shows a three-column grid of remote types built from the IconGlobal maps, each entry carrying
 * the hub's device id and place id from the intent. On start it also asks for the hub's state and
 * warns if the hub is not online. Tapping type 0 opens DiyActivity directly; any other type opens
 * a dialog with brand, model and one-key options, where one-key is allowed only for type 1. The
 * chosen AddRemoteBean goes to the next screen under "add_remote_with_device_msg_list", and this
 * activity also subscribes to "save_remote_successful" so that it finishes.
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
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.app.biz.XEDeviceBiz;
import com.fenbenix.kolinsmart.bean.AddRemoteBean;
import com.fenbenix.kolinsmart.di.component.DaggerAddRemoteSelectTypeComponent;
import com.fenbenix.kolinsmart.di.module.AddRemoteSelectTypeModule;
import com.fenbenix.kolinsmart.di.module.entity.TotalBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.entity.XEDeviceBean;
import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectTypeContract;
import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectTypePresenter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SelectTypeAdapter;
import com.fenbenix.kolinsmart.outsideremotelib.Device;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.Subscriber;

public class AddRemoteSelectTypeActivity extends BaseActivity<AddRemoteSelectTypePresenter> implements AddRemoteSelectTypeContract.View, View.OnClickListener {
    @BindView(R.id.rv_select_type)
    public RecyclerView mGridView;
    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;

    private SelectTypeAdapter adapter;
    /**
     * Read from the intent in initData; initRecycData and checkDeviceState both dereference it, so
     * both must run after that read.
     */
    private XEDeviceBean xeDeviceBean;
    /**
     * Holds the last method dialog so that startNext can dismiss it after launching the next
     * screen.
     */
    private AlertDialog dialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddRemoteSelectTypeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addRemoteSelectTypeModule(new AddRemoteSelectTypeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_remote_select_type; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, with the toolbar padded below the status bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.select_remote_type);

        xeDeviceBean = (XEDeviceBean) getIntent().getSerializableExtra("add_remote_with_device_msg_type");
        // The list is built before the state check, so the grid is usable even while the state
        // request is pending or if it fails.
        initRecyc();
        checkDeviceState();
    }
    private void checkDeviceState(){
        XEDeviceBiz.getXEDeviceState(this,xeDeviceBean.getDeviceId(),new KolinRxJavaObserver<WrapperRspEntity<TotalBean>>(){
            @Override
            public void onNext(WrapperRspEntity<TotalBean> rspEntity) {
                // Replies are ignored when mPresenter is null; a null payload or "ONLINE" status
                // shows nothing.
                if (mPresenter==null){
                    return;
                }
                if (rspEntity.getData()!=null
                            &&(!"ONLINE".equals(rspEntity.getData().getDeviceStatus())) ){
                        // "OFFLINE" gets the offline message, and any other non-online status gets
                        // the generic exception message.
                        if ("OFFLINE".equals(rspEntity.getData().getDeviceStatus())) {
                            showDialog(getString(R.string.check_infrared_device_offline));
                        }else{
                            showDialog(getString(R.string.infrared_device_exception));
                        }
                }

            }
        });

    }
    private void showDialog(String text){
        new AlertDialog.Builder(this,R.style.RoundAlertDialog)
                .setTitle(getString(R.string.warm_tips))
                .setMessage(text)
                .setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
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

    @OnClick(R.id.title_left_ll)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_ll) {
            finish();
        }
    }


    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int pos){
        finish();
    }

    private void initRecyc() {

        // Three columns laid out top to bottom.
        GridLayoutManager layout = new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false);
        mGridView.setLayoutManager(layout);
        adapter = new SelectTypeAdapter(initRecycData());
        mGridView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public void onItemClick(View view, int i, AddRemoteBean bean, int position) {
        // Type 0 skips the method dialog and goes straight to DiyActivity.
        if (bean.getDb_device_id() == 0) {
            startNext(DiyActivity.class, bean);
            return;
        }

        View view1 = LayoutInflater.from(this).inflate(R.layout.xr_dialog_add_remote_method, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view1);
        dialog = builder.show();
        view1.findViewById(R.id.dialog_brand).setOnClickListener(view2 -> startNext(AddRemoteSelectListActivity.class, bean));
        view1.findViewById(R.id.dialog_mode).setOnClickListener(view2 -> startNext(AddRemoteSelectModelActivity.class, bean));
        view1.findViewById(R.id.dialog_one_key).setOnClickListener(view2 -> {
            // Only type 1 may use one-key pairing; other types get a toast and the dialog stays
            // open.
            if (bean.getDb_device_id() != 1) {
                ToastUtill.showToast(R.string.nonsupport_except_air_conditioner);
                return;
            }
            startNext(AddRemoteSelectOneKeyPairActivity.class, bean);
        });
    }

    /**
     * Every target reads the bean under this same key, so the key must match
     * AddRemoteSelectOneKeyPairActivity and the other targets.
     */
    private void startNext(Class clss, AddRemoteBean typeName) {

        Intent intent = new Intent(this, clss);
        intent.putExtra("add_remote_with_device_msg_list", typeName);
        startActivity(intent);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }
    /**
     * Maps display names: "IPTV" becomes the tv_box1 string, the dvd and soundbox1 strings become
     * dvd2 and soundbox2, and any other name is returned unchanged.
     */
    private String getName(String oldName){
        if ("IPTV".equals(oldName)){
            return AppContext.getContext().getResources().getString(R.string.tv_box1);
        }else if(AppContext.getContext().getResources().getString(R.string.dvd).equals(oldName)){
            return AppContext.getContext().getResources().getString(R.string.dvd2);
        }else if(AppContext.getContext().getResources().getString(R.string.soundbox1).equals(oldName)){
            return AppContext.getContext().getResources().getString(R.string.soundbox2);

        }else{
            return oldName;
        }
    }
    /**
     * Copies the hub ids into each bean; the image is set only when AddRemoteTypeImageResMap has
     * an entry for the type id.
     */
    private List<AddRemoteBean> initRecycData() {
        List<Device> allDevice = getAllDevice();
        List<AddRemoteBean> list = new ArrayList<>();

        for (Device device : allDevice) {
            AddRemoteBean bean = new AddRemoteBean();
            bean.setDeviceID(xeDeviceBean.getDeviceId());
            bean.setPlaceID(xeDeviceBean.getPlaceID());
            bean.setTypeName(getName(device.getDevice_name()));
            bean.setDb_device_id(device.getId());
            Integer imageId = IconGlobal.AddRemoteTypeImageResMap.get(device.getId());
            if (imageId != null) {
                bean.setImgRes(imageId);
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Builds one Device per key of REMOTE_TYPE_MAP, with its name from that map and its sort value
     * from REMOTE_TYPE_MAP_UI_SORT.
     */
    private List<Device> getAllDevice() {
        List<Device> list = new ArrayList<>();
        Set<Integer> integers = IconGlobal.REMOTE_TYPE_MAP.keySet();
        Iterator<Integer> iterator = integers.iterator();
        while (iterator.hasNext()) {
            Integer type = iterator.next();
            Device device = new Device();
            device.setId(type);
            device.setDevice_name(IconGlobal.REMOTE_TYPE_MAP.get(type));
            device.setSort(IconGlobal.REMOTE_TYPE_MAP_UI_SORT.get(type));
            list.add(device);
        }
        // Sorts by sort value in ascending order; sort values 5 and 2 give 5 - 2 = 3, so the
        // device with sort 2 comes first.
        Collections.sort(list,(o1,o2)-> o1.getSort() - o2.getSort());
        return list;

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

}
