/*
 * Lists the devices of one area in a three-column grid, and lets the user open, edit or delete a
 * device. init reads the "area" and "area_list" extras, and onResume fetches the area's devices
 * each time the screen returns. A tap opens ControlDeviceInfoActivity. A long press records
 * selectDevice and offers edit or delete, both of which act on that field. Editing sends the new
 * name and chosen area, then refetches the list; deleting removes the row locally. Both changes
 * send an RxBus UpdateData event and an EventBus "home_refresh_data" post.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.awbean.AWPageWapper;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.ControlDeviceAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.ItemDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.superlog.SLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import okhttp3.RequestBody;
import org.simple.eventbus.EventBus;

public class ControlDeviceActivity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    @BindView(R.id.rv_item_control_device)
    RecyclerView rvItemControlDevice;

    /**
     * Area shown on this screen, from the "area" extra. Its id keys every list fetch, and its name
     * is the title.
     */
    private AWAreaForList area;
    private ControlDeviceAdapter adapter;
    /**
     * Current rows. A successful fetch replaces it with the response list; any other response
     * clears it. delDevice removes from it by position.
     */
    List<AWDevice> devices = new ArrayList<>();
    /**
     * Area picker shown under the edit dialog's area field. It is created lazily and set to null
     * after a pick, so the next showCoupon builds a new one.
     */
    private PopupWindow roomPopupWindow;
    /**
     * Text view that a picker selection writes the chosen area name into.
     */
    private TextView roomPopView;
    /**
     * All areas, from the "area_list" extra; rows in the picker index directly into this list.
     */
    private List<AWAreaForList> areaList;
    /**
     * Area sent when an edit is saved. It is reset to the current area each time the edit dialog
     * opens, and changed by a picker choice.
     */
    private AWAreaForList selectArea;
    /**
     * Device last tapped or long-pressed. The dialogs, delDevice and editDevice all read it, not
     * the position argument.
     */
    private AWDevice selectDevice;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
        initListener();
    }

    private void init() {
        // Both extras must be present: area is dereferenced here and in onResume, and areaList is
        // dereferenced in showCoupon.
        area = (AWAreaForList) getIntent().getSerializableExtra("area");
        titleMiddleTv.setText(area.areaName);
        // Span count 3 gives three devices per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvItemControlDevice.setLayoutManager(gridLayoutManager);
        adapter = new ControlDeviceAdapter();
        rvItemControlDevice.setAdapter(adapter);
        areaList = (List<AWAreaForList>)getIntent().getSerializableExtra("area_list");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so initData does no fetch of its own.
        getControlDevice(area.id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unSubscribe(this);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AWDevice>() {
            @Override
            public void onItemClick(View view, int viewType, AWDevice data, int position) {
                selectDevice = data;
                Intent intent = new Intent(ControlDeviceActivity.this, ControlDeviceInfoActivity.class);
                intent.putExtra("DeviceRsp", selectDevice);
                startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new DefaultAdapter.OnRecyclerViewItemLongClickListener<AWDevice>() {

            @Override
            public void onItemLongClick(View view, int viewType, AWDevice data, int position) {
                selectDevice = data;
                selectDialog(position);
            }
        });

    }


    /**
     * 显示一个编辑和删除选择的dialog
     * @param position
     */
    private void selectDialog(int position) {

        final ItemDialog dialog = new ItemDialog(this);
        // Icons and labels are parallel arrays, with index 0 for edit and 1 for delete, matching
        // the cases of the switch below.
        int[] iconId = {R.mipmap.room_icon_edit_pop, R.mipmap.room_icon_del_pop};
        dialog.setItemsIcon(iconId);
        String[] items = {getString(R.string.edit), getString(R.string.delete)};
        dialog.setItemsTv(items);
        dialog.show();
        dialog.setOnItemListener(new ItemDialog.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(int posi) {
                switch (posi) {
                    case 0:
                        editControlDevice(position);
                        break;
                    case 1:
                        showDelDialog(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 弹出编辑控制设备的对话框，可以修改设备的名称并且可以选择修改房间
     * @param position
     */
    private void editControlDevice(int position) {
        // Starts from the current area, so saving without opening the picker keeps the device in
        // its area.
        selectArea = area;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View creatDialog = LayoutInflater.from(this).inflate(R.layout.dialog_home_modify_device, null);
        //设置自己的样式
        builder.setView(creatDialog);
        final EditText input = (EditText) creatDialog.findViewById(R.id.dialog_home_input);
        final TextView drop = (TextView) creatDialog.findViewById(R.id.dialog_home_drop);
        final TextView title = (TextView) creatDialog.findViewById(R.id.dialog_home_title);


        drop.setText(selectArea.areaName);
        title.setText(R.string.edit_device_property);
        input.setText(selectDevice.deviceName);
        TextView cancel = (TextView) creatDialog.findViewById(R.id.dialog_home_cancel);
        TextView save = (TextView) creatDialog.findViewById(R.id.dialog_home_save);
        builder.create();
        // customAlert is the dialog that builder.show() displays; the cancel and save buttons
        // dismiss it.
        final AlertDialog customAlert = builder.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.hideKeybroad(ControlDeviceActivity.this, input);
                customAlert.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {//保存修改后的遥控设备信息
            @Override
            public void onClick(View v) {
                UIUtils.hideKeybroad(ControlDeviceActivity.this, input);
                String str = input.getText().toString().trim();
                // Blank or whitespace-only names are rejected with a toast, and the dialog stays
                // open.
                if (TextUtils.isEmpty(str)) {
                    ToastUtill.showToast(ControlDeviceActivity.this, R.string.remote_name_is_null);
                    return;
                }
                editDevice(position, str);
                customAlert.dismiss();
            }
        });
        drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCoupon(drop);
            }
        });
    }

    /**
     * Shows a drop-down of area names under popView. The popup is built once and reused while it
     * exists, but each call sets a fresh adapter over a new name list. The names are built from
     * areaList in order, so picking row n sets selectArea to areaList.get(n). The popup is then
     * dismissed and discarded.
     */
    public void showCoupon(final TextView popView) {
        roomPopView = popView;
        List<String> area = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            area.add(areaList.get(i).areaName);
        }
        if (roomPopupWindow == null) {
            ListView listView = new ListView(this);
            listView.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (roomPopupWindow != null) {
                        selectArea = areaList.get(position);
                        roomPopView.setText(selectArea.areaName);
                        roomPopupWindow.dismiss();
                        roomPopupWindow = null;
                    }
                }
            });

            // Width matches the anchor text view; the height is 150dp converted to pixels.
            roomPopupWindow = new PopupWindow(listView, popView.getWidth(), DisplayUtil.dip2px(this, 150));
            roomPopupWindow.setOutsideTouchable(true);
            roomPopupWindow.setFocusable(true);
            roomPopupWindow.setTouchable(true);
            // Gives the popup a background drawable along with outside-touch and focus settings.
            roomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        ListView listView = (ListView) roomPopupWindow.getContentView();
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.popup_room_item, area);
        listView.setAdapter(adapter);
        roomPopupWindow.showAsDropDown(popView);
    }

    /**

     * 显示系统弹出的确定删除dialog
     * @param position
     */
    private void showDelDialog(final int position) {
        final MyDialog delDialog = new MyDialog(this);
        delDialog.setTitle(getString(R.string.sure_delete_) + selectDevice.deviceName + getString(R.string.device__));
        delDialog.setMessage("");
        delDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                // delDevice only starts an asynchronous request, so the dialog closes straight
                // away.
                delDevice(position);
                delDialog.dismiss();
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
     * 删除选中的设备，position为设备在列表中的下标
     * @param position
     */
    private void delDevice(final int position) {
        String[] deviceIds = {selectDevice.deviceId};
        AWApi.getAPI().delDevice(new RequestBuilder("DeleteDevicesV2")
                .putData("deviceIds", deviceIds).build())
                .compose(RxBus.subOnMain())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> delsRsqWapper) {
                        // Success requires status 1 and non-null data. The row is then removed
                        // locally without a refetch, and other screens are notified through both
                        // buses.
                        if (1 == delsRsqWapper.getStatus() && delsRsqWapper.getData() != null) {
                            devices.remove(position);
                            adapter.notifyDataSetChanged();
                            RxBus.get().send(new AWEvent.UpdateData());
                            EventBus.getDefault().post(0, "home_refresh_data");
                        }
                    }
                });
    }

    /**
     * 保存对遥控设备的编辑信息,position为当前选中的遥控设备数组的下标，S为修改后的设备名称
     * @param position
     * @param S
     */
    private void editDevice(int position, String S) {
        bsShowLoading();
        final RequestBuilder builder = new RequestBuilder("UpdateDeviceV2")
                .putData("placeId", selectArea.id)
                .putData("title", S)
                .putData("deviceId", selectDevice.deviceId);
        AWApi.getAPI()
                .modifyDevice(builder.build())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity rsqWapper) {
                        bsHideLoading();
                        if (1 == rsqWapper.getStatus()) {
                            // Refetches with area.id rather than selectArea.id, so a device moved
                            // to another area drops out of this list.
                            getControlDevice(area.id);
                            EventBus.getDefault().post(0, "home_refresh_data");
                            RxBus.get().send(new AWEvent.UpdateData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        bsHideLoading();
                        ToastUtill.showToast(ControlDeviceActivity.this, R.string.edit_fail);
                    }
                });
    }

    /**
     * 获取设备的列表信息
     * @param areaId
     */
    public void getControlDevice(long areaId) {
        bsShowLoading();
        RequestBody reRequestBody = new RequestBuilder("FindPlaceDeviceListV2")
                .putData("placeId", areaId)
                .putPage()
                .build();
        // Registered under this activity so that onDestroy's unSubscribe releases it.
        RxBus.get().addSubscription(this,
                AWApi.getAPI()
                        .findPlaceDeviceList(reRequestBody)
                        .compose(RxBus.subOnMain())
                        .subscribe(new Consumer<WrapperRspEntity<AWPageWapper<AWDevice>>>() {
                            @Override
                            public void accept(WrapperRspEntity<AWPageWapper<AWDevice>> listWrapperRspEntity) {
                                bsHideLoading();
                                if (listWrapperRspEntity.isOk() && listWrapperRspEntity.data != null
                                        && listWrapperRspEntity.data.list != null) {
                                    devices = listWrapperRspEntity.data.list;
                                    adapter.setData(devices);
                                } else {
                                    devices.clear();
                                    adapter.setData(devices);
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

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_control_device;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @OnClick({R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                this.finish();
                break;
        }
    }
}
