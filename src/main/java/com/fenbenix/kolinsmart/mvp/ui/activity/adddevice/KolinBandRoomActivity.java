/*
 * Lets the user name a newly connected device and choose its room, then saves both on the server.
 * init takes the device object and ids from the intent. Every onStart reloads the room list,
 * creating a default living room when the list comes back empty, and preselects the device's
 * current room or else the first room. Tapping the room label opens a popup list that sets
 * selectedRoom. On commit, a device that already has a room name is rebound by its id and any
 * other is bound by the "device_id" extra; success closes every activity except MainActivity.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinRebindDeviceReq;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinGetRoomsRsp;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinRequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.fenbenix.kolinsmart.utils.EditTextLengthFilter;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.netlib.retrofit.KolinRequestBody;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class KolinBandRoomActivity extends BaseActivity {
    private static final String TAG = "KolinBandRoomActivity";
    @BindView(R.id.device_name_et)
    EditText deviceNameEt;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.connect_device_drop)
    TextView dropTv;
    @BindView(R.id.rv_area_list)
    RecyclerView rvRoom;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * Room list from the last successful load. It is null until then, and showCoupon uses that to
     * start a load instead of showing a popup.
     */
    private ArrayList<KolinGetRoomsRsp> areas;
    /**
     * Reused while non-null; picking an item dismisses it and sets it back to null, so the next
     * tap builds a fresh one.
     */
    private PopupWindow roomPopupWindow;
    /**
     * Value of the "device_id" extra, sent as hashId when binding.
     */
    private String deviceid;
    private String deviceState;
    private KolinDevicesRsp devicesRsp;
    /**
     * Room sent on commit. It stays null until a load matches or defaults it or the user picks
     * one, and a reload never overwrites a non-null value.
     */
    private KolinGetRoomsRsp selectedRoom = null;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.xr_activity_band_room;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }


    /**
     * Runs each time the screen becomes visible, so the room list is refreshed while a room
     * already chosen is kept.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getAreaList();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void init() {
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        // The on-screen back arrow is hidden; the hardware back key is handled in onKeyDown.
        titleLeftLl.setVisibility(View.GONE);
        titleMiddleTv.setText(R.string.add_device_3_3);
        deviceid = getIntent().getStringExtra("device_id");
        deviceState = getIntent().getStringExtra("device_state");
        // Caps the name through EditTextLengthFilter with a limit of 10.
        InputFilter[] filters = {new EditTextLengthFilter(10)};
        deviceNameEt.setFilters(filters);
        // The name and room label are prefilled only when the device already has non-empty values;
        // otherwise the layout's defaults stay.
        if (devicesRsp.getName() != null && !devicesRsp.getName().equals("")) {
            deviceNameEt.setText(devicesRsp.getName());
        }
        if (devicesRsp.getRoomName() != null && !devicesRsp.getRoomName().equals("")) {
            dropTv.setText(devicesRsp.getRoomName());
        }
    }

    private void getAreaList() {
        // Each call shows the loading indicator, and every callback path below hides it again.
        bsShowLoading();
        RxBus.get().addSubscription(this, KolinApi.getAPI()
                .getRooms()
                .compose(RxBus.subOnMain())
                .subscribe(kolinGetRoomsRspListKolinWrapperRspEntity -> {
                    bsHideLoading();
                    if (kolinGetRoomsRspListKolinWrapperRspEntity.isOk() && kolinGetRoomsRspListKolinWrapperRspEntity.data != null && kolinGetRoomsRspListKolinWrapperRspEntity.data.size() != 0) {
                        // Rooms are kept in server order, which the popup's item positions rely
                        // on.
                        areas = (ArrayList<KolinGetRoomsRsp>) kolinGetRoomsRspListKolinWrapperRspEntity.data;
                        // The device's own room is looked up by id only while nothing is selected.
                        // Once selectedRoom is set, a later load changes neither the label nor the
                        // selection.
                        if (selectedRoom == null && devicesRsp.getRoomName() != null && !devicesRsp.getRoomName().equals("")) {
                            dropTv.setText(devicesRsp.getRoomName());
                            for (KolinGetRoomsRsp kolinGetRoomsRsp : areas) {
                                // The last room whose id matches wins. With no match, selectedRoom
                                // keeps its previous value, which is null here, even
                                // though the label shows the room name.
                                if (kolinGetRoomsRsp.getId() == devicesRsp.getRoomId()) {
                                    selectedRoom = kolinGetRoomsRsp;
                                }
                            }
                        } else if (selectedRoom == null) {
                            // A device without a room and without a pick defaults to the first room in the list.
                            dropTv.setText(areas.get(0).getName());
                            selectedRoom = areas.get(0);
                        }
                    } else if (kolinGetRoomsRspListKolinWrapperRspEntity.isOk() && (kolinGetRoomsRspListKolinWrapperRspEntity.data == null || kolinGetRoomsRspListKolinWrapperRspEntity.data.size() == 0)) {
                        // An ok response with no rooms creates one default room, named from
                        // resources with type LIVING_ROOM. If that succeeds the list is loaded
                        // again and takes the branch above; a failure only hides loading and
                        // leaves areas null. A response that is not ok leaves areas and the
                        // selection unchanged.
                        bsShowLoading();
                        RequestBody requestBody = new KolinRequestBuilder()
                                .putParam("name", getString(R.string.the_default_room))
                                .putParam("type", "LIVING_ROOM")
                                .build();
                        RxBus.get().addSubscription(this, KolinApi.getAPI()
                                .addRoom(requestBody)
                                .compose(RxBus.subOnMain())
                                .subscribe(kolinWrapperRspEntity -> {
                                    bsHideLoading();
                                    if (kolinWrapperRspEntity.isOk()) {
                                        getAreaList();
                                    }
                                }, throwable -> {
                                    bsHideLoading();
                                }));
                    }
                }, throwable -> {
                    bsHideLoading();
                }));
    }

    /**
     * Clears the name, makes the field focusable and focused, and opens the soft keyboard; the
     * delete button uses it.
     */
    private void getFocus(EditText editText) {
        editText.setText("");
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        UIUtils.openKeybroad(this);
    }

    @OnClick({R.id.title_left_ll, R.id.delete_btn, R.id.commit_btn, R.id.connect_device_drop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.delete_btn:
                getFocus(deviceNameEt);
                break;
            case R.id.commit_btn:
                // Neither request runs without a room, so rebindDevice can read selectedRoom
                // without a null check.
                if (selectedRoom == null) {
                    ToastUtill.showToast(KolinBandRoomActivity.this, R.string.please_select_one_room);
                    return;
                }
                // Bind versus rebind depends only on whether the device arrived with a non-empty
                // room name, not on the room now selected.
                if (devicesRsp.getRoomName() != null && !devicesRsp.getRoomName().equals("")) {
                    rebindDevice();
                } else {
                    bindDevice();
                }
                break;
            case R.id.connect_device_drop:
                showCoupon((TextView) view);
                break;
        }
    }

    private void bindDevice() {
        // The name is trimmed, so input made only of spaces counts as empty and is refused before
        // any request is sent.
        String deviceName = deviceNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtill.showToast(KolinBandRoomActivity.this, R.string.infrared_device_name_can_not_be_null);
            return;
        }
        bsShowLoading();
        // roomId falls back to 0 when nothing is selected; the commit check keeps that case from
        // arising on this path.
        RequestBody requestBody = new KolinRequestBuilder()
                .putParam("deviceName", deviceName)
                .putParam("roomId", selectedRoom == null ? 0L : selectedRoom.getId())
                .putParam("hashId", deviceid)
                .build();
        // Tied to the activity lifecycle, so the response is dropped if the screen is destroyed
        // first.
        KolinApi.getAPI()
                .bindDevice(requestBody)
                .compose(RxBus.subOnMain())
                .compose(RxLifecycleUtils.bindToLifecycle(KolinBandRoomActivity.this))
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity bindDeviceRspKolinWrapperRspEntity) {
                        bsHideLoading();
                        if (bindDeviceRspKolinWrapperRspEntity.isOk()) {
                            // Success closes every activity except MainActivity and then this one,
                            // returning the user to the main screen.
                            ActivityCollector.finishExceptActivity(MainActivity.class);
                            KolinBandRoomActivity.this.finish();
                        } else {
                            bsHideLoading();
                            // The server message is compared with the localized device_had_bind
                            // text. On a match the user is told the device is already bound, a
                            // "home_refresh_data" event with value 0 is posted, and only this
                            // screen closes. Any other failure shows the server's message and
                            // stays here.
                            if (getString(R.string.device_had_bind).equals(bindDeviceRspKolinWrapperRspEntity.getMsg())) {
                                ToastUtill.showToast(KolinBandRoomActivity.this, getString(R.string.device_had_bind_room));
                                EventBus.getDefault().post(0, "home_refresh_data");
                                finish();
                            } else {
                                ToastUtill.showToast(KolinBandRoomActivity.this, bindDeviceRspKolinWrapperRspEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bsHideLoading();
                        // An error from the request shows a generic failure toast and leaves the
                        // screen open for another try.
                        ToastUtill.showToast(KolinBandRoomActivity.this, R.string.add_device_fail);
                    }
                });
    }

    private void rebindDevice() {
        String deviceName = deviceNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtill.showToast(KolinBandRoomActivity.this, R.string.infrared_device_name_can_not_be_null);
            return;
        }
        bsShowLoading();
        KolinRebindDeviceReq rebindDeviceReq = new KolinRebindDeviceReq();
        // Rebinding identifies the device by the id in the device object rather than by the
        // "device_id" extra.
        rebindDeviceReq.setDeviceId(devicesRsp.getId());
        rebindDeviceReq.setDeviceName(deviceName);
        rebindDeviceReq.setRoomId(selectedRoom.getId());
        KolinApi.getAPI()
                .rebindDevices(KolinRequestBody.create(rebindDeviceReq))
                .compose(RxBus.subOnMain())
                .compose(RxLifecycleUtils.bindToLifecycle(KolinBandRoomActivity.this))
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity entity) {
                        bsHideLoading();
                        // The result is handled the same way as in bindDevice.
                        if (entity.isOk()) {
                            ActivityCollector.finishExceptActivity(MainActivity.class);
                            KolinBandRoomActivity.this.finish();
                        } else {
                            bsHideLoading();
                            if (getString(R.string.device_had_bind).equals(entity.getMsg())) {
                                ToastUtill.showToast(KolinBandRoomActivity.this, getString(R.string.device_had_bind_room));
                                EventBus.getDefault().post(0, "home_refresh_data");
                                finish();
                            } else {
                                ToastUtill.showToast(KolinBandRoomActivity.this, entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bsHideLoading();
                        ToastUtill.showToast(KolinBandRoomActivity.this, R.string.add_device_fail);
                    }
                });
    }

    public void showCoupon(final TextView popView) {
        // Before any list has loaded, a tap starts a load and shows nothing, so the user must tap
        // again once the list arrives.
        if (areas == null) {
            getAreaList();
            return;
        }
        ArrayList<String> strings = new ArrayList<>();
        // Names are rebuilt from areas on each open, so adapter index i matches areas.get(i),
        // which the item click relies on.
        for (int i = 0; i < areas.size(); i++) {
            strings.add(areas.get(i).getName());
        }
        if (roomPopupWindow == null) {
            ListView contentView = new ListView(this);
            contentView.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
            contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes areas directly; a pick updates the selection and the label,
                    // then throws the popup away.
                    if (roomPopupWindow != null) {
                        selectedRoom = areas.get(position);
                        popView.setText(selectedRoom.getName());
                        roomPopupWindow.dismiss();
                        roomPopupWindow = null;
                    }
                }
            });
            // The popup is as wide as the label and 150 dp tall. With a background drawable set
            // and outside touch enabled, a tap outside dismisses it, and that instance is kept for
            // reuse.
            roomPopupWindow = new PopupWindow(contentView,
                    popView.getWidth(), DisplayUtil.dip2px(this, 150));
            roomPopupWindow.setOutsideTouchable(true);
            roomPopupWindow.setFocusable(true);
            roomPopupWindow.setTouchable(true);
            roomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        ListView listView = ((ListView) roomPopupWindow.getContentView());
        // A new adapter is set on each open, so a reused popup shows the latest room names.
        listView.setAdapter(new ArrayAdapter(KolinBandRoomActivity.this, R.layout.popup_room_item, strings));
        roomPopupWindow.showAsDropDown(popView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a bind-failure toast but is not consumed, so the default handling still runs
        // and the user leaves without binding.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtill.showToast(KolinBandRoomActivity.this, R.string.bind_device_fail);
        }
        return super.onKeyDown(keyCode, event);
    }
}
