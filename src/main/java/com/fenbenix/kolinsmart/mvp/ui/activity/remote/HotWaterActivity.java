/*
 * Sends commands for one device from key views whose tag holds the command text. In normal mode a
 * key press goes into the base class's throttleFirstSubject, and sendCommandThrottle passes the
 * tag and the device id to RemoteControlBiz.sendOrder. With the isAddScene extra set, a press
 * instead returns the tag and its HotWaterSequence key name to the caller and closes the screen. A
 * long press outside scene mode records the key as the device's current learn key and calls
 * showTipDialog.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.HotWaterSequence;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

public class HotWaterActivity extends RemoteBaseActivity {


    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    private boolean isAddScene;
    private RemoteControl device;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.remote_hot_water_title);
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
    }


    /**
     * This is the only place device is assigned, so sendCommandThrottle and sayGetOffMe depend on
     * it having run first. A missing extra makes getSerializableExtra return null, and getId then
     * throws.
     */
    @Override
    protected int getRemoteIdFromIntent() {
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }



    public void sendOrder(View view) {

        ToastUtill.shake(getApplicationContext());

        if (isAddScene) {
            HotWaterSequence hotWaterSequence = new HotWaterSequence();
            Intent intent = new Intent();
            // The tag is turned into text by string concatenation, so a view with no tag yields
            // the command "null". getKey receives the same text.
            intent.putExtra("keyName", hotWaterSequence.getKey("" + view.getTag()));
            intent.putExtra("command", "" + view.getTag());
            // The launching screen must check for this result code before reading keyName and
            // command.
            setResult(74565, intent);
            finish();
        } else {
            //节流后再发送指令
            throttleFirstSubject.onNext(view);
        }
    }

    @Override
    protected void sendCommandThrottle(View view) {
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), "" + view.getTag(), this);
    }

    @OnClick({R.id.title_left_ll, R.id.title_middle_tv})
    public void onViewClicked(View view) {
        // title_middle_tv is also routed here but matches no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
        }
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_hot_water_with_title;
    }


    /**
     * Every path returns true, which consumes the long press so no ordinary click follows; in
     * scene mode the method does nothing else.
     */
    @OnLongClick({R.id.yk_hot_water_1, R.id.yk_hot_water_2, R.id.yk_hot_water_3, R.id.yk_hot_water_4, R.id.yk_hot_water_5, R.id.yk_hot_water_6, R.id.yk_hot_water_7, R.id.yk_hot_water_8, R.id.yk_hot_water_9})
    boolean sayGetOffMe(View view) {

        if (isAddScene) {
            return true;
        }



        // This uses a cast rather than concatenation: a tag that is not a String throws here, and
        // a missing tag stores null as the learn key.
        device.setCurrentlearnKey((String) view.getTag());

        showTipDialog(device);

        Log.e(TAG, "长按事件被触发" + view.getTag());
        return true;
    }
}
