/*
 * Builds the home screen: a two-column grid of the user's devices, a horizontal strip of home
 * scenes and the user's nickname, and sends taps on them to the device, remote, add-device or
 * message screens. Each time the fragment becomes visible, through onResume or onHiddenChanged
 * with hidden false, it reloads devices and scenes from KolinApi; onResume also reloads the user
 * info and subscribes to RxBus update events. isOnTop tracks visibility so that bus events trigger
 * reloads only while the screen is shown. Device and scene loads and the bus subscriptions share
 * the disposables container, which onPause and onDestroy clear, cancelling any load still in
 * flight. The devices field keeps the last loaded list and feeds both the empty-state switch and
 * the host picker dialog.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.awbean.AWScenes;
import com.fenbenix.kolinsmart.bean.JpushMessageBean;
import com.fenbenix.kolinsmart.di.component.DaggerKolinHomeComponent;
import com.fenbenix.kolinsmart.di.module.KolinHomeModule;
import com.fenbenix.kolinsmart.di.module.entity.KolinHomeRemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinUserInfoRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinEvent;
import com.fenbenix.kolinsmart.kolinbean.KolinScene;
import com.fenbenix.kolinsmart.mvp.contract.KolinHomeContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinHomePresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectTypeActivityNew;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinRemoteActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.SysMsgActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinAddDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.KolinCoffeeMakerActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.KolinCurtainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.KolinSwitchActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinGridLayoutManager;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinHomeDevicesAdapter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinHomeSceneAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.CustomDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Serves as the view side of KolinHomeContract; the presenter arrives through
 * setupFragmentComponent, and the loading indicator is driven through bsShowLoading and
 * bsHideLoading.
 */
public class HomeFragmentKolin extends BaseFragment<KolinHomePresenter> implements AppBarLayout.OnOffsetChangedListener, KolinHomeContract.View {
    private static final String TAG = "HomeFragmentKolin";
    Context ctx;
    /**
     * True between onResume or an unhide and the next onPause or hide; the RxBus handlers read it
     * to drop events that arrive while the screen is not shown.
     */
    private boolean isOnTop;
    KolinHomeDevicesAdapter adapter;
    @BindView(R.id.rcv_dev_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_home_frag_no_device)
    LinearLayout ll_home_frag_no_device;
    @BindView(R.id.btn_add_dev)
    Button centerAddDevice;
    @BindView(R.id.iv_nav_msg)
    ImageView ivMsg;
    @BindView(R.id.change_server)
    TextView homeTitleTest;
    @BindView(R.id.tv_user_home_name)
    TextView tv_user_home_name;
    @BindView(R.id.iv_home_title)
    ImageView iv_home_title;
    @BindView(R.id.rcv_scene_list)
    RecyclerView recyclerView_scene;
    @BindView(R.id.cl_home_frag)
    LinearLayout cl_home_frag;

    private boolean hasDevice = true;


    private ArrayList<KolinHomeRemoteControl> kolinHomelist = new ArrayList<>();
    private ArrayList<AWAreaForList> areas = new ArrayList<>();
    /**
     * Holds the device and scene load subscriptions and the three bus subscriptions together, so
     * one clear() cancels all of them.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * After a non-empty response this field holds the response list itself, not a copy. The next
     * refresh replaces it with a new empty list.
     */
    ArrayList<KolinDevicesRsp> devices = new ArrayList<>();

