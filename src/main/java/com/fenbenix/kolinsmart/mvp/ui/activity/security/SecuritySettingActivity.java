/*
 * Loads the user's security settings from the server, shows them as on/off switches and schedule
 * texts, and sends each change back with the UpdateSecuritySetV2 action. The fetch starts in
 * initImmersionBar, and its reply lands in getRes, which stores the settings in data and redraws
 * through showUiByServer. Clicks go to onViewClicked. Turning a mode off, or toggling an alert
 * option, edits data, redraws and posts at once. Turning a mode on opens SceneTimerDialog instead,
 * and setTimerData then uses currentTimeFlag to know which mode was picked. Every request is added
 * to compositeDisposable so onDestroy can drop it.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.security;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.fenbenix.kolinsmart.bean.SecuritySetBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.ui.widget.SceneTimerDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 安防设置
 */
public class SecuritySettingActivity extends BaseActivity implements SceneTimerDialog.OnTimerDialogListener {

    /**
     * Back button area in the title bar; clicking it finishes the activity, and it is the only
     * click handled before data has loaded.
     */
    @BindView(R.id.title_left_ll)
    public View barLeft;
    @BindView(R.id.title_middle_tv)
    public TextView barText;


    /**
     * Local copy of the server settings. It stays null until getRes sees status 1, and
     * onViewClicked ignores every switch while it is null. Each change edits it before the
     * request, so the screen can redraw without a second fetch.
     */
    private SecuritySetBean.DataBeanX.DataBean data;

    @BindView(R.id.out_safe_iv)
    ImageView outSafeIv;
    @BindView(R.id.not_safe_iv)
    ImageView notSafeIv;
    @BindView(R.id.home_safe_iv)
    ImageView homeSafeIv;
    /**
     * Master alert switch; the sound and shake switches only respond while its value is 1.
     */
    @BindView(R.id.fake_security_notify_iv)
    ImageView fakeSecurityNotifyIv;
    @BindView(R.id.sound_iv)
    ImageView soundIv;
    @BindView(R.id.shake_iv)
    ImageView shakeIv;
    /**
     * Panel holding the sound and shake rows; it is drawn at 30% alpha while the master alert
     * switch is off.
     */
    @BindView(R.id.notify_detail)
    View notifyDetailView;
    @BindView(R.id.out_safe_time)
    TextView outSafeTimeTv;
    @BindView(R.id.home_safe_time)
    TextView homeSafeTimeTv;
    @BindView(R.id.no_safe_time)
    TextView noSafeTimeTv;

