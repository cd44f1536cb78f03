/*
 * Lets the user pick an online device and turn one of its commands into a scene task. Devices are
 * loaded from the API into a list, and tapping an online coffee machine opens its control screen
 * for a result. The returned command and key name become a single-task list, which is posted on
 * the event bus with tag "add_scene_task" together with the edit position taken from the launching
 * intent, and then the screen finishes. The tapped device is kept in devicesRsp and saved across
 * recreation, because onActivityResult needs its id.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.eventbusbean.AddSceneItemBeanWrapper;
import com.fenbenix.kolinsmart.bean.eventbusbean.KolinAddSceneItemBeanWrapper;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinSceneTask;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.KolinCoffeeMakerActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinAddSceneDevicesAdapter;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class KolinAddSceneSelectDeviceActivity<AddSceneSelectDevicePresenter> extends BaseActivity  {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    @BindView(R.id.title_middle_tv)
    public TextView barText;

    private KolinAddSceneDevicesAdapter adapter;
    /**
     * Request code for the control screen, checked again in onActivityResult.
     */
    private final static int SKIP_TO_CTRL = 1347;
    /**
     * Extra key that is read from the launching intent and also forwarded to the control screen.
     */
    public final static String INTENT_KEY_POSITION="intent_key_position";
    /**
     * Slot being edited in the scene; -1 when the launching intent has no such extra.
     */
    private int editPosition;
    /**
     * Device tapped last; its id becomes the task's device id when the control screen returns a
     * command.
     */
    private KolinDevicesRsp devicesRsp;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The device is stored wrapped in an Intent under "selected_device"; the class loader is
        // set so the extras can rebuild the app's KolinDevicesRsp class.
        if (savedInstanceState != null) {
            Intent saved = savedInstanceState.getParcelable("selected_device");
            if (saved != null) {
                saved.setExtrasClassLoader(getClassLoader());
                devicesRsp = (KolinDevicesRsp) saved.getExtras().get("DeviceRsp");
            }
        }
        // init must run before getData, because the response handler fills the adapter that init
        // creates.
        init();
        initIntent();
        getData();
    }

    @OnClick({R.id.title_left_ll})
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * Any AddSceneItemBeanWrapper event with this tag closes the screen.
     */
    @Subscriber(tag = "add_scene_task")
    public void addTaskResult(AddSceneItemBeanWrapper beanWrapper){
        finish();
    }
    private void init() {
        barText.setText(R.string.add_scene_select_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter= new KolinAddSceneDevicesAdapter();
        recyclerView.setAdapter(adapter);
        // A transparent colour is passed as the decoration's first argument, so the gaps stay
        // invisible.
        int dividerWidth = getResources().getColor(R.color.transparent);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(dividerWidth, 1,10);
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener((view, viewType, itemBean, itemPosition) -> {
            // A null status, or any value other than "ON_LINE", ignores the tap and leaves the
            // previous selection unchanged.
            if(itemBean.getOnlineStatus()==null ||itemBean.getOnlineStatus()!=null&&!itemBean.getOnlineStatus().equals("ON_LINE")){
                return;//仅在线设备可选中
            }
            devicesRsp = itemBean;
            // Only "COFFEE_MACHINE" opens a control screen; other types just record the selection.
            switch (itemBean.getType()) {
                case "COFFEE_MACHINE":     //咖啡机
                    startActivityForResult(new Intent(this, KolinCoffeeMakerActivity.class)
                            .putExtra("DeviceRsp", itemBean).putExtra("SceneFlag", true).putExtra(INTENT_KEY_POSITION,editPosition), SKIP_TO_CTRL);
                    break;
            }
        });
    }
    //填充传递过来的position
    private void initIntent(){
        editPosition = getIntent().getIntExtra(INTENT_KEY_POSITION,-1);
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (devicesRsp != null) {
            outState.putParcelable("selected_device", new Intent().putExtra("DeviceRsp", devicesRsp));
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_scene_select_device;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void getData(){
        bsShowLoading();
        // The call is bound to the activity lifecycle, and subscribeOn/observeOn come from
        // subIoObMain, so the handlers run on the main thread.
        KolinApi.getAPI().getAllDevicesInfo()
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::response,this::getDataError);
    }
    private void response(KolinWrapperRspEntity<ArrayList<KolinDevicesRsp>> response) {

        // The loading view is hidden on both the success path and the error path.
        bsHideLoading();
        // On success the whole list is replaced; otherwise the server's message is shown.
        if (response.isOk()) {
            adapter.setmInfos(response.data);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtill.showToast(response.getMsg());
        }
    }
    private void getDataError(Throwable throwable) {
        bsHideLoading();
        ToastUtill.showToast( R.string.net_error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 74565 from the control screen counts, and a null data intent is
        // ignored.
        if (requestCode == SKIP_TO_CTRL && resultCode == 74565) {
            if (null != data) {
                String command = data.getStringExtra("command");
                String title = data.getStringExtra("keyName");
                ArrayList<KolinSceneTask> taskInfos = new ArrayList<>();
                // Builds one task: the selected device's id, the returned command and title, a 100
                // ms delay and order 0.
                KolinSceneTask taskInfo = new KolinSceneTask();
                taskInfo.setDeviceId(devicesRsp.getId());
                taskInfo.setCommand(command);
                taskInfo.setDelayMillisecond(100l);
                taskInfo.setTitle(title);
                taskInfo.setOrderId(0l);
                taskInfos.add(taskInfo);
                // editPosition travels with the tasks so the receiver knows which slot to fill.
                EventBus.getDefault().post(new KolinAddSceneItemBeanWrapper(editPosition,taskInfos),"add_scene_task");
                finish();
            }
        }
    }
}
