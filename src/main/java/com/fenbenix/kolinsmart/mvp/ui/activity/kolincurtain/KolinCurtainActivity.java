/*
 * Shows the control screen for one curtain device and lets the user open, close, stop or drag it
 * to a percentage. The device record comes from the launching intent and is handed to the
 * presenter. Each command follows the same path: the activity sets the open flag on the
 * presenter's curtainModel1, shows a loading indicator and calls sendCmd. The presenter answers
 * through showState, which hides the indicator and redraws the slider and curtain picture, and
 * through setStateView, which enables or disables the controls by online status. On every resume
 * the activity starts presenter event listening and asks for the state after half a second; on
 * pause it calls unDispose.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.di.component.DaggerKolinCurtainComponent;
import com.fenbenix.kolinsmart.di.module.KolinCurtainModule;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.contract.KolinCurtainContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinCurtainPresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinDeviceSettingsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.KolinOfflineHelpActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager.CurtainModel1;
import com.fenbenix.kolinsmart.mvp.ui.widget.KolinAppointmentTimeDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * curtain manager
 */
public class KolinCurtainActivity extends BaseActivity<KolinCurtainPresenter> implements KolinCurtainContract.View, View.OnClickListener, KolinAppointmentTimeDialog.OnTimerDialogListener {
    /**
     * These view fields are filled by Butter Knife binding, and the listeners and state callbacks
     * below assume they are set.
     */
    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.title_middle_tip)
    TextView title_middle_tip;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.ll_curtain_home)
    LinearLayout ll_curtain_home;
    @BindView(R.id.iv_curtain)
    ImageView iv_curtain;
    @BindView(R.id.tv_curtain_progress)
    TextView tv_curtain_progress;
    @BindView(R.id.sb_curtain_select)
    SeekBar sb_curtain_select;
    @BindView(R.id.btn_add_appointment)
    Button btn_add_appointment;
    @BindView(R.id.iv_curtain_on)
    ImageView iv_curtain_on;
    @BindView(R.id.iv_curtain_off)
    ImageView iv_curtain_off;
    @BindView(R.id.iv_curtain_pause)
    ImageView iv_curtain_pause;


    private boolean sceneFlag; //true: from scene to come.
    /**
     * The record from the "DeviceRsp" extra is shared by reference with the presenter and passed
     * on to the settings screen; setStateView writes the online status into it.
     */
    private KolinDevicesRsp devicesRsp;
    /**
     * Assigned from mPresenter.curtainModel1 before each command, so setOpenFlag changes the
     * presenter's own model object rather than a separate one.
     */
    private CurtainModel1 setModel1;
    /**
     * This is non-null only while the offline dialog is on screen; showOfflineDialog relies on
     * that to avoid opening a second one.
     */
    private MyDialog offlineDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module is built around this view and the app-wide component, then inject stores the
        // presenter into mPresenter.
        DaggerKolinCurtainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .kolinCurtainModule(new KolinCurtainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        // The toolbar id is registered as the title bar before init applies these settings,
        // together with dark status-bar text.
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kolin_curtain;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The launching intent must carry "DeviceRsp", or the getName call below throws a
        // NullPointerException.
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        // The presenter needs the record before onResume triggers getState or any command is sent.
        mPresenter.devicesRsp = devicesRsp;
        sceneFlag = getIntent().getBooleanExtra("SceneFlag", false);
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText.
        title_midele_tv.setText(devicesRsp.getName() + "");
        initViews();
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including a return from the settings or timers screens, so
        // the shown state is refreshed each time.
        delayGetState();
        mPresenter.listenerEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This undoes the listenerEvent call made in onResume.
        mPresenter.unDispose();
    }

    public void delayGetState() {
        // A new Timer is created on each call, and its task cancels it after the single run, so
        // its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, while the presenter call leads
                // to view updates that must run on the main thread.
                runOnUiThread(new Runnable() {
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

    private void initViews() {
        title_left.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);
        iv_curtain_on.setOnClickListener(this);
        iv_curtain_off.setOnClickListener(this);
        iv_curtain_pause.setOnClickListener(this);
        btn_add_appointment.setOnClickListener(this);
        title_right_iv.setVisibility(View.VISIBLE);
        title_right_iv.setImageResource(R.mipmap.coffee_icon_setting);
        sb_curtain_select.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label becomes visible only on user drags; setProgress from showState still
                // moves and retexts it but leaves its visibility unchanged.
                if (fromUser) {
                    tv_curtain_progress.setVisibility(View.VISIBLE);
                }

                tv_curtain_progress.setText(String.valueOf(progress) + "%");
                float tv_w = tv_curtain_progress.getWidth();//tv width
                float _v_w = seekBar.getLeft();//seekbar left
                float _b_v_w = Math.abs(seekBar.getMax());//seekbar max
                float _dis = DisplayUtil.dip2px(KolinCurtainActivity.this, 15);
                // This centres the label over the thumb, assuming a 15 dp inset at each end of the
                // track: with left 0, label width 40, inset 30 px, bar width 600, max 100 and
                // progress 50, the result is 0 − 20 + 30 + 540/100·50 = 280.
                float width = _v_w - tv_w / 2 + _dis + (seekBar.getWidth() - _dis * 2) / _b_v_w * progress;
                tv_curtain_progress.setX(width);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A command is sent only on release, so a drag produces one command with the final
                // percentage rather than one per step.
                setModel1 = mPresenter.curtainModel1;
                setModel1.setOpenFlag(seekBar.getProgress());
                sendCurtainCmd();
                tv_curtain_progress.setVisibility(View.INVISIBLE);
            }
        });

    }


    @Override
    public void onClick(View v) {
        // The buttons put OPEN, CLOSE or STOP into the same open-flag field that the slider fills
        // with a percentage.
        switch (v.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.title_right_iv:
                Intent intent = new Intent(this, KolinDeviceSettingsActivity.class);
                // The settings screen receives the same record, including any online status set by
                // setStateView.
                intent.putExtra("DeviceRsp", devicesRsp);
                startActivity(intent);
                break;
            case R.id.btn_add_appointment:
                startTimersActivity();
                break;
            case R.id.iv_curtain_on:
                setModel1 = mPresenter.curtainModel1;
                setModel1.setOpenFlag(CurtainModel1.OPEN);
                sendCurtainCmd();
                break;
            case R.id.iv_curtain_off:
                setModel1 = mPresenter.curtainModel1;
                setModel1.setOpenFlag(CurtainModel1.CLOSE);
                sendCurtainCmd();
                break;
            case R.id.iv_curtain_pause:
                setModel1 = mPresenter.curtainModel1;
                setModel1.setOpenFlag(CurtainModel1.STOP);
                sendCurtainCmd();
                break;
        }
    }

    private void startTimersActivity() {
        Intent intent = new Intent(this, KolinCurtainTimersActivity.class);
        startActivity(intent);
    }

    private void sendCurtainCmd() {
        //open the dialog
        bsShowLoading();
        mPresenter.sendCmd(setModel1, false);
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
        // The task is only logged; nothing on this screen changes.
        Log.e("Coffee time", taskBean.getTime());
    }

    @Override
    public void showState(CurtainModel1 model1) {
        // Every reply hides the loading indicator, whether or not it is accepted.
        bsHideLoading();
        // Only an ok reply with a state flag of 0, 4 or 8 updates the view; any other reply shows
        // its state text as a toast.
        if (model1.isOk() && (model1.getStateFlag() == 0 || model1.getStateFlag() == 4 || model1.getStateFlag() == 8)) {
            // Positions outside 0–100 leave both the slider and the picture unchanged.
            if (model1.getOpenFlag1() >= 0 && model1.getOpenFlag1() <= 100) {
                sb_curtain_select.setProgress(model1.getOpenFlag1());
                // The position picks one of five pictures; for example, 30 fails the < 10 test and
                // passes < 35, giving the twenty-five image, while 80 gives seventy-five and 95
                // gives all-open.
                if (model1.getOpenFlag1() < 10) {
                    iv_curtain.setImageResource(R.mipmap.curtain_img_alloff);
                } else if (model1.getOpenFlag1() < 35) {
                    iv_curtain.setImageResource(R.mipmap.curtain_img_twentyfive);
                } else if (model1.getOpenFlag1() < 75) {
                    iv_curtain.setImageResource(R.mipmap.curtain_img_halfopen);
                } else if (model1.getOpenFlag1() < 90) {
                    iv_curtain.setImageResource(R.mipmap.curtain_img_seventyfive);
                } else {
                    iv_curtain.setImageResource(R.mipmap.curtain_img_allopen);
                }
            }
        } else {
            ToastUtill.showToast(model1.getStateInfo());
        }
    }

    @Override
    public void setStateView(boolean state) {
        if (state) {
            // The status is stored on the shared record, so the settings screen opened from here
            // sees it.
            devicesRsp.setOnlineStatus("ON_LINE");
            dismissOfflineDialog();
            ll_curtain_home.setAlpha(1);//on_line
            title_middle_tip.setVisibility(View.INVISIBLE);
        } else {
            devicesRsp.setOnlineStatus("OFF_LINE");
            ll_curtain_home.setAlpha(0.5f);
            title_middle_tip.setVisibility(View.VISIBLE);
            showOfflineDialog(getString(R.string.device_offline_tip_please_check));
        }
        // Both branches fall through to here, so every control follows the online state.
        iv_curtain_on.setEnabled(state);
        iv_curtain_off.setEnabled(state);
        iv_curtain_pause.setEnabled(state);
        sb_curtain_select.setEnabled(state);
        btn_add_appointment.setEnabled(state);
    }

    @Override
    public void setTitle(String name) {
        title_midele_tv.setText(name);
    }


    //OfflineDialog
    private void showOfflineDialog(String tip) {
        // While a dialog is showing, repeated offline reports do nothing.
        if (offlineDialog != null) {
            return;
        }
        offlineDialog = new MyDialog(this);
        offlineDialog.setTitle(getString(R.string.tip));
        offlineDialog.setMessage(tip);
        offlineDialog.setSureOnclickListener(getString(R.string.view_details),
                new MyDialog.onSureOnclickListener() {
                    @Override
                    public void onSureClick() {
                        Intent intent = new Intent(KolinCurtainActivity.this, KolinOfflineHelpActivity.class);
                        startActivity(intent);
                    }
                });
        offlineDialog.setCancelOnclickListener(getString(R.string.cancel),
                new MyDialog.onCancelOnclickListener() {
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
            // Resetting to null lets the next offline report build a new dialog.
            offlineDialog = null;
        }
    }

    private void initDatas() {

    }
}
