/*
 * Controls one networked coffee maker. The device record comes from the launching intent, a state
 * request goes out over the RxBus websocket channel, and each state frame is drawn into either a
 * home view (mode, milk amount, cup count, water level) or a progress view (making, appointment,
 * keep-warm). User taps change the shared coffeeMakerModel and send the whole model as one set
 * command through setCoffeeCMD. Replies arrive through the subscriptions made in listenerEvent,
 * are filtered by the device hash, replace the model and are redrawn by showState. Three
 * Timer/TimerTask pairs drive the countdown text and the round progress bar; each one restarts on
 * every state frame and is cancelled when its flag clears or the activity is destroyed.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.di.component.DaggerKolinCoffeeMakerComponent;
import com.fenbenix.kolinsmart.di.module.KolinCoffeeMakerModule;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinEvent;
import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeMakerContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinCoffeMakerPresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinDeviceSettingsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeemanager.CoffeeMakeTime;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeemanager.CoffeeMakerModel1;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeeview.CoffeeNodeProgressBar;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeeview.CoffeeRoundProgressBar;
import com.fenbenix.kolinsmart.mvp.ui.widget.KolinAppointmentTimeDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.KolinPictureDialogOneBtn;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.DevicesProtocol.KolinCoffeeProtocol1;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinSocketProtocol;
import com.fenbenix.kolinsmart.net.KolinSocketProtocolData;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;
import com.fenbenix.kolinsmart.utils.kolinutils.TimeUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 原版咖啡机
 */
