/*
 * Lets the user create a new scene or edit an existing one: give it a name, pick one of six icons,
 * build a list of device tasks, optionally attach a timer, and save through the presenter.
 * initData reads the "modify" flag and the "scene" extra. In edit mode it asks the presenter for
 * the scene detail, which comes back through showDetail and fills the task adapter, the icon and
 * the timer. New or edited tasks arrive from the device-selection screen as the "add_scene_task"
 * event. Removed or replaced tasks are collected in deleteList so an update can send them along
 * with the remaining ones.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.bean.eventbusbean.KolinAddSceneItemBeanWrapper;
import com.fenbenix.kolinsmart.di.component.DaggerKolinAddSceneComponent;
import com.fenbenix.kolinsmart.di.module.KolinAddSceneModule;
import com.fenbenix.kolinsmart.kolinbean.KolinScene;
import com.fenbenix.kolinsmart.kolinbean.KolinSceneTask;
import com.fenbenix.kolinsmart.mvp.contract.KolinAddSceneContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinAddScenePresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.scene.KolinAddSceneSelectDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinSceneCtrlAdapter;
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

/**
 * Acts as the MVP view for the add-scene presenter and as the listener that receives the timer
 * dialog's chosen schedule.
 */
public class KolinAddSceneActivity extends BaseActivity<KolinAddScenePresenter> implements KolinAddSceneContract.View, SceneTimerDialog.OnTimerDialogListener {

    @BindView(R.id.ll_root)
    public LinearLayout rootView;

    @BindView(R.id.title_middle_tv)
    public TextView barText;

    @BindView(R.id.timer_content)
    public TextView timerContent;

    @BindView(R.id.title_right_tv)
    public TextView barRight;

    @BindView(R.id.rv_scene_ctrl_list)
    public RecyclerView rvSceneCtrlList;

    //名称
    @BindView(R.id.et_scene_name)
    public DefaultLimitEditTextView sceneName;

    //添加控制接口
    @BindView(R.id.rl_add_remote)
    public RelativeLayout addRemote;

    //存放所有的控制view的layout
    @BindView(R.id.ll_show_ctrl_list)
    public LinearLayout showCtrlList;

    @BindView(R.id.timer_root)
    public View vTimerRoot;
    @BindView(R.id.icon_timer_arrow)
    public ImageView iconTimerArrow;

    @BindViews({R.id.icon_1, R.id.icon_2, R.id.icon_3, R.id.icon_4, R.id.icon_5, R.id.icon_6})
    public List<ImageView> icons;

    /**
     * Holds the scene's current task list. It is created in initCtrlRecyclerView, so showDetail
     * and the save and delete paths rely on that method having run first.
     */
    private KolinSceneCtrlAdapter mCtrlAdapter;

    /**
     * Holds the scene passed in the intent, or an empty scene when none was passed. Its id is used
     * to load and update an existing scene.
     */
    private KolinScene mScene;

    /**
     * Set from the "modify" extra in initBar. It selects edit-mode loading, the title, and
     * updateScene rather than addScene.
     */
    private boolean isModify;

    /**
     * Index 0 is the background for unselected icons and index 1 is the background for the
     * selected icon.
     */
    private int[] iconBg = {R.drawable.shape_stroke_ccc_r1, R.drawable.img_add_scene_icon};

    /**
     * Index into icons, in the range 0..5, of the icon drawn as selected.
     */
    private int selectedIconPosition = 0;
    /**
     * Icon key sent to the server when saving. It defaults to the key for position 0, matching
     * selectedIconPosition.
     */
    private String selectedIconServerKey = "SCENE_BACK_HOME";

    /**
     * Collects tasks the user removed or replaced, each marked with a negative device id. Only the
     * update path sends them.
     */
    private List<KolinSceneTask> deleteList = new ArrayList<>();
    /**
     * Holds the schedule currently shown. saveScene replaces it with an empty one when the timer
     * is switched off.
     */
    private ScheduledTaskBean mScheduledTask = new ScheduledTaskBean();
    /**
     * Tracks whether the timer switch is on. It decides whether saveScene keeps mScheduledTask or
     * sends a schedule with a null time.
     */
    private boolean isTimerTriggerFlag = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app component and a module wrapping this view,
        // then injects the presenter into mPresenter.
        DaggerKolinAddSceneComponent
                .builder()
                .appComponent(appComponent)
                .kolinAddSceneModule(new KolinAddSceneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.xr_activity_add_scene;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initBar must run first because it reads isModify, which initIntentData and
        // initCtrlRecyclerView both check.
        initBar();
        initIntentData();
        showIconView();
        initCtrlRecyclerView();
    }

