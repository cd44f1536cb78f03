/*
 * Lets the user pick one of two add-device routes, the iv_line_connect or the iv_wifi_connect
 * image, and opens ConnectTipsActivity with add_device_type "2" or "1". The title text is set in
 * initData after the base class has bound the views.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class NetworkConfigGuideHostActivity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_network_config_guide_host;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.net_config);
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    @OnClick({R.id.title_left_ll, R.id.iv_line_connect, R.id.iv_wifi_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            // ScanG1DeviceActivity also sends "2" to BandRoomActivity, so both ends of this route
            // use the same type value.
            case R.id.iv_line_connect:
                startActivity(new Intent(this, ConnectTipsActivity.class).putExtra("add_device_type", "2"));
                break;
            case R.id.iv_wifi_connect:
                // "1" marks the other route; ConnectTipsActivity tells the two apart by this
                // string extra.
                startActivity(new Intent(this, ConnectTipsActivity.class).putExtra("add_device_type", "1"));
                break;
        }
    }

}
