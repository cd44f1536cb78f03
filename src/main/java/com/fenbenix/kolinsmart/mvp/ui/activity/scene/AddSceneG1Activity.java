/*
 * Lists the devices of one chosen category, grouped under area headers, and turns the user's
 * choice into scene task items that it posts on the event bus under the tag add_scene_task before
 * closing. The category comes from the intent. The value -1 means remote controls: their rows open
 * a control screen that returns a single key. For other categories, rows are marked in the adapter
 * and gathered by save. Loading runs an area list request, then one request per area, and each
 * reply appends rows to datas through response. The edit position from the intent travels
 * unchanged into every posted wrapper.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.scene;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWArea;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.awbean.AWSubDevListWapper;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.bean.ItemAddSceneG1Bean;
import com.fenbenix.kolinsmart.bean.SceneDetailBean;
import com.fenbenix.kolinsmart.bean.eventbusbean.AddSceneItemBeanWrapper;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.ui.activity.EasyDiyCtrlActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.AirActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.AirClearActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.DvdActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.FanActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.HotWaterActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.ProjectorActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.StbActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.TVActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.TvBoxActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.VoiceActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.AddG1Adapter;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Implements AddG1Listener so the adapter reports row taps to onItemClick.
 */
public class AddSceneG1Activity extends BaseActivity implements AddG1Adapter.AddG1Listener{
    @BindView(R.id.title_middle_tv)
    public TextView barText;
    @BindView(R.id.title_right_tv)
    public TextView rightText;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    private AddG1Adapter adapter;
    private List<ItemAddSceneG1Bean> datas = new ArrayList<>();
    /**
     * Category from the intent, where -1 means remote controls; it decides which list response
     * reads from each reply and whether the save button is shown.
     */
    private int currentSubDeviceType;
    /**
     * Position forwarded in each AddSceneItemBeanWrapper; it is -1 when the intent carries none.
     */
    private int editPosition;
    /**
     * Request code for every control screen started by enterRemoteControl; onActivityResult
     * ignores results that come back with any other code.
     */
    private static final int SKIP_TO_CTRL = 0x543;
    /**
     * Row tapped last in onItemClick. onActivityResult reads its sub fields, so it must be set
     * before a control screen returns.
     */
    private ItemAddSceneG1Bean selectData;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
         mImmersionBar.statusBarDarkFont(true);
         mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // init must run first because response appends to datas and notifies the adapter, which
        // only exists after init. initIntent must run before getData, since response branches on
        // currentSubDeviceType.
        init();
        initIntent();
        getData();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_scene_g1;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.title_right_tv,R.id.title_left_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                onBackPressed();
                break;
            // The save button is hidden for remote controls, so this path only serves the other
            // categories.
            case R.id.title_right_tv:
                save();
                break;
        }
    }

    @Override
    public void onItemClick(ItemAddSceneG1Bean bean) {
        // Keeps the row for onActivityResult, then copies its sub fields into a RemoteControl. The
        // control screen is opened with true, asking it to hand back a key.
        selectData = bean;
        RemoteControl remoteControl = new RemoteControl();
        remoteControl.type = bean.sub.type;
        remoteControl.remoteId = bean.sub.id;
        remoteControl.model = bean.sub.model;
        remoteControl.remoteName = bean.sub.name;
        enterRemoteControl(remoteControl, true, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to SKIP_TO_CTRL with result code 74565 and non-null data becomes a task.
        // Any other result leaves this screen open with nothing posted.
        if(requestCode == SKIP_TO_CTRL) {
            if(74565 == resultCode) {
                if(null != data) {
                    String command = data.getStringExtra("command");
                    String keyName = data.getStringExtra("keyName");
                    // Builds exactly one item from the returned command and key name. It takes the
                    // place, id and type of selectData and uses a delay of 1, unlike the delay of
                    // 0 used by save.
                    ArrayList<SceneDetailBean.DataBean.ItemsBean> dataList = new ArrayList<>();
                    SceneDetailBean.DataBean.ItemsBean item = new SceneDetailBean.DataBean.ItemsBean();
                    item.cmdCode = command;
                    item.placeId = selectData.sub.placeId;
                    item.rcId = selectData.sub.id;
                    item.title = keyName;
                    item.delay = 1;
                    item.placeName = selectData.sub.placeName;
                    item.type = selectData.sub.type;
                    dataList.add(item);
                    AddSceneItemBeanWrapper addSceneItemBeanWrapper =
                            new AddSceneItemBeanWrapper(editPosition, dataList);
                    // AddSceneSelectDeviceActivity also finishes on this tag, so both selection
                    // screens close once the item is posted.
                    EventBus.getDefault().post(addSceneItemBeanWrapper, "add_scene_task");
                    finish();
                }
            }
        }
    }


    private void init() {
        rightText.setText(R.string.save);
        recyclerView.setLayoutManager(new LinearLayoutManager(AddSceneG1Activity.this));
        adapter = new AddG1Adapter(AddSceneG1Activity.this,this);
        recyclerView.setAdapter(adapter);
        // datas is still empty here; response fills it later.
        adapter.setDatas(datas);
    }

    private void initIntent() {
        // A missing extra gives 0, which is treated as an ordinary category and not as remote
        // controls.
        currentSubDeviceType = getIntent().getIntExtra("add_scene_device_type", 0);
        editPosition = getIntent().getIntExtra("intent_key_position", -1);
        // -1 selects remote controls. Their keys are chosen on a control screen, so the save
        // button is hidden.
        if(currentSubDeviceType == -1) {//遥控器
            rightText.setVisibility(View.GONE);
        }
        // The title shows the name of the chosen category.
        barText.setText(IconGlobal.addSceneSubDeviceName(currentSubDeviceType));
    }

    /**
     * Fetches the area list, then one AppHomeData request per area. Each area's reply reaches
     * response() separately, and flatMap does not keep list order, so area groups appear in
     * arrival order. The loading ends at completion too, when no area's reply comes.
     */
    private void getData() {
        bsShowLoading();
        AWApi.getAPI()
                .getAreaList(new RequestBuilder("PlacePageV2").build())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .filter(result -> {
                  return result.status == 1;
                })
                .flatMap(entity -> Observable.fromIterable(entity.data))
                .flatMap(area -> placeDevice(area))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(result -> response(result),
                        e -> getDataError(e), () -> bsHideLoading());
    }

    private void response(WrapperRspEntity<AWArea> result) {
        // Runs on every reply, so the loading goes away with the first area that answers even
        // while other areas are still pending.
        bsHideLoading();
        if(result.status == 1) {
            // Remote controls come from the remotes list of each area reply.
            if(currentSubDeviceType == -1) {
                List<RemoteControl> remotes = result.data.remotes;
                // An area without remotes adds no header, so empty areas never appear.
                if(null != remotes && remotes.size() > 0) {
                    // Header rows carry only a title and no sub; save skips them because of that
                    // null sub.
                    ItemAddSceneG1Bean title = new ItemAddSceneG1Bean();
                    title.title = result.data.areaName;
                    datas.add(title);
                    for(RemoteControl remoteControl : remotes) {
                        ItemAddSceneG1Bean item = new ItemAddSceneG1Bean();
                        ItemAddSceneG1Bean.Sub sub  = new ItemAddSceneG1Bean.Sub();
                        sub.name = remoteControl.remoteName;
                        // A subDevStatus of 0xFF (255) marks a remote offline; any other value,
                        // such as 0, marks it online.
                        if(remoteControl.subDevStatus != 0xFF) {
                            sub.isOnline = true;
                        } else {
                            sub.isOnline = false;
                        }
                        sub.placeName = result.data.areaName;
                        sub.id = remoteControl.remoteId;
                        sub.model = remoteControl.model;
                        sub.placeId = remoteControl.placeId;
                        sub.type = remoteControl.type;
                        sub.currentSubDeviceType = currentSubDeviceType;
                        item.sub = sub;
                        datas.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Other categories use subResult, which is grouped by type, and devices, which is
                // used only for the online check.
                List<AWSubDevListWapper<AWSubDevices>> subResult = result.data.subResult;
                List<AWDevice> devices = result.data.devices;
                if(null != subResult && subResult.size() > 0) {
                    for(AWSubDevListWapper<AWSubDevices> subDevListWapper : subResult) {
                        // Only the first group whose type equals the chosen category is used,
                        // because the break below ends the search. An area with no such group adds
                        // nothing, not even its header.
                        if(subDevListWapper.type == currentSubDeviceType) {
                            ItemAddSceneG1Bean title = new ItemAddSceneG1Bean();
                            title.title = result.data.areaName;
                            datas.add(title);
                            for(AWSubDevices subDevice : subDevListWapper.subList) {
                                ItemAddSceneG1Bean item = new ItemAddSceneG1Bean();
                                ItemAddSceneG1Bean.Sub sub = new ItemAddSceneG1Bean.Sub();
                                sub.name = subDevice.subDevName;

                                //判断设备是否在线
                                for (AWDevice device : devices) {
                                    if (subDevice.deviceId.equals(device.deviceId)) {
                                        if ("OFFLINE".equals(device.deviceStatus)) {
                                            sub.isOnline = false;
                                        } else {
                                            if(subDevice.subDevStatus != 0xFF) {
                                                sub.isOnline = true;
                                            } else {
                                                sub.isOnline = false;
                                            }
                                        }
                                        break;
                                    }
                                }
                                sub.placeName = result.data.areaName;
                                sub.currentSubDeviceType = currentSubDeviceType;
                                sub.id = subDevice.id;
                                sub.placeId = subDevice.placeId;
                                // This is the sub device type, which save converts with
                                // typeConvertSceneType.
                                sub.type = subDevice.subDevType;
                                item.sub = sub;
                                datas.add(item);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        } else {
            // The toast covers only this area's reply; replies from other areas are still handled.
            ToastUtill.showToast(result.msg);
        }
    }

    private void getDataError(Throwable e) {
        // An error ends the whole stream, so areas whose replies have not yet arrived add no rows.
        bsHideLoading();
        ToastUtill.showToast(R.string.net_error);
    }

    private Observable<WrapperRspEntity<AWArea>> placeDevice(AWAreaForList area) {
        // Requests one area's home data by its id, with flush set to true. Each result then goes
        // through response on its own.
        return AWApi.getAPI()
                .getAllDataByArea(new RequestBuilder("AppHomeData")
                        .putData("flush", true)
                        .putData("placeId", area.id).build());
    }

    /**
     * Turns every row whose sub has a nonzero selectStatus into a scene item, each with a delay of
     * 0. A status of 1 means open, with command "1"; any other nonzero value means close, with
     * command "0". Header rows have no sub and are skipped.
     */
    private void save() {
        ArrayList<SceneDetailBean.DataBean.ItemsBean> dataList = new ArrayList<>();
        for(ItemAddSceneG1Bean item : datas) {
            if(null != item.sub && item.sub.selectStatus != 0) {
                SceneDetailBean.DataBean.ItemsBean i = new SceneDetailBean.DataBean.ItemsBean();
                if(item.sub.selectStatus == 1) {
                    i.cmdCode = "1";
                    i.title  = getString(R.string.open);
                } else {
                    i.cmdCode = "0";
                    i.title = getString(R.string.close);
                }
                i.rcId = item.sub.id;
                i.placeId = item.sub.placeId;
                i.delay = 0;
                i.placeName = item.sub.placeName;
                i.type = typeConvertSceneType(item.sub.type);
                dataList.add(i);
            }
        }
        // With nothing selected, the user gets a toast and stays on this screen. Otherwise the
        // whole list is posted in one wrapper and the screen closes.
        if(dataList.size() > 0) {
            AddSceneItemBeanWrapper addSceneItemBeanWrapper =
                    new AddSceneItemBeanWrapper(editPosition, dataList);
            EventBus.getDefault().post(addSceneItemBeanWrapper, "add_scene_task");
            finish();
        } else {
            ToastUtill.showToast(R.string.select_one_device_at_lease);
        }
    }
    /**
     * 智能遥控、空调、风扇、空气净化器、投影仪、机顶盒
     * TV、DVD、新风 热水器
     * @param remoteControl
     * @param b 是否需要返回控制数据
     * @param context
     */
    public void enterRemoteControl(RemoteControl remoteControl, Boolean b, Context context) {
        // Each type from 0 to 10 opens its own control screen, passing the RemoteControl under
        // remoteControlId and the flag under isAddScene. Every case starts with SKIP_TO_CTRL so
        // that onActivityResult receives the chosen key. The context only builds the intent and
        // the toast; the start always goes through this activity.
        switch (remoteControl.type) {
            case 0:
                Intent intent = new Intent(context, EasyDiyCtrlActivity.class);
                intent.putExtra("remoteControlId", remoteControl);
                intent.putExtra("isAddScene", b);
                startActivityForResult(intent, SKIP_TO_CTRL);
                break;
            case 1:
                Intent intentAir = new Intent(context, AirActivity.class);
                intentAir.putExtra("remoteControlId", remoteControl);
                intentAir.putExtra("isAddScene", b);
                startActivityForResult(intentAir, SKIP_TO_CTRL);
                break;
            case 2:
                Intent intentTV = new Intent(context, TVActivity.class);
                intentTV.putExtra("remoteControlId", remoteControl);
                intentTV.putExtra("isAddScene", b);
                startActivityForResult(intentTV, SKIP_TO_CTRL);
                break;
            case 3:
                Intent intentStb = new Intent(context, StbActivity.class);
                intentStb.putExtra("remoteControlId", remoteControl);
                intentStb.putExtra("isAddScene", b);
                startActivityForResult(intentStb, SKIP_TO_CTRL);
                break;
            case 4:
                Intent intentDVD = new Intent(context, DvdActivity.class);
                intentDVD.putExtra("remoteControlId", remoteControl);
                intentDVD.putExtra("isAddScene", b);
                startActivityForResult(intentDVD, SKIP_TO_CTRL);
                break;
            case 5:
                Intent intentFan = new Intent(context, FanActivity.class);
                intentFan.putExtra("remoteControlId", remoteControl);
                intentFan.putExtra("isAddScene", b);
                startActivityForResult(intentFan, SKIP_TO_CTRL);
                break;
            case 6:
                Intent intentNewAir = new Intent(context, AirClearActivity.class);
                intentNewAir.putExtra("remoteControlId", remoteControl);
                intentNewAir.putExtra("isAddScene", b);
                startActivityForResult(intentNewAir, SKIP_TO_CTRL);
                break;
            case 7:
                Intent intentTvbox = new Intent(context, TvBoxActivity.class);
                intentTvbox.putExtra("remoteControlId", remoteControl);
                intentTvbox.putExtra("isAddScene", b);
                startActivityForResult(intentTvbox, SKIP_TO_CTRL);
                break;
            case 8:
                Intent intentProjector = new Intent(context, ProjectorActivity.class);
                intentProjector.putExtra("remoteControlId", remoteControl);
                intentProjector.putExtra("isAddScene", b);
                startActivityForResult(intentProjector, SKIP_TO_CTRL);
                break;
            case 9:
                Intent intentVoice = new Intent(context, VoiceActivity.class);
                intentVoice.putExtra("remoteControlId", remoteControl);
                intentVoice.putExtra("isAddScene", b);
                startActivityForResult(intentVoice, SKIP_TO_CTRL);
                break;
            case 10:
                Intent intentWater = new Intent(context, HotWaterActivity.class);
                intentWater.putExtra("remoteControlId", remoteControl);
                intentWater.putExtra("isAddScene", b);
                startActivityForResult(intentWater, SKIP_TO_CTRL);
                break;
            // Any other type shows a toast and starts nothing; selectData still holds the tapped
            // row.
            default:
                ToastUtill.showToast(context, R.string.remote_type_exception);
                break;
        }
    }

    /**
     * Maps types 0 to 5 to 1000 to 1005, so 3 gives 1003. Any other type falls through unchanged,
     * so 7 stays 7.
     */
    private int typeConvertSceneType(int type) {
        int sceneType = type;
        switch (type) {
            case 0:
                sceneType = 1000;
                break;
            case 1:
                sceneType = 1001;
                break;
            case 2:
                sceneType = 1002;
                break;
            case 3:
                sceneType = 1003;
                break;
            case 4:
                sceneType = 1004;
                break;
            case 5:
                sceneType = 1005;
                break;
        }
        return sceneType;
    }
}
