/*
 * A screen for setting a new password: it reads a phone number from the launching intent, collects
 * the new password twice and sends a modifyPwd request. setupActivityComponent injects the
 * presenter. initData then stores the phone number, sets the title and wires the listeners. One
 * TextWatcher watches both fields and enables the complete button only when the first field holds
 * at least 8 characters and the second is non-empty. Tapping the button checks that the two fields
 * match and calls resetPw, whose reply either closes the screen or shows a toast.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerGetBackPSWComponent;
import com.fenbenix.kolinsmart.di.module.GetBackPSWModule;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GetBackPWTwoActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View, View.OnClickListener {

    public RelativeLayout actionBar;

    @BindView(R.id.iv_gb_psw_show_control)
    public ImageView showPsw;
    @BindView(R.id.iv_gb_psw_confirm_show_control)
    public ImageView showConfirmPsw;
    @BindView(R.id.tv_complete_btn)
    public TextView complete;
    @BindView(R.id.et_gb_psw_psw)
    public EditText psw;
    @BindView(R.id.et_gb_confirm_psw)
    public EditText confirmPsw;

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;

    /**
     * Phone number from the "phone" intent extra, sent as userName in resetPw; it is null if the
     * extra was not supplied.
     */
    private String mPhone;

    /**
     * Builds the Dagger component with a module bound to this view and injects it, which fills
     * mPresenter; the network callbacks in resetPw check mPresenter before touching the UI.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGetBackPSWComponent
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.xr_activity_get_back_psw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The phone number is read before the listeners are attached, so it is set by the time any
        // button can be tapped.
        mPhone = getIntent().getStringExtra("phone");
        initActionBar();
        initViews();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons, with keyboard handling turned on so the soft keyboard is taken
        // into account when it appears over the password fields.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }
    private void initViews() {
        showPsw.setOnClickListener(this);
        showConfirmPsw.setOnClickListener(this);
        complete.setOnClickListener(this);
        titleLeftLl.setOnClickListener(this);
        psw.addTextChangedListener(textWatcher);
        confirmPsw.addTextChangedListener(textWatcher);
    }
    private void initActionBar() {
        titleMiddleTv.setText(getResources().getString(R.string.forget_password));
    }

    /**
     * Shared by both password fields, so an edit in either one recomputes the complete button
     * state from the current text of both.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Equality of the two fields is not checked here, only in complete(). For example,
            // "abcd1234" in the first field and "a" in the second enables the button, while a
            // 7-character first field keeps it disabled whatever the second field holds.
            if (StringUtils.isNotEmpty(psw.getText().toString()) && psw.length() >= 8 && StringUtils.isNotEmpty(confirmPsw.getText().toString())) {
                complete.setBackgroundResource(R.drawable.login_click_effect);
                complete.setEnabled(true);
            } else {
                complete.setBackgroundResource(R.drawable.shape_solid_gray_r10);
                complete.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Preconditions.checkNotNull throws on a null message before the snackbar is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gb_psw_show_control:
                showPsw();
                break;
            case R.id.iv_gb_psw_confirm_show_control:
                showConfirmPsw();
                break;
            case R.id.tv_complete_btn:
                complete();
                break;
            case R.id.title_left_ll:
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                UIUtils.hideKeybroad(GetBackPWTwoActivity.this, psw);
                finish();
                break;
        }
    }

    /**
     * Reads both fields on each tap. For example, "abcd1234" against "abcd1235" shows the mismatch
     * toast and sends nothing; only matching text reaches resetPw.
     */
    private void complete() {
        if (StringUtils.isNotEquals(psw.getText().toString(), confirmPsw.getText().toString())) {
            Toast.makeText(this, getString(R.string.two_input_inconformity), Toast.LENGTH_SHORT).show();
            return;
        }
        resetPw(psw.getText().toString());
    }

    private void showConfirmPsw() {
        showOrHidePSW(confirmPsw, showConfirmPsw);
    }

    private void showPsw() {
        showOrHidePSW(psw, showPsw);
    }

    /**
     * Toggles a field between masked and visible text and swaps the eye icon to match. The cursor
     * position is saved first and restored after setInputType, so it stays where the user left it.
     */
    private void showOrHidePSW(EditText editText, ImageView imageView) {
        int pswLoc = editText.getSelectionStart();
        // Compares the current input type with a fixed value. Any other type switches the field to
        // the masked password type with the btn_login_eye2 icon. A matching type switches it to
        // the visible password type with btn_login_eye1.
        if (editText.getInputType() != 129) {
            imageView.setImageResource(R.drawable.btn_login_eye2);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            imageView.setImageResource(R.drawable.btn_login_eye1);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        editText.setSelection(pswLoc);
    }

    /**
     * Builds the body {"action":"modifyPwd","data":{"userName":mPhone,"passWord":pw}} and sends it
     * through AWApi.
     */
    private void resetPw(String pw) {
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("userName", mPhone);
        map1.put("passWord", pw);
        Map<String, Object> map = new HashMap<>();
        map.put("action", "modifyPwd");
        map.put("data", map1);

        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the callbacks can update views directly.
        AWApi.getAPI()
                .requestRegisterIdentityCode(MyRequestBody.create(map))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity apiWrapperRspEntity) {
                        // Returns early when mPresenter is null, so no toast, keyboard call or
                        // finish happens then.
                        if (mPresenter == null) return;
                        // A status of 1 counts as success. Any other status shows the server's msg
                        // text instead.
                        if (1 == apiWrapperRspEntity.getStatus()) {
                            // Clears the saved "password" entry to an empty string, so a value
                            // stored before the change is not reused.
                            ETSave.getInstance(GetBackPWTwoActivity.this).put("password", "");
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // The keyboard is hidden only when the input method manager reports it
                            // as active.
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(psw.getWindowToken(), 0);
                            }
                            finish();
                        } else {
                            ToastUtill.showToast(GetBackPWTwoActivity.this, apiWrapperRspEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent observer's error handling runs first. The generic
                        // change_error toast then follows, unless mPresenter is null.
                        super.onError(e);
                        if (mPresenter == null) return;
                        ToastUtill.showToast(GetBackPWTwoActivity.this, getString(R.string.change_error));
                    }
                });
    }
}
