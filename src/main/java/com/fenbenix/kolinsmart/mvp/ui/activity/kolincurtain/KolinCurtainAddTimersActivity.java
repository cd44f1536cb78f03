/*
 * Edits one curtain timer: its time, its repeat days and its action. The model and addFlag arrive
 * in the intent. The time fields are copied into a ScheduledTaskBean, which the time dialog edits
 * and returns through setTimerData. The action row opens KolinCurtainAddTimersActionActivity with
 * request code 100, and the model is replaced when that screen reports success. Saving writes the
 * time back into the model and returns it with success=true. Back returns success=false. Both
 * exits use RESULT_OK.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager.KolinCurtainTimerModel1;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SceneListViewAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.SceneTimerDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 添加定时任务
 */
public class KolinCurtainAddTimersActivity extends BaseActivity implements View.OnClickListener,SceneTimerDialog.OnTimerDialogListener{

    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;

    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_curtain_use_type)
    LinearLayout ll_curtain_use_type;

    @BindView(R.id.tv_switch_time)
    TextView tv_switch_time;
    @BindView(R.id.tv_switch_repetition)
    TextView tv_switch_repetition;
    @BindView(R.id.tv_curtain_use_type)
    TextView tv_curtain_use_type;

    /**
     * This placeholder is still in use when initViews runs, and initDatas then replaces it with a
     * bean built from the model.
     */
    private ScheduledTaskBean mScheduledTask=new ScheduledTaskBean();

    private boolean addFlag = false;

    /**
     * The timer being edited. initDatas reads it with no null check, so the intent must supply it.
     */
    private  KolinCurtainTimerModel1 curtainTimerModel1;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);   //修改状态栏字体颜色
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        curtainTimerModel1 = (KolinCurtainTimerModel1) getIntent().getSerializableExtra("KolinCurtainTimerModel1");
        addFlag = getIntent().getBooleanExtra("addFlag",false);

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

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kolin_curtain_add_timers;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    private void initDatas() {
        // Rebuilt from the model on each call, including after the action screen returns. Time
        // changes survive because setTimerData has already copied them into the model.
        mScheduledTask=new ScheduledTaskBean(curtainTimerModel1.getHour(),curtainTimerModel1.getMinute(),curtainTimerModel1.getDays());
        showTimerContent();
        // Action label. For example, openFlag 30 shows the "open" string followed by "30%"; 0 and
        // 100 get their own strings.
        if(curtainTimerModel1.getOpenFlag()==0){
            tv_curtain_use_type.setText(R.string.curtain_off);
        }else  if(curtainTimerModel1.getOpenFlag()==100){
            tv_curtain_use_type.setText(R.string.curtain_on);
        }else {
            tv_curtain_use_type.setText(getString(R.string.open)+curtainTimerModel1.getOpenFlag()+"%");
        }
    }

    private void initViews() {
        title_left.setOnClickListener(this);
        title_right_tv.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        ll_curtain_use_type.setOnClickListener(this);

        if(addFlag){
            title_midele_tv.setText(R.string.add_appointment);
        }else {
            title_midele_tv.setText(R.string.edit_appointment);
        }
        title_right_tv.setText(R.string.save);

        // This shows the placeholder bean's unpadded time. showTimerContent in initDatas
        // overwrites it right afterwards.
        tv_switch_time.setText(mScheduledTask.getHour()+":"+mScheduledTask.getMinute());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                showTimerSelect();
                break;
            case R.id.ll_curtain_use_type:
                Intent intent = new Intent(this, KolinCurtainAddTimersActionActivity.class);
                intent.putExtra("KolinCurtainTimerModel1",curtainTimerModel1);
                // Always passes true, so the action screen's title reads "add" even when this
                // screen is editing.
                intent.putExtra("addFlag",true);
                // Request code 100 is the only case onActivityResult handles.
                startActivityForResult(intent,100);
                break;
            case R.id.title_left_ll:
                onBackPressed();
                break;
            case R.id.title_right_tv:
                Intent intent2 = new Intent();
                intent2.putExtra("success",true);
                // The time is copied back here because the bean, not the model, is what the dialog
                // edits.
                curtainTimerModel1.setHour(mScheduledTask.getHour());
                curtainTimerModel1.setMinute(mScheduledTask.getMinute());
                curtainTimerModel1.setDays(mScheduledTask.getDay());
                intent2.putExtra("KolinCurtainTimerModel1",curtainTimerModel1);
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("success",false);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }


    private void showTimerSelect() {
        // The dialog receives the current bean and the inverted addFlag. Its result comes back
        // through setTimerData.
        SceneTimerDialog.newInstance(mScheduledTask,!addFlag).show(getSupportFragmentManager(),"timer_dialog");
    }

    @Override
    public void setTimerData(ScheduledTaskBean scheduledTask) {
        mScheduledTask=scheduledTask;
        // The model is updated at once, so a trip to the action screen carries the new time even
        // before saving.
        curtainTimerModel1.setDays(mScheduledTask.getDay());
        curtainTimerModel1.setHour(mScheduledTask.getHour());
        curtainTimerModel1.setMinute(mScheduledTask.getMinute());
        showTimerContent();
    }
    private void showTimerContent() {
        String timerShowText;
        // Only the minute is zero-padded: 8:05 shows as "8:05", 14:30 as "14:30", and hour 7 stays
        // "7", not "07".
        if (mScheduledTask.getMinute()<10){
            timerShowText=mScheduledTask.getHour()+":0"+mScheduledTask.getMinute();
        }else {
            timerShowText=mScheduledTask.getHour()+":"+mScheduledTask.getMinute();
        }
        String dayShowText= SceneListViewAdapter.getDayShowText(mScheduledTask.getDay());
        // A "--" day text is shown as empty rather than displayed.
        if (dayShowText!=null&&dayShowText.equals("--")){
            dayShowText="";
        }
        tv_switch_time.setText(timerShowText);
        tv_switch_repetition.setText(dayShowText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both exits of the action screen attach an intent, so data is present for request
            // 100. success=false leaves the current model untouched.
            if (data.getBooleanExtra("success",false)) {
                switch (requestCode) {
                    case 100:
                        // Replaces the model with the copy the action screen returned. Its time
                        // fields are the ones sent to it, so the edited time is kept.
                        curtainTimerModel1 = (KolinCurtainTimerModel1) data.getSerializableExtra("KolinCurtainTimerModel1");
                        initDatas();
                        break;
                }
            }

        }
    }

}
