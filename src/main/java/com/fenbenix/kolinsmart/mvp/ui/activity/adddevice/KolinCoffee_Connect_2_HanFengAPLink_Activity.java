/*
 * Runs the access-point Wi-Fi setup screen for a coffee device. The user confirms the phone's
 * Wi-Fi SSID and password, and ApLinker is started with them plus the device AP SSID; its
 * OnLinkListener callbacks decide the outcome. A linked MAC either counts as success straight away
 * or starts polling the server by MAC every 3 seconds for up to 60 seconds. Each outcome is
 * written to gIsConnected before the spinner is cancelled, because the cancel starts a chain of
 * animations that ends in success (room binding) or a failure panel.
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
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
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
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap.LinkedModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap.LinkingError;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap.LinkingProgress;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap.OnLinkListener;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap.v1.ApLinker;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinNetErrorCode;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.WifiUtil;
import com.fenbenix.kolinsmart.utils.kolinutils.TextUtil;
import com.fenbenix.kolinsmart.vendor.VendorConfig;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;

import java.util.Timer;
import java.util.TimerTask;

public class KolinCoffee_Connect_2_HanFengAPLink_Activity extends BaseActivity implements OnLinkListener {
    private static final String ATG = "KolinCoffee_Connect_2_HanFengAPLink_Activity";
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.edit_ssid)
    EditText editSsid;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.check_show_pass)
    CheckBox checkShowPass;
    @BindView(R.id.connection_wifi_tips)
    TextView connectionWifiTips;
    @BindView(R.id.connect_device_tips)
    TextView connectDeviceTips;
    @BindView(R.id.edit_wlan)
    EditText edit_wlan;
    @BindView(R.id.iv_anim_fail)
    ImageView ivAnimFail;
    @BindView(R.id.iv_anim_kolin)
    ImageView ivAnimKolin;
    @BindView(R.id.iv_anim_success)
    ImageView ivAnimSuccess;
    @BindView(R.id.iv_round_bg)
    RelativeLayout ivRoundBg;
    @BindView(R.id.connect_device_fail_tips)
    TextView connectDeviceFailTips;
    @BindView(R.id.ll_connect_fail)
    LinearLayout llConnectFail;
    @BindView(R.id.ll_connect_success)
    LinearLayout llConnectSuccess;
    @BindView(R.id.load_connect_device)
    RelativeLayout loadConnectDevice;
    @BindView(R.id.btn_connect_again)
    Button btn_connect_again;
    /**
     * Created and registered in onStart and unregistered in onStop, so a new instance exists for
     * each visible period of the screen.
     */
    private RecvReceiver mReceiver;
    /**
     * Device response received under the "DeviceRsp" extra; onFinished reads its room name and
     * bind type, and it is forwarded to the room-binding screen.
     */
    private KolinDevicesRsp devicesRsp;
    /**
     * Server hash id of the device, set only from a successful MAC lookup during polling; it is
     * sent as "device_id" to the room-binding screen.
     */
    private String deviceCode;
    /**
     * Outcome of the link attempt. It must be set before animRound is cancelled, because the
     * cancel starts the logo and result animations whose end listeners read it to pick success or
     * failure.
     */
    private boolean gIsConnected = false;
    private boolean isBand = false;
    /**
     * Preference keys under which toSelectRoom stores the last SSID and password; the receiver
     * refills the password when the current SSID matches the stored one.
     */
    public static final String SSID_SP_KEY = "ssid_sp_key";
    public static final String SSID_SP_PASSWORD = "ssid_sp_password";
    /**
     * Set by hideLogoAnim; once it is non-null, initAnimal knows a previous attempt shrank the
     * logo and restores its scale.
     */
    private AnimatorSet animSet;
    private ObjectAnimator animRound;
    private AnimatorSet animSetSuccess;
    private String tips;
    private boolean unableBack = false;
    /**
     * True from the start of an attempt until a callback or start failure cancels the spinner;
     * while true the back key is consumed.
     */
    private boolean mIsConncting = false;
    private IEsptouchTask mEsptouchTask;
    /**
     * Request code passed with the permission request in checkPermission.
     */
    private final int GET_LOCATION_WRITE_PERMISSION_REQUEST = 0x67;
    private long currentTime;
    private static int TIMEOUT = 30 * 1000;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.kolin_activity_connect_2_hanfeng_ap;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        titleMiddleTv.setText(getString(R.string.add_device_2_3));
        tips = getString(R.string.connect_infrared_device_tips1);
        // Prefilled device AP SSID; connectApLink passes the trimmed text of this field to
        // ApLinker as the access point to join.
        edit_wlan.setText("Device_KCO_A12S");
        connectDeviceTips.setText(tips);
        currentTime = System.currentTimeMillis();
        // Permissions are requested and the network checked before the linker is set up;
        // initHanFengAP only registers this activity as listener, and nothing is sent until the OK
        // button is pressed.
        checkPermission();
        CheckNetwork();
        initlistener();
        initHanFengAP();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Resets the result views and shows the spinning ring for a new attempt. The rotation repeats
     * forever (repeat count -1, 2 seconds per turn) and ends only through cancel, which hides the
     * ring and starts hideLogoAnim, so the result screens appear only after some path cancels
     * animRound.
     */
    private void initAnimal(final View ivRound) {
        ivAnimFail.setVisibility(View.GONE);
        ivAnimSuccess.setVisibility(View.GONE);
        llConnectFail.setVisibility(View.GONE);
        llConnectSuccess.setVisibility(View.GONE);
        ivRoundBg.setVisibility(View.VISIBLE);
        connectDeviceFailTips.setText(R.string.setting_network_config_dont_quit);
        if (animSet != null) {
            // A previous attempt left the logo at scale 0 after hideLogoAnim, so it is returned to
            // full size here.
            ivAnimKolin.setScaleX(1.0f);
            ivAnimKolin.setScaleY(1.0f);
        }
        LinearInterpolator lin = new LinearInterpolator();
        animRound = ObjectAnimator.ofFloat(ivRound, "rotation", 0, 360);
        animRound.setInterpolator(lin);
        animRound.setDuration(2000);
        animRound.setRepeatCount(-1);
        animRound.setRepeatMode(ValueAnimator.RESTART);
        animRound.start();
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
     * Shrinks the logo from scale 1 to 0 on both axes over 2 seconds, then shows the success or
     * failure image according to gIsConnected as it stands when the shrink ends.
     */
    private void hideLogoAnim(final View logoImage) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(logoImage, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(logoImage, "scaleY", 1.0f, 0.0f);
        animSet = new AnimatorSet();
        animSet.play(animatorX).with(animatorY);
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
     * Grows the chosen result image from 0 to full size over 1 second. On success it continues to
     * toSelectRoom; on failure it reveals the failure panel, first swapping in the reset-AP hint
     * and hiding the retry button when no already-bound reply was received.
     */
    private void showResultAnim(View resultImage) {
        resultImage.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(resultImage, "scaleX", 0.0f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(resultImage, "scaleY", 0.0f, 1.0f);
        animSetSuccess = new AnimatorSet();
        animSetSuccess.play(animatorX).with(animatorY);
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
                    // When hadBand is true the server's message was already put in the status text
                    // during polling, so it is kept instead of the generic hint.
                    if (!hadBand) {
                        connectDeviceFailTips.setText(R.string.coffee_connect_internet_fail_please_reset_ap);
                        btn_connect_again.setVisibility(View.GONE);
                    }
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
        // Switches the password field between plain and masked text, then puts the cursor back at
        // the end of the text.
        checkShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
            }
        });

    }

    @Override
    protected void onStart() {
        // The receiver and the location check run on every start, so returning from the Wi-Fi or
        // location settings screens refreshes the SSID and checks the GPS provider again.
        super.onStart();
        mReceiver = new RecvReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Both the custom action and connectivity changes lead to the same refresh in
        // RecvReceiver.
        intentFilter.addAction("ET.SONG.BROADCAST.APP.HXD.RSBACK");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, intentFilter);
        checkLocationProvider();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Wrapped because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the form on each broadcast: with Wi-Fi connected it fills the current SSID and
     * focuses the password field, otherwise it clears the SSID and asks the user to connect. If
     * the resulting SSID equals the one saved by a past successful setup, the saved password is
     * filled in with the cursor at its end.
     */
    class RecvReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent recvIntent) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // The Wi-Fi network's own state is read rather than the active network, so Wi-Fi that
            // is connected while another network is active still fills the SSID.
            NetworkInfo activeNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (activeNetwork != null && activeNetwork.isConnected()) {
                String ssid = getSSid();
                editSsid.setText(ssid);
                connectionWifiTips.setText(R.string.wifi_connected);
                editPassword.requestFocus();
            } else {
                editSsid.setText("");
                connectionWifiTips.setText(R.string.please_connect_wifi_first);
            }
            String old_ssid = ETSave.getInstance(KolinCoffee_Connect_2_HanFengAPLink_Activity.this).get(SSID_SP_KEY);
            if (editSsid.getText().toString().equals(old_ssid)) {
                editPassword.setText(ETSave.getInstance(KolinCoffee_Connect_2_HanFengAPLink_Activity.this).get(SSID_SP_PASSWORD));
                Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
            }
        }
    }

    /**
     * Returns true when the active network is connected Wi-Fi, after first warning if WifiUtil
     * reports a 5 GHz network. For any other case, such as a non-Wi-Fi network, a disconnected
     * network or none at all, it shows the Wi-Fi warning dialog and returns whether the active
     * network is available, which is false when there is none.
     */
    private boolean CheckNetwork() {
        boolean retFlag = false;
        NetworkInfo activeNet;
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNet = cm.getActiveNetworkInfo();
        if (null != activeNet) {
            retFlag = cm.getActiveNetworkInfo().isAvailable();
            if (activeNet.isConnected()) {
                String strNetTypeName = activeNet.getTypeName();
                Log.e("Net Type name:", strNetTypeName);
                if ("WIFI".equalsIgnoreCase(strNetTypeName)) {
                    if (WifiUtil.is5GWifi(this)) {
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
        return retFlag;
    }

    /**
     * Shows a dialog titled with the given string resource; confirming opens the system Wi-Fi
     * settings, while cancelling only dismisses it.
     */
    private void showWarnDialog(int string) {
        MyDialog myDialog = new MyDialog(this);
        myDialog.setTitle(getString(string));
        myDialog.setMessage(getString(R.string.cant_del_please_del_device));
        myDialog.setSureOnclickListener(getString(R.string.sure), () -> {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            myDialog.dismiss();

        });
        myDialog.setCancelOnclickListener(getString(R.string.cancel), () -> myDialog.dismiss());
        myDialog.show();
    }

    /**
     * Runs after the success animation. It saves the SSID and password so the receiver can refill
     * them next time, then either shows the success panel (isBand) or opens KolinBandRoomActivity
     * with the device response and hash id, closing the earlier setup screens and this one.
     */
    private void toSelectRoom() {
        ETSave.getInstance(KolinCoffee_Connect_2_HanFengAPLink_Activity.this).put(SSID_SP_KEY, editSsid.getText().toString());
        ETSave.getInstance(KolinCoffee_Connect_2_HanFengAPLink_Activity.this).put(SSID_SP_PASSWORD, editPassword.getText().toString());
        Intent intent = new Intent();
        boolean isDifferenciate = VendorConfig.MATCH_FOR_VENDOR;
        if (isBand) {
            connectDeviceFailTips.setText(R.string.set_net_config_success_change_room);
            llConnectSuccess.setVisibility(View.VISIBLE);
        } else {
            intent.setClass(KolinCoffee_Connect_2_HanFengAPLink_Activity.this, KolinBandRoomActivity.class);
            intent.putExtra("DeviceRsp", devicesRsp);
            intent.putExtra("device_id", deviceCode);
            startActivity(intent);
            ActivityCollector.finishActivity(A1SelectActivity.class);
            ActivityCollector.finishActivity(ConnectTipsActivity.class);
            finish();
        }
    }

    private void connectDevice() {
        // The warning for an SSID containing Chinese characters is only a toast; connecting goes
        // on either way.
        if (StringUtils.isContainChinese(editSsid.getText().toString())) {
            ToastUtill.showToast(this, getString(R.string.error_wifi_zn));
        }
        connect();
    }

    @OnClick({R.id.scan_btn, R.id.button_ok, R.id.title_left_ll, R.id.btn_connect_other_type, R.id.btn_connect_cancel,
            R.id.btn_connect_finish,
            R.id.btn_connect_convert_room, R.id.btn_connect_again
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                // The start path runs through startNetConfig, connectDevice, connect,
                // configNetwork and connectApLink, and each of the last three can stop on a failed
                // check.
                startNetConfig(deviceCode);
                break;
            case R.id.scan_btn:
                openCamera();
                break;
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.btn_connect_other_type:
                ActivityCollector.finishActivity(KolinAddDevice_ConnectTipsActivity.class);
                finish();
                break;
            case R.id.btn_connect_cancel:
                ActivityCollector.finishActivity(KolinAddDeviceActivity.class);
                ActivityCollector.finishActivity(KolinConnectSelectActivity.class);
                ActivityCollector.finishActivity(KolinAddDevice_ConnectTipsActivity.class);
                finish();
                break;
            case R.id.btn_connect_finish:
                ActivityCollector.finishActivity(KolinAddDevice_ConnectTipsActivity.class);
                finish();
                break;
            // Both branches open KolinBandRoomActivity with the same extras; only the isBand
            // branch also adds device_state "BANDING".
            case R.id.btn_connect_convert_room:
                Intent intent = new Intent();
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
            case R.id.btn_connect_again:
                // Hides the progress overlay so the form is shown again for a new attempt.
                loadConnectDevice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the scanner only when all permissions are already granted; otherwise checkPermission
     * requests them and the user has to tap again.
     */
    private void openCamera() {
        if (checkPermission()) {
            Intent intent = new Intent(KolinCoffee_Connect_2_HanFengAPLink_Activity.this, CaptureActivity.class);
            // Request code 123 identifies the scanner's result.
            this.startActivityForResult(intent, 123);
        }
    }

    private void connect() {
        if (checkPermission()) {
            configNetwork();
        }
    }

    /**
     * Checks that the SSID and password are non-empty after trimming, then shows the progress
     * overlay, hides the keyboard and starts the link. The trimmed password serves only the check:
     * connectApLink sends the untrimmed field text, so surrounding spaces are passed on as typed.
     */
    private void configNetwork() {
        String mPassword = editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(editSsid.getText().toString().trim())) {
            ToastUtill.showToast(KolinCoffee_Connect_2_HanFengAPLink_Activity.this, R.string.please_connect_wifi_first);
            return;
        } else if (TextUtils.isEmpty(mPassword)) {
            ToastUtill.showToast(KolinCoffee_Connect_2_HanFengAPLink_Activity.this, R.string.password_cannot_be_null);
            return;
        } else {
            loadConnectDevice.setVisibility(View.VISIBLE);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(loadConnectDevice.getWindowToken(), 0);
        connectApLink();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While an attempt is running, back shows a wait toast and is consumed, so the screen
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsConncting) {
            ToastUtill.showToast(KolinCoffee_Connect_2_HanFengAPLink_Activity.this, R.string.setting_net_config_please_waitting);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private ApLinker mApLinker;

    private boolean hadBand = false;

    /**
     * Gets the linker, initialises it and registers this activity for its callbacks; onDestroy
     * calls destroy on it.
     */
    private void initHanFengAP() {
        mApLinker = ApLinker.getInstance(this);
        mApLinker.init();
        mApLinker.setOnLinkListener(this);
    }

    /**
     * Hands the phone's Wi-Fi credentials and the device AP SSID and password to the linker,
     * starts the spinner and marks the attempt as running. If start throws, the attempt fails at
     * once, with the flag set before the spinner is cancelled so the animation chain ends on the
     * failure image.
     */
    private void connectApLink() {
        mApLinker.setSsid(editSsid.getText().toString());
        mApLinker.setPassword(editPassword.getText().toString());
        mApLinker.setApSsid(edit_wlan.getText().toString().trim());
        mApLinker.setApPassword("AP_PASSWORD_PLACEHOLDER");
        // The spinner is created before start, so animRound already exists when the catch block or
        // any later callback cancels it.
        initAnimal(ivRoundBg);
        mIsConncting = true;
        try {
            mApLinker.start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("start error", e.toString());
            gIsConnected = false;
            animRound.cancel();
            mIsConncting = false;
        }
    }

    @Override
    public void onWifiConnectivityChangedBeforeLink(boolean connected, String ssid, WifiInfo info) {
        Log.e("onWifiConnectivity", "--connected--" + connected + "--ssid--" + ssid + "--wifiinfo--" + info);
    }

    /**
     * Formatted MAC of the linked module; it stays empty when no module linked, which onFinished
     * treats as failure.
     */
    private String mac = "";

    @Override
    public void onLinked(LinkedModule module) {
        Log.e(TAG, "--ID:" + module.getId() + "--mac:" + module.getMac() + "--IP:" + module.getIp());
        // Formatted by TextUtil.formatMac with ":" as separator; this is the value sent in each
        // server lookup.
        mac = TextUtil.formatMac(module.getMac(), ":");
    }

    /**
     * Time polling began; each poll compares the current time against it for the 60-second limit.
     */
    private long finishedTime;

    /**
     * Polling timer: replaced on each onFinished, and cancelled when the device comes online, on
     * code 2019, at the time limit or in onDestroy.
     */
    private Timer timer;

    /**
     * Decides the outcome once the linker finishes. An empty MAC means failure. With a MAC, a
     * device response that has a room name and a bind type other than "SHARE" counts as success at
     * once; otherwise the server is polled by MAC until it reports the device online (success),
     * returns code 2019 (failure with the server's message), or 60 seconds pass (failure).
     */
    @Override
    public void onFinished() {
        if (mac.equals("")) {
            // The !gIsConnected guard keeps a late failure from overturning a success already
            // reported and cancels the spinner only once.
            if (!gIsConnected) {
                gIsConnected = false;
                animRound.cancel();
                mIsConncting = false;
            }
        } else {
            if (devicesRsp.getRoomName() != null && !devicesRsp.getBindType().equals("SHARE")) {
                if (!gIsConnected) {
                    gIsConnected = true;
                    animRound.cancel();
                    mIsConncting = false;
                }
            } else {
                Log.e(TAG, "on finished");
                finishedTime = System.currentTimeMillis();
                // Any earlier timer is cancelled so that only one poll loop runs.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // poll the server every 3 seconds until the device is online, already bound, or 60 seconds have passed
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Timer tasks run on their own background thread, so the request and all
                        // view and flag changes are moved to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KolinApi.getAPI().checkMac(mac)
                                        .compose(RxBus.subOnMain())
                                        .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinDeviceInfoByMacRsp>>() {
                                            @Override
                                            public void onNext(KolinWrapperRspEntity<KolinDeviceInfoByMacRsp> rsp) {
                                                KolinCoffee_Connect_2_HanFengAPLink_Activity.this.bsHideLoading();
                                                if (rsp.isOk()) {
                                                    // The hash id is kept from any successful lookup,
                                                    // even before the device is online, so the room
                                                    // screen receives it.
                                                    deviceCode = rsp.data.getHashId();
                                                    // Only "ON_LINE" ends polling with success; any
                                                    // other status waits for the next tick.
                                                    if (rsp.data.getOnlineStatus().equals("ON_LINE")) {
                                                        if (!gIsConnected) {
                                                            gIsConnected = true;
                                                            animRound.cancel();
                                                            mIsConncting = false;
                                                        }
                                                        timer.cancel();
                                                    }
                                                } else {
                                                    // Code 2019 is the only error that stops polling;
                                                    // other errors leave the timer running until success
                                                    // or the time limit.
                                                    if (rsp.getCode() == 2019) {
                                                        hadBand = true;
                                                        connectDeviceFailTips.setText(KolinNetErrorCode.getError(rsp.getCode()));
                                                        btn_connect_again.setVisibility(View.GONE);
                                                        if (!gIsConnected) {
                                                            gIsConnected = false;
                                                            animRound.cancel();
                                                            mIsConncting = false;
                                                        }
                                                        timer.cancel();
                                                    }
                                                }
                                            }
                                        });

                                // Checked right after the request is sent, not in its callback.
                                // Polls fire at 3 s, 6 s and so on after finishedTime, so the
                                // limit is reached around the 20th or 21st tick, depending on
                                // timer drift.
                                if (System.currentTimeMillis() - finishedTime > 60000) {
                                    if (!gIsConnected) {
                                        gIsConnected = false;
                                        animRound.cancel();
                                        mIsConncting = false;
                                        timer.cancel();
                                    }
                                }

                            }
                        });
                    }
                }, 3000, 3000);
            }
        }
    }

    @Override
    public void onTimeOut() {
        Log.e(TAG, "onTimeOut");
        // The linker gave up: the attempt fails unless a success was already reported.
        if (!gIsConnected) {
            gIsConnected = false;
            animRound.cancel();
            mIsConncting = false;
        }
    }

    @Override
    public void onError(LinkingError error) {
        Log.e(TAG, "onTimeOut");
        // Any linking error is handled the same way as a timeout.
        if (!gIsConnected) {
            gIsConnected = false;
            animRound.cancel();
            mIsConncting = false;
        }
    }

    @Override
    public void onProgress(LinkingProgress progress) {
        Log.e(TAG, "--progress:" + progress.name());
        switch (progress) {
            case SCAN_AP:
                connectDeviceFailTips.setText(R.string.scan_wlans);
                break;
            case CONNECT_AP:
                connectDeviceFailTips.setText(R.string.connect_wlan);
                break;
            case RESTART_AP:
                connectDeviceFailTips.setText(R.string.restart_wlan);
                break;
            case FIND_DEVICE:
                connectDeviceFailTips.setText(R.string.find_device_connecting);
                break;
            case CONFIG_AP:
                connectDeviceFailTips.setText(R.string.set_wlan);
                break;
            case CONNECT_ORIGINAL_AP:
                connectDeviceFailTips.setText(R.string.connect_primary_wlan);
                break;
        }
    }

    /**
     * Returns true only when all eight permissions are granted. If any one is missing it requests
     * the whole set and returns false so the caller stops; the action runs only when the user
     * triggers it again after granting.
     */
    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CHANGE_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CHANGE_WIFI_STATE,
                            Manifest.permission.CHANGE_NETWORK_STATE,
                            Manifest.permission.WAKE_LOCK,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.INTERNET
                    }, GET_LOCATION_WRITE_PERMISSION_REQUEST);
            return false;
        }
        return true;
    }

    /**
     * Listeners are removed before cancelling so that the cancel does not start the logo and
     * result animations on a destroyed screen; the timer is cancelled to stop further polling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mApLinker.destroy();
        if (animRound != null) {
            animRound.removeAllListeners();
            animRound.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Returns the connected SSID without the surrounding double quotes the system adds, so a
     * quoted Home becomes Home. Values of two characters or fewer are returned unchanged, and an
     * empty string comes back when no Wi-Fi info is available.
     */
    private String getSSid() {
        String ssid = "";
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                ssid = connectionInfo.getSSID();
                Log.e("ssid", ssid);
                if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }


            }
        }
        return ssid;
    }

    /**
     * check whether the android 6.0 or higher location provider is disabled
     */
    private void checkLocationProvider() {
        // Only the GPS provider is checked. When it is off, a dialog offers to open the location
        // settings, and because this runs on every onStart the dialog comes back until it is
        // turned on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gpsProvider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gpsProvider) {
                Log.w(TAG, String.format("The android version sdk is %s and its location provider is disabled!", Build.VERSION.SDK_INT));
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name);
                builder.setMessage(R.string.aplink_location_prodiver_disabled);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
                builder.create().show();
            }
        }
    }

    private void startNetConfig(String devId) {

        // Entry point from the OK button; the flow continues in connectDevice.
        connectDevice();
    }
}
