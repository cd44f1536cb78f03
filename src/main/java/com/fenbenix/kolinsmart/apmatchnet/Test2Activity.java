/*
 * Provides a test screen that runs the device provisioning exchange in several ways. Its single
 * button, on a new thread, creates one shared TCPClient to the AP address on port 8989, subscribes
 * to it, and sends a command-1 frame with fixed credentials. It answers a command-1 reply with a
 * command-2 frame. send2 runs the whole flow through ApMatchUtil. send does the two socket stages
 * by hand on a raw Socket with hex dumps, and after a command-2 reply it starts checkServerStatus,
 * which polls the server without a time limit.
 */
package com.fenbenix.kolinsmart.apmatchnet;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;

import com.fenbenix.kolinsmart.apmatchnet.bean.DeviceMatchBean;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataPacketImpl;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.TCPClient;
import com.fenbenix.kolinsmart.utils.BinaryUtils;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.superlog.SLog;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class Test2Activity extends Activity {
    /**
     * Reassigned in send for each reply, so each callback reads parameters from the parser that
     * just received its bytes.
     */
    DataAnalysisImpl dataAnalysisImpl;
    /**
     * One parser is shared by every reply the button's TCP subscription receives.
     */
    DataAnalysisImpl dataAnalysis=new DataAnalysisImpl();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button  button=new Button(this);
        button.setText("button");
        setContentView(button);

        // Every click starts its own thread, so several clicks run several exchanges over the same
        // client.
        button.setOnClickListener(v -> {
            new Thread(() -> {
                // Locking on the activity ensures that concurrent click threads create at most one
                // client between them.
                synchronized (Test2Activity.this) {
                    if (client==null){
                        client=new TCPClient(DeviceAddress.apHost(),8989);
                    }
                }
                // The subscription is set up before the command-1 frame is sent, and each click
                // calls listener() on the client again.
                client.listener().subscribeOn(Schedulers.io()).subscribe(bytes -> {
                    SLog.i("收到TCP消息："+bytes.length+" ");
                    DeviceMatchBean deviceMatchBean = dataAnalysis.analysisToBean(bytes, bytes.length);
                    SLog.i(deviceMatchBean.toString());
                    // Only a command-1 reply triggers the command-2 frame; other replies are just
                    // logged.
                    if (deviceMatchBean.cmd==1){
                        SLog.i("发送 0X01成功 ");
                        DataPacketImpl dataPacketImpl2 = new DataPacketImpl((short) 2);
                        byte[] dataPacket3 = dataPacketImpl2.getDataPacket();
                        client.send(dataPacket3);
                    }
                },throwable -> {
                    throwable.printStackTrace();
                });
                //组帧
                DataPacketImpl dataPacketImpl = new DataPacketImpl((short) 1);
                //添加ssid
                dataPacketImpl.addStringParam("DemoWifi_3F");
                //添加密码
                dataPacketImpl.addStringParam("YOUR_WIFI_PASSWORD");
                //生成比特数据
                byte[] dataPacket = dataPacketImpl.getDataPacket();
                client.send(dataPacket);
            }).start();
        });

    }

    /**
     * With the 50000 ms timeout, ApMatchUtil allows 25000 ms for the connect and for each read,
     * and its socket stages block the thread that calls send2.
     */
    private void send2() {
        new ApMatchUtil(new ApMatchUtil.ApMatchListener() {
            @Override
            public void onSuccessful(DeviceMatchBean deviceMatchBean) {
                Log.e("onSuccessful","onSuccessful");
            }

            @Override
            public void onFail(Exception e) {
                Log.e("onFail",String.valueOf(e.getMessage()));
            }
        }).match("DemoWifiTest","YOUR_TEST_WIFI_PASSWORD",50000);
    }

    /**
     * Uses one socket with blocking calls: each stage writes a frame, makes a single read of up to
     * 1024 bytes, and hands the bytes to a parser whose callback handles the reply.
     */
    private void send() {
        Socket socket = null;
        try {
            socket = new Socket(DeviceAddress.apHost(), 8989);
            OutputStream outputStream = socket.getOutputStream();
            //组帧
            DataPacketImpl dataPacketImpl = new DataPacketImpl((short) 1);
            //添加ssid
            dataPacketImpl.addStringParam("DemoWifiTest");
            //添加密码
            dataPacketImpl.addStringParam("YOUR_TEST_WIFI_PASSWORD");

            //生成比特数据
            byte[] dataPacket = dataPacketImpl.getDataPacket();
            // Prints each byte as two uppercase hex digits followed by a space; for example, byte
            // 0x0A prints as "0A ".
            for (int i = 0; i < dataPacket.length; i++) {
                System.out.printf("%02X ", dataPacket[i]);
            }
            System.out.println();

            //写给下位机
            outputStream.write(dataPacket);
            outputStream.flush();


            //接收消息
            byte[] msg = new byte[1024];
            int count = socket.getInputStream().read(msg);


            Log.d("Tcp Demo", "message From Server:" + BinaryUtils.bytesToHexString(msg));
            // Fields are read in the order string, byte, short, byte, byte, string, short, and the
            // log names them id, type, v, user, addType, path and port.
            dataAnalysisImpl = new DataAnalysisImpl((cmd, data) -> {
                System.out.println("cmd:" + cmd);
                //确认返回指令，完成AP配网初步工作
                if (cmd == 0x01) {
                    String id = dataAnalysisImpl.getStringParam();
                    byte type = dataAnalysisImpl.getByteParam();
                    short v = dataAnalysisImpl.getShortParam();
                    byte user = dataAnalysisImpl.getByteParam();
                    byte addType = dataAnalysisImpl.getByteParam();
                    String path = dataAnalysisImpl.getStringParam();
                    short port = dataAnalysisImpl.getShortParam();
                    System.out.println("analysisResult:id:" + id + " type:" + type + " v:" + v + " user:" + user + " addType:" + addType + " path:" + path + " port:" + port);
                }
            });
            dataAnalysisImpl.addDataToBuff(msg, count);



            //组帧
            DataPacketImpl dataPacketImpl2 = new DataPacketImpl((short) 2);
            //生成比特数据
            byte[] dataPacket2 = dataPacketImpl2.getDataPacket();

            for (int i = 0; i < dataPacket2.length; i++) {
                System.out.printf("%02X ", dataPacket2[i]);
            }
            System.out.println();
            outputStream = socket.getOutputStream();
            //写给下位机
            outputStream.write(dataPacket2);
            outputStream.flush();
            //接收消息
            msg = new byte[1024];
            count = socket.getInputStream().read(msg);
            // The second parser accepts either reply. Command 2 starts the server poll with the
            // parsed id; command 1 is only logged.
            dataAnalysisImpl = new DataAnalysisImpl((cmd, data) -> {
                System.out.println("cmd:" + cmd);

                //确认是否完成AP配网
                if (cmd == 0x02) {
                    String id = dataAnalysisImpl.getStringParam();
                    byte type = dataAnalysisImpl.getByteParam();
                    short v = dataAnalysisImpl.getShortParam();
                    byte user = dataAnalysisImpl.getByteParam();
                    byte addType = dataAnalysisImpl.getByteParam();
                    String path = dataAnalysisImpl.getStringParam();
                    short port = dataAnalysisImpl.getShortParam();
                    System.out.println("analysisResult:id2:" + id + " type2:" + type + " v2:" + v + " user2:" + user + " addType2:" + addType + " path2:" + path + " port2:" + port);

                    //开始查看服务器的状态
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("deviceId", id);
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("action", "GetDeviceStatus");
                    map2.put("data", map1);
                    // The poll runs asynchronously, so send goes on to close the socket without
                    // waiting for it.
                    checkServerStatus(map2);
                } else if (cmd == 0x01) {
                    String id = dataAnalysisImpl.getStringParam();
                    byte type = dataAnalysisImpl.getByteParam();
                    short v = dataAnalysisImpl.getShortParam();
                    byte user = dataAnalysisImpl.getByteParam();
                    byte addType = dataAnalysisImpl.getByteParam();
                    String path = dataAnalysisImpl.getStringParam();
                    short port = dataAnalysisImpl.getShortParam();
                    System.out.println("analysisResult:id:" + id + " type:" + type + " v:" + v + " user:" + user + " addType:" + addType + " path:" + path + " port:" + port);
                }
            });
            dataAnalysisImpl.addDataToBuff(msg, count);

            // The finally block closes the socket again; closing an already closed Socket has no
            // effect.
            socket.close();

        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private TCPClient client;



    /**
     * Polls with no time limit and stops only once the device is ONLINE. Results are handled on
     * an io thread, so the 1 s pause before each retry happens there.
     */
    private void checkServerStatus(Object params) {

        // No Disposable is kept and each retry makes a new subscription, so nothing outside can
        // stop the loop.
        AWApi.getAPI().GetDeviceStatus(MyRequestBody.create(params))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(status -> {
                    //服务器在线情况下结束第三阶段
                    if (status.getStatus() == 1 && "ONLINE".equals(status.getData().getDeviceStatus())) {
                        System.out.println("server status is online");
                    } else {
                        SystemClock.sleep(1000);
                        checkServerStatus(params);
                    }
                }, throwable -> {
                    SystemClock.sleep(1000);
                    checkServerStatus(params);
                });

    }


    boolean isserverOnline=false;
}
