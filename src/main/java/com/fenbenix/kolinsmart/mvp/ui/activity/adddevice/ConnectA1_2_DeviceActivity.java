/*
 * Drives the second step of adding a device over its Wi-Fi access point: the user picks a network
 * and password, the activity sends them to the device over TCP, then polls the cloud until the
 * device reports online. startConnect starts a 30-second timeout and calls sendConfig, whose reply
 * handler answers each device command until a command 2 reply stores the device info, sets
 * isSended and cancels the timeout. When the phone next reports a connected network while isSended
 * is set, netReceiver starts a 3-second poll of GetDeviceStatus. An ONLINE status saves the
 * credentials and opens BandRoomActivity. onStop pauses polling and re-arms isSended so the next
 * broadcast restarts it.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.apmatchnet.bean.DeviceMatchBean;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataPacketImpl;
import com.fenbenix.kolinsmart.di.module.entity.TotalBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.WifiListAdapter;
import com.fenbenix.kolinsmart.mvp.ui.decoration.RecycleViewDivider;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.net.TCPClient;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.kolinsmart.utils.WifiUtil;
import com.fenbenix.netlib.retrofit.global.GlobalAddress;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.superlog.SLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

public class ConnectA1_2_DeviceActivity extends BaseActivity {
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.tv_wifi_name)
    TextView etWifiName;
    @BindView(R.id.load_connect_device)
    LinearLayout loadConnectDevice;
    @BindView(R.id.ll_connect_fail)
    LinearLayout llConnectFail;
    @BindView(R.id.btn_connect_again)
    Button btnConnectAgain;
    @BindView(R.id.btn_connect_cancel)
    TextView btnConnectCancel;
    @BindView(R.id.et_wifi_password)
    EditText etWifiPassword;
    @BindView(R.id.iv_anim_aiyun)
    ImageView ivAnimKolin;
    @BindView(R.id.connect_device_fail_tips)
    TextView connectDeviceFailTips;


    /**
     * Socket to the device's gateway; sendConfig closes any earlier one before opening a new one.
     */
    private TCPClient client;

    /**
     * Parses raw TCP replies into DeviceMatchBean objects, reading cmd, type, version and id.
     */
    DataAnalysisImpl dataAnalysis = new DataAnalysisImpl();

    Context ctx;
    private WifiListAdapter mAdapter;
    private AlertDialog customAlert;
    /**
     * Status polling loop started by netReceiver; disposed on success, after the 20th tick, by the
     * timeout, or in onStop.
     */
    Disposable d;
    /**
     * Timeout started by startConnect; cancelled once the device sends its command 2 reply.
     */
    Disposable disposableDowntime;
    /**
     * Holds each in-flight GetDeviceStatus request so onStop can cancel them all at once.
     */
    private final CompositeDisposable pollRequests = new CompositeDisposable();
    /**
     * Set only after the device sends its command 2 reply; netReceiver clears it when polling
     * starts, so repeated broadcasts start a single loop.
     */
    private boolean isSended;
    private String deviceType;
    /**
     * Drawable shown while connecting, chosen from the device type in initData.
     */
    private int deviceImg;
    /**
     * Device reply saved on command 2; its id is used for status polling and is passed on to
     * BandRoomActivity.
     */
    private DeviceMatchBean deviceMatchBean;

    /**
     * Set once the cloud reports ONLINE; it stops both starting and running further polls.
     */
    private boolean isOnLine;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_connect_a1_2_two;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ctx = this;
        // Type "1" and "5" get their own images; any other value, including a missing extra, falls
        // back to the default image.
        deviceType = getIntent().getStringExtra("add_device_type");
        if ("1".equals(deviceType)) {
            deviceImg = R.drawable.img_g1;
        } else if ("5".equals(deviceType)) {
            deviceImg = R.drawable.img_wifi_socket;
        } else {
            deviceImg = R.drawable.img_a1;
        }
        titleMiddleTv.setText(R.string.add_device_2_3);
        initListener();
    }


    /**
     * Sets the retry button's visibility, the status image and the tip text together; VISIBLE
     * marks the failure state that onViewClicked checks.
     */
    private void setStatus(int visibility, int resImg, String text) {
        btnConnectAgain.setVisibility(visibility);
        ivAnimKolin.setImageResource(resImg);
        connectDeviceFailTips.setText(text);
    }

    private void initListener() {
        // Prefills the last network and password saved after a successful add.
        etWifiName.setText(ETSave.getInstance(ctx).get("ssid_sp_key"));
        etWifiPassword.setText(ETSave.getInstance(ctx).get("ssid_sp_password"));

        etWifiName.setOnClickListener(view -> {

            getList();
        });

        mAdapter = new WifiListAdapter();
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<ScanResult>() {
            @Override
            public void onItemClick(View view, int itemType, ScanResult data, int itemPosition) {
                // Only acts while the list dialog exists, so the click can dismiss it; the saved
                // password is restored only when the picked SSID matches the saved one, otherwise
                // the typed password stays.
                if (customAlert != null) {
                    etWifiName.setText(data.SSID);
                    String localSSID = ETSave.getInstance(ctx).get("ssid_sp_key");
                    if (data.SSID.equals(localSSID)) {
                        etWifiPassword.setText(ETSave.getInstance(ctx).get("ssid_sp_password"));
                    }
                    customAlert.dismiss();
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }


    private void showWifiList() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wifi_list, null);
        builder.setView(view);

        RecyclerView mRecycler = view.findViewById(R.id.rv_wifi_list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL);
        recycleViewDivider.setDividerMode(0);
        mRecycler.addItemDecoration(recycleViewDivider);
        mRecycler.setAdapter(mAdapter);


        builder.create();
        // Keeps the shown dialog so the list's click listener can dismiss it.
        customAlert = builder.show();
        customAlert.setCanceledOnTouchOutside(true);
    }

    private void getList() {
        // An empty or null scan result shows a toast and no dialog; the saved SSID is passed along
        // with the list.
        List<ScanResult> allWifi = WifiUtil.getAllWifi(this);
        if (allWifi != null && allWifi.size() > 0) {
            String localSSID = ETSave.getInstance(this).get("ssid_sp_key");
            mAdapter.setDatas(allWifi, localSSID);
            showWifiList();
        } else {
            ToastUtill.showToast(R.string.no_usable_wifi);
        }
    }


    private void startConnect() {
        UIUtils.hideKeybroad(this, etWifiPassword);
        // Both fields are trimmed, so input made only of spaces counts as empty and stops here
        // with a toast.
        String ssid = etWifiName.getText().toString().trim();
        String password = etWifiPassword.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtill.showToast(R.string.please_select_wifi);
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtill.showToast(R.string.please_input_wifi_password);
            return;
        }
        loadConnectDevice.setVisibility(View.VISIBLE);
        setStatus(View.GONE, deviceImg, getString(R.string.adding_device_please_wait));
        // The timeout is started before sending, so a device that never answers still reaches the
        // failure state after 30 seconds.
        listenerDowntime(30);
        sendConfig(ssid, password);
    }

    private void listenerDowntime(int sec) {
        // After sec seconds on the main thread, stops any status poll and shows the wrong-password
        // failure state; it only fires if nothing cancelled it first.
        disposableDowntime = Observable.just("").delay(sec, TimeUnit.SECONDS).compose(RxBus.subOnMain()).subscribe(timer -> {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
            setStatus(View.VISIBLE, R.drawable.img_a1_2_add_failure, getString(R.string.connect_fail_check_wifi_password));
        });
    }


    private void sendConfig(String ssid, String password) {
        isSended = false;
        if (client != null) {
            client.close();
        }
        // The device is reached at the current gateway address on port 8989; the listener is
        // attached before the first packet is sent so no reply is missed.
        String host = com.fenbenix.kolinsmart.apmatchnet.DeviceAddress.gatewayHost(ctx);
        client = new TCPClient(host, 8989);
        RxBus.get().addSubscription(this, client.listener().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytes -> {//成功
                    SLog.i(ByteString.of(bytes).hex().toUpperCase());
                    DeviceMatchBean b = dataAnalysis.analysisToBean(bytes, bytes.length);
                    SLog.i("收到TCP消息 " + b.toString());
                    // Reply-driven exchange: command 3 from the device gets the Wi-Fi config, a 1
                    // or 8 gets a command 2 request, and a 2 ends the exchange.
                    if (b.cmd == 3) {
                        byte[] dataPacket = createConfigBytes(ssid, password, b);
                        client.send(dataPacket);
                    } else if (b.cmd == 1 || b.cmd == 8) {
                        client.send(new DataPacketImpl((short) 2).getDataPacket());
                    } else if (b.cmd == 2) {
                        client.close();
                        SLog.i("结束配网");
                        deviceMatchBean = b;
                        isSended = true;
                        // Cancelling the timeout here means the activity only fails later if
                        // polling runs out; without it, the 30-second timer would still show
                        // failure.
                        if (!disposableDowntime.isDisposed()) {
                            disposableDowntime.dispose();
                        }
                    }
                }, throwable -> {
                    SLog.e(throwable.getMessage());
                    // Only these two parse errors show the data-exception state; any other error
                    // is just logged and the timeout decides the outcome.
                    if (getString(R.string.no_other_parameter).equals(throwable.getMessage())
                            || getString(R.string.the_parameter_isns_short).equals(throwable.getMessage())) {
                        setStatus(View.VISIBLE, R.drawable.img_a1_2_add_failure, getString(R.string.connect_fail_device_data_exception));
                    }
                }));

        // Command 3 opens the exchange; the device's command 3 reply triggers createConfigBytes.
        client.send(new DataPacketImpl((short) 3).getDataPacket());
    }


    private byte[] createConfigBytes(String ssid, String password, DeviceMatchBean b) {
        short deviceConfigWifiCmd;
        // Chooses the config command: types 1 and 2 with version 1019 or later, and every other
        // type, get 8; types 1 and 2 below 1019 get 1. For example, type 2 at version 1018 gets
        // command 1, which carries only SSID and password.
        if (b.type == 1 || b.type == 2) {
            if (b.version >= 1019) {
                deviceConfigWifiCmd = 8;
            } else {
                deviceConfigWifiCmd = 1;
            }
        } else {
            deviceConfigWifiCmd = 8;
        }
        DataPacketImpl dataPacket = new DataPacketImpl(deviceConfigWifiCmd);
        dataPacket.addStringParam(ssid);
        dataPacket.addStringParam(password);
//        地址类型标志：1为IP（按字节发送），0为域名（按字符串发送）
        if (deviceConfigWifiCmd == 8) {
            String ip = GlobalAddress.getIotAddress();

            byte isIp = 0x00;
            // The pattern requires exactly four dot-separated groups of one to three digits, so
            // the split below yields four parts and fills addr exactly.
            if (ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {//是IP类
                isIp = 0x01;
            } else {//域名类
                isIp = 0x00;
            }
            dataPacket.addByteParam(isIp);
            if (isIp == 0x00) {
                dataPacket.addStringParam(ip);
            } else {
                byte[] addr = new byte[4];
                final String[] split = ip.split("\\.");
                for (int i = 0; i < split.length; i++) {
                    addr[i] = (byte) Integer.parseInt(split[i]);
                }
                dataPacket.addArrayParam(addr);
            }

            dataPacket.addShortParam((short) GlobalAddress.getIotPort());
        }
        return dataPacket.getDataPacket();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registered in onStart and unregistered in onStop, so network changes are only handled
        // while the activity is visible.
        registerReceiver(netReceiver, filter);
    }

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo mobNetInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // Ignores broadcasts without a connected NetworkInfo, and any that arrive before the
            // device has confirmed the config.
            if (mobNetInfo != null && mobNetInfo.isConnected() && isSended) {
                if(!isOnLine){
                    isSended = false;
                    // The first tick comes 3 seconds after start with value 0, so ticks 0 to 19
                    // send 20 status requests and tick 20, at about 63 seconds, reports failure.
                    d = Observable.interval(3, TimeUnit.SECONDS)
                            .compose(RxBus.subOnMain())
                            .map(aLong -> {
                                SLog.i("aLong: " + String.valueOf(aLong));
                                if (aLong == 20) {
                                    d.dispose();
                                    setStatus(View.VISIBLE, R.drawable.img_a1_2_add_failure, getString(R.string.connect_fail_check_wifi_password));
                                    // An empty Observable sends no request for this tick, so the
                                    // subscriber below adds an inner stream that completes at
                                    // once.
                                    return Observable.<WrapperRspEntity<TotalBean>>empty();
                                }
                                if (isOnLine) {
                                    d.dispose();
                                    return Observable.<WrapperRspEntity<TotalBean>>empty();
                                }

                                return AWApi.getAPI()
                                        .GetDeviceStatus(new RequestBuilder("GetDeviceStatus")
                                                .putData("deviceId", deviceMatchBean.id).build());
                            }).subscribe(netData -> {
                        // Each tick's request runs on its own, so replies can overlap; the first
                        // ONLINE reply disposes the loop and leaves the screen.
                        pollRequests.add(netData.compose(RxBus.subOnMain())
                                .subscribe(rspEntity -> {
                                    if (rspEntity.isOk()) {
                                        if ("ONLINE".equals(((TotalBean) rspEntity.data).getDeviceStatus())) {
                                            isOnLine = true;
                                            d.dispose();
                                            // Credentials are saved only after the device is
                                            // confirmed online, so a failed attempt keeps the
                                            // previous saved pair.
                                            ETSave.getInstance(ConnectA1_2_DeviceActivity.this).put("ssid_sp_key", etWifiName.getText().toString().trim());
                                            ETSave.getInstance(ConnectA1_2_DeviceActivity.this).put("ssid_sp_password", etWifiPassword.getText().toString().trim());
                                            // A non-empty pid puts BandRoomActivity into the
                                            // BANDING state; without it no device_state extra is
                                            // sent.
                                            boolean pid = !TextUtils.isEmpty(((TotalBean) rspEntity.data).getPid());
                                            Intent roomIntent = new Intent(ConnectA1_2_DeviceActivity.this, BandRoomActivity.class);
                                            roomIntent.putExtra("device_id", deviceMatchBean.id);
                                            roomIntent.putExtra("add_device_type", deviceType);

                                            if (pid) {
                                                roomIntent.putExtra("device_state", "BANDING");
                                            }

                                            startActivity(roomIntent);
                                            // Also closes the earlier add-device screens so going
                                            // back from the room screen skips this flow.
                                            ActivityCollector.finishActivity(ConnectTipsActivity.class);
                                            ActivityCollector.finishActivity(A1SelectActivity.class);
                                            finish();
                                        }
                                    }
                                }, throwable -> SLog.e(throwable.getMessage())));
                    });
                }

            }
        }
    };


    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(netReceiver);
        // Cancels the in-flight requests but leaves the container usable, so polling can add to it
        // again after a restart.
        pollRequests.clear();
        if (d != null && !d.isDisposed()) {
            d.dispose();
            // Re-arming isSended only when a poll was running lets the next connected-network
            // broadcast after onStart resume polling.
            isSended = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timeout so its callback cannot update views after the activity is destroyed.
        if (disposableDowntime != null && !disposableDowntime.isDisposed()) {
            disposableDowntime.dispose();
        }
    }

    @OnClick({R.id.title_left_ll, R.id.tv_start_connect, R.id.btn_connect_again, R.id.btn_connect_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
            // The retry button just closes this screen, returning to the previous step.
            case R.id.btn_connect_again:
                finish();
                break;
            case R.id.tv_start_connect:
                startConnect();
                break;
            case R.id.btn_connect_cancel:
                // A visible retry button means the attempt failed, so the tips screen is closed
                // too and the user leaves the flow.
                if (btnConnectAgain.getVisibility() == View.VISIBLE) {
                    ActivityCollector.finishActivity(ConnectTipsActivity.class);
                }
                finish();
                break;
        }
    }


}
