/*
 * Scans the local network for a newly attached device. A UDPClient listener feeds each packet's
 * payload into DataAnalysisImpl, and this activity receives the analysis result. A non-empty
 * device id stops listening and opens BandRoomActivity with that id and type "2", closing the
 * earlier setup screens. A timer runs alongside the listener. If the listener subscription is
 * still live when the timer fires, listening stops and the failure state with a retry option is
 * shown. The disposable subscription is the shared flag: success, cancel and timeout each dispose
 * it, and the timer acts only when it is not yet disposed.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.IDataAnalysis;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.fenbenix.kolinsmart.net.UDPClient;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.airbnb.lottie.LottieAnimationView;
import com.jess.arms.utils.ActivityCollector;
import com.superlog.SLog;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ScanG1DeviceActivity extends AppCompatActivity implements IDataAnalysis.AnalysisCompleteBackCall {

    @BindView(R.id.lottie_scan)
    LottieAnimationView lottieView;
    @BindView(R.id.iv_dev)
    ImageView devIcon;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_retry)
    TextView reTry;

    UDPClient udpClient;
    DataAnalysisImpl dataAnalysis;
    Disposable disposable;
    Disposable disposable30s;
    /**
     * Holds the packet stream from the current startListener call; it is replaced on each retry.
     */
    Flowable<UDPClient.UDPPacket> flowable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_host_dev);
        ButterKnife.bind(this);
        // This activity is passed as the completion callback, so onDataAnalysisComplete is called
        // once a message has been assembled from the buffered data.
        dataAnalysis = new DataAnalysisImpl(ScanG1DeviceActivity.this);
        udpClient = new UDPClient(this, com.fenbenix.kolinsmart.apmatchnet.DeviceAddress.lanHost("0.0.0.0"), 10240, 1024);
        startListener();
        listener30s(30);
    }

    private void startListener() {
        flowable = udpClient.startListener();
        // Packets are consumed on an io thread, which is why the UI work in onDataAnalysisComplete
        // goes through runOnUiThread.
        disposable = flowable
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(udpPacket -> {
                    SLog.i(udpPacket.address);
                    dataAnalysis.addDataToBuff(udpPacket.data);
                }, error -> {
                    // Errors end the subscription, so no more packets arrive until retry. The
                    // timeout then finds it disposed and shows nothing.
                    error.printStackTrace();
                    SLog.e(error.getMessage());
                });
    }

    // Gives up the scan and shows the failure state if no device answered within the given seconds
    private void listener30s(int time) {
        // Emits once, after time seconds. For example, listener30s(30) fires 30 seconds after
        // onCreate or after a retry.
        disposable30s = Observable.just("").delay(time, TimeUnit.SECONDS).compose(RxBus.subOnMain())
                .subscribe(s -> {
                    // If success or cancel has already disposed the listener, the timeout does
                    // nothing, so a found device never shows the failure view.
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                        udpClient.stopListener();
                        lottieView.pauseAnimation();
                        devIcon.setImageResource(R.drawable.img_a1_2_add_failure);
                        tvTip.setText(R.string.scan_dev_failure);
                        reTry.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.tv_cancel)
    public void cancel(View view) {
        udpClient.stopListener();
        // Disposing also makes any pending timeout a no-op before the screen closes.
        disposable.dispose();
        onBackPressed();
    }

    @OnClick(R.id.tv_retry)
    public void retry(View view) {
        // Restores the scanning UI that the timeout replaced with the failure state.
        tvTip.setText(R.string.scan_dev_ing);
        reTry.setVisibility(View.GONE);
        lottieView.playAnimation();
        devIcon.setImageResource(R.drawable.img_g1_add_in);
        // A new subscription replaces disposable; the old one was already disposed by the timeout.
        startListener();
        listener30s(30);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because success, cancel or the timeout may already have disposed it.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        udpClient.stopListener();
    }

    @Override
    public void onDataAnalysisComplete(short total, byte[] bytes) {
        // The parameters are read in the order byte, string, short, int. The int value is read and
        // discarded.
        byte deviceType = dataAnalysis.getByteParam();
        String deviceId = dataAnalysis.getStringParam();
        short version = dataAnalysis.getShortParam();
        dataAnalysis.getIntParam();
        SLog.i("device_type:" + deviceType + " device_id:" + deviceId + " version:" + version);
        // A null or empty id is treated as not a device answer, so listening and the timer
        // continue.
        if (!TextUtils.isEmpty(deviceId)) {
            disposable.dispose();
            udpClient.stopListener();
            runOnUiThread(() -> {
                lottieView.pauseAnimation();
                devIcon.setImageResource(R.drawable.img__a1_2_add_success2);
                Intent intent = new Intent(this, BandRoomActivity.class);
                intent.putExtra("device_id", deviceId);
                intent.putExtra("add_device_type", "2");
                startActivity(intent);
                // Closes the host guide and tips screens so that going back from BandRoomActivity
                // does not return into the add flow.
                ActivityCollector.finishActivity(NetworkConfigGuideHostActivity.class);
                ActivityCollector.finishActivity(ConnectTipsActivity.class);
                finish();
            });
        }
    }
}
