/*
 * Static service-rules page: it inflates the rules layout, sets the title text and closes when the
 * back area or the agree button is tapped. Nothing is injected, so setupActivityComponent is
 * empty. When destroyed it also pops itself from ActivityCollector, after the base class teardown
 * has run.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;

public class KolinServiceRuleActivity extends BaseActivity {


    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.kolin_xr_activity_service_rule;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarDarkFont(true)
                .titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Only the title is set in code; the rules text comes from the layout.
        titleMiddleTv.setText(R.string.service_rules);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.popActivity(this);
    }



    @OnClick({R.id.title_left_ll, R.id.tv_agree_rules})
    public void onViewClicked(View view) {
        // Both ids simply finish the screen, and agreeing records nothing here.
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.tv_agree_rules:
                finish();
                break;
        }
    }

}
