/*
 * Runs the first password-recovery screen, where the user enters an area code, a phone number or
 * email, a verification code, and a new password twice. Sending the code and submitting the reset
 * both call KolinApi directly and handle the results on the main thread. In both callbacks a null
 * mPresenter means the screen is gone, and the result is ignored. A shared text watcher enables
 * the submit button. After a code is sent, a Handler-driven countdown of 60 one-second ticks locks
 * the code button. The area code comes from KolinAreaActivity as a result and is saved in ETSave
 * so that the next visit starts with it.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerGetBackPWComponent;
import com.fenbenix.kolinsmart.di.module.GetBackPWModule;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.GetBackPWContract;
import com.fenbenix.kolinsmart.mvp.presenter.GetBackPWPresenter;
import com.fenbenix.kolinsmart.mvp.ui.widget.KolinPictureDialogOneBtn;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinNetErrorCode;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.kolinsmart.utils.kolinutils.Validator;
import com.fenbenix.netlib.retrofit.KolinRequestBody;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

//找回密码第一步
public class GetBackPWOneActivity extends BaseActivity<GetBackPWPresenter> implements GetBackPWContract.View, View.OnClickListener {
    /**
     * Request code for the area picker; onActivityResult only accepts results that carry this
     * value.
     */
    private final int RequestCode = 12;
    @BindView(R.id.et_login_area)
    public EditText area;
    @BindView(R.id.tv_identity_code_btn)
    public TextView identityCodeBtn;
    @BindView(R.id.tv_next_btn)
    public TextView next;
    @BindView(R.id.et_gb_psw_phone_number)
    public EditText phoneNum;
    @BindView(R.id.et_gb_identity_code)
    public EditText identityCode;
    @BindView(R.id.iv_gb_psw_show_control)
    public ImageView showPsw;
    @BindView(R.id.iv_gb_psw_confirm_show_control)
    public ImageView showConfirmPsw;
    @BindView(R.id.et_gb_psw_psw)
    public EditText psw;
    @BindView(R.id.et_gb_confirm_psw)
    public EditText confirmPsw;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;


    /**
     * Created lazily the first time a code is sent successfully; onDestroy drops its pending ticks
     * and clears it.
     */
    private Handler mHandler;
    private KolinPictureDialogOneBtn pictureDialog;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter; the network callbacks below treat a null mPresenter as
        // "activity gone" and return early.
        DaggerGetBackPWComponent
                .builder()
                .appComponent(appComponent)
                .getBackPWModule(new GetBackPWModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);//黑色状态栏
        mImmersionBar.keyboardEnable(true);//解决软键盘与底部输入框冲突问题   keyboardEnable(true)
        mImmersionBar.titleBar(R.id.toolbar).init();//解决状态栏和布局重叠问题
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.kolin_xr_activity_get_back_pw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initActionBar();
        initViews();
    }

    private void initViews() {
        // The saved area code is shown with a trailing ">", which getcode and check strip again
        // before sending.
        String phone = ETSave.getInstance(this).get("country_area_code");
        if (!TextUtils.isEmpty(phone)) {
            area.setText(phone + ">");
        }
        area.setOnClickListener(this);
        identityCodeBtn.setOnClickListener(this);
        next.setOnClickListener(this);
        titleLeftLl.setOnClickListener(this);
        // One watcher is shared by four fields, so an edit in any of them re-checks whether the
        // submit button may be enabled.
        phoneNum.addTextChangedListener(textWatcher);
        identityCode.addTextChangedListener(textWatcher);
        showPsw.setOnClickListener(this);
        showConfirmPsw.setOnClickListener(this);
        psw.addTextChangedListener(textWatcher);
        confirmPsw.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback stops the countdown from updating the button after the
        // activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void initActionBar() {
        titleMiddleTv.setText(getString(R.string.forget_psw));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Enables submit only when phone, code, password and confirmation are all non-empty and the
     * password has at least 8 characters; for example, an 8-character password enables it, and a
     * 7-character one keeps it disabled. Whether the two passwords match is checked later, in
     * check.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Reads every field directly rather than using s, so the result reflects all four
            // inputs whichever field fired.
            if (StringUtils.isNotEmpty(phoneNum.getText().toString())
                    && StringUtils.isNotEmpty(identityCode.getText().toString())
                    && StringUtils.isNotEmpty(psw.getText().toString())
                    && psw.length() >= 8
                    && StringUtils.isNotEmpty(confirmPsw.getText().toString())) {
                // The background, text colour and enabled state are changed together, so the
                // button's look always matches whether it can be pressed.
                next.setBackgroundResource(R.drawable.shape_bg_yellow_clickable_true_r90);
                next.setTextColor(getResources().getColor(R.color.text_color_black1));
                next.setEnabled(true);
            } else {
                next.setBackgroundResource(R.drawable.shape_bg_yellow_clickable_false_r90);
                next.setTextColor(getResources().getColor(R.color.text_color_black1_false));
                next.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onClick(View view) {
        // Single dispatch for every click listener registered in initViews, chosen by view id.
        switch (view.getId()) {
            case R.id.et_login_area:
                handleStartActivityForResult(KolinAreaActivity.class);
                break;
            case R.id.tv_identity_code_btn:
                getcode();
                break;
            case R.id.tv_next_btn:
                check();
                break;
            case R.id.title_left_ll:
                // Hides the soft keyboard before closing so it does not stay on the screen being
                // returned to.
                UIUtils.hideKeybroad(this, phoneNum);
                finish();
                break;
            case R.id.iv_gb_psw_show_control:
                showPsw();
                break;
            case R.id.iv_gb_psw_confirm_show_control:
                showConfirmPsw();
                break;
        }
    }


    private void next(String phoneNumer) {
        Intent intent = new Intent(this, GetBackPWTwoActivity.class);
        intent.putExtra("phone", phoneNumer);
        launchActivity(intent);
        finish();
    }

    /**
     * Seconds left in the resend countdown; aquireIdentityCode resets it to 60 each time a code is
     * sent.
     */
    int maxTime = 60;

    /**
     * Starts the lockout: it shows 60 at once, schedules the first tick one second later, and
     * makes the button unclickable until the count reaches zero.
     */
    private void aquireIdentityCode() {
        if (mHandler == null) {

            mHandler = new Handler();
        }
        maxTime = 60;
        String message = 60 + getString(R.string.s_later_regain);
        identityCodeBtn.setText(message);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                changeTextOnIdentityCodeBtn();
            }
        }, 1000);
        identityCodeBtn.setClickable(false);
        identityCodeBtn.setTextColor(getResources().getColor(R.color.text_color_hint));
    }

    private void changeTextOnIdentityCodeBtn() {
        // Each tick subtracts one and posts the next tick. Starting from 60, the first tick shows
        // 59 after 1 s, and the sixtieth tick reaches 0 after 60 s. At zero it restores the label,
        // colour and clickability and stops posting.
        maxTime = maxTime - 1;
        if (maxTime == 0) {
            String message = getString(R.string.get_auth_code);
            identityCodeBtn.setText(message);
            identityCodeBtn.setTextColor(getResources().getColor(R.color.text_color_blue));
            identityCodeBtn.setClickable(true);
            return;
        }
        String message = maxTime + getString(R.string.s_later_regain);
        identityCodeBtn.setText(message);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                changeTextOnIdentityCodeBtn();
            }
        }, 1000);
    }

    /**
     * 获取验证码
     */
    private void getcode() {
        // The identity is trimmed, so surrounding spaces neither fail validation nor reach the
        // server.
        String identity = phoneNum.getText().toString().trim();
        String areaCode = area.getText().toString();
        // Removes the "+" and ">" decoration shown in the field; for example, "+44>" becomes "44",
        // and the identity is then sent as "(44)" followed by the number or email.
        areaCode = areaCode.replace("+", "").replace(">", "");

        // Sends nothing unless the input passes the email or the mobile check; otherwise it only
        // shows a toast.
        if (TextUtils.isEmpty(identity) || !(Validator.isEmail(identity) || Validator.isMobile(identity))) {
            ToastUtill.showToast(this,R.string.please_input_right_email);
        } else {
            String identityType = "";
            // Email is tested first, so an input that matches both patterns is sent as EMAIL.
            if (Validator.isEmail(identity)) {
                identityType = "EMAIL";
            } else if (Validator.isMobile(identity)) {
                identityType = "PHONE";
            }
            bsHideLoading();
            // The request runs on the io scheduler and the callbacks run on the main thread, so
            // they may touch views directly.
            KolinApi.getAPI()
                    .getBackPswAuthCode(identityType, "(" + areaCode + ")" + identity)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                        @Override
                        public void onNext(KolinWrapperRspEntity entity) {
                            bsHideLoading();
                            //比如用户退出后，回调就不要处理了
                            if (mPresenter == null) return;
                            // The countdown starts only on a successful reply, so a rejected
                            // request leaves the button clickable for a retry.
                            if (entity.isOk()) {
                                ToastUtill.showToast(GetBackPWOneActivity.this, R.string.auth_code_had_send);
                                aquireIdentityCode();
                            } else {
                                ToastUtill.showToast(GetBackPWOneActivity.this, entity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            bsHideLoading();
                            //比如用户退出后，回调就不要处理了
                            if (mPresenter == null) return;
                            // A network failure shows a generic send-failed toast and does not
                            // start the countdown.
                            ToastUtill.showToast(GetBackPWOneActivity.this, R.string.auth_code_send_fail);
                        }

                    });
        }
    }

    /**
     * 发送
     */
    private void check() {
        // The password is read untrimmed, unlike the code and identity, so spaces in it are kept.
        String captcha = identityCode.getText().toString().trim();
        String identity = phoneNum.getText().toString().trim();
        String credential = psw.getText().toString();
        String areaCode = area.getText().toString();
        areaCode = areaCode.replace("+", "").replace(">", "");

        String identityType = "";
        // If the identity matches neither pattern, identityType is sent as an empty string; check
        // does not reject that case.
        if (Validator.isEmail(identity)) {
            identityType = "EMAIL";
        } else if (Validator.isMobile(identity)) {
            identityType = "PHONE";
        }
        // Checks run in this order: empty code, code shorter than 4 characters, then passwords
        // that differ. Only the first failure is reported, and no request is made.
        if (TextUtils.isEmpty(captcha)) {
            ToastUtill.showToast(this, R.string.please_input_auth_code);
        } else if (captcha.length() < 4) {
            ToastUtill.showToast(this, getString(R.string.auth_code_error));
        } else if (StringUtils.isNotEquals(psw.getText().toString(), confirmPsw.getText().toString())) {
            Toast.makeText(this, getString(R.string.two_input_inconformity), Toast.LENGTH_SHORT).show();
        } else {
            // The body sends the new password as credential and uses the same "(area)identity"
            // format as the code request.
            Map<String, Object> bodyMap = new HashMap<String, Object>();
            bodyMap.put("captcha", captcha);
            bodyMap.put("credential", credential);
            bodyMap.put("identity", "(" + areaCode + ")" + identity);
            bodyMap.put("identityType", identityType);

            KolinApi.getAPI()
                    .getBackPsw(KolinRequestBody.create(bodyMap))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                        @Override
                        public void onNext(KolinWrapperRspEntity entity) {
                            //比如用户退出后，回调就不要处理了
                            if (mPresenter == null) return;
                            if (entity.isOk()) {
                                // Success and server-side failure both end in the picture dialog,
                                // whose button closes this screen.
                                showPictureDialog(getString(R.string.reset_success), R.mipmap.register_icon_success_default);
                            } else {
                                // The server's error code is mapped through KolinNetErrorCode to a
                                // string resource, which is appended to the generic failure text.
                                showPictureDialog(getString(R.string.reset_fail) + getString(KolinNetErrorCode.getError(entity.getCode())), R.mipmap.register_icon_fail_default);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            //比如用户退出后，回调就不要处理了
                            if (mPresenter == null) return;
                            // A transport error is reported with the auth-code-error text and
                            // leaves the screen open for another try.
                            ToastUtill.showToast(GetBackPWOneActivity.this, getString(R.string.auth_code_error));
                        }

                    });
        }
    }

    private void showConfirmPsw() {
        showOrHidePSW(confirmPsw, showConfirmPsw);
    }

    private void showPsw() {
        showOrHidePSW(psw, showPsw);
    }

    /**
     * 129 is text with the password variation (hidden) and 145 is text with the visible-password
     * variation. Any other current type is switched to hidden.
     */
    private void showOrHidePSW(EditText editText, ImageView imageView) {
        // setInputType can move the cursor, so its position is saved here and restored after the
        // switch.
        int index = editText.getSelectionStart();

        if (editText.getInputType() != 129) {
            imageView.setImageResource(R.drawable.btn_login_eye2);
            editText.setInputType(129);
        } else {
            imageView.setImageResource(R.drawable.btn_login_eye1);
            editText.setInputType(145);
        }

        editText.setSelection(index);
    }

    private void showPictureDialog(String message, int image) {
        // A new dialog is built for each result. Its only button dismisses it and finishes the
        // activity, so the user leaves this screen after any server reply.
        pictureDialog = new KolinPictureDialogOneBtn(this);
        pictureDialog.setTitle(getString(R.string.tip));
        pictureDialog.setMessage(message);
        pictureDialog.setImageView(image);
        pictureDialog.setCancelable(true);
        pictureDialog.setSureOnclickListener(getString(R.string.back), new KolinPictureDialogOneBtn.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                pictureDialog.dismiss();
                pictureDialog = null;
                finish();
            }
        });
        pictureDialog.show();
    }

    //通过类名启动Activity
    private void handleStartActivityForResult(Class<?> pClass) {
        // The result comes back in onActivityResult, matched by RequestCode.
        Intent intent = new Intent(this, pClass);
        startActivityForResult(intent, RequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results for the area picker are handled. The extras must carry "countryNumber",
        // which is shown with ">" and saved so initViews can restore it next time.
        if (requestCode == RequestCode && resultCode == RESULT_OK) {
            final Bundle bundle = data.getExtras();
            String phone = bundle.getString("countryNumber");
            area.setText(phone + ">");
            ETSave.getInstance(this).put("country_area_code", phone);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
