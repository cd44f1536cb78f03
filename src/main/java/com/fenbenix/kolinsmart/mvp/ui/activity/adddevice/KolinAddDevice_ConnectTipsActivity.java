/*
 * Shows connection instructions for a device type before pairing, then sends the user to the
 * matching connect screen. initData reads the device object and the link flag from the intent,
 * draws the icon and tips for that type, and then asks for any missing permissions. The flag is 0
 * or 1 and picks between two connection modes for coffee machines; the title's right button sets
 * it to 1 and redraws the tips. The Next button and a returned activity result both route to a
 * connect activity, passing the same device object on under the "DeviceRsp" key.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.ui.widget.CustomTextView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class KolinAddDevice_ConnectTipsActivity extends BaseActivity implements GetBackPSWContract.View {
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.tv_connect_tips)
    CustomTextView tvConnectTips;
    @BindView(R.id.iv_connect_icon)
    ImageView ivConnectIcon;
    /**
     * Coffee machine connection mode. It is 0 by default or taken from the "linkFlag" extra, and
     * becomes 1 after the right title button is tapped; other device types ignore it.
     */
    private int smartLinkFlag = 0;
    private KolinDevicesRsp devicesRsp;


    /**
     * Request code passed with the permission request in checkPermission.
     */
    private final int GET_LOCATION_WRITE_PERMISSION_REQUEST = 103;
    /**
     * Set in initViews and used as the context for every outgoing intent, so it stays null until
     * initViews has run.
     */
    Context ctx;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.kolin_xr_activity_add_device_connect_tips;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras must be read before initViews, because initViews switches on the device's
        // type and on the flag.
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        smartLinkFlag = getIntent().getIntExtra("linkFlag", 0);
        initViews();
        checkPermission();
    }

    private void initViews() {
        titleMiddleTv.setText(R.string.add_device_1_3);
        ctx = this;

        // Only the listed types change the screen; IR_CONTROLLER, GATEWAY, AI_SPEAKER and any
        // unlisted type leave the icon and tips as laid out.
        switch (devicesRsp.getType()) {
            case "CURTAIN":
                ivConnectIcon.setImageResource(R.mipmap.add_curtain);
                // append adds to whatever text the view already holds, unlike the coffee cases
                // below, which start with setText.
                tvConnectTips.append(getString(R.string.add_curtain_tip));
                break;

            case "SOCKET":
                ivConnectIcon.setImageResource(R.mipmap.setting_icon_switch_socket1);
                tvConnectTips.append(getString(R.string.socket_add_tip));
                break;

            case "SWITCH":
                ivConnectIcon.setImageResource(R.mipmap.img_add_switch);
                tvConnectTips.append(getString(R.string.switch_add_tip));
                break;

            case "COFFEE_MACHINE":
                // Each coffee mode starts with setText, so redrawing after a mode switch replaces
                // the old tips instead of adding to them. The Wi-Fi icon sits between the two tip
                // parts, and a flag other than 0 or 1 changes nothing.
                switch (smartLinkFlag) {
                    case 0:
                        ivConnectIcon.setImageResource(R.mipmap.setting_icon_coffee);
                        tvConnectTips.setText(R.string.coffee_smartlink_tip1);
                        tvConnectTips.insertDrawable(R.mipmap.coffee_wifi_icon);
                        tvConnectTips.append(getString(R.string.coffee_smartlink_tip2));
                        // In mode 0 the right title text offers the other mode; mode 1 hides that
                        // button, so the switch can happen only once.
                        title_right_tv.setText(R.string.coffee_machine_other_connect_mode);
                        break;
                    case 1:
                        ivConnectIcon.setImageResource(R.mipmap.setting_icon_coffee_ap);
                        tvConnectTips.setText(R.string.coffee_aplink_tip1);
                        tvConnectTips.insertDrawable(R.mipmap.coffee_wifi_icon);
                        tvConnectTips.append(getString(R.string.coffee_aplink_tip2));
                        title_right_tv.setVisibility(View.GONE);
                        break;
                }
                break;

            case "IR_CONTROLLER":
                break;

            case "GATEWAY":
                break;

            case "AI_SPEAKER":
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned "result" extra that is non-empty and contains "=" is acted on; any other
        // result, or no data at all, is ignored.
        if (null != data) {
            String scanRusult = data.getStringExtra("result");
            Log.e("scanRusult ", "scanRusult=" + scanRusult);
            if (!TextUtils.isEmpty(scanRusult) && scanRusult.contains("=")) {
                showLoading();
                // Unlike next2, this path starts the coffee connect screen for flag 0 or 1 without
                // checking the device type, and it keeps this screen open.
                switch (smartLinkFlag) {
                    case 0:
                        Intent intent = new Intent(ctx, KolinCoffee_Connect_1_HanFengSmartLink_Activity.class);
                        intent.putExtra("DeviceRsp", devicesRsp);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(ctx, KolinCoffee_Connect_2_HanFengAPLink_Activity.class);
                        intent2.putExtra("DeviceRsp", devicesRsp);
                        startActivity(intent2);
                        break;
                }
            }
        }
    }

    @OnClick({R.id.title_left_ll, R.id.connect_device_next, R.id.title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;

            case R.id.connect_device_next:
                next2();
                break;

            case R.id.title_right_tv:
                // Switches to mode 1 and redraws; for a coffee machine this replaces the tips and
                // hides this button.
                smartLinkFlag = 1;
                initViews();
                break;
            default:
                break;
        }
    }

    private void next2() {
        // Curtain, socket and switch share one connect activity, while coffee machines choose
        // theirs by flag. For the other types, or a coffee flag outside 0 and 1, tapping Next does
        // nothing.
        switch (devicesRsp.getType()) {
            case "CURTAIN":
                handleStartActivity(Kolin_Connect_1_LianShengDeOneShotConfig_Activity.class);
                break;

            case "SOCKET":
                handleStartActivity(Kolin_Connect_1_LianShengDeOneShotConfig_Activity.class);
                break;

            case "SWITCH":
                handleStartActivity(Kolin_Connect_1_LianShengDeOneShotConfig_Activity.class);
                break;


            case "COFFEE_MACHINE":
                switch (smartLinkFlag) {
                    case 0:
                        handleStartActivity(KolinCoffee_Connect_1_HanFengSmartLink_Activity.class);
                        break;
                    case 1:
                        handleStartActivity(KolinCoffee_Connect_2_HanFengAPLink_Activity.class);
                        break;
                }
                break;

            case "IR_CONTROLLER":
                break;

            case "GATEWAY":
                break;

            case "AI_SPEAKER":
                break;
        }
    }

    /**
     * Forwards the device object to the chosen activity and finishes this one, so going back from
     * there skips these tips.
     */
    private void handleStartActivity(Class<?> aClass) {
        Intent intent33 = new Intent(ctx, aClass);
        intent33.putExtra("DeviceRsp", devicesRsp);
        startActivity(intent33);
        KolinAddDevice_ConnectTipsActivity.this.finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean checkPermission() {
        // Each flag starts true and turns false if its permission is not granted; the method
        // returns true only when all three permissions are held.
        boolean hasWritePermission = true, readExternalPermission = true, locationPermission = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            hasWritePermission = false;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            readExternalPermission = false;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermission = false;
        }

        if (hasWritePermission && readExternalPermission && locationPermission) {
            return true;
        }
        // If any of the three is missing, one request asks for all four listed permissions, camera
        // included, and the method returns false.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, GET_LOCATION_WRITE_PERMISSION_REQUEST);
        return false;
    }


}