    /**
     * Builds the component around a KolinHomeModule that wraps this fragment and injects it, which
     * is how mPresenter gets set before the presenter-dependent callbacks run.
     */
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerKolinHomeComponent
                .builder()
                .appComponent(appComponent)
                .kolinHomeModule(new KolinHomeModule(this))
                .build()
                .inject(this);
    }

    View mRootView;

    @Nullable
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the caller attaches the returned view; the ButterKnife bind
        // that follows fills every @BindView field from this tree.
        View view = inflater.inflate(R.layout.kolin_xr_fragment_home, null, false);
        ButterKnife.bind(this, view);
        // Kept for the click listeners and the dialog, which start screens with this context long
        // after initView returns.
        ctx = getActivity();

        // Two columns, so a list of 3 devices plus the 2 extra tiles fills three rows, with the
        // last row holding one tile.
        KolinGridLayoutManager gridLayoutManager = new KolinGridLayoutManager(ctx, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Starts empty; getAllDevices fills it once the first device response arrives.
        adapter = new KolinHomeDevicesAdapter(ctx, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new MyItemDecoration());
        // The scene strip gets no adapter here; getHomeScenes builds a new one on each successful
        // load.
        recyclerView_scene.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        adapter.setOnClickListener(new KolinHomeDevicesAdapter.OnClickListener() {
            @Override
            public void onLongClick(KolinDevicesRsp item, int position) {
            }

            @Override
            public void onItemIvClick(KolinDevicesRsp item, int position) {
                // Types not listed start no screen. The name checks below still run after this
                // switch, so one tap can start two screens, though the coffee name check skips
                // COFFEE_MACHINE items, which the switch has already opened.
                switch (item.getType()) {//设备类型：SOCKET-插座；SWITCH-开关；COFFEE_MACHINE-咖啡机；CURTAIN-窗帘；
                    case "COFFEE_MACHINE":
                        Intent intent1 = new Intent(getActivity(), KolinCoffeeMakerActivity.class);
                        intent1.putExtra("DeviceRsp",item);
                        startActivity(intent1);
                        break;
                    case "SWITCH":
                    case "SOCKET":
                        Intent intent = new Intent(getActivity(), KolinSwitchActivity.class);
                        intent.putExtra("DeviceRsp",item);
                        startActivity(intent);
                        break;
                    case "CURTAIN":
                        Intent intent3 = new Intent(getActivity(), KolinCurtainActivity.class);
                        intent3.putExtra("DeviceRsp",item);
                        startActivity(intent3);
                        break;
                }
                // The remote and add-device tiles have an empty type, so the switch above skips
                // them and these name checks route them; names are compared with the localized
                // string resources, so a real device named the same as a tile also matches. The
                // add-device tile passes the devices field, which holds only real devices, to the
                // host picker.
                if (item.getName().equals(AppContext.getContext().getResources().getString(R.string.add_device))) {
                    showSelectControlDevice(ctx,devices);//弹个框框，选择主机节点
                } else if (item.getName().equals(AppContext.getContext().getResources().getString(R.string.remote))) {
                    Intent intent = new Intent(getActivity(), KolinRemoteActivity.class);
                    startActivity(intent);
                }else if (!"COFFEE_MACHINE".equals(item.getType()) && item.getName().equals(AppContext.getContext().getResources().getString(R.string.kolin_coffee_maker))){
                    Intent intent = new Intent(getActivity(), KolinCoffeeMakerActivity.class);
                    startActivity(intent);
                }
            }


            @Override
            public void onItemIvSwitchClick(KolinDevicesRsp item, int position) {
                SLog.e("switch click");
                // The switch tile toggle is handed to a static presenter method with the tapped
                // item, and the grid is not refreshed here.
                KolinHomePresenter.switchFuction(ctx, item);

            }
        });
        initBySubAfterBindView(view.findViewById(R.id.rl_title));
        // Cleared by whichever comes first: the user info response, the device list response, or
        // either one's error.
        bsShowLoading();

        mRootView = view;

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The same three loads run again from onResume, so one screen opening may request the
        // device list twice.
        getUnreadMsgCount();
        getAllDevices();//获取设备列表
        initUserInfo();

    }

    /**
     * Loads the user's nickname and hashId. Unlike the device and scene loads, this subscription
     * is not added to disposables, so onPause does not cancel it.
     */
    private void initUserInfo() {
        KolinApi.getAPI().getUserInfo()
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinUserInfoRsp>>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity<KolinUserInfoRsp> rspEntity) {
                        // Skips all view work when mPresenter is null; the error path does the
                        // same after the base handler runs.
                        if (mPresenter == null) return;
                        bsHideLoading();
                        if (rspEntity.isOk()) {
                            KolinUserInfoRsp rsp = rspEntity.getData();
                            if (rsp != null) {
                                if (rsp.getNickName() != null)
                                    tv_user_home_name.setText(rsp.getNickName());
                                // Stores the user's hashId under the "userHashId" key so other
                                // screens can read it from ETSave.
                                ETSave.getInstance(getActivity()).put("userHashId",rsp.getUserHashId());
                            }

                        } else
                            ToastUtill.showToast(R.string.get_data_fail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mPresenter == null) return;
                        bsHideLoading();
                        ToastUtill.showToast(AppContext.getContext().getResources().getString(R.string.net_error_get_data_fail));
                    }
                });
    }

    @Override
    public void setData(@Nullable Object data) {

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
    public void onDestroy() {
        super.onDestroy();
        // Disposes whatever load or bus subscription is still held.
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isOnTop = true;
        // Reloads run before regiester, so the bus subscriptions are only added after the new
        // loads have been started.
        initUserInfo();
        getUnreadMsgCount();
        getAllDevices();
        getHomeScenes();
        enableAppbarScorll(hasDevice);
        // Adds three new bus subscriptions on every resume; the clear in onPause removes them, so
        // they do not pile up across pause and resume cycles.
        regiester();
    }

    @Override
    public void onPause() {
        super.onPause();

        this.isOnTop = false;

        unregiester();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SLog.i("isHidden:" + hidden);
        // Hiding only lowers isOnTop; the bus subscriptions stay active but their handlers ignore
        // events until the fragment is shown again.
        if (hidden) {
            this.isOnTop = false;
        } else {
            this.isOnTop = true;

            getUnreadMsgCount();
            enableAppbarScorll(hasDevice);
            getAllDevices();
            getHomeScenes();

        }
    }

    //注册消息 event
    private void regiester() {
        // Area and data update events both lead to a full device list reload, but only while
        // isOnTop is true.
        disposables.add(RxBus.get().toObservable(AWEvent.UpdateArea.class).subscribe(event -> {
            if (isOnTop)//仅在当前可见时更新
                getAllDevices();
        }));

        disposables.add(RxBus.get().toObservable(AWEvent.UpdateData.class).subscribe(event -> {
            if (isOnTop)//仅在当前可见时更新
                getAllDevices();
        }));
        //更新用户数据
        disposables.add(RxBus.get().toObservable(KolinEvent.UpdateUserInfo.class).subscribe(event -> {
            if (isOnTop)//仅在当前可见时更新
                initUserInfo();
        }));
    }

    //取消注册event
    private void unregiester() {
        // Also cancels any device or scene load still running, since those share the same
        // container.
        disposables.clear();
    }

    private void getUnreadMsgCount() {
    }


    private void getAllDevices() {
        // This subscription is held in disposables, so onPause cancels it and onResume loads
        // again.
        disposables.add(
                KolinApi.getAPI().getAllDevicesInfo()
                        .compose(RxBus.subOnMain())
                        .subscribe(entity -> {
                            bsHideLoading();
                            SLog.e("获取设备列表！！！！");
                            // The grid and devices are emptied first, so an error-free but empty
                            // or non-OK response leaves the no-device layout showing.
                            devices = new ArrayList<>();//清除缓存数据
                            adapter.setDatas(devices);
                            // Accepts the response only if it is OK and its data list is
                            // non-empty; for example, with 3 devices devices holds those 3, the
                            // grid gets 5 tiles, and hasDevice shows the content layout.
                            if (entity.isOk() && entity.data != null && ((ArrayList) entity.data).size() != 0) {
                                devices = (ArrayList<KolinDevicesRsp>) entity.data;
                                bsHideLoading();
                                // the grid ends with the remote list's and the add-remote tiles
                                ArrayList<KolinDevicesRsp> tiles = new ArrayList<>(devices);
                                // Array order fixes the tile order: the remote tile first, then
                                // the add-device tile.
                                for (int name : new int[]{R.string.remote, R.string.add_device}) {
                                    KolinDevicesRsp tile = new KolinDevicesRsp();
                                    tile.setName(AppContext.getContext().getString(name));
                                    tile.setType("");
                                    tiles.add(tile);
                                }
                                adapter.setDatas(tiles);
                            }
                            // Uses the devices field, which excludes the two extra tiles, so the
                            // empty state depends only on real devices.
                            hasDevice();
                        }, e -> {
                            // On a failed request only the loading indicator is hidden; the grid
                            // and the layout visibility keep their previous state.
                            bsHideLoading();
                        })

        );
    }

    /** The scenes shown on home, in the scene strip; a tap runs one. */
    private void getHomeScenes() {
        disposables.add(KolinApi.getAPI().getScenes().compose(RxBus.subOnMain()).subscribe(entity -> {
            // A failed or non-OK response leaves the strip's current adapter and scenes in place.
            if (!entity.isOk() || entity.data == null) return;
            List<AWScenes> shown = new ArrayList<>();
            for (KolinScene scene : entity.data.getScenesList()) {
                if (!scene.isInHomeView()) continue;
                AWScenes item = new AWScenes();
                // The scene id is cast to int to fit the sid field that ctrScene receives on a
                // tap.
                item.sid = (int) scene.getId();
                item.sceneName = scene.getSceneName();
                item.img = scene.getSceneType();
                shown.add(item);
            }
            // A new adapter replaces the old one on every load, holding only scenes flagged for
            // the home view, in response order.
            KolinHomeSceneAdapter sceneAdapter = new KolinHomeSceneAdapter(getActivity(), shown);
            sceneAdapter.setOnItemClickListener((view, viewType, scene, position) -> mPresenter.ctrScene(scene.sid));
            recyclerView_scene.setAdapter(sceneAdapter);
        }, e -> {
        }));
    }

    private Disposable getKolinHomeRemotelData() {
        return AWApi.getAPI().getAllDataKolinHome(new RequestBuilder("AppHomeDataV3").build())//Kolin服务器连接接口
                .compose(RxBus.subOnMain())
                .subscribe(entity -> {
                    Log.e("1", "2:");
                    bsHideLoading();
                    SLog.e(entity.toString());
                    if (entity.isOk() && entity.data != null) {
                        Log.e("DAATA", "DAATA:" + entity.data);
                    }
                });
    }

    class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds a 10 px gap below every grid item and nothing on the other sides.
            outRect.set(0, 0, 0, 10);

        }

    }


    @Subscriber(tag = "jpush_msg")
    public void recvJpushMsg(JpushMessageBean message) {
        // Any non-null push message switches the icon to the prompt image; nothing in this class
        // switches it back.
        if (message != null)
            ivMsg.setImageResource(R.mipmap.home_icon_message_prompt);
    }

    private void enableAppbarScorll(boolean enable) {
    }

    private void hasDevice() {
        // Exactly one of the two layouts is visible: the content layout when devices has at least
        // one entry, the no-device layout otherwise, including when devices is null.
        if (null != devices && devices.size() > 0) {
            ll_home_frag_no_device.setVisibility(View.GONE);
            cl_home_frag.setVisibility(View.VISIBLE);
        } else {
            cl_home_frag.setVisibility(View.GONE);
            ll_home_frag_no_device.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


    }


    @OnClick({R.id.btn_add_dev, R.id.iv_nav_add, R.id.iv_nav_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The center add button and the navigation bar add icon both open the same add-device
            // screen.
            case R.id.btn_add_dev:
            case R.id.iv_nav_add:
                startActivity(new Intent(ctx, KolinAddDeviceActivity.class));
                break;
            case R.id.iv_nav_msg:
                startActivity(new Intent(ctx, SysMsgActivity.class));
                break;
        }
    }


    /**
     * Lists the given hosts in a dialog; tapping an online host opens the add-remote screen for it
     * and closes the dialog, and any other tap keeps the dialog open.
     */
    public void showSelectControlDevice(Context context, ArrayList<KolinDevicesRsp> devices) {
        CustomDialog dialog = new CustomDialog(context, R.layout.dialog_select_host);

        ListView lv = (ListView) dialog.findViewById(R.id.lv_host);
        lv.setAdapter(new HostAdapter(devices, context));
        lv.setOnItemClickListener((parent, view, position, id) -> {
            KolinDevicesRsp devicesRsp = devices.get(position);
            // Offline hosts are ignored here, so the dialog stays open and no screen starts.
            if (!devicesRsp.getOnlineStatus().equals("ON_LINE")) return;

            // the add-remote screen reads the host as the AW cloud knows it (by its hashId)
            AWDevice host = new AWDevice();
            // The host's hashId becomes the AWDevice deviceId and its room id, cast to int,
            // becomes pid; the object travels under the "add_remote_with_device_msg_type" extra
            // key.
            host.deviceId = devicesRsp.getHashId();
            host.pid = (int) devicesRsp.getRoomId();
            context.startActivity(new Intent(context, AddRemoteSelectTypeActivityNew.class).putExtra("add_remote_with_device_msg_type", host));//准备跳到下一个页面
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Adapts the device list for the host dialog, with position used directly as list index and
     * item id.
     */
    class HostAdapter extends BaseAdapter {

        List<KolinDevicesRsp> list;
        Context ctx;


        public HostAdapter(List<KolinDevicesRsp> list, Context ctx) {
            this.list = list;
            this.ctx = ctx;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on each call instead of reusing convertView; rows for hosts not
            // "ON_LINE" are set disabled.
            View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_item_host, null, false);
            view.setEnabled(list.get(position).getOnlineStatus().equals("ON_LINE"));
            TextView name = (TextView) view.findViewById(R.id.tv_name);
            name.setText(list.get(position).getName());
            TextView tv_id = (TextView) view.findViewById(R.id.tv_id);
            tv_id.setText(list.get(position).getName());

            return view;
        }
    }

}
