/*
 * Keeps a TCP link to an IoT server open from a background service. It builds a login command from
 * the values in KolinGlobalAddress, connects on a new thread and writes the login. A read thread
 * then frames incoming packets that start with two 0xFF bytes, decodes them and republishes them
 * on RxBus. A successful login reply starts a heartbeat thread, which writes a heartbeat after
 * 3000 ms of silence and reconnects if the previous one went unanswered. The socket, streams,
 * runFlag, iotLoginFlag and heartbeat fields are shared by these threads. reLoginIot tears them
 * down, fetches a new address and token over HTTP, and logs in again.
 */
package com.fenbenix.kolinsmart.app;

import android.content.Intent;
import android.util.Log;

import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinSignUpRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinEvent;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinSocketProtocol;
import com.fenbenix.kolinsmart.net.KolinSocketProtocolData;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.global.KolinGlobalAddress;
import com.fenbenix.netlib.retrofit.global.NetModuleInit;
import com.jess.arms.base.BaseService;
import com.superlog.SLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

public class KolinService extends BaseService {
    /**
     * These stay null until startAndLogin connects and are nulled again by reLoginIot and
     * onDestroy, so readers check for null before use.
     */
    InputStream inputStream;
    OutputStream outputStream;
    Socket socket = null;
    private SocketReadThread socketReadThread;
    private SocketWriteThread socketWriteThread;

    /**
     * Any outgoing write also updates this time, so a heartbeat is only sent after more than 3000
     * ms without writes.
     */
    private long sendHeatBeatsTime = 0L; //发送心跳的时间
    /**
     * True means the last heartbeat was answered or data was sent since. The heartbeat thread sets
     * it false after each heartbeat, and if it is still false at the next 3000 ms check the link
     * is rebuilt.
     */
    private boolean heatBeatsReturnFlag = true;

    /**
     * Both worker loops run only while this is true. Clearing it is how the service, a failed
     * login and reLoginIot make the threads exit.
     */
    public static volatile boolean runFlag = false;
    /**
     * Becomes true only when a login reply carries parameters 0,2,0,0, and decides whether read
     * errors trigger a reconnect.
     */
    public static boolean iotLoginFlag = false;


    @Override
    public void init() {
        // The socket login runs first and the RxBus listeners are registered after it, while the
        // connection is still opening on its own thread.
        loginSocket();
        listenerSendData();
        SLog.e("Init Service");
    }


    /**
     * Lets only one address request run at a time; both onNext and onError set it back to true.
     */
    private boolean allowIot = true;

    /**
     * Holds either the running HTTP request or the pending one-second retry, so onDestroy can
     * cancel whichever is active.
     */
    private volatile Disposable iotDisposable;

    private void loginSocket() {
        byte[] logincmd;
        logincmd = KolinSocketProtocol.getloginCmd(KolinGlobalAddress.getWebsocketMyid(), KolinGlobalAddress.getWebsocketTo(), KolinGlobalAddress.getWebsocketToken());
        // A null command means no connection is attempted and nothing retries.
        if (logincmd != null) {
            startAndLogin(logincmd);
        }
    }

    private void listenerSendData() {

        //IOT发送数据
        addDispose(RxBus.get().toObservable(KolinEvent.KolinWebSocketSendData.class)
                .compose(RxBus.subOnIO())
                .subscribe(data -> {
                    // Data published before the socket is connected, or after teardown, is
                    // silently dropped.
                    if (outputStream == null) {
                        return;
                    }
                    byte[] sendData = data.data;
                    if (sendData != null && sendData.length != 0) {
                        outputStream.write(sendData);
                        // A write counts as activity, which postpones the next heartbeat and marks
                        // the link as answered.
                        sendHeatBeatsTime = System.currentTimeMillis();
                        heatBeatsReturnFlag = true;

                        SLog.e("socket 发送：" + BytesTools.Bytes2HexString(sendData, sendData.length));
                    }
                }, e -> {
                    SLog.e("发送数据失败！---" + e.toString());
                    e.printStackTrace();
                })

        );

        addDispose(RxBus.get().toObservable(KolinEvent.KolinWebSocketStopService.class)
                .subscribe(service -> {
                    // Clearing runFlag before stopSelf lets both worker loops end on their next
                    // pass.
                    if (service.flag) {
                        runFlag = false;
                        stopSelf();
                    }
                })

        );

        addDispose(RxBus.get().toObservable(AWEvent.Login.class)
                .compose(RxBus.subOnIO())
                .subscribe(login -> {
                    // A logout event stops the service, and onDestroy closes the socket.
                    if (!login.isLogined) {
                        stopSelf();
                    }
                })

        );
    }


