/*
 * Guides the user to join the device's Wi-Fi through system settings, then watches network
 * broadcasts and moves on to ConnectA1_2_DeviceActivity once connected to the right network. The
 * receiver lives only between onStart and onStop, so it is inactive while the settings screen
 * covers this one. The connectivity and network-state actions are sticky broadcasts, so
 * registering on return delivers the latest state at once. The add_device_type extra read in
 * initData is forwarded unchanged.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.utils.WifiUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class NetworkConfigGuideA1Activity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * Device type chosen on an earlier screen. It is null if the launching intent lacked the
     * extra, and is passed on as is.
     */
    private String addDeviceType;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_network_config_guide_a1;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.net_config);
        addDeviceType = getIntent().getStringExtra("add_device_type");
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    @OnClick({R.id.title_left_ll, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.btn_next:
                // The user joins the hotspot in system settings; this screen reacts through the
                // receiver when it is started again.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registered every onStart, so the same receiver is never registered twice without the
        // matching onStop in between.
        registerReceiver(netReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Must stay paired with onStart, since unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(netReceiver);
    }

    // Once the phone joins a device hotspot ("Kolin_" SSID), continue to the device connection step
    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without this extra give null and are ignored. The connectivity and
            // network-state broadcasts both carry it, so only the first one after joining moves on.
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // The isFinishing check stops a later broadcast from launching the next screen a
            // second time after finish() has been called.
            if (networkInfo != null && networkInfo.isConnected() && !isFinishing()) {
                String currentWifi = WifiUtil.getCurrentWifi(NetworkConfigGuideA1Activity.this);
                // getCurrentWifi may return null. A connected network with any other name keeps
                // the user on this screen.
                if (currentWifi != null && currentWifi.startsWith("Kolin_")) {
                    startActivity(new Intent(NetworkConfigGuideA1Activity.this, ConnectA1_2_DeviceActivity.class).putExtra("add_device_type", addDeviceType));
                    finish();
                }
            }
        }
    };
}
