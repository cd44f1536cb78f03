/*
 * Walks the user through sending Wi-Fi credentials to a device by multicast smart link, animates
 * the attempt, and then opens room assignment or shows a failure panel. initData reads the device
 * response from the intent, checks permissions and the current network, and prepares the linker;
 * the OK button checks SSID and password and starts the link. Link callbacks set gIsConnected and
 * then cancel the rotating animRound. Its cancel listener chains a logo shrink and a result
 * pop-in, so the final screen depends on gIsConnected when that chain ends. When the device has no
 * room or is shared, onCompleted asks the server about its MAC every three seconds for about a
 * minute, while a receiver keeps the SSID field in step with the connected Wi-Fi.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import com.fenbenix.kolinsmart.kolinbean.KolinEvent;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinNetErrorCode;
import com.fenbenix.kolinsmart.net.KolinSocketProtocol;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.WifiUtil;
import com.fenbenix.kolinsmart.utils.kolinutils.TextUtil;
import com.fenbenix.kolinsmart.vendor.VendorConfig;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;
import com.hiflying.smartlink.v7.MulticastSmartLinker;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.superlog.SLog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Timer;
import java.util.TimerTask;

public class KolinCoffee_Connect_1_HanFengSmartLink_Activity extends BaseActivity implements OnSmartLinkListener {


    private static final String ATG = "KolinCoffee_Connect_1_HanFengSmartLink_Activity";

    /**
     * Keys under which toSelectRoom stores the SSID and password; the receiver reads them back and
     * prefills the password when the shown SSID equals the stored one.
     */
    public static final String SSID_SP_KEY = "ssid_sp_key";
    public static final String SSID_SP_PASSWORD = "ssid_sp_password";


    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.edit_ssid)
    EditText editSsid;
    @BindView(R.id.check_show_pass)
    CheckBox checkShowPass;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.load_connect_device)
    RelativeLayout loadConnectDevice;
    @BindView(R.id.iv_anim_kolin)
    ImageView ivAnimKolin;
    @BindView(R.id.iv_round_bg)
    RelativeLayout ivRoundBg;
    @BindView(R.id.iv_anim_fail)
    ImageView ivAnimFail;
    @BindView(R.id.iv_anim_success)
    ImageView ivAnimSuccess;
    @BindView(R.id.btn_connect_again)
    Button btn_connect_again;
    @BindView(R.id.btn_connect_other_type)
    Button btn_connect_other_type;
    @BindView(R.id.ll_connect_fail)
    LinearLayout llConnectFail;
    @BindView(R.id.connect_device_tips)
    TextView connectDeviceTips;
    @BindView(R.id.ll_connect_success)
    LinearLayout llConnectSuccess;
    @BindView(R.id.connect_device_fail_tips)
    TextView connectDeviceFailTips;
    @BindView(R.id.connection_wifi_tips)
    TextView connectionWifiTips;

    /**
     * Assigned in initHanFengSmartLink8 during initData; connectHanFengSmartLink8 and onDestroy
     * both rely on it being set by then.
     */
    protected ISmartLinker mSmartLinker;
    /**
     * Outcome flag read only when the animation chain ends: true leads to toSelectRoom, false to
     * the failure panel. Every path sets it before cancelling animRound.
     */
    private boolean gIsConnected = false;
    /**
     * Chooses in toSelectRoom between showing the success panel in place and opening the room
     * screen; the convert-room button also adds a "BANDING" state when it is true.
     */
    private boolean isBand = false;
    /**
     * True from the start of a link until a callback or a start error ends it; while true, the
     * back key is swallowed.
     */
    private boolean mIsConncting = false;
    /**
     * MAC reported by onLinked, formatted with ':' separators and used for checkMac; left empty,
     * onCompleted treats the attempt as failed.
     */
    private String mac = "";


    /**
     * animSet is the logo shrink and animSetSuccess the result pop-in; initAnimal treats a
     * non-null animSet as a sign that an earlier shrink left the logo at scale zero.
     */
    private AnimatorSet animSet, animSetSuccess;
    /**
     * Endless rotation whose cancel is the signal that the link attempt has ended.
     */
    private ObjectAnimator animRound;//曲线
    private RecvReceiver mReceiver;
    private String tips;
    private KolinDevicesRsp devicesRsp;

    /**
     * Hash id from the checkMac response; sent on as "device_id" and compared with the id in
     * device login events.
     */
    private String deviceCode;
    /**
     * Polling timer created in onCompleted; cancelled when the device is online, on server code
     * 2019, after the 60-second window, or in onDestroy.
     */
    private Timer timer;
    /**
     * Time when polling began; a tick more than 60000 ms later ends the attempt as failed.
     */
    private long completedTime;
    /**
     * Set by server code 2019. On failure, when false the result step shows a reset message and
     * hides both retry buttons; when true, the checkMac handler has already shown the server's
     * error text and hidden them.
     */
    private boolean hadBand = false;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.kolin_activity_connect_1_hanfeng_smartlink;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Device response passed by the previous screen under "DeviceRsp"; onCompleted reads its
        // room name and bind type, so the caller must supply it.
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        tips = getString(R.string.connect_infrared_device_tips1);
        titleMiddleTv.setText(getString(R.string.add_device_2_3));
        connectDeviceTips.setText(tips);
        // The result is not used here; connect() checks again before any link starts.
        checkPermission();
        // Only its warning dialogs matter here, for no Wi-Fi or a 5 GHz network; the returned flag
        // is not used.
        CheckNetwork();
        initlistener();
        // Prepared now so that connectHanFengSmartLink8 and onDestroy find the linker set.
        initHanFengSmartLink8();
    }

    /**
     * Resets the result icons, panels and tip for a fresh attempt, then spins the given view until
     * cancelled; the cancel starts hideLogoAnim, which then calls showResultAnim.
     */
    private void initAnimal(View view) {
        ivAnimFail.setVisibility(View.GONE);
        ivAnimSuccess.setVisibility(View.GONE);
        llConnectFail.setVisibility(View.GONE);
        llConnectSuccess.setVisibility(View.GONE);
        ivRoundBg.setVisibility(View.VISIBLE);
        connectDeviceFailTips.setText(R.string.setting_network_config_dont_quit);

        // A shrink from an earlier attempt leaves ivAnimKolin at scale 0, so it is restored to
        // full size before the new attempt is shown.
        if (animSet != null) {
            ivAnimKolin.setScaleX(1.0f);
            ivAnimKolin.setScaleY(1.0f);
        }

        //曲线动画
        LinearInterpolator lir = new LinearInterpolator();
        // One full 0 to 360 turn every 2000 ms, with a linear interpolator for a steady speed;
        // only cancel stops it.
        animRound = ObjectAnimator.ofFloat(view, "rotation", (float) 0, (float) 360);
        animRound.setInterpolator(lir);
        animRound.setDuration(2000);
        animRound.setRepeatCount(-1);// 时间设置为-1 表示 永久的
        animRound.start();
        // Only the cancel callback acts: it hides the spinning ring and starts the logo shrink.
        // onDestroy removes these listeners before cancelling, so teardown starts no result
        // animation.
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
     * Shrinks the logo to zero on both axes together over 2000 ms, then shows the success or
     * failure icon according to gIsConnected at that moment.
     */
    private void hideLogoAnim(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f);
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
     * Grows the chosen icon from 0 to full size over 1000 ms, so about 3000 ms pass from the
     * cancel to the outcome; then success leads to toSelectRoom and failure reveals llConnectFail.
     */
    private void showResultAnim(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f);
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
                    // Without the server's error text, a generic reset message is shown; in both
                    // cases the retry buttons end up hidden.
                    if (!hadBand) {
                        connectDeviceFailTips.setText(R.string.coffee_connect_internet_fail_please_reset);
                        btn_connect_again.setVisibility(View.GONE);
                        btn_connect_other_type.setVisibility(View.GONE);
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
        // Switches the password field between plain and masked text as the checkbox changes.
        checkShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation moves the caret, so it is put back at the end of the
                // text.
                Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
            }
        });
    }

    @Override
    protected void onStart() {
        //注册接收返回数据广播
        super.onStart();
        // A new receiver on each start and an unregister in onStop mean that the SSID field
        // updates only while the screen is visible.
        mReceiver = new RecvReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ET.SONG.BROADCAST.APP.HXD.RSBACK");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Catches the exception unregisterReceiver throws when the receiver is not registered.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared before stop so that no link callback reaches a destroyed
        // activity.
        mSmartLinker.setOnSmartLinkListener(null);
        mSmartLinker.stop();
        if (animRound != null) {
            // Listeners are removed before cancel so that the cancel does not start the result
            // chain and toSelectRoom after destroy.
            animRound.removeAllListeners();
            animRound.cancel();
        }
        // Disposes subscriptions held in disposables.
        disposables.clear();
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * 判断是否连接到WiFi
     */
    private boolean CheckNetwork() {
        boolean flag = false;
        ConnectivityManager cwjManager = (ConnectivityManager) this
                .getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cwjManager.getActiveNetworkInfo();
        if (info != null) {
            flag = cwjManager.getActiveNetworkInfo().isAvailable();
            if (info.isConnected()) {
                String netTypeName = info.getTypeName();
                Log.e("Net Type name:", netTypeName);
                if ("WIFI".equalsIgnoreCase(netTypeName)) {
                    //检查频段
                    boolean is5g = WifiUtil.is5GWifi(this);
                    if (is5g) {
                        // Only a warning; the method still returns true, so the flow continues on
                        // that band.
                        showWarnDialog(R.string.error_wifi_freq);
                    }
                    return true;
                } else {
                    showWarnDialog(R.string.str_wifi_info);
                    return flag;
                }
            } else {
                showWarnDialog(R.string.str_wifi_info);
                return flag;
            }
        } else {
            showWarnDialog(R.string.str_wifi_info);
            return flag;
        }
    }

    /**
     * The OK button opens the system Wi-Fi settings so the user can switch networks; cancel only
     * closes the dialog.
     */
    private void showWarnDialog(int msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundAlertDialog)
                .setMessage(msg);
        builder.setPositiveButton(getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        dialog.cancel();

                    }
                }).setNeutralButton(getString(R.string.str_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * 跳转到分配房间页
     */
    private void toSelectRoom() {
        // Saves the SSID and password so that the receiver can fill the password again when the
        // same SSID comes back.
        ETSave.getInstance(this).put(SSID_SP_KEY, editSsid.getText().toString());
        ETSave.getInstance(this).put(SSID_SP_PASSWORD, editPassword.getText().toString());
        Intent intent = new Intent();
        boolean matchForVendor = VendorConfig.MATCH_FOR_VENDOR;
        // When true, stays here and shows the success panel; otherwise opens room assignment with
        // the device response and deviceCode, and closes earlier wizard screens so that back does
        // not return into them.
        if (isBand) {
            connectDeviceFailTips.setText(R.string.set_net_config_success_change_room);
            llConnectSuccess.setVisibility(View.VISIBLE);
        } else {
            intent.setClass(this, KolinBandRoomActivity.class);
            intent.putExtra("DeviceRsp", devicesRsp);
            intent.putExtra("device_id", deviceCode);
            startActivity(intent);
            ActivityCollector.finishActivity(A1SelectActivity.class);
            ActivityCollector.finishActivity(ConnectTipsActivity.class);
            finish();
        }

    }

    /**
     * 点击扫描后的连接方式
     */
    private void connectDevice() {
        // Chinese characters in the SSID only bring a toast; the connect goes ahead anyway.
        if (StringUtils.isContainChinese(editSsid.getText().toString())) {
            //包含中文提示
            ToastUtill.showToast(this, getString(R.string.error_wifi_zn));
        }
        connect();
    }

    /**
     * 连接设备的方式
     */
    private void configNetwork() {
        // SSID and password are trimmed; either one blank stops here with a toast before the
        // progress overlay appears.
        String pwd = editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(editSsid.getText().toString().trim())) {
            ToastUtill.showToast(this, R.string.please_connect_wifi_first);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtill.showToast(this, R.string.password_cannot_be_null);
            return;
        } else {
            loadConnectDevice.setVisibility(View.VISIBLE);
        }

        // Hides the soft keyboard so that it does not cover the progress overlay.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(loadConnectDevice.getWindowToken(), 0);

        connectHanFengSmartLink8();
    }

    private void openCamera() {
        // Without permissions this requests them and returns; the user must tap again once they
        // are granted.
        if (!checkPermission()) {
            return;
        }
        // Starts the scanner for a result under request code 123.
        startActivityForResult(new Intent(this, CaptureActivity.class), 123);
    }

    private void connect() {
        // Missing permissions are requested and this attempt is dropped; no link starts until the
        // user taps OK again.
        if (!checkPermission()) {
            return;
        }
        configNetwork();
    }


    /**
     * 按键返回事件处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a link is running, back shows a wait message and is consumed, so the attempt
        // cannot be left halfway.
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsConncting) {
            ToastUtill.showToast(this, R.string.setting_net_config_please_waitting);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.button_ok, R.id.scan_btn, R.id.title_left_ll, R.id.btn_connect_again, R.id.btn_connect_cancel, R.id.btn_connect_convert_room, R.id.btn_connect_finish, R.id.btn_connect_other_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                connectDevice();
                break;
            case R.id.scan_btn:
                openCamera();
                break;
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.btn_connect_again:
                // Hides the overlay and returns to the form so that the user can edit the fields
                // and try again.
                loadConnectDevice.setVisibility(View.GONE);
                break;
            case R.id.btn_connect_cancel:
                // Closes the earlier add-device screens as well as this one, ending the whole
                // flow.
                ActivityCollector.finishActivity(KolinAddDeviceActivity.class);
                ActivityCollector.finishActivity(KolinConnectSelectActivity.class);
                ActivityCollector.finishActivity(KolinAddDevice_ConnectTipsActivity.class);
                finish();
                break;
            case R.id.btn_connect_convert_room:
                Intent intent = new Intent();
                // Both branches open the room screen with the device and deviceCode and close the
                // earlier wizard screens; the isBand branch also sends device_state "BANDING".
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
            case R.id.btn_connect_finish:
                ActivityCollector.finishActivity(KolinAddDevice_ConnectTipsActivity.class);
                finish();
                break;
            case R.id.btn_connect_other_type:
                // Goes back to the tips screen with the device response and linkFlag 1, replacing
                // this screen.
                Intent hanfengApp8Intent = new Intent(this, KolinAddDevice_ConnectTipsActivity.class);
                hanfengApp8Intent.putExtra("DeviceRsp", devicesRsp);
                hanfengApp8Intent.putExtra("linkFlag", 1);
                startActivity(hanfengApp8Intent);
                finish();
                break;
        }
    }


    /**
     * 汉枫智能连接方式
     */
    private void initHanFengSmartLink8() {
        mSmartLinker = MulticastSmartLinker.getInstance();
        //设置mix值为2
        ((MulticastSmartLinker) mSmartLinker).setMixType(2);
    }

    private void connectHanFengSmartLink8() {
        // Registers this activity for onLinked, onTimeOut and onCompleted, starts the spinner,
        // marks the attempt as running, and then starts the broadcast.
        mSmartLinker.setOnSmartLinkListener(this);
        // Creates animRound, which the link callbacks and the error branch below cancel. It is
        // started before start() so that a failed start can cancel it.
        initAnimal(ivRoundBg);
        mIsConncting = true;
        try {
            // The arguments go password first, then SSID, both trimmed as in configNetwork.
            mSmartLinker.start(getApplicationContext(), editPassword.getText().toString().trim(),
                    editSsid.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("start error", e.toString());
            // A failed start ends the attempt at once; the cancel shows the failure animation just
            // as a timeout would.
            gIsConnected = false;
            animRound.cancel();
            mIsConncting = false;
        }
    }

    @Override
    public void onLinked(SmartLinkedModule module) {
        // A module has answered; this stores its MAC but does not end the attempt, since
        // onCompleted or onTimeOut does that.
        connectDeviceFailTips.setText(R.string.find_device_please_wait);
        SLog.e(TAG, "--ID:" + module.getId() + "--mac:" + module.getMac() + "--IP:" + module.getModuleIP());
        mac = TextUtil.formatMac(module.getMac(), ":");
    }

    @Override
    public void onTimeOut() {
        Log.e(TAG, "onTimeOut");
        // The guard keeps a late timeout from changing an outcome already reached.
        if (!gIsConnected) {
            gIsConnected = false;
            animRound.cancel();
            mIsConncting = false;
        }
    }

    @Override
    public void onCompleted() {
        // equals is called on mac, which starts as "" and is set in onLinked, so it must not be
        // null here.
        if(mac.equals("")){
            //mac为空，视为配网失败
            gIsConnected = false;
            animRound.cancel();
            mIsConncting = false;
            return;
        }
        Log.e(TAG, "succss");
        if (devicesRsp.getRoomName() != null && !devicesRsp.getBindType().equals("SHARE")) {//分配过房间并且绑定类型不是共享
            // This branch declares success on the link result alone, with no server check.
            if (!gIsConnected) {
                gIsConnected = true;
                animRound.cancel();
                mIsConncting = false;
            }
        } else {
            // Recorded so that each tick can measure the 60000 ms polling window.
            completedTime = System.currentTimeMillis();
            timer = new Timer();
            // First run after 3000 ms, then one every 3000 ms; TimerTask runs on a background
            // thread, so the work is posted to the UI thread because it touches views and the
            // shared flags.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //网络请求
                            KolinApi.getAPI().checkMac(mac).compose(RxBus.subOnMain())
                                    .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinDeviceInfoByMacRsp>>() {
                                        @Override
                                        public void onNext(KolinWrapperRspEntity<KolinDeviceInfoByMacRsp> entity) {
                                            bsHideLoading();
                                            if (entity.isOk()) {
                                                KolinDeviceInfoByMacRsp data = entity.data;
                                                deviceCode = data.getHashId();
                                                // Online means success and the polling stops; any
                                                // other status leaves the timer running.
                                                if (data.getOnlineStatus().equals("ON_LINE")) {
                                                    if (!gIsConnected) {
                                                        gIsConnected = true;
                                                        animRound.cancel();
                                                        mIsConncting = false;
                                                    }
                                                    timer.cancel();
                                                }
                                            } else if (entity.getCode() == 2019) {
                                                hadBand = true;
                                                connectDeviceFailTips.setText(KolinNetErrorCode.getError(entity.getCode()));
                                                btn_connect_again.setVisibility(View.GONE);
                                                btn_connect_other_type.setVisibility(View.GONE);
                                                if (!gIsConnected) {
                                                    gIsConnected = false;
                                                    animRound.cancel();
                                                    mIsConncting = false;
                                                }
                                                timer.cancel();
                                            }
                                        }
                                    });

                            // Checked after the request for the same tick has been sent. For
                            // example, with completion at time t, the tick near t+60 s is not over
                            // 60000 ms, so the tick near t+63 s ends the attempt.
                            if (System.currentTimeMillis() - completedTime > 60000) {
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
            }, 3 * 1000, 3 * 1000);//每3秒查询一次
        }
    }

    /**
     * 检查读写权限
     */
    private final int GET_LOCATION_WRITE_PERMISSION_REQUEST = 103;

    /**
     * Returns true only when write storage, read storage and fine location are all granted;
     * otherwise it requests those plus CAMERA and returns false. CAMERA is asked for but is not
     * part of the check.
     */
    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                    },
                    GET_LOCATION_WRITE_PERMISSION_REQUEST);
            return false;
        }
    }


    /**
     * 获取连接wifi的SSid
     */
    private String getSSid() {
        // Returns "" when the Wi-Fi manager or its connection info is null.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();     //ssid会用双引号包起来,去掉引号
                Log.e("ssid", ssid);
                // WifiInfo wraps the name in double quotes, so "\"Home\"" becomes Home; the length
                // check leaves a two-character value made only of quotes unchanged.
                if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    return ssid.substring(1, ssid.length() - 1);
                }
                return ssid;
            }
        }

        return "";
    }

    /**
     * On each broadcast it fills the SSID field from the current Wi-Fi or clears it, then restores
     * the saved password if the SSID matches.
     */
    class RecvReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  //wifi 判断是否联网
            if (wifi != null && wifi.isConnected()) {
                String ssids = getSSid();
                editSsid.setText(ssids);
                connectionWifiTips.setText(R.string.wifi_connected);
                // Moves focus to the password because, with the SSID filled, that is the next
                // field to enter.
                editPassword.requestFocus();
            } else {
                editSsid.setText("");
                connectionWifiTips.setText(R.string.please_connect_wifi_first);
            }
            String  ssid = ETSave.getInstance(KolinCoffee_Connect_1_HanFengSmartLink_Activity.this).get(SSID_SP_KEY);
            if (editSsid.getText().toString().equals(ssid)) {
                editPassword.setText(ETSave.getInstance(KolinCoffee_Connect_1_HanFengSmartLink_Activity.this).get(SSID_SP_PASSWORD));
                Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
            }
        }
    }

    /**
     * Holds event-bus subscriptions; onDestroy clears them.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Waits for a device login event that carries this device's id and then marks the attempt as a
     * success. It needs parm longer than 2 bytes, cmd of exactly 2 bytes and cmd[1] equal to 10.
     * Any exception thrown in the handler goes to the error consumer, which only logs it.
     */
    private void listenrEvent() {
        disposables.add(RxBus.get().toObservable(KolinEvent.KolinWebSocketDeviceLoginLogout.class)
                .compose(RxBus.subOnMain()).subscribe(logout -> {
                    if (logout.data.getParm() != null &&
                            logout.data.getParm().length > 2 &&
                            logout.data.getCmd() != null &&
                            logout.data.getCmd().length == 2 &&
                            logout.data.getCmd()[1] == 10) {
                        // parm[1] gives the id length, and the id bytes follow from index 2; for
                        // example parm {x, 3, a, b, c} yields the string "abc" to compare with
                        // deviceCode.
                        int datalen = logout.data.getParm()[1];
                        byte[] data = new byte[datalen];
                        System.arraycopy(logout.data.getParm(), 2, data, 0, data.length);
                        if (new String(data).equals(deviceCode)) {
                            SLog.e(deviceCode + "配网成功:" + new String(data));
                            gIsConnected = true;
                            animRound.cancel();
                            mIsConncting = false;
                            // The ack is a 4-byte header with byte 1 set to 2 and the rest zero,
                            // followed by the whole parm; a 5-byte parm gives a 9-byte ack, sent
                            // back to the event's sender as a device-online command.
                            byte[] ack = new byte[4 + logout.data.getParm().length];
                            ack[1] = (byte) 2;
                            System.arraycopy(logout.data.getParm(), 0, ack, 4, logout.data.getParm().length);
                            RxBus.get().send(new KolinEvent.KolinWebSocketSendData(KolinSocketProtocol.getCmd(logout.data.getFrom(), KolinSocketProtocol.cmd_deviceOnline, ack)));
                        } else {
                            SLog.e("配网失败-设备号错误--" + deviceCode + "----" + new String(data) + "----");
                        }
                    } else {
                        SLog.e("配网失败-11111111--" + deviceCode + "--------");
                    }
                }, e -> {
                    SLog.e("配网失败-222222222222222222--" + deviceCode + "--------" + e.toString());
                    e.printStackTrace();
                }));
    }

    /**
     * Left empty, so the activity gets no injected dependencies.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
