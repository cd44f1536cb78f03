/*
 * Lets the user choose one of two device generations to add and hands off to ConnectTipsActivity.
 * Dagger injects a GetBackPSWPresenter through GetBackPSWComponent, and its error handler is the
 * only presenter member read, during the camera permission request. The two generation rows pass
 * add_device_type "3" or "4". The scan path starts CaptureActivity for a result and forwards a
 * scanned value as device_id.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.di.component.DaggerGetBackPSWComponent;
import com.fenbenix.kolinsmart.di.module.GetBackPSWModule;
import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class A1SelectActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_a1_select;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject assigns mPresenter. openCamera dereferences it, so it may only run after this
        // injection.
        DaggerGetBackPSWComponent
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title text is read through the application context's resources rather than this
        // activity's.
        titleMiddleTv.setText(AppContext.getContext().getResources().getString(R.string.infrared_devices));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    /**
     * The contract's view callbacks are empty here, so presenter calls to them change nothing on
     * screen.
     */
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

    /**
     * The two rows differ only in the add_device_type extra: "3" for the first generation and "4"
     * for the second. The back area just finishes.
     */
    @OnClick({R.id.title_left_ll, R.id.ll_first_generation, R.id.ll_second_generation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.ll_first_generation:
                startActivity(new Intent(this, ConnectTipsActivity.class).putExtra("add_device_type", "3"));
                break;
            case R.id.ll_second_generation:
                startActivity(new Intent(this, ConnectTipsActivity.class).putExtra("add_device_type", "4"));
                break;
            default:
                break;
        }
    }


    /**
     * Request code that ties the CaptureActivity launch in openCamera to the branch in
     * onActivityResult.
     */
    private static final int SCANNER_REQUEST_CODE = 123;


    /**
     * CaptureActivity starts only from the success callback, once camera, both storage permissions
     * and fine location are granted. mPresenter.mErrorHandler is passed along for the failure
     * side.
     */
    public void openCamera() {
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                                              @Override
                                              public void onRequestPermissionSuccess() {
                                                  Intent intent = new Intent(A1SelectActivity.this, CaptureActivity.class);
                                                  startActivityForResult(intent, SCANNER_REQUEST_CODE);
                                              }
                                          }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent ends handling before requestCode is examined. resultCode is not
        // consulted, so the outcome rests only on the extras.
        if (null == data) return;
        switch (requestCode) {
            case SCANNER_REQUEST_CODE:
                String result = data.getStringExtra("result");
                Log.e(TAG, result);
                // A null or empty result stops here. A result equal to CaptureActivity.SCAN_RESULT
                // is treated as an unknown device and only toasted, and any other value is passed
                // on as device_id.
                if (TextUtils.isEmpty(result)) return;
                if (CaptureActivity.SCAN_RESULT.equals(result)) {
                    ToastUtill.showToast(this, R.string.no_this_device_id);
                } else {
                    Intent intent = new Intent(this, ConnectTipsActivity.class);
                    intent.putExtra("device_id", result);
                    startActivity(intent);
                }
                break;
        }
    }
}