    /**
     * Handles the add-task row, back, save, the timer row and the timer switch.
     */
    @OnClick({R.id.rl_add_remote, R.id.title_left_ll, R.id.title_right_tv, R.id.timer_root, R.id.icon_timer_arrow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_remote:
                startActivity(new Intent(this, KolinAddSceneSelectDeviceActivity.class));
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
            case R.id.icon_timer_arrow:
                // When the timer is on, the switch only turns it off and clears the label, and
                // mScheduledTask is left as is. When the timer is off, the switch opens the
                // dialog, and the timer turns on only if a schedule is chosen.
                if(isTimerTriggerFlag) {
                    isTimerTriggerFlag = false;
                    iconTimerArrow.setImageResource(R.drawable.btn_off);
                    timerContent.setText("");
                } else {
                    showTimerSelect();
                }
                break;

            default:break;
        }
    }

    /**
     * Maps each of the six icon views to a position and a server key. For example, icon_3 gives
     * position 2 and key "SCENE_WAKE_UP".
     */
    @OnClick({R.id.icon_1, R.id.icon_2, R.id.icon_3, R.id.icon_4, R.id.icon_5, R.id.icon_6})
    public void onIconClick(View v) {
        switch (v.getId()) {
            case R.id.icon_1:
                selectedIconPosition = 0;
                selectedIconServerKey = "SCENE_BACK_HOME";
                break;
            case R.id.icon_2:
                selectedIconPosition = 1;
                selectedIconServerKey = "SCENE_LEAVING_HOME";
                break;
            case R.id.icon_3:
                selectedIconPosition = 2;
                selectedIconServerKey = "SCENE_WAKE_UP";
                break;
            case R.id.icon_4:
                selectedIconPosition = 3;
                selectedIconServerKey = "SCENE_SLEEP";
                break;
            case R.id.icon_5:
                selectedIconPosition = 4;
                selectedIconServerKey = "SCENE_ENTERTAINMENT";
                break;
            case R.id.icon_6:
                selectedIconPosition = 5;
                selectedIconServerKey = "SCENE_DINING";
                break;
        }
        showIconView();
    }

    /**
     * Redraws every icon as unselected using its index as the lookup key, then redraws only
     * selectedIconPosition with the selected background and image.
     */
    private void showIconView() {
        for(int i=0; i<icons.size(); i++) {
            icons.get(i).setBackgroundResource(iconBg[0]);
            icons.get(i).setImageResource(SceneIconRelate.getEditSceneIconUnselect("" + i));
        }
        icons.get(selectedIconPosition).setBackgroundResource(iconBg[1]);
        icons.get(selectedIconPosition).setImageResource(SceneIconRelate.getEditSceneIconSelect("" + selectedIconPosition));
    }

