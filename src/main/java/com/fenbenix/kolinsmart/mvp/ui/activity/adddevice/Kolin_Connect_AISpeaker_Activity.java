/*
 * Pairs a smart speaker with the user's account. It lists nearby Bluetooth speakers and sends the
 * home Wi-Fi name and password to the one the user picks. It then polls the speaker SDK until the
 * speaker reports itself online, runs an OAuth code exchange, binds the device, looks it up by MAC
 * in the app's own backend and opens the room step. Control passes through NetworkConfigHandler
 * messages: message 0 starts network config, message 1 carries its result, and
 * MSG_GET_DEVICE_NETWORK ticks drive the polling. The same uid ties the config call to the online
 * poll, and mOAuthPending keeps repeated polls from starting a second OAuth round. initData must
 * run doBusiness, which creates mHandler, before the user can send any message.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDeviceInfoByMacRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.aispeaker.BleDeviceListAdapter;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinNetErrorCode;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.WifiUtil;
import com.fenbenix.kolinsmart.vendor.VendorConfig;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.aispeech.companionapp.sdk.AppSdk;
import com.aispeech.companionapp.sdk.entity.device.DeviceNetState;
import com.aispeech.companionapp.sdk.global.GlobalInfo;
import com.aispeech.companionapp.sdk.netconfig.NetworkConfigClient;
import com.aispeech.companionapp.sdk.netconfig.link.LinkManager;
import com.aispeech.companionapp.sdk.netconfig.link.ble.BleLinkManager;
import com.aispeech.companionapp.sdk.netconfig.link.softAp.SoftApLinkManager;
import com.aispeech.companionapp.sdk.netconfig.scan.DeviceScanner;
import com.aispeech.companionapp.sdk.netconfig.scan.ScanCallback;
import com.aispeech.companionapp.sdk.netconfig.scan.ScanResult;
import com.aispeech.dca.bean.DeviceBean;
import com.aispeech.dui.account.AccountManager;
import com.aispeech.dui.account.OAuthCodeListener;
import com.aispeech.dui.account.OAuthManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen-level state lives in fields shared by the Bluetooth scan, the handler-driven config and
 * polling, the OAuth callbacks and the result animations, so most steps communicate by setting a
 * field that a later step reads.
 */
public class Kolin_Connect_AISpeaker_Activity extends BaseActivity {

