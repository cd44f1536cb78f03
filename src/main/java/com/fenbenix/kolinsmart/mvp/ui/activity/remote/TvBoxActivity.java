/*
 * Remote-control screen for a set-top box, where each key view's tag is the command string.
 * sendOrder takes a key view. In scene mode, set by the isAddScene intent extra, it returns the
 * tag and its key name to the caller and closes. Otherwise it passes the view to
 * throttleFirstSubject, and sendCommandThrottle sends the tag as a command for the device read
 * from the intent. Long presses outside scene mode mark the tag as the device's key to learn and
 * show a tip dialog.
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
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.StbSequece;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

/**
 * 简述　: iptv盒子遥控界面
 */
public class TvBoxActivity extends RemoteBaseActivity {

    private boolean isAddScene;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    private RemoteControl device;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_tv_box;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.iptv_title);
        isAddScene=getIntent().getBooleanExtra("isAddScene",false)	;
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
        ToastUtill.shake(this.getApplicationContext());
        if (isAddScene){
            StbSequece sequence=new StbSequece();
            Intent intent=new Intent();
            intent.putExtra("keyName",sequence.getKey(view.getTag() + ""));
            intent.putExtra("command",view.getTag()+"");
            // Result code the caller has to match. The extras carry the tag and the name
            // StbSequece gives it.
            this.setResult(74565,intent);
            this.finish();
        }else {
            throttleFirstSubject.onNext(view);
        }
    }

    @Override
    protected void sendCommandThrottle(View view) {
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), view.getTag() + "",this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        // This is the only place device is assigned. sendCommandThrottle and sayGetOffMe both
        // dereference it, so this method must run before either of them.
        device= (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }

    @OnClick({R.id.title_left_ll, 2131297121})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
        }
    }
    @OnLongClick({ R.id.iptv_aa1, R.id.iptv_aa2, R.id.iptv_aa3, R.id.iptv_aa4,
            R.id.iptv_aa5, R.id.iptv_aa6, R.id.iptv_aa7, R.id.iptv_aa8,
            R.id.iptv_aa9,R.id.iptv_aa10,R.id.iptv_aa11})
    boolean sayGetOffMe(View view) {
        // In scene mode the long press is consumed without starting learning, so no click follows.
        if (isAddScene){
            return true;
        }
        // The tag serves both as the key to learn and as the command string that
        // sendCommandThrottle sends.
        device.setCurrentlearnKey((String) view.getTag());
        showTipDialog(device);
        Log.e(TAG, "长按事件被触发"+view.getTag());
        return true;
    }
}
