/*
 * Lets the user create or edit a scene made of a name, one of six icons, a list of control items
 * and an optional timer. initData reads the "modify" flag first, then the scene from the intent,
 * then draws the icons and sets up the item list. In edit mode it asks the presenter for the scene
 * details, which come back through showDetail. New or edited items arrive from the device
 * selection screen through the "add_scene_task" event. Removed items are kept in deleteList with
 * negated ids. saveScene checks the input, sends an add or an update to the presenter, and posts
 * UpdateScene on RxBus.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.awbean.AWScenes;
import com.fenbenix.kolinsmart.bean.SceneDetailBean;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.bean.eventbusbean.AddSceneItemBeanWrapper;
import com.fenbenix.kolinsmart.di.component.DaggerAddSceneComponent;
import com.fenbenix.kolinsmart.di.module.AddSceneModule;
import com.fenbenix.kolinsmart.mvp.contract.AddSceneContract;
import com.fenbenix.kolinsmart.mvp.presenter.AddScenePresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.scene.AddSceneSelectDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SceneCtrlAdapter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SceneListViewAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.DefaultLimitEditTextView;
import com.fenbenix.kolinsmart.mvp.ui.widget.SceneTimerDialog;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.Constant.SceneIconRelate;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AddActivity extends BaseActivity<AddScenePresenter> implements AddSceneContract.View, SceneTimerDialog.OnTimerDialogListener {
    @BindView(R.id.title_middle_tv)
    public TextView barText;  //title
    @BindView(R.id.title_right_tv)
    public TextView barRight;
    @BindView(R.id.ll_root)
    public LinearLayout rootView;
    @BindView(R.id.et_scene_name)
    public DefaultLimitEditTextView sceneName;
    @BindView(R.id.rl_add_remote)
    public RelativeLayout addRemote;
    @BindView(R.id.rv_scene_ctrl_list)
    public RecyclerView rvSceneCtrlList;
    @BindView(R.id.ll_show_ctrl_list)
    public LinearLayout showCtrlList;
    @BindView(R.id.timer_root)
    public View vTimerRoot;
    @BindView(R.id.icon_timer_arrow)
    public ImageView iconTimerArrow;
    @BindView(R.id.timer_content)
    public TextView timerContent;
    /**
     * List order matches the icon keys, so icons.get(n) is the icon whose server key is n as a
     * string.
     */
    @BindViews({R.id.icon_1, R.id.icon_2, R.id.icon_3, R.id.icon_4, R.id.icon_5, R.id.icon_6})
    public List<ImageView> icons;

    /**
     * Never null after initIntentData, which replaces a missing extra with an empty scene.
     */
    private AWScenes mScene; // init from intent data
    private boolean isModify;

    private SceneCtrlAdapter mCtrlAdapter;

    /**
     * Index 0 is the unselected background and index 1 the selected one.
     */
    private int[] iconBg = {R.drawable.shape_stroke_ccc_r1, R.drawable.img_add_scene_icon};

    /**
     * Kept in step with selectedIconServerKey: the key is always this position as a string, for
     * example 3 and "3".
     */
    private int selectedIconPosition = 0;//use to local select
    private String selectedIconServerKey = "0"; // store to server

    /**
     * 要删除的项
     */
    private List<SceneDetailBean.DataBean.ItemsBean> deleteList = new ArrayList<>();
    /**
     * Filled by showDetail or by the timer dialog; saveScene replaces it with an empty task when
     * the timer is off.
     */
    private ScheduledTaskBean mScheduledTask = new ScheduledTaskBean();
    /**
     * Set by setTimerData and by showTimerContent when a time is present; cleared only by the
     * arrow toggle.
     */
    private boolean isTimerTriggerFlag = false; // default is false

    /**
     * 控制项的监听
     */
    private SceneCtrlAdapter.SceneCtrlItemClick sceneCtrlItemClick = new SceneCtrlAdapter.SceneCtrlItemClick() {
        // After the user confirms, the row is removed from the adapter and kept in deleteList with
        // its id negated; for example id 12 becomes -12, and it is then sent with the update in
        // saveScene.
        @Override
        public void sceneCtrlDelete(View v, int position) {
            // 显示警告框
            new AlertDialog.Builder(AddActivity.this, R.style.RoundAlertDialog)
                    .setMessage(R.string.dialog_tip_delete_scene_task)
                    .setPositiveButton(getString(R.string.sure), (dialog, which) -> {
                        SceneDetailBean.DataBean.ItemsBean delItem = mCtrlAdapter.delData(position);
                        delItem.id = delItem.id * -1; // 删除的特点是id变为负数
                        deleteList.add(delItem);
                        if (mCtrlAdapter.getItemCount() == 0) {
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show();
        }

        // Sends the row index as intent_key_position; addTaskResult treats a non -1 editPosition
        // as a replacement at that row.
        @Override
        public void sceneCtrlAction(View v, int position) {
            startActivity(new Intent(AddActivity.this, AddSceneSelectDeviceActivity.class)
                    .putExtra("intent_key_position", position));
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddSceneComponent.builder()
                .appComponent(appComponent)
                .addSceneModule(new AddSceneModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);  //默认状态栏字体颜色为黑色
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_add_scene; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBar();
        initIntentData();
        showIconView();
        initCtrlRecyclerView();
    }

    /**
     * The request result comes back asynchronously through showDetail.
     */
    private void initCtrlData() {
        bsShowLoading();
        mPresenter.aquireSceneDetailMsg(mScene.sid);
    }

    /**
     * A null detail or a null item list leaves the screen unchanged. Items replace the adapter
     * data, and in edit mode the icon is taken from the detail's img. A scheduled task is copied
     * and shown, and a non-empty time also switches the timer toggle on.
     */
    @Override
    public void showDetail(SceneDetailBean.DataBean detailBean) {
        if (detailBean != null) {
            if (detailBean.items != null) {
                mCtrlAdapter.setDatas(detailBean.items);
                if (isModify) {
                    convertSeverImgToShowIcon(detailBean.img);
                    showIconView();
                }
                if (mCtrlAdapter.getItemCount() != 0) {
                    showCtrlList.setVisibility(View.VISIBLE);
                }
            }
            if (detailBean.scheduledTask != null) {
                mScheduledTask = new ScheduledTaskBean(detailBean.scheduledTask.time, detailBean.scheduledTask.day);
                showTimerContent();
            }
        }
    }

    private void initCtrlRecyclerView() {
        // 初始化
        rvSceneCtrlList.setHasFixedSize(true);
        // 设置动画
        rvSceneCtrlList.setItemAnimator(new DefaultItemAnimator());
        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvSceneCtrlList.setLayoutManager(manager);
        mCtrlAdapter = new SceneCtrlAdapter(new ArrayList<>(), sceneCtrlItemClick);
        rvSceneCtrlList.setAdapter(mCtrlAdapter);
        // mScene is never null here because initIntentData ran earlier, so in practice only
        // isModify decides whether details are fetched.
        if (isModify && mScene != null) {
            initCtrlData();
        }
        if (mCtrlAdapter.getItemCount() > 0) {
            showCtrlList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets all six icons to the unselected look, then marks one; for position 2, icon_3 gets
     * iconBg[1] and the selected image for key "2". selectedIconPosition must be 0 to 5, or the
     * get call throws.
     */
    private void showIconView() {
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setBackgroundResource(iconBg[0]);
            icons.get(i).setImageResource(SceneIconRelate.getEditSceneIconUnselect(i + ""));
        }
        icons.get(selectedIconPosition).setBackgroundResource(iconBg[1]);
        icons.get(selectedIconPosition).setImageResource(SceneIconRelate.getEditSceneIconSelect(selectedIconPosition + ""));
    }

    private void initIntentData() {
        getIntent().getIntExtra("scene_position", 0);
        mScene = (AWScenes) getIntent().getSerializableExtra("scene");
        if (mScene == null) { // init Object, null pointer Exception
            mScene = new AWScenes();
        }
        sceneName.setHideSoftListenerEnable(this);
        // In edit mode the timer text, the name and the icon are filled in from the scene passed
        // in the intent.
        if (isModify) {
            showTimerContent();
            sceneName.setText(mScene.sceneName);
            convertSeverImgToShowIcon(mScene.img);
            showIconView();
        }
        // Puts the cursor at the end of any prefilled name.
        Selection.setSelection(sceneName.getText(), sceneName.getText().toString().length());
    }

    private void initBar() {
        barText.setText(R.string.add_scene);
        barText.setVisibility(View.VISIBLE);
        barText.setTextColor(Color.BLACK);
        barRight.setText(R.string.save);
        barRight.setTextColor(Color.BLACK);
        barRight.setVisibility(View.VISIBLE);

        // Must be read here, before initIntentData, which branches on isModify.
        isModify = getIntent().getBooleanExtra("modify", false);
        if (isModify) {
            barText.setText(R.string.edit_scene);
        } else {
            // When creating a new scene, the keyboard stays hidden when the screen opens.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void showLoading() {
        bsShowLoading();
    }

    @Override
    public void hideLoading() {
        bsHideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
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

    /**
     * Both the system back key and the title-bar back button end here, setting result code -1
     * (RESULT_OK) with success=false.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("success", false);
        setResult(-1, intent);
        finish();
    }

    /**
     * Called by the timer dialog when a time is chosen; this is the only place a chosen task turns
     * the timer on.
     */
    @Override
    public void setTimerData(ScheduledTaskBean task) {
        isTimerTriggerFlag = true;
        iconTimerArrow.setImageResource(R.drawable.btn_on);
        mScheduledTask = task;
        showTimerContent();
    }

    @OnClick({R.id.title_left_ll, R.id.title_right_tv, R.id.rl_add_remote, R.id.timer_root, R.id.icon_timer_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_timer_arrow:
                // When the timer is on, this turns it off and clears the text but keeps
                // mScheduledTask until saveScene replaces it. When it is off, this opens the
                // dialog, and the timer only turns on if setTimerData is called.
                if (isTimerTriggerFlag) {
                    isTimerTriggerFlag = false;
                    iconTimerArrow.setImageResource(R.drawable.btn_off);
                    timerContent.setText("");
                } else {
                    showTimerSelect();
                }
                break;
            case R.id.rl_add_remote:
                startActivity(new Intent(AddActivity.this, AddSceneSelectDeviceActivity.class));
                break;
            case R.id.title_left_ll:
                onBackPressed();
                break;
            case R.id.title_right_tv:
                saveScene();
                break;
            case R.id.timer_root:
                showTimerSelect();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.icon_1, R.id.icon_2, R.id.icon_3, R.id.icon_4, R.id.icon_5, R.id.icon_6})
    public void onIconClick(View view) {
        // Each icon sets both fields together, with the key equal to the position as a string.
        switch (view.getId()) {
            case R.id.icon_1:
                selectedIconPosition = 0;
                selectedIconServerKey = "0";
                break;
            case R.id.icon_2:
                selectedIconPosition = 1;
                selectedIconServerKey = "1";
                break;
            case R.id.icon_3:
                selectedIconPosition = 2;
                selectedIconServerKey = "2";
                break;
            case R.id.icon_4:
                selectedIconPosition = 3;
                selectedIconServerKey = "3";
                break;
            case R.id.icon_5:
                selectedIconPosition = 4;
                selectedIconServerKey = "4";
                break;
            case R.id.icon_6:
                selectedIconPosition = 5;
                selectedIconServerKey = "5";
                break;
            default:
                break;
        }

        showIconView();
    }

    /**
     * Receives results from the device selection screen. An editPosition of -1 appends the
     * results. Any other value records the old item at that row as deleted, with its id negated,
     * and passes the results to addAllData at that row. The list then scrolls to its last item.
     */
    @Subscriber(tag = "add_scene_task")
    public void addTaskResult(AddSceneItemBeanWrapper wrapper) {
        showCtrlList.setVisibility(View.VISIBLE);
        if (wrapper.editPosition == -1) {
            mCtrlAdapter.addAllData(wrapper.results);
        } else {
            SceneDetailBean.DataBean.ItemsBean delItem = mCtrlAdapter.getItem(wrapper.editPosition);
            delItem.id = delItem.id * -1; // 删除的特点是id变为负数
            deleteList.add(delItem);
            mCtrlAdapter.addAllData(wrapper.results, wrapper.editPosition);
        }
        if (mCtrlAdapter.getItemCount() > 0) {
            rvSceneCtrlList.smoothScrollToPosition(mCtrlAdapter.getItemCount() - 1);
        }
    }

    /**
     * if is edit , should show current choose icon
     *
     * @param originImgName
     */
    private void convertSeverImgToShowIcon(String originImgName) {
        // The value must be a digit string from "0" to "5"; anything else makes parseInt throw, or
        // makes showIconView index past the six icons.
        selectedIconServerKey = SceneIconRelate.serverImgCompat(originImgName);
        selectedIconPosition = Integer.parseInt(selectedIconServerKey);
    }

    /**
     * for add, or modify
     */
    private void saveScene() {
        // Trimmed, so a name of only spaces counts as empty and is rejected.
        String sceneNameText = sceneName.getText().toString().trim();
        if (TextUtils.isEmpty(sceneNameText)) {
            ToastUtill.showToast(this, R.string.scene_name_is_null);
            return;
        }
        if (mCtrlAdapter.getItemCount() == 0) {
            ToastUtill.showToast(this, R.string.at_least_one_contrl);
            return;
        }
        String imgName = selectedIconServerKey;
        // With the timer off, this drops any time loaded from the server or picked earlier.
        if (!isTimerTriggerFlag) {
            // timer switched off: send a task without time
            mScheduledTask = new ScheduledTaskBean();
            mScheduledTask.setTime(null);
        }
        // An update sends the current items followed by the deleted ones (negative ids) in one
        // list. An add sends only the current items, since nothing has been stored yet.
        if (isModify) {
            List<SceneDetailBean.DataBean.ItemsBean> list = new ArrayList<>();
            list.addAll(mCtrlAdapter.getInfos());
            list.addAll(deleteList);
            mPresenter.updateScene(imgName, sceneNameText, mScene.sid, list, mScheduledTask, mScene.flag);
        } else {
            mPresenter.addScene(imgName, sceneNameText, mCtrlAdapter.getInfos(), mScheduledTask);
        }
        // Posted right after the presenter call, without waiting for its result.
        RxBus.get().send(new AWEvent.UpdateScene());
    }

    private void showTimerSelect() {
        // The dialog starts from the current task, and its choice comes back through setTimerData.
        SceneTimerDialog sceneTimerFragment = SceneTimerDialog.newInstance(mScheduledTask, isModify);
        sceneTimerFragment.show(getSupportFragmentManager(), "scene_dialog");
    }

    /**
     * 动态展示定时任务内容
     */
    private void showTimerContent() {
        String taskTime = mScheduledTask.getTime();
        //长度是8 情况是 18:00:00 只取前面部分 18:00
        if (taskTime != null && taskTime.length() == 8) {
            taskTime = taskTime.substring(0, taskTime.length() - 3);
        }
        // A non-empty time also switches the toggle on, so a timer loaded from the server shows as
        // enabled.
        if (StringUtils.isEmpty(taskTime)) {
            taskTime = "";
        } else {
            isTimerTriggerFlag = true;
            iconTimerArrow.setImageResource(R.drawable.btn_on);
        }
        String day = SceneListViewAdapter.getDayShowText(mScheduledTask.getDay());
        // "--" means no day text, so nothing is shown for the day.
        if (day != null && day.equals("--")) {
            day = "";
        }
        // With no day set this yields " 18:00", with a leading space.
        timerContent.setText(day + " " + taskTime);
    }
}
