/*
 * Edits one switch timer on its own screen. The caller passes a timer model and an add-or-edit
 * flag as extras, and initData reads them to fill the title, the on/off image, the time and the
 * repeat text. Time and days live in a separate scheduled-task bean, which the time dialog
 * replaces through setTimerData, while the on/off image flips the model's open flag directly.
 * Saving copies the bean's hour, minute and days back into the model and returns it with success
 * true. Going back returns success false, and both use RESULT_OK, so the caller has to check the
 * success extra.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager.KolinSwitchTimerModel1;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SceneListViewAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.SceneTimerDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class KolinSwitchAddTimersActivity extends BaseActivity implements View.OnClickListener, SceneTimerDialog.OnTimerDialogListener {
    /**
     * Working copy of hour, minute and days. initDatas replaces it from the model, each dialog
     * answer replaces it again, and it is copied into the model only on save.
     */
    private ScheduledTaskBean mScheduledTask = new ScheduledTaskBean();
    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.iv_switch_timer_on)
    ImageView iv_switch_timer_on;
    @BindView(R.id.tv_switch_time)
    TextView tv_switch_time;
    @BindView(R.id.tv_switch_repetition)
    TextView tv_switch_repetition;
    private KolinSwitchTimerModel1 switchTimerModel1;
    /**
     * True when the screen is opened to create a timer. It picks the add or edit title and is
     * passed negated to the time dialog.
     */
    private boolean addFlag = false;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kolin_switch_add_timers; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The caller must supply this extra, because initViews and initDatas both dereference the
        // model.
        switchTimerModel1 = (KolinSwitchTimerModel1) getIntent().getSerializableExtra("KolinSwitchTimerModel1");
        addFlag = getIntent().getBooleanExtra("addFlag", false);
        // initViews runs before initDatas, so its time text comes from the default bean and is
        // then overwritten by showTimerContent in initDatas.
        initViews();
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initDatas() {
        mScheduledTask = new ScheduledTaskBean(switchTimerModel1.getHour(), switchTimerModel1.getMinute(), switchTimerModel1.getDays());
        showTimerContent();
        if (switchTimerModel1.isOpenFlag()) {
            iv_switch_timer_on.setImageResource(R.mipmap.btn_on);
        } else {
            iv_switch_timer_on.setImageResource(R.mipmap.btn_off);
        }
    }

    private void initViews() {
        title_left.setOnClickListener(this);
        title_right_tv.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        iv_switch_timer_on.setOnClickListener(this);
        if (addFlag) {
            title_midele_tv.setText(R.string.add_appointment);
        } else {
            title_midele_tv.setText(R.string.edit_appointment);
        }
        title_right_tv.setText(R.string.save);
        if (switchTimerModel1.isOpenFlag()) {
            iv_switch_timer_on.setImageResource(R.mipmap.btn_on);
        } else {
            iv_switch_timer_on.setImageResource(R.mipmap.btn_off);
        }
        tv_switch_time.setText(mScheduledTask.getHour() + ":" + mScheduledTask.getMinute());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_ll:
                onBackPressed();
                break;
            case R.id.iv_switch_timer_on:
                // Flips the flag on the model held by this screen. The change reaches the caller
                // only through the save branch, which sends this same object back.
                switchTimerModel1.setOpenFlag(!switchTimerModel1.isOpenFlag());
                if (switchTimerModel1.isOpenFlag()) {
                    iv_switch_timer_on.setImageResource(R.mipmap.btn_on);
                } else {
                    iv_switch_timer_on.setImageResource(R.mipmap.btn_off);
                }
                break;
            case R.id.title_right_tv:
                Intent intent = new Intent();
                // Marks the result as one to apply. onBackPressed sends the same key as false.
                intent.putExtra("success", true);
                // Dialog values reach the model only here, so leaving without saving sends back
                // success false and the caller ignores the result.
                switchTimerModel1.setHour(mScheduledTask.getHour());
                switchTimerModel1.setMinute(mScheduledTask.getMinute());
                switchTimerModel1.setDays(mScheduledTask.getDay());
                intent.putExtra("KolinSwitchTimerModel1", switchTimerModel1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_time:
                showTimerSelect();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("success", false);
        // RESULT_OK is used even when nothing is saved; the caller tells the cases apart by the
        // success extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event); //执行父类的点击事件
    }

    private void showTimerSelect() {
        // The dialog answers through setTimerData on this activity, which implements its listener.
        SceneTimerDialog sceneTimerDialog = SceneTimerDialog.newInstance(mScheduledTask, !addFlag);
        sceneTimerDialog.show(getSupportFragmentManager(), "timer_dialog");
    }


    @Override
    public void setTimerData(ScheduledTaskBean task) {
        mScheduledTask = task;
        showTimerContent();
    }

    private void showTimerContent() {

        String timerShowText;
        // Only the minute is padded: hour 7 and minute 5 give "7:05", and hour 17 and minute 30
        // give "17:30".
        if (mScheduledTask.getMinute() < 10) {
            timerShowText = mScheduledTask.getHour() + ":" + "0" + mScheduledTask.getMinute();
        } else {
            timerShowText = mScheduledTask.getHour() + ":" + mScheduledTask.getMinute();
        }

        String repetitionContent = SceneListViewAdapter.getDayShowText(mScheduledTask.getDay());
        // A "--" repeat text from the adapter is shown as an empty label. Any other value,
        // including null, goes to the view unchanged.
        if (repetitionContent != null && repetitionContent.equals("--")) {
            repetitionContent = "";
        }
        tv_switch_time.setText(timerShowText);
        tv_switch_repetition.setText(repetitionContent);
    }

}
