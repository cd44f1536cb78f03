/*
 * Lists a curtain device's timers and lets the user add, edit, delete and enable or disable them.
 * The list comes from the presenter's static curtainModel1. showState copies it into the timers
 * field and the adapter, and each change made here is written back with setTimers1 and sent to the
 * device through sendCmd(model, true). Adding and editing go through KolinCurtainAddTimersActivity
 * via startActivityForResult. The request code then decides in onActivityResult whether the
 * returned timer is appended or replaces the entry at mPosition. onResume starts the presenter's
 * event listening and onPause releases it with unDispose.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain;

import android.content.Intent;
import android.os.Bundle;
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
import com.fenbenix.kolinsmart.di.component.DaggerKolinCurtainComponent;
import com.fenbenix.kolinsmart.di.module.KolinCurtainModule;
import com.fenbenix.kolinsmart.mvp.contract.KolinCurtainContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinCurtainPresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager.CurtainModel1;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager.KolinCurtainTimerModel1;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinCurtainTimersListViewAdapter;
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

public class KolinCurtainTimersActivity
        extends BaseActivity<KolinCurtainPresenter>
        implements KolinCurtainContract.View, View.OnClickListener, KolinAppointmentTimeDialog.OnTimerDialogListener {
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to either
     * append the returned timer or overwrite the one at mPosition.
     */
    private static final int ADD_TIMER = 0x123;
    private static final int EDIT_TIMER = 0x124;
    /**
     * These views are filled in by KolinCurtainTimersActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.btn_add_appointment)
    Button btn_add_appointment;
    @BindView(R.id.iv_no_timer)
    ImageView iv_no_timer;
    @BindView(R.id.ll_no_appointment)
    LinearLayout ll_no_appointment;
    @BindView(R.id.rv_switch_timers)
    RecyclerView rv_switch_timers;
    private KolinCurtainTimersListViewAdapter mAdapter;
    /**
     * Points at the presenter's shared curtainModel1 and is fetched again before each send, so the
     * edited list is always set on that shared model.
     */
    private CurtainModel1 setCurtainModel;
    /**
     * Adapter position of the timer being edited or deleted. It is set on click or long click and
     * read later in onActivityResult or the delete dialog's confirm handler.
     */
    private int mPosition;
    /**
     * Starts empty so the adapter has a list in initViews before showState swaps in the model's
     * timers.
     */
    private List<KolinCurtainTimerModel1> timers = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity passed to the module and injects mPresenter,
        // which every later callback uses.
        DaggerKolinCurtainComponent
                .builder()
                .appComponent(appComponent)
                .kolinCurtainModule(new KolinCurtainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kolin_device_timers;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViews must run first, because showState calls mAdapter.setData and the adapter is
        // only created in initViews.
        initViews();
        showState(KolinCurtainPresenter.curtainModel1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the presenter's event listening each time the screen becomes visible; onPause
        // undoes it with unDispose.
        mPresenter.listenerEvent();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unDispose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        title_left.setOnClickListener(this);
        title_midele_tv.setText(R.string.timer);
        btn_add_appointment.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);
        iv_no_timer.setImageResource(R.mipmap.curtain_no_timer);
        title_right_iv.setImageResource(R.mipmap.home_icon_add);
        title_right_iv.setVisibility(View.VISIBLE);
        mAdapter = new KolinCurtainTimersListViewAdapter(this);
        rv_switch_timers.setLayoutManager(new LinearLayoutManager(this));
        rv_switch_timers.setAdapter(mAdapter);
        mAdapter.setData(timers);
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<KolinCurtainTimerModel1>() {
            @Override
            public void onItemClick(View view, int viewType, KolinCurtainTimerModel1 data, int position) {
                // Saved so onActivityResult can replace this slot when the edit screen returns
                // with EDIT_TIMER.
                mPosition = position;
                Intent intent = new Intent(KolinCurtainTimersActivity.this, KolinCurtainAddTimersActivity.class);
                intent.putExtra("KolinCurtainTimerModel1", data);
                // addFlag false makes the add screen edit the passed timer instead of creating
                // one.
                intent.putExtra("addFlag", false);
                startActivityForResult(intent, EDIT_TIMER);
            }
        });
        mAdapter.setOnItemLongClickListener(new DefaultAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int viewType, Object data, int position) {
                // Captured here because the delete dialog's confirm handler writes through
                // setCurtainModel.
                setCurtainModel = KolinCurtainPresenter.curtainModel1;
                mPosition = position;
                showDelDialog();
            }
        });
        mAdapter.setOnImageViewClickListener(new KolinCurtainTimersListViewAdapter.OnImageViewClickListener() {
            @Override
            public void OnImageViewClickListener(KolinCurtainTimerModel1 timer, int position) {
                setCurtainModel = KolinCurtainPresenter.curtainModel1;
                // Flips the timer's enabled flag, stores it back at its position, then sends the
                // whole list, not just this timer.
                timer.setEnabledFlag(!timer.isEnabledFlag());
                timers.set(position, timer);
                setCurtainModel.setTimers1(timers);
                mPresenter.sendCmd(setCurtainModel,true);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_appointment:
            case R.id.title_right_iv:
                // Adding is refused when the list holds 20 timers. Otherwise an empty
                // KolinCurtainTimerModel1 is passed with addFlag true and ADD_TIMER as the request
                // code.
                if (timers.size() == 20) {
                    ToastUtill.showToast(R.string.timers_20_);
                } else {
                    Intent intent = new Intent(this, KolinCurtainAddTimersActivity.class);
                    intent.putExtra("KolinCurtainTimerModel1", new KolinCurtainTimerModel1());
                    intent.putExtra("addFlag", true);
                    startActivityForResult(intent, ADD_TIMER);
                }
                break;
            case R.id.title_left_ll:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes unless the result is RESULT_OK and its "success" extra is true; a cancel
        // or failure leaves the timers and the device untouched.
        if (resultCode == RESULT_OK) {
            boolean success = data.getBooleanExtra("success", false);
            KolinCurtainTimerModel1 model = (KolinCurtainTimerModel1) data.getSerializableExtra("KolinCurtainTimerModel1");
            if (success) {

                switch (requestCode) {
                    case ADD_TIMER:
                        timers.add(model);
                        break;
                    case EDIT_TIMER:
                        timers.set(mPosition, model);
                        break;
                }
                // The whole updated list is set on the shared model and sent, so the device gets
                // the full timer set each time.
                setCurtainModel = KolinCurtainPresenter.curtainModel1;
                setCurtainModel.setTimers1(timers);

                mPresenter.sendCmd(setCurtainModel,true);
            }
        }
    }

    /**
     * Requests the device state again after a short delay.
     */
    public void delayGetState() {
        // One-shot Timer: after 500 ms the task cancels the Timer, which ends its thread, and
        // moves to the UI thread to call getState.
        final Timer timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getState();
                    }
                });
            }
        }, 500);
    }

    /**
     * These contract callbacks are left empty, so this screen ignores title, launch, kill and
     * message events.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);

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
    public void setTimerData(ScheduledTaskBean timerData) {

    }

    /**
     * @param curtainModel
     * @description 刷新状态
     * @method showState
     * @returns void
     */
    @Override
    public void showState(CurtainModel1 curtainModel) {
        // Clears the loading indicator, then replaces timers with the model's list so later edits
        // and sends work on that list.
        bsHideLoading();
        timers = curtainModel.getTimers1();
        mAdapter.setData(timers);
        // An empty list shows the no-appointment placeholder; one or more timers hide it.
        if (timers.size() != 0) {
            ll_no_appointment.setVisibility(View.GONE);
        } else {
            ll_no_appointment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setStateView(boolean isConstantTemperature) {

    }


    /**
     * Confirm removes the entry at mPosition, sends the shortened list through setCurtainModel and
     * closes the dialog; cancel only closes it.
     */
    private void showDelDialog() {
        final MyDialog delDialog = new MyDialog(this);
        delDialog.setTitle(getString(R.string.tip));
        delDialog.setMessage(getString(R.string.sure_delete_timer));
        delDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                timers.remove(mPosition);
                setCurtainModel.setTimers1(timers);
                mPresenter.sendCmd(setCurtainModel,true);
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
