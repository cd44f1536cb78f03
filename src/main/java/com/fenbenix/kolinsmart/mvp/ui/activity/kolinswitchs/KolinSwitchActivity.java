/*
 * Runs the control screen for a smart socket or a wall switch with up to three channels. It reads
 * the device record from the launching intent, hides the channel, timer and all-on/off controls
 * the type or model doesn't use, and forwards taps to the injected presenter. Toggle taps edit the
 * presenter's switchModel1 in place and send it as one command behind a loading indicator;
 * showState and setStateView redraw the icons and enable or disable controls from the device state
 * and online status. Each resume schedules a state query half a second later and calls
 * listenerEvent, and each pause calls unDispose. On KEX-AASTS2 and KEX-AASTS3 an appointment panel
 * can replace the home panel, and both the title back button and the back key close it before
 * leaving the screen.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.di.component.DaggerKolinSwitchComponent;
import com.fenbenix.kolinsmart.di.module.KolinSwitchModule;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.contract.KolinSwitchContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinSwitchPresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinDeviceSettingsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.KolinOfflineHelpActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager.SwitchModel1;
import com.fenbenix.kolinsmart.mvp.ui.widget.KolinAppointmentTimeDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.Timer;
import java.util.TimerTask;

public class KolinSwitchActivity extends BaseActivity<KolinSwitchPresenter> implements KolinSwitchContract.View, View.OnClickListener, KolinAppointmentTimeDialog.OnTimerDialogListener {


    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.title_middle_tip)
    TextView title_middle_tip;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.ll_switch_home)
    LinearLayout ll_switch_home;
    @BindView(R.id.ll_switch_appointment)
    LinearLayout ll_switch_appointment;
    @BindView(R.id.ll_switch_all_on)
    LinearLayout ll_switch_all_on;
    @BindView(R.id.ll_switch_all_off)
    LinearLayout ll_switch_all_off;
    @BindView(R.id.iv_switch_1)
    ImageView iv_switch_1;
    @BindView(R.id.iv_switch_2)
    ImageView iv_switch_2;
    @BindView(R.id.iv_switch_3)
    ImageView iv_switch_3;
    @BindView(R.id.iv_switch_all_on)
    ImageView iv_switch_all_on;
    @BindView(R.id.iv_switch_all_off)
    ImageView iv_switch_all_off;
    @BindView(R.id.iv_switch_appointment)
    ImageView iv_switch_appointment;
    @BindView(R.id.rl_switch_1_timer)
    RelativeLayout rl_switch_1_timer;
    @BindView(R.id.rl_switch_2_timer)
    RelativeLayout rl_switch_2_timer;
    @BindView(R.id.rl_switch_3_timer)
    RelativeLayout rl_switch_3_timer;

    /**
     * Device record received under the "DeviceRsp" extra. Its type and model decide which controls
     * are shown, and setStateView writes the online status back into it, so the record later
     * passed to the settings screen carries the latest status.
     */
    private KolinDevicesRsp devicesRsp;

    private boolean sceneFlag;



    /**
     * Holds the presenter's switchModel1 object itself, not a copy, so flag changes made in
     * onClick are already in the presenter's model when sendCmd is called.
     */
    private SwitchModel1 setModel1;

    /**
     * Set when the offline dialog is built and cleared only by dismissOfflineDialog. While it is
     * non-null, showOfflineDialog does nothing, so repeated offline reports don't stack dialogs.
     */
    private MyDialog offlineDialog;



    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // Builds the component from the app-wide component and a module that wraps this activity
        // as the view; inject then fills the injected members, mPresenter among them.
        DaggerKolinSwitchComponent.builder().appComponent(appComponent).kolinSwitchModule(new KolinSwitchModule(this)).build().inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_kolin_switch;

    }



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons for a light title area; titleBar keeps the toolbar clear of the
        // status bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must be present, because this record is dereferenced below and in initViews
        // with no null check. The presenter gets the same reference, so both sides read one
        // record.
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        mPresenter.devicesRsp = devicesRsp;
        sceneFlag = getIntent().getBooleanExtra("SceneFlag",false);
        // Concatenating with "" shows a null name as the text "null" instead of throwing.
        title_midele_tv.setText("" + devicesRsp.getName());
        initViews();
        initDatas();
    }





    @Override
    protected void onResume() {
        super.onResume();
        // The state query waits 500 ms through delayGetState. listenerEvent here and unDispose in
        // onPause run once per resume/pause cycle.
        delayGetState();
        mPresenter.listenerEvent();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unDispose();

    }

    public void delayGetState() {
        // A new one-shot Timer is made on each call. Its background thread waits 500 ms, posts
        // getState to the UI thread so the presenter is used from there, and then cancels itself,
        // so the timer thread ends after a single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // UI thread
                KolinSwitchActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            mPresenter.getState();
                    }
                });
                timer.cancel();
            }
        }, 500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // A socket keeps only iv_switch_1 and its timer row, shown with the socket artwork, and
        // loses all-on/off. For switches, KEX-AASTS1 keeps only channel 1 and drops all-on/off,
        // KEX-AASTS2 hides only channel 3, and KEX-AASTS3 hides nothing. Any other model string
        // matches no case and hides nothing.
        if (devicesRsp.getType().equals("SOCKET")) {
            iv_switch_1.setImageResource(R.mipmap.socket_img_off);
            iv_switch_2.setVisibility(View.GONE);
            iv_switch_3.setVisibility(View.GONE);
            rl_switch_2_timer.setVisibility(View.GONE);
            rl_switch_3_timer.setVisibility(View.GONE);
            ll_switch_all_on.setVisibility(View.GONE);
            ll_switch_all_off.setVisibility(View.GONE);
        } else {
            switch (devicesRsp.getModel()) {
                case "KEX-AASTS1":
                    iv_switch_2.setVisibility(View.GONE);
                    iv_switch_3.setVisibility(View.GONE);
                    rl_switch_2_timer.setVisibility(View.GONE);
                    rl_switch_3_timer.setVisibility(View.GONE);
                    ll_switch_all_on.setVisibility(View.GONE);
                    ll_switch_all_off.setVisibility(View.GONE);
                    break;
                case "KEX-AASTS2":
                    iv_switch_3.setVisibility(View.GONE);
                    rl_switch_3_timer.setVisibility(View.GONE);
                    break;
                case "KEX-AASTS3":
                    //3路开关
                    break;
            }
        }
        // Listeners are set on every control, hidden or not; hidden views receive no taps, so one
        // onClick serves every model.
        title_left.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);
        iv_switch_1.setOnClickListener(this);
        iv_switch_2.setOnClickListener(this);
        iv_switch_3.setOnClickListener(this);
        rl_switch_1_timer.setOnClickListener(this);
        rl_switch_2_timer.setOnClickListener(this);
        rl_switch_3_timer.setOnClickListener(this);
        iv_switch_all_on.setOnClickListener(this);
        iv_switch_all_off.setOnClickListener(this);
        iv_switch_appointment.setOnClickListener(this);
        title_right_iv.setVisibility(View.VISIBLE);
        title_right_iv.setImageResource(R.mipmap.coffee_icon_setting);

    }


    /**
     * 初始化数据
     */
    private void initDatas() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_ll:
                back();
                break;
            case R.id.title_right_iv:
                Intent intent = new Intent(this, KolinDeviceSettingsActivity.class);
                intent.putExtra("DeviceRsp", devicesRsp);
                startActivity(intent);
                break;
            case R.id.rl_switch_1_timer:
                startTimersActivity(1);
                break;
            case R.id.rl_switch_2_timer:
                startTimersActivity(2);
                break;
            case R.id.rl_switch_3_timer:
                startTimersActivity(3);
                break;
            case R.id.iv_switch_1:
                // Flips one channel on the shared model and sends all three flags together. For
                // example, flags (on, off, off) are sent as (off, off, off) after a tap on channel
                // 1, or as (on, on, off) after a tap on channel 2.
                setModel1 = mPresenter.switchModel1;
                setModel1.setOpenFlag1(!setModel1.isOpenFlag1());
                sendSwitchCmd();
                break;
            case R.id.iv_switch_2:
                setModel1 = mPresenter.switchModel1;
                setModel1.setOpenFlag2(!setModel1.isOpenFlag2());
                sendSwitchCmd();
                break;
            case R.id.iv_switch_3:
                setModel1 = mPresenter.switchModel1;
                setModel1.setOpenFlag3(!setModel1.isOpenFlag3());
                sendSwitchCmd();
                break;

            case R.id.iv_switch_appointment:
                // Sockets and KEX-AASTS1 have a single channel, so the appointment button opens
                // the timer list for road 1 directly. KEX-AASTS2 and KEX-AASTS3 swap the home
                // panel for the appointment panel, which back() and onKeyDown undo. Any other
                // model string does nothing.
                if (devicesRsp.getType().equals("SOCKET")) {
                    startTimersActivity(1);
                } else {
                    switch (devicesRsp.getModel()) {
                        case "KEX-AASTS1":
                            startTimersActivity(1);
                            break;
                        case "KEX-AASTS2":
                        case "KEX-AASTS3":
                            ll_switch_home.setVisibility(View.GONE);
                            ll_switch_appointment.setVisibility(View.VISIBLE);
                            break;

                    }
                }
                break;
            case R.id.iv_switch_all_on:
                // All-on and all-off set every flag, however many channels are visible; their rows
                // are hidden for sockets and KEX-AASTS1, so only multi-channel switches reach
                // these cases.
                setModel1 = mPresenter.switchModel1;
                setModel1.setOpenFlag1(true);
                setModel1.setOpenFlag2(true);
                setModel1.setOpenFlag3(true);
                sendSwitchCmd();
                break;
            case R.id.iv_switch_all_off:
                setModel1 = mPresenter.switchModel1;
                setModel1.setOpenFlag1(false);
                setModel1.setOpenFlag2(false);
                setModel1.setOpenFlag3(false);
                sendSwitchCmd();
                break;
        }
    }


    /**
     * 开关定时活动
     */
    private void startTimersActivity(int roadid) {
        // Road ids 1 to 3 select the channel. The timer screen gets only that id under "roadid",
        // not the device record.
        Intent intent = new Intent(this, KolinSwitchTimersActivity.class);
        intent.putExtra("roadid", roadid);
        startActivity(intent);

    }


    private void sendSwitchCmd() {
        // showState and hideLoading both call bsHideLoading, which ends this indicator. The false
        // argument is passed to sendCmd as is.
        bsShowLoading();
        mPresenter.sendCmd(setModel1, false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key first closes the appointment panel and consumes the event. The default
            // handling runs only when the home panel is showing.
            if (ll_switch_appointment.getVisibility() == View.VISIBLE) {

                ll_switch_appointment.setVisibility(View.GONE);
                ll_switch_home.setVisibility(View.VISIBLE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private boolean back() {
        // Mirrors onKeyDown for the title back button. It returns true when the panel was closed
        // and false when the activity is finishing.
        if (ll_switch_appointment.getVisibility() == View.VISIBLE) {
            ll_switch_appointment.setVisibility(View.GONE);
            ll_switch_home.setVisibility(View.VISIBLE);
            return true;
        } else {
            finish();
            return false;
        }

    }


    @Override
    public void showLoading() {
        bsShowLoading();
    }

    @Override
    public void hideLoading() {
        bsHideLoading();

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


    @Override
    public void setTimerData(ScheduledTaskBean taskBean) {
        Log.e("Coffee time",taskBean.getTime());
    }


    @Override
    public void showState(SwitchModel1 model1) {
        // Ends the loading started by sendSwitchCmd. Sockets use the socket artwork for channel 1
        // only. Switches get icons for all three channels, even when channels 2 and 3 are hidden.
        bsHideLoading();
        if (devicesRsp.getType().equals("SOCKET")) {
            iv_switch_1.setImageResource(model1.isOpenFlag1() ? R.mipmap.socket_img_open : R.mipmap.socket_img_off);
        } else {
            if (model1.isOpenFlag1()) {
                iv_switch_1.setImageResource(R.mipmap.switch_icon_one_on);
            } else {
                iv_switch_1.setImageResource(R.mipmap.switch_icon_one_off);
            }
            if (model1.isOpenFlag2()) {
                iv_switch_2.setImageResource(R.mipmap.switch_icon_one_on);
            } else {
                iv_switch_2.setImageResource(R.mipmap.switch_icon_one_off);
            }
            if (model1.isOpenFlag3()) {
                iv_switch_3.setImageResource(R.mipmap.switch_icon_one_on);
            } else {
                iv_switch_3.setImageResource(R.mipmap.switch_icon_one_off);
            }
        }
    }

    //设置设备状态
    @Override
    public void setStateView(boolean statusFlag) {
        // A true statusFlag means online. Online dismisses the dialog, hides the tip and restores
        // full opacity; offline dims the home panel to half alpha and shows both the tip and the
        // dialog.
        if (statusFlag) {//设备在线
            devicesRsp.setOnlineStatus("ON_LINE");
            dismissOfflineDialog();
            ll_switch_home.setAlpha(1f);
            title_middle_tip.setVisibility(View.INVISIBLE);
        } else {//设备离线
            devicesRsp.setOnlineStatus("OFF_LINE");
            ll_switch_home.setAlpha(0.5f);
            title_middle_tip.setVisibility(View.VISIBLE);
            showOfflineDialog(getString(R.string.device_offline_tip_please_check));
        }
        // Only the switch, all-on/off and appointment icons follow the status. The title buttons
        // and timer rows stay clickable while offline.
        iv_switch_1.setClickable(statusFlag);
        iv_switch_2.setClickable(statusFlag);
        iv_switch_3.setClickable(statusFlag);
        iv_switch_all_on.setClickable(statusFlag);
        iv_switch_all_off.setClickable(statusFlag);
        iv_switch_appointment.setClickable(statusFlag);
    }


    @Override
    public void setTitle(String name) {
        title_midele_tv.setText(name);
    }


    private void showOfflineDialog(String str){
        // This early return keeps a single dialog while offline reports repeat.
        if(offlineDialog!=null){
            return;
        }
        offlineDialog = new MyDialog(this);
        offlineDialog.setTitle(getString(R.string.tip));
        offlineDialog.setMessage(str);
        offlineDialog.setSureOnclickListener(getString(R.string.view_details), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                // The details button only opens the help screen. offlineDialog stays set, so later
                // offline reports show no new dialog until cancel or an online report clears it.
                Intent intent = new Intent(KolinSwitchActivity.this, KolinOfflineHelpActivity.class);
                KolinSwitchActivity.this.startActivity(intent);
            }
        });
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
            // Clearing the field lets showOfflineDialog build a fresh dialog the next time the
            // device goes offline.
            offlineDialog = null;
        }
    }

}