    private void startAndLogin(final byte[] logincmd) {
        // The connection and the first write are blocking network calls, so they run on their own
        // thread rather than the service's main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 连接IOT的Socket
                if (socket == null) {
                    try {
                        socket = new Socket(KolinGlobalAddress.getWebsocketIp(), KolinGlobalAddress.getWebsocketPort());
                        inputStream = socket.getInputStream();
                        outputStream = socket.getOutputStream();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("error1 ", e.toString());
                        // After a failed connect the socket stays null, so the check below returns
                        // once the reconnect has been started.
                        reLoginIot(6);
                    }
                }

                if (socket == null) {
                    return;
                }

                // 发送登录的指令
                try {
                    // runFlag must be true before the read thread starts, or its loop would exit
                    // at once. iotLoginFlag stays false until the login reply arrives.
                    runFlag = true;
                    iotLoginFlag = false;
                    outputStream.write(logincmd);
                    // reLoginIot nulls this field, so a fresh read thread is created after each
                    // reconnect while duplicate threads are avoided.
                    if (socketReadThread == null) {
                        socketReadThread = new SocketReadThread();
                        socketReadThread.start();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    runFlag = false;
                    SLog.e("error", e.toString());
                    reLoginIot(1);
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loops are stopped and any pending request or retry is cancelled before the streams
        // are closed underneath them.
        runFlag = false;
        if (iotDisposable != null) {
            iotDisposable.dispose();
        }
        if (socket != null) {
            try {
                outputStream.close();
                inputStream.close();
                outputStream = null;
                inputStream = null;
                socket.close();
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        iotLoginFlag = false;
        SLog.e("服务关闭！");
    }


    /**
     * 读取Socket的数据流，根据协议的特性进行读取
     *
     * @param in  输入流
     * @param len 当前可读字节数
     * @return 完整的数据包，包头不是0xFF 0xFF时返回null
     * @throws IOException
     */
    private byte[] readProtolBytes(InputStream in, int len) throws IOException {
        // A first byte other than 0xFF is discarded and null is returned. The read loop calls
        // again, so the stream resynchronises one byte at a time until a 0xFF 0xFF header appears.
        byte[] marks = new byte[1];
        in.read(marks);
        if (marks[0] == (byte) 0xff) {
            in.read(marks);
            if (marks[0] == (byte) 0xff) {
                byte[] proType = new byte[1];
                in.read(proType);
                int realLength = 0;
                byte[] realLenBytes = new byte[2];
                readFully(in, realLenBytes);
                // The total frame is realLength + 8 bytes, and 5 have been read already. For a
                // length of 20, another 23 bytes are read and a 28-byte array is returned.
                realLength = BytesTools.bytesToInt2(realLenBytes);
                if (realLength < 0 || realLength > 0xFFFF) {
                    throw new IOException("invalid packet length: " + realLength);
                }

                byte[] targetInfo = new byte[realLength + 8 - 5];//包总长减去已读的5字节
                readFully(in, targetInfo);
                byte[] data = new byte[realLength + 8];
                // marks[0] holds 0xFF at this point, so both header bytes are rebuilt from it.
                data[0] = marks[0];
                data[1] = marks[0];

                data[2] = proType[0];

                data[3] = realLenBytes[0];
                data[4] = realLenBytes[1];

                System.arraycopy(targetInfo, 0, data, 5, targetInfo.length);
                return data;
            }
        }
        return null;
    }

    /**
     * A single read may return fewer bytes than asked for, so this loops until the buffer is full.
     * A negative count means the stream closed, and the partial packet is reported as an
     * IOException.
     */
    private static void readFully(InputStream in, byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            int count = in.read(buffer, offset, buffer.length - offset);
            if (count < 0) {
                throw new IOException("stream ended before packet was complete");
            }
            offset += count;
        }
    }

    private class SocketReadThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The loop polls available() every 20 ms instead of blocking. Once a header is found,
            // readFully blocks until the whole frame arrives, even if it is longer than the bytes
            // available.
            while (runFlag) {
                try {

                    if (inputStream == null) {
                        runFlag = false;
                        break;
                    }
                    int len = inputStream.available();
                    if (len > 0) {
                        byte[] reciveBytes = readProtolBytes(inputStream, len);
                        if (reciveBytes == null) {
                            continue;
                        }
                        KolinSocketProtocolData ywData = KolinSocketProtocol.decode(reciveBytes);

                        // Only frames longer than 28 bytes are logged, and only when the byte at
                        // index 28 is not 0x04.
                        if (len > 28 && reciveBytes.length > 28) {
                            if (reciveBytes[28] != (byte) 0x04){
                                SLog.e("接收:" + BytesTools.Bytes2HexString(reciveBytes, reciveBytes.length));
                                if (ywData != null) {
                                    ywData.toString();
                                }
                            }
                        }

                        if (ywData != null) {
                            // Only packets whose first command byte is 0x00 are handled, and
                            // second command bytes with no case here are ignored.
                            switch (ywData.getCmd()[0]) {
                                case (byte) 0x00:
                                    switch (ywData.getCmd()[1]) {
                                        case 0x02://设备登录包
                                            // Only a reply with parameters 0,2,0,0 counts as a
                                            // successful login. It starts the heartbeat thread
                                            // once, and any other reply stops the service.
                                            if (ywData.getParm()[0] == 0 && ywData.getParm()[1] == 2 && ywData.getParm()[2] == 0 && ywData.getParm()[3] == 0) {
                                                SLog.e("IOT登录成功！");
                                                iotLoginFlag = true;
                                                if (socketWriteThread == null) {
                                                    socketWriteThread = new SocketWriteThread();
                                                    socketWriteThread.start();
                                                }
                                            } else {
                                                SLog.e("IOT登录失败！");
                                                runFlag = false;
                                                iotLoginFlag = false;
                                                stopSelf();
                                            }
                                            break;
                                        case 0x04:
                                            if (ywData.getParm()[0] == 0 && ywData.getParm()[1] == 2 && ywData.getParm()[2] == 0 && ywData.getParm()[3] == 0) {
                                                // The logged value is the time since the last
                                                // heartbeat or data write, so it is only a rough
                                                // round trip.
                                                SLog.i("心跳返回成功！" + (System.currentTimeMillis() - sendHeatBeatsTime));
                                                heatBeatsReturnFlag = true;
                                            }
                                            break;
                                        case 0x08://设备事务数据包
                                            // The decoded packet is passed on unchanged to RxBus
                                            // subscribers of KolinWebSocketData.
                                            RxBus.get().send(new KolinEvent.KolinWebSocketData(ywData));
                                            break;
                                        case 0x09://设备推送数据包
                                            break;
                                        case 0x0A:
                                            //设备上线
                                            RxBus.get().send(new KolinEvent.KolinWebSocketDeviceLoginLogout(ywData));
                                            RxBus.get().send(new AWEvent.UpdateData());
                                            SLog.e("设备上线数据！");
                                            break;
                                        case 0x0B:
                                            //设备下线
                                            RxBus.get().send(new KolinEvent.KolinWebSocketDeviceLoginLogout(ywData));
                                            RxBus.get().send(new AWEvent.UpdateData());
                                            SLog.e("设备下线数据！");
                                            break;
                                        case 0x0D:  //账号登出通知，
                                            SLog.e("收到推送，账号登出！");
                                            // An account logout push is turned into the
                                            // token-invalid broadcast with error code 3.
                                            sendBroadcast(new Intent(NetModuleInit.BRO_ACTION_TOKEN_INVALID).putExtra(NetModuleInit.ERRORCODE, 3));
                                            break;
                                        case (byte) 0x20:
                                            RxBus.get().send(new KolinEvent.KolinWebSocketData(ywData));
                                            break;
                                        case (byte) 0x21:
                                            RxBus.get().send(new KolinEvent.KolinWebSocketData(ywData));
                                            break;
                                        case (byte) 0x22:
                                            RxBus.get().send(new KolinEvent.KolinWebSocketData(ywData));
                                            break;
                                        case (byte) 0x23:
                                        case (byte) 0x24:
                                        case (byte) 0x25:
                                        case (byte) 0x26:
                                        case (byte) 0x27:
                                        case (byte) 0x28:
                                        case (byte) 0x2c:
                                        case (byte) 0x2d:
                                        case (byte) 0x2e:
                                        case (byte) 0x2f:
                                        case (byte) 0x30:
                                        case (byte) 0x31:
                                            RxBus.get().send(new KolinEvent.KolinWebSocketData(ywData));
                                            break;

                                        case (byte) 0x29:
                                        case (byte) 0x2a:
                                        case (byte) 0x2b:
                                            RxBus.get().send(new KolinEvent.KolinWebSocketData(ywData));
                                            break;

                                    }
                                    break;
                            }
                        }
                    }
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    SLog.e(e.toString());
                    // A read error before login is confirmed starts a reconnect. After login it is
                    // only logged, and the heartbeat check is left to detect a dead link.
                    if (runFlag && !iotLoginFlag) {
                        reLoginIot(7);
                    }
                }

            }
        }
    }

    private void reLoginIot(int id) {
        // Nothing happens unless the saved "isLogin" flag is true, so a logged-out user never
        // reconnects.
        if (!ETSave.getInstance(this).getBoolean("isLogin")) {
            return;
        }
        SLog.e("relogin id " + id);
        // The RxBus listeners are registered again by listenerSendData at the end of this method.
        unDispose();
        // Nulling the thread fields lets the next login start new threads, and clearing runFlag
        // makes the old ones exit.
        if (inputStream != null) {
            try {
                inputStream.close();
                outputStream.close();
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            inputStream = null;
            outputStream = null;
            socket = null;
            runFlag = false;
            socketReadThread = null;
            socketWriteThread = null;
        }

        // This is reset so the heartbeat thread started after the next login does not reconnect at
        // once.
        heatBeatsReturnFlag = true;

        // Read, heartbeat and retry paths can all arrive here, but only one of them sends the
        // address request. The others return after the teardown.
        if (!allowIot) {
            return;
        }
        allowIot = false;

        // The server returns a new IP, port, source, target and token. These are stored in
        // KolinGlobalAddress before loginSocket builds a new login command.
        KolinApi.getAPI()
                .getSignUpSocketIpPort()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> iotDisposable = d)
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinSignUpRsp>>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity<KolinSignUpRsp> signUpRspEntityKolinWrapperRspEntity) {
                        allowIot = true;
                        if (signUpRspEntityKolinWrapperRspEntity.isOk()) {
                            KolinSignUpRsp kolinSignUpRsp = signUpRspEntityKolinWrapperRspEntity.getData();
                            SLog.e(kolinSignUpRsp.toString());
                            KolinGlobalAddress.setWebsocketIp(kolinSignUpRsp.getIp());
                            KolinGlobalAddress.setWebsocketPort((int) kolinSignUpRsp.getPort());
                            KolinGlobalAddress.setWebsocketMyid(kolinSignUpRsp.getSource().getBytes());
                            KolinGlobalAddress.setWebsocketTo(kolinSignUpRsp.getTarget().getBytes());
                            KolinGlobalAddress.setWebsocketToken(kolinSignUpRsp.getToken().getBytes());
                            loginSocket();
                        } else {
                            // A rejected response is retried after one second. allowIot is already
                            // true again, so the retry can send its own request.
                            iotDisposable = Schedulers.io().scheduleDirect(() -> reLoginIot(4), 1, TimeUnit.SECONDS);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cleared before the retry scheduled below, so that it can request again.
                        allowIot = true;
                        iotDisposable = Schedulers.io().scheduleDirect(() -> reLoginIot(5), 1, TimeUnit.SECONDS);
                        super.onError(e);
                    }

                });


