/*
 * Drives one learned DVD remote: each key view carries its command string in its tag, and a tap
 * either sends that command to the device or, when opened with isAddScene, hands it back as the
 * result. device comes from the intent in getRemoteIdFromIntent and is used by both the send path
 * and the long-press learn path. One of the three key pages is shown at a time, and the arrows
 * move round them in a ring.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.DVDSequence;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

/**
 * DVD遥控界面: three key pages (normal, menu, numbers), switched by the arrows beside them.
 */
public class DvdActivity extends RemoteBaseActivity {

    @BindView(R.id.tv_normal_ll)
    ConstraintLayout tvNormalLl;
    @BindView(R.id.tv_menu_ll)
    ConstraintLayout tvMenuLl;
    @BindView(R.id.tv_num_ll)
    ConstraintLayout tvNumLl;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    private RemoteControl device;
    private boolean isAddScene;//场景进入时点击按键把指令返回给场景

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_dvd_with_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.dvd);
        // Read once here; false when the extra is absent, so a plain launch sends keys to the
        // device.
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
        showPage(tvNormalLl);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    /**
     * Takes a key view whose tag holds its command; ToastUtill.shake runs first on every tap, in
     * both modes.
     */
    public void sendOrder(View view) {
        ToastUtill.shake(getApplicationContext());
        if (isAddScene) {
            // Scene mode: the tag goes back as command, with the key name DVDSequence gives for
            // it, under result code 74565, and the screen closes without sending anything.
            DVDSequence sequence = new DVDSequence();
            Intent intent = new Intent();
            intent.putExtra("keyName", sequence.getKey("" + view.getTag()));
            intent.putExtra("command", "" + view.getTag());
            setResult(74565, intent);
            finish();
        } else {
            // Normal mode: the view is pushed into the inherited throttleFirstSubject rather than
            // sent here; sendCommandThrottle is what actually sends.
            throttleFirstSubject.onNext(view);
        }
    }

    @Override
    protected void sendCommandThrottle(View view) {
        // Sends the tag as the command for the remote with device's id, so device must already be
        // set by getRemoteIdFromIntent.
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), "" + view.getTag(), this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        // The only place device is assigned, so sendCommandThrottle and the long-press handler
        // depend on this having run; the extra must hold a RemoteControl.
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }

    private void showPage(View page) {
        // Compares references: exactly one page is shown when page is one of the three, and any
        // other view hides all three.
        tvNormalLl.setVisibility(page == tvNormalLl ? View.VISIBLE : View.GONE);
        tvMenuLl.setVisibility(page == tvMenuLl ? View.VISIBLE : View.GONE);
        tvNumLl.setVisibility(page == tvNumLl ? View.VISIBLE : View.GONE);
    }

    // 左右切换: normal <-> menu <-> num, in a ring
    @OnClick({R.id.tv_normal_left_switch, R.id.tv_normal_right_switch, R.id.tv_menu_left_switch,
            R.id.tv_menu_right_switch, R.id.tv_num_left_switch, R.id.tv_num_right_switch, R.id.title_left_ll})
    public void onViewClicked(View view) {
        // Right arrows step normal, menu, num, then back to normal; left arrows step the other
        // way. The title's back area just finishes.
        switch (view.getId()) {
            case R.id.tv_normal_left_switch:
                showPage(tvNumLl);
                break;
            case R.id.tv_normal_right_switch:
                showPage(tvMenuLl);
                break;
            case R.id.tv_menu_left_switch:
                showPage(tvNormalLl);
                break;
            case R.id.tv_menu_right_switch:
                showPage(tvNumLl);
                break;
            case R.id.tv_num_left_switch:
                showPage(tvMenuLl);
                break;
            case R.id.tv_num_right_switch:
                showPage(tvNormalLl);
                break;
            case R.id.title_left_ll:
                finish();
                break;
        }
    }

    // 长按按键进入学习，场景模式下不处理
    @OnLongClick({R.id.yk_dvd_1, R.id.yk_dvd_2, R.id.yk_dvd_3, R.id.yk_dvd_4, R.id.yk_dvd_5, R.id.yk_dvd_6,
            R.id.yk_dvd_7, R.id.yk_dvd_8, R.id.yk_dvd_9, R.id.yk_dvd_10, R.id.yk_dvd_12, R.id.yk_dvd_13,
            R.id.yk_dvd_14, R.id.yk_dvd_15, R.id.yk_dvd_16, R.id.yk_dvd_17, R.id.yk_dvd_18, R.id.yk_dvd_19,
            R.id.yk_dvd_20, R.id.yk_dvd_21, R.id.yk_dvd_22, R.id.yk_dvd_23, R.id.yk_dvd_24, R.id.yk_dvd_25,
            R.id.yk_dvd_26, R.id.yk_dvd_27, R.id.yk_dvd_28, R.id.yk_dvd_29, R.id.yk_dvd_30, R.id.yk_dvd_31,
            R.id.yk_dvd_32, R.id.yk_dvd_33, R.id.yk_dvd_34, R.id.yk_dvd_35, R.id.yk_dvd_36, R.id.yk_dvd_37,
            R.id.yk_dvd_38, R.id.yk_dvd_39, R.id.yk_dvd_40})
    boolean sayGetOffMe(View view) {
        // Returning true consumes the long press so no click follows it; in scene mode that is all
        // this does.
        if (isAddScene) {
            return true;
        }
        // The tag must be a String; it becomes the key to learn before the tip dialog opens for
        // device.
        device.setCurrentlearnKey((String) view.getTag());
        showTipDialog(device);
        Log.e(TAG, "长按事件被触发" + view.getTag());
        return true;
    }
}
