/*
 * Sends commands for one device from key views whose tag holds the command text. Each press either
 * goes through the base class's throttleFirstSubject, with sendCommandThrottle passing the tag and
 * device id to RemoteControlBiz, or, when the isAddScene extra is set, returns the tag and its
 * ProjectorSequence key name to the caller and finishes. The numberRoot panel is shown with a
 * slide-up from tv_123 and hidden from iv_main. Long presses on the listed ids outside scene mode
 * store the learn key on device and call showTipDialog.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.ProjectorSequence;
import com.fenbenix.kolinsmart.utils.AnimatorUtil;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

public class ProjectorActivity extends RemoteBaseActivity {

    /**
     * The number panel toggled by onViewClicked; it is bound by ButterKnife, so it is only valid
     * after binding.
     */
    @BindView(R.id.xr_fragment_pjt_number)
    View numberRoot;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * device is set only in getRemoteIdFromIntent, and sending and long-press handling dereference
     * it without a null check.
     */
    private RemoteControl device;
    private boolean isAddScene;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.remote_projector_title);
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
    }

    /**
     * Every press first calls ToastUtill.shake, in both scene mode and normal mode.
     */
    public void sendOrder(View view) {


        ToastUtill.shake(getApplicationContext());

        if (isAddScene) {
            //取当前序列
            ProjectorSequence projectorSequence = new ProjectorSequence();
            Intent intent = new Intent();
            // The command is the tag concatenated into a string, so an untagged view gives "null",
            // and getKey is asked about that same text.
            intent.putExtra("keyName", projectorSequence.getKey("" + view.getTag()));
            intent.putExtra("command", "" + view.getTag());
            // The caller must match this exact result code to read keyName and command.
            setResult(74565, intent);
            finish();
        } else {
            //节流后再发送指令
            throttleFirstSubject.onNext(view);
        }
    }

    @Override
    protected void sendCommandThrottle(View view) {
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), "" + view.getTag(), this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        // A missing extra leaves device null, and getId then throws; the base class must call this
        // before any send or long press.
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.title_left_ll, R.id.title_middle_tv, R.id.tv_123, R.id.iv_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            // The panel is made visible before slideUp runs, because an animation on a GONE view
            // would not be drawn.
            case R.id.tv_123:
                numberRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(numberRoot);
                break;
            case R.id.iv_main:
                numberRoot.setVisibility(View.GONE);
                AnimatorUtil.slideDown(numberRoot);
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_projector_with_title;
    }


    /**
     * The ids are given as literal integers rather than R.id names; the 25 distinct values all
     * route their long press here.
     */
    @OnLongClick({2131297416, 2131297427, 2131297434, 2131297435, 2131297436, 2131297437, 2131297438, 2131297439,
            2131297440, 2131297417, 2131297418, 2131297419, 2131297420, 2131297421, 2131297422, 2131297423, 2131297424,
            2131297425, 2131297426, 2131297428, 2131297429, 2131297430, 2131297431, 2131297432, 2131297433})
    boolean sayGetOffMe(View view) {

        // In scene mode the long press is consumed and ignored, so no learn dialog opens while
        // choosing a scene command.
        if (isAddScene) {
            return true;
        }

        // The tag is cast to String here, so a non-String tag throws, while a missing tag stores
        // null as the learn key.
        device.setCurrentlearnKey((String) view.getTag());

        showTipDialog(device);

        Log.e(TAG, "长按事件被触发" + view.getTag());
        return true;
    }
}
