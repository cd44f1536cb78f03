/*
 * Shows the sub-devices passed in the "subdevices" extra as rows. Each row gets an icon chosen by
 * how many rows there are, and an editable name that is written straight back into its
 * AWSubDevices item. The confirm button sends one UpdateSubDeviceV2 request per item with that
 * name, without waiting for replies. It then finishes Add433SwitchOneActivity, SmartSwitchActivity
 * and this screen. Each successful reply posts an AWEvent.UpdateData on RxBus.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.superlog.SLog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * Second step of adding a 433 switch. It shows one row per sub-device passed in from the previous
 * screen and lets each row be named. Confirming sends the names and closes the whole add flow.
 */
public class Add433SwitchTwoActivity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.ll_switch_one_area)
    LinearLayout llSwitchOneArea;
    @BindView(R.id.ll_switch_two_area)
    LinearLayout llSwitchTwoArea;
    @BindView(R.id.ll_switch_three_area)
    LinearLayout llSwitchThreeArea;
    @BindView(R.id.iv_switch_one)
    ImageView ivSwitchOne;
    @BindView(R.id.iv_switch_two)
    ImageView ivSwitchTwo;
    @BindView(R.id.iv_switch_three)
    ImageView ivSwitchThree;
    @BindView(R.id.tv_switch_name)
    TextView tvSwitchName;
    @BindView(R.id.rv_device)
    RecyclerView recyclerView;

    /**
     * 1路开关    rsd[0][0]
     * 2路开关    rsd[1][0..1]
     * 3路开关    rsd[2][0..2]
     * rsd[路数-1][第几路]
     */
    int rsd[][] = new int[3][3];
    /**
     * Replaced in initData by the intent extra. The adapter is built over that replaced list, so
     * the rows and the confirm loop work on the same items.
     */
    ArrayList<AWSubDevices> list = new ArrayList<>();
    @Override
    public int initView(Bundle savedInstanceState) {
        // Only the six cells that a list of one, two or three rows can reach are filled; the other
        // three cells of the 3x3 table stay 0.
        rsd[0][0] = R.drawable.icon_433switch_one_1;
        rsd[1][0] = R.drawable.icon_433switch_two_1;
        rsd[1][1] = R.drawable.icon_433switch_two_2;
        rsd[2][0] = R.drawable.icon_433switch_three_1;
        rsd[2][1] = R.drawable.icon_433switch_three_2;
        rsd[2][2] = R.drawable.icon_433switch_three_3;
        return R.layout.activity_add_433switch_two;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.add_device_2_2);
        // The cast assumes the previous step stored an ArrayList of AWSubDevices under this key.
        list = (ArrayList<AWSubDevices>)getIntent().getSerializableExtra("subdevices");
        if (list == null){
            SLog.e("这是什么鬼？");
        }
        // The heading is the smart_switch_d text followed by the row count; for example, three
        // sub-devices give that text plus "3".
        tvSwitchName.setText(getString(R.string.smart_switch_d)+list.size());

        initRecyclerView();
    }

    private void initRecyclerView(){
        // The adapter holds list itself, so names typed into rows land on the same objects that
        // the confirm button later iterates.
        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(this,list);
        adapter.addItemViewDelegate(new ItemViewDelegate<AWSubDevices>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_433_layout;
            }

            @Override
            public boolean isForViewType(AWSubDevices item, int position) {
                // Every item uses the single item_433_layout row.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, AWSubDevices d, int position) {
                // Tapping the room area only shows a select_room toast, and every row shows the
                // drawing_room text; no room choice is stored anywhere.
                holder.setOnClickListener(R.id.ll_tv,view -> ToastUtill.showToast(R.string.select_room));
                holder.setText(R.id.tv_name,getString(R.string.drawing_room));
                // With no items, size()-1 would be -1, so the row is left without an icon or a
                // name listener.
                if (list.size()==0)return;
                // The table row is the row count minus one and the column is the row position. For
                // two sub-devices, position 0 gets icon_433switch_two_1 and position 1 gets
                // icon_433switch_two_2.
                holder.setImageResource(R.id.iv_icon,rsd[list.size()-1][position]);
                final EditText editText = holder.getView(R.id.et_name);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Each edit stores the trimmed text on the row's item, so confirming needs
                        // no separate read of the fields. An untouched field leaves subDevName as
                        // it came in the extra.
                        d.subDevName = editText.getText().toString().trim();
                    }
                });
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons are used, and the R.id.include view is set as the title bar that
        // ImmersionBar places below the status bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    @OnClick({R.id.title_left_ll,R.id.btn_add_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                // Back finishes only this screen, leaves the earlier steps on the stack and sends
                // no names.
                finish();
                break;
            // Each row's name is sent as the sub-device edit dialog sends it; the two earlier
            // screens of this flow are finished by class, then this one, so the flow closes in one step.
            case R.id.btn_add_switch:
                for (AWSubDevices d : list) {
                    // The requests run independently of each other. The screens are finished right
                    // after subscribing, so replies are handled after this activity has finished,
                    // and failures go to RxGenericOnError.
                    AWApi.getAPI().modifySubDev(new RequestBuilder("UpdateSubDeviceV2")
                            .putData("id", d.id).putData("deviceName", d.subDevName).build())
                            .compose(RxBus.subOnMain())
                            .subscribe(entity -> {
                                if (entity.isOk()) RxBus.get().send(new AWEvent.UpdateData());
                            }, RxGenericOnError::onError);
                }
                ActivityCollector.finishActivity(Add433SwitchOneActivity.class);
                ActivityCollector.finishActivity(SmartSwitchActivity.class);
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * No dependencies are injected for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
