/*
 * Lets the user name a newly added device and pick one of the account's rooms, then sends both,
 * with the device id from the launching intent, to the bind endpoint. The room list is fetched on
 * every onStart into areas. The drop-down popup built by showCoupon reads from that list and
 * writes the chosen room into selectedRoom. The commit button needs selectedRoom and a non-blank
 * name before connectDevice posts the request, and a successful bind closes every activity except
 * MainActivity.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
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
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinGetRoomsRsp;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinRequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.fenbenix.kolinsmart.utils.EditTextLengthFilter;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/*
 *  功能：绑定设备到房间////////////////////////////////////////////////////////////////////
 */
public class BandRoomActivity extends BaseActivity {
    /**
     * Log tag is the simple class name, BandRoomActivity.
     */
    private static final String TAG = BandRoomActivity.class.getSimpleName();
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.connect_device_drop)
    TextView dropTv;
    @BindView(R.id.device_name_et)
    EditText deviceNameEt;
    @BindView(R.id.rv_area_list)
    RecyclerView rvRoom;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Room picked in the popup; it stays null until an item is tapped, and commit refuses to go on
     * while it is null.
     */
    private KolinGetRoomsRsp selectedRoom = null;
    /**
     * Created lazily by showCoupon and set back to null after a pick, so the next open builds a
     * new list view; dismissing by an outside touch keeps the instance for reuse.
     */
    private PopupWindow roomPopupWindow;
    private String deviceid;
    /**
     * Never assigned in this class, so the log line in init prints null for it.
     */
    private String deviceType;
    private String deviceState;
    /**
     * Last non-empty room list from the server; null until the first successful fetch, and popup
     * positions index straight into it.
     */
    private ArrayList<KolinGetRoomsRsp> areas;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_band_room;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching on every onStart also picks up rooms added while this screen was in the
        // background.
        getAreaList();
    }

    private void init() {
        // With the title back area hidden, leaving the screen goes through the back key, which
        // onKeyDown handles.
        titleLeftLl.setVisibility(View.GONE);
        titleMiddleTv.setText(R.string.add_device_3_3);
        // Sent as hashId in the bind request.
        deviceid = getIntent().getStringExtra("device_id");
        deviceState = getIntent().getStringExtra("device_state");
        Log.e(TAG, "deviceid=" + deviceid + " deviceType=" + deviceType);


        //限制输入框的长度为10
        InputFilter[] filters = {new EditTextLengthFilter(10)};
        deviceNameEt.setFilters(filters);
    }

    private void getAreaList() {
        bsShowLoading();
        // The subscription is registered with RxBus keyed by this activity, and the loading
        // indicator is hidden on both success and error.
        RxBus.get().addSubscription(this, KolinApi.getAPI()
                .getRooms()
                .compose(RxBus.subOnMain())
                .subscribe(entity -> {
                    bsHideLoading();
                    // An error flag, null data or an empty list leaves areas unchanged, so a
                    // failed refresh keeps the previous list and a first failure leaves it null.
                    if (entity.isOk() && entity.data != null && entity.data.size() != 0) {
                        areas = entity.data;
                    }
                }, throwable -> {
                    bsHideLoading();
                }));
    }

    @OnClick({R.id.title_left_ll, R.id.commit_btn, R.id.delete_btn, R.id.connect_device_drop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.connect_device_drop:
                // The clicked drop-down text becomes the popup's anchor and later shows the chosen
                // room name.
                showCoupon((TextView) view);
                break;
            case R.id.delete_btn:
                getFocus(deviceNameEt);
                break;
            case R.id.commit_btn:
                // The room check runs before connectDevice checks the name, so with both missing
                // the user sees the room toast first.
                if (selectedRoom == null) {
                    ToastUtill.showToast(this, R.string.please_select_one_room);
                    return;
                }
                connectDevice();
                break;
        }
    }

    /**
     * Clears the name, makes the field focusable again and opens the soft keyboard so typing can
     * restart at once.
     */
    private void getFocus(EditText deviceNameEt) {
        deviceNameEt.setText("");
        deviceNameEt.setFocusable(true);
        deviceNameEt.setFocusableInTouchMode(true);
        deviceNameEt.requestFocus();
        UIUtils.openKeybroad(this);
    }

    private void connectDevice() {
        // Trimming means a name made only of spaces counts as empty.
        String deviceName = deviceNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtill.showToast(this, R.string.infrared_device_name_can_not_be_null);
            return;
        }
        bsShowLoading();
        // Body fields are deviceName, roomId from the selected room (0 when none) and hashId from
        // the intent's device_id extra.
        RequestBody body = new KolinRequestBuilder()
                .putParam("deviceName", deviceName)
                .putParam("roomId",selectedRoom== null ?  0L : selectedRoom.getId())
                .putParam("hashId", deviceid)
                .build();
        // The stream is bound to this activity's lifecycle, so the callbacks stop once the screen
        // is torn down.
        KolinApi.getAPI().bindDevice(body)
                .compose(RxBus.subOnMain())
                .compose(RxLifecycleUtils.bindToLifecycle(BandRoomActivity.this))

                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {

                    @Override
                    public void  onNext(KolinWrapperRspEntity rsp) {
                        bsHideLoading();
                        if(rsp.isOk()){
                            // Closes the whole add-device flow but keeps MainActivity, then closes
                            // this screen.
                            ActivityCollector.finishExceptActivity(MainActivity.class);
                            finish();
                        }else {
                            bsHideLoading();
                            // A server message equal to the device_had_bind text counts as already
                            // bound: the user is told, the home screen is asked to refresh through
                            // the home_refresh_data tag, and the screen closes; any other message
                            // is shown unchanged.
                            if (getString(R.string.device_had_bind).equals(rsp.getMsg())) {
                                ToastUtill.showToast(BandRoomActivity.this, getString(R.string.device_had_bind_room));
                                EventBus.getDefault().post(0, "home_refresh_data");
                                finish();
                            } else {
                                ToastUtill.showToast(BandRoomActivity.this, rsp.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bsHideLoading();
                        // Network and parse errors all end in the same add-device failure toast
                        // after the base observer's own handling.
                        ToastUtill.showToast(BandRoomActivity.this, R.string.add_device_fail);
                    }
                });
    }

    /**
     * Opens the room drop-down under popView. If no room list has loaded yet, it starts a fetch
     * and returns without a popup, so the user must tap again once rooms arrive.
     */
    public void showCoupon(TextView popView) {
        if (areas == null) {
            getAreaList();
            return;
        }

        // Names are rebuilt from areas on each call, in the same order, so a list position maps to
        // the same index in areas.
        ArrayList<String> datas = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            datas.add(areas.get(i).getName());
        }

        if (roomPopupWindow == null) {
            ListView listView = new ListView(this);
            listView.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps are ignored once the popup reference has been cleared.
                    if (roomPopupWindow != null) {
                        selectedRoom = BandRoomActivity.this.areas.get(position);
                        popView.setText(selectedRoom.getName());
                        roomPopupWindow.dismiss();
                        roomPopupWindow = null;
                    }
                }
            });


            //设置弹窗窗口大小
            roomPopupWindow = new PopupWindow(listView, popView.getWidth(), DisplayUtil.dip2px(BandRoomActivity.this, 150));
            roomPopupWindow.setOutsideTouchable(true);
            roomPopupWindow.setFocusable(true);
            roomPopupWindow.setTouchable(true);
            // A background drawable is set together with outside-touchable so that a tap outside
            // the popup dismisses it.
            roomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        ((ListView) roomPopupWindow.getContentView()).setAdapter(new ArrayAdapter<String>(this, R.layout.popup_room_item, datas));
        roomPopupWindow.showAsDropDown(popView);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下键盘上返回按钮
        if(keyCode == KeyEvent.KEYCODE_BACK){
           ToastUtill.showToast(this,R.string.bind_device_fail);
        }
        return super.onKeyDown(keyCode, event);

    }

}
