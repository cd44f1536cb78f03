/*
 * Collects a scene control's name and delay, sends the user to pick a remote key, and returns the
 * result to the calling screen as a SceneCtrlBean. initBar sets mModify from the modify extra
 * before initData uses that flag to prefill the fields from the ctrl extra. addRemote validates
 * the inputs and starts AddRemoteActivity for a result. onActivityResult merges that result with
 * the form and finishes with RESULT_OK. Backing out also returns RESULT_OK, but with doNothing set
 * so the caller can tell nothing was chosen.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.SceneCtrlBean;
import com.fenbenix.kolinsmart.di.component.DaggerAddSceneCtrlComponent;
import com.fenbenix.kolinsmart.di.module.AddSceneCtrlModule;
import com.fenbenix.kolinsmart.mvp.contract.AddSceneCtrlContract;
import com.fenbenix.kolinsmart.mvp.presenter.AddSceneCtrlPresenter;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class AddSceneCtrlActivity extends BaseActivity<AddSceneCtrlPresenter> implements AddSceneCtrlContract.View {

    /**
     * Request code that lets onActivityResult accept only the remote picker's reply.
     */
    private static final int SKIP_TO_REMOTE = 0x1234;

    @BindView(R.id.iv_frag_bar_left)
    public ImageView barLeft;
    @BindView(R.id.tv_frag_bar_text)
    public TextView barText;
    @BindView(R.id.et_add_ctrl_name)
    public EditText ctrlName;
    @BindView(R.id.et_add_ctrl_delay)
    public EditText ctrlDelay;
    /**
     * True when editing an existing control; set from the intent in initBar.
     */
    private boolean mModify = false;
    /**
     * Control being edited; only read when mModify is true.
     */
    private SceneCtrlBean sceneCtl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddSceneCtrlComponent
                .builder()
                .appComponent(appComponent)
                .addSceneCtrlModule(new AddSceneCtrlModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.xr_activity_add_scene_ctrl;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initBar();
        // Relies on initBar having just set mModify; swapping these steps would always take the
        // add path.
        if (mModify) {
            sceneCtl = (SceneCtrlBean) getIntent().getSerializableExtra("ctrl");

            ctrlName.setText(sceneCtl.getTitle());
            ctrlDelay.setText(sceneCtl.getDelay() + "");
        }
    }

    private void initBar() {
        barLeft.setVisibility(View.VISIBLE);
        //设置返回按钮箭头
        barLeft.setImageResource(R.drawable.btn_return);

        mModify = getIntent().getBooleanExtra("modify", false);

        if (mModify) {
            barText.setText(R.string.edit_contrl);
        } else {
            barText.setText(R.string.add_contrl);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);

    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.iv_frag_bar_left, R.id.rl_add_ctrl_remote})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_frag_bar_left:
                onBackPressed();
                break;
            case R.id.rl_add_ctrl_remote:
                addRemote();
                break;
        }
    }

    /**
     * Returns RESULT_OK with doNothing rather than a cancel, so the caller receives a result
     * either way and must check that flag.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("doNothing", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Stops at the first failing check with a toast, in this order: empty name, empty delay, then
     * a delay over 120. So "150" is rejected while "120" passes. Only when every check passes is
     * the remote picker opened.
     */
    private void addRemote() {
        String event = ctrlName.getText().toString().trim();
        String delay = ctrlDelay.getText().toString().trim();

        if (TextUtils.isEmpty(event)) {
            ToastUtill.showToast(this, R.string.scene_event_cannot_be_null);
            return;
        }
        if (TextUtils.isEmpty(delay)) {
            ToastUtill.showToast(this, R.string.contrl_time_cannot_be_null);
            return;
        }
        if (Integer.parseInt(delay) > 120) {
            ToastUtill.showToast(this, R.string.please_input_number_less_than_120);
            return;
        }

        Intent intent = new Intent(this, AddRemoteActivity.class);
        startActivityForResult(intent, SKIP_TO_REMOTE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply from the picker that itself carries doNothing leaves this form open and
        // unchanged.
        if (requestCode == SKIP_TO_REMOTE && RESULT_OK == resultCode && data != null) {
            if (data.getBooleanExtra("doNothing", false)) {
                return;
            }

            String command = data.getStringExtra("command");
            String commandName = data.getStringExtra("commandName");
            String placeName = data.getStringExtra("PlaceName");
            String deviceName = data.getStringExtra("deviceName");
            String keyName = data.getStringExtra("keyName");
            long areaId = data.getLongExtra("areaId", -1);

            String event = ctrlName.getText().toString().trim();

            // If the name is still the default event_1 text, the chosen command name replaces it
            // both in the field and in the bean.
            if (getString(R.string.event_1).equals(event)) {
                ctrlName.setText(commandName);
                event = commandName;
            }

            // Read again from the field, which addRemote already checked before opening the
            // picker.
            int delay = Integer.parseInt(ctrlDelay.getText().toString().trim());

            Intent intent = new Intent();
            // Missing extras default to -1 for areaId and to 0 for the remote control id and type.
            SceneCtrlBean sceneCtrlBean = new SceneCtrlBean(event, delay, areaId, data.getIntExtra("remoteControlId", 0),
                    data.getIntExtra("remoteControlType", 0), command, placeName, deviceName, keyName);
            // An edit keeps the original id and place name, overriding the picked place, and
            // echoes back the position extra it was opened with (default -1). A new control gets
            // id 0.
            if (mModify) {
                sceneCtrlBean.setId(sceneCtl.getId());
                sceneCtrlBean.setPlaceName(sceneCtl.getPlaceName());
                intent.putExtra("position", getIntent().getIntExtra("position", -1));
            } else {
                sceneCtrlBean.setId(0L);
            }

            intent.putExtra("ctrl", sceneCtrlBean);

            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
