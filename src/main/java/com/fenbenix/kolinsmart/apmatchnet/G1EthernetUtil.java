/*
 * Listens for UDP datagrams on port 10240 on a background thread and reports device ids found in
 * them. The socket is bound to the address DeviceAddress.lanHost gives for the broadcast default.
 * Each datagram that did not come from this host's own IPv4 address is fed to a fresh parser. When
 * a frame completes, the parser's callback reads the frame's parameters and passes the string
 * parameter to onSuccess. startListener and disConnected flip the shared isStart flag that the
 * thread loops on, and closing the socket unblocks a pending receive so the loop can exit.
 */
package com.fenbenix.kolinsmart.apmatchnet;

import android.util.Log;

import com.fenbenix.kolinsmart.apmatchnet.dataanaly.IDataAnalysis;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.fenbenix.kolinsmart.utils.BinaryUtils;
import com.superlog.SLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class G1EthernetUtil {
    G1EthernetUtilListerner listerner;
    /**
     * Written by the caller's thread and read by the receiver thread, which is why it is volatile;
     * listener callbacks fire only while it is true.
     */
    volatile boolean isStart=false;


    public G1EthernetUtil(G1EthernetUtilListerner listerner) {
        this.listerner = listerner;
        udpReceive=new UdpReceive();
    }
    /**
     * Replaced for every accepted datagram, and the callback reads parameters from whichever
     * instance this field holds when it runs.
     */
    DataAnalysisImpl dataAnalysisImpl;
    IDataAnalysis.AnalysisCompleteBackCall completeBackCall = new IDataAnalysis.AnalysisCompleteBackCall() {
        @Override
        public void onDataAnalysisComplete(short cmd, byte[] data) {
            // Parameters are read in a fixed order: byte, string, short, then int. The log labels
            // them device type, id, version and IP.
            byte byteParam = dataAnalysisImpl.getByteParam();
            String stringParam = dataAnalysisImpl.getStringParam();
            short shortParam = dataAnalysisImpl.getShortParam();
            int intParam = dataAnalysisImpl.getIntParam();
            if (listerner!=null&&isStart){
                listerner.onSuccess(stringParam);
            }
            SLog.d("device_type:"+byteParam+" device_id:"+stringParam+" version:"+shortParam);
            // Shifting by 24, 16, 8 and then 0 logs the int's bytes with the most significant
            // first. For example, 0xC0A80102 logs 192, 168, 1, 2.
            for (int ii = 3;ii>=0;ii-- ){
                SLog.d(" ip:"+(intParam>>ii * 8 & 0xFF));
            }
        }
    };
    public void startListener(){
        isStart=true;
        // A running thread is left alone, so only the flag is set. A Thread can be started once,
        // so a finished one is replaced before starting.
        if (!udpReceive.isAlive()) {
            if (udpReceive.getState() != Thread.State.NEW) udpReceive = new UdpReceive();
            udpReceive.start();
        }
    }
    public void disConnected(){
        isStart=false;
        // Closing makes a blocked receive throw. Because isStart is already false, that exception
        // is not reported to the listener, and the loop then exits.
        if (datagramSocket!=null&&!datagramSocket.isClosed())
        datagramSocket.close();

    }
    UdpReceive udpReceive;
    DatagramSocket datagramSocket;
    DatagramPacket datagramPacket;
    private class  UdpReceive extends Thread{
        @Override
        public void run() {
           
            // One buffer is reused for every datagram; the parser is always given the packet's
            // actual length, not the buffer size.
            byte[] msgBuffer = new byte[1024];

            try {
                InetAddress quest_byName = InetAddress.getByName(DeviceAddress.lanHost("255.255.255.255"));
                // If binding fails, the failure is reported only while started, and the loop below
                // still runs.
                datagramSocket = new DatagramSocket(10240, quest_byName);
            } catch (Exception e) {
                if (listerner!=null&&isStart)
                listerner.onFail(e);
                    e.printStackTrace();
            }
            while (isStart) {
                try {
                    datagramPacket = new DatagramPacket(msgBuffer, msgBuffer.length);
                    if (datagramSocket!=null)
                    datagramSocket.receive(datagramPacket);
                } catch (Exception e) {
                    if (listerner!=null&&isStart)
                    listerner.onFail(e);

                    e.printStackTrace();
                }
                // A packet whose receive failed was never filled, so it has no address and is
                // skipped.
                if (datagramPacket.getAddress()!=null){
                String quest_ip = datagramPacket.getAddress().toString();
                String host_ip = getLocalHostIp();
                SLog.w("host_ip:  --------------------  "+host_ip);
                // InetAddress.toString() puts a '/' before the literal address when no host name
                // is attached, and substring(1) drops it so it can be compared with the local IP.
                SLog.w("quest_ip: --------------------  "+quest_ip.substring(1));
                // 忽略本机发出的广播
                if(host_ip == null || host_ip.equals("") || !host_ip.equals(quest_ip.substring(1))){
                    String qest_data = BinaryUtils.bytesToHexString(msgBuffer,datagramPacket.getLength());
                    String log_info = "收到来自: \n" + quest_ip.substring(1) + "\n的udp请求\n";
                    String qest_content =  "请求内容: " + qest_data + "\n";
                    qest_content += "\n";
                    SLog.i(log_info + qest_content);
                    // A new parser per datagram keeps no bytes between packets, so a frame is
                    // parsed only from what one datagram carries.
                    dataAnalysisImpl = new DataAnalysisImpl();
                    dataAnalysisImpl.setBackCall(completeBackCall);
                    dataAnalysisImpl.addDataToBuff(msgBuffer,datagramPacket.getLength());
                }
                

                }

            }

        }
    }
    /**
     * The break leaves only the inner loop, so the result is the first qualifying address on the
     * last interface that has one. It returns null when there is none or when listing the
     * interfaces throws.
     */
    private static String getLocalHostIp() {

        String ipaddress = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // 遍历所用的网络接口
            while (en.hasMoreElements()) {
                // 得到每一个网络接口绑定的所有ip
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                // 遍历每一个接口绑定的所有ip
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!(ip instanceof Inet6Address) && !ip.getHostAddress().equals("127.0.0.1")) {
                        ipaddress = ip.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            Log.i("G1EthernetUtil", "SocketException");
            e.printStackTrace();
        }
        return ipaddress;
    }

    public interface G1EthernetUtilListerner{
        void onSuccess(String id);
        void onFail(Exception exception);

    }
}
