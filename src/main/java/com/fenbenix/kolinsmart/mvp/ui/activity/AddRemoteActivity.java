/*
 * Lists the user's areas with their remote controls, lets the user pick one remote and open its
 * control screen, and returns the chosen command to the caller. initData sets up the title bar and
 * the list, then loads area data. Areas without remotes are removed before the adapter gets the
 * list. Tapping an item records selectArea and selectRemoteControl and starts a control screen,
 * chosen by remote type, for a result. When that screen comes back with the command result code
 * and data, onActivityResult builds a result from the command, the key name and the recorded
 * selection, then finishes. Pressing back finishes with a doNothing flag instead.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.AreaBiz;
import com.fenbenix.kolinsmart.di.component.DaggerAddRemoteComponent;
import com.fenbenix.kolinsmart.di.module.AddRemoteModule;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.callbacks.SelectRemoteCallback;
import com.fenbenix.kolinsmart.mvp.contract.AddRemoteContract;
import com.fenbenix.kolinsmart.mvp.presenter.AddRemotePresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.AirActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.AirClearActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.DvdActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.FanActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.HotWaterActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.ProjectorActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.StbActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.TVActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.TvBoxActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.VoiceActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.AddRemoteAdapter;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 遥控列表
 */
public class AddRemoteActivity extends BaseActivity<AddRemotePresenter> implements AddRemoteContract.View
{
    /**
     * Butter Knife fields that AddRemoteActivity_ViewBinding fills from this layout. barLeft's
     * clicks go to onClick.
     */
    @BindView(R.id.title_left_ll)
    public View barLeft;
    @BindView(R.id.title_middle_tv)
    public TextView barText;
    @BindView(R.id.rv_remote_list)
    public RecyclerView remoteList;

    /**
     * The request code used for every control screen that enterRemoteControl launches.
     * onActivityResult only handles results that carry it.
     */
    private static final int SKIP_TO_CTRL = 1347;


    private AddRemoteAdapter mAdapter;
    private List<AreaBean> mAreaList;
    private RemoteControl device;

    // 被选中的Area
    private AreaBean selectArea;
    // 被选中的遥控器
    private RemoteControl selectRemoteControl;

    /**
     * The filtered list given to the adapter. The adapter callback's positions index into it, so
     * it must be the same list the adapter shows.
     */
    private ArrayList<AreaBean> areaList;

    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
        // Builds the Dagger component with this activity passed to AddRemoteModule, then injects
        // it, which sets mPresenter. The load callbacks return early while mPresenter is null.
        DaggerAddRemoteComponent.builder().appComponent(appComponent).addRemoteModule(new AddRemoteModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.xr_activity_add_remote;
    }

    @Override
    protected void initImmersionBar()
    {
        super.initImmersionBar();
        // Dark status-bar text, with the toolbar offset below the status bar. The settings take
        // effect on init.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // initRecyclerView ends by starting the data load, so the title bar is ready before any
        // data arrives.
        initBar();
        initRecyclerView();
    }

    private void initRecyclerView()
    {
        // A one-column vertical grid, which lays items out like a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        remoteList.setLayoutManager(layoutManager);
        mAdapter = new AddRemoteAdapter(this);
        remoteList.setAdapter(mAdapter);

        // i is the area position in areaList and i2 is the remote position within that area. For
        // example, (1, 0) selects the first remote of the second area that was kept.
        mAdapter.setCallback(new SelectRemoteCallback()
        {
            @Override
            public void onClickItem(int i, int i2)
            {
                selectArea = areaList.get(i);
                selectRemoteControl = selectArea.getRemoteControl().get(i2);
                // isAddScene is true here, so every control screen opens in scene-adding mode.
                enterRemoteControl(selectRemoteControl, true, AddRemoteActivity.this);
            }
        });

        // The load starts only after mAdapter exists, because onNext writes into it.
        getAreaList();
    }