    /**
     * Always returns RESULT_OK with "success" set to false, then finishes the screen.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("success", false);
        setResult(RESULT_OK, data);
        killMyself();
    }

    private void initCtrlData() {
        bsShowLoading();
        // The result returns asynchronously through showDetail. The loading indicator shown here
        // is expected to be hidden through hideLoading.
        mPresenter.aquireSceneDetailMsg(mScene.getId());
    }

    /**
     * Fills the screen with a loaded scene. A null scene changes nothing.
     */
    @Override
    public void showDetail(KolinScene scene) {
        if (scene != null) {
            //场景任务初始化
            if (scene.getSceneTasks() != null) {
                // Replaces the adapter's list with the server's tasks. In edit mode the icon is
                // also restored from the scene type, and the task list is revealed only if it is
                // non-empty.
                mCtrlAdapter.setDatas(scene.getSceneTasks());
                if (isModify) {
                    convertSeverImgToShowIcon(scene.getSceneType());
                    showIconView();
                }
                if (mCtrlAdapter.getItemCount() != 0) {
                    showCtrlList.setVisibility(View.VISIBLE);
                }
            }
            if(scene.getSceneTasks() != null) {
                // Rebuilds the schedule from the scene's time and days. showTimerContent then
                // switches the timer on if the time is non-empty.
                mScheduledTask = new ScheduledTaskBean(scene.getTaskTime(), scene.getTaskDays());
                showTimerContent();
            }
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

    private void initCtrlRecyclerView() {
        rvSceneCtrlList.setHasFixedSize(true);
        rvSceneCtrlList.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSceneCtrlList.setLayoutManager(layoutManager);

        // Starts with an empty list and the click callbacks declared below. In edit mode the tasks
        // are then loaded from the server.
        mCtrlAdapter = new KolinSceneCtrlAdapter(new ArrayList<>(), sceneCtrlItemClick);
        rvSceneCtrlList.setAdapter(mCtrlAdapter);
        if (isModify && mScene != null) {
            initCtrlData();
        }
        if (mCtrlAdapter.getItemCount() > 0) {
            showCtrlList.setVisibility(View.VISIBLE);
        }
    }

    private void initIntentData() {
        getIntent().getIntExtra("scene_position", 0);
        // A missing "scene" extra falls back to a new empty scene, so later reads of mScene do not
        // see null.
        mScene = (KolinScene) getIntent().getSerializableExtra("scene");
        if (mScene == null) {
            mScene = new KolinScene();
        }
        sceneName.setHideSoftListenerEnable(this);
        // In edit mode the timer label, name and icon are restored from the passed scene before
        // any server detail arrives.
        if (isModify) {
            showTimerContent();
            sceneName.setText(mScene.getSceneName());
            convertSeverImgToShowIcon(mScene.getSceneType());
            showIconView();
        }
        // Places the cursor at the end of any pre-filled name.
        Selection.setSelection(sceneName.getText(), sceneName.getText().toString().length());
    }

    private void initBar() {
        barText.setText(R.string.add_scene);
        barText.setVisibility(View.VISIBLE);
        barText.setTextColor(Color.BLACK);
        barRight.setText(R.string.save);
        barRight.setTextColor(Color.BLACK);
        barRight.setVisibility(View.VISIBLE);
        // Outside edit mode the soft keyboard is kept hidden when the screen opens.
        isModify = getIntent().getBooleanExtra("modify", false);
        if (isModify) {
            barText.setText(R.string.edit_scene);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Receives tasks chosen on the device-selection screen. An editPosition of -1 means the
     * results are new tasks to append.
     */
    @Subscriber(tag = "add_scene_task")
    public void addTaskResult(KolinAddSceneItemBeanWrapper bean) {
        showCtrlList.setVisibility(View.VISIBLE);
        if (bean.editPosition == -1) {
            mCtrlAdapter.addAllData(bean.results);
        } else {
            KolinSceneTask old = mCtrlAdapter.getItem(bean.editPosition);
            // The edited task is marked with its negated order id as device id (order 7 gives -7)
            // and kept for deletion before the new results are given to the adapter at that
            // position.
            old.setDeviceId(old.getOrderId() * -1L);
            deleteList.add(old);
            mCtrlAdapter.addAllData(bean.results, bean.editPosition);
        }
        if (mCtrlAdapter.getItemCount() > 0) {
            // Scrolls to the last task so newly added items are visible.
            rvSceneCtrlList.smoothScrollToPosition(mCtrlAdapter.getItemCount() - 1);
        }
    }

    /**
     * serverImgCompat must return a string that parses as an int in 0..5. Otherwise parseInt
     * throws, or showIconView indexes out of range. The key stays the one the scene was saved with.
     */
    private void convertSeverImgToShowIcon(String serverString) {
        selectedIconServerKey = serverString;
        selectedIconPosition = Integer.parseInt(SceneIconRelate.serverImgCompat(serverString));
    }

    /**
     * Validates the name and task list, decides the schedule, and sends either an update or an add
     * to the presenter.
     */
    private void saveScene() {
        String tempSceneName;
        String tempSceneImg;

        tempSceneName = sceneName.getText().toString().trim();
        tempSceneImg = selectedIconServerKey;

        // An empty or whitespace-only name, or an empty task list, shows a toast and nothing is
        // saved.
        if (TextUtils.isEmpty(tempSceneName)) {
            ToastUtill.showToast(this, R.string.scene_name_is_null);
            return;
        }
        if (mCtrlAdapter.getItemCount() == 0) {
            ToastUtill.showToast(this, R.string.at_least_one_contrl);
            return;
        }

        // With the timer off, a fresh schedule with a null time is sent instead of whatever was
        // last shown.
        if(!isTimerTriggerFlag) {
            mScheduledTask = new ScheduledTaskBean();
            mScheduledTask.setTime(null);
        }

        if (isModify) {
            // The update receives the remaining tasks followed by the negatively marked deleted
            // ones, plus 1 or 0 depending on whether the scene is shown in the home view.
            List<KolinSceneTask> mSceneTasks = new ArrayList<>();
            mSceneTasks.addAll(mCtrlAdapter.getInfos());
            mSceneTasks.addAll(deleteList);
            mPresenter.updateScene(tempSceneImg, tempSceneName, mScene.getId(), mSceneTasks, mScheduledTask, mScene.isInHomeView() ? 1 : 0);
        } else {
            mPresenter.addScene(tempSceneImg, tempSceneName, mCtrlAdapter.getInfos(), mScheduledTask);
        }
        // The scene-changed event is posted right after the presenter call is issued, without
        // waiting for its result.
        RxBus.get().send(new AWEvent.UpdateScene());
    }

    /**
     * Callbacks from the task list rows, for deleting a task and for editing one.
     */
    private KolinSceneCtrlAdapter.SceneCtrlItemClick sceneCtrlItemClick = new KolinSceneCtrlAdapter.SceneCtrlItemClick() {
        @Override
        public void sceneCtrlDelete(View v, final int position) {
            new AlertDialog.Builder(KolinAddSceneActivity.this, R.style.RoundAlertDialog)
                    .setMessage(R.string.dialog_tip_delete_scene_task)
                    .setPositiveButton(KolinAddSceneActivity.this.getString(R.string.sure), (dialog, which) -> {
                        // After the user confirms, the task is removed from the adapter and marked
                        // with its negated order id. It is recorded in deleteList so an update can
                        // report it.
                        KolinSceneTask tempBean = mCtrlAdapter.delData(position);
                        tempBean.setDeviceId(tempBean.getOrderId() * -1L);
                        deleteList.add(tempBean);
                        mCtrlAdapter.getItemCount();
                    })
                    .setNegativeButton(KolinAddSceneActivity.this.getString(R.string.cancel), null)
                    .show();
        }

        @Override
        public void sceneCtrlAction(View v, int position) {
            // Reopens device selection carrying the row index. A result would come back as the
            // "add_scene_task" event with that edit position.
            KolinAddSceneActivity.this.startActivity(new Intent(KolinAddSceneActivity.this, KolinAddSceneSelectDeviceActivity.class)
                    .putExtra("intent_key_position", position)
            );
        }
    };

    /**
     * Called by SceneTimerDialog with the chosen schedule. It turns the timer switch on and
     * refreshes the label.
     */
    @Override
    public void setTimerData(ScheduledTaskBean schedule) {
        isTimerTriggerFlag = true;
        iconTimerArrow.setImageResource(R.drawable.btn_on);
        mScheduledTask = schedule;
        showTimerContent();
    }

    private void showTimerSelect() {
        // The dialog is seeded with the current schedule and the edit flag.
        SceneTimerDialog.newInstance(mScheduledTask, isModify)
                .show(getSupportFragmentManager(), "scene_dialog");
    }

    /**
     * Formats the schedule into the timer label and switches the timer on when a time is present.
     */
    private void showTimerContent() {
        String time = mScheduledTask.getTime();
        // An eight-character time is cut to hours and minutes. For example, "07:30:00" becomes
        // "07:30".
        if(null != time && 8 == time.length()) {
            time = time.substring(0, 5);
        }
        if(StringUtils.isEmpty(time)) {
            time = "";
        } else {
            isTimerTriggerFlag = true;
            iconTimerArrow.setImageResource(R.drawable.btn_on);
        }

        String scheduledDay = SceneListViewAdapter.getDayShowText(mScheduledTask.getDay());
        // A day text of "--" is shown as empty. With time "07:30", the label is then " 07:30".
        if(scheduledDay != null && scheduledDay.equals("--")) {
            scheduledDay = "";
        }
        timerContent.setText(scheduledDay + " " + time);
    }
}
