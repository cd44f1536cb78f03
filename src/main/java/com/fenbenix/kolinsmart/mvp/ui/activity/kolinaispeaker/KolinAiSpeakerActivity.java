/*
 * Shows the screen for an AI speaker device. The title shows the name of the device passed in the
 * intent, the left area closes the screen, and the right icon opens the device settings with the
 * same device object. initData reads the extras before it wires the views, so devicesRsp is set
 * before any click can use it. The offline-dialog code keeps at most one MyDialog, held in
 * offlineDialog until it is dismissed.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinaispeaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinDeviceSettingsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.KolinOfflineHelpActivity;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class KolinAiSpeakerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled and cleared by KolinAiSpeakerActivity_ViewBinding through the R ids named here.
     */
    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.title_middle_tip)
    TextView title_middle_tip;
    @BindView(R.id.ll_curtain_home)
    LinearLayout ll_curtain_home;
    @BindView(R.id.btn_add_appointment)
    Button btn_add_appointment;

    private KolinDevicesRsp devicesRsp;
    /**
     * Read from the "SceneFlag" extra, and false when that extra is absent.
     */
    private boolean sceneFlag;
    private MyDialog offlineDialog;

    /**
     * 状态栏设置
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Asks for dark status-bar text and passes R.id.toolbar as the title bar before init
        // applies the settings.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kolin_aispeaker;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the "DeviceRsp" extra is missing, devicesRsp is null and the title line throws. The +
        // "" turns a null name into the text "null" instead of failing.
        sceneFlag = getIntent().getBooleanExtra("SceneFlag", false);
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        title_midele_tv.setText(devicesRsp.getName() + "");
        initViews();
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        title_left.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);
        btn_add_appointment.setOnClickListener(this);

        title_right_iv.setVisibility(View.VISIBLE);
        title_right_iv.setImageResource(R.mipmap.coffee_icon_setting);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.title_right_iv: //跳转到设置
                intent = new Intent(this, KolinDeviceSettingsActivity.class);
                // Passes the same device object on under the same "DeviceRsp" key that this screen
                // read it from.
                intent.putExtra("DeviceRsp", devicesRsp);
                startActivity(intent);
                break;
        }
    }

    /**
     * 设备离线对话框
     */
    private void showOfflineDialog(String str) {
        // Returns early while a dialog is held, so repeated calls show only one dialog. Only
        // dismissOfflineDialog resets the field.
        if (offlineDialog != null) {
            return;
        }
        offlineDialog = new MyDialog(this);
        offlineDialog.setTitle(getString(R.string.tip));
        offlineDialog.setMessage(str);
        //确定
        offlineDialog.setSureOnclickListener(getString(R.string.view_details), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                Intent intent = new Intent(KolinAiSpeakerActivity.this, KolinOfflineHelpActivity.class);
                startActivity(intent);
            }
        });
        //取消
        offlineDialog.setCancelOnclickListener(getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                dismissOfflineDialog();
            }
        });
        offlineDialog.show();
    }

    private void dismissOfflineDialog() {
        if (offlineDialog != null) {
            offlineDialog.dismiss();
            // Nulling the field lets showOfflineDialog build a new dialog next time.
            offlineDialog = null;
        }
    }

    private void initDatas() {

    }

}