    /**
     * Values for currentTimeFlag. onViewClicked assigns the same numbers as literals (0 for out, 2
     * for cancel, 1 for home), so renumbering these also requires changing those cases.
     */
    private static final int OUT_SAFE_TIME_FALG = 0;
    private static final int HOME_SAFE_TIME_FALG = 1;
    private static final int NO_SAFE_TIME_FALG = 2;
    /**
     * Remembers which timed mode opened the dialog, because setTimerData receives only the chosen
     * days and time.
     */
    private int currentTimeFlag = OUT_SAFE_TIME_FALG;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_security_setting;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Only sets up the title bar; the settings request is sent from initImmersionBar.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initBar();
    }

    /**
     * Holds every request subscription; clear in onDestroy disposes them so no reply reaches the
     * screen after it is gone.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
        // Sends FindSecuritySetV2 with a null data field; the reply is delivered on the main
        // thread to getRes, and errors go to RxGenericOnError.
        Map<String, Object> map = new HashMap<>();
        map.put("action", "FindSecuritySetV2");
        map.put("data", null);

        Disposable disposable = AWApi.getAPI().getSecuritySetting(MyRequestBody.create(map)).compose(RxGenericHelper.subIoObMain()).subscribe(this::getRes
                , RxGenericOnError::onError);

        compositeDisposable.add(disposable);
        System.out.println("=====:" + JPushInterface.getRegistrationID(this));
    }

    private void initBar() {
        barLeft.setVisibility(View.VISIBLE);
        barLeft.setBackgroundResource(R.drawable.btn_return);
        barText.setText(R.string.security_setting_title);
    }

    /**
     * Only a status of 1 replaces data and redraws; any other status shows the server message and
     * leaves the switches as they were.
     */
    private void getRes(SecuritySetBean bean) {
        if (bean.getStatus() == 1) {
            data = bean.getData().getData();
            showUiByServer();
        } else {
            ToastUtill.showToast(bean.getMsg());
        }
    }

    /**
     * Shared click handler for the back button and the six switches.
     */
    @OnClick({R.id.title_left_ll, R.id.out_safe_iv, R.id.not_safe_iv, R.id.home_safe_iv, R.id.fake_security_notify_iv, R.id.sound_iv, R.id.shake_iv})
    public void onViewClicked(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", "UpdateSecuritySetV2");
        boolean showTimerSelect = false;
        Map<String, Object> mapData = new HashMap<>();
        // Before the first successful fetch, every switch except back is ignored, so the branches
        // below can dereference data.
        if (data == null && view.getId() != R.id.title_left_ll) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                return;
            // A mode that is on is turned off at once and its schedule cleared. A mode that is off
            // is not changed here but sent to the timer dialog.
            case R.id.out_safe_iv:
                if (data.getOutDefend() == 1) {
                    mapData.put("outDefend", "0");
                    data.setOutDefend(0);
                    data.setOutTime(null);
                } else {
                    showTimerSelect = true;
                    currentTimeFlag = 0;
                }
                break;
            case R.id.not_safe_iv:
                if (data.getCancelDefend() == 1) {
                    mapData.put("cancelDefend", "0");
                    data.setCancelDefend(0);
                    data.setCancelTime(null);
                } else {
                    showTimerSelect = true;
                    currentTimeFlag = 2;
                }
                break;
            case R.id.home_safe_iv:
                if (data.getHomeDefend() == 1) {
                    mapData.put("homeDefend", "0");
                    data.setHomeDefend(0);
                    data.setHomeTime(null);
                } else {
                    showTimerSelect = true;
                    currentTimeFlag = 1;
                }
                break;
            // The master switch simply flips between 0 and 1 and sends the new value.
            case R.id.fake_security_notify_iv:
                if (data.getInfoHint() == 1) {
                    data.setInfoHint(0);
                    mapData.put("infoHint", "0");
                } else {
                    data.setInfoHint(1);
                    mapData.put("infoHint", "1");
                }

                break;
            // Sound and shake can only be changed while the master alert switch is 1; otherwise a
            // hint is shown and nothing is sent.
            case R.id.sound_iv:
                if (data.getInfoHint() == 1) {
                    if (data.getVoiceHint() == 1) {
                        data.setVoiceHint(0);
                        mapData.put("voiceHint", "0");
                    } else {
                        data.setVoiceHint(1);
                        mapData.put("voiceHint", "1");
                    }
                } else {
                    ToastUtill.showToast(R.string.please_open_notify_first);
                    return;
                }
                break;
            case R.id.shake_iv:
                if (data.getInfoHint() == 1) {
                    if (data.getShakeHint() == 1) {
                        data.setShakeHint(0);
                        mapData.put("shakeHint", "0");
                    } else {
                        data.setShakeHint(1);
                        mapData.put("shakeHint", "1");
                    }
                } else {
                    ToastUtill.showToast(R.string.please_open_notify_first);
                    return;
                }
                break;
            default:
                return;
        }

        // Turning a mode on waits for the dialog. Every other change redraws first and then posts
        // only the changed key, for example action UpdateSecuritySetV2 with data {infoHint: "1"}.
        // updateError only hides loading and shows a toast, so the local change stays in data.
        if (showTimerSelect) {
            showTimerSelect();
        } else {
            bsShowLoading();
            showUiByServer();
            map.put("data", mapData);
            Disposable disposable = AWApi.getAPI().updateSecuritySetting(MyRequestBody.create(map)).compose(RxGenericHelper.subIoObMain()).subscribe(this::updateRsp
                    , this::updateError);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Redraws every switch and schedule text from data. When data is null it creates an empty bean
     * so the screen can still be drawn. It also writes the shake and voice states into two ETSave
     * booleans that SenseTipActivity reads when an alarm arrives.
     */
    private void showUiByServer() {
        if (data == null) {
            data = new SecuritySetBean.DataBeanX.DataBean();
        }
        //通知
        if (data.getInfoHint() == 1) {
            fakeSecurityNotifyIv.setImageResource(R.drawable.btn_on);
            notifyDetailView.setAlpha(1);
        } else {
            fakeSecurityNotifyIv.setImageResource(R.drawable.btn_off);
            notifyDetailView.setAlpha(0.3f);
        }
        //震动
        if (data.getShakeHint() == 1) {
            shakeIv.setImageResource(R.drawable.btn_on);
            ETSave.getInstance(this).putBoolean("security_ring", true);
        } else {
            shakeIv.setImageResource(R.drawable.btn_off);
            ETSave.getInstance(this).putBoolean("security_ring", false);
        }
        //声音
        if (data.getVoiceHint() == 1) {
            soundIv.setImageResource(R.drawable.btn_on);
            ETSave.getInstance(this).putBoolean("security_vibrate", true);
        } else {
            soundIv.setImageResource(R.drawable.btn_off);
            ETSave.getInstance(this).putBoolean("security_vibrate", false);
        }
        //取消定时
        if (data.getCancelDefend() == 1) {
            notSafeIv.setImageResource(R.drawable.btn_on);
        } else {
            notSafeIv.setImageResource(R.drawable.btn_off);
        }
        //在家定时
        if (data.getHomeDefend() == 1) {
            homeSafeIv.setImageResource(R.drawable.btn_on);
        } else {
            homeSafeIv.setImageResource(R.drawable.btn_off);
        }
        //外出定时
        if (data.getOutDefend() == 1) {
            outSafeIv.setImageResource(R.drawable.btn_on);
        } else {
            outSafeIv.setImageResource(R.drawable.btn_off);
        }

        // Each schedule line is the localized day list, a space, and the time without seconds. For
        // example, Monday,Friday with 08:30:00 shows the Monday and Friday labels joined by 、
        // followed by 08:30. A null schedule clears the text.
        SecuritySetBean.DataBeanX.DataBean.OutTimeBean outTime = data.getOutTime();
        outSafeTimeTv.setText(outTime == null ? null : (convertServerDayShow(outTime.getTaskDay()) + " " + convertTimeShow(outTime.getTaskTime())));
        SecuritySetBean.DataBeanX.DataBean.OutTimeBean cancelTime = data.getCancelTime();
        noSafeTimeTv.setText(cancelTime == null ? null : (convertServerDayShow(cancelTime.getTaskDay()) + " " + convertTimeShow(cancelTime.getTaskTime())));
        SecuritySetBean.DataBeanX.DataBean.OutTimeBean homeTime = data.getHomeTime();
        homeSafeTimeTv.setText(homeTime == null ? null : (convertServerDayShow(homeTime.getTaskDay()) + " " + convertTimeShow(homeTime.getTaskTime())));


    }

    /**
     * 定时设置
     */
    private void showTimerSelect() {

        // Opens the timer dialog with an empty task. The activity receives the chosen task through
        // its setTimerData override of OnTimerDialogListener.
        SceneTimerDialog dialog = SceneTimerDialog.newInstance(new ScheduledTaskBean(), false);
        dialog.show(getSupportFragmentManager(), "security_set");
    }

    @Override
    public void setTimerData(ScheduledTaskBean bean) {
        bsShowLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("action", "UpdateSecuritySetV2");
        Map<String, Object> mapData = new HashMap<>();
        // Joins the chosen days with commas, so [Monday, Friday] becomes Monday,Friday. An empty
        // list gives an empty string, which is sent as None.
        StringBuffer days = new StringBuffer();
        for (String item : bean.getDay()) {
            days.append(item + ",");
        }
        String result = days.toString();
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }

        SecuritySetBean.DataBeanX.DataBean.OutTimeBean timeObj = new SecuritySetBean.DataBeanX.DataBean.OutTimeBean(convertUiData2ServerData(bean.getDay()), bean.getTime());
        // There is no default branch: a flag outside 0 to 2 changes nothing locally but still
        // sends taskDay and taskTime.
        switch (currentTimeFlag) {
            case OUT_SAFE_TIME_FALG:
                data.setOutDefend(1);
                mapData.put("outDefend", "1");
                data.setOutTime(timeObj);
                break;
            case HOME_SAFE_TIME_FALG:
                data.setHomeDefend(1);
                mapData.put("homeDefend", "1");
                data.setHomeTime(timeObj);
                break;
            case NO_SAFE_TIME_FALG:
                data.setCancelDefend(1);
                data.setCancelTime(timeObj);
                mapData.put("cancelDefend", "1");
                break;
        }
        showUiByServer();
        mapData.put("taskDay", StringUtils.isEmpty(result) ? "None" : result);
        mapData.put("taskTime", bean.getTime());
        map.put("data", mapData);
        Disposable disposable = AWApi.getAPI().updateSecuritySetting(MyRequestBody.create(map)).compose(RxGenericHelper.subIoObMain()).subscribe(this::updateRsp, this::updateError);

        compositeDisposable.add(disposable);
    }

    /**
     * Success path: hides the loading shown before the request and shows the server message
     * whatever its status.
     */
    private void updateRsp(WrapperRspEntity entity) {
        bsHideLoading();
        ToastUtill.showToast(entity.getMsg());
    }

    private void updateError(Throwable throwable) {
        bsHideLoading();
        ToastUtill.showToast(R.string.net_error);
    }

    /**
     * Drops the seconds from an h:m:s time, so 08:30:00 becomes 08:30; other formats and null are
     * returned unchanged.
     */
    private String convertTimeShow(String time) {
        if (time != null) {
            String[] times = time.split(":");
            if (times.length == 3) {
                time = times[0] + ":" + times[1];
            }
        }
        return time;
    }

    /**
     * Turns the server's comma list of English day names into display text; null or empty input
     * gives an empty string.
     */
    private String convertServerDayShow(String days) {
        String result = "";
        String[] strings;
        if (!StringUtils.isEmpty(days)) {
            strings = days.split(",");
            result = convertDayShow(Arrays.asList(strings));
        }
        return result;
    }

    /**
     * Maps each English day name to its localized label and joins the labels with 、, trimming the
     * last separator. Names not in the list are skipped, so [Monday, Holiday] gives only the
     * Monday label.
     */
    private String convertDayShow(List<String> strings) {
        StringBuffer result = new StringBuffer();
        for (String item : strings) {
            switch (item) {
                case "Sunday":
                    result.append(getString(R.string.sun) + "、");
                    break;
                case "Monday":
                    result.append(getString(R.string.mon) + "、");
                    break;
                case "Tuesday":
                    result.append(getString(R.string.tues) + "、");
                    break;
                case "Wednesday":
                    result.append(getString(R.string.wed) + "、");
                    break;
                case "Thursday":
                    result.append(getString(R.string.thur) + "、");
                    break;
                case "Friday":
                    result.append(getString(R.string.fri) + "、");
                    break;
                case "Saturday":
                    result.append(getString(R.string.sat) + "、");
                    break;
            }
        }
        String ret = result.toString();
        return ret.endsWith("、") ? ret.substring(0, ret.length() - 1) : ret;
    }

    /**
     * Same comma join as in setTimerData, used to build the local schedule object so the redraw
     * matches what is sent.
     */
    private String convertUiData2ServerData(List<String> days) {
        StringBuffer result = new StringBuffer();
        for (String item : days) {
            result.append(item + ",");
        }

        String ret = result.toString();
        return ret.endsWith(",") ? ret.substring(0, ret.length() - 1) : ret;
    }
}
