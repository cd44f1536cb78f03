/*
 * Drives a set-top-box remote screen that either sends key commands to a stored remote device or,
 * when opened for building a scene, returns the tapped key to the caller. A key tap goes through
 * sendOrder, which in scene mode puts the key's tag and its name into the result and finishes, and
 * otherwise hands the view to the throttled subject whose handler, sendCommandThrottle, sends the
 * tag with the device id. A long press on a key marks that tag as the key to learn and shows a tip
 * dialog. onViewClicked switches between the main, number and more panels with slide animations.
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
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.TvBoxSequence;
import com.fenbenix.kolinsmart.utils.AnimatorUtil;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

public class StbActivity extends RemoteBaseActivity implements View.OnLongClickListener {



    @BindView(R.id.iptv_main_root)
    View iptvMainRoot;
    @BindView(R.id.iptv_number_root)
    View iptvNumberRoot;
    @BindView(R.id.iptv_more_root)
    View iptvMoreRoot;

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    /**
     * Null until getRemoteIdFromIntent runs; sendCommandThrottle and onKeyLongClick dereference
     * it, so they need that call to have happened first.
     */
    private RemoteControl device;
    private boolean isAddScene;//判断是否是场景进入,如果是场景进入,则启用点击事件点击后形成指令返回给场景
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_iptv_with_title;
    }

    /**
     * 长按事件
     */
    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(AppContext.getContext().getResources().getString(R.string.stb));
        // Defaults to false when the extra is absent, so key taps send commands rather than return
        // them.
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    public void sendOrder(View view) {
        // The shake runs in both modes, before the branch.
        ToastUtill.shake(getApplicationContext());
        if (isAddScene) {
            TvBoxSequence sequence = new TvBoxSequence();
            Intent mIntent = new Intent();
            // The tag is read as a string, so a key with no tag sends "null" as its command.
            mIntent.putExtra("keyName", sequence.getKey("" + view.getTag()));
            mIntent.putExtra("command", "" + view.getTag());
            // The caller gets result code 74565 with the keyName and command extras, and this
            // screen closes at once.
            setResult(74565, mIntent);
            finish();
        } else {
            // Sending is left to the throttled subject, so rapid repeated taps are not each sent
            // here.
            throttleFirstSubject.onNext(view);
        }
    }

    @Override
    protected void sendCommandThrottle(View view) {
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), "" + view.getTag(), this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        // A missing extra leaves device null and getId throws; an extra of another type throws on
        // the cast.
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }

    @OnClick({2131297118, 2131297121, 2131296643, 2131296600, 2131296581, 2131296580, 2131296577, 2131296576})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iptv_123_show_main: {
                // Hides the more panel so that sliding the number panel down reveals the main
                // keys, whereas the show-more case makes the more panel visible before the same
                // slide.
                if (iptvMoreRoot.getVisibility() == View.VISIBLE) {
                    iptvMoreRoot.setVisibility(View.GONE);
                }
                AnimatorUtil.slideDown(iptvNumberRoot);
                break;
            }
            case R.id.iptv_123_show_more: {
                iptvMoreRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideDown(iptvNumberRoot);
                break;
            }
            case R.id.iv_123: {
                iptvNumberRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(iptvNumberRoot);
                break;
            }
            case R.id.iptv_more_show_123: {
                iptvNumberRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(iptvNumberRoot);
                break;
            }
            case R.id.iptv_more_show_main: {
                if (iptvNumberRoot.getVisibility() == View.VISIBLE) {
                    iptvNumberRoot.setVisibility(View.GONE);
                }
                AnimatorUtil.slideDown(iptvMoreRoot);
                break;
            }
            case R.id.iv_iptv_more: {
                iptvMoreRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(iptvMoreRoot);
                break;
            }
            case R.id.title_left_ll:{
                finish();
                break;
            }
        }
    }


    // StbActivity_ViewBinding binds the yk_stb_* long clicks to this name
    boolean sayGetOffMe(View view) {
        // Returns whatever onKeyLongClick returns, so the long press is consumed in both modes.
        return onKeyLongClick(view);
    }

    // 长按按键进入学习，场景模式下不处理
    @OnLongClick({2131297441, 2131297452, 2131297463, 2131297473, 2131297477, 2131297478, 2131297479, 2131297480,
            2131297481, 2131297442, 2131297443, 2131297444, 2131297445, 2131297446, 2131297447, 2131297448, 2131297449,
            2131297450, 2131297451, 2131297453, 2131297454, 2131297455, 2131297456, 2131297457, 2131297458, 2131297459,
            2131297460, 2131297461, 2131297462, 2131297464, 2131297465, 2131297466, 2131297467, 2131297468, 2131297469,
            2131297470, 2131297471, 2131297472, 2131297474, 2131297475, 2131297476})
    boolean onKeyLongClick(View view) {
        if (isAddScene) {
            // In scene mode the press is consumed without starting learning.
            return true;
        }
        // The cast needs a String tag; a tag of another type throws here.
        device.setCurrentlearnKey((String) view.getTag());
        showTipDialog(device);
        Log.e(TAG, "长按事件被触发" + view.getTag());
        return true;
    }
}
