/*
 * Shows the devices of one room, passed in as an intent extra, and lets the user open, delete,
 * rename or move them. onResume fetches the list by room id into devices and pushes it to the
 * adapter. The item listeners store the tapped device in selectDevice before the delete dialog or
 * the info screen opens, and the delete and rebind calls read that field. Successful changes send
 * an RxBus UpdateData event and an EventBus "home_refresh_data" post so other screens reload.
 * refreshRoom updates the room name from the server, and onDestroy cancels the fetches registered
 * with RxBus under this activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.component.DaggerRoomComponent;
import com.fenbenix.kolinsmart.di.module.RoomModule;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinRebindDeviceReq;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinGetRoomsRsp;
import com.fenbenix.kolinsmart.mvp.contract.RoomContract;
import com.fenbenix.kolinsmart.mvp.presenter.RoomPresenter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinControlDeviceAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.netlib.retrofit.KolinRequestBody;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class KolinControlDeviceActivity extends BaseActivity<RoomPresenter> implements RoomContract.View {
    
    private KolinControlDeviceAdapter adapter;
    
    @BindView(R.id.rv_item_control_device)
    RecyclerView rvItemControlDevice;
    
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    
    @BindView(R.id.tv_room_name)
    TextView tv_room_name;
    
    @BindView(R.id.rl_room_name)
    RelativeLayout rl_room_name;
    
    /**
     * The room shown here, read from the "area" extra. Its id drives every device fetch, and
     * refreshRoom may replace it with the server's copy.
     */
    private KolinGetRoomsRsp roomsRsp;
    
    /**
     * Rooms offered by the room picker, read from the "area_list" extra; showCoupon indexes it by
     * popup position.
     */
    private List<KolinGetRoomsRsp> areaList;
    
    /**
     * The target room for an edit. It starts as roomsRsp, changes when a room is picked in the
     * popup, and editDevice sends its id.
     */
    private KolinGetRoomsRsp selectArea;
    /**
     * Created on first use and set back to null after a choice, so the next showCoupon builds a
     * new one.
     */
    private PopupWindow roomPopupWindow;
    /**
     * Both item listeners set this before opening a dialog or screen; delete, edit and rename all
     * read it, so it must be set first.
     */
    private KolinDevicesRsp selectDevice;
    
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_control_device;
    }
    
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the room component with a RoomModule for this view and injects the activity,
        // which supplies mPresenter.
        DaggerRoomComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .roomModule(new RoomModule(this))
                .build()
                .inject(this);
    }
    
    /**
     * These view callbacks do nothing; loading is shown through bsShowLoading and bsHideLoading
     * instead.
     */
    @Override
    public void showLoading() {
    
    }
    
    @Override
    public void hideLoading() {
    
    }
    
    @Override
    public void showMessage(String message) {
    
    }
    
    @Override
    public void launchActivity(Intent intent) {
    
    }
    
    @Override
    public void killMyself() {
    
    }
    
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
        // The caller must pass a Serializable KolinGetRoomsRsp under "area"; without it getName
        // throws NullPointerException. areaList is null if "area_list" is missing, which matters
        // only once showCoupon runs.
        roomsRsp = (KolinGetRoomsRsp) getIntent().getSerializableExtra("area");
        titleMiddleTv.setText(roomsRsp.getName());
        tv_room_name.setText(roomsRsp.getName());
        // A grid with one vertical column shows the devices as a single list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rvItemControlDevice.setLayoutManager(gridLayoutManager);
        adapter = new KolinControlDeviceAdapter();
        rvItemControlDevice.setAdapter(adapter);
        areaList = (List<KolinGetRoomsRsp>) getIntent().getSerializableExtra("area_list");
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume fills the list on first show and again each time the user comes
        // back, for example from the device info screen.
        getControlDevice(roomsRsp.getId());
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the fetches that getControlDevice and refreshRoom registered under this
        // activity.
        RxBus.get().unSubscribe(this);
    }
    
    private void initListener() {
        adapter.setOnClickListener(new KolinControlDeviceAdapter.OnClickListener() {
            @Override
            public void onItemIvClick(KolinDevicesRsp devicesRsp, int listItem) {
                // A tap on the icon asks to delete; listItem is the row position that delDevice
                // later removes locally.
                selectDevice = devicesRsp;
                showDelDialog(listItem);
            }
        });
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<KolinDevicesRsp>() {
            @Override
            public void onItemClick(View view, int viewType, KolinDevicesRsp data, int listItem) {
                selectDevice = data;
                // The whole device object is passed to the info screen as the "DeviceRsp" extra.
                Intent intent = new Intent(KolinControlDeviceActivity.this, KolinRoomDeviceInfoActivity.class);
                intent.putExtra("DeviceRsp", selectDevice);
                startActivity(intent);
            }
        });
    }
    
    /**
     * 编辑房间里的设备
     */
    private void editControlDevice(int listItem) {
        // The dialog opens with the current room and the device's current name, and the drop-down
        // text opens the room picker. Save rejects a blank trimmed name with a toast; otherwise it
        // calls editDevice and closes the dialog. Both buttons hide the keyboard first.
        selectArea = roomsRsp;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_home_modify_device, null);
        builder.setView(view);
        
        EditText et = view.findViewById(R.id.dialog_home_input);
        TextView tv = view.findViewById(R.id.dialog_home_drop);
        TextView tvTitle = view.findViewById(R.id.dialog_home_title);
        tv.setText(selectArea.getName());
        tvTitle.setText(R.string.edit_device_property);
        et.setText(selectDevice.getName());
        
        TextView cancel = view.findViewById(R.id.dialog_home_cancel);
        TextView save = view.findViewById(R.id.dialog_home_save);
        builder.create();
        // customAlert is the dialog actually shown; the button listeners capture it to close it.
        AlertDialog customAlert = builder.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.hideKeybroad(KolinControlDeviceActivity.this, et);
                customAlert.dismiss();
            }
        });
        
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.hideKeybroad(KolinControlDeviceActivity.this, et);
                String name = et.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtill.showToast(KolinControlDeviceActivity.this, R.string.remote_name_is_null);
                } else {
                    editDevice(listItem, name);
                    customAlert.dismiss();
                }
            }
        });
        
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCoupon(tv);
            }
        });
    }
    
    /**
     * Rebuilds the name list from areaList in order, so a popup row position equals the index in
     * areaList. The popup is as wide as the drop-down text and 150dp tall, converted to pixels
     * with DisplayUtil.
     */
    public void showCoupon(TextView tv) {
        List<String> areaNameList = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            areaNameList.add(areaList.get(i).getName());
        }
        if (roomPopupWindow == null) {
            ListView listView = new ListView(this);
            listView.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (roomPopupWindow != null) {
                        selectArea = areaList.get(position);
                        tv.setText(selectArea.getName());
                        roomPopupWindow.dismiss();
                        roomPopupWindow = null;
                    }
                }
            });
            // 设置list view
            roomPopupWindow = new PopupWindow(listView, tv.getWidth(), DisplayUtil.dip2px(this, 150));
            // Outside touch, focus and a background drawable together let a touch outside the
            // popup dismiss it.
            roomPopupWindow.setOutsideTouchable(true);
            roomPopupWindow.setFocusable(true);
            roomPopupWindow.setTouchable(true);
            roomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        ((ListView) roomPopupWindow.getContentView()).setAdapter(new ArrayAdapter<String>(this, R.layout.popup_room_item, areaNameList));
        roomPopupWindow.showAsDropDown(tv);
    }
    
    /**
     * 删除房间里的设备
     */
    private void showDelDialog(int listItem) {
        MyDialog delDialog = new MyDialog(KolinControlDeviceActivity.this);
        // The title is the confirm text, the device name and a suffix joined together; the message
        // is left empty.
        delDialog.setTitle(getString(R.string.sure_delete_) + selectDevice.getName() + getString(R.string.device__));
        delDialog.setMessage("");
        delDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                delDevice(listItem);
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
     * Deletes selectDevice on the server. Only an OK reply removes row listItem from devices and
     * redraws the list; it then tells other screens to reload through RxBus UpdateData and the
     * EventBus tag "home_refresh_data". A failed reply shows a toast and keeps the row.
     */
    private void delDevice(int listItem) {
        KolinApi.getAPI()
                .delOneDevice(selectDevice.getId())
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity response) {
                        if (response.isOk()) {
                            devices.remove(listItem);
                            adapter.notifyDataSetChanged();
                            RxBus.get().send(new AWEvent.UpdateData());
                            EventBus.getDefault().post(0, "home_refresh_data");
                        } else {
                            ToastUtill.showToast(KolinControlDeviceActivity.this, R.string.delete_fail);
                        }
                    }
                });
    }
    
    /**
     * 编辑设备名字
     */
    private void editDevice(int listItem, String name) {
        // Sends one rebind request with the device id, the new name and selectArea's room id, so
        // renaming and moving happen together. Loading is hidden on both paths. On success the
        // room's devices are fetched again so the list matches the server, and the same two
        // refresh events go out; a non-OK reply only hides loading.
        bsShowLoading();
        KolinRebindDeviceReq req = new KolinRebindDeviceReq();
        req.setDeviceId(selectDevice.getId());
        req.setDeviceName(name);
        req.setRoomId(selectArea.getId());
        KolinApi.getAPI()
                .rebindDevices(KolinRequestBody.create(req))
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity response) {
                        bsHideLoading();
                        if (response.isOk()) {
                            //重新获取设备
                            getControlDevice(roomsRsp.getId());
                            EventBus.getDefault().post(0, "home_refresh_data");
                            RxBus.get().send(new AWEvent.UpdateData());
                        }
                    }
                    
                    @Override
                    public void onError(Throwable t) {
                        bsHideLoading();
                        ToastUtill.showToast(KolinControlDeviceActivity.this, R.string.edit_fail);
                    }
                });
    }
    
    /**
     * The current device list for the room. Each successful fetch replaces it, and delDevice
     * removes from it by index.
     */
    List<KolinDevicesRsp> devices = new ArrayList<>();
    
    /**
     * 获取设备
     */
    public void getControlDevice(long id) {
        // Registered under this activity so onDestroy can cancel it. A non-OK reply or null data
        // clears the list and shows it empty; an error only logs its message and keeps the old
        // list.
        bsShowLoading();
        RxBus.get().addSubscription(this,
                KolinApi.getAPI()
                        .getDevicesByRoomId(id)
                        .compose(RxBus.subOnMain())
                        .subscribe(response -> {
                            bsHideLoading();
                            if (response.isOk() && response.data != null) {
                                devices = response.data;
                                adapter.setData(devices);
                            } else {
                                devices.clear();
                                adapter.setData(devices);
                            }
                        }, throwable -> {
                            bsHideLoading();
                            SLog.e(throwable.getMessage());
                        }));
    }

    /**
     * The room-name row asks the presenter to edit this room in "edit" mode; the back area closes
     * the screen.
     */
    @OnClick({R.id.title_left_ll, R.id.rl_room_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_room_name:
                mPresenter.addRoom("edit",KolinControlDeviceActivity.this,roomsRsp);
                break;
            case R.id.title_left_ll:
                finish();
                break;
        }
    }

    /**
     * The RoomContract.View method: fetches all rooms and, if one has the same id as roomsRsp,
     * adopts it and updates both name labels, stopping at the first match. An empty or failed
     * reply leaves the names as they are.
     */
    @Override
    public void refreshRoom() {
        bsShowLoading();
        RxBus.get()
                .addSubscription(this, KolinApi.getAPI().getRooms()
                        .compose(RxBus.subOnMain())
                        .subscribe(response -> {
                            bsHideLoading();
                            if (response.isOk() && response.data != null && response.data.size() != 0) {
                                for (KolinGetRoomsRsp item : response.data) {
                                    if (item.getId() == roomsRsp.getId()) {
                                        roomsRsp=item;
                                        titleMiddleTv.setText(roomsRsp.getName());
                                        tv_room_name.setText(roomsRsp.getName());
                                        break;
                                    }
                                }
                            }
                        }, throwable -> {
                            bsHideLoading();
                        }));
    }
}
