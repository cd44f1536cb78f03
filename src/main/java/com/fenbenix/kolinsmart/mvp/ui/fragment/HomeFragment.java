/*
 * Shows the home screen as a ViewPager with one page per area. It loads the area list through
 * AreaBiz and pushes it into DevicePageAdapter and the hosting MainActivity. initData caches the
 * activity, asks the presenter for weather, creates the adapter and attaches the page listener.
 * Every reload path (showing the fragment again, the error view, and the refresh and saved-remote
 * EventBus tags) ends in initDeviceShow. realAreaList is the shared state: the pager's current
 * item indexes it, and the page listener, room switch and device tap handlers all read the area at
 * that index.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.AreaBiz;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.di.component.DaggerHomeComponent;
import com.fenbenix.kolinsmart.di.module.HomeModule;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WeatherInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.entity.XEDeviceBean;
import com.fenbenix.kolinsmart.mvp.callbacks.BaseAreaCallback;
import com.fenbenix.kolinsmart.mvp.contract.HomeContract;
import com.fenbenix.kolinsmart.mvp.presenter.HomePresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.ConvertRoomActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.DevicePageAdapter;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.outsideremotelib.datautils.LocalAirDataWrapper;
import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteLocalDataSource;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.global.NetGlobal;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.home_title_add)
    ImageView homeTitleAdd;
    @BindView(R.id.vp_home_device_list)
    public ViewPager deviceContain;

    /**
     * Created in initDevicesView; setViewpagerData, showWeather and delArea all use this same
     * instance.
     */
    private DevicePageAdapter mDevicePageAdapter;
    PermissionUtils.Permission mPermissions;


    @BindView(R.id.home_title_eare)
    TextView homeTitleEare;
    @BindView(R.id.home_title_test)
    TextView homeTitleTest;

    private String TAG = getClass().getName();
    /**
     * The hosting activity, cast once in initData; the area handlers pass the current and full
     * area lists to it.
     */
    private MainActivity main;
    Unbinder unbinder;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.ll_home_welcome_use_xe)
    public LinearLayout welcomeUseXE;
    @BindView(R.id.tv_home_add_xedevice)
    public TextView addXEDevice;
    /**
     * Starts false, so the first onHiddenChanged call only arms it and does not reload.
     */
    private boolean needHiddenInit = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Replaced wholesale on each successful load; its indices line up with the pager's pages.
     */
    private ArrayList<AreaBean> realAreaList = new ArrayList<>();

    /**
     * Holds the toggled power state across switch taps, so one instance is kept for the fragment's
     * lifetime.
     */
    private LocalAirDataWrapper localAirDataWrapper;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injects mPresenter here with a HomeModule bound to this view.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.xr_fragment_home, container, false);
        initBySubAfterBindView(parentView.findViewById(R.id.toolbar));
        return parentView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The cast assumes the fragment is always hosted by MainActivity.
        main = (MainActivity) getActivity();
        mPermissions = new PermissionUtils.Permission(getActivity());

        // The presenter receives the activity context before the weather request is made.
        mPresenter.getContext(getActivity());
        mPresenter.getWeather();
        localAirDataWrapper = new LocalAirDataWrapper();

        initFragBar();
        // The adapter must exist before a load finishes, because setViewpagerData and showWeather
        // write into it.
        initDevicesView();
        initListener();
    }


    private void showTestServerDialog(View view) {
        String[] str = new String[]{"http://203.0.113.10/", "http://test.server.example/", "http://www.server.example/"};
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getActivity());
        alert.setItems(str, (dialog, which) -> {
            // The global base URL is assigned before resetBaseUrl and the reload, so the reload
            // runs against the chosen server.
            NetGlobal.RX_BASE_URL = str[which];
            homeTitleTest.setText(getString(R.string.test) + str[which]);
            AWApi.resetBaseUrl();
            initDeviceShow();
        });
        alert.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The first hide, or a show that arrives before any hide, only sets the flag. For example,
        // a hide followed by a show reloads on the show.
        if (hidden || !needHiddenInit) {
            needHiddenInit = true;
            return;
        }
        refreshData(false);
    }

    private void refreshData(boolean byHand) {
        initDeviceShow();
    }

    private void initDeviceShow() {
        // The loading indicator is hidden again in both onNext and onError.
        bsShowLoading();
        AreaBiz.loadHomeData(getActivity(), new KolinRxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>() {
            @Override
            public void onNext(WrapperRspEntity<ArrayList<AreaBean>> wrapperRspEntity) {
                // Returning early while mPresenter is null keeps the callback from touching views
                // once the presenter is gone.
                if (mPresenter == null) {
                    return;
                }
                bsHideLoading();
                llError.setVisibility(View.GONE);
                // Swaps in the new list before setViewpagerData clamps the page index against it.
                realAreaList = wrapperRspEntity.getData();
                setViewpagerData();
            }

            @Override
            public void onError(Throwable e) {
                if (mPresenter == null) {
                    return;
                }
                bsHideLoading();
                String message = e.getMessage();
                // Errors whose message mentions IllegalStateException are silent; any other error,
                // or one with no message, shows the retry view.
                if (message == null || !message.contains("java.lang.IllegalStateException")) {
                    llError.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setViewpagerData() {
        // With no areas, the activity and adapter still get the empty list, but no area is
        // selected and the title is left unchanged.
        if (realAreaList.isEmpty()) {
            main.setAllArea(realAreaList);
            mDevicePageAdapter.setPages(realAreaList, getActivity());
            return;
        }
        int item = deviceContain.getCurrentItem();
        // Keeps the current page inside the new list. For example, page 3 with 2 areas becomes
        // page 1.
        item = item > realAreaList.size() - 1 ? realAreaList.size() - 1 : item;
        main.setNormalArea(realAreaList.get(item));
        main.setAllArea(realAreaList);
        homeTitleEare.setText(realAreaList.get(item).getAreaName());
        mDevicePageAdapter.setPages(realAreaList, getActivity());
        // The pages are set before restoring the clamped item, so the pager has enough pages to
        // select.
        deviceContain.setCurrentItem(item);

    }

    private void initDevicesView() {
        mDevicePageAdapter = new DevicePageAdapter();
        deviceContain.setAdapter(mDevicePageAdapter);
    }

    private void initListener() {

        deviceContain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Guards against page events that arrive before the first load fills the list.
                if (realAreaList == null || realAreaList.size() == 0) {
                    return;
                }
                // The position is used directly as an index into realAreaList, which relies on the
                // pages matching the list.
                homeTitleEare.setText(realAreaList.get(position).getAreaName());
                main.setNormalArea(realAreaList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    private void delArea(AreaBean info, int position) {
        bsShowLoading();
        AreaBiz.deleteArea(getActivity(), info, new BaseAreaCallback() {
            @Override
            public void onSuccess() {
                if (mPresenter == null) {
                    return;
                }
                // After the server confirms the deletion, the adapter is asked to drop the page at
                // that position.
                mDevicePageAdapter.destroyItem(deviceContain, position, null);
                bsHideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (mPresenter == null) {
                    return;
                }
                Log.i(TAG, String.valueOf(e.getMessage()));
                bsHideLoading();
            }
        });
    }

    @Override
    public void showLoading() {
        bsShowLoading();
    }

    @Override
    public void hideLoading() {
        bsHideLoading();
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

    }

    @Override
    public PermissionUtils.Permission getPermissions() {
        return mPermissions;
    }

    @Override
    public void setData(Object data) {

    }

    private void initFragBar() {

    }

    /**
     * Weather may arrive at any time after initData; the adapter stores it for its pages.
     */
    @Override
    public void showWeather(WeatherInfo weather) {
        mDevicePageAdapter.setWeatherInfo(weather);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }


    //=====================================Subscriber================================================
    @Subscriber(tag = "home_refresh_data")
    private void refreshData(int pagePosition) {
        // EventBus handler that ignores the position and reloads all areas.
        refreshData(false);
    }

    /**
     * Selects the given area. setCurrentItem also fires onPageSelected when the page changes,
     * which updates MainActivity.
     */
    @Subscriber(tag = "room_item")
    private void convertRoom(int pagePosition) {
        homeTitleEare.setText(realAreaList.get(pagePosition).getAreaName());
        deviceContain.setCurrentItem(pagePosition);
    }

    @Subscriber(tag = "etdevice_item")
    private void chlick_item(int pagePosition) {
        List<RemoteControl> etDeviceBeans = realAreaList.get(deviceContain.getCurrentItem()).getRemoteControl();
        // A position equal to the remote count is the trailing add cell. For example, with 3
        // remotes, position 3 adds and 0–2 open a remote.
        if (pagePosition == etDeviceBeans.size()) {
            List<XEDeviceBean> xeDeviceBeans = realAreaList.get(deviceContain.getCurrentItem()).getDevice();
            //点击添加
            if (xeDeviceBeans != null && xeDeviceBeans.size() > 1) {
                ((HomePresenter) mPresenter).showSelectControlDevice(xeDeviceBeans);
            } else if (xeDeviceBeans != null && xeDeviceBeans.size() == 1) {
                Intent intent = new Intent(getActivity(), AddRemoteSelectTypeActivity.class);
                // The single device is passed as an extra so the add screen knows which device the
                // remote belongs to.
                intent.putExtra("add_remote_with_device_msg_type", xeDeviceBeans.get(0));
                getActivity().startActivity(intent);
            } else {
                MainActivity activity = (MainActivity) getActivity();
                mPresenter.showAddDevice(activity);
            }
        } else {
            //进入详情
            RemoteControl etDeviceBean = etDeviceBeans.get(pagePosition);
            mPresenter.enterRemoteControl(etDeviceBean);
        }
    }

    @Subscriber(tag = "etdevice_item_long")
    private void chlick_item_long(int pagePosition) {
        List<RemoteControl> etDeviceBeans = realAreaList.get(deviceContain.getCurrentItem()).getRemoteControl();
        List<XEDeviceBean> mDeviceBeans = realAreaList.get(deviceContain.getCurrentItem()).getDevice();
        // The position indexes the current area's remote list; the area's devices are passed along
        // to the settings dialog.
        RemoteControl etDeviceBeen = etDeviceBeans.get(pagePosition);
        ((HomePresenter) mPresenter).showSetETDeviceDialog(etDeviceBeen, mDeviceBeans);
    }


    @Subscriber(tag = "etdevice_switch")
    private void chlick_item_switch(RemoteControl etDeviceBean) {
        // Gives feedback on every tap before the order is sent.
        ToastUtill.shake(getActivity());
        String id = "" + etDeviceBean.getId();
        // Type 1 remotes look up a local key sequence from the server type and model, then send an
        // index computed by the wrapper.
        if (1 == etDeviceBean.getType()) {
            int sequence = new RemoteLocalDataSource().
                    getDbSequenceByServerRemoteKey(etDeviceBean.getType(),
                            etDeviceBean.getModel());

            // The power toggle runs before the index is read, so the index comes from the
            // wrapper's state after the toggle.
            localAirDataWrapper.powerChange();
            String FIndex = localAirDataWrapper.getFIndexByRemoteKeySequence(sequence);
            RemoteControlBiz.sendOrder(getActivity(), id, FIndex, (Lifecycleable) this);

        } else {
            // Other remote types always send the fixed order "1".
            RemoteControlBiz.sendOrder(getActivity(), id, "1", (Lifecycleable) this);
        }
    }


    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int code) {
        // A saved remote triggers a full reload so the new remote appears on its area's page.
        refreshData(false);
    }

    @Override
    public void refreshErrNet(View view) {
        refreshData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super builds the view through initView, so the layout exists before ButterKnife binds
        // the fields to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.home_title_add, R.id.tv_home_add_xedevice,
            R.id.ll_home_title_eare, R.id.ll_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The add icon and the welcome text share one action: opening the camera through
            // MainActivity.
            case R.id.home_title_add:
            case R.id.tv_home_add_xedevice:
                ((MainActivity) getActivity()).openCamera();
                break;
            case R.id.ll_home_title_eare:
                startActivity(new Intent(getActivity(), ConvertRoomActivity.class));
                break;
            // The error view doubles as a retry button.
            case R.id.ll_error://刷新
                refreshData(false);
                break;
        }
    }


}
