/*
 * Configures a smart device onto the phone's current Wi-Fi and then confirms that it came online.
 * The SSID and password are broadcast through a UDP one-shot smart-config object, while a
 * background UdpHelper thread listens on port 65534 for the device's reply, which carries its
 * hardware address. onCompleted then either accepts the device at once or polls the server by that
 * address every 3 s until it is online, refused or timed out. The UI, the listener, the config
 * thread and the Timer thread share the flags mIsConncting, gIsConnected, completedFlag and the
 * mac string. Every end path cancels animRound, and that cancel starts the shrink-logo then
 * show-result animation chain, which finally either opens room binding or shows the failure panel.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.Manifest;
import android.Manifest.permission;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDeviceInfoByMacRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinNetErrorCode;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.WifiUtil;
import com.fenbenix.kolinsmart.utils.kolinutils.TextUtil;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.winnermicro.smartconfig.ConfigType;
import com.winnermicro.smartconfig.IOneShotConfig;
import com.winnermicro.smartconfig.SmartConfigFactory;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity for one network-config attempt at a time; each press of the OK button resets
 * completedFlag and starts a fresh listener, config thread and animation.
 */
public class Kolin_Connect_1_LianShengDeOneShotConfig_Activity extends BaseActivity {
    private static final String ATG = "Kolin_Connect_1_LianShengDeOneShotConfig_Activity";

