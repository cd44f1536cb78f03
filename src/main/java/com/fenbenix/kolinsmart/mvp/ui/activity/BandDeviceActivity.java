/*
 * Shows a one-column list of either the sub-devices bound to a device or the remote controls
 * linked to it, and lets the user delete an entry. The "band_device_type" extra picks the mode: 1
 * means bound sub-devices, and any other value means remotes. initData reads the extras, sets the
 * title and calls getAreaList, which fetches the entries and flattens the grouped response into
 * the list field. Tapping a row opens showDelDialog, whose confirm button calls delDevice. A
 * successful delete calls getAreaList again, so the list is refetched rather than edited in place.
 * Every request is registered with RxBus under this activity and released in onDestroy.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWPageWapper;
import com.fenbenix.kolinsmart.awbean.AWSubDevListWapper;
import com.fenbenix.kolinsmart.awbean.AWSubDevType;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.bean.Page;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.BandDeviceAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import okhttp3.RequestBody;

/**
 * 绑定设备及相关遥控器的设备
 */

public class BandDeviceActivity extends BaseActivity{

    @BindView(R.id.rv_band_device_list)
    RecyclerView rvBandDeviceList;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    /**
     * Target device id, read from the "device_id" extra and sent with every list request; null if
     * the extra is missing.
     */
    private String deviceId;
    /**
     * Mode flag, defaulting to 1 when the extra is absent. It selects the title, the request name,
     * the dialog wording and the delete endpoint, so every one of those checks must compare
     * against the same value, 1.
     */
    private int deviceType;

    private BandDeviceAdapter mAdapter;
    /**
     * Flattened entries from the latest successful list response. It is null until the first
     * response arrives, and showDelDialog scans it for entries that share an fsid.
     */
    private List<AWSubDevices> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, with the toolbar passed to the immersion bar as its title bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceType = getIntent().getIntExtra("band_device_type",1);
        deviceId = getIntent().getStringExtra("device_id");
        if (1 == deviceType){
            titleMiddleTv.setText(R.string.bind_devices);
        }else{
            titleMiddleTv.setText(R.string.relevance_remote_control);
        }

