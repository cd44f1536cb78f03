/*
 * Provisions a device in three stages and reports the outcome once to a listener on the Android
 * main thread. Over one TCP socket to the device's AP address on port 8989, it sends a frame with
 * command 1 holding the SSID and password and expects a reply with command 1. It then sends
 * command 2 and expects command 2, and closes the socket. It then polls the server's
 * GetDeviceStatus with the id from the second reply until the device reports ONLINE or the timeout
 * runs out. The socket, start time, timeout and poll subscription are shared fields, and
 * disConnect tears down both the socket and the poll.
 */
package com.fenbenix.kolinsmart.apmatchnet;

import android.os.SystemClock;
import android.util.Log;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.apmatchnet.bean.DeviceMatchBean;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataPacketImpl;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.superlog.SLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Map;

public class ApMatchUtil {
    private static String TAG= "ApMatchUtil";
    private Socket socket;
    ApMatchListener listner;
    /**
     * Set at the start of match, so the device stages and all server polling share one time
     * budget.
     */
    private long startTime;
    //超时时间,单位毫秒
    private int timeout;
    public ApMatchUtil(ApMatchListener listner) {
        super();
        this.listner = listner;
    }
    /**
     * Runs both socket stages with blocking I/O on the calling thread. For example, timeout=50000
     * gives a 25000 ms connect limit, and each read may wait up to 25000 ms.
     */
    public void match(String ssid,String password,int timeout){
        Log.e(TAG,"ssid="+ssid+" password=******");

        this.timeout=timeout;
        startTime=System.currentTimeMillis();
        try {
            socket = new Socket();
            SocketAddress socketaddress=new InetSocketAddress(DeviceAddress.apHost(),8989);
            // The connect attempt waits at most half the overall timeout.
            socket.connect(socketaddress,timeout/2);
            // A read that waits longer than half the timeout throws, and the catch below turns
            // that into onFail.
            socket.setSoTimeout(timeout/2);
            /**************准备第一阶段数据，上传P1端信息****************/
            OutputStream outputStream = socket.getOutputStream();
            //组帧
            DataPacketImpl dataPacketImpl = new DataPacketImpl((short) 1);
            //添加ssid
            dataPacketImpl.addStringParam(ssid);
            //添加密码
            dataPacketImpl.addStringParam(password);
            //生成比特数据
            byte[] dataPacket = dataPacketImpl.getDataPacket();
            //写给下位机
            outputStream.write(dataPacket);
            outputStream.flush();
            /*******************读取P1端返回的消息*******************/
            byte[] first_buff = new byte[1024];
            // The device's reply is taken from this single read of at most 1024 bytes, and the
            // byte count is passed straight to the parser.
            int count = socket.getInputStream().read(first_buff);
            DeviceMatchBean firstDeviceMatchBean = new DataAnalysisImpl().analysisToBean(first_buff, count);
            SLog.d("第一阶段：发送ssid和pwd给硬件");
            SLog.d("frame length=" + dataPacket.length);

            // The device must answer with the same command number that was sent; anything else
            // ends the match here.
            if (firstDeviceMatchBean.cmd!=1) {
                SLog.d("第一阶段：失败");
                Observable.just("empty").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> listner.onFail(new RuntimeException(AppContext.getContext().getResources().getString(R.string.first_step_fail))));
                disConnect();
                return;
            }else SLog.d("第一阶段：成功");
            /**************准备第二阶段数据，硬件配网****************/
            //组帧
            DataPacketImpl dataPacketImpl2 = new DataPacketImpl((short) 2);
            //生成比特数据
            byte[] dataPacket2 = dataPacketImpl2.getDataPacket();
            OutputStream outputStream2 = socket.getOutputStream();
            //写给下位机
            outputStream2.write(dataPacket2);
            outputStream2.flush();
            //读取提示成功的消息
            byte[] buff = new byte[1024];
            int i = socket.getInputStream().read(buff);
            // The socket is no longer needed after the second reply, because the third stage talks
            // only to the server.
            socket.close();

            DeviceMatchBean deviceMatchBean = new DataAnalysisImpl().analysisToBean(buff, i);
            SLog.d("第二阶段：让硬件配网");

            if (deviceMatchBean.cmd!=2){
                SLog.d("第二阶段：失败");
                Observable.just("empty").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> listner.onFail(new RuntimeException(AppContext.getContext().getResources().getString(R.string.two_step_fail))));
                disConnect();
                return;
            }else SLog.d("第二阶段：成功");

            /**************准备第三阶段数据，查看服务器状态****************/
            SLog.d("第三阶段：查看服务器状态");
            Map<String, String> map1 = new HashMap<>();
            // The device id comes from the parsed stage-2 reply and is nested under "data" in the
            // request body.
            map1.put("deviceId", deviceMatchBean.id);
            Map<String, Object> map2 = new HashMap<>();
            map2.put("action", "GetDeviceStatus");
            map2.put("data", map1);
            //开始查看服务器的状态
            checkServerStatus(map2, deviceMatchBean);
        }catch (Exception e){
            e.printStackTrace();
            if (listner!=null)
                Observable.just("empty").observeOn(AndroidSchedulers.mainThread()).subscribe(s -> listner.onFail(e));

        }
    }

    public interface ApMatchListener {
        void onSuccessful(DeviceMatchBean deviceMatchBean);
        void onFail(Exception e);
    }
    /**
     * Each step checks the current state first, so a second call, or a call after stage 2 has
     * already closed the socket, changes nothing further.
     */
    public void disConnect(){
        Log.e(TAG,"disConnect");
        if (socket!=null&&!socket.isClosed())
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This check runs whether or not the socket was open, because it is not governed by
            // the if above.
            if (checkServerStateDisposable!=null&&!checkServerStateDisposable.isDisposed())
                checkServerStateDisposable.dispose();
    }
    /**
     * Replaced on every poll attempt, so disConnect disposes only the most recent request.
     */
    private Disposable checkServerStateDisposable;
    /**
     * 查看服务器的状态
     *
     * @param params 参数
     */
    private void checkServerStatus(Object params, DeviceMatchBean deviceMatchBean) {

        // There is no observeOn, so the result handlers, and the 3 s sleep in checkAgain, run on
        // an io thread rather than the main thread.
        checkServerStateDisposable = AWApi.getAPI().GetDeviceStatus(MyRequestBody.create(params))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).subscribe(status -> {
                    //服务器在线情况下结束第三阶段
                    if (status.getStatus() == 1 && "ONLINE".equals(status.getData().getDeviceStatus())) {
                        System.out.println("server status is online");
                        if (listner!=null)
                            Observable.just("empty").observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(s -> listner.onSuccessful(deviceMatchBean),
                                            Throwable::printStackTrace);

                    } else {
                        checkAgain(params, deviceMatchBean);
                    }
                }, throwable -> {
                    checkAgain(params, deviceMatchBean);
                });

    }
    /**
     * Retries while less than the full timeout has passed since match began. With 50000 ms and
     * about 5 s spent on the socket stages, each retry costs at least 3 s, so roughly 15 more
     * polls fit.
     */
    private void checkAgain(Object params, DeviceMatchBean deviceMatchBean) {
        if (System.currentTimeMillis() - startTime < timeout) {
            SystemClock.sleep(3000);//休眠三秒，防止请求太过频繁
            checkServerStatus(params, deviceMatchBean);
        }else {
            if (listner!=null) {
                // Disposing the poll before reporting means no further request runs once onFail
                // has been delivered.
                disConnect();
                Observable.just("empty").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> listner.onFail(new RuntimeException("device not online before the timeout")));
            }
        }

    }
}