    private void getAreaList()
    {
        // The indicator shown here is hidden in both onNext and onError, unless mPresenter is null
        // at that point.
        bsShowLoading();
        AreaBiz.loadHomeData(this, new KolinRxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>()
        {
            @Override
            public void onNext(WrapperRspEntity<ArrayList<AreaBean>> t)
            {
                // Returns without touching the views, and without hiding the loading indicator,
                // when the presenter is null.
                if (mPresenter == null)
                    return;
                bsHideLoading();
                areaList = t.getData();
                if (areaList != null && areaList.size() > 0)
                {
                    // Removes areas whose remote list is null or empty, using the iterator so the
                    // list can change while it is walked. For example, three areas where the
                    // second has no remotes leave two, and the third becomes position 1.
                    Iterator<AreaBean> it = areaList.iterator();
                    while (it.hasNext())
                    {
                        AreaBean x = it.next();
                        if (x.getRemoteControl() == null || x.getRemoteControl().size() == 0)
                        {
                            it.remove();
                        }
                    }
                    mAdapter.setDatas(areaList);

                }
                else
                {
                    // Null or empty data gives the adapter a new empty list. In the null case
                    // areaList itself stays null.
                    mAdapter.setDatas(new ArrayList());
                }
            }

            @Override
            public void onError(Throwable e)
            {
                if (mPresenter == null)
                    return;
                bsHideLoading();
            }
        });
    }

    private void initBar()
    {
        // Shows the back arrow. Its click goes through onClick to the overridden onBackPressed.
        barLeft.setVisibility(View.VISIBLE);
        barLeft.setBackgroundResource(R.drawable.btn_return);
        barText.setText(R.string.select_electric_appliance);
    }

    /**
     * This view's loading hooks do nothing. The screen shows and hides its indicator with
     * bsShowLoading and bsHideLoading instead.
     */
    @Override
    public void showLoading()
    {

    }

    @OnClick({R.id.title_left_ll})
    public void onClick(View view)
    {
        // Goes through the overridden onBackPressed, so the caller gets the doNothing result.
        onBackPressed();
    }

    @Override
    public void hideLoading()
    {

    }

