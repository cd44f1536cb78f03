/*
 * Shows the service rules page and reports acceptance back to whoever started it. The activity
 * registers with ActivityCollector when created and removes itself when destroyed, binds its views
 * after setting the content view, and routes both clickable areas through onViewClicked.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.jess.arms.utils.ActivityCollector;

public class ServiceRuleActivity extends AppCompatActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xr_activity_service_rule);
        ActivityCollector.pushActivity(this);
        initView();
    }

    private void initView() {
        // Must run after setContentView, since binding looks up title_middle_tv in the content
        // just set; without it initBar would hit a null field.
        ButterKnife.bind(this);
        initBar();
    }

    private void initBar() {
        titleMiddleTv.setText(R.string.service_rules);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.popActivity(this);
    }

    /**
     * Returns RESULT_OK with the boolean extra "agree" set to true and closes, so a caller that
     * started this screen for a result can read "agree" from the returned intent.
     */
    public void agreeRules() {
        Intent intent = new Intent();
        intent.putExtra("agree", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.title_left_ll, R.id.tv_agree_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
            // The back area only closes the page. No result is set, so a
            // caller waiting for a result receives RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_agree_rules:
                agreeRules();
                break;
        }
    }
}
