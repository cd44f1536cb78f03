/*
 * Screen that works as an air-conditioner remote. Every control button changes the state held in
 * localAirDataWrapper and then asks it for the command matching the device's key sequence. In
 * normal use the command goes through a 500 ms debounce before RemoteControlBiz sends it. In scene
 * mode nothing is sent; the Save button instead returns the current command and a readable label
 * to the caller under result code 74565. The intent extras "isAddScene" and "remoteControlId" must
 * be set, and showCurrentStatus redraws the display from the wrapper after each click that changes
 * state.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.outsideremotelib.datautils.LocalAirDataWrapper;
import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteLocalDataSource;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.AirCalculate;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class AirActivity extends BaseActivity {

    @BindView(R.id.icon_top)
    TextView iconTop;
    @BindView(R.id.icon_nigt)
    ImageView iconNigt;
    @BindView(R.id.icon_mute)
    ImageView iconMute;
    @BindView(R.id.icon_wind_down)
    ImageView iconWindDown;
    @BindView(R.id.icon_gale)
    ImageView iconGale;
    @BindView(R.id.icon_wind_updown)
    ImageView iconWindUpdown;

    /**
     * Read from the "isAddScene" extra; when true, clicks only update the display and the
     * title-bar Save button returns the command.
     */
    private boolean isAddScene;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.text_air)
    TextView textAir;
    @BindView(R.id.text_air_temp)
    TextView textAirTemp;
    @BindView(R.id.title_right_tv)
    TextView rightTv;


    /**
     * Holds the current air-conditioner state; every control button changes it, and both the
     * display and the commands are built from it.
     */
    LocalAirDataWrapper localAirDataWrapper = new LocalAirDataWrapper();

    /**
     * Taken from the "remoteControlId" extra; its type and model pick the key sequence, and its id
     * addresses the sent command.
     */
    RemoteControl device;
    /**
     * Key sequence looked up from the device's type and model; a value of -1 stops any command
     * being sent.
     */
    int m_key_squency;


    /**
     * Each command from a click is pushed here, and only the last one within a 500 ms quiet gap
     * reaches sendCommandDebounce.
     */
    PublishSubject<String> debounceSubject = PublishSubject.create();

    /**
     * Sets dark status-bar text and attaches the bar to the toolbar view; init applies both
     * settings.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_air;
    }


    /**
     * The private initData runs first so that scene mode and the device are set before the initial
     * draw and before any debounced send can use device.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(AppContext.getContext().getResources().getString(R.string.air_conditioner));

        initData();


        showCurrentStatus();

        // debounce(long, TimeUnit) emits on RxJava's computation scheduler, so sendCommandDebounce
        // runs off the main thread; the subscription is bound to this activity's lifecycle, and
        // errors are only printed.
        debounceSubject.debounce(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe( aString -> {
                    sendCommandDebounce(aString);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Shows the Save button only in scene mode, then loads the device and resolves its key
     * sequence from the local data source.
     */
    private void initData() {
        isAddScene = getIntent().getBooleanExtra("isAddScene",false);
        if(isAddScene){
            rightTv.setText(R.string.save);
            rightTv.setVisibility(View.VISIBLE);
        }

        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        RemoteLocalDataSource remoteLocalDataSource = new RemoteLocalDataSource();
        m_key_squency = remoteLocalDataSource.getDbSequenceByServerRemoteKey(device.getType(),device.getModel());
    }

    @OnClick({R.id.up_down_wind, R.id.air_ch_add, R.id.air_ch_down, R.id.air_mode,R.id.air_power,R.id
            .down_mode_mute,R.id.down_mode_nigt,R.id.down_mode_wind_direction,R.id.down_mode_wind_speed,R.id
            .left_right_wind, R.id.title_left_ll,R.id.title_right_tv})
    public void onViewClicked(View view) {
        ToastUtill.shake(getApplicationContext());

        String command = "";

        boolean sendCommand = true;

        switch (view.getId()) {

            case R.id.title_left_ll:
                finish();
                return;

            // Save does not change state; it hands the command for the current state to addScene.
            case R.id.title_right_tv:
                addScene(localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency));
                return;

            // The command always comes from the whole current state after the change, not from the
            // button alone, so each press produces a full state command.
            case R.id.air_power:
                localAirDataWrapper.powerChange();
                command = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.air_mode:
                localAirDataWrapper.modeChange();
                command = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.air_ch_add:
                localAirDataWrapper.temperatureAdd();
                command = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.air_ch_down:
                localAirDataWrapper.temperatureReduce();
                command = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.down_mode_wind_direction:
                localAirDataWrapper.windDirectorChange();
                command = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.up_down_wind:
                localAirDataWrapper.upDownWind();
                command = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.left_right_wind:
                localAirDataWrapper.leftRightWind();
                command = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.down_mode_wind_speed:
                localAirDataWrapper.windSpeedChange();
                command = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            // Mute and night have no command, so they show a toast and return without sending or
            // redrawing.
            case R.id.down_mode_mute:
            case R.id.down_mode_nigt:
                ToastUtill.showToast(this,R.string.no_code);
                return;
            default:
                sendCommand = false;
                break;
        }

        // Scene mode never sends. Because state accumulates in the wrapper, three quick
        // temperature presses within 500 ms send only the last command, and that command already
        // holds all three steps.
        if(!isAddScene && m_key_squency != -1 && sendCommand){
            //去抖动
            debounceSubject.onNext(command);
        }
        showCurrentStatus();
    }

    /**
     * The numeric device id is passed as a string.
     */
    private void sendCommandDebounce(String command) {
        RemoteControlBiz.sendOrder(this,device.getId()+"",command,this);
    }


    /**
     * Acts only in scene mode; a null command shows a no-key tip instead of returning a result.
     */
    private void addScene(Object keyName) {
        if(isAddScene){
            if(keyName == null){
                ToastUtill.showToast(this,getString(R.string.no_key_tips));
            }else {
                backAddSceneKey(keyName);
            }
        }
    }


    /**
     * Redraws the display from the wrapper: temperature, mode icon and label, the wind-style
     * highlight, and whether the main readout is visible.
     */
    public void showCurrentStatus(){

        textAirTemp.setText(localAirDataWrapper.getTemperature()+"");

        // The mode value is mapped to resources through the IconGlobal tables, and setBounds is
        // needed because setCompoundDrawables draws a drawable only within its bounds.
        Drawable drawable = ContextCompat.getDrawable(this, IconGlobal.airModeImageResId.get(localAirDataWrapper.getMode()));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        iconTop.setCompoundDrawables(drawable, null,null, null);
        iconTop.setText(IconGlobal.airModeStringResId.get(localAirDataWrapper.getMode()));

        // Key press 1, 3 or 4 highlights wind up/down, gale or wind down respectively and grays
        // the others; night and mute stay gray; 0 or any other value leaves the icons as they
        // were.
        int mKeyPress = localAirDataWrapper.getCurrentKeyPress();

        if(mKeyPress != 0) {
            switch (mKeyPress) {
                case 1:
                    iconWindUpdown.setImageResource(R.drawable.remote_icon_wind_updown);
                    iconGale.setImageResource(R.drawable.remote_icon_gale_gray);
                    iconWindDown.setImageResource(R.drawable.remote_icon_wind_down_gray);
                    iconNigt.setImageResource(R.drawable.remote_icon_nigt_mode_gray);
                    iconMute.setImageResource(R.drawable.remote_icon_mute_mode_gray);
                    break;
                case 3:
                    iconWindUpdown.setImageResource(R.drawable.remote_icon_wind_updown_gray);
                    iconGale.setImageResource(R.drawable.remote_icon_gale);
                    iconWindDown.setImageResource(R.drawable.remote_icon_wind_down_gray);
                    iconNigt.setImageResource(R.drawable.remote_icon_nigt_mode_gray);
                    iconMute.setImageResource(R.drawable.remote_icon_mute_mode_gray);
                    break;
                case 4:
                    iconWindUpdown.setImageResource(R.drawable.remote_icon_wind_updown_gray);
                    iconGale.setImageResource(R.drawable.remote_icon_gale_gray);
                    iconWindDown.setImageResource(R.drawable.remote_icon_wind_down);
                    iconNigt.setImageResource(R.drawable.remote_icon_nigt_mode_gray);
                    iconMute.setImageResource(R.drawable.remote_icon_mute_mode_gray);
                    break;
            }
        }

        // A power value of 0 shows the temperature, mode and label; any other value hides them but
        // keeps their layout space.
        if(localAirDataWrapper.getPower() == 0){
            textAirTemp.setVisibility(View.VISIBLE);
            iconTop.setVisibility(View.VISIBLE);
            textAir.setVisibility(View.VISIBLE);
        }else {
            textAirTemp.setVisibility(View.INVISIBLE);
            iconTop.setVisibility(View.INVISIBLE);
            textAir.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Builds a readable label for the scene from the wrapper's AirCalculate, returns it with the
     * command, and closes the screen.
     */
    private void backAddSceneKey(Object keyName) {

        AirCalculate airCalculate = localAirDataWrapper.getAirCalculate();

        String name = "" ;
        if(airCalculate == null){
            name = getString(R.string.get_air_conditioner_state_fail);
        }else {
            // An on/off value of 1 gives just the close label; otherwise the label starts with
            // open and appends mode, temperature, wind speed and wind direction, and an unlisted
            // value adds nothing for that part.
            if (airCalculate.getC_onoff() == 1) {
                name = getString(R.string.close);
            } else {
                name = getString(R.string.open);
                switch (airCalculate.getC_mode()) {
                    case 0:
                        name = name + getString(R.string.auto_);
                        break;
                    case 1:
                        name = name + getString(R.string.refrigeration);
                        break;
                    case 2:
                        name = name + getString(R.string.dehumidification);
                        break;
                    case 3:
                        name = name + getString(R.string.blast);
                        break;
                    case 4:
                        name = name + getString(R.string.heating);
                        break;
                }
                // 温度值以 16 度为起点
                name = name + " " +(airCalculate.getC_temp() + 16) + "\u2103" ;

                name = name + getString(R.string.wind_speed_);
                switch (airCalculate.getC_wind()) {
                    case 0:
                        name = name + getString(R.string.auto_);
                        break;
                    case 1:
                        name = name + getString(R.string.wind_speed_1);
                        break;
                    case 2:
                        name = name + getString(R.string.wind_speed_2);
                        break;
                    case 3:
                        name = name + getString(R.string.wind_speed_3);
                        break;
                }

                name = name + getString(R.string.wind_orientation);
                switch (airCalculate.getC_winddir()){
                    case 0:
                        name = name + getString(R.string.auto_);
                        break;
                    case 1:
                        name = name + getString(R.string.wind_orientation_1);
                        break;
                    case 2:
                        name = name + getString(R.string.wind_orientation_2);
                        break;
                    case 3:
                        name = name + getString(R.string.wind_orientation_3);
                        break;
                    case 4:
                        name = name + getString(R.string.wind_orientation_4);
                        break;
                }

            }
        }

        Intent data = new Intent();
        // keyName is not null here because addScene checks it before calling.
        data.putExtra("command",keyName.toString());
        data.putExtra("keyName",name);
        // The caller tells this result apart by code 74565 and reads the "command" and "keyName"
        // extras.
        setResult(74565,data);
        finish();
    }
}
