/*
 * Drives one learned TV remote, where every key view holds its command string in its tag. A tap
 * sends that command to the device, unless the screen was started with isAddScene, in which case
 * the command is returned to the caller instead. getRemoteIdFromIntent loads device, which both
 * sending and long-press learning then read. The three key pages are shown one at a time and the
 * arrows cycle through them.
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
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.TvSequence;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

/**
 * 电视遥控界面: three key pages (normal, menu, numbers), switched by the arrows beside them.
 */
public class TVActivity extends RemoteBaseActivity {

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
        return R.layout.xr_fragment_tv_with_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.television);
        // Missing extra means false, so an ordinary launch controls the device directly.
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
        showPage(tvNormalLl);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    public void sendOrder(View view) {
        // Expects a key view with its command in the tag; ToastUtill.shake is called on every tap
        // before the mode is checked.
        ToastUtill.shake(getApplicationContext());
        if (isAddScene) {
            // Scene mode: returns the tag as command plus the key name TvSequence maps it to, with
            // result code 74565, and finishes without sending.
            TvSequence sequence = new TvSequence();
            Intent intent = new Intent();
            intent.putExtra("keyName", sequence.getKey("" + view.getTag()));
            intent.putExtra("command", "" + view.getTag());
            setResult(74565, intent);
            finish();
        } else {
            // Normal mode: the view goes into the inherited throttleFirstSubject instead of being
            // sent here; sendCommandThrottle does the sending.
            throttleFirstSubject.onNext(view);
        }
    }

    @Override
    protected void sendCommandThrottle(View view) {
        // Uses device's id as the remote id and the tag as the command; device is null until
        // getRemoteIdFromIntent has run.
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), "" + view.getTag(), this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        // device is assigned nowhere else, so both the send path and the long-press handler need
        // this call first; the extra must be a RemoteControl.
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }

    private void showPage(View page) {
        // Reference comparison leaves exactly one page visible for any of the three pages; passing
        // another view hides them all.
        tvNormalLl.setVisibility(page == tvNormalLl ? View.VISIBLE : View.GONE);
        tvMenuLl.setVisibility(page == tvMenuLl ? View.VISIBLE : View.GONE);
        tvNumLl.setVisibility(page == tvNumLl ? View.VISIBLE : View.GONE);
    }

    // 左右切换: normal <-> menu <-> num, in a ring
    @OnClick({R.id.tv_normal_left_switch, R.id.tv_normal_right_switch, R.id.tv_menu_left_switch,
            R.id.tv_menu_right_switch, R.id.tv_num_left_switch, R.id.tv_num_right_switch, R.id.title_left_ll})
    public void onViewClicked(View view) {
        // Going right runs normal to menu to num and wraps to normal; going left runs in reverse.
        // The back area in the title finishes the screen.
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
    @OnLongClick({R.id.yk_tv_1, R.id.yk_tv_2, R.id.yk_tv_3, R.id.yk_tv_4, R.id.yk_tv_5, R.id.yk_tv_6,
            R.id.yk_tv_7, R.id.yk_tv_8, R.id.yk_tv_9, R.id.yk_tv_10, R.id.yk_tv_11, R.id.yk_tv_12,
            R.id.yk_tv_13, R.id.yk_tv_14, R.id.yk_tv_15, R.id.yk_tv_16, R.id.yk_tv_17, R.id.yk_tv_18,
            R.id.yk_tv_19, R.id.yk_tv_20, R.id.yk_tv_21, R.id.yk_tv_22, R.id.yk_tv_23, R.id.yk_tv_24,
            R.id.yk_tv_25, R.id.yk_tv_27, R.id.yk_tv_28, R.id.yk_tv_29, R.id.yk_tv_30, R.id.yk_tv_31,
            R.id.yk_tv_32, R.id.yk_tv_33, R.id.yk_tv_34, R.id.yk_tv_35, R.id.yk_tv_36, R.id.yk_tv_37,
            R.id.yk_tv_38, R.id.yk_tv_39, R.id.yk_tv_40, R.id.yk_tv_41, R.id.yk_tv_42})
    boolean sayGetOffMe(View view) {
        // True consumes the long press so it is not also taken as a click; scene mode stops here
        // without learning.
        if (isAddScene) {
            return true;
        }
        // Casts the tag to String and stores it as the key to learn, then opens the tip dialog for
        // device.
        device.setCurrentlearnKey((String) view.getTag());
        showTipDialog(device);
        Log.e(TAG, "长按事件被触发" + view.getTag());
        return true;
    }
}
