/*
 * Lists the timers of one switch road or socket and pushes every change to the device through the
 * presenter. The presenter holds the device type and the switch model. showState picks the model's
 * first, second or third timer list by roadid, or always the first for a SOCKET, and hands that
 * list to the adapter. Adding and editing go through KolinSwitchAddTimersActivity for a result,
 * toggling goes through the row image, and deleting goes through a long press and a confirm
 * dialog. Each path edits the timers list, writes it back into the model's slot and calls sendCmd,
 * and mPosition carries the chosen row from the click to the result or dialog.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.di.component.DaggerKolinSwitchComponent;
import com.fenbenix.kolinsmart.di.module.KolinSwitchModule;
import com.fenbenix.kolinsmart.mvp.contract.KolinSwitchContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinSwitchPresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager.KolinSwitchTimerModel1;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager.SwitchModel1;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinSwitchTimersListViewAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.KolinAppointmentTimeDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class KolinSwitchTimersActivity extends BaseActivity<KolinSwitchPresenter> implements KolinSwitchContract.View, View.OnClickListener, KolinAppointmentTimeDialog.OnTimerDialogListener {
    /**
     * Request codes for the add and edit screens; onActivityResult uses them to decide between
     * appending and replacing.
     */
    private static final int ADD_TIMER = 291;
    private static final int EDIT_TIMER = 292;
    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.btn_add_appointment)
    Button btn_add_appointment;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.rv_switch_timers)
    RecyclerView rv_switch_timers;
    /**
     * Row index saved by a click or long press and read later in onActivityResult or the delete
     * dialog, so it must be set before either one runs.
     */
    private int mPosition;
    private KolinSwitchTimersListViewAdapter mAdapter;
    /**
     * Starts empty and is replaced in showState by the list the model returns. Every later edit
     * goes through this field.
     */
    private List<KolinSwitchTimerModel1> timers = new ArrayList<>();
    @BindView(R.id.iv_no_timer)
    ImageView iv_switch_no_timer;
    @BindView(R.id.ll_no_appointment)
    LinearLayout ll_no_appointment;
    /**
     * Model whose timer slot is overwritten before sendCmd; each sending path first takes it from
     * the presenter.
     */
    private SwitchModel1 setSwitchModel;
    /**
     * Selects timer list one, two or three, and defaults to 1 when the extra is absent.
     */
    int roadid;
    /**
     * Created lazily by delayGetState and reused across calls, then cancelled and dropped in
     * onDestroy.
     */
    private Timer mDelayTimer;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kolin_device_timers; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerKolinSwitchComponent
                .builder()
                .appComponent(appComponent)
                .kolinSwitchModule(new KolinSwitchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // roadid must be set before showState, which reads it to choose the list.
        roadid = getIntent().getIntExtra("roadid", 1);
        initViews();
        // Fills the list from the presenter's current model right away.
        showState(mPresenter.switchModel1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the presenter's event listening while the screen is visible; it pairs with
        // unDispose in onPause.
        mPresenter.listenerEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unDispose();
    }

    @Override
    protected void onDestroy() {
        if (mDelayTimer != null) {
            mDelayTimer.cancel();
            mDelayTimer = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        title_left.setOnClickListener(this);
        title_midele_tv.setText(R.string.timer);
        btn_add_appointment.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);
        // Socket devices show a different empty-list image; other types keep the layout's one.
        if (mPresenter.devicesRsp.getType().equals("SOCKET")) {
            iv_switch_no_timer.setImageResource(R.mipmap.socket_add_timer);
        }
        title_right_iv.setImageResource(R.mipmap.home_icon_add);
        title_right_iv.setVisibility(View.VISIBLE);
        mAdapter = new KolinSwitchTimersListViewAdapter();
        rv_switch_timers.setLayoutManager(new LinearLayoutManager(this));
        rv_switch_timers.setAdapter(mAdapter);
        // The adapter starts with the empty list, and showState later gives it the model's list.
        mAdapter.setData(timers);

        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<KolinSwitchTimerModel1>() {
            @Override
            public void onItemClick(View view, int viewType, KolinSwitchTimerModel1 data, int position) {
                // Remembers the row so the edited timer can replace it when the result returns.
                mPosition = position;
                Intent intent = new Intent(KolinSwitchTimersActivity.this, KolinSwitchAddTimersActivity.class);
                intent.putExtra("KolinSwitchTimerModel1", data);
                intent.putExtra("addFlag", false);
                startActivityForResult(intent, EDIT_TIMER);
            }
        });

        mAdapter.setOnItemLongClickListener(new DefaultAdapter.OnRecyclerViewItemLongClickListener() {

            @Override
            public void onItemLongClick(View view, int viewType, Object data, int position) {
                // The delete dialog writes into setSwitchModel, so it is taken from the presenter
                // here, before the dialog opens.
                setSwitchModel = mPresenter.switchModel1;
                mPosition = position;
                showDelDialog();
            }
        });
        mAdapter.setOnImageViewClickListener(new KolinSwitchTimersListViewAdapter.OnImageViewClickListener() {
            @Override
            public void OnImageViewClickListener(KolinSwitchTimerModel1 data, int position) {
                setSwitchModel = mPresenter.switchModel1;
                // Changes the row's data in place and stores it back at its index, then sends the
                // whole list to the device.
                data.setEnabledFlag(!data.isEnabledFlag());
                timers.set(position, data);
                if (mPresenter.devicesRsp.getType().equals("SOCKET")) {
                    setSwitchModel.setTimers1(timers);
                } else {
                    switch (roadid) {
                        case 1:
                            setSwitchModel.setTimers1(timers);
                            break;
                        case 2:
                            setSwitchModel.setTimers2(timers);
                            break;
                        case 3:
                            setSwitchModel.setTimers3(timers);
                            break;
                    }

                }
                mPresenter.sendCmd(setSwitchModel, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.btn_add_appointment:
            case R.id.title_right_iv:
                // Adding is refused once the list holds 20 timers, and a toast says why.
                if (timers.size() == 20) {
                    ToastUtill.showToast(R.string.timers_20_);
                } else {
                    Intent intent = new Intent(KolinSwitchTimersActivity.this, KolinSwitchAddTimersActivity.class);
                    // A fresh default model is passed, and the add screen fills its time and days
                    // before returning it.
                    intent.putExtra("KolinSwitchTimerModel1", new KolinSwitchTimerModel1());
                    intent.putExtra("addFlag", true);
                    startActivityForResult(intent, ADD_TIMER);
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The add screen returns RESULT_OK for both save and back, so only success true
            // changes the list.
            boolean off = data.getBooleanExtra("success", false);
            KolinSwitchTimerModel1 newTask = (KolinSwitchTimerModel1) data.getSerializableExtra("KolinSwitchTimerModel1");
            if (off) {
                switch (requestCode) {
                    case ADD_TIMER:
                        timers.add(newTask);
                        break;
                    case EDIT_TIMER:
                        // Replaces the row that the item click saved in mPosition.
                        timers.set(mPosition, newTask);
                        break;
                }
                setSwitchModel = mPresenter.switchModel1;
                // Uses the same slot choice as showState: a SOCKET always uses list one, and other
                // types use roadid. A roadid outside 1 to 3 leaves the model's lists unchanged.
                if (mPresenter.devicesRsp.getType().equals("SOCKET")) {
                    setSwitchModel.setTimers1(timers);
                } else {
                    switch (roadid) {
                        case 1:
                            setSwitchModel.setTimers1(timers);
                            break;
                        case 2:
                            setSwitchModel.setTimers2(timers);
                            break;
                        case 3:
                            setSwitchModel.setTimers3(timers);
                            break;
                    }
                }
                // Sends the whole updated model, not just the changed timer.
                mPresenter.sendCmd(setSwitchModel, true);
            }
        }
    }


    /**
     * Asks the presenter for state 500 ms later on the main thread. Repeated calls queue more
     * tasks on the same Timer.
     */
    public void delayGetState() {
        if (mDelayTimer == null) {
            mDelayTimer = new Timer();
        }
        mDelayTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's background thread, so the presenter call is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getState();
                    }
                });

            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event); //执行父类的点击事件
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showLoading() {
        bsShowLoading();
    }

    @Override
    public void setStateView(boolean open) {


    }

    @Override
    public void setTimerData(ScheduledTaskBean scheduledTaskBean) {

    }

    @Override
    public void setTitle(String name) {

    }

    @Override
    public void hideLoading() {
        bsHideLoading();
    }

    /**
     * Called once at start and again with any model the presenter delivers. It hides loading,
     * picks the list and shows the empty placeholder when that list has zero timers.
     */
    @Override
    public void showState(SwitchModel1 switchModel) {
        bsHideLoading();
        if (mPresenter.devicesRsp.getType().equals("SOCKET")) {
            timers = switchModel.getTimers1();
        } else {
            switch (roadid) {
                case 1:
                    timers = switchModel.getTimers1();
                    break;
                case 2:
                    timers = switchModel.getTimers2();
                    break;
                case 3:
                    timers = switchModel.getTimers3();
                    break;
            }
        }
        mAdapter.setData(timers);
        // With a non-socket roadid outside 1 to 3, timers keeps the list it held before this call.
        if (timers.size() != 0) {
            ll_no_appointment.setVisibility(View.GONE);
        } else {
            ll_no_appointment.setVisibility(View.VISIBLE);
        }
    }

    private void showDelDialog() {
        MyDialog delDialog = new MyDialog(this);
        delDialog.setTitle(getString(R.string.tip));
        delDialog.setMessage(getString(R.string.sure_delete_timer));
        delDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                // Removes the long-pressed row, writes the list back into the slot chosen by
                // roadid, sends the model and then closes the dialog.
                timers.remove(mPosition);
                switch (roadid) {
                    case 1:
                        setSwitchModel.setTimers1(timers);
                        break;
                    case 2:
                        setSwitchModel.setTimers2(timers);
                        break;
                    case 3:
                        setSwitchModel.setTimers3(timers);
                        break;
                }
                mPresenter.sendCmd(setSwitchModel, true);
                delDialog.dismiss();
            }
        });
        delDialog.setCancelOnclickListener(getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                delDialog.dismiss();
            }
        });
        delDialog.show();
    }
}
