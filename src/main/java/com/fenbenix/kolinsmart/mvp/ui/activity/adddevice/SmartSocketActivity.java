/*
 * Lists the two kinds of smart socket that can be added and opens the matching setup screen when
 * one is tapped. initData keeps the AWDevice passed in the launching intent, sets the title and
 * builds the list through showList, which fills the adapter through getList. The click handler
 * chooses the next screen by row position, so the row order in getList and the case numbers must
 * change together. Row 0 forwards the kept AWDevice, and row 1 sends only an add_device_type of
 * "5".
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.mvp.ui.adapter.AddDeviceAdapter;
import com.fenbenix.kolinsmart.mvp.ui.decoration.RecycleViewDivider;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能插座
 */
public class SmartSocketActivity extends BaseActivity {


    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.rv_smart_switch)
    RecyclerView rvSmartSwitch;


    private AddDeviceAdapter mAdapter;
    /**
     * Read from the launching intent and used only as an extra when row 0 is tapped; it stays null
     * if the intent carried no "AWDevice".
     */
    private AWDevice deviceInfo;
    private List<AWDevice> datas;

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceInfo = (AWDevice) getIntent().getSerializableExtra("AWDevice");
        // Both bound views are used here, so the view binding must already be in place when
        // initData runs.
        titleMiddleTv.setText(AppContext.getContext().getResources().getString(R.string.smart_socket));
        showList();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    /**
     * recyclerview数据
     */
    private void showList() {
        // A grid with one span is a single vertical column, so rows lay out like a plain vertical
        // list.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rvSmartSwitch.setLayoutManager(manager);
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL);
        divider.setDividerMode(0);
        rvSmartSwitch.addItemDecoration(divider);
        // The adapter is created before getList because getList calls mAdapter.setDatas; calling
        // getList first would throw a NullPointerException.
        mAdapter = new AddDeviceAdapter();
        getList();
        rvSmartSwitch.setAdapter(mAdapter);

        // Positions other than 0 and 1 fall through the switch and do nothing.
        mAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            switch (position) {
                case 0:
                    // 添加zigbee智能插座
                     startActivity(new Intent(this, Add433SwitchOneActivity.class)
                            .putExtra("AWDevice", deviceInfo));
                    break;
                case 1:
                    // 添加wifi智能插座
                    startActivity(new Intent(this, ConnectTipsActivity.class)
                            .putExtra("add_device_type", "5"));
                    break;
            }
        });
    }

    /**
     * Builds the rows used only for their icon and name; there is exactly one row for each case in
     * the click handler.
     */
    private void getList() {
        datas = new ArrayList<>();
        // This local shadows the deviceInfo field, so the AWDevice taken from the intent is left
        // untouched.
        AWDevice deviceInfo = new AWDevice();
        deviceInfo.setImg(R.drawable.add_icon_intelligent_switch_zigbee);
        deviceInfo.deviceName = getString(R.string.zigbee_smart_socket);
        datas.add(deviceInfo);
        AWDevice deviceInfo1 = new AWDevice();
        deviceInfo1.setImg(R.drawable.add_icon_intelligent_switch_433);
        deviceInfo1.deviceName = getString(R.string.wifi_smart_socket);
        datas.add(deviceInfo1);
        mAdapter.setDatas(datas);
    }

    /**
     * The title bar's left area acts as the back button and simply closes this screen.
     */
    @OnClick({R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Uses the same layout as SmartSwitchActivity, which is why the list field is named
        // rvSmartSwitch.
        return R.layout.activity_smart_switch;
    }

    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
