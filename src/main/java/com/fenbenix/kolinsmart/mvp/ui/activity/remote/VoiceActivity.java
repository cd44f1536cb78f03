/*
 * Shows a remote-control screen of ten voice keys, each identified by the string in its view tag.
 * A tap either sends that command for the device passed in the intent or, when opened with
 * isAddScene, hands the command back to the caller as an activity result. A long press marks the
 * key for learning and opens a tip dialog, except in scene mode.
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
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.VoiceSequence;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

public class VoiceActivity extends RemoteBaseActivity {
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * Assigned only in getRemoteIdFromIntent; sendCommandThrottle and sayGetOffMe dereference it,
     * so that method must have run first.
     */
    private RemoteControl device;
    private boolean isAddScene;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.remote_voice_title);
        // A missing extra means normal sending mode.
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
    }

    /***
     * Immersion bar
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }


    @OnClick({R.id.title_left_ll, R.id.title_middle_tv})
    public void onViewClicked(View view) {
        // Title text taps also arrive here but do nothing.
        if (view.getId() == R.id.title_left_ll) {
            finish();
        }
    }

    public void sendOrder(View view) {
        ToastUtill.shake(getApplicationContext());
        if (isAddScene){
            VoiceSequence voiceSequence = new VoiceSequence();
            Intent intent = new Intent();
            // The tag is joined with an empty string, so a null tag becomes the text null; the
            // same string is both looked up for keyName and returned as command.
            intent.putExtra("keyName",voiceSequence.getKey(view.getTag()+""));
            intent.putExtra("command",view.getTag() + "");
            setResult(74565,intent);
            finish();
        }else {
            // Normal mode hands the view to the throttling subject instead of sending at once.
            throttleFirstSubject.onNext(view);
        }

    }

    @Override
    protected void sendCommandThrottle(View view) {
        // The tag string is sent as the command for the device's id, with this activity passed as
        // both context and callback.
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), view.getTag() + "", this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }

    @OnLongClick({R.id.yk_voice_1, R.id.yk_voice_2,
            R.id.yk_voice_3, R.id.yk_voice_4, R.id.yk_voice_5,
            R.id.yk_voice_6, R.id.yk_voice_7, R.id.yk_voice_8, R.id.yk_voice_9,
            R.id.yk_voice_10 })
    boolean sayGetOffMe(View view) {
        // Returning true in both branches consumes the long press so it is not also handled as a
        // click; in scene mode nothing else happens.
        if (isAddScene){
            return true;
        }
        // Records the pressed key's tag on the device before the dialog is shown for it.
        device.setCurrentlearnKey((String) view.getTag());
        showTipDialog(device);
        Log.e(TAG, "长按事件被触发"+view.getTag());
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_voice_with_title;
    }


}
