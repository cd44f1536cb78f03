/*
 * Lets the user change the account phone number in two steps. A valid number first requests an SMS
 * code, which turns the code button into a 60-second countdown. The number and the code are then
 * submitted together. The countdown runs on mHandler: each countDown call posts the next one until
 * maxTime reaches 0. Any pending step is dropped before a new countdown starts and again in
 * onDestroy. Both requests show the loading indicator, hide it in onNext and onError, and are
 * bound to the activity lifecycle.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改手机号 (AW): the new number gets an SMS code through the AW "regCode" request (the one
 * registration uses), then {"action":"modifyUser","data":{"userName":phone,"code":code}} goes to
 * RxJavaRequestApi.modifyUser. On status 1 the new number is stored as "xr_userPhone".
 */
public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.et_modify_phone)
    EditText etPhone;
    @BindView(R.id.et_modify_code)
    EditText etCode;
    @BindView(R.id.tv_modify_code_btn)
    TextView codeBtn;

    /**
     * Runs the countdown steps. onDestroy clears it so no step runs after the screen is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * Seconds left on the code button. It is reset to 60 on every successful send and decremented
     * once per countDown step.
     */
    private int maxTime = 60;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.keyboardEnable(true);
        // The toolbar is kept below the status bar, and keyboardEnable lets the layout move with
        // the soft keyboard so the inputs stay visible.
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @OnClick({R.id.title_left_ll, R.id.tv_modify_code_btn, R.id.tv_modify_phone_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                UIUtils.hideKeybroad(this, etPhone);
                finish();
                break;
            case R.id.tv_modify_code_btn:
                aquireIdentityCode();
                break;
            case R.id.tv_modify_phone_submit:
                submit();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void aquireIdentityCode() {
        String mobile = etPhone.getText().toString().trim();
        // An empty or invalid number only shows a toast. No request is sent and the button stays
        // as it is.
        if (TextUtils.isEmpty(mobile) || !UIUtils.isMobile(mobile)) {
            ToastUtill.showToast(this, R.string.please_input_right_phone_number);
            return;
        }
        bsShowLoading();
        AWApi.getAPI().requestRegisterIdentityCode(new RequestBuilder("regCode").putData("tel", mobile).build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> entity) {
                        bsHideLoading();
                        if (1 == entity.getStatus()) {
                            ToastUtill.showToast(ModifyPhoneActivity.this, R.string.auth_code_had_send);
                            // Drops any countdown step still queued, so a new countdown never runs
                            // alongside an old one and decrements twice a second.
                            mHandler.removeCallbacksAndMessages(null);
                            maxTime = 60;
                            // The button stays unclickable until countDown brings maxTime to 0,
                            // which blocks a second request during the wait.
                            codeBtn.setClickable(false);
                            codeBtn.setTextColor(getResources().getColor(R.color.text_color_hint));
                            codeBtn.setText(maxTime + getString(R.string.s_later_regain));
                            // The first step runs one second after "60" is shown.
                            mHandler.postDelayed(() -> countDown(), 1000);
                        } else {
                            ToastUtill.showToast(ModifyPhoneActivity.this, entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bsHideLoading();
                        ToastUtill.showToast(ModifyPhoneActivity.this, R.string.get_auth_code_fail);
                    }
                });
    }

    /**
     * 验证码按钮倒计时
     */
    private void countDown() {
        // From 60, the steps show 59 down to 1, one per second. On the sixtieth step maxTime is 0,
        // so the button text and colour are restored and it is clickable again. Only non-zero
        // steps post the next one, so the chain stops on its own.
        maxTime--;
        if (maxTime == 0) {
            codeBtn.setText(R.string.get_auth_code);
            codeBtn.setTextColor(getResources().getColor(R.color.text_color_blue));
            codeBtn.setClickable(true);
        } else {
            codeBtn.setText(maxTime + getString(R.string.s_later_regain));
            mHandler.postDelayed(() -> countDown(), 1000);
        }
    }

    private void submit() {
        // Final because the observer below stores this exact value after success.
        final String mobile = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || !UIUtils.isMobile(mobile)) {
            ToastUtill.showToast(this, R.string.please_input_right_phone_number);
            return;
        }
        // The code is only checked for being present; whether it is correct is left to the server.
        if (TextUtils.isEmpty(code)) {
            ToastUtill.showToast(this, R.string.please_input_auth_code);
            return;
        }
        bsShowLoading();
        AWApi.getAPI().modifyUser(new RequestBuilder("modifyUser").putData("userName", mobile).putData("code", code).build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity entity) {
                        bsHideLoading();
                        if (1 == entity.getStatus()) {
                            // The new number is saved locally only after the server reports status
                            // 1. Any other status shows the server's message and keeps the old
                            // value.
                            ETSave.getInstance(ModifyPhoneActivity.this).put("xr_userPhone", mobile);
                            ToastUtill.showToast(ModifyPhoneActivity.this, R.string.modify_successful);
                            UIUtils.hideKeybroad(ModifyPhoneActivity.this, etPhone);
                            finish();
                        } else {
                            ToastUtill.showToast(ModifyPhoneActivity.this, entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bsHideLoading();
                        ToastUtill.showToast(ModifyPhoneActivity.this, R.string.submit_fail);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued countdown steps so countDown cannot run on a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