        // A grid with a span count of 1 lays the rows out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rvBandDeviceList.setLayoutManager(gridLayoutManager);
        mAdapter = new BandDeviceAdapter();
        rvBandDeviceList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AWSubDevices>() {
            @Override
            public void onItemClick(View view, int viewType, AWSubDevices data, int position) {
                // Tapping a row always goes straight to the delete confirmation; rows have no
                // other action.
                showDelDialog(data);
            }
        });
        // The first load happens here; later reloads come only after a delete succeeds.
        getAreaList(deviceType);
    }

    /**
     * Builds one of two requests based on DeviceType: SubDevicePageV2 also sends type -1, while
     * RemotesPageV2 does not. Both send placeId -1, the device id and new Page(100, 1). The
     * response nests groups, each holding a subList, and the groups are joined in order. For
     * example, groups of 2 and 3 entries give 5 rows. The adapter receives the rows together with
     * DeviceType. A response that is not ok, or has no data or list, leaves the old rows in place,
     * and errors are only logged.
     */
    private void getAreaList(int DeviceType) {
        // Shown here and hidden in both callbacks, so the indicator clears on success and on error
        // alike.
        bsShowLoading();
        RequestBody requestBody;
        if (1 == DeviceType){ // 绑定的设备
            requestBody = new RequestBuilder("SubDevicePageV2")
                    .putData("type", -1)
                    .putData("placeId", -1)
                    .putData("deviceId", deviceId)
                    .putData("page", new Page(100, 1))
                    .build();
        }else{ // 关联的遥控器
            requestBody = new RequestBuilder("RemotesPageV2")
                    .putData("placeId", -1)
                    .putData("deviceId", deviceId)
                    .putData("page", new Page(100, 1))
                    .build();
        }

        // Registered under this activity so that the unSubscribe(this) call in onDestroy releases
        // it.
        RxBus.get().addSubscription(this,
                AWApi.getAPI()
                        .getSubDevList(requestBody)
                        .compose(RxBus.subOnMain())
                        .subscribe(new Consumer<WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>>>() {
                            @Override
                            public void accept(WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>> listWrapperRspEntity) {
                                bsHideLoading();
                                if (listWrapperRspEntity.isOk() && listWrapperRspEntity.data != null && listWrapperRspEntity.data.list != null){
                                    List<AWSubDevListWapper<AWSubDevices>> wapperList = listWrapperRspEntity.data.list;
                                    // A fresh list replaces the old one rather than being appended
                                    // to, so a reload after a delete does not duplicate rows.
                                    list = new ArrayList<>();
                                    for(int i = 0; i < wapperList.size(); i++){
                                        // Each group needs a non-null subList, because
                                        // ArrayList.addAll throws a NullPointerException on null.
                                        list.addAll(wapperList.get(i).subList);
                                    }
                                    mAdapter.setDatas(list, DeviceType);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                bsHideLoading();
                                SLog.e(throwable.getMessage());
                            }
                        })
        );
    }

    /**
     * 有关联遥控器时，提醒是否解除关联遥控器的绑定
     * @param data
     */
    private void showDelDialog(AWSubDevices data) {
        String titile = "";
        // In bound-device mode, the title asks whether to delete the tapped entry. It then lists
        // every other loaded entry with the same fsid, under a header built from
        // R.string.if_del_subdev. For example, tapping A while B and C share A's fsid gives the
        // question, then the header, then "“B”" and "“C”", each on its own line.
        if (1 == deviceType){
            String subDevType = AWSubDevType.formType(data.subDevType).getStringType(this);
            // An empty or missing list leaves the title blank.
            if (list == null || list.size() == 0){
                titile = "";
            }else{
                StringBuilder sBuilder = new StringBuilder(String.format(getString(R.string.if_del_subdev), subDevType));
                sBuilder.append("\n");
                int index = 0;
                for (int i = 0; i < list.size(); i++){
                    // Same fsid but a different id: the id check keeps the tapped entry itself out
                    // of the list. data.fsid is dereferenced with equals, so it must not be null.
                    if (data.fsid.equals(list.get(i).fsid) && data.id != list.get(i).id){
                        sBuilder.append("“");
                        sBuilder.append(list.get(i).subDevName);
                        sBuilder.append("”");
                        sBuilder.append("\n");
                        // Counts the matches so the header and names are appended only when at
                        // least one match was found.
                        ++index;
                    }
                }
                if (index > 0 ){
                    // The header from R.string.if_del_subdev was run through String.format with the
                    // type label, so a placeholder in it receives subDevType; the names are not.
                    titile = getString(R.string.sure_delete_) + data.subDevName + "”" + subDevType + "？"
                            + sBuilder.toString();
                }else{
                    // No other entry shares the fsid, so the title is the question alone.
                    titile = getString(R.string.sure_delete_) + data.subDevName + "”" + subDevType + "？";
                }
            }
        }else{
            // Remote controls get a fixed suffix string instead of a type label, and never list
            // other entries.
            titile = getString(R.string.sure_delete_) + data.subDevName + "”" + getString(R.string.remote_);
        }


        MyDialog delDialog = new MyDialog(this);
        delDialog.setTitle(titile);
        delDialog.setMessage("");
        delDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                // The dialog closes before the request starts; delDevice shows its own loading
                // indicator.
                delDialog.dismiss();
                delDevice(data);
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

    /**
     * Bound sub-devices are deleted by fsid through DeleteSubDeviceV2, and remotes by id through
     * DeleteRemoteControlV2; both values are sent as strings. Both paths use delSubDevice and, on
     * an ok status, reload the whole list with getAreaList. A status that is not ok only hides the
     * loading indicator, and errors are logged.
     */
    private void delDevice(AWSubDevices data) {
        bsShowLoading();
        if (1 == deviceType){
            RxBus.get().addSubscription(this,
                    AWApi.getAPI()
                            .delSubDevice(new RequestBuilder("DeleteSubDeviceV2")
                                    .putData("fsids", "" + data.fsid)
                                    .build())
                            .compose(RxBus.subOnMain())
                            .subscribe(new Consumer<WrapperRspEntity>() {
                                @Override
                                public void accept(WrapperRspEntity wrapperRspEntity) {
                                    bsHideLoading();
                                    if (wrapperRspEntity.isOk()){
                                        getAreaList(deviceType);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    bsHideLoading();
                                    SLog.e(throwable.getMessage());
                                }
                            })
            );
        }else{
            RxBus.get().addSubscription(this,
                    AWApi.getAPI()
                            .delSubDevice(new RequestBuilder("DeleteRemoteControlV2")
                                    .putData("ids", "" + data.id)
                                    .build())
                            .compose(RxBus.subOnMain())
                            .subscribe(new Consumer<WrapperRspEntity>() {
                                @Override
                                public void accept(WrapperRspEntity wrapperRspEntity) {
                                    bsHideLoading();
                                    if (wrapperRspEntity.isOk()){
                                        getAreaList(deviceType);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    bsHideLoading();
                                    SLog.e(throwable.getMessage());
                                }
                            })
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the requests that getAreaList and delDevice registered under this activity.
        RxBus.get().unSubscribe(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_band_device;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * Bound to two ids, but only title_left_ll has a case, so a click delivered for the list view
     * itself matches nothing and does nothing.
     */
    @OnClick({R.id.title_left_ll, R.id.rv_band_device_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                this.finish();
                break;
        }
    }
}
