/*
 * Shows a read-only details screen for one device. initData takes the serialized device record
 * passed in the intent under "DeviceRsp", and initViews copies its name, hash id, serial number,
 * MAC, version and batch into the bound text views. The online status string is mapped first to a
 * numeric code and then to a localized label; a null or unlisted status leaves the status view
 * unchanged. Tapping the title bar's left row finishes the activity.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.device;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class DeviceAboutActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_ll)
    LinearLayout title_left_ll;
    @BindView(R.id.title_middle_tv)
    TextView title_middle_tv;
    @BindView(R.id.coffee_about_product_name)
    TextView coffee_about_product_name;
    @BindView(R.id.coffee_about_device_num)
    TextView coffee_about_device_num;
    @BindView(R.id.coffee_about_device_sn)
    TextView coffee_about_device_sn;
    @BindView(R.id.coffee_about_device_state)
    TextView coffee_about_device_state;
    @BindView(R.id.coffee_about_device_mac)
    TextView coffee_about_device_mac;
    @BindView(R.id.coffee_about_device_version)
    TextView coffee_about_device_version;
    @BindView(R.id.coffee_about_device_production_batch)
    TextView coffee_about_device_production_batch;

    /**
     * Device record from the launching intent; initViews dereferences it without a null check, so
     * a launch without the "DeviceRsp" extra fails there.
     */
    private KolinDevicesRsp devicesRsp;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be assigned before initViews runs, since every text below is read from this record.
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        initViews();
    }

    private void initViews() {
        title_left_ll.setOnClickListener(this);
        title_middle_tv.setText(R.string.device_about);
        // Concatenating with "" turns each value into text, so a null field shows as the word
        // "null" and a number shows as its digits.
        coffee_about_product_name.setText(devicesRsp.getName() + "");
        coffee_about_device_num.setText(devicesRsp.getHashId() + "");
        coffee_about_device_sn.setText(devicesRsp.getSn() + "");
        coffee_about_device_mac.setText(devicesRsp.getMac() + "");
        coffee_about_device_version.setText(devicesRsp.getVersion() + "");
        coffee_about_device_production_batch.setText(devicesRsp.getPn() + "");

        // The guard is needed because a switch on a null String throws; with no status the state
        // view keeps the layout's text.
        if (devicesRsp.getOnlineStatus() != null){
            String onLineStatus =  devicesRsp.getOnlineStatus();
            // -1 is the fallback for any string not listed, e.g. "UNKNOWN" stays -1, matches no
            // case in the second switch, and no label is set.
            int state = -1;
            switch (onLineStatus){
                case "ON_LINE":
                    state = 0;
                    break;
                case "OFF_LINE":
                    state = 1;
                    break;
                case "LOGGING_IN":
                    state = 2;
                    break;
                case "UPGRADING":
                    state = 3;
                    break;
                case "NOT_SIGN_UP":
                    state = 4;
                    break;
            }

            // Translates the numeric code into a string resource; both switches must keep the same
            // numbering for the labels to line up.
            switch (state){
                case 0: //ON_LINE
                    coffee_about_device_state.setText(R.string.online);
                    break;
                case 1: //OFF_LINE
                    coffee_about_device_state.setText(R.string.offline);
                    break;
                case 2: //LOGGING_IN
                    coffee_about_device_state.setText(R.string.device_logging);
                    break;
                case 3: //UPGRADING
                    coffee_about_device_state.setText(R.string.upgrading);
                    break;
                case 4: //NOT_SIGN_UP
                    coffee_about_device_state.setText(R.string.not_sign_up);
                    break;
            }

        }



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left row of the title bar closes this screen.
            case R.id.title_left_ll:// 返回
                finish();
                break;

        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain every id bound by the fields above, or binding fails.
        return R.layout.activity_coffee_about;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
