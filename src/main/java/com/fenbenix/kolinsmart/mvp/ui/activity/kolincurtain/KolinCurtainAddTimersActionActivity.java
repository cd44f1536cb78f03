/*
 * Lets the user choose what a curtain timer does: fully open (openFlag 100), fully closed
 * (openFlag 0) or open to a partial percentage chosen on a seek bar. The KolinCurtainTimerModel1
 * and the addFlag arrive in the launching intent. Each tap or seek-bar release changes the model
 * in place and then calls showDatas to redraw the three check boxes. Saving returns the model with
 * success=true. Going back returns success=false. Both exits use RESULT_OK, so the caller must
 * read the "success" extra rather than the result code.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager.KolinCurtainTimerModel1;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 定时窗帘操作
 */
public class KolinCurtainAddTimersActionActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;

    @BindView(R.id.ll_curtain_on)
    LinearLayout ll_curtain_on;
    @BindView(R.id.ll_curtain_off)
    LinearLayout ll_curtain_off;
    @BindView(R.id.ll_curtain_progress)
    LinearLayout ll_curtain_progress;
    @BindView(R.id.ll_curtain_progress2)
    LinearLayout ll_curtain_progress2;

    @BindView(R.id.iv_curtain_on)
    ImageView iv_curtain_on;
    @BindView(R.id.iv_curtain_off)
    ImageView iv_curtain_off;
    @BindView(R.id.iv_curtain_progress)
    ImageView iv_curtain_progress;

    @BindView(R.id.tv_curtain_progress)
    TextView tv_curtain_progress;

    @BindView(R.id.sb_curtain_select)
    SeekBar sb_curtain_select;

    /**
     * The timer being edited, taken from the intent. openFlag 0 means closed, 100 means open, and
     * any other value is a partial opening in percent. showDatas reads it with no null check, so
     * the launching intent must supply it.
     */
    private  KolinCurtainTimerModel1 curtainTimerModel1;

    /**
     * Only chooses the title text (add or edit); nothing else in this screen depends on it.
     */
    private boolean addFlag = false;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);   //修改状态栏字体颜色
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Both extras must be read before initViews and showDatas run, because the title depends
        // on addFlag and the check boxes depend on the model.
        curtainTimerModel1 = (KolinCurtainTimerModel1) getIntent().getSerializableExtra("KolinCurtainTimerModel1");
        addFlag = getIntent().getBooleanExtra("addFlag",false);

        initViews();
        showDatas();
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
        return R.layout.activity_kolin_curtain_add_timers_action;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    private void showDatas() {
        // Exactly one check box is set true per branch. The partial-progress row is shown only in
        // the third branch. INVISIBLE keeps its layout space, so the screen does not jump when the
        // row toggles.
        if(curtainTimerModel1.getOpenFlag()==0){
            iv_curtain_on.setImageResource(R.mipmap.icon_check_box_false);
            iv_curtain_off.setImageResource(R.mipmap.icon_check_box_true);
            iv_curtain_progress.setImageResource(R.mipmap.icon_check_box_false);
            ll_curtain_progress2.setVisibility(View.INVISIBLE);
        }else  if(curtainTimerModel1.getOpenFlag()==100){
            iv_curtain_on.setImageResource(R.mipmap.icon_check_box_true);
            iv_curtain_off.setImageResource(R.mipmap.icon_check_box_false);
            iv_curtain_progress.setImageResource(R.mipmap.icon_check_box_false);
            ll_curtain_progress2.setVisibility(View.INVISIBLE);
        }else {
            iv_curtain_on.setImageResource(R.mipmap.icon_check_box_false);
            iv_curtain_off.setImageResource(R.mipmap.icon_check_box_false);
            iv_curtain_progress.setImageResource(R.mipmap.icon_check_box_true);
            // For example, openFlag 30 sets the bar to 30. If that changes the bar's value,
            // onProgressChanged fires and moves the percentage label to match.
            sb_curtain_select.setProgress(curtainTimerModel1.getOpenFlag());
            ll_curtain_progress2.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        title_left.setOnClickListener(this);
        title_right_tv.setOnClickListener(this);
        ll_curtain_on.setOnClickListener(this);
        ll_curtain_off.setOnClickListener(this);
        ll_curtain_progress.setOnClickListener(this);

        if(addFlag){
            title_midele_tv.setText(R.string.add_appointment);
        }else {
            title_midele_tv.setText(R.string.edit_appointment);
        }
        title_right_tv.setText(R.string.save);

        // While the user drags, only the label moves; the model is written when the touch ends.
        sb_curtain_select.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                         @Override
                                                         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                             tv_curtain_progress.setText(String.valueOf(progress) + "%");
                                                             // keep the percentage label centred above the thumb
                                                             float textW = tv_curtain_progress.getWidth();
                                                             float points = seekBar.getLeft();
                                                             float splitTotal=Math.abs(seekBar.getMax());
                                                             float padding=DisplayUtil.dip2px(KolinCurtainAddTimersActionActivity.this,15);
                                                             // The track spans the bar width minus 15dp padding
                                                             // on each side, and the label's left edge is shifted
                                                             // back by half its width. Example: left 0, width
                                                             // 945px, padding 45px, label 40px wide, max 100,
                                                             // progress 50 gives 0 - 20 + 45 + (855/100)*50 =
                                                             // 452.5.
                                                             float X= points - textW / 2.0f+padding+((seekBar.getWidth()-padding*2)/splitTotal) *progress;
                                                             tv_curtain_progress.setX(X);
                                                         }

                                                         @Override
                                                         public void onStartTrackingTouch(SeekBar seekBar) {

                                                         }

                                                         @Override
                                                         public void onStopTrackingTouch(SeekBar seekBar) {
                                                             // Releasing at exactly 0 or 100 makes showDatas
                                                             // check the closed or open box instead and hide the
                                                             // progress row.
                                                             curtainTimerModel1.setOpenFlag(seekBar.getProgress());
                                                             showDatas();
                                                         }
                                                     }
        );

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_curtain_on:
                curtainTimerModel1.setOpenFlag(100);
                showDatas();
                break;
            case R.id.ll_curtain_off:
                curtainTimerModel1.setOpenFlag(0);
                showDatas();
                break;
            case R.id.ll_curtain_progress:
                // Choosing the partial option always restarts at 50%, replacing any earlier
                // partial value.
                curtainTimerModel1.setOpenFlag(50);
                showDatas();
                break;
            case R.id.title_left_ll:
                onBackPressed();
                break;
            case R.id.title_right_tv:
                Intent intent = new Intent();
                intent.putExtra("success",true);
                // The edited model is sent back under the same key it arrived with, so the caller
                // reads it the same way.
                intent.putExtra("KolinCurtainTimerModel1",curtainTimerModel1);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Both the title back button and the system back key end here. The model is not returned,
        // so the caller keeps its own copy.
        Intent intent = new Intent();
        intent.putExtra("success",false);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }


}
