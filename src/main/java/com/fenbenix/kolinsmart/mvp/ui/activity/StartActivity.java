/*
 * Launch screen that seeds saved settings, then either logs in with stored credentials or, after a
 * 100 ms delay, opens the guide or login screen. initData writes fixed values into ETSave, reads
 * the saved phone, password and country code, and passes them to LoginPresenter.getVersionAndLogin
 * when both phone and password are present. Without them, the saved xr_isLogin flag, which
 * defaults to true, chooses GuideActivity or LoginActivity. onStart requests external storage
 * write permission, and a denial only shows a toast.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.di.component.DaggerLoginComponent;
import com.fenbenix.kolinsmart.di.module.LoginModule;
import com.fenbenix.kolinsmart.mvp.contract.LoginContract;
import com.fenbenix.kolinsmart.mvp.presenter.LoginPresenter;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class StartActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Milliseconds to wait before leaving for the guide or login screen.
     */
    private static final long DELAY_TIME = 100;

    @BindView(R.id.iv_loading_start)
    ImageView ivLoadingStart;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the LoginComponent with this activity as the LoginModule's view and
        // injects mPresenter, which initData uses.
        DaggerLoginComponent.builder().appComponent(appComponent).loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.xr_activity_start;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // These puts run on every launch and overwrite any earlier values of these keys, including
        // resetting cookies to empty.
        ETSave.getInstance(this).put("comType", "wifi2285");
        ETSave.getInstance(this).put("wifilan_ip", "wifi2285");
        ETSave.getInstance(this).put("wifilan_port", "8080");
        ETSave.getInstance(this).put("cookies", "");
        ETSave.getInstance(this).put("230", "1");
        ETSave.getInstance(this).putBoolean("sceneLearnModelClickBtnEvent", false);

        AppContext.setContext(getApplicationContext());

        System.currentTimeMillis();
        String phone = ETSave.getInstance(this).get("xr_userPhone");
        String password = ETSave.getInstance(this).get("password");
        // The leading plus sign is stripped, so a saved +44 becomes 44.
        String country_code = ETSave.getInstance(this).get("country_area_code").replace("+", "");
        //登录
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            //调用presenter的login登录网络请求
            mPresenter.getVersionAndLogin(country_code, phone, password, this);
        } else {
            // The flag is read with default true, so a value that was never saved leads to
            // GuideActivity, and false leads to LoginActivity.
            boolean type = ETSave.getInstance(this).getBoolean("xr_isLogin", true);
            if (type) {
                delay(DELAY_TIME, GuideActivity.class);

            } else {
                delay(DELAY_TIME, LoginActivity.class);

            }
        }
    }

    /**
     * Negative delays are clamped to 0; the runnable starts targetClass and finishes this screen
     * so back does not return here.
     */
    private void delay(long delayTime, final Class<?> targetClass) {
        long delay = delayTime;
        if (delayTime < 0) {
            delay = 0;
        }
        // A Handler created this way binds to the looper of the thread that calls delay, and the
        // runnable runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(StartActivity.this, targetClass);
                startActivity(intent);
                finish();
            }
        }, delay);
    }

    @Override
    public void updataVersion() {
        // Has the presenter show the update prompt with localized message and button text.
        mPresenter.showUpdata(getString(R.string.discover_new_version_update), getString(R.string.download), this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requested on each onStart while the permission is not granted; 1000 is the request code.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single permission requested; an empty
        // result array shows nothing.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, R.string.please_allow_write_sd_card_permission, Toast.LENGTH_SHORT).show();
        }

    }
}
