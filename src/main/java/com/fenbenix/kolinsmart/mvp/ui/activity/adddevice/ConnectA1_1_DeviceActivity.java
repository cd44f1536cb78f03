/*
 * Provisions a device onto the phone's Wi-Fi with ESPTouch and then hands off to room binding. The
 * user enters the SSID and password, and connect() asks for location permission. configNetwork()
 * then checks the inputs, shows the loading overlay and starts LinkTask, whose thread runs an
 * EsptouchTask. On success the listener posts checkDeviceState at once; on failure message 1
 * reaches the handler, and onTimeOut queries the device state after 5 s. checkDeviceState asks the
 * server for the device state and then cancels the spinning animation, and that cancel starts a
 * chain: the logo shrinks, the success or failure icon grows, and then toSelectRoom runs or the
 * failure panel appears. gIsConnected, isBand and unableBack are shared between these callbacks,
 * while mEsptouchTask and the handler are guarded by mEsptouchLock.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.XEDeviceBiz;
import com.fenbenix.kolinsmart.di.component.DaggerGetBackPSWComponent;
import com.fenbenix.kolinsmart.di.module.GetBackPSWModule;
import com.fenbenix.kolinsmart.di.module.entity.TotalBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.WifiUtil;
import com.fenbenix.kolinsmart.vendor.VendorConfig;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.espressif.iot.esptouch.EspWifiAdminSimple;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;

public class ConnectA1_1_DeviceActivity extends BaseActivity<GetBackPSWPresenter> implements IEsptouchListener, GetBackPSWContract.View {
    private static final String logTag = "ConnectA1_1_DeviceActivity";
    /**
     * Timeout in milliseconds passed to every EsptouchTask, so executeForResult blocks for at most
     * about 30 s; it is static and not final, so one value serves all instances.
     */
    private static int TIMEOUT = 30000;
    /**
     * Storage keys for the last SSID and password that reached toSelectRoom; RecvReceiver reads
     * them back to prefill the password when the same SSID is connected again.
     */
    public static final String SSID_SP_KEY = "ssid_sp_key";
    public static final String SSID_SP_PASSWORD = "ssid_sp_password";
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.edit_ssid)
    EditText editSsid;
    @BindView(R.id.check_show_pass)
    CheckBox checkShowPass;
    @BindView(R.id.iv_anim_aiyun)
    ImageView ivAnimKolin;
    @BindView(R.id.connect_device_tips)
    TextView connectDeviceTips;
    @BindView(R.id.iv_round_bg)
    RelativeLayout ivRoundBg;
    @BindView(R.id.iv_anim_success)
    ImageView ivAnimSuccess;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.load_connect_device)
    RelativeLayout loadConnectDevice;
    @BindView(R.id.connection_wifi_tips)
    TextView connectionWifiTips;
    @BindView(R.id.iv_anim_fail)
    ImageView ivAnimFail;
    @BindView(R.id.connect_device_fail_tips)
    TextView connectDeviceFailTips;
    @BindView(R.id.ll_connect_fail)
    LinearLayout llConnectFail;
    @BindView(R.id.ll_connect_success)
    LinearLayout llConnectSuccess;

    /**
     * Created in onStart; getSSid and the LinkTask thread dereference it, so they rely on onStart
     * having run first.
     */
    private EspWifiAdminSimple mWifiManager = null;
    private RecvReceiver mReceiver;
    private String tips;
    private IEsptouchTask mEsptouchTask;    // 当前的配网任务
    private AnimatorSet animSet;
    private AnimatorSet animSetSuccess;
    /**
     * Rotation started in initAnimal; its cancel() is what triggers the result animations, so
     * checkDeviceState expects initAnimal to have created it first.
     */
    private ObjectAnimator animRound;
    /**
     * Written on the ESPTouch thread and on the main thread; it only becomes false in
     * LinkTask.onPreExecute and onTimeOut, and hideLogoAnim and showResultAnim read it when their
     * animations end to pick success or failure.
     */
    private boolean gIsConnected = false;    // 配网结果
    private LinkTask mLinkTask = null;  // 异步任务
    private String deviceCode;// 设备的二维码
    /**
     * True when the server reports a non-empty pid for the device; toSelectRoom then shows the
     * success panel instead of jumping straight to BandRoomActivity.
     */
    private boolean isBand = false;
    /**
     * Set in onPreExecute and cleared when executeForResult returns or task construction fails;
     * while it is true, onKeyDown swallows the back key.
     */
    private boolean unableBack = false;
    /**
     * Shared with LinkTask.mLock and onDestroy, so that creating a new EsptouchTask and nulling
     * the handler cannot interleave: after onDestroy the worker thread sees a null handler and
     * starts no task.
     */
    private final Object mEsptouchLock = new Object();

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGetBackPSWComponent
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tips = getString(R.string.connect_infrared_device_tips1);
        deviceCode = getIntent().getStringExtra("device_id");
        titleMiddleTv.setText(R.string.add_device_2_3);
        connectDeviceTips.setText(tips);
        currentTime = System.currentTimeMillis();
        // Called only for its warning dialogs; the returned flag is not used here.
        CheckNetwork();
        initlistener();
    }

    /**
     * @param view round
     */
    private void initAnimal(View view) {
        // Resets the overlay to its in-progress state, because a retry through btn_connect_again
        // reuses the same views left showing the last result.
        ivAnimFail.setVisibility(View.GONE);
        ivAnimSuccess.setVisibility(View.GONE);
        llConnectFail.setVisibility(View.GONE);
        llConnectSuccess.setVisibility(View.GONE);
        ivRoundBg.setVisibility(View.VISIBLE);
        connectDeviceFailTips.setText(R.string.setting_network_config_dont_quit);
        //动画复位
        if (animSet != null) {
            ivAnimKolin.setScaleX(1.0f);
            ivAnimKolin.setScaleY(1.0f);
        }
        LinearInterpolator lin = new LinearInterpolator();
        //旋转动画
        animRound = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animRound.setInterpolator(lin);
        animRound.setDuration(2000);
        // With infinite repeat the rotation only stops through cancel(), so the result chain hangs
        // on onAnimationCancel below, never on onAnimationEnd.
        animRound.setRepeatCount(ValueAnimator.INFINITE);
        animRound.start();
        // Cancel hides the spinner and starts the 2 s logo shrink; onDestroy removes this listener
        // before cancelling so the chain does not start on a destroyed screen.
        animRound.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ivRoundBg.setVisibility(View.GONE);
                hideLogoAnim(ivAnimKolin);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Shrinks the logo from scale 1 to 0 on both axes over 2 s; when it ends, gIsConnected at that
     * moment chooses which result icon grows.
     */
    private void hideLogoAnim(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f);
        animSet = new AnimatorSet();
        animSet.play(animatorX).with(animatorY);//两个动画同时开始
        animSet.setDuration(2000);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (gIsConnected) {
                    showResultAnim(ivAnimSuccess);
                } else {
                    showResultAnim(ivAnimFail);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Grows the chosen icon from 0 to 1 over 1 s, so a result shows about 3 s after the spinner is
     * cancelled; at the end it either moves on to room selection or shows the failure panel with
     * the reset hint.
     */
    private void showResultAnim(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f);
        animSetSuccess = new AnimatorSet();
        animSetSuccess.play(animatorX).with(animatorY);//两个动画同时开始
        animSetSuccess.setDuration(1000);
        animSetSuccess.start();
        animSetSuccess.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (gIsConnected) {
                    toSelectRoom();
                } else {
                    connectDeviceFailTips.setText(R.string.infrared_device_connect_internet_fail_please_reset);
                    llConnectFail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    private void initlistener() {
        checkShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //让输入框的密码可见或不可见
                if (isChecked) {
                    //显示密码
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //将光标移动到输入框文字后面
                Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mWifiManager == null) {
            mWifiManager = new EspWifiAdminSimple(this);
        }
        // A new receiver is registered on each onStart and removed in onStop, so there is one
        // registration per visible period.
        mReceiver = new RecvReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ET.SONG.BROADCAST.APP.HXD.RSBACK");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_connect_device;
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws if the receiver is not registered; that case is only
            // logged.
            unregisterReceiver(mReceiver);  //注销广播
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        //停止异步任务
        super.onDestroy();
        // Cancelling the AsyncTask does not stop the worker thread it spawned; that thread is
        // stopped through the mEsptouchTask interrupt and the null handler below.
        if (mLinkTask != null && !mLinkTask.isCancelled()) {
            mLinkTask.cancel(true);
            Log.e(logTag, "取消了异步线程");
        }
        if (animRound != null) {
            // Listeners are removed before cancel so onAnimationCancel does not start hideLogoAnim
            // during teardown.
            animRound.removeAllListeners();
            animRound.cancel();
        }
        // After the handler is nulled under the lock, onEsptouchResultAdded and the worker thread
        // read null and post nothing, and any queued 5 s onTimeOut runnable is dropped.
        synchronized (mEsptouchLock) {
            if (mEsptouchTask != null) {
                mEsptouchTask.interrupt();
            }
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    class RecvReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Whichever action arrived, the current Wi-Fi state is read again: connected fills the
            // SSID field and focuses the password, otherwise the SSID is cleared.
            ConnectivityManager mConnectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null && info.isConnected()) {
                editSsid.setText(getSSid());
                connectionWifiTips.setText(R.string.wifi_connected);
                editPassword.requestFocus();
            } else {
                editSsid.setText("");
                connectionWifiTips.setText(R.string.please_connect_wifi_first);
            }
            // If the shown SSID equals the saved one, the saved password is restored and the
            // cursor put at its end; for example, saved "HomeNet" with "HomeNet" connected fills
            // the password field.
            String ssidKey = ETSave.getInstance(ConnectA1_1_DeviceActivity.this).get(SSID_SP_KEY);
            if (editSsid.getText().toString().equals(ssidKey)) {
                editPassword.setText(ETSave.getInstance(ConnectA1_1_DeviceActivity.this).get(SSID_SP_PASSWORD));
                Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
            }
        }
    }

    /**
     * Returns true for any connected Wi-Fi, including 5 GHz after a frequency warning; otherwise
     * it shows the Wi-Fi dialog and returns the active network's isAvailable(), or false when
     * there is no active network.
     */
    private boolean CheckNetwork() {
        boolean flag = false;
        ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cwjManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            flag = cwjManager.getActiveNetworkInfo().isAvailable();
            if (networkInfo.isConnected()) {
                String typeName = networkInfo.getTypeName();
                Log.e("Net Type name:", typeName);
                if ("WIFI".equalsIgnoreCase(typeName)) {
                    //判断Wi-Fi频率
                    boolean is5GWifi = WifiUtil.is5GWifi(this);
                    if (is5GWifi) {
                        showWarnDialog(R.string.error_wifi_freq);
                    }
                    return true;
                } else {
                    showWarnDialog(R.string.str_wifi_info);
                }
            } else {
                showWarnDialog(R.string.str_wifi_info);
            }
        } else {
            showWarnDialog(R.string.str_wifi_info);
        }
        return flag;
    }

    private void showWarnDialog(int resid) {
        // OK opens the system Wi-Fi settings and cancel just dismisses; builder.show() builds and
        // shows its own dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundAlertDialog).setMessage(resid);
        builder.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                dialog.cancel();
            }
        }).setNeutralButton(getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).create();
        builder.show();
    }

    private String getSSid() {
        // The platform reports UTF-8 SSIDs wrapped in double quotes; for example "\"HomeNet\""
        // becomes HomeNet, and a two-character "\"\"" is returned as it stands because of the
        // length > 2 test.
        String ssid = mWifiManager.getWifiConnectedSsid();
        if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        } else {
            return ssid;
        }
    }


    @Override
    public void onEsptouchResultAdded(IEsptouchResult result) {
        Log.e(logTag, "配网成功");
        // The handler is read into a local once, so a concurrent onDestroy cannot null it between
        // the check and the post; checkDeviceState then runs on the main thread.
        Handler h = handler;
        if (h == null) return;
        gIsConnected = true;
        h.post(new Runnable() {
            @Override
            public void run() {
                checkDeviceState();
            }
        });
    }

    /**
     * Built during the Activity's field initialisation on the main thread, so it runs on the main
     * looper; what 1 means provisioning failed, and other messages are consumed and ignored.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

                if ((msg.what == 1)) {
                    onTimeOut();
                }

            return true;
        }
    });


    public void onTimeOut() {
        //配网失败
        //等待一段时间后查询一遍设备状态
        Log.e(logTag, "配网失败");
        // The device may still have joined the network even though ESPTouch reported no result, so
        // the server is asked again after 5 s, and an ONLINE state there can still turn this into
        // a success.
        gIsConnected = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkDeviceState();
            }
        }, 5000);
    }

    private void toSelectRoom() {
        // Saves the SSID and password that just worked, for RecvReceiver to prefill next time.
        ETSave.getInstance(this).put(SSID_SP_KEY, editSsid.getText().toString());
        ETSave.getInstance(this).put(SSID_SP_PASSWORD, editPassword.getText().toString());
        Intent intent = new Intent();
        boolean matchForVendor = VendorConfig.MATCH_FOR_VENDOR;
        // A bound device stays on this screen with the success panel and its change-room button;
        // an unbound one goes to BandRoomActivity with its id, closing this screen and the earlier
        // setup screens.
        if (isBand) {
            connectDeviceFailTips.setText(R.string.set_net_config_success_change_room);
            llConnectSuccess.setVisibility(View.VISIBLE);
        } else {
            intent.setClass(ConnectA1_1_DeviceActivity.this, BandRoomActivity.class);
            intent.putExtra("device_id", deviceCode);
            startActivity(intent);
            //收起配网页面
            ActivityCollector.finishActivity(A1SelectActivity.class);
            ActivityCollector.finishActivity(ConnectTipsActivity.class);
            finish();
        }

    }

    @OnClick({R.id.button_ok, R.id.btn_connect_cancel, R.id.title_left_ll, R.id.btn_connect_again, R.id.btn_connect_convert_room, R.id.btn_connect_finish, R.id.scan_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_btn:
                openCamera();
                break;
            case R.id.title_left_ll:
                //返回键
                finish();
                break;
            case R.id.button_ok:
                //开始连接
                connectDevice();
                break;
            // Hides the overlay so the user can edit the inputs and press OK again, which reruns
            // initAnimal.
            case R.id.btn_connect_again:
                loadConnectDevice.setVisibility(View.GONE);
                break;
            case R.id.btn_connect_cancel:
                ActivityCollector.finishActivity(ConnectTipsActivity.class);
                finish();
                break;
            case R.id.btn_connect_convert_room:
                Intent intent = new Intent();
                // Both branches open BandRoomActivity with the device id; only a bound device also
                // gets device_state BANDING.
                if (isBand) {
                    intent.setClass(ConnectA1_1_DeviceActivity.this, BandRoomActivity.class);
                    intent.putExtra("device_id", deviceCode);
                    intent.putExtra("device_state", "BANDING");
                    startActivity(intent);
                    //收起配网页面
                    ActivityCollector.finishActivity(A1SelectActivity.class);
                    ActivityCollector.finishActivity(ConnectTipsActivity.class);
                    finish();
                } else {
                    intent.setClass(ConnectA1_1_DeviceActivity.this, BandRoomActivity.class);
                    intent.putExtra("device_id", deviceCode);
                    startActivity(intent);
                    //收起配网页面
                    ActivityCollector.finishActivity(A1SelectActivity.class);
                    ActivityCollector.finishActivity(ConnectTipsActivity.class);
                    finish();
                }

                break;
            case R.id.btn_connect_finish:
                ActivityCollector.finishActivity(A1SelectActivity.class);
                ActivityCollector.finishActivity(ConnectTipsActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 1.判断设备编号是否为空
     * 2.SSID含中文时提示
     * 3.申请定位权限后开始配网
     */
    private void connectDevice() {
        //联网就需要有二维码中的数据才可以
        if (TextUtils.isEmpty(deviceCode)) {
            ToastUtill.showToast(this, R.string.please_input_device_code);
            return;
        }
        // A Chinese SSID only raises a toast; provisioning still continues.
        if (StringUtils.isContainChinese(editSsid.getText().toString())) {
            ToastUtill.showToast(this, getString(R.string.error_wifi_zn));
        }
        connect();
    }

    private long currentTime;

    private void checkDeviceState() {
        // Each path ends in animRound.cancel(), which starts the result animations, unless
        // mPresenter is null, in which case the callback does nothing and the spinner keeps
        // turning.
        XEDeviceBiz.getXEDeviceState(this, deviceCode, new KolinRxJavaObserver<WrapperRspEntity<TotalBean>>() {
            @Override
            public void onNext(WrapperRspEntity<TotalBean> tastArrayWrapperRspEntity) {
                if (mPresenter == null) {
                    return;
                }
                TotalBean deviceBean = tastArrayWrapperRspEntity.getData();
                if (deviceBean != null) {
                    // Bound status comes from a non-empty pid.
                    isBand = !TextUtils.isEmpty(deviceBean.getPid());
                    if ("ONLINE".equals(deviceBean.getDeviceStatus())) {
                        // Only ONLINE sets success; any other status leaves gIsConnected as it
                        // was, so a success already set by the ESPTouch listener is not reversed
                        // here.
                        gIsConnected = true;
                        animRound.cancel();
                    } else {
                        animRound.cancel();
                    }
                } else {
                    animRound.cancel();
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mPresenter == null) {
                    return;
                }
                animRound.cancel();
            }
        });
    }

    private void showDialog(String msg, String title) {
        new AlertDialog.Builder(this, R.style.RoundAlertDialog)
                .setTitle(getString(R.string.warm_tips))
                .setMessage(msg)
                .setNeutralButton(title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadConnectDevice.setVisibility(View.GONE);
                    }
                })
                .setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        connect();
                    }
                })
                .create()
                .show();
    }

    /**
     * 1.判断输入框内容是否为空
     * 2.弹出加载动画并开始配网
     */
    private void configNetwork() {
        // Checks in order: SSID, password, device code; the first empty one shows a toast and
        // stops, so a trimmed empty password is rejected.
        String editPass = editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(editSsid.getText().toString().trim())) {
            ToastUtill.showToast(this, R.string.please_connect_wifi_first);
            return;
        } else if (TextUtils.isEmpty(editPass)) {
            ToastUtill.showToast(this, R.string.password_cannot_be_null);
            return;
        } else if (TextUtils.isEmpty(deviceCode)) {
            ToastUtill.showToast(this, R.string.please_input_device_code);
            return;
        }

        //弹出加载动画
        loadConnectDevice.setVisibility(View.VISIBLE);
        // The keyboard is hidden so it does not cover the overlay.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(loadConnectDevice.getWindowToken(), 0);
        //弹出后开始联网
        // 不能频繁点击
        if (mLinkTask == null || mLinkTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
            Log.e(logTag, "开始异步任务");
            mLinkTask = new LinkTask();
            mLinkTask.execute();
        }
    }

    /**
     * 打开相机扫描二维码
     */
    private void openCamera() {
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(ConnectA1_1_DeviceActivity.this, CaptureActivity.class);
                // Request code 123 identifies the QR scan result returned from CaptureActivity.
                startActivityForResult(intent, 123);
            }
        }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void connect() {
        // Reading the connected SSID and BSSID needs location permission on recent Android
        // versions, so configNetwork only runs once it is granted.
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                configNetwork();
            }
        }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * 配网中禁止返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While provisioning runs, back is consumed and a wait toast is shown instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && unableBack) {
            ToastUtill.showToast(this, R.string.setting_net_config_please_waitting);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 一键配网任务，异步实现
     */
    class LinkTask extends AsyncTask<String, Integer, Void> {
        /**
         * Aliases the activity's lock so the task and onDestroy synchronise on the same object.
         */
        private final Object mLock = mEsptouchLock;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground: starts the spinner, clears the
            // previous result, blocks back and interrupts any earlier EsptouchTask.
            initAnimal(ivRoundBg);

            // 重置发送成功状态为false
            gIsConnected = false;
            //点击配网后，无法返回
            unableBack = true;
            synchronized (mLock) {
                if (mEsptouchTask != null) {
                    mEsptouchTask.interrupt();
                }
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            // 若异步任务被终止，则返回null
            if (isCancelled()) {
                return null;
            }

            // 开启异步线程
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // 获取SSID和BSSID
                    String apSsidName = mWifiManager.getWifiConnectedSsidAscii(editSsid.getText().toString().trim());
                    String apBssid = mWifiManager.getWifiConnectedBssid();
                    // 获取输入的密码
                    String apPassword = editPassword.getText().toString().trim();
                    IEsptouchTask esptouchTask;
                    synchronized (mLock) {
                        // A null handler means onDestroy has already run, so no new task is
                        // created.
                        if (handler == null) {
                            return;
                        }
                        if (mEsptouchTask != null) {
                            mEsptouchTask.interrupt();
                        }
                        try {
                            // 创建EsptouchTask对象
                            mEsptouchTask = new EsptouchTask(apSsidName, apBssid, apPassword, TIMEOUT,
                                    getApplicationContext());
                            esptouchTask = mEsptouchTask;
                        } catch (Exception e) {
                            e.printStackTrace();
                            unableBack = false;
                            handler.sendEmptyMessage(1);
                            return;
                        }
                    }

                    // 设置监听
                    esptouchTask.setEsptouchListener(ConnectA1_1_DeviceActivity.this);
                    // 执行配网任务
                    IEsptouchResult result = esptouchTask.executeForResult();
                    unableBack = false;
                    // Only an uncancelled, unsuccessful result reports failure; an interrupted
                    // task posts nothing, and a success was already handled by the listener.
                    if (!result.isCancelled() && !result.isSuc()) {//配网失败的话执行
                        Handler h = handler;
                        if (h != null) h.sendEmptyMessage(1);
                    }
                }
            }.start();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (isCancelled()) {
                return;
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