        // This runs only when a new request was started, not on the early returns above.
        listenerSendData();
    }

    //心跳包
    private class SocketWriteThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The loop wakes every 50 ms. For example, if the last write was at time t, a
            // heartbeat goes out near t + 3050 ms, and if no reply arrives by about t + 6100 ms,
            // reLoginIot(2) runs.
            while (runFlag) {

                try {
                    if (System.currentTimeMillis() - sendHeatBeatsTime > 3000) {

                        if (!heatBeatsReturnFlag) {
                            // reLoginIot clears runFlag, so this loop ends after the reconnect has
                            // started.
                            reLoginIot(2);
                        } else {
                            SLog.i("发送心跳,当前" + System.currentTimeMillis() + "---时间差:" + (System.currentTimeMillis() - sendHeatBeatsTime));
                            sendHeatBeatsTime = System.currentTimeMillis();
                            outputStream.write(KolinSocketProtocol.getHeartBeats());
                            heatBeatsReturnFlag = false;

                        }
                    }

                    Thread.sleep(50);
                } catch (InterruptedException e) {

                    SLog.e(e.toString());
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    SLog.e(e.toString());
                    // A failed heartbeat write is treated as a broken link and starts a reconnect.
                    reLoginIot(3);
                }
            }
        }
    }


}
