/*
 * Drives a home screen that shows one area (room) at a time: its name, icon, security status and
 * device count, a horizontal strip of scenes marked for the home page, and a vertical list of
 * device groups. On first load, on resume and when the fragment is shown again, it requests the
 * scene list, the unread-message count and the area list. The area list picks the saved area id,
 * or else the first area, and loads that area's home data. That data passes through
 * DeviceStateCache, is cached under "AppHomeData" plus the place id, and becomes adapter rows.
 * RxBus events and event-bus subscribers trigger partial refreshes, and a pushed sub-device status
 * patches the cached area data in place. Every subscription goes into one CompositeDisposable, and
 * currentPlaceId together with the "currentPid" preference records which area is on screen.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWArea;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.awbean.AWPushDevStatus;
import com.fenbenix.kolinsmart.awbean.AWRmoteType;
import com.fenbenix.kolinsmart.awbean.AWScenes;
import com.fenbenix.kolinsmart.awbean.AWSecurityStatus;
import com.fenbenix.kolinsmart.awbean.AWSubDevListWapper;
import com.fenbenix.kolinsmart.awbean.AWSubDevType;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.awbean.ShowInHomePageDevBean;
import com.fenbenix.kolinsmart.bean.JpushMessageBean;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.ui.activity.SysMsgActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.AddDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.HomePageAdapter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.HomePageSceneAdapter;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.serverdataconvert.devicestate.DeviceStateCache;
import com.fenbenix.netlib.retrofit.global.NetGlobal;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class HomeFragmentNew extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    private static final String TAG = "HomeFragmentNew";
    /**
     * Compact header that onOffsetChanged shows only when the app bar is nearly fully collapsed.
     */
    @BindView(R.id.rl_small_title)
    RelativeLayout smallTitle;
    @BindView(R.id.tv_small_room)
    TextView tvSmallRoomName;
    @BindView(R.id.tv_small_security)
    TextView tvSmallStatus;
    @BindView(R.id.tv_dev_count)
    TextView tvSmallStartCount;
    @BindView(R.id.iv_room_small_icon)
    ImageView ivSmallIcon;
    @BindView(R.id.rl_big_title)
    RelativeLayout bigTitle;
    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.iv_room_icon)
    ImageView ivBigIcom;
    /**
     * Receives the chosen test base URL text in showBaseUrlDialog.
     */
    @BindView(R.id.change_server)
    TextView homeTitleTest;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_starting_count)
    TextView tvStartCount;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.iv_nav_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Its background switches to the up arrow while the room popup is open and back to the down
     * arrow when it is dismissed.
     */
    @BindView(R.id.tv_down_icon)
    TextView downicon;

    @BindView(R.id.rcv_dev_list)
    RecyclerView recyclerView;
    /**
     * Holds the device group rows; it is wrapped by wrapper so that the scene strip sits above
     * them as a header row.
     */
    HomePageAdapter adapter;
    HeaderAndFooterWrapper wrapper;
    /**
     * Inflated by hand rather than bound, and added as the wrapper's header; updateScene gives it
     * a new adapter on every successful response.
     */
    RecyclerView scenesRecyclerView;
    HomePageSceneAdapter sceneAdapter;

    @BindView(R.id.rl_room_layout)
    RelativeLayout roomLayout;
    /**
     * Visible only while enableAppbarScorll is called with false, that is, while the current area
     * has no devices.
     */
    @BindView(R.id.btn_add_dev)
    Button centerAddDevice;

    Context ctx;

    /**
     * Starts from deviceCnt of the area data, then recvSubDevUpdate raises or lowers it as pushed
     * statuses arrive.
     */
    private int currentAreaEnableDev;
    /**
     * Starts true so the app bar can be dragged before the first area data has arrived.
     */
    private boolean hasDevice = true;
    /**
     * Replaced by each non-empty area list response; its indexes match the positions in the room
     * popup list.
     */
    private ArrayList<AWAreaForList> areas = new ArrayList<>();
    /**
     * Id of the area last requested by getCurrentAreaData; UpdateData events and sub-device pushes
     * use it to find the right area and cache key.
     */
    private int currentPlaceId;
    /**
     * True between onResume and onPause and while not hidden; the RxBus handlers skip their
     * refresh while it is false.
     */
    private boolean isOnTop;

    /**
     * Collects the request and RxBus subscriptions; onDestroy clears it all at once.
     */
    CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment base class places the returned view itself.
        View rl = inflater.inflate(R.layout.xr_fragment_home_new_1, null, false);
        ButterKnife.bind(this, rl);
        ctx = getActivity();
        abl_bar.addOnOffsetChangedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        adapter = new HomePageAdapter(ctx, new ArrayList<>());
        wrapper = new HeaderAndFooterWrapper(adapter);
        // The scene strip scrolls horizontally inside the vertical device list, as its header.
        scenesRecyclerView = (RecyclerView) LayoutInflater.from(ctx).inflate(R.layout.single_recylerview, null);
        scenesRecyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        wrapper.addHeaderView(scenesRecyclerView);
        recyclerView.setAdapter(wrapper);
        // Adds a fixed gap below each row, the header included.
        recyclerView.addItemDecoration(new MyItemDecoration());
        initBySubAfterBindView(rl.findViewById(R.id.rl_title));
        // The loading indicator stays up until the area data response arrives, or until the area
        // list comes back empty or failed.
        bsShowLoading();
        return rl;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Subscriptions to RxBus events are made before the first area request, so an event sent
        // during loading is not missed.
        initDebugView();
        disposables.add(updateScene());
        getWeather();
        getUnreadMsgCount();
        regiester();
        disposables.add(updateArea());
        // Applies the current hasDevice value (initially true) until getCurrentAreaData replaces
        // it.
        enableAppbarScorll(hasDevice);
    }

    private void getUnreadMsgCount() {
        // Record type 0 is requested; only the image of the message icon changes with the result.
        disposables.add(AWApi.getAPI()
                .getUnReadMsgCountByType(new RequestBuilder("UnreadRecordV2").putData("recordType", 0).build())
                .compose(RxBus.subOnMain()).subscribe(entity -> {
                    SLog.i(entity.toString());
                    if (entity.isOk()) {
                        SLog.i("未读消息数：" + entity.data.count);
                        // Any count other than zero shows the notice variant of the icon, for
                        // example 3 unread gives the notice drawable and 0 gives the plain one.
                        ivMsg.setImageResource(entity.data.count != 0 ? R.drawable.homepage_nav_msg_notice : R.drawable.homepage_nav_msg);
                    }
                }, RxGenericOnError::onError));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every collected subscription, including the RxBus listeners, so no
        // callback reaches the views after destruction.
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the requests of initData, apart from the event registration, so the screen
        // refreshes each time it returns to the foreground.
        getWeather();
        isOnTop = true;
        disposables.add(updateScene());
        getUnreadMsgCount();
        disposables.add(updateArea());
        enableAppbarScorll(hasDevice);
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnTop = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SLog.i("isHidden:" + hidden);
        if (hidden) {
            isOnTop = false;
        } else {
            isOnTop = true;
            disposables.add(updateScene());
            getWeather();
            getUnreadMsgCount();
            enableAppbarScorll(hasDevice);
            disposables.add(updateArea());
        }
    }

    private void regiester() {
        // Three RxBus listeners, one each for area, data and scene refreshes; each adds its new
        // request to disposables.
        disposables.add(RxBus.get().toObservable(AWEvent.UpdateArea.class)
                .subscribe(args -> {
                    if (isOnTop) {
                        disposables.add(updateArea());
                    }
                }));
        disposables.add(RxBus.get().toObservable(AWEvent.UpdateData.class)
                .subscribe(args -> {
                    if (isOnTop) {
                        // Reloads only the area that is currently shown, without fetching the area
                        // list again.
                        disposables.add(getCurrentAreaData(currentPlaceId));
                    }
                }));
        disposables.add(RxBus.get().toObservable(AWEvent.UpdateScene.class)
                .subscribe(args -> {
                    if (isOnTop) {
                        disposables.add(updateScene());
                    }
                }));
    }

    private Disposable updateScene() {
        // home_view -1 requests scenes regardless of home flag; filtering to the home page happens
        // below.
        return AWApi.getAPI().getSceneList(new RequestBuilder("ScenesListV2").putPage().putData("home_view", -1).build())
                .compose(RxBus.subOnMain())
                .subscribe(entity -> {
                    if (entity.isOk() && entity.data != null && entity.data.scenes != null) {
                        // The whole response is cached before filtering.
                        SPUtils.putObj("ScenesListV2-1", entity);
                        List<AWScenes> datas = new ArrayList<>();
                        for (AWScenes s : entity.data.scenes) {
                            // Only scenes with homeView 1 are shown; for example, three scenes
                            // flagged 1, 0 and 1 give a strip of two.
                            if (s.homeView == 1) {
                                SLog.i(s.toString());
                                datas.add(s);
                            }
                        }
                        // A fresh adapter and click listener are built on every response, so the
                        // listener always reads from the newest list.
                        sceneAdapter = new HomePageSceneAdapter(ctx, datas);
                        sceneAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                                ToastUtill.shake(ctx);
                                // Position indexes the adapter's own data; the strip is a plain
                                // RecyclerView with no header offset.
                                AWScenes scene = sceneAdapter.getDatas().get(position);
                                // Sends a CallSceneCmdV2 request with the scene's sid; only a
                                // failed result produces feedback, as a toast of its message.
                                disposables.add(AWApi.getAPI().ctrlScene(new RequestBuilder("CallSceneCmdV2").putData("sid", scene.sid).build())
                                        .compose(RxBus.subOnMain()).subscribe(result -> {
                                            if (!result.isOk()) {
                                                ToastUtill.showToast(result.msg);
                                            }
                                        }, RxGenericOnError::onError));
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                                // Long presses are not consumed.
                                return false;
                            }
                        });
                        scenesRecyclerView.setAdapter(sceneAdapter);
                    } else {
                        SLog.e(entity.getMsg());
                    }
                }, RxGenericOnError::onError);
    }

    private Disposable updateArea() {
        return AWApi.getAPI().getAreaList(new RequestBuilder("PlacePageV2").build())
                .compose(RxBus.subOnMain()).subscribe(entity -> {
                    // A failed or empty list leaves areas and the shown area as they were.
                    if (entity.isOk() && entity.data != null && entity.data.size() != 0) {
                        SPUtils.putObj("PlacePageV2", entity);
                        areas = entity.data;
                        boolean isPidExist = false;
                        // Id saved by getCurrentAreaData, so the last chosen area is restored
                        // after a refresh or restart.
                        int pid = SPUtils.getInt("currentPid");
                        if (areas != null) {
                            for (AWAreaForList mArea : areas) {
                                if (mArea.id == pid) {
                                    isPidExist = true;
                                    tvRoomName.setText(mArea.areaName);//当前区域
                                    tvSmallRoomName.setText(mArea.areaName);
                                    disposables.add(getCurrentAreaData(mArea.id));
                                }
                            }
                        }
                        // Fallback when the saved id is not in the list; the size check above
                        // guarantees a first element exists.
                        if (!isPidExist) {//不存在，就是用第一个
                            tvRoomName.setText(areas.get(0).areaName);//当前区域
                            tvSmallRoomName.setText(areas.get(0).areaName);
                            disposables.add(getCurrentAreaData(areas.get(0).id));
                        }
                    } else {
                        bsHideLoading();
                    }
                }, RxGenericOnError::onError);
    }

    private Disposable getCurrentAreaData(int placeId) {
        // Both the field and the preference are set before the request, so the chosen area is kept
        // even if the request fails.
        currentPlaceId = placeId;
        SPUtils.putInt("currentPid", placeId);
        // flush true is sent with the place id on every request.
        return AWApi.getAPI().getAllDataByArea(new RequestBuilder("AppHomeData").putData("flush", true).putData("placeId", placeId).build())
                .compose(RxBus.subOnMain())
                .subscribe(entity -> {
                    // Hidden for any response, successful or not, so the indicator never stays up
                    // after the first area load.
                    bsHideLoading();
                    if (entity.isOk() && entity.data != null) {
                        currentAreaEnableDev = entity.data.deviceCnt;
                        tvStartCount.setText(String.valueOf(currentAreaEnableDev));
                        tvSmallStartCount.setText(String.valueOf(currentAreaEnableDev));
                        ivBigIcom.setImageResource(IconGlobal.getRoomIcon(entity.data.img));
                        ivSmallIcon.setImageResource(IconGlobal.getRoomIcon(entity.data.img));
                        tvStatus.setText(AWSecurityStatus.getStatus(entity.data.securityStatus));
                        tvSmallStatus.setText(AWSecurityStatus.getStatus(entity.data.securityStatus));
                        // An area counts as having devices if it has a non-empty device list, a
                        // non-empty sub-device group list, or any remotes list at all, even an
                        // empty one.
                        if ((entity.data.devices != null && !entity.data.devices.isEmpty()) //有无设备
                                || (entity.data.subResult != null && !entity.data.subResult.isEmpty())
                                || entity.data.remotes != null) {
                            hasDevice = true;
                        } else {
                            hasDevice = false;
                        }
                        enableAppbarScorll(hasDevice);
                        // Rendering is delegated so the data first passes through
                        // DeviceStateCache.
                        setMainRecycleViewAdapter(placeId, entity);
                    }
                }, RxGenericOnError::onError);
    }

    /**
     * 极光推送消息
     */
    @Subscriber(tag = "jpush_msg")
    public void recvJpushMsg(JpushMessageBean bean) {
        // Any non-null push message switches the icon to its notice state; the content is not
        // inspected.
        if (bean != null) {
            ivMsg.setImageResource(R.drawable.homepage_nav_msg_notice);
        }
    }

    /**
     * 子设备状态更新
     */
    @Subscriber(tag = "update_sub_dev")
    public void recvSubDevUpdate(AWPushDevStatus bean) {
        boolean isHandlerMsg = false;
        // Reads the copy that setMainRecycleViewAdapter2 cached for the current area, so pushes
        // for other areas find no match.
        WrapperRspEntity<AWArea> wrapper = (WrapperRspEntity<AWArea>) SPUtils.getObj("AppHomeData" + currentPlaceId);
        if (wrapper != null && wrapper.isOk()) {
            List<AWSubDevListWapper<AWSubDevices>> subResult = wrapper.data.subResult;
            // Only the first child entry of the push is applied.
            AWPushDevStatus.DataBean.ChildBean childBean = bean.data.Child.get(0);
            if (subResult == null) {
                return;
            }
            for (AWSubDevListWapper<AWSubDevices> dev : subResult) {
                for (AWSubDevices subDev : dev.subList) {
                    // A match needs the same type and sid and a status that differs, so repeating
                    // the current status changes nothing.
                    if (subDev.subDevType == childBean.type && subDev.sid.equals(childBean.sid) && subDev.subDevStatus != childBean.flag) {
                        // Statuses 0 and 255 count as off; any other value counts as on.
                        boolean wasOn = subDev.subDevStatus != 0 && subDev.subDevStatus != 255;
                        subDev.subDevStatus = childBean.flag;
                        SLog.e("修改子设备 " + subDev.subDevName + " 状态为：" + subDev.subDevStatus);
                        // Example: status 1 to 0 lowers the count from 4 to 3; 0 to 2 raises it
                        // from 3 to 4; 0 to 255 leaves it unchanged.
                        if (childBean.flag == 0) {
                            if (wasOn) {
                                currentAreaEnableDev--;
                            }
                        } else if (childBean.flag == 255) {
                            if (wasOn) {
                                currentAreaEnableDev--;
                            }
                        } else if (!wasOn) {
                            currentAreaEnableDev++;
                        }
                        isHandlerMsg = true;
                        // Stops at the first match; the flag check below breaks the outer loop as
                        // well.
                        break;
                    }
                }
                if (isHandlerMsg) {
                    break;
                }
            }
        }
        if (isHandlerMsg) {
            tvStartCount.setText(String.valueOf(currentAreaEnableDev));
            tvSmallStartCount.setText(String.valueOf(currentAreaEnableDev));
            // Re-renders from the patched cached object, which setMainRecycleViewAdapter2 then
            // saves back under the same key.
            setMainRecycleViewAdapter(currentPlaceId, wrapper);
        }
    }

    private void setMainRecycleViewAdapter(int placeId, WrapperRspEntity<AWArea> entity) {
        // The area data goes through DeviceStateCache's httpG1SubStateUpdate first; rendering then
        // happens on the main thread because it touches views.
        Disposable disposable = DeviceStateCache.getInstance().httpG1SubStateUpdate(entity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity2 -> {
                    setMainRecycleViewAdapter2(placeId, entity2);
                }, RxGenericOnError::onError);
        disposables.add(disposable);
    }

    private void setMainRecycleViewAdapter2(int placeId, WrapperRspEntity<AWArea> entity) {
        // Cached per place id; recvSubDevUpdate later reads this copy.
        SPUtils.putObj("AppHomeData" + placeId, entity);
        List<ShowInHomePageDevBean> list = new ArrayList<>();
        if (entity.data.subResult != null) {
            for (int i = 0, l = entity.data.subResult.size(); i < l; i++) {
                AWSubDevListWapper<AWSubDevices> devList = entity.data.subResult.get(i);
                // Groups whose type formType cannot map are left out of the list.
                AWSubDevType devType = AWSubDevType.formType(devList.type);
                if (devType != null) {
                    list.add(new ShowInHomePageDevBean(devType, devList.subList, placeId));
                }
            }
        }
        //显示遥控器（在没有设备的情况下不显示出来）
        if (entity.data.remotes != null) {
            List<RemoteControl> remoteList = entity.data.remotes;
            // When remotes are present, an add-remote entry is appended to the received list and
            // the whole list becomes one remote row.
            remoteList.add(new RemoteControl(AWRmoteType.R_ADD,
                    AppContext.getContext().getResources().getString(R.string.add_remote)));
            list.add(new ShowInHomePageDevBean(AWSubDevType.AW_REMOTE, remoteList, placeId));
        } else if (entity.data.devices != null && !entity.data.devices.isEmpty()) {
            List<RemoteControl> remoteList = new ArrayList<>();
            remoteList.add(new RemoteControl(AWRmoteType.R_ADD,
                    AppContext.getContext().getResources().getString(R.string.add_remote)));
            list.add(new ShowInHomePageDevBean(AWSubDevType.AW_REMOTE, remoteList, placeId));
        }
        // Type -1 sorts last and all other types ascend; for example, types 3, -1 and 1 give 1, 3,
        // -1.
        Collections.sort(list, (o1, o2) -> {//自定义排序规则
            if (o1.devType.getType() == -1) {
                return o2.devType.getType() == -1 ? 0 : 1;
            }
            if (o2.devType.getType() == -1) {
                return -1;
            }
            return Integer.compare(o1.devType.getType(), o2.devType.getType());
        });
        adapter.setDatas(list);
        // The wrapper is notified rather than the inner adapter, so its header offset is kept in
        // the refresh.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.rl_room_layout)
    public void selectRoom(View view) {
        showCoupon(view);
    }

    PopupWindow roomPopupWindow;

    /**
     * The popup is built once and reused; its list is rebuilt from areas on each opening, so row
     * positions always match areas indexes.
     */
    public void showCoupon(View view) {
        if (roomPopupWindow == null) {
            ListView lv = new ListView(ctx);
            lv.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
            lv.setOnItemClickListener((parent, mview, position, id) -> {
                if (roomPopupWindow != null) {
                    // Position indexes areas directly, since the popup list has no header.
                    String room = areas.get(position).areaName;
                    tvRoomName.setText(room);
                    tvSmallRoomName.setText(room);
                    roomPopupWindow.dismiss();
                    disposables.add(getCurrentAreaData(areas.get(position).id));
                }
            });
            // Same width as the tapped room layout and a fixed height of 180dp.
            roomPopupWindow = new PopupWindow(lv, view.getWidth(), DisplayUtil.dip2px(ctx, 180));
            roomPopupWindow.setOutsideTouchable(false);//不隐藏
            roomPopupWindow.setFocusable(true);
            roomPopupWindow.setTouchable(true);
            // Focusable with a background drawable, so the popup closes on the back key.
            roomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Restores the down arrow on any dismissal, whether by a selection or by the back key.
            roomPopupWindow.setOnDismissListener(() -> {
                downicon.setBackground(getResources().getDrawable(R.drawable.btn_dropdown));
            });
        }
        ListView lv = (ListView) roomPopupWindow.getContentView();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            list.add(areas.get(i).areaName);
        }
        lv.setAdapter(new ArrayAdapter<String>(ctx, R.layout.popup_room_item, list));
        roomPopupWindow.showAsDropDown(view);
        // The up arrow is shown while the popup is open.
        downicon.setBackground(getResources().getDrawable(R.drawable.btn_dropup));
    }

    /**
     * 首页屏幕下滑关闭：当无子设备时
     */
    private void enableAppbarScorll(boolean enable) {
        centerAddDevice.setVisibility(enable ? View.GONE : View.VISIBLE);
        // The drag callback lives on the app bar's CoordinatorLayout behavior; if no behavior is
        // attached yet, only the add button visibility changes.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) abl_bar.getLayoutParams()).getBehavior();
        if (behavior != null) {
            SLog.i("enableAppbarScorll: " + enable);
            // Replaces any earlier callback, so the latest enable value decides whether the user
            // can drag the app bar.
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return enable;
                }
            });
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example with a scroll range of 300: an offset of -280 gives a gap of 20, below 35, so
        // the small title shows; -200 gives 100 and hides it.
        int offset = Math.abs(verticalOffset);
        if (Math.abs(appBarLayout.getTotalScrollRange() - offset) < 35) {
            smallTitle.setVisibility(View.VISIBLE);
        } else {
            smallTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick({R.id.iv_nav_add, R.id.iv_nav_msg, R.id.btn_add_dev})
    public void onViewClicked(View view) {
        // The center add button and the toolbar add icon both open AddDeviceActivity; the message
        // icon opens SysMsgActivity.
        switch (view.getId()) {
            case R.id.iv_nav_msg://消息
                startActivity(new Intent(getActivity(), SysMsgActivity.class));
                break;
            case R.id.btn_add_dev://添加设备
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                break;
            case R.id.iv_nav_add://添加设备
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                break;
            default:
                break;
        }
    }

    //让recyclerview 每个item 间隔
    class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets are in pixels, not dp, so the gap looks smaller on denser screens.
            outRect.set(0, 0, 0, 10);
        }
    }

    /**
     * Debug 测试
     */
    private void showBaseUrlDialog(View view) {
        final String thisTimeUrl[] = {"http://192.168.1.232/", "http://test.server-a.example/", "http://www.server-a.example/"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Choosing an entry overwrites the global base URL, shows it in the test label, rebuilds
        // the API client and sends all three refresh events so this fragment reloads from the new
        // server.
        builder.setItems(thisTimeUrl, (dialog, which) -> {
            NetGlobal.RX_BASE_URL = thisTimeUrl[which];
            homeTitleTest.setText(getString(R.string.test) + thisTimeUrl[which]);
            AWApi.resetBaseUrl();
            RxBus.get().send(new AWEvent.UpdateArea());
            RxBus.get().send(new AWEvent.UpdateData());
            RxBus.get().send(new AWEvent.UpdateScene());
        });
        builder.show();
    }

    private void initDebugView() {
    }

    private void getWeather() {
    }

}
