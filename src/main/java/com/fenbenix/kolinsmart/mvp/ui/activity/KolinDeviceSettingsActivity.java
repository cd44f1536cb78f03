/*
 * Settings screen for one device that arrives in the intent as "DeviceRsp". Its presenter is
 * injected through a Dagger component built with a module that holds this activity as the view.
 * initData reads the device, registers this activity as the single click listener that dispatches
 * on view id, and shows the device's name and room. The bind type decides which rows respond or
 * are hidden. Renaming and moving to another room go to the presenter. Delete confirms, calls the
 * API directly, and on success signals other screens and closes.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.component.DaggerKolinCoffeeSettingsComponent;
import com.fenbenix.kolinsmart.di.module.KolinCoffeeSettingsModule;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeSettingsContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinCoffeSettingsPresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinAddDevice_ConnectTipsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.device.DeviceAboutActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.device.DeviceShareActivity;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;

import org.simple.eventbus.EventBus;

public class KolinDeviceSettingsActivity extends BaseActivity<KolinCoffeSettingsPresenter> implements KolinCoffeeSettingsContract.View, View.OnClickListener {

    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.settings_share_rl)
    RelativeLayout settings_share_rl;
    @BindView(R.id.settings_reset_rl)
    RelativeLayout settings_reset_rl;
    @BindView(R.id.settings_about_rl)
    RelativeLayout settings_about_rl;
    @BindView(R.id.settings_name_rl)
    RelativeLayout settings_name_rl;
    @BindView(R.id.settings_location_rl)
    RelativeLayout settings_location_rl;
    @BindView(R.id.btn_setting_del)
    Button btn_setting_del;
    @BindView(R.id.tv_kolin_setting_name)
    TextView tv_kolin_setting_name;
    @BindView(R.id.tv_kolin_setting_location)
    TextView tv_kolin_setting_location;

    /**
     * Set once in initData from the intent; every click handler reads it.
     */
    private KolinDevicesRsp devicesRsp;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the contract view, and inject fills mPresenter
        // through KolinDeviceSettingsActivity_MembersInjector.
        DaggerKolinCoffeeSettingsComponent
                .builder()
                .appComponent(appComponent)
                .kolinCoffeeSettingsModule(new KolinCoffeeSettingsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kolin_device_settings;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must supply "DeviceRsp"; initViews and initdata dereference it at once.
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        initViews();
        initdata();
    }

    private void initdata() {
        // Concatenating with "" turns a null name or room into the text "null" instead of
        // throwing.
        tv_kolin_setting_name.setText("" + devicesRsp.getName());
        tv_kolin_setting_location.setText("" + devicesRsp.getRoomName());
    }

    /**
     * Listeners are set before the bind-type check, so back, the right icon, delete, about and
     * reset work for every bind type.
     */
    private void initViews() {
        //默认title
        title_left.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);

        title_midele_tv.setText(R.string.settings);
        title_right_iv.setImageResource(R.drawable.ic_add_btn_setting);
        btn_setting_del.setOnClickListener(this);
        settings_about_rl.setOnClickListener(this);
        settings_reset_rl.setOnClickListener(this);
        // equals is called on the bind type, so a null bind type throws. With "SHARE" the name row
        // stays visible but never gets a listener. With any type other than "SHARE" or "HAVE", the
        // name, location and share rows are visible but do nothing when tapped.
        if (devicesRsp.getBindType().equals("SHARE")) {
            settings_location_rl.setVisibility(View.GONE);
            settings_share_rl.setVisibility(View.GONE);

        } else if (devicesRsp.getBindType().equals("HAVE")) {
            settings_name_rl.setOnClickListener(this);
            settings_location_rl.setOnClickListener(this);
            settings_share_rl.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            // The right icon gets a settings image and a listener, but its case does nothing.
            case R.id.title_right_iv:

                break;
            case R.id.settings_share_rl://启动分享
                Intent intent1 = new Intent(this, DeviceShareActivity.class);
                intent1.putExtra("DeviceRsp", devicesRsp);
                startActivity(intent1);
                break;
            case R.id.settings_reset_rl://启动重新配置
                Intent intent3 = new Intent(this, KolinAddDevice_ConnectTipsActivity.class);
                // The device is sent along with linkFlag 0 to the connection-tips screen.
                intent3.putExtra("linkFlag", 0);
                intent3.putExtra("DeviceRsp", devicesRsp);
                startActivity(intent3);
                break;
            case R.id.settings_about_rl://启动关于
                Intent intent2 = new Intent(this, DeviceAboutActivity.class);
                intent2.putExtra("DeviceRsp", devicesRsp);
                startActivity(intent2);
                break;
            case R.id.btn_setting_del:
                showDelDialog();
                break;
            case R.id.settings_name_rl:
                // The presenter is handed the text view that shows the current name.
                mPresenter.rename(this,devicesRsp,tv_kolin_setting_name);
                break;
            case R.id.settings_location_rl:
                mPresenter.reBandRoom(this,devicesRsp,tv_kolin_setting_location);
                break;
        }
    }

    /**
     * showLoading and the other contract methods below are empty, so presenter calls to them have
     * no visible effect here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    private void showDelDialog() {
        MyDialog delDialog = new MyDialog(this);
        // Unlike the device-info screen, the dialog asks about a generic "device" and does not
        // show the device's name.
        delDialog.setTitle(getString(R.string.tip));
        delDialog.setMessage(getString(R.string.sure_delete) + getString(R.string.device));
        delDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                delDialog.dismiss();
                // Deletes by the intent device's id. The request runs outside the presenter, and
                // its subscription is not stored on the activity.
                KolinApi.getAPI().delOneDevice(devicesRsp.getId())
                        .compose(RxBus.subOnMain())
                        .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {

                            @Override
                            public void onNext(KolinWrapperRspEntity entity) {
                                // A non-OK response shows delete_fail. Errors fall to
                                // KolinRxJavaObserver's own handling.
                                if (entity.isOk()) {
                                    // Success sends two refresh signals, UpdateData on RxBus and 0
                                    // tagged "home_refresh_data" on the simple EventBus. It then
                                    // calls ActivityCollector.finishExceptActivity with
                                    // MainActivity and finishes this screen.
                                    RxBus.get().send(new AWEvent.UpdateData());
                                    EventBus.getDefault().post(0, "home_refresh_data");
                                    ActivityCollector.finishExceptActivity(MainActivity.class);
                                    finish();

                                } else {
                                    Toast.makeText(KolinDeviceSettingsActivity.this, R.string.delete_fail, Toast.LENGTH_SHORT).show();
                                }

                            }

                        });

            }
        });
        delDialog.setCancelOnclickListener(getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                delDialog.dismiss();

            }
        });
        delDialog.show();
    }
}