    /**
     * Preference keys under which toSelectRoom saves the last used SSID and password; RecvReceiver
     * reads them back to prefill the password when the connected SSID matches.
     */
    public static final String SSID_SP_KEY = "ssid_sp_key";
    public static final String SSID_SP_PASSWORD = "ssid_sp_password";

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.iv_oneshot)
    ImageView iv_oneshot;
    @BindView(R.id.btn_connect_again)
    Button btn_connect_again;
    @BindView(R.id.edit_ssid)
    EditText editSsid;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.check_show_pass)
    CheckBox checkShowPass;
    @BindView(R.id.btn_connect_other_type)
    Button btn_connect_other_type;
    /**
     * Endless rotation of the round background; cancelling it is the one trigger for the result
     * animation chain through its onAnimationCancel listener.
     */
    private ObjectAnimator animRound;
    private Timer timer;
    private String tips;
    /**
     * Moment onCompleted began polling; the poll gives up once more than 60000 ms have passed
     * since it.
     */
    private long completedTime;
    /**
     * Outcome read when the logo shrink ends, choosing the success or the failure image, and again
     * when the result grows in.
     */
    private boolean gIsConnected = false;
    /**
     * Set when the OK button is pressed; the UDP listener declares failure once TIMEOUT seconds
     * have passed since it with no reply handled.
     */
    private long startTime = 0L;
    /**
     * When true, a successful result shows the in-page success panel instead of opening the
     * room-binding screen.
     */
    private boolean isBand = false;
    private AnimatorSet animSet;
    private AnimatorSet animSetSuccess;
    /**
     * Server hash id of the device, taken from the checkMac reply and passed on as the "device_id"
     * extra.
     */
    private String deviceCode;

    @BindView(R.id.ll_connect_success)
    LinearLayout llConnectSuccess;
    @BindView(R.id.ll_connect_fail)
    LinearLayout llConnectFail;
    @BindView(R.id.iv_round_bg)
    RelativeLayout ivRoundBg;
    @BindView(R.id.iv_anim_kolin)
    ImageView ivAnimKolin;
    @BindView(R.id.iv_anim_success)
    ImageView ivAnimSuccess;
    @BindView(R.id.iv_anim_fail)
    ImageView ivAnimFail;
    @BindView(R.id.load_connect_device)
    RelativeLayout loadConnectDevice;
    @BindView(R.id.connection_wifi_tips)
    TextView connectionWifiTips;
    @BindView(R.id.connect_device_fail_tips)
    TextView connectDeviceFailTips;
    @BindView(R.id.connect_device_tips)
    TextView connectDeviceTips;

    /**
     * Device description from the "DeviceRsp" extra; its type picks the picture, and its room name
     * and bind type decide whether onCompleted polls the server.
     */
    private KolinDevicesRsp devicesRsp;

    /**
     * In seconds; given to the one-shot config as its timeout and used by the listener as 60 *
     * 1000 = 60000 ms.
     */
    private static int TIMEOUT = 60;
    private IOneShotConfig oneshotConfig = null;
    private SmartConfigFactory factory = null;
    /**
     * True while a config attempt runs; keeps the UDP loop alive and blocks the back key, and is
     * cleared by every success, failure and timeout path.
     */
    private boolean mIsConncting = false;
    /**
     * Written by the UDP thread just before it calls onCompleted; an empty string means no usable
     * reply.
     */
    private String mac = "";
    /**
     * Makes onCompleted act only once per attempt and stops the listener's timeout check after a
     * reply; reset by connectDevice.
     */
    private boolean completedFlag = false;
    /**
     * Set when the server answers the address check with code 2019.
     */
    private boolean hadBand = false;

    private final int GET_LOCATION_WRITE_PERMISSION_REQUEST = 103;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.kolin_activity_connect_1_hanfeng_smartlink;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra must be present, since getType is called on it at once; a type other than the
        // three cases keeps the layout's default picture.
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        tips = getString(R.string.connect_infrared_device_tips1);
        titleMiddleTv.setText(getString(R.string.add_device_2_3));
        btn_connect_other_type.setVisibility(View.GONE);
        switch (devicesRsp.getType()) {
            case "SOCKET":
                iv_oneshot.setImageResource(R.mipmap.setting_icon_switch_socket1);
                break;
            case "SWITCH":
                iv_oneshot.setImageResource(R.mipmap.img_add_switch);
                break;
            case "CURTAIN":
                iv_oneshot.setImageResource(R.mipmap.add_curtain);
                break;
        }
        connectDeviceTips.setText(tips);
        // The permission check and network check only prompt the user; their results do not stop
        // the rest of the setup.
        checkPermission();
        CheckNetwork();
        initlistener();
        // Must run here, before any stopConfig call from onDestroy or the listener, which both use
        // oneshotConfig.
        initOneShotConfig();
    }

    /**
     * Resets the result views and tip text, then spins the given view once per 2000 ms with no
     * end, so only a cancel can move the screen on to a result.
     */
    private void initAnimal(View view) {
        ivAnimFail.setVisibility(View.GONE);
        ivAnimSuccess.setVisibility(View.GONE);
        llConnectFail.setVisibility(View.GONE);
        llConnectSuccess.setVisibility(View.GONE);
        ivRoundBg.setVisibility(View.VISIBLE);
        connectDeviceFailTips.setText(R.string.setting_network_config_dont_quit);

        // animSet is non-null only after an earlier attempt ran hideLogoAnim, which left the logo
        // at scale 0, so it is restored to full size here.
        if (animSet != null) {
            ivAnimKolin.setScaleX(1f);
            ivAnimKolin.setScaleY(1f);
        }
        LinearInterpolator mInterpolator = new LinearInterpolator();
        animRound = ObjectAnimator.ofFloat(view, "rotation", new float[]{0, 360});
        animRound.setInterpolator(mInterpolator);
        animRound.setDuration(2000);
        animRound.setRepeatCount(ObjectAnimator.INFINITE);
        animRound.start();

        // On cancel the spinner is hidden and the logo shrinks; onDestroy removes this listener
        // before cancelling, so closing the screen does not start the chain.
        animRound.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                ivRoundBg.setVisibility(View.GONE);
                hideLogoAnim(ivAnimKolin);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Shrinks the logo from 1 to 0 over 2000 ms, then grows the success or the failure image
     * depending on gIsConnected at that moment.
     */
    private void hideLogoAnim(View view) {
        ObjectAnimator scaleXo = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
        ObjectAnimator scaleYo = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);
        animSet = new AnimatorSet();
        animSet.play(scaleXo).with(scaleYo);
        animSet.setDuration(2000);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (gIsConnected) {
                    showResultAnim(ivAnimSuccess);

                } else {
                    showResultAnim(ivAnimFail);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Grows the chosen result image from 0 to 1 over 1000 ms; on success it moves on to
     * toSelectRoom, otherwise it reveals the failure panel.
     */
    private void showResultAnim(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator scaleXq = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        ObjectAnimator scaleYq = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        animSetSuccess = new AnimatorSet();
        animSetSuccess.play(scaleXq).with(scaleYq);
        animSetSuccess.setDuration(1000);
        animSetSuccess.start();
        animSetSuccess.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (gIsConnected) {
                    toSelectRoom();
                } else {
                    llConnectFail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * The checkbox switches the password between plain and masked text.
     */
    private void initlistener() {
        checkShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Keeps the caret at the end of the password after the display mode changes.
                Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
            }
        });
    }

    //注册广播监听
    @Override
    protected void onStart() {
        // Registered here and unregistered in onStop, so the SSID field follows Wi-Fi changes only
        // while the screen is visible.
        super.onStart();
        mReceiver = new RecvReceiver();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("ET.SONG.BROADCAST.APP.HXD.RSBACK");
        iFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mReceiver, iFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregisterReceiver throws if the receiver is not registered, so the exception is caught
        // and logged.
        try {
            // 注销广播监听
            unregisterReceiver(mReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the UDP listener's loop, which goes on after a reply until mIsConncting is cleared.
        mIsConncting = false;
        // Stops the smart-config broadcast in case an attempt is still running.
        stopConfig();
        // Listeners are removed before the cancel so the result chain, which can start another
        // activity, does not run after destruction.
        if (animRound != null) {
            animRound.removeAllListeners();
            animRound.cancel();
        }
        // Stops the server polling started in onCompleted.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void stopConfig() {
        oneshotConfig.stop();
    }

    /**
     * Returns whether a usable network exists and warns about Wi-Fi problems. A connected 2.4 GHz
     * Wi-Fi returns true with no dialog; a 5 GHz Wi-Fi returns true but warns; a connected
     * non-Wi-Fi network returns its availability and warns; no network returns false and warns.
     */
    private boolean CheckNetwork() {
        ConnectivityManager conManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conManager.getActiveNetworkInfo();
        boolean iFlags = false;
        if (activeNetworkInfo != null) {
            iFlags = conManager.getActiveNetworkInfo().isAvailable();
            if (activeNetworkInfo.isConnected()) {
                String typeName = activeNetworkInfo.getTypeName();
                Log.e("Net Type name:", typeName);
                if (typeName.equalsIgnoreCase("WIFI")) {
                    iFlags = true;
                    if (WifiUtil.is5GWifi(this)) {
                        showWarnDialog(R.string.error_wifi_freq);
                    }
                } else {
                    showWarnDialog(R.string.str_wifi_info);
                }
            } else {
                showWarnDialog(R.string.str_wifi_info);
            }
        } else {
            iFlags = false;
            showWarnDialog(R.string.str_wifi_info);
        }
        return iFlags;
    }

    /**
     * The OK button opens the system Wi-Fi settings so the user can change network; the neutral
     * button only dismisses.
     */
    private void showWarnDialog(int stringId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundAlertDialog);
        builder.setMessage(stringId);
        builder.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                dialog.cancel();
            }
        });
        builder.setNeutralButton(getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Saves the SSID and password for the next visit, then either shows the in-page success panel
     * or opens room binding with the device and its hash id and closes the earlier add-device
     * screens.
     */
    private void toSelectRoom() {

        ETSave.getInstance(this).put(SSID_SP_KEY, editSsid.getText().toString());//保存用户ssid

        ETSave.getInstance(this).put(SSID_SP_PASSWORD, editPassword.getText().toString());//保存用户ssid密码
        Intent intent = new Intent();
        if (isBand) {
            connectDeviceFailTips.setText(R.string.set_net_config_success_change_room);
            llConnectSuccess.setVisibility(View.VISIBLE);
        } else {
            intent.setClass(this, KolinBandRoomActivity.class);
            intent.putExtra("DeviceRsp", devicesRsp);
            intent.putExtra("device_id", deviceCode);
            startActivity(intent);
            //结束掉之前的
            ActivityCollector.finishActivity(A1SelectActivity.class);
            ActivityCollector.finishActivity(ConnectTipsActivity.class);
            finish();
        }

    }


    /**
     * Single click handler for the screen's buttons, switched on view id.
     */
    @OnClick({R.id.scan_btn, R.id.button_ok, R.id.title_left_ll, R.id.btn_connect_again, R.id.btn_connect_cancel, R.id.btn_connect_convert_room, R.id.btn_connect_finish})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.button_ok://配网
                // Recorded before connecting so the listener's 60 s timeout counts from this
                // press.
                startTime = System.currentTimeMillis();
                connectDevice();
                break;

            case R.id.scan_btn:
                openCamera();
                break;
            case R.id.btn_connect_again:
                // Hides the progress overlay so the user can edit the SSID or password and press
                // OK again.
                loadConnectDevice.setVisibility(View.GONE);
                break;
            case R.id.btn_connect_cancel:
                ActivityCollector.finishActivity(ConnectTipsActivity.class);
                finish();
                break;
            case R.id.btn_connect_finish:
                ActivityCollector.finishActivity(A1SelectActivity.class);
                ActivityCollector.finishActivity(ConnectTipsActivity.class);
                finish();
                break;
            case R.id.btn_connect_convert_room:
                //重新绑定房间 加状态
                if (isBand) {
                    intent.setClass(this, KolinBandRoomActivity.class);
                    intent.putExtra("DeviceRsp", devicesRsp);
                    intent.putExtra("device_id", deviceCode);
                    intent.putExtra("device_state", "BANDING");
                    startActivity(intent);
                    ActivityCollector.finishActivity(A1SelectActivity.class);
                    ActivityCollector.finishActivity(ConnectTipsActivity.class);
                    finish();
                } else {
                    intent.setClass(this, KolinBandRoomActivity.class);
                    intent.putExtra("DeviceRsp", devicesRsp);
                    intent.putExtra("device_id", deviceCode);
                    startActivity(intent);
                    ActivityCollector.finishActivity(A1SelectActivity.class);
                    ActivityCollector.finishActivity(ConnectTipsActivity.class);
                    finish();
                }
                break;
        }
    }


    /**
     * Builds the one-shot config object in its UDP mode; it is reused for every attempt.
     */
    private void initOneShotConfig() {
        factory = new SmartConfigFactory();
        oneshotConfig = factory.createOneShotConfig(ConfigType.UDP);
    }


    /**
     * mIsConncting must be true before the listener thread starts, because the listener's loop
     * exits at once when the flag is false.
     */
    private void connectOneShot(final String ssid, final String psw) {
        WifiManager manager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        mIsConncting = true;
        // 启动UDP监听
        udphelper = new UdpHelper(manager);
        tReceived = new Thread(udphelper);
        tReceived.start();

        // The one-shot start runs on its own thread so the UI thread stays free while the
        // credentials are sent.
        new Thread() {
            @Override
            public void run() {
                super.run();
                oneshotConfig.start(ssid, psw, TIMEOUT, Kolin_Connect_1_LianShengDeOneShotConfig_Activity.this);
            }
        }.start();
        // The spinner starts on the UI thread after both worker threads are launched.
        initAnimal(ivRoundBg);
    }

    private RecvReceiver mReceiver;

    /**
     * Handles both registered actions the same way, by reading the current Wi-Fi state. When Wi-Fi
     * is connected it fills the SSID and focuses the password; otherwise it clears the SSID. If
     * the SSID then equals the saved one, for example a saved "HomeNet" while "HomeNet" is
     * connected, the saved password is restored with the caret at its end.
     */
    class RecvReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager mConnectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo info = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null && info.isConnected()) {
                editSsid.setText(getSSid());
                connectionWifiTips.setText(R.string.wifi_connected);
                editPassword.requestFocus();
            } else {
                editSsid.setText("");
                connectionWifiTips.setText(R.string.please_connect_wifi_first);
            }
            String tempssid = ETSave.getInstance(Kolin_Connect_1_LianShengDeOneShotConfig_Activity.this).get(Kolin_Connect_1_LianShengDeOneShotConfig_Activity.SSID_SP_KEY);
            if (editSsid.getText().toString().equals(tempssid)) {
                editPassword.setText(ETSave.getInstance(Kolin_Connect_1_LianShengDeOneShotConfig_Activity.this).get(Kolin_Connect_1_LianShengDeOneShotConfig_Activity.SSID_SP_PASSWORD));

                Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
            }
        }
    }

    /**
     * Runs on the UDP thread after a reply. An empty address ends the attempt as failed. A device
     * with no room name or a "SHARE" bind type is polled on the server until it is online. Any
     * other device counts as connected at once.
     */
    public void onCompleted() {
        if (completedFlag) {
            return;
        }
        completedFlag = true;

        Log.e(TAG, "succss -- mac：" + mac);

        // No address was parsed, so the attempt fails; cancelling the spinner runs the chain to
        // the failure image.
        if (mac.equals("")) {
            gIsConnected = false;
            animRound.cancel();
            mIsConncting = false;
            return;
        }

        Log.e(TAG, "succss");
        if (devicesRsp.getRoomName() == null || devicesRsp.getBindType().equals("SHARE")) {
            //not band
            //开启轮询，如果该设备已上线，则判定配网成功
            completedTime = System.currentTimeMillis();
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // The Timer runs on its own thread, so each check is posted to the UI thread,
                    // where the request is made and the views are changed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            KolinApi.getAPI().checkMac(mac)
                                    .compose(RxBus.subOnMain())
                                    .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinDeviceInfoByMacRsp>>() {
                                        @Override
                                        public void onNext(KolinWrapperRspEntity<KolinDeviceInfoByMacRsp> kolinDeviceInfoByMacRspKolinWrapperRspEntity) {
                                            bsHideLoading();
                                            if (kolinDeviceInfoByMacRspKolinWrapperRspEntity.isOk()) {
                                                KolinDeviceInfoByMacRsp data = kolinDeviceInfoByMacRspKolinWrapperRspEntity.data;
                                                deviceCode = data.getHashId();
                                                // Only an "ON_LINE" status ends polling with
                                                // success; any other status keeps the timer running
                                                // for the next tick.
                                                if (data.getOnlineStatus().equals("ON_LINE")) {

                                                    if (timer != null) {
                                                        timer.cancel();
                                                        timer = null;
                                                    }
                                                    // The guard makes the success path run once even if
                                                    // several replies arrive.
                                                    if (!gIsConnected) {
                                                        gIsConnected = true;

                                                        animRound.cancel();
                                                        mIsConncting = false;
                                                    }
                                                }
                                            } else if (kolinDeviceInfoByMacRspKolinWrapperRspEntity.getCode() == 2019) {//绑过了
                                                // The server refuses the device. The retry button is
                                                // hidden and gIsConnected stays false, so the chain
                                                // shows the failure image with the server's error
                                                // text.
                                                hadBand = true;
                                                connectDeviceFailTips.setText(KolinNetErrorCode.getError(kolinDeviceInfoByMacRspKolinWrapperRspEntity.getCode()));
                                                btn_connect_again.setVisibility(View.GONE);

                                                if (!gIsConnected) {
                                                    gIsConnected = false;
                                                    animRound.cancel();
                                                    mIsConncting = false;
                                                }
                                                if (timer != null) timer.cancel();

                                            }
                                        }
                                    });

                            // Checked on each tick right after the request is sent. With ticks at
                            // 3 s, 6 s and so on, the cutoff of more than 60000 ms after
                            // completedTime falls at about the 20th or 21st tick, which ends the
                            // attempt as failed.
                            if ((System.currentTimeMillis() - completedTime > 60000) && !gIsConnected) {//超时一分钟

                                gIsConnected = false;
                                animRound.cancel();
                                mIsConncting = false;
                                timer.cancel();

                            }
                        }
                    });


                }
            }, 3000, 3000);
        } else {//已绑定了房间
            // The device already has a room that is not shared, so success is declared without a
            // server check; only the cancel needs the UI thread.
            if (!gIsConnected) {
                gIsConnected = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        animRound.cancel();
                    }
                });
                mIsConncting = false;
            }
        }
    }


    /**
     * Returns true only when storage read, storage write and fine location are all granted.
     * Otherwise it requests those together with the camera and returns false, so the caller's
     * action does not run and the user must tap again.
     */
    private boolean checkPermission() {

        if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {

            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE,
                            permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION},
                    GET_LOCATION_WRITE_PERMISSION_REQUEST);
            return false;
        }

    }

    private void openCamera() {
        if (checkPermission()) {
            Intent intent = new Intent(this, CaptureActivity.class);
            // Opens the scanner for a result under request code 0x7b (123).
            startActivityForResult(intent, 0x7b);
        }
    }

    private void connect() {
        if (checkPermission()) {
            configNetwork();
        }
    }

    /**
     * Resets the once-only guard for this attempt; an SSID with Chinese characters only shows a
     * warning toast and the attempt still goes ahead.
     */
    private void connectDevice() {
        completedFlag = false;
        if (StringUtils.isContainChinese(editSsid.getText().toString())) {
            ToastUtill.showToast(this, getString(R.string.error_wifi_zn));
        }
        connect();
    }

    private Thread tReceived;

    /**
     * Reads the trimmed SSID and password; an empty one of either stops with a toast. Otherwise it
     * shows the progress overlay, hides the keyboard and starts the one-shot config.
     */
    private void configNetwork() {
        String password = editPassword.getText().toString().trim();
        String ssid = editSsid.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtill.showToast(this, R.string.please_connect_wifi_first);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtill.showToast(this, R.string.password_cannot_be_null);
            return;
        }
        loadConnectDevice.setVisibility(View.VISIBLE);
        //隐藏虚拟键盘
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(loadConnectDevice.getWindowToken(), 0);

        connectOneShot(ssid, password);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while an attempt runs, so the listener and config threads are not
        // left behind a closed screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsConncting) {//不允许按返回键
            ToastUtill.showToast(this, R.string.setting_net_config_please_waitting);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private UdpHelper udphelper;

    @SuppressLint("DefaultLocale")
    class UdpHelper implements Runnable {
        InetAddress mInetAddress;
        private WifiManager.MulticastLock lock;

        public UdpHelper(WifiManager manager) {
            this.lock = manager.createMulticastLock("UDPwifi");
        }

        public void StartListen() {
            // UDP服务器监听的端口
            Integer port = 65534;

            // A 100-byte buffer; a longer datagram is cut to 100 bytes.
            byte[] message = new byte[100];
            try {
                // 建立Socket连接
                DatagramSocket datagramSocket = new DatagramSocket(port);
                datagramSocket.setBroadcast(true);
                // The 1000 ms receive timeout lets the loop re-check mIsConncting and the elapsed
                // time about once a second.
                datagramSocket.setSoTimeout(1000);
                DatagramPacket datagramPacket = new DatagramPacket(message, message.length);
                try {

                    // The loop keeps running after a reply and ends only when some path clears
                    // mIsConncting.
                    while (mIsConncting) {
                        lock.acquire();

                        try {
                            datagramSocket.receive(datagramPacket);

                            String strMsg = "";

                            int len = datagramPacket.getLength();

                            // Each received byte becomes two lowercase hex digits; for example
                            // bytes 0x0A and 0x1B give "0a1b", which is upper-cased before being
                            // formatted with ":".
                            for (int i = 0; i < len; i++) {
                                strMsg += String.format("%02x", datagramPacket.getData()[i]);
                            }
                            mac = TextUtil.formatMac(strMsg.toUpperCase(), ":");
                            onCompleted();
                        } catch (SocketTimeoutException e) {
                            // Fails only if no reply was handled and more than TIMEOUT * 1000 =
                            // 60000 ms have passed since the OK press.
                            if (!completedFlag && System.currentTimeMillis() - startTime > TIMEOUT * 1000) {
                                if (!gIsConnected) {
                                    gIsConnected = false;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            animRound.cancel();
                                            connectDeviceFailTips.setText(R.string.set_net_config_fail);
                                        }
                                    });
                                    mIsConncting = false;
                                }

                                // Runs on each timeout after the deadline, stopping the one-shot
                                // broadcast.
                                stopConfig();
                            }
                            Log.e("UDP Demo", "UDP Receive Timeout.");
                        }

                        // Released at the end of each pass and acquired again at the start of the
                        // next.
                        lock.release();

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("UDP Demo", "IOException --" + e.toString());
                    onListenFailed();
                }
                // The socket is closed once the loop ends, freeing port 65534 for the next
                // attempt.
                datagramSocket.close();
            } catch (SocketException e) {
                e.printStackTrace();
                Log.e("UDP Demo", "SocketException --" + e.toString());
                onListenFailed();
            }
        }

        /**
         * Called when the socket cannot be opened or a receive fails. It shows the failure text
         * unless the device already counted as connected, then ends the attempt and stops the
         * config.
         */
        private void onListenFailed() {
            if (!gIsConnected) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        animRound.cancel();
                        connectDeviceFailTips.setText(R.string.set_net_config_fail);
                    }
                });
            }
            mIsConncting = false;
            stopConfig();
        }

        @Override
        public void run() {
            StartListen();
        }
    }

    /**
     * Returns the connected SSID without the surrounding quotes, for example "\"HomeNet\"" becomes
     * "HomeNet". A value of length 2 or less, or one without quotes at both ends, is returned
     * unchanged, and "" is returned when the Wi-Fi manager or its info is unavailable.
     */
    private String getSSid() {
        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                String ssid = info.getSSID();
                Log.e("ssid", ssid);
                if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                return ssid;
            }
        }
        return "";
    }
}
