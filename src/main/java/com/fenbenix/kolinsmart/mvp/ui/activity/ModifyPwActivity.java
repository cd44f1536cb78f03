/*
 * Lets the user change the account password. The old password, new password and confirmation are
 * checked locally, then sent as one body to updatePassword. The body's identity is the "phone"
 * intent extra, prefixed with the stored country code, and its type is EMAIL or PHONE depending on
 * the extra's format. On success the stored password is cleared and the screen closes. The
 * presenter is injected through GetBackPSWComponent, but the request is made here directly. The
 * response callbacks do nothing when mPresenter is null.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerGetBackPSWComponent;
import com.fenbenix.kolinsmart.di.module.GetBackPSWModule;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinNetErrorCode;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.kolinsmart.utils.kolinutils.Validator;
import com.fenbenix.netlib.retrofit.KolinRequestBody;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码 (Kolin): the current password and the new one, twice, go to users/credential
 * (KolinRxJavaRequestApi.updatePassword). On success the stored password is cleared, as the
 * recovery screen does, and the screen closes.
 */
public class ModifyPwActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.et_modify_old_psw)
    EditText oldPsw;
    @BindView(R.id.et_modify_new_psw)
    EditText newPsw;
    @BindView(R.id.et_modify_confirm_psw)
    EditText confirmPsw;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects mPresenter.
        DaggerGetBackPSWComponent
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_pw;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is set here; the layout does not provide it.
        titleMiddleTv.setText(R.string.password_modification);
    }

    @OnClick({R.id.title_left_ll, R.id.tv_modify_pw_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                UIUtils.hideKeybroad(this, oldPsw);
                finish();
                break;
            case R.id.tv_modify_pw_submit:
                submit();
                break;
        }
    }

    /** The checks of the register screen: a password, at least 8 characters, both entries equal. */
    private void submit() {
        // Passwords are not trimmed, so leading and trailing spaces count toward the length and
        // the match.
        String old = oldPsw.getText().toString();
        final String psw = newPsw.getText().toString();
        if (TextUtils.isEmpty(old)) {
            ToastUtill.showToast(this, R.string.please_input_old_password);
            return;
        }
        // Only the new password's length is checked: 7 characters are rejected and 8 are accepted.
        // An empty new password is also rejected here.
        if (psw.length() < 8) {
            ToastUtill.showToast(this, R.string.password_make_be_more_6_words);
            return;
        }
        // The confirmation must equal the new password exactly, case and spaces included.
        if (!psw.equals(confirmPsw.getText().toString())) {
            ToastUtill.showToast(this, R.string.twice_input_inconformity);
            return;
        }
        String phone = getIntent().getStringExtra("phone");
        Map<String, Object> bodyMap = new HashMap<>();
        // The "phone" extra may hold an email address, which sets the identity type to EMAIL.
        bodyMap.put("identityType", Validator.isEmail(phone) ? "EMAIL" : "PHONE");
        // Example: a stored code of "+86" and the extra "13800000000" give "(86)13800000000". The
        // prefix is added for email identities too.
        bodyMap.put("identity", "(" + ETSave.getInstance(this).get("country_area_code").replace("+", "") + ")" + phone);
        bodyMap.put("oldCredential", old);
        bodyMap.put("credential", psw);
        bsShowLoading();
        KolinApi.getAPI().updatePassword(KolinRequestBody.create(bodyMap))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity entity) {
                        // When mPresenter is null the callback returns at once, before the loading
                        // indicator is hidden.
                        if (mPresenter == null) return;
                        bsHideLoading();
                        if (entity.isOk()) {
                            // The saved password is overwritten with an empty string so the old
                            // one is not reused for a later login.
                            ETSave.getInstance(ModifyPwActivity.this).put("password", "");
                            ToastUtill.showToast(ModifyPwActivity.this, R.string.modify_successful);
                            UIUtils.hideKeybroad(ModifyPwActivity.this, oldPsw);
                            finish();
                        } else {
                            // The message joins the change_error text with a string resource that
                            // KolinNetErrorCode chooses from the response code.
                            ToastUtill.showToast(ModifyPwActivity.this, getString(R.string.change_error) + ": " + getString(KolinNetErrorCode.getError(entity.getCode())));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mPresenter == null) return;
                        bsHideLoading();
                        ToastUtill.showToast(ModifyPwActivity.this, R.string.change_error);
                    }
                });
    }

    /**
     * These contract view callbacks do nothing. This screen shows progress through bsShowLoading
     * and bsHideLoading instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
    }
}