    /**
     * Butterknife fills these view fields by id; the id values come from the layout that
     * initView(Bundle) returns.
     */
    @BindView(R.id.btn_connect_other_type)
    Button btn_connect_other_type;
    @BindView(R.id.connect_device_tips)
    TextView connectDeviceTips;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.edit_ssid)
    EditText editSsid;
    @BindView(R.id.connection_wifi_tips)
    TextView connectionWifiTips;
    @BindView(R.id.check_show_pass)
    CheckBox checkShowPass;
    @BindView(R.id.edit_password)
    EditText editPassword;

    /**
     * Logo inside the spinner; hideLogoAnim shrinks it to zero once the spinner is cancelled.
     */
    @BindView(R.id.iv_anim_kolin)
    ImageView ivAnimKolin;
    /**
     * Ring that initAnimal rotates without end; its cancel is the signal that configuration has
     * finished one way or the other.
     */
    @BindView(R.id.iv_round_bg)
    RelativeLayout ivRoundBg;

    /**
     * Success and fail icons start hidden; showResultAnim grows one of them depending on
     * gIsConnected.
     */
    @BindView(R.id.iv_anim_success)
    ImageView ivAnimSuccess;
    @BindView(R.id.iv_anim_fail)
    ImageView ivAnimFail;

    /**
     * Success panel, shown by toSelectRoom only in the isBand branch.
     */
    @BindView(R.id.ll_connect_success)
    LinearLayout llConnectSuccess;
    /**
     * Retry button, hidden in onCompleted when the backend reports code 2019 so the user is not
     * offered a retry.
     */
    @BindView(R.id.btn_connect_again)
    Button btn_connect_again;
    /**
     * Status line that shows progress text, the online device state as text, or the backend error
     * for code 2019.
     */
    @BindView(R.id.connect_device_fail_tips)
    TextView connectDeviceFailTips;
    /**
     * Failure panel, made visible when the fail icon animation ends.
     */
    @BindView(R.id.ll_connect_fail)
    LinearLayout llConnectFail;
    @BindView(R.id.iv_oneshot)
    ImageView iv_oneshot;

    private static final String ATG = "Kolin_Connect_AISpeaker_Activity";
    private String tips;
    private BluetoothAdapter bluetoothAdapter;
    private RecvReceiver mReceiver;
    /**
     * Config timeout in seconds; the handler multiplies it by 1000, so 60 becomes a 60000 ms delay
     * before MSG_CONFIG_NETWORK_TIMEOUT fires.
     */
    private static int TIMEOUT = 60;
    /**
     * Outcome flag. hideLogoAnim picks the success or fail icon from it, and showResultAnim
     * decides between room selection and the fail panel.
     */
    private boolean gIsConnected = false;
    @BindView(R.id.rl_ble)
    RecyclerView recyclerView;
    /**
     * Overlay shown while configNetwork runs; the retry button hides it again before rescanning.
     */
    @BindView(R.id.load_connect_device)
    RelativeLayout loadConnectDevice;
    private SoftApLinkManager apLinkManager;
    private long startTime = 0;
    private Thread tReceived;

    /**
     * When true, toSelectRoom shows the success panel instead of leaving, and the room button adds
     * the device_state extra.
     */
    private boolean isBand = false;

    private List<ScanResult> mScanList = new ArrayList<>();
    private BleDeviceListAdapter mAdapterList;

    private ObjectAnimator animRound;
    private AnimatorSet animSet;
    private AnimatorSet animSetSuccess;
    /**
     * Holds the code of the latest requestPermission call (every caller here passes 1), so
     * onRequestPermissionsResult can recognise its own answer.
     */
    private int REQUEST_CODE_PERMISSION = 9;
    /**
     * Created in initView; onDestroy stops it, so initView must have run before the screen is
     * destroyed.
     */
    private DeviceScanner mDeviceScanner;

    private final NetworkConfigClient mClient = new NetworkConfigClient();
    /**
     * Each batch of scan results replaces the list contents. A scan error stops the scanner, and
     * the user can restart it with the retry button.
     */
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResults(List<ScanResult> results) {
            mAdapterList.update(results);
        }

        @Override
        public void onScanFailed(int errCode) {
            mDeviceScanner.stopScan();
        }
    };
    /**
     * Speaker tapped in the list; it stays null until a row is clicked, and connectDevice refuses
     * to go on while it is null. bindDevice later reads its address.
     */
    private BluetoothDevice mDevice;

    /**
     * The SDK result goes through mHandler as message 1, with arg1 holding the error code and obj
     * holding the message, so it is handled on the handler's thread next to the timeout message.
     */
    private NetworkConfigClient.NetworkConfigListener mNetworkConfigListener =
            new NetworkConfigClient.NetworkConfigListener() {
                @Override
                public void onNetworkConfigResult(int errCode, String errMsg) {
                    mHandler.obtainMessage(1, errCode, 0, errMsg).sendToTarget();
                }
            };

    /**
     * Created in doBusiness with the no-argument Handler constructor, so it is bound to the looper
     * of the thread that runs doBusiness.
     */
    private NetworkConfigHandler mHandler;
    /**
     * Message 0 starts a config and message 1 carries its result; connectDevice writes 0 as
     * MSG_GET_DEVICE_NETWORK - 2, which is 2 - 2 = 0.
     */
    private static final int MSG_GET_DEVICE_NETWORK = 2;
    private static final int MSG_CONFIG_NETWORK_TIMEOUT = 3;
    /**
     * Preference keys under which toSelectRoom saves the Wi-Fi name and password and from which
     * RecvReceiver restores the password.
     */
    public static final String SSID_SP_KEY = "ssid_sp_key";
    public static final String SSID_SP_PASSWORD = "ssid_sp_password";

    /**
     * Built fresh for each config as userId + "_" + current millis, for example user 42 at millis
     * 123456789 gives "42_123456789"; getDeviceNetWork polls with the same value.
     */
    private String uid;
    /**
     * A java.util.Timer cannot be reused after cancel and a TimerTask can be scheduled only once.
     * stopTimer therefore nulls both, and a later successful config finds them null and only logs.
     */
    private Timer timer = new Timer();
    /**
     * Runs on the Timer's background thread, so it only posts MSG_GET_DEVICE_NETWORK and leaves
     * the SDK call to the handler.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = MSG_GET_DEVICE_NETWORK;
            mHandler.sendMessage(message);// 发送消息
        }
    };
    /**
     * Number of online polls so far. repeateGetDeviceNetwork stops at the 21st tick, so with a 3 s
     * period the polls cover about 3 s to 60 s after a successful config.
     */
    private int repeateCount;
    /**
     * Set once the speaker reports itself online; getOAuth reads its clientId and sendOAuthInfo
     * reads its productId.
     */
    private DeviceNetState mDeviceNetState;
    /**
     * While true, onKeyDown swallows the back key.
     */
    private boolean mIsConncting = false;
    private String mac = "";
    /**
     * Hash id returned by checkMac; it is passed on as the device_id extra to the room screen.
     */
    private String deviceCode;
    /**
     * Lets onCompleted run its body at most once, even if it is called again.
     */
    private boolean completedFlag = false;
    private long completedTime;
    private boolean hadBand = false;
    /**
     * Set before an OAuth round starts and cleared on every failure path, so polls that arrive
     * during a round are ignored while a failed round can be retried by the next poll. volatile
     * makes a write from one callback thread visible to the next poll.
     */
    private volatile boolean mOAuthPending = false;
    /**
     * Read from the "DeviceRsp" extra and forwarded to the room screen; onCompleted also checks
     * its room name and bind type.
     */
    private KolinDevicesRsp devicesRsp;//预激活设备对象
    private final int GET_LOCATION_WRITE_PERMISSION_REQUEST = 103;
    /**
     * Returning false turns off the base activity's immersion bar for this screen.
     */
    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Sets up the speaker list, whose clicks only record the choice in mDevice, and creates the
     * scanner. It then starts the Bluetooth path: with the adapter on, a location request (code 1)
     * leads to startScanDevices once granted; with the adapter off, enable() is called and the
     * later STATE_ON broadcast in RecvReceiver makes the same request.
     */
    private void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        mAdapterList = new BleDeviceListAdapter(this);
        mAdapterList.setOnItemClickListener(new BleDeviceListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(final BluetoothDevice device) {
                mDevice = device;
                Log.i(TAG, "onItemClick: " + device.getName());
            }
        });
        recyclerView.setAdapter(mAdapterList);
        mAdapterList.update(mScanList);
        mDeviceScanner = new DeviceScanner(this);
        // The scanner gets its Bluetooth name string before any scan can start.
        mDeviceScanner.setBleName("小乐音箱_");
        registeredeceiver();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Log.i(TAG, "bluetoothAdapter.isEnabled() = " + bluetoothAdapter.isEnabled());
        if (bluetoothAdapter.isEnabled()) {
            requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            bluetoothAdapter.enable();
        }
    }

    /**
     * Clears the old rows first so a rescan shows only fresh results. If Bluetooth is off it only
     * turns it on; the STATE_ON broadcast then goes through requestPermission and comes back here.
     */
    public void startScanDevices() {
        if (bluetoothAdapter.isEnabled()) {
            mAdapterList.clean();
            mDeviceScanner.startScan(mScanCallback);
        } else {
            bluetoothAdapter.enable();
        }
    }

    /**
     * Fills the SSID field from the current Wi-Fi when Wi-Fi is on and connected, and logs
     * otherwise. mHandler is created last, and connectDevice and the config listener both need it.
     */
    public void doBusiness(Context context) {
        apLinkManager = SoftApLinkManager.getInstance(this);
        boolean isWifi = apLinkManager.isWifiEnabled();
        if (isWifi) {
            boolean isWifiConnect = apLinkManager.isWifiConnect();
            if (isWifiConnect) {
                String ssid = trimStr(apLinkManager.getCurrentNetworkSSID());
                // An empty SSID from a connected Wi-Fi is treated as location being off, as the
                // log line says; the field is then left as it is.
                if (TextUtils.isEmpty(ssid)) {
                    Log.d(TAG, "doBusiness 请打开定位功能 !!");
                } else {
                    editSsid.setText(ssid);
                }
            } else {
                Log.d(TAG, "doBusiness: 请先将手机连入可用WIFI网络");
            }
        } else {
            Log.d(TAG, "doBusiness: 请先将手机连入可用WIFI网络");
        }
        mHandler = new NetworkConfigHandler(this);
    }

    /**
     * Removes every double quote, for example "\"Home\"" becomes Home. Null, empty and the literal
     * "NULL" are returned unchanged.
     */
    public static String trimStr(String str) {
        if (TextUtils.isEmpty(str) || str.equals("NULL")) {
            return str;
        }
        return str.replace("\"", "");
    }

    /**
     * Matches a result against the code of the latest requestPermission call: all granted starts
     * the scan, and anything denied opens the app settings page with code 5. Results for code 103
     * from checkPermission match neither branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("===>>>", "系统请求权限回调");
        //扫描权限
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
            }
        }
        // Code 5 re-requests coarse location, but only while Bluetooth is on.
        if (requestCode == 5) {
            if (bluetoothAdapter.isEnabled()) {
                requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5 is the request code used by startAppSettings. The scan restarts only once location is
        // granted there, so a user who still denies it is not sent back to the settings.
        if (requestCode == 5 && bluetoothAdapter.isEnabled()
                && checkPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
            startScanDevices();
        }
    }

    /**
     * Records the request code, then either reports success at once (which starts a scan
     * synchronously) or asks the system only for the permissions still missing.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        Log.e(TAG, "请求权限");
        REQUEST_CODE_PERMISSION = requestCode;
        if (checkPermissions(permissions)) {
            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = getDeniedPermissions(permissions);
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]),
                    REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * A permission is listed when it is not granted, or when the system says a rationale should be
     * shown for it.
     */
    protected List<String> getDeniedPermissions(String[] permissions) {
        Log.e(TAG, "获取权限集中需要申请权限的列表");
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * Below Android M, permissions are granted at install time, so the answer is true. An empty
     * array also gives true.
     */
    protected boolean checkPermissions(String[] permissions) {
        Log.e(TAG, "检测所有的权限是否都已授权");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty grantResults array, which the system delivers when a request is interrupted, passes
     * this check as granted.
     */
    protected boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void permissionSuccess(int requestCode) {
        Log.e(TAG, "获取权限成功");
        startScanDevices();
    }

    /**
     * A refusal sends the user to the app's settings page instead of asking again in a loop.
     */
    public void permissionFail(int requestCode) {
        Log.e(TAG, "权限获取失败");
        startAppSettings();
    }

    /**
     * Registers whatever object mReceiver holds at this moment for Bluetooth state and ACL
     * connection broadcasts; onStart registers its own instance separately.
     */
    public void registeredeceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Listeners are removed before cancel, because onAnimationCancel would otherwise start the
     * logo shrink on a screen being destroyed. The timer check is needed because stopTimer may
     * already have set it to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDeviceScanner.stopScan();
        if (animRound != null) {
            animRound.removeAllListeners();
            animRound.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Opens this app's system settings page with code 5, so onActivityResult can resume scanning
     * when the user returns.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 5);
    }

    /**
     * Counts the tick before checking it: ticks 1 to 20 poll, and tick 21 stops and resets the
     * timer.
     */
    private void repeateGetDeviceNetwork() {
        repeateCount = repeateCount + 1;
        if (repeateCount > 20) {
            stopTimer();
            return;
        }
        getDeviceNetWork();
    }

    /**
     * Cancels and nulls both the Timer and its task, and resets the counter, so polling cannot
     * resume without new objects.
     */
    private void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }

        repeateCount = 0;
    }


    /**
     * 获取设备上线状态，只有设备上线才能进行鉴权授权
     */
    private void getDeviceNetWork() {
        // Asks the SDK whether the speaker configured with this uid is online. A connected answer
        // records the device id globally, keeps the state and shows it, then starts OAuth unless a
        // round is already running. A failure is only logged, and the next timer tick tries again.
        Log.d(TAG, "getDeviceNetWork  uid = " + uid);
        AppSdk.get().getDeviceApiClient().getDeviceNetWork(uid, new com.aispeech.companionapp.sdk.http.Callback<DeviceNetState>() {
            @Override
            public void onSuccess(final DeviceNetState deviceNetState) {

                Log.d(TAG, "repeateGetDeviceNetwork \n getProductId = " + deviceNetState.getProductId() +
                        " , isNetworkConnected = " + deviceNetState.isNetworkConnected() +
                        " , deviceId = " + deviceNetState.getDeviceId());
                if (deviceNetState != null && deviceNetState.isNetworkConnected()) {
                    GlobalInfo.setCurrentDeviceId(deviceNetState.getDeviceId());
                    mDeviceNetState = deviceNetState;
                    connectDeviceFailTips.setText(deviceNetState.toString());


                    // The flag is set before getOAuth runs, so a poll answered during the OAuth
                    // round cannot start a second one.
                    if (!mOAuthPending) {
                        mOAuthPending = true;
                        getOAuth();
                    }
                }

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.e(TAG, "repeateGetDeviceNetwork \n errCode = " + errCode + " , errMsg = " + errMsg);
            }
        });
    }

    /**
     * 生成codeVerifier和codeChallenge ，并获取授权码
     */
    public void getOAuth() {
        // The code verifier and the challenge derived from it form a PKCE pair. The listener keeps
        // this exact verifier so it goes out with the matching auth code.
        String codeVerifier = OAuthManager.getInstance().genCodeVerifier();
        Log.i(TAG, "getOAuth  codeVerifier = " + codeVerifier);
        String codeChallenge = OAuthManager.getInstance().genCodeChallenge(codeVerifier);
        // The listener is set before requestAuthCode so the result cannot arrive unheard; an error
        // clears mOAuthPending so a later poll can retry.
        OAuthManager.getInstance().setOAuthListener(new OAuthCodeListener() {
            @Override
            public void onError(String errCode) {
                Log.i(TAG, "getOAuth  errCode = " + errCode);
                mOAuthPending = false;
            }

            @Override
            public void onSuccess(String authCode) {
                Log.i(TAG, "getOAuth  authCode = " + authCode);

                sendOAuthInfo(authCode, codeVerifier);
            }
        });

        // 获取clientId
        String clientId = "";
        // clientId comes from the online state the speaker reported; when the speaker sent none it
        // stays empty and the request below is skipped.
        if (!TextUtils.isEmpty(mDeviceNetState.getClientId())) {
            clientId = mDeviceNetState.getClientId();
        } else {
            Log.d(TAG, "设备未上报 clientId ");
        }

        // Concatenating with an empty string turns the numeric user id into text, for example 42
        // becomes "42".
        GlobalInfo.setCurrentUserId("" + AccountManager.getInstance().getUserId());
        Log.e(TAG, "getOAuth getCurrentUserId : " + GlobalInfo.getCurrentUserId() + " , codeChallenge = " + codeChallenge
                + " , clientId = " + clientId);

        // A user id and a clientId are both required. If either is missing the pending flag is
        // cleared, so the next poll tick repeats the whole attempt.
        if (!TextUtils.isEmpty(GlobalInfo.getCurrentUserId()) && !TextUtils.isEmpty(clientId)) {
            /**
             *  第一个参数 uid 请设置成自己的 userid
             *  第二个参数codeChallenge
             *  第三个是 redirecturl
             *  第四个参数 设备的 clientId
             * */
            OAuthManager.getInstance().requestAuthCode(GlobalInfo.getCurrentUserId(), codeChallenge,
                    GlobalInfo.redirectUri, clientId
            );
        } else {
            Log.d(TAG, "getOAuth 请检查是否登录并传入参数 ");
            mOAuthPending = false;
        }
    }

    /**
     * 把授权时的code 和codeVerifier一并提供给sdk
     *
     * @param code
     * @param codeVerifier
     */
    public void sendOAuthInfo(String code, String codeVerifier) {
        // On success, polling stops before the bind starts, so no further tick can begin another
        // OAuth round. On failure only the pending flag is cleared, and the still running timer
        // gives another attempt.
        AppSdk.get().getDeviceApiClient().sendOAuthInfo(code, codeVerifier, new com.aispeech.companionapp.sdk.http.Callback<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.i(TAG, "sendOAuthInfo  o = " + o);
                stopTimer();
                // The alias is a fixed non-empty text, so the else branch with its log is not
                // reached as written.
                String deviceAlias = "输入绑定设备名称"; // 可以让用户输出或者定义
                if (!TextUtils.isEmpty(deviceAlias)) {
                    String productId = GlobalInfo.getCurrentDeviceId(); // 这里productId 放了设备名称 ，也就是 deviceName
                    DeviceBean deviceBean = new DeviceBean();
                    deviceBean.setDeviceName(productId);
                    deviceBean.setProductId(mDeviceNetState.getProductId()); // 这里放了productId
                    deviceBean.setDeviceAlias(deviceAlias); // 请让用户输入绑定设备的昵称
                    deviceBean.setDeviceType("通用"); // 绑定的设备类型
                    // The standard device type chosen earlier is attached only when one has been
                    // set globally.
                    if (GlobalInfo.getSelectDevic() != null) {
                        deviceBean.setStandardDeviceTypeBean(GlobalInfo.getSelectDevic());
                    }
                    bindDevice(deviceBean);
                } else {
                    Log.d(TAG, "onSuccess 设备昵称不能为空 ");
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.i(TAG, "sendOAuthInfo  errCode = " + errCode + " , errMsg = " + errMsg);
                mOAuthPending = false;
            }
        });
    }

    /**
     * 把设备类型和 productid和 deviceid 给 sdk , 并且完成sdk提交形成 云端绑定关系
     *
     * @param deviceBean
     */
    public void bindDevice(DeviceBean deviceBean) {
        // The bind is the last SDK step. Its success fires the device query and the backend MAC
        // lookup side by side, and a failure is only logged, with polling already stopped.
        Log.i(TAG, "bindDevice  deviceBean = " + deviceBean.toString());
        AppSdk.get().getDeviceApiClient().bindDevice(deviceBean, new com.aispeech.companionapp.sdk.http.Callback<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.i(TAG, "bindDevice  o = " + o);
                queryDevices(); // 查询设备

                // The Kolin cloud knows the speaker by its MAC (as onCompleted looks it up); its hash
                // id then goes to the naming and room step.
                KolinApi.getAPI().checkMac(mDevice.getAddress()).compose(RxBus.subOnMain())
                        .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinDeviceInfoByMacRsp>>() {
                            @Override
                            public void onNext(KolinWrapperRspEntity<KolinDeviceInfoByMacRsp> value) {
                                // Only an ok answer sets deviceCode and opens the room step; any
                                // other answer leaves the user on this screen.
                                if (value.isOk()) {
                                    deviceCode = value.data.getHashId();
                                    toSelectRoom();
                                }
                            }
                        });
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.i(TAG, "bindDevice  errCode = " + errCode + " , errMsg = " + errMsg);
            }
        });
    }

    /**
     * 查询设备
     */
    public void queryDevices() {
        // Refreshes the account's device list after a bind; its success only logs the first entry
        // and shows a toast, and it does not drive navigation.
        AppSdk.get().getDeviceApiClient().queryDevices(new com.aispeech.companionapp.sdk.http.Callback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> deviceBeans) {
                Log.i(TAG, "queryDevices deviceBeans = " + deviceBeans.get(0).getProductId());
                Toast.makeText(Kolin_Connect_AISpeaker_Activity.this, "绑定成功！！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.e(TAG, "queryDevices errCode = " + errCode + " , errMsg = " + errMsg);
            }
        });
    }

    /**
     * Supplies the layout resource to the base activity; the no-argument initView is the separate
     * method that wires the views.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.kolin_activity_connect_speaker;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Order matters: permission and network checks and their dialogs come first, then the
        // listeners and the Bluetooth list, and doBusiness goes last because it creates mHandler.
        devicesRsp=(KolinDevicesRsp)getIntent().getSerializableExtra("DeviceRsp");
        tips = getString(R.string.connect_infrared_device_tips1);
        titleMiddleTv.setText(getString(R.string.add_device_2_3));
        btn_connect_other_type.setVisibility(View.GONE);
        connectDeviceTips.setText(tips);
        checkPermission();
        CheckNetwork();
        initlistener();
        initOneShotConfig();
        initView();
        doBusiness(this);

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Resets the result views and the status text, then spins the given view with a 2 s linear
     * rotation repeated without end. Since repeat count -1 never ends on its own, cancel is the
     * only exit, and it hides the ring and starts the logo shrink.
     */
    private void initAnimal(final View view) {
        ivAnimFail.setVisibility(View.GONE);
        ivAnimSuccess.setVisibility(View.GONE);
        llConnectFail.setVisibility(View.GONE);
        llConnectSuccess.setVisibility(View.GONE);
        ivRoundBg.setVisibility(View.VISIBLE);

        /*-------------进度描述----------*/
        connectDeviceFailTips.setText(R.string.setting_network_config_dont_quit);
        // A non-null animSet means hideLogoAnim ran before and left the logo at scale 0, so the
        // logo is restored to full size for the new run.
        if (animSet != null) {
            ivAnimKolin.setScaleX(1f);
            ivAnimKolin.setScaleY(1f);
        }
        LinearInterpolator lin = new LinearInterpolator();
        animRound = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animRound.setInterpolator(lin);
        animRound.setDuration(2000);
        animRound.setRepeatCount(-1);
        animRound.start();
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
     * Shrinks the logo to zero on both axes over 2 s, then grows the success or fail icon
     * depending on gIsConnected as it stands at that moment.
     */
    private void hideLogoAnim(final View view) {
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0);
        animSet = new AnimatorSet();
        animSet.play(animScaleX).with(animScaleY);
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
     * Makes the icon visible and grows it from 0 to 1 over 1 s. When it finishes, a success moves
     * on to room selection and a failure reveals the fail panel.
     */
    private void showResultAnim(final View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        animSetSuccess = new AnimatorSet();
        animSetSuccess.play(animScaleX).with(animScaleY);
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

    /**
     * Switches the password field between plain and masked text and moves the cursor back to the
     * end after each switch.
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
                Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 动态注册广播接收器  当BluetoothAdapter.ACTION_STATE_CHANGED:本地蓝牙适配器的连接状态发生变化时
        mReceiver = new RecvReceiver();
        // Each start registers a new receiver for Bluetooth state, the device message action and
        // connectivity changes; onStop unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("ET.SONG.BROADCAST.APP.HXD.RSBACK");//设备消息广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//WIFI网络变化广播
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 注销广播
        try {
            // unregisterReceiver throws when the receiver is not registered, so the exception is
            // caught and only printed.
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for a connected Wi-Fi network; a 5 GHz network still returns true but
     * shows a warning first. Any other case shows the Wi-Fi dialog and returns whether an active
     * network is available, false when there is none.
     */
    private boolean CheckNetwork() {
        boolean flag = false;
        ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cwjManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            flag = cwjManager.getActiveNetworkInfo().isAvailable();
            if (networkInfo.isConnected()) {
                String netType = networkInfo.getTypeName();
                Log.e("Net Type name:", netType);
                //检测是否连接wifi网络
                if ("WIFI".equalsIgnoreCase(netType)) {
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
        return flag;
    }

    /**
     * OK opens the system Wi-Fi settings and Cancel only closes the dialog; neither choice stops
     * this screen.
     */
    private void showWarnDialog(int promptString) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(Kolin_Connect_AISpeaker_Activity.this, R.style.RoundAlertDialog)
                .setMessage(promptString);
        dialog.setPositiveButton(getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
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
        dialog.show();
    }

    private void toSelectRoom() {
        // Saves the network the speaker joined, so RecvReceiver can refill the password when the
        // same SSID shows up again.
        ETSave.getInstance(this).put(SSID_SP_KEY, editSsid.getText().toString());
        ETSave.getInstance(this).put(SSID_SP_PASSWORD, editPassword.getText().toString());
        Intent intent = new Intent();
        boolean isAddDevice = VendorConfig.MATCH_FOR_VENDOR;
        // With isBand the screen stays on the success panel. Otherwise it opens the room screen
        // with the device data, closes the two earlier add-device screens and finishes itself.
        if (isBand) {
            connectDeviceFailTips.setText(R.string.set_net_config_success_change_room);
            llConnectSuccess.setVisibility(View.VISIBLE);
        } else {
            intent.setClass(this, KolinBandRoomActivity.class);
            intent.putExtra("DeviceRsp",devicesRsp);
            intent.putExtra("device_id", deviceCode);
            startActivity(intent);
            ActivityCollector.finishActivity(A1SelectActivity.class);
            ActivityCollector.finishActivity(ConnectTipsActivity.class);
            finish();
        }
    }

    private void connectDevice() {
        // Only the SSID field is checked here. The message sent below is code 0 with the chosen
        // device, and scanning stops once a device has been handed over.
        if (TextUtils.isEmpty(editSsid.getText().toString())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            if (mDevice != null) {
                mHandler.obtainMessage(MSG_GET_DEVICE_NETWORK - 2, mDevice).sendToTarget();
                // 停止扫描
                mDeviceScanner.stopScan();
            } else {
                Toast.makeText(this, "请选择设备", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 配置网络
     */
    private void configNetwork() {
        // Both fields are trimmed and must be non-empty. The overlay then appears, the keyboard is
        // hidden using the overlay's window token, and the connection with the spinner begins.
        String password = editPassword.getText().toString().trim();
        String ssid = editSsid.getText().toString().trim();
        // 判断WIFI名称
        if (TextUtils.isEmpty(ssid)) {
            ToastUtill.showToast(this, R.string.please_connect_wifi_first);
            return;
        }
        // 判断WIFI密码
        if (TextUtils.isEmpty(password)) {
            ToastUtill.showToast(this, R.string.password_cannot_be_null);
            return;
        }
        loadConnectDevice.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(loadConnectDevice.getWindowToken(), 0);
        connectOneShot(ssid, password);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // When permissions are missing, checkPermission only fires the request, so the user has to
        // tap again after granting; the scanner screen then opens with request code 123.
        if (checkPermission()) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 123);
        }
    }


    private void connect() {
        if (checkPermission()) {
            configNetwork();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 配网过程中不能退出界面
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsConncting) {
            ToastUtill.showToast(this, R.string.setting_net_config_please_waitting);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.scan_btn, R.id.button_ok, R.id.btn_connect_convert_room, R.id.btn_connect_again, R.id.btn_connect_cancel, R.id.btn_connect_finish, R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_btn:
                openCamera();
                break;
            case R.id.button_ok:
                // The start time is recorded just before the chosen device is handed to the
                // handler.
                startTime = System.currentTimeMillis();
                connectDevice();
                break;
            case R.id.btn_connect_convert_room:
                Intent intent = new Intent();
                // Both branches open the room screen with the same extras; only the isBand branch
                // adds device_state BANDING.
                if (isBand) {
                    intent.setClass(this, KolinBandRoomActivity.class);
                    intent.putExtra("DeviceRsp",devicesRsp);
                    intent.putExtra("device_id", deviceCode);
                    intent.putExtra("device_state", "BANDING");
                    startActivity(intent);
                    ActivityCollector.finishActivity(A1SelectActivity.class);
                    ActivityCollector.finishActivity(ConnectTipsActivity.class);
                    finish();
                } else {
                    intent.setClass(this, KolinBandRoomActivity.class);
                    intent.putExtra("DeviceRsp",devicesRsp);
                    intent.putExtra("device_id", deviceCode);
                    startActivity(intent);
                    ActivityCollector.finishActivity(A1SelectActivity.class);
                    ActivityCollector.finishActivity(ConnectTipsActivity.class);
                    finish();
                }
                break;
            // Retry hides the overlay and starts a fresh scan, which also clears the list.
            case R.id.btn_connect_again:
                loadConnectDevice.setVisibility(View.GONE);
                startScanDevices();
                break;
            // Cancel closes only the tips screen and this one, while Finish also closes
            // A1SelectActivity.
            case R.id.btn_connect_cancel:
                ActivityCollector.finishActivity(ConnectTipsActivity.class);
                finish();
                break;
            case R.id.btn_connect_finish:
                ActivityCollector.finishActivity(A1SelectActivity.class);
                ActivityCollector.finishActivity(ConnectTipsActivity.class);
                finish();
                break;
            case R.id.title_left_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Bluetooth turning on re-requests location, which leads to a scan. Every other action
     * re-reads the Wi-Fi state, fills or clears the SSID, and restores the saved password when the
     * SSID matches the saved one.
     */
    class RecvReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                Log.i(TAG, "--onReceive: STATE" + btState);
                if (btState == BluetoothAdapter.STATE_TURNING_ON) {
                    // 蓝牙正在打开
                    Log.i(TAG, " --onReceive: btState = " + btState);
                } else if (btState == BluetoothAdapter.STATE_ON ) {
                    Log.i(TAG, "--onReceive: STATE_ON, requestPermission");
                    requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                } else if (btState == BluetoothAdapter.STATE_OFF) {
                    Log.i(TAG, "--onReceive: STATE_OFF");
                }
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo != null && networkInfo.isConnected()) {
                    // On a Wi-Fi connection the SSID is filled in and focus moves to the password,
                    // since that is the next field to type.
                    editSsid.setText(getSSid());
                    connectionWifiTips.setText(R.string.wifi_connected);
                    editPassword.requestFocus();
                } else {
                    editSsid.setText("");
                    connectionWifiTips.setText(R.string.please_connect_wifi_first);
                }
                String ssid = ETSave.getInstance(Kolin_Connect_AISpeaker_Activity.this).get(SSID_SP_KEY);
                // When Wi-Fi is down the field is empty, so the saved password is restored only if
                // the saved SSID is also empty.
                if (editSsid.getText().toString().equals(ssid)) {
                    editPassword.setText(ETSave.getInstance(Kolin_Connect_AISpeaker_Activity.this).get(SSID_SP_PASSWORD));
                    Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
                }
            }
        }
    }

    /**
     * Inner handler that shares the activity's fields. Its own mDevice field hides the activity's
     * mDevice inside these methods.
     */
    private class NetworkConfigHandler extends Handler {
        private Context mContext;

        private BluetoothDevice mDevice;

        private NetworkConfigHandler(Context context) {
            this.mContext = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A message without a device is refused with a toast before any config starts.
                    if (msg.obj == null) {
                        Toast.makeText(mContext, "未选中音箱", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mDevice = (BluetoothDevice) msg.obj;
                    // A non-null device here selects the BLE link manager.
                    LinkManager mangager = mDevice == null ? SoftApLinkManager.getInstance(mContext) : BleLinkManager.getInstance(mContext);
                    // A new uid per attempt keeps an old attempt's online state apart from this
                    // one, because polling asks by uid.
                    uid = AccountManager.getInstance().getUserId() + "_" + String.valueOf(System.currentTimeMillis());
                    /**
                     * 这个方法进行配网，请关注第四个参数 uid
                     * 这个 uid 是和 获取设备上线状态的uid一致
                     * */
                    mClient.configNetworkForRemoteDevice(mangager, mDevice, editSsid.getText().toString().trim(),
                            editPassword.getText().toString().trim(), uid, mNetworkConfigListener);

                    // Arms the 60 s timeout; a result message removes it, and if the timeout fires
                    // first it removes queued results instead.
                    mHandler.sendEmptyMessageDelayed(MSG_CONFIG_NETWORK_TIMEOUT, TIMEOUT * 1000);
                    break;
                case 1:
                    // Drops any further queued result messages and the timeout, so one attempt
                    // settles only once.
                    mHandler.removeMessages(1);
                    mHandler.removeMessages(MSG_CONFIG_NETWORK_TIMEOUT);
                    if (msg.arg1 == 0) {
                        String deviceName = msg.obj.toString();
                        Log.i(TAG, "handleMessage 蓝牙连接成功: " + deviceName);
                        if (timer != null && task != null) {
                            // First online poll 3 s after a successful config, then every 3 s,
                            // until stopTimer or the 21st tick.
                            timer.schedule(task, 3000, 3000); // 隔 3 秒一次
                        } else {
                            Log.e(TAG, "handleMessage timer : " + timer + " ,  task = " + task);
                        }
                    } else {
                        Log.e(TAG, "handleMessage: 蓝牙连接失败 ");
                        Toast.makeText(mContext, "蓝牙连接失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case MSG_GET_DEVICE_NETWORK:
                    repeateGetDeviceNetwork();
                    break;
                // Removes only results still waiting in the queue; a result that the SDK reports
                // later is handled again as message 1.
                case MSG_CONFIG_NETWORK_TIMEOUT:
                    mHandler.removeMessages(1);
                    Log.e(TAG, "handleMessage: 配网失败 ");
                    Toast.makeText(mContext, "配网失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * 连接设备
     */
    private void connectOneShot(String str_ssid, String password) {
        // Marks configuration as running, which blocks the back key, and starts the spinner on the
        // ring view; the outcome is decided later in onCompleted.
        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        mIsConncting = true;
        tReceived.start();
        Thread mThreadRecv = new Thread() {
            @Override
            public void run() {
                super.run();
            }
        };
        mThreadRecv.start();

        initAnimal(ivRoundBg);
    }

    private void initOneShotConfig() {
    }

    /**
     * 一键配置完成
     */
    public void onCompleted() {
        // Runs at most once. An empty mac counts as failure: cancelling the spinner leads through
        // the logo shrink to the fail icon and panel. Otherwise a device that already has a room
        // and is not a SHARE binding counts as connected at once, and any other device is polled
        // by MAC.
        if (completedFlag) {
            return;
        }
        completedFlag = true;
        Log.e(TAG, "succss -- mac：" + mac);
        if (mac.equals("")) {
            gIsConnected = false;
            animRound.cancel();
            mIsConncting = false;
        } else {
            Log.e(TAG, "succss");
            // Connected at once: the cancel runs on the UI thread because animators must be driven
            // there, and the success icon then leads to toSelectRoom.
            if (devicesRsp.getRoomName()!=null&&!devicesRsp.getBindType().equals("SHARE")) {
                if (!gIsConnected) {
                    gIsConnected = true;
                    Kolin_Connect_AISpeaker_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            animRound.cancel();
                        }
                    });
                    mIsConncting = false;
                }
            } else {
                completedTime = System.currentTimeMillis();
                // A new Timer replaces the field. Its first tick comes after 3 s and then every 3
                // s, and each tick moves to the UI thread before calling the backend.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KolinApi.getAPI().checkMac(mac)
                                        .compose(RxBus.subOnMain())
                                        .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinDeviceInfoByMacRsp>>() {
                                            @Override
                                            public void onNext(KolinWrapperRspEntity<KolinDeviceInfoByMacRsp> value) {
                                                bsHideLoading();
                                                if (value.isOk()) {
                                                    KolinDeviceInfoByMacRsp rsp=value.data;
                                                    deviceCode = rsp.getHashId();
                                                    // Online ends polling and counts as success; an ok
                                                    // answer that is not ON_LINE only updates deviceCode
                                                    // and waits for the next tick.
                                                    if(rsp.getOnlineStatus().equals("ON_LINE")) {
                                                        timer.cancel();
                                                        timer = null;
                                                        if (!gIsConnected) {
                                                            gIsConnected = true;
                                                            animRound.cancel();
                                                            mIsConncting = false;
                                                        }
                                                    }
                                                } else {
                                                    //如果是已经被绑定，设置状态，让用户继续操作。
                                                    if(value.getCode()==2019){
                                                        // Code 2019 stops polling, shows the backend's error
                                                        // text, hides retry and ends the spinner as a
                                                        // failure, as the comment above says.
                                                        hadBand=true;
                                                        connectDeviceFailTips.setText(KolinNetErrorCode.getError( value.getCode()));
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

                                // Deadline measured at each tick, before that tick's answer
                                // arrives. With ticks every 3 s, the one near 63 s is the first
                                // past 60000 ms, and it ends the run as a failure unless success
                                // was already reached.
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
                }, 3000, 3000);
            }
        }
    }

    /**
     * 检查存储和定位权限
     */
    private boolean checkPermission() {
        // Returns true only if both storage permissions and fine location are granted. Otherwise
        // it asks for those plus the camera under code 103 and returns false, so the caller skips
        // its action this time.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    GET_LOCATION_WRITE_PERMISSION_REQUEST);
            return false;
        }
    }

    private String getSSid() {
        // Reads the SSID from the application-context WifiManager. Surrounding quotes are stripped
        // only when the value is longer than 2 characters and wrapped in them, for example
        // "\"Home\"" becomes Home. The result is empty when there is no manager or no connection
        // info.
        WifiManager wm = (WifiManager) this.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            WifiInfo winfor = wm.getConnectionInfo();
            if (winfor != null) {
                String s = winfor.getSSID();
                Log.e("ssid", s);
                if (s.length() > 2 && s.startsWith("\"") && s.endsWith("\"")) {
                    s = s.substring(1, s.length() - 1);
                }
                return s;
            }
        }
        return "";
    }
}
