/*
 * Shows a help screen with a fixed title and a back control that closes it. It reads no extras and
 * injects nothing.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 简述：离线帮助
 */

public class KolinOfflineHelpActivity extends BaseActivity {

    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;

    /**
     * 状态栏设置
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kolin_offline_help;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title comes from a string resource, not from intent data, so the screen shows the
        // same title however it is opened.
        title_midele_tv.setText(R.string.help);

        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
