/*
 * Shows the device categories that a scene task can be added from, and opens AddSceneG1Activity
 * for the tapped category with its type and the edit position from the intent. The list is loaded
 * once with a SelectSubDeviceV2 request. The screen closes itself when an add_scene_task event
 * arrives, which AddSceneG1Activity posts just before it finishes.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.SelectElectricAppliances;
import com.fenbenix.kolinsmart.bean.SelectElectricAppliancesList;
import com.fenbenix.kolinsmart.bean.eventbusbean.AddSceneItemBeanWrapper;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.AddSceneAdapter;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import org.simple.eventbus.Subscriber;

public class AddSceneSelectDeviceActivity<AddSceneSelectDevicePresenter> extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    public TextView barText;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    private AddSceneAdapter adapter;
    /**
     * Read from INTENT_KEY_POSITION, -1 when absent, and forwarded unchanged to
     * AddSceneG1Activity.
     */
    private int editPosition;
    /**
     * Extra name that AddSceneG1Activity also reads, as the same string, to get the position.
     */
    public static final String INTENT_KEY_POSITION = "intent_key_position";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
         mImmersionBar.statusBarDarkFont(true);
         mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // init runs first so the adapter exists before response fills it. initIntent sets
        // editPosition before any tap can read it.
        init();
        initIntent();
        getData();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_scene_select_device;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.title_left_ll})
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * Finishes this screen too when a task is posted, so after saving the user goes back past both
     * selection screens.
     */
    @Subscriber(tag = "add_scene_task")
    public void addTaskResult(AddSceneItemBeanWrapper addTask) {
        finish();
    }


    private void init() {
        barText.setText(R.string.add_scene_select_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddSceneAdapter( );
        recyclerView.setAdapter(adapter);
        // Adds a transparent decoration of width 1 and height 10 to space the rows apart.
        int color = getResources().getColor(R.color.transparent);
        DefaultItemDecoration decoration = new DefaultItemDecoration(color, 1, 10);
        recyclerView.addItemDecoration(decoration);
        // The tapped item's type becomes add_scene_device_type; AddSceneG1Activity treats the
        // value -1 as remote controls.
        adapter.setOnItemClickListener((View view, int adapterPosition, SelectElectricAppliances data, int dataPosition) -> {
            startActivity(new Intent(AddSceneSelectDeviceActivity.this, AddSceneG1Activity.class)
                    .putExtra("add_scene_device_type", data.type).putExtra(INTENT_KEY_POSITION, editPosition));
        });
    }

    private void initIntent() {
        editPosition = getIntent().getIntExtra(INTENT_KEY_POSITION, -1);
    }

    /**
     * This stream ends after a single reply, so response is what hides the loading.
     */
    private void getData() {
        bsShowLoading();
        AWApi.getAPI()
                .addSceneSelectDevice(new RequestBuilder("SelectSubDeviceV2").build())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(result -> response(result),
                        e -> getDataError(e));
    }

    private void response(WrapperRspEntity<SelectElectricAppliancesList> result) {
        bsHideLoading();
        // Status 1 replaces the adapter's list with the reply's list; any other status shows the
        // server message instead.
        if(result.getStatus() == 1) {
            adapter.setmInfos(result.data.list);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtill.showToast(result.getMsg());
        }
    }

    private void getDataError(Throwable e) {
        // A network error hides the loading and leaves the list empty.
        bsHideLoading();
        ToastUtill.showToast(R.string.net_error);
    }
}