    /**
     * 进入对应遥控器
     *
     * @param remoteControl 遥控器
     * @param isAddScene    是否添加到场景
     * @param context
     */
    public void enterRemoteControl(RemoteControl remoteControl, Boolean isAddScene, Context context)
    {
        // Type codes 0 to 10 each map to one control screen. Every case passes the whole
        // RemoteControl object, not an id, under the key remoteControlId, along with isAddScene.
        // Every case launches with SKIP_TO_CTRL on this activity, whatever context is passed in.
        switch (remoteControl.getType())
        {
            case 0:
                Intent intent = new Intent(context, EasyDiyCtrlActivity.class);
                intent.putExtra("remoteControlId", remoteControl);
                intent.putExtra("isAddScene", isAddScene);
                startActivityForResult(intent, SKIP_TO_CTRL);
                break;
            case 1:
                Intent intent2 = new Intent(context, AirActivity.class);
                intent2.putExtra("remoteControlId", remoteControl);
                intent2.putExtra("isAddScene", isAddScene);
                startActivityForResult(intent2, SKIP_TO_CTRL);
                break;
            case 2:
                Intent intent3 = new Intent(context, TVActivity.class);
                intent3.putExtra("remoteControlId", remoteControl);
                intent3.putExtra("isAddScene", isAddScene);
                startActivityForResult(intent3, SKIP_TO_CTRL);
                break;
            case 3:
                Intent intent4 = new Intent(context, StbActivity.class);
                intent4.putExtra("remoteControlId", remoteControl);
                intent4.putExtra("isAddScene", isAddScene);
                startActivityForResult(intent4, SKIP_TO_CTRL);
                break;
            case 4:
                Intent intent5 = new Intent(context, DvdActivity.class);
                intent5.putExtra("remoteControlId", remoteControl);
                intent5.putExtra("isAddScene", isAddScene);
                startActivityForResult(intent5, SKIP_TO_CTRL);
                break;
            case 5:
                Intent intent6 = new Intent(context, FanActivity.class);
                intent6.putExtra("remoteControlId", remoteControl);
                intent6.putExtra("isAddScene", isAddScene);
                startActivityForResult(intent6, SKIP_TO_CTRL);
                break;
            case 6:
                Intent intent7 = new Intent(context, AirClearActivity.class);
                intent7.putExtra("remoteControlId", remoteControl);
                intent7.putExtra("isAddScene", isAddScene);
                startActivityForResult(intent7, SKIP_TO_CTRL);
                break;
            case 7:
                Intent intent8 = new Intent(context, TvBoxActivity.class);
                intent8.putExtra("remoteControlId", remoteControl);
                intent8.putExtra("isAddScene", isAddScene);
                startActivityForResult(intent8, SKIP_TO_CTRL);
                break;
            case 8:
                Intent intent9 = new Intent(context, ProjectorActivity.class);
                intent9.putExtra("remoteControlId", remoteControl);
                intent9.putExtra("isAddScene", isAddScene);
                startActivityForResult(intent9, SKIP_TO_CTRL);
                break;

            case 9:
                Intent intent10 = new Intent(context, VoiceActivity.class);
                intent10.putExtra("remoteControlId", remoteControl);
                intent10.putExtra("isAddScene", isAddScene);
                startActivityForResult(intent10, SKIP_TO_CTRL);
                break;
            case 10:
                Intent intent11 = new Intent(context, HotWaterActivity.class);
                intent11.putExtra("remoteControlId", remoteControl);
                intent11.putExtra("isAddScene", isAddScene);
                startActivityForResult(intent11, SKIP_TO_CTRL);
                break;
            // Any other type code shows a toast and launches nothing, so no result comes back.
            default:
                ToastUtill.showToast(context, R.string.remote_type_exception);
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message)
    {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself()
    {
        // Finishes without setting a result of its own.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Other request codes, other result codes and a null data intent are ignored, and this
        // screen stays open.
        super.onActivityResult(requestCode, resultCode, data);
        // 74565: 遥控页面返回指令的结果码
        if (requestCode == SKIP_TO_CTRL && 74565 == resultCode && data != null)
        {
            String command = data.getStringExtra("command");
            // The area id comes from the selected remote's place id, not from selectArea. Both
            // selections were set in the click callback before the launch.
            long areaId = selectRemoteControl.getPlace_id();

            //场景中需要的keyName
            String keyName = data.getStringExtra("keyName");
            Log.i("xiaoming", "AddControlActivity: command" + command);
            Log.i("xiaoming", "AddControlActivity: areaId" + areaId);
            Log.i("xiaoming", "AddControlActivity: keyName" + keyName);
            Log.i("xiaoming", "areaName: keyName" + selectArea.getAreaName());
            //命令名由 区域名/设备名/按键名 拼接而成
            String areaName = selectArea.getAreaName();
            // For example, area "Living", title "TV" and key "Power" give "Living  TV  Power".
            // With an empty area name the result is "  TV  Power", with its leading two spaces.
            String commandName = "";
            if (!TextUtils.isEmpty(areaName))
                commandName += areaName;

            if (!TextUtils.isEmpty(selectRemoteControl.getTitle()))
                commandName += "  " + selectRemoteControl.getTitle();

            if (!TextUtils.isEmpty(keyName))
                commandName += "  " + keyName;


            // The result carries the joined name and also each part separately: area name, device
            // title, key name, ids and type.
            Intent intent = new Intent();
            intent.putExtra("command", command);
            intent.putExtra("areaId", areaId);
            intent.putExtra("remoteControlId", selectRemoteControl.getId());
            intent.putExtra("remoteControlType", selectRemoteControl.getType());
            intent.putExtra("commandName", commandName);
            intent.putExtra("PlaceName", areaName);
            intent.putExtra("deviceName", selectRemoteControl.getTitle());
            intent.putExtra("keyName", keyName);

            Log.i("xiaoming", "commandName: keyName" + commandName);
            // Passes through the position from the intent that started this screen, or -1 if it
            // had none.
            intent.putExtra("position", getIntent().getIntExtra("position", -1));
            // Copies isAddAir and airCalculate from the control screen's result. They are false
            // and null when that screen did not set them.
            intent.putExtra("isAddAir", data.getBooleanExtra("isAddAir", false));
            intent.putExtra("airCalculate", data.getSerializableExtra("airCalculate"));
            // RESULT_OK is used both here and on back, so a caller tells them apart by the
            // doNothing extra.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back does not cancel. It returns RESULT_OK with doNothing set to true and no command
        // extras.
        Intent intent = new Intent();
        intent.putExtra("doNothing", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
