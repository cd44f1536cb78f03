/*
 * Fan remote screen. It shows a title, reads isAddScene, and routes every key through sendOrder.
 * In scene-adding mode, sendOrder returns the key name and command to the caller and closes the
 * screen; otherwise it hands the view to throttleFirstSubject, and sendCommandThrottle sends the
 * view's tag as the command for device. A long press records the key to learn and shows a tip
 * dialog. device is filled only by getRemoteIdFromIntent, so both sending and learning depend on
 * that call having run.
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
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.FansSequence;
import com.fenbenix.kolinsmart.utils.AnimatorUtil;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

public class FanActivity extends RemoteBaseActivity {
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * Set from the "isAddScene" extra, and false when that extra is absent.
     */
    private boolean isAddScene;
    /**
     * Set only in getRemoteIdFromIntent; it stays null until that call has run.
     */
    private RemoteControl device;
    @BindView(R.id.fans_number_root)
    View fansNumberRoot;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_fans_with_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.remote_fans_title);

        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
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


    @OnClick({R.id.fans_number_show_main, R.id.tv_123, R.id.title_left_ll, 2131297121})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fans_number_show_main:
                AnimatorUtil.slideDown(fansNumberRoot);
                break;
            case R.id.tv_123:
                // Made visible before sliding up; otherwise the animation would run on a view that
                // cannot be seen.
                fansNumberRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(fansNumberRoot);
                break;
            case R.id.title_left_ll:
                finish();
                break;
        }
    }

    /**
     * 发送命令
     *
     * @param view
     */
    public void sendOrder(View view) {
        ToastUtill.shake(getApplicationContext());

        if (isAddScene) { //如果是添加场景
            FansSequence sequence = new FansSequence();
            Intent intent = new Intent();
            // Appending "" turns a null tag into the string "null", so the key lookup and the
            // command never receive null.
            intent.putExtra("keyName", sequence.getKey(view.getTag() + ""));
            intent.putExtra("command", view.getTag() + "");//按键指令
            // The calling screen has to check for result code 74565 to read keyName and command.
            setResult(74565, intent);
            finish();
        } else {
            throttleFirstSubject.onNext(view);
        }
    }

    @Override
    protected void sendCommandThrottle(View view) {
        // The device id is sent as text, for example id 7 becomes "7"; device must already be set
        // here.
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), view.getTag() + "", this);

    }

    @Override
    protected int getRemoteIdFromIntent() {
        // If the extra is missing, device is null and getId throws; if the extra holds another
        // type, the cast throws.
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }


    //长按按键时记录要学习的按键，并弹出学习提示
    @OnLongClick({2131297387,
            2131297398,
            2131297400,
            2131297401,
            2131297402,
            2131297403,
            2131297404,
            2131297405,
            2131297406,
            2131297388,
            2131297389,
            2131297390,
            2131297391,
            2131297392,
            2131297393,
            2131297394,
            2131297395,
            2131297396,
            2131297397,
            2131297399
    })
    boolean sayGetOffMe(View view) {
        // In scene-adding mode the long press is consumed without recording anything to learn.
        if (isAddScene) { //如果是添加场景
            return true;
        }


        // The cast throws if a bound view's tag is not a String.
        device.setCurrentlearnKey((String) view.getTag());
        showTipDialog(device);
        Log.e(TAG, "长按事件被触发" + view.getTag());
        return true;
    }


}