public class KolinCoffeeMakerActivity extends BaseActivity<KolinCoffeMakerPresenter> implements KolinCoffeeMakerContract.View, View.OnClickListener, KolinAppointmentTimeDialog.OnTimerDialogListener {
    /**
     * Title bar views. initViews wires the left area and the settings icon to onClick.
     */
    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.title_middle_tip)
    TextView title_middle_tip;

    @BindView(R.id.tv_coffee_state)//设备状态
    TextView tv_coffee_state;
    @BindView(R.id.tv_coffee_mode)//咖啡模式
    TextView tv_coffee_mode;
    @BindView(R.id.tv_coffee_cup_num)//选择杯数
    TextView tv_coffee_cup_num;
    @BindView(R.id.tv_coffee_mic)//奶量
    TextView tv_coffee_mic;
    @BindView(R.id.tv_coffee_mode_grind)//研磨模式
    TextView tv_coffee_mode_grind;
    @BindView(R.id.tv_coffee_mode_powder)//粉模式
    TextView tv_coffee_mode_powder;
    @BindView(R.id.tv_coffee_mic_1)//奶量1
    TextView tv_coffee_mic_1;
    @BindView(R.id.tv_coffee_mic_2)//奶量2
    TextView tv_coffee_mic_2;
    @BindView(R.id.tv_coffee_mic_3)//奶量3
    TextView tv_coffee_mic_3;
    /**
     * The progress of this bar uses the seek bar's index scale (0 for 2 cups up to 5 for 12 cups),
     * and the cup seek bar is clamped to it.
     */
    @BindView(R.id.pb_coffee_water_level)
    CoffeeNodeProgressBar pb_coffee_water_level;//水位
    /**
     * A seek bar position p means (p+1)*2 cups, so position 0 is 2 cups and position 5 is 12 cups.
     */
    @BindView(R.id.sb_coffee_cup_num_select)//选择杯数进度条
            SeekBar sb_coffee_cup_num_select;
    @BindView(R.id.tv_coffee_cup_num_tip)//水位提示
            TextView tv_coffee_cup_num_tip;
    @BindView(R.id.tv_coffee_start_up)
    TextView tv_coffee_start_up;//启动 改变模式/完成
    @BindView(R.id.tv_coffee_appointment)
    TextView tv_coffee_appointment;//预约 取消预约/完成
    @BindView(R.id.tv_coffee_clean)
    TextView tv_coffee_clean;//清洗
    @BindView(R.id.view_coffee_clean)
            View view_coffee_clean;
    @BindView(R.id.tv_coffe_progress_stop)
    TextView tv_coffee_progress_stop;//停止 取消保温
    @BindView(R.id.tv_coffee_progress_mode)
    TextView tv_coffee_progress_mode;//模式 进度页面
    @BindView(R.id.tv_coffee_progress_mic)
    TextView tv_coffee_progress_mic;//奶量 进度页面
    @BindView(R.id.tv_coffee_progress_cup_num)
    TextView tv_coffee_progress_cup_num;//杯数 进度页面
    @BindView(R.id.tv_coffee_progress_tip)//剩余时间
            TextView tv_coffee_progress_tip;
    @BindView(R.id.pb_progress_coffee_state)//百分比进度条
            CoffeeRoundProgressBar pb_progress_coffee_state;
    @BindView(R.id.ll_coffee_bottom)//底部操作栏
            LinearLayout ll_coffee_bottom;
    /**
     * The visibility of the home layout is how onClick tells which job the appointment and start
     * buttons do at the moment.
     */
    @BindView(R.id.sl_coffee_layout_home)//首页主页视图
            ScrollView sl_coffee_layout_home;
    @BindView(R.id.sl_coffee_layout_progress)//进度主页界面
            ScrollView sl_coffee_layout_progress;
    /**
     * Device record from the "DeviceRsp" intent extra. Its hash id addresses every outgoing frame
     * and filters incoming ones. It is replaced whenever an UpdateDeviceInfo event refetches it,
     * and its online status is rewritten by setStateView.
     */
    private KolinDevicesRsp devicesRsp;
    /**
     * Working copy of the device settings. onResume creates it if it is null, taps change it
     * before sending, and dataManager replaces it with each state frame, which overwrites any
     * local edit that has not been confirmed.
     */
    private CoffeeMakerModel1 coffeeMakerModel;
    private MyDialog offlineDialog;
    /**
     * Non-null only while the basket-open tip is showing. showState checks it to decide whether it
     * has a dialog to close.
     */
    MyDialog doorOpenDialog;
    private KolinPictureDialogOneBtn pictureDialog;
    /**
     * Read from the "SceneFlag" extra. When true, setCoffeeCMD sends nothing and the start button
     * hands the encoded command back to the caller through backAddSceneKey.
     */
    private boolean sceneFlag = false;

    /**
     * Each timer field is paired with its task. Both are null while that countdown is idle, and
     * the start methods test both before creating new ones.
     */
    private Timer timerAppointment;
    private TimerTask timerTaskAppointment;

    private Timer timerMaking;
    private TimerTask timerTaskMaking;

    private Timer timerKeepWarn;
    private TimerTask timerTaskKeepWarn;

    private ScheduledTaskBean mScheduledTask = new ScheduledTaskBean();//预约工具类

    /**
     * The picker's hour and minute are kept here between its change callback and the confirm
     * click. They are reset to the current time each time the picker opens.
     */
    int mHour = 0;
    int mMinute = 0;
    /**
     * Non-null while the 12-cup tip is showing. The seek bar listener dismisses it once the
     * selection moves off 12 cups.
     */
    MyDialog mDialog;
    //预约倒记时进度条
    private int progressAppointment = 0;
    //工作倒记时进度条
    private int progressMaking = 0;
    //保温倒记时进度条
    private int progressKeepWarn = 0;

    /**
     * The presenter that listenerEvent and dataManager use comes from this injection, built from
     * the app component and a module that holds this view.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerKolinCoffeeMakerComponent //如找不到该类,请注解APP后重新编译一下项目
                .builder()
                .appComponent(appComponent)
                .kolinCoffeeMakerModule(new KolinCoffeeMakerModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons, with the toolbar padded below the status bar.
        mImmersionBar
                .statusBarDarkFont(true)
                .titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kolin_coffee_maker;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // devicesRsp is dereferenced later without null checks, so the launching intent must carry
        // it.
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        sceneFlag = getIntent().getBooleanExtra("SceneFlag", false);
        // Order matters here. initViews sets a generic title, initDatas then replaces it with the
        // device name and installs the seek bar listener, and listenerEvent subscribes to device
        // frames last.
        initViews();
        initDatas();
        listenerEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The model is created only when it is missing, so a model already filled by a state frame
        // survives a pause and resume.
        if (coffeeMakerModel == null) {
            coffeeMakerModel = new CoffeeMakerModel1();
        }
        // Each resume asks the device for fresh state, or shows the offline look if the record
        // says the device is not online.
        delayGetState();
    }

    /**
     * When the record is online, a one-shot Timer waits 500 ms and then, on the UI thread,
     * requests state and sends a set-time frame built from the hash bytes.
     */
    private void delayGetState() {
        if (devicesRsp.getOnlineStatus() != null && devicesRsp.getOnlineStatus().equals("ON_LINE")) {
            final Timer timer1 = new Timer();
            timer1.schedule(new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getState();
                            RxBus.get().send(new KolinEvent.KolinWebSocketSendData(KolinCoffeeProtocol1.getSetTime(devicesRsp.getHashId().getBytes())));
                        }
                    });
                    // The timer cancels itself after posting, which ends its background thread
                    // after this single run.
                    timer1.cancel();
                }
            }, 500);
        } else {
            // An offline record skips the request and dims the page, then shows the offline
            // dialog.
            setStateView(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here means the offline dialog comes back only when setStateView(false) runs
        // again, for example from delayGetState on the next resume.
        dismissOfflineDialog();
    }

    //停止所有定时器
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The end methods dereference their timer fields without checking them, so each one is
        // called only when its timer exists.
        if(timerKeepWarn != null){
            endKeepWarnTimer();
        }
        if(timerMaking != null){
            endMakingTimer();
        }
        if(timerAppointment != null){
            endAppointmentTimer();
        }

        // Clears a loading indicator that a pending request may have left showing.
        bsHideLoading();
    }

    private void initDatas() {
        // The round bar runs from 0 to 100, and the three countdown timers write into this range.
        pb_progress_coffee_state.setMaxProgress(100);
        pb_progress_coffee_state.setCurrentProgress(0);
        /**
         * 选择杯子数目
         */
        sb_coffee_cup_num_select.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Position 5 is 12 cups and triggers the tip. Any other position closes the tip if
                // it is open.
                if (progress == 5) {
                    show12CupDialog(getString(R.string.cup_12_tip));
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }
                // The selection cannot go past the water-level bar. For example, with water
                // progress 2 (6 cups), dragging to 4 resets the bar to 2. That setProgress runs
                // this listener again with 2, and the return stops the rejected value from being
                // written.
                if (progress > pb_coffee_water_level.getProgress()) {
                    sb_coffee_cup_num_select.setProgress(pb_coffee_water_level.getProgress());
                    return;
                }
                // Both labels and the model use the same mapping, so position 2 becomes 6 cups.
                tv_coffee_cup_num.setText(String.valueOf((progress + 1) * 2));
                tv_coffee_progress_cup_num.setText(((progress + 1) * 2) + getString(R.string.cup));
                coffeeMakerModel.setCupNum((progress + 1) * 2);
                // Only user drags send a command. Programmatic changes, such as showState setting
                // the bar from a frame, update the texts without echoing a set command back.
                if(b){
                    setCoffeeCMD(sceneFlag);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The initial tip uses the water-level bar with the same (p+1)*2 mapping, so an untouched
        // bar at 0 shows 2 cups.
        tv_coffee_cup_num_tip.setText(getText(R.string.tip_current_cup_num) + String.valueOf((pb_coffee_water_level.getProgress() + 1) * 2) + getString(R.string.cup));
        tv_coffee_cup_num.setText(String.valueOf((sb_coffee_cup_num_select.getProgress() + 1) * 2));
        // Replaces the generic title from initViews with the device's own name.
        title_midele_tv.setText(devicesRsp.getName());
    }

    //获取设备状态
    private void getState() {
        // Sends a state query and shows loading. The reply subscription hides loading as soon as
        // any frame arrives, and a separate 10-second Timer hides it in case nothing comes back.
        if (devicesRsp.getOnlineStatus() != null && devicesRsp.getOnlineStatus().equals("ON_LINE")) {
            bsShowLoading();
            RxBus.get().send(new KolinEvent.KolinWebSocketSendData(KolinCoffeeProtocol1.getState(devicesRsp.getHashId().getBytes())));
            SLog.e("发送获取设备状态！");
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    bsHideLoading();
                }
            }, 10 * 1000);
        } else {
            // Without an online record no query is sent, and the page switches to its offline
            // look.
            setStateView(false);
        }
    }

    private void initViews() {
        // All view clicks go to onClick, which dispatches on the view id.
        title_left.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);
        // The right title icon is shown as the entry point to device settings.
        title_right_iv.setVisibility(View.VISIBLE);
        title_midele_tv.setText(R.string.kolin_coffee_maker);
        title_right_iv.setImageResource(R.mipmap.coffee_icon_setting);
        tv_coffee_state.setOnClickListener(this);
        tv_coffee_mode_grind.setOnClickListener(this);
        tv_coffee_mode_powder.setOnClickListener(this);
        tv_coffee_mic_1.setOnClickListener(this);
        tv_coffee_mic_2.setOnClickListener(this);
        tv_coffee_mic_3.setOnClickListener(this);
        tv_coffee_start_up.setOnClickListener(this);
        tv_coffee_appointment.setOnClickListener(this);
        tv_coffee_progress_stop.setOnClickListener(this);
        tv_coffee_clean.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Setting taps follow the same pattern: update the model and the highlighted text, then
        // send the whole model with setCoffeeCMD.
        switch (view.getId()) {
            case R.id.title_left_ll:
                backView();
                break;
            case R.id.title_right_iv:
                // Opens device settings and passes the same device record along.
                Intent intent = new Intent(KolinCoffeeMakerActivity.this, KolinDeviceSettingsActivity.class);
                intent.putExtra("DeviceRsp", devicesRsp);
                startActivity(intent);
                break;
            //停止 取消保温
            case R.id.tv_coffe_progress_stop:
                // The stop button means stop while making and cancel while keeping warm. If
                // neither flag is set, the tap does nothing.
                if (coffeeMakerModel.isOpenFlag()) {
                    showStopDialog(getString(R.string.stop_make), getString(R.string.whether_stop_make));
                } else if (coffeeMakerModel.isKeepWarmFlag()) {
                    showStopDialog(getString(R.string.cancel_keepwarn), getString(R.string.whether_cancel_keepwarn));
                }
                break;
            //预约 取消预约
            case R.id.tv_coffee_appointment:
                // On the home view this button books a time. In the progress view it is relabelled
                // by toProgressLayout and asks to cancel the appointment.
                if (sl_coffee_layout_home.getVisibility() == View.VISIBLE) {
                    showAppointmentTimeSelect();//时间弹框
                } else {
                    showStopDialog(getString(R.string.cancel_appointment), getString(R.string.whether_cancel_appointment));
                }
                break;
            //清洗
            case R.id.tv_coffee_clean:
                // Only the request is sent here. The cleaning dialog appears once a state frame
                // reports the clean flag.
                coffeeMakerModel.setCleanFlag(true);
                setCoffeeCMD(sceneFlag);
                break;
            //奶量1
            case R.id.tv_coffee_mic_1:
                setMic(1);
                setCoffeeCMD(sceneFlag);
                break;
            //奶量2
            case R.id.tv_coffee_mic_2:
                setMic(2);
                setCoffeeCMD(sceneFlag);
                break;
            //奶量3
            case R.id.tv_coffee_mic_3:
                setMic(3);
                setCoffeeCMD(sceneFlag);
                break;
            //研磨模式
            case R.id.tv_coffee_mode_grind:
                setMode(1);
                setCoffeeCMD(sceneFlag);
                break;
            //粉模式
            case R.id.tv_coffee_mode_powder:
                setMode(2);
                setCoffeeCMD(sceneFlag);
                break;
            //启动 转换模式
            case R.id.tv_coffee_start_up:
                // In scene mode the start button returns the current settings as a command and
                // closes the page. No model flag is changed and nothing is sent.
                if (sceneFlag) {
                    backAddSceneKey(tv_coffee_start_up);
                    return;
                }
                // On the home view start sets the open flag. On the progress view this button
                // switches the mode between 1 and 2, so mode 1 becomes 2 and 2 becomes 1, before
                // the model is sent.
                if (sl_coffee_layout_home.getVisibility() == View.VISIBLE) {
                    coffeeMakerModel.setOpenFlag(true);
                } else {
                    int mode = coffeeMakerModel.getMode() == 1 ? 2 : 1;
                    coffeeMakerModel.setMode(mode);
                    setMode(mode);
                }
                setCoffeeCMD(sceneFlag);
                break;
            //状态
            case R.id.tv_coffee_state:
                // Shows the progress view without the stop button. showState makes this label
                // clickable only while a job flag is set.
                toProgressLayout(false, false);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the entire model as a set frame addressed by the hash bytes, so every field goes out,
     * not only the one just changed. When sceneFlag is true nothing is sent, but the loading
     * indicator is still shown.
     */
    private void setCoffeeCMD(Boolean sceneFlag) {
        bsShowLoading();
        if (!sceneFlag) {
            RxBus.get().send(new KolinEvent.KolinWebSocketSendData(KolinCoffeeProtocol1.getSet(devicesRsp.getHashId().getBytes(), coffeeMakerModel)));
        }
    }

    /**
     * Milk values 1 to 3 highlight the matching option in blue and grey out the others. Any other
     * value is stored in the model but leaves the texts unchanged.
     */
    private void setMic(int mic) {
        coffeeMakerModel.setMic(mic);
        switch (mic) {
            case 1:
                tv_coffee_mic_2.setTextColor(getResources().getColor(R.color.text_color_gray_89));
                tv_coffee_mic_1.setTextColor(getResources().getColor(R.color.text_color_blue_btn));
                tv_coffee_mic_3.setTextColor(getResources().getColor(R.color.text_color_gray_89));
                tv_coffee_mic.setText(R.string.mic1_1);
                tv_coffee_progress_mic.setText(R.string.mic_1);
                break;
            case 2:
                tv_coffee_mic_2.setTextColor(getResources().getColor(R.color.text_color_blue_btn));
                tv_coffee_mic_1.setTextColor(getResources().getColor(R.color.text_color_gray_89));
                tv_coffee_mic_3.setTextColor(getResources().getColor(R.color.text_color_gray_89));
                tv_coffee_mic.setText(R.string.mic1_2);
                tv_coffee_progress_mic.setText(R.string.mic_2);
                break;
            case 3:
                tv_coffee_mic_3.setTextColor(getResources().getColor(R.color.text_color_blue_btn));
                tv_coffee_mic_2.setTextColor(getResources().getColor(R.color.text_color_gray_89));
                tv_coffee_mic_1.setTextColor(getResources().getColor(R.color.text_color_gray_89));
                tv_coffee_mic.setText(R.string.mic1_3);
                tv_coffee_progress_mic.setText(R.string.mic_3);
                break;
        }
    }

    /**
     * Mode 1 is grind and mode 2 is powder. Other values are only stored in the model.
     */
    private void setMode(int mode) {
        coffeeMakerModel.setMode(mode);
        switch (mode) {
            case 1:
                tv_coffee_mode.setText(R.string.grind);
                tv_coffee_progress_mode.setText(R.string.mode_grind);
                tv_coffee_mode_grind.setTextColor(getResources().getColor(R.color.text_color_blue_btn));
                tv_coffee_mode_powder.setTextColor(getResources().getColor(R.color.text_color_gray_89));
                break;
            case 2:
                tv_coffee_mode.setText(R.string.powder);
                tv_coffee_progress_mode.setText(R.string.mode_powder);
                tv_coffee_mode_grind.setTextColor(getResources().getColor(R.color.text_color_gray_89));
                tv_coffee_mode_powder.setTextColor(getResources().getColor(R.color.text_color_blue_btn));
                break;
        }
    }

    /**
     * stateFlag (making) or keepWarnFlag (keep warm) shows the single stop button and hides the
     * bottom bar. Otherwise, for an appointment or a state-label tap, the bottom bar stays and is
     * relabelled as cancel appointment and mode switch. The clean button is hidden in both cases.
     */
    private void toProgressLayout(boolean stateFlag, boolean keepWarnFlag) {
        /**
         * 设置主页
         */
        sl_coffee_layout_home.setVisibility(View.GONE);
        /**
         * 设置进度页面
         */
        sl_coffee_layout_progress.setVisibility(View.VISIBLE);
        /**
         * 底部按钮切换
         */
        if (stateFlag || keepWarnFlag) {
            tv_coffee_progress_stop.setVisibility(View.VISIBLE);
            ll_coffee_bottom.setVisibility(View.GONE);
        } else {
            tv_coffee_progress_stop.setVisibility(View.GONE);
            ll_coffee_bottom.setVisibility(View.VISIBLE);
            tv_coffee_appointment.setText(R.string.canel_appointment);
            tv_coffee_start_up.setText(R.string.mode_switch);
        }
        tv_coffee_clean.setVisibility(View.GONE);
        view_coffee_clean.setVisibility(View.GONE);
    }

    //切换回主页面
    private void toHomeLayout() {
        // Undoes every change toProgressLayout makes, including restoring the booking and start
        // labels and the clean button.
        sl_coffee_layout_home.setVisibility(View.VISIBLE);
        sl_coffee_layout_progress.setVisibility(View.GONE);
        ll_coffee_bottom.setVisibility(View.VISIBLE);
        tv_coffee_appointment.setText(R.string.appointment);
        tv_coffee_start_up.setText(R.string.start_up);
        tv_coffee_clean.setVisibility(View.VISIBLE);
        view_coffee_clean.setVisibility(View.VISIBLE);
    }

    //按返回键返回主页面或退出页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to backView, and returning true consumes it so the default back
        // handling does not run.
        if (keyCode == event.KEYCODE_BACK) {
            backView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backView() {
        // With any job flag set, finish() is requested first, and execution then continues into
        // the visibility check below.
        if (coffeeMakerModel.isOpenFlag() || coffeeMakerModel.isAppointmentFlag() || coffeeMakerModel.isKeepWarmFlag()) {
            finish();
        }
        // With no job running, back from the progress view returns to the home view, and back from
        // the home view closes the page.
        if (sl_coffee_layout_home.getVisibility() == View.GONE) {
            toHomeLayout();
        } else {
            finish();
        }
    }

    /**
     * The contract's view callbacks are left empty. This screen shows loading through the
     * inherited bsShowLoading and bsHideLoading.
     */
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows a full-width bottom dialog with a 24-hour picker that starts at the current time.
     * Confirm stores the chosen hour and minute, sets the appointment flag and sends the model.
     * Cancel only closes the dialog and leaves the model unchanged.
     */
    private void showAppointmentTimeSelect() {
        final Dialog bottomDialog = new Dialog(KolinCoffeeMakerActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(KolinCoffeeMakerActivity.this).inflate(R.layout.dialog_bottom_appointment_time, null);

        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView confirm = contentView.findViewById(R.id.confirm);
        TimePicker dialog_bottom_data = contentView.findViewById(R.id.dialog_bottom_data);
        final Calendar calendar = Calendar.getInstance();
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // Blocking descendant focus stops the keyboard from editing the picker's fields, so only
        // scrolling changes the time.
        dialog_bottom_data.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);//设置轮盘不可编辑
        dialog_bottom_data.setIs24HourView(true);//设置轮盘为24小时

        dialog_bottom_data.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int i, int i1) {
                mHour = i;
                mMinute = i1;
            }
        });

        /**
         * 点击确定
         */
        confirm.setOnClickListener(view -> {
            // If the user confirms without moving the picker, mHour and mMinute still hold the
            // time at which the dialog opened.
            bottomDialog.dismiss();
            coffeeMakerModel.setHour(mHour);
            coffeeMakerModel.setMinute(mMinute);
            coffeeMakerModel.setAppointmentFlag(true);
            setCoffeeCMD(sceneFlag);
        });

        /**
         * 点击取消
         */
        cancel.setOnClickListener(view -> {
            bottomDialog.dismiss();
        });
        bottomDialog.setContentView(contentView);
        // The view must already be attached by setContentView, because an inflated view with no
        // parent has no layout params before that.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Gravity at the bottom places the dialog against the screen's lower edge.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);   //dialog显示在底部
        bottomDialog.show();
    }

    //暂时用不到，提示框
    private void showTipDialog(String title, String message) {
        // A two-button tip whose buttons both just close it.
        MyDialog delDialog = new MyDialog(KolinCoffeeMakerActivity.this);
        delDialog.setTitle(title);
        delDialog.setMessage(message);
        delDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                delDialog.dismiss();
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

    /**
     * Confirm clears only the first flag that is set, checked in the order making, keep-warm,
     * appointment. It then sends the model and returns to the home view. For example, on the
     * appointment progress view with no job running, it clears the appointment flag. Cancel just
     * closes the dialog.
     */
    private void showStopDialog(String title, String message) {
        MyDialog dialog = new MyDialog(KolinCoffeeMakerActivity.this);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                dialog.dismiss();
                if (coffeeMakerModel.isOpenFlag()) {
                    coffeeMakerModel.setOpenFlag(false);
                } else if (coffeeMakerModel.isKeepWarmFlag()) {
                    coffeeMakerModel.setKeepWarmFlag(false);
                } else if (coffeeMakerModel.isAppointmentFlag()) {
                    coffeeMakerModel.setAppointmentFlag(false);
                }
                setCoffeeCMD(sceneFlag);
                /**
                 * 修改UI
                 */
                toHomeLayout();
            }
        });
        dialog.setCancelOnclickListener(getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 时间对话框选择回调结果
     */
    @Override
    public void setTimerData(ScheduledTaskBean data) {
        // The callback only logs the chosen time string.
        Log.e("Coffee time", data.getTime());
    }

    //设备上下线通知,服务器返回的设备信息通知,下位机返回的设备状态通知
    public void listenerEvent() {
        // Three subscriptions are delivered on the main thread, and their disposables are handed
        // to the presenter at the end. Every data frame hides loading first. A frame is processed
        // only when it has more than two parameter bytes and its first command byte is 0.
        Disposable mCoffeeInfoDisposable = RxBus.get().toObservable(KolinEvent.KolinWebSocketData.class).compose(RxBus.subOnMain()).subscribe(data ->
        {
            bsHideLoading();
            if (data.data != null && data.data.getParm() != null && data.data.getParm().length > 2 && data.data.getCmd() != null && data.data.getCmd()[0] == 0) {
                dataManager(data.data);
                SLog.e("咖啡机接收到数据：" + data.data.toString());
            } else {
                SLog.e("--返回数据错误1--" + devicesRsp.getHashId() + "--------");
            }
        }, e -> {
            bsHideLoading();
            SLog.e("--返回数据异常1------" + e.toString() + "----");
            e.printStackTrace();
        });

        Disposable mOnLineDisposable = RxBus.get().toObservable(KolinEvent.KolinWebSocketDeviceLoginLogout.class).compose(RxBus.subOnMain()).subscribe(data ->
        {
            // Login and logout frames must also have a command of exactly two bytes before
            // returnOnlineOk parses them.
            if (data.data.getParm() != null && data.data.getParm().length > 2 && data.data.getCmd() != null && data.data.getCmd().length == 2 && data.data.getCmd()[0] == 0) {
                returnOnlineOk(data.data);
            } else {
                SLog.e("--返回数据错误2--" + devicesRsp.getHashId() + "--------");
            }
        }, e -> {
            SLog.e("--上下线异常2--" + devicesRsp.getHashId() + "--------" + e.toString());
            e.printStackTrace();
        });

        Disposable mDeviceUpdateDisposable = RxBus.get().toObservable(KolinEvent.UpdateDeviceInfo.class).compose(RxBus.subOnMain()).subscribe(data ->
        {
            // On an UpdateDeviceInfo event the record is refetched by id. A successful reply
            // replaces devicesRsp and the title, and the fetch subscription is registered with
            // RxBus under this activity.
            RxBus.get().addSubscription(this, KolinApi.getAPI().getOneDeviceInfo(devicesRsp.getId()).compose(RxBus.subOnMain())
                    .subscribe(entityRsp -> {
                        bsHideLoading();
                        if (entityRsp.isOk() && entityRsp.data != null) {
                            devicesRsp = (KolinDevicesRsp) entityRsp.data;
                            title_midele_tv.setText(devicesRsp.getName());
                        }
                    }, e -> {
                        bsHideLoading();
                    }));
        });

        // The presenter receives all three disposables.
        mPresenter.addListener(mCoffeeInfoDisposable);
        mPresenter.addListener(mDeviceUpdateDisposable);
        mPresenter.addListener(mOnLineDisposable);
    }

    private void dataManager(KolinSocketProtocolData data) {
        // Frames whose sender bytes, read as a string, differ from this device's hash are ignored.
        if (!new String(data.getFrom()).equals(devicesRsp.getHashId())) return;
        // Command codes 33 and 34 carry a full state payload. It replaces the model, is passed to
        // the presenter together with the record, and is redrawn. Other codes are ignored.
        switch (data.getCmd()[1]) {
            case 33:
            case 34:
                coffeeMakerModel = new CoffeeMakerModel1(data.getParm());
                mPresenter.returnOk(devicesRsp, data);
                showState(coffeeMakerModel);
                SLog.e("咖啡机接收到数据：" + coffeeMakerModel.toString());
                break;
        }
    }

    private void showState(CoffeeMakerModel1 coffeeMakerModel) {
        // A null model, or one whose isOk is false, leaves the screen untouched.
        if (coffeeMakerModel == null || !coffeeMakerModel.isOk()) {
            return;
        }
        /**
         * 设置各个文字
         */
        tv_coffee_cup_num.setText(coffeeMakerModel.getCupNum() + "");
        tv_coffee_progress_cup_num.setText(coffeeMakerModel.getCupNum() + getString(R.string.cup));
        // Cups map back to the seek bar index as cups/2-1, so 6 cups gives 2. This is a
        // programmatic change, so the listener updates texts but sends nothing.
        sb_coffee_cup_num_select.setProgress(coffeeMakerModel.getCupNum() / 2 - 1);
        tv_coffee_cup_num_tip.setText(getString(R.string.tip_current_cup_num) + coffeeMakerModel.getWaterLevel() + getString(R.string.cup));
        // Start and booking are re-enabled first. The water-level and basket checks below may dim
        // them again for this frame.
        tv_coffee_appointment.setClickable(true);
        tv_coffee_start_up.setClickable(true);
        tv_coffee_appointment.setAlpha((float) 1);
        tv_coffee_start_up.setAlpha((float) 1);
        /**
         * 设置几杯的进度条
         */
        switch (coffeeMakerModel.getWaterLevel()) {
            case 0:
                pb_coffee_water_level.setProgress(0.0F);
                tv_coffee_appointment.setClickable(false);
                tv_coffee_start_up.setClickable(false);
                tv_coffee_appointment.setAlpha((float) 0.5);
                tv_coffee_start_up.setAlpha((float) 0.5);
                break;
            case 2:
            case 6:
                pb_coffee_water_level.setProgress(coffeeMakerModel.getWaterLevel() / 2 - 1);
                break;
            case 10:
                pb_coffee_water_level.setProgress(coffeeMakerModel.getWaterLevel() / 2);
                break;
            default:
                break;
        }
        /**
         * 模式判断
         */
        setMode(coffeeMakerModel.getMode());
        setMic(coffeeMakerModel.getMic());
        // The state label is tappable only while a job is active. With no job, the screen is
        // forced back to the home view.
        if (coffeeMakerModel.isOpenFlag() || coffeeMakerModel.isAppointmentFlag() || coffeeMakerModel.isKeepWarmFlag()) {
            tv_coffee_state.setClickable(true);
        } else {
            tv_coffee_state.setClickable(false);
            toHomeLayout();
        }
        // An open basket shows the tip once. Start, booking and clean are dimmed only when no
        // making or appointment is under way.
        if (coffeeMakerModel.isBasketOpenFlag()) {
            showDoorOpenTipDialog(getString(R.string.coffee_dor_error_or_cup_error));
            if (!coffeeMakerModel.isOpenFlag() && !coffeeMakerModel.isAppointmentFlag()) {
                tv_coffee_appointment.setClickable(false);
                tv_coffee_start_up.setClickable(false);
                tv_coffee_clean.setClickable(false);
                tv_coffee_appointment.setAlpha((float) 0.5);
                tv_coffee_start_up.setAlpha((float) 0.5);
                tv_coffee_clean.setAlpha((float) 0.5);
            }
        } else {
            // Once the basket is closed, the buttons are enabled again whether or not the tip
            // dialog was still showing; start and booking stay off while the tank is empty.
            if (doorOpenDialog != null) {
                doorOpenDialog.dismiss();
                doorOpenDialog = null;
                tv_coffee_appointment.setClickable(coffeeMakerModel.getWaterLevel() != 0);
                tv_coffee_start_up.setClickable(coffeeMakerModel.getWaterLevel() != 0);
                tv_coffee_clean.setClickable(true);
                tv_coffee_appointment.setAlpha(coffeeMakerModel.getWaterLevel() != 0 ? 1 : 0.5f);
                tv_coffee_start_up.setAlpha(coffeeMakerModel.getWaterLevel() != 0 ? 1 : 0.5f);
                tv_coffee_clean.setAlpha((float) 1);
            } else {
                tv_coffee_appointment.setClickable(coffeeMakerModel.getWaterLevel() != 0);
                tv_coffee_start_up.setClickable(coffeeMakerModel.getWaterLevel() != 0);
                tv_coffee_clean.setClickable(true);
                tv_coffee_appointment.setAlpha(coffeeMakerModel.getWaterLevel() != 0 ? 1 : 0.5f);
                tv_coffee_start_up.setAlpha(coffeeMakerModel.getWaterLevel() != 0 ? 1 : 0.5f);
                tv_coffee_clean.setAlpha((float) 1);
            }
        }
        /**
         * 判断工作中 预约 保温
         */
        tv_coffee_state.setText(R.string.standing_by);
        if (coffeeMakerModel.isOpenFlag()) {
            tv_coffee_state.setText(R.string.making_by);
            pb_progress_coffee_state.setText("", getResources().getString(R.string.making_by));
            toProgressLayout(true, false);
            tv_coffee_progress_stop.setText(R.string.stop);
            // Remaining minutes come from CoffeeMakeTime. The minutes in seconds are passed
            // through getMakingTime to give the countdown's start, so every frame restarts the
            // making timer.
            int minutes = CoffeeMakeTime.getMinute(coffeeMakerModel);
            tv_coffee_progress_tip.setText(getResources().getString(R.string.plan_remaining_time) + minutes + getString(R.string.minute));
            int time = minutes * 60;
            startMakingTimer(coffeeMakerModel.getMakingTime(time), time);
        } else {
            if (timerMaking != null) {
                endMakingTimer();
            }
        }

        if (coffeeMakerModel.isAppointmentFlag()) {
            tv_coffee_state.setText(R.string.appointmenting_by);
            pb_progress_coffee_state.setText("", getResources().getString(R.string.appointmenting_by));
            toProgressLayout(false, false);
            Calendar calendar = Calendar.getInstance();
            int cHour = calendar.get(Calendar.HOUR_OF_DAY);
            int cMinute = calendar.get(Calendar.MINUTE);
            // The time left until the booked hour and minute, wrapped within a day. For example,
            // at 22:50 with a target of 07:10, sMinute -40 becomes 20 and sHour -15 becomes -16
            // and then 8, which shows 8 h 20 min. A target equal to now shows 24 h.
            int sHour = coffeeMakerModel.getHour() - cHour;
            int sMinute = coffeeMakerModel.getMinute() - cMinute;
            if (sMinute < 0) {
                sHour--;
                sMinute += 60;
            }
            if (sHour < 0) {
                sHour += 24;
            }
            if (sHour == 0 && sMinute == 0) {
                sHour = 24;
            }
            if (sHour == 0) {
                tv_coffee_progress_tip.setText(getResources().getString(R.string.remaining_time) + sMinute + getResources().getString(R.string.minute));
            } else {
                tv_coffee_progress_tip.setText(getResources().getString(R.string.remaining_time) + sHour + getResources().getString(R.string.hour) + sMinute + getResources().getString(R.string.minute));
            }
            // The countdown starts at the target's seconds since midnight, so 07:10 gives 25200 +
            // 600 = 25800.
            int time = coffeeMakerModel.getHour() * 60 * 60 + coffeeMakerModel.getMinute() * 60;
            startAppointmentTimer(time);
        } else {
            if (timerAppointment != null) {
                endAppointmentTimer();
            }
        }

        if (coffeeMakerModel.isCleanFlag()) {
            tv_coffee_state.setText(R.string.clearing_by);
            // showPictureDialog returns early if a dialog already exists, so repeated cleaning
            // frames do not stack dialogs.
            showPictureDialog(getString(R.string.coffee_cleaning), R.mipmap.coffee_cleaning, true, true);
        } else {
            // When cleaning ends while the cleaning dialog is open, that dialog is swapped for the
            // finish dialog. A dialog already showing the finish message is left alone.
            if (pictureDialog != null && !pictureDialog.getMessage().equals(getString(R.string.coffee_clean_finish))) {
                pictureDialog.dismiss();
                pictureDialog = null;
                showPictureDialog(getString(R.string.coffee_clean_finish), R.mipmap.coffee_cleaning, true, false);
            }
        }

        if (coffeeMakerModel.isKeepWarmFlag()) {
            tv_coffee_state.setText(R.string.keepwarming_by);
            pb_progress_coffee_state.setText("", getResources().getString(R.string.keepwarming_by));
            toProgressLayout(false, true);
            tv_coffee_progress_stop.setText(R.string.cancel);
            // The keep-warm time is in minutes. The timer counts it in seconds and rewrites this
            // text every tick.
            tv_coffee_progress_tip.setText(getResources().getString(R.string.remaining_time) + coffeeMakerModel.getKeepWarmTime() + getResources().getString(R.string.minute));
            startKeepWarnTimer(coffeeMakerModel.getKeepWarmTime());
        } else {
            if (timerKeepWarn != null) {
                endKeepWarnTimer();
            }
        }
    }

    private void returnOnlineOk(KolinSocketProtocolData data) {
        // The acknowledgement payload is four header bytes, with byte 1 set to 2, followed by a
        // copy of the received parameters.
        byte[] cmddata = new byte[data.getParm().length + 4];
        cmddata[1] = 2;
        System.arraycopy(data.getParm(), 0, cmddata, 4, data.getParm().length);
        // Parameter byte 1 is the hash length, and the hash starts at index 2. A length that is
        // negative or runs past the array is rejected. For example, with 10 parameter bytes the
        // length can be at most 8.
        if (data.getParm()[1] < 0 || data.getParm()[1] > data.getParm().length - 2) {
            SLog.e("--返回数据错误--" + devicesRsp.getHashId() + "--------");
            return;
        }
        byte[] hashBytes = new byte[data.getParm()[1]];
        System.arraycopy(data.getParm(), 2, hashBytes, 0, hashBytes.length);
        if (new String(hashBytes).equals(devicesRsp.getHashId())) {
            // Code 34 is acknowledged. Code 10 switches to the online look, acknowledges and
            // requests state. Code 11 switches to the offline look and acknowledges.
            switch (data.getCmd()[1]) {
                case 34:
                    RxBus.get().send(new KolinEvent.KolinWebSocketSendData(KolinSocketProtocol.getCmd(data.getFrom(), KolinCoffeeProtocol1.cmd_rev_state, cmddata)));
                    break;
                case 10:
                    setStateView(true);
                    RxBus.get().send(new KolinEvent.KolinWebSocketSendData(KolinSocketProtocol.getCmd(data.getFrom(), KolinSocketProtocol.cmd_deviceOnline, cmddata)));
                    getState();
                    break;
                case 11:
                    setStateView(false);
                    RxBus.get().send(new KolinEvent.KolinWebSocketSendData(KolinSocketProtocol.getCmd(data.getFrom(), KolinSocketProtocol.cmd_deviceOUTline, cmddata)));
                    break;
            }
        } else {
            SLog.e("--设备号错误--" + devicesRsp.getHashId() + "----" + new String(hashBytes) + "----" + BytesTools.Bytes2HexString(hashBytes, hashBytes.length));
        }
    }

    /**
     * Writes the online status back into devicesRsp, so later calls to delayGetState and getState
     * take the matching branch. Going offline also returns to the home view, dims it and shows the
     * offline dialog.
     */
    private void setStateView(boolean flag) {
        if (flag) {
            devicesRsp.setOnlineStatus("ON_LINE");
            dismissOfflineDialog();
            sl_coffee_layout_home.setAlpha((float) 1);
            ll_coffee_bottom.setAlpha((float) 1);
            title_middle_tip.setVisibility(View.INVISIBLE);
            sl_coffee_layout_home.setClickable(true);
            ll_coffee_bottom.setClickable(true);
            sb_coffee_cup_num_select.setEnabled(true);
        } else {
            devicesRsp.setOnlineStatus("OFF_LINE");
            toHomeLayout();
            sl_coffee_layout_home.setAlpha((float) 0.5);
            ll_coffee_bottom.setAlpha((float) 0.5);
            title_middle_tip.setVisibility(View.VISIBLE);
            sl_coffee_layout_home.setClickable(false);
            ll_coffee_bottom.setClickable(false);
            showOfflineDialog(getString(R.string.device_offline_tip_please_check));
            sb_coffee_cup_num_select.setEnabled(false);
        }
        // Every control gets the same clickable value. The next state frame then sets start,
        // booking, clean and the state label again according to the water level, basket and job
        // flags.
        tv_coffee_state.setClickable(flag);
        tv_coffee_mode.setClickable(flag);
        tv_coffee_cup_num.setClickable(flag);
        tv_coffee_mic.setClickable(flag);
        tv_coffee_mode_grind.setClickable(flag);
        tv_coffee_mode_powder.setClickable(flag);
        tv_coffee_mic_1.setClickable(flag);
        tv_coffee_mic_2.setClickable(flag);
        tv_coffee_mic_3.setClickable(flag);
        tv_coffee_cup_num_tip.setClickable(flag);
        tv_coffee_progress_stop.setClickable(flag);
        tv_coffee_appointment.setClickable(flag);
        tv_coffee_start_up.setClickable(flag);
        tv_coffee_clean.setClickable(flag);
    }

    private void showDoorOpenTipDialog(String message) {
        // The guard keeps a single dialog. Both buttons clear the field, so a later basket-open
        // frame shows the tip again.
        if (doorOpenDialog != null) {
            return;
        }
        doorOpenDialog = new MyDialog(KolinCoffeeMakerActivity.this);
        doorOpenDialog.setTitle(getString(R.string.tip));
        doorOpenDialog.setMessage(message);
        doorOpenDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                doorOpenDialog.dismiss();
                doorOpenDialog = null;
            }
        });
        doorOpenDialog.setCancelOnclickListener(getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                doorOpenDialog.dismiss();
                doorOpenDialog = null;
            }
        });
        doorOpenDialog.show();
    }

    private void show12CupDialog(String message) {
        // The guard keeps a single tip. Both buttons clear the field so the tip can show again the
        // next time 12 cups is selected.
        if (mDialog != null) {
            return;
        }
        mDialog = new MyDialog(KolinCoffeeMakerActivity.this);
        mDialog.setTitle(getString(R.string.tip));
        mDialog.setMessage(message);
        mDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                mDialog.dismiss();
                mDialog = null;
            }
        });
        mDialog.setCancelOnclickListener(getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                mDialog.dismiss();
                mDialog = null;
            }
        });
        mDialog.show();
    }

    private void showOfflineDialog(String message) {
        // The guard keeps a single dialog. The sure button opens the offline help page but leaves
        // the dialog up, and only cancel or dismissOfflineDialog clears it.
        if (offlineDialog != null) {
            return;
        }
        offlineDialog = new MyDialog(KolinCoffeeMakerActivity.this);
        offlineDialog.setTitle(getString(R.string.tip));
        offlineDialog.setMessage(message);
        offlineDialog.setSureOnclickListener(getString(R.string.view_details), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                Intent intent = new Intent(KolinCoffeeMakerActivity.this, KolinOfflineHelpActivity.class);
                startActivity(intent);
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
        // The field is nulled after dismissing so that showOfflineDialog can create the dialog
        // again.
        if (offlineDialog != null) {
            offlineDialog.dismiss();
            offlineDialog = null;
        }
    }

    /**
     * 图片对话框
     */
    private void showPictureDialog(String message, int imgRes, boolean cancleable, boolean typeclearing) {
        // The guard keeps a single dialog. With typeclearing, the button sends the clean flag as
        // false without closing the dialog; the next frame without the clean flag replaces it with
        // the finish dialog. Otherwise, the complete button closes it and clears the field.
        if (pictureDialog != null) {
            return;
        }
        pictureDialog = new KolinPictureDialogOneBtn(KolinCoffeeMakerActivity.this);
        pictureDialog.setTitle(getString(R.string.tip));
        pictureDialog.setMessage(message);
        pictureDialog.setImageView(imgRes);
        pictureDialog.setCancelable(cancleable);
        if (typeclearing) {
            pictureDialog.setSureOnclickListener(getString(R.string.cancel), new KolinPictureDialogOneBtn.onSureOnclickListener() {
                @Override
                public void onSureClick() {
                    coffeeMakerModel.setCleanFlag(false);
                    setCoffeeCMD(sceneFlag);
                }
            });
        } else {
            pictureDialog.setSureOnclickListener(getString(R.string.complete), new KolinPictureDialogOneBtn.onSureOnclickListener() {
                @Override
                public void onSureClick() {
                    pictureDialog.dismiss();
                    pictureDialog = null;
                }
            });
        }
        pictureDialog.show();
    }

    /**
     * 预约工具定时器
     */
    public void startAppointmentTimer(final int sec) {
        // A one-element array lets the anonymous task decrement a count captured from the final
        // parameter.
        final int[] time = {sec};
        // If a countdown already exists, it is ended and this method is called again with the same
        // seconds, so every state frame starts a fresh countdown.
        if (timerAppointment == null && timerTaskAppointment == null) {
            timerAppointment = new Timer();
            timerTaskAppointment = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The remaining-time text is recomputed from the clock on the UI
                            // thread each second, with the same wrap rules as showState.
                            Calendar calendar = Calendar.getInstance();
                            int cHour = calendar.get(Calendar.HOUR_OF_DAY);
                            int cMinute = calendar.get(Calendar.MINUTE);
                            int sHour = coffeeMakerModel.getHour() - cHour;
                            int sMinute = coffeeMakerModel.getMinute() - cMinute;
                            if (sMinute < 0) {
                                sHour--;
                                sMinute += 60;
                            }
                            if (sHour < 0) {
                                sHour += 24;
                            }
                            if (sHour == 0 && sMinute == 0) {
                                sHour = 24;
                            }
                            if (sHour == 0) {
                                tv_coffee_progress_tip.setText(getResources().getString(R.string.remaining_time) + sMinute + getResources().getString(R.string.minute));
                            } else {
                                tv_coffee_progress_tip.setText(getResources().getString(R.string.remaining_time) + sHour + getResources().getString(R.string.hour) + sMinute + getResources().getString(R.string.minute));
                            }
                        }
                    });

                    // The round bar does not track the time left. It climbs 10 per tick and wraps
                    // from 110 to 0, so it cycles every 11 ticks until the count reaches 0, when
                    // it is set to 100 and the timer ends. For example, a start of 3 reaches 0 on
                    // the third tick.
                    progressAppointment += 10;
                    time[0]--;
                    if (time[0] == 0) {//倒记时完成
                        pb_progress_coffee_state.setCurrentProgress(100);
                        endAppointmentTimer();
                        return;
                    } else {
                        if (progressAppointment > 100) {
                            progressAppointment = 0;
                        }
                        pb_progress_coffee_state.setCurrentProgress(progressAppointment);
                    }
                }
            };
            // The first tick runs one second after scheduling, and the task then repeats every
            // second.
            timerAppointment.schedule(timerTaskAppointment, 1000, 1000);
        }else {
            endAppointmentTimer();
            startAppointmentTimer(sec);
        }
    }

    /**
     * 停止预约工具定时器
     */
    public void endAppointmentTimer() {
        // Assumes that both fields are set. Callers check the timer field before calling this.
        timerAppointment.cancel();
        timerTaskAppointment.cancel();
        timerAppointment = null;
        timerTaskAppointment = null;
        progressAppointment = 0;
    }

    /**
     * 工作的时候定时器
     */
    public void startMakingTimer(final int sec, int totalTime) {
        // totalTime is used only to pass along when the method restarts itself. The task writes
        // only the round bar and no text.
        final int[] time = {sec};
        if (timerMaking == null && timerTaskMaking == null) {
            timerMaking = new Timer();
            timerTaskMaking = new TimerTask() {
                @Override
                public void run() {
                    // The same 10-per-tick cycle as the appointment timer, reaching 100 only when
                    // the count runs out.
                    progressMaking += 10;
                    time[0]--;
                    if (time[0] == 0) {//倒记时完成
                        pb_progress_coffee_state.setCurrentProgress(100);
                        endMakingTimer();
                        return;
                    } else {
                        if (progressMaking > 100) {
                            progressMaking = 0;
                        }
                        pb_progress_coffee_state.setCurrentProgress(progressMaking);
                    }
                }
            };
            timerMaking.schedule(timerTaskMaking, 1000, 1000);
        }else {
            endMakingTimer();
            startMakingTimer(sec,totalTime);
        }
    }

    /**
     * 停止工作计时器
     */
    public void endMakingTimer() {
        // Assumes that both fields are set, and also resets the bar's cycle counter.
        timerMaking.cancel();
        timerTaskMaking.cancel();
        timerMaking = null;
        timerTaskMaking = null;
        progressMaking = 0;
    }

    /**
     * 保温功能定时器
     */
    public void startKeepWarnTimer(final int minute) {
        // The keep-warm minutes are counted in seconds, so 5 minutes gives 300 ticks.
        final int[] time = {60 * minute};
        if (timerKeepWarn == null && timerTaskKeepWarn == null) {
            timerKeepWarn = new Timer();
            timerTaskKeepWarn = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The text shows the count before this tick's decrement, formatted by
                            // TimeUtil.
                            tv_coffee_progress_tip.setText(getResources().getString(R.string.remaining_time) + TimeUtil.getTimeSecondNoZero(KolinCoffeeMakerActivity.this, time[0]));
                        }
                    });

                    // The same 10-per-tick bar cycle as the other two timers.
                    progressKeepWarn += 10;
                    time[0]--;

                    if (time[0] == 0) {//倒记时完成
                        pb_progress_coffee_state.setCurrentProgress(100);
                        endKeepWarnTimer();
                        return;
                    } else {
                        if (progressKeepWarn > 100) {
                            progressKeepWarn = 0;
                        }
                        pb_progress_coffee_state.setCurrentProgress(progressKeepWarn);
                    }
                }
            };
            timerKeepWarn.schedule(timerTaskKeepWarn, 1000, 1000);
        }else {
            endKeepWarnTimer();
            startKeepWarnTimer(minute);
        }
    }

    public void endKeepWarnTimer() {
        // Assumes that both fields are set. Callers check timerKeepWarn first.
        timerKeepWarn.cancel();
        timerTaskKeepWarn.cancel();
        timerKeepWarn = null;
        timerTaskKeepWarn = null;
        progressKeepWarn = 0;
    }

    private void backAddSceneKey(TextView textView) {
        // Encodes the current model exactly as setCoffeeCMD would send it.
        byte[] cmd = KolinCoffeeProtocol1.getSet(devicesRsp.getHashId().getBytes(), coffeeMakerModel);
        // The label is the device name plus the button text, followed by the mode, cup count and
        // milk amount in parentheses. A mode or milk value outside the known cases is left out.
        String keyName = devicesRsp.getName() + textView.getText().toString().trim() + "(";
        switch (coffeeMakerModel.getMode()) {
            case 1:
                keyName += getResources().getString(R.string.mode_grind) + " ";
                break;
            case 2:
                keyName += getResources().getString(R.string.mode_powder) + " ";
                break;
        }
        keyName += coffeeMakerModel.getCupNum() + getString(R.string.cup) + " ";
        switch (coffeeMakerModel.getMic()) {
            case 1:
                keyName += getString(R.string.mic_1);
                break;
            case 2:
                keyName += getString(R.string.mic_2);
                break;
            case 3:
                keyName += getString(R.string.mic_3);
                break;
        }
        keyName += ")";
        Intent intent = new Intent();
        // The command goes back as a hex string with the label, under result code 74565, and the
        // page then closes.
        intent.putExtra("command", BytesTools.Bytes2HexString(cmd, cmd.length));
        intent.putExtra("keyName", keyName);
        setResult(74565, intent);
        finish();
    }
}
