/*
 * Login screen that refills the last phone and area code, keeps the login button enabled only
 * while username and password are non-empty, checks notification and storage permissions, and
 * hands area, phone and password to the presenter. On success the callback stores the token, phone
 * and password in ETSave, opens MainActivity and then finishes the activities held by
 * ActivityCollector. On failure it shows a toast, adding the server's error message when an HTTP
 * error body parses as JSON. The area code is picked in KolinAreaActivity and comes back through
 * onActivityResult, which stores it for the next visit.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerLoginComponent;
import com.fenbenix.kolinsmart.di.module.LoginModule;
import com.fenbenix.kolinsmart.di.module.entity.KolinLoginRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLoginRsp;
import com.fenbenix.kolinsmart.mvp.contract.LoginContract;
import com.fenbenix.kolinsmart.mvp.kolincallbacks.KolinLoginCallback;
import com.fenbenix.kolinsmart.mvp.presenter.LoginPresenter;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.NotificationsUtils;
import com.fenbenix.kolinsmart.utils.SelectionUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.superlog.SLog;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    private static final String TAG = "LoginActivity";

    //选择区号的请求码
    private final int RequestCode = 12;

    @BindView(R.id.et_login_area)
    public EditText area;
    @BindView(R.id.et_login_username)
    public EditText username;
    @BindView(R.id.et_login_psw)
    public EditText psw;
    @BindView(R.id.iv_psw_show_control)
    public ImageView showPSW;
    @BindView(R.id.iv_username_delete)
    public ImageView username_delete;
    @BindView(R.id.tv_forget_psw)
    public TextView forgetPSW;
    @BindView(R.id.tv_login_register)
    public TextView register;
    @BindView(R.id.tv_login_btn)
    public TextView loginBtn;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject fills mPresenter, which initData, login and updataVersion call.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.kolin_xr_activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // "xr_userPhone" is written after each successful login, so this refills the last phone
        // that logged in.
        String phone = ETSave.getInstance(LoginActivity.this).get("xr_userPhone");
        if(!TextUtils.isEmpty(phone)){
            username.setText(phone);
            SelectionUtils.setSelection(username);
        }
        String area_code = ETSave.getInstance(LoginActivity.this).get("country_area_code");
        if(!TextUtils.isEmpty(area_code)){
            // The trailing ">" is only a visual arrow; login strips it. For example, a stored
            // "+86" shows as "+86>", and login sends "86".
            area.setText(area_code+">");
        }
        initViews();
        mPresenter.getVersion();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Dark status bar icons, keyboard handling for the input fields, and padding so the
        // toolbar sits below the status bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    private void initViews(){
        area.setOnClickListener(this);
        username_delete.setOnClickListener(this);
        showPSW.setOnClickListener(this);
        forgetPSW.setOnClickListener(this);
        register.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        //密码输入设置
        psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        checkNotifyPermission();
        // Clears the logged-in flag each time this screen sets up its views.
        ETSave.getInstance(this).putBoolean("xr_isLogin",false);
        username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only while the username has text.
                if (username.getText().toString().equals("")){
                    username_delete.setVisibility(View.GONE);
                }else{
                    username_delete.setVisibility(View.VISIBLE);
                }
                setLoginBtnClickable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnClickable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnClickable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The prefilled phone was set before the watchers were added, so the button state is
        // computed once here.
        setLoginBtnClickable();
    }

    /**
     * The button is enabled only when both username and password are non-empty; the area text is
     * not consulted.
     */
    private void setLoginBtnClickable(){
        if(username.getText().toString().equals("") ||
           psw.getText().toString().equals("")){
            // Also turns the button grey; login() still checks for empty fields in case it is
            // called another way.
            loginBtn.setClickable(false);
            loginBtn.setTextColor(getResources().getColor(R.color.text_color_black1_false));
            loginBtn.setBackgroundResource(R.drawable.shape_bg_yellow_clickable_false_r90);
        }else{
            loginBtn.setClickable(true);
            loginBtn.setTextColor(getResources().getColor(R.color.text_color_black1));
            loginBtn.setBackgroundResource(R.drawable.shape_bg_yellow_clickable_true_r90);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the request repeats until storage permission is granted; the
        // code 1000 is not checked when the result arrives.
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read; an empty array, as from a cancelled request, shows
        // nothing.
        if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED){
            Toast.makeText(this, R.string.please_allow_write_sd_card_permission,Toast.LENGTH_SHORT).show();
        }
    }

    private void checkNotifyPermission(){
        // Below API 19 no notification check is made.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean isOpened = NotificationsUtils.isNotificationEnabled(this);
            if(!isOpened){
                new AlertDialog.Builder(this).setTitle(getString(R.string.warm_tips))
                        .setMessage(R.string.please_goto_settings_page_to_enable_notice)
                        .setNeutralButton(getString(R.string.cancel),null)
                        .setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        }).create().show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.et_login_area:
                handleStartActivityForResult(KolinAreaActivity.class);
                break;
            case R.id.iv_psw_show_control:
                showOrHidePSW();
                break;
            case R.id.iv_username_delete:
                username.setText("");
                break;
            case R.id.tv_forget_psw:
                handleStartActivity(GetBackPWOneActivity.class);
                break;
            case R.id.tv_login_register:
                handleStartActivity(KolinRegisterActivity.class);
                break;
            case R.id.tv_login_btn:
                login();
                break;
        }
    }

    private void login() {
        final String un = username.getText().toString();
        final String p = psw.getText().toString();
        // Removes every "+" and ">" from the area text, so "+86>" becomes "86".
        String areaString = area.getText().toString().replace("+", "").replace(">","");
        if (TextUtils.isEmpty(un)) {
            Toast.makeText(this, R.string.login_name_cannot_be_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(p)) {
            Toast.makeText(this, R.string.password_cannot_be_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // Passwords shorter than six characters are rejected with a toast, and nothing is sent.
        if (p.length() < 6) {
            ToastUtill.showToast(this, R.string.password_make_be_more_6_words);
            return;
        }
        // Shown before the request; each callback hides it unless mPresenter is null.
        showLoading();
        mPresenter.login(areaString, un, p, new KolinLoginCallback() {
            @Override
            public void onSuccess(KolinLoginRsp loginRsp) {
                // A null mPresenter makes the callback return at once, without touching the UI or
                // saving anything.
                if(mPresenter == null){
                    return;
                }
                hideLoading();
                // The access token is stored under "auth", and the phone and password under the
                // keys read back on this and other screens.
                ETSave.getInstance(LoginActivity.this).put("auth",loginRsp.getAccess_token());
                ETSave.getInstance(LoginActivity.this).put("xr_userPhone",un);
                ETSave.getInstance(LoginActivity.this).put("password", p);
                handleStartActivity(MainActivity.class);
                // MainActivity is started first, then the activities held by ActivityCollector are
                // finished.
                ActivityCollector.finishAllActivity();
            }

            @Override
            public void onError(Throwable throwable) {
                if(mPresenter == null){
                    return;
                }
                hideLoading();
                // Only an HttpException's error body is parsed into KolinLoginRspEntity, and its
                // error message is appended to the fail text. A null body, bad JSON or a read
                // error falls to the catch and shows the plain fail text.
                if(throwable instanceof HttpException){
                    try {
                        HttpException httpException = (HttpException) throwable;
                        ResponseBody responseBody = httpException.response().errorBody();
                        KolinLoginRspEntity kolinLoginRspEntity = new Gson().fromJson(responseBody.string(),KolinLoginRspEntity.class);
                        SLog.e("login rsp:"+kolinLoginRspEntity.toString());
                        Toast.makeText(LoginActivity.this, getString(R.string.login_fail) + "," + kolinLoginRspEntity.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                        SLog.e(e.toString());
                        Toast.makeText(LoginActivity.this, getString(R.string.login_fail), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(LoginActivity.this, getString(R.string.login_fail), Toast.LENGTH_SHORT).show();
                }


                // Logged for every failure, whatever toast was shown.
                Log.i(TAG,"登录失败："+throwable.getMessage());
            }
        });
    }

    private void handleStartActivity(Class<?> clz) {
        Intent intent = new Intent(this, clz);
        // Every launch through this helper carries isDNSCalled=true; what it changes is up to the
        // target activity.
        intent.putExtra("isDNSCalled",true);
        launchActivity(intent);
    }

    private void handleStartActivityForResult(Class<?> clz) {
        Intent intent = new Intent(this, clz);
        // Uses startActivityForResult directly, not launchActivity, so the chosen area comes back
        // to onActivityResult.
        startActivityForResult(intent, RequestCode);
    }
    //重写此方法存入数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned Intent must carry the "countryNumber" extra, which is both shown and saved
        // for the next initData.
        if (requestCode == RequestCode && resultCode == RESULT_OK) {
            String areaCode = data.getExtras().getString("countryNumber");
            area.setText(areaCode+">");
            ETSave.getInstance(LoginActivity.this).put("country_area_code",areaCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showOrHidePSW() {
        // Compares against the shared singleton. The field starts masked through its input type,
        // which is not this instance, so the first tap takes the else branch and reveals the
        // password.
        if (psw.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            //隐藏密码
            psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPSW.setImageResource(R.mipmap.log_icon_display_default_unvi);
        } else {
            //显示密码
            showPSW.setImageResource(R.mipmap.log_icon_display_default_vi);
            psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the caret back at the end of the text after the swap.
        psw.setSelection(psw.getText().length());
    }

    @Override
    public void showLoading() {
        bsShowLoading();
    }

    @Override
    public void hideLoading() {
        bsHideLoading();
    }

    @Override
    public void updataVersion() {
        // Passes this activity as the context for the presenter's update prompt.
        mPresenter.showUpdata(getString(R.string.discover_new_version_update),getString(R.string.download),this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing the snackbar.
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

}
