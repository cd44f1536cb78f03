/*
 * Settings screen that shows the phone number handed in through its intent and opens the
 * phone-change or password-change screens. After the layout from initView is in place, initData
 * fills the title and phone text, and taps on the three clickable rows arrive at onViewClicked,
 * which picks the action by view id.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class SettingActivity extends BaseActivity {
    /**
     * Held only for display; the password screen is given the phone stored in ETSave, not this
     * value.
     */
    private String phone;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons; titleBar offsets the toolbar so it clears the status bar, and
        // init applies the settings.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.login_settings);
        phone = getIntent().getStringExtra("phone");
        // getStringExtra returns null when no "phone" extra was sent, and the TextView then shows
        // empty text.
        phoneTv.setText(phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_left_ll, R.id.rl_modify_phone, R.id.rl_modify_pw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.rl_modify_phone:
                // The phone screen takes no extras; the password screen gets the stored phone.
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.rl_modify_pw:
                startActivity(new Intent(this, ModifyPwActivity.class).putExtra("phone", ETSave.getInstance(this).get("xr_userPhone")));
                break;
        }
    }
}
