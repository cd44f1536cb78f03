/*
 * Screen for the presenter behind DiyCtrlContract. It inflates activity_diy_ctrl and injects
 * DiyCtrlPresenter through the component built in setupActivityComponent. Messages are shown as
 * snackbars and activity launches go through ArmsUtils. Both of these reject null input. initData,
 * showLoading and hideLoading do nothing, so this screen shows no loading state and sets no data
 * at start.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerDiyCtrlComponent;
import com.fenbenix.kolinsmart.di.module.DiyCtrlModule;
import com.fenbenix.kolinsmart.mvp.contract.DiyCtrlContract;
import com.fenbenix.kolinsmart.mvp.presenter.DiyCtrlPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class DiyCtrlActivity extends BaseActivity<DiyCtrlPresenter> implements DiyCtrlContract.View {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_diy_ctrl;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity so the presenter can be built with it as its view.
        DaggerDiyCtrlComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .diyCtrlModule(new DiyCtrlModule(this))
                .build()
                .inject(this);
    }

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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
