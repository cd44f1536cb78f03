/*
 * Builds and parses the binary frames sent over the socket: a fixed 34-byte envelope around a
 * variable parameter block. getCmd lays out head, version, a length field, client type, two
 * 10-byte ids, a 2-byte command, the parameters, two zero bytes, an XOR checksum and the tail.
 * decode checks head, tail and checksum, then splits a received frame back into a
 * KolinSocketProtocolData. The sender id and server id live in static fields shared by every
 * caller. getloginCmd must therefore run before getHeartBeats; otherwise the heartbeat build fails
 * and returns a 2-byte array.
 */
package com.fenbenix.kolinsmart.net;

import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;
import com.superlog.SLog;

public class KolinSocketProtocol {
    private static String TAG = "KolinSocketProtocol";
    /**
     * 包头
     */
    private static byte[] Head = {(byte) 0xff, (byte) 0xff};
    /**
     * 协议版本
     */
    private static byte[] Version = {0x01};
    /**
     * 长度
     */
    private static byte[] Len = new byte[2];
    /**
     * 客户端类型
     */
    private static byte[] From_type_android = {0, 2};  //客户端类型 ：2：ANDROID
    /**
     * 客户端ID
     */
    private static byte[] From = new byte[10];
    /**
     * 云端ID
     */
    private static byte[] To = new byte[10];
    /**
     * 包尾
     */
    private static byte[] End = {(byte) 0xaa, (byte) 0xaa};


    /**
     * 执行命令
     * 登录 mac
     */
    public static final byte[] cmd_login = {0, 2};

    /**
     * 执行命令
     * 设备上下线
     */
    public static final byte[] cmd_deviceOnline = {0, 10};
    /**
     * Command code paired with cmd_deviceOnline. Every command is two bytes, written at offsets 27
     * and 28 of a frame and read back from the same offsets by decode.
     */
    public static final byte[] cmd_deviceOUTline = {0, 11};

    /**
     * 执行命令
     */
    public static final byte[] cmd_heartbeats = {0, 4};

    /**
     * 命令字
     */
    private byte[] Cmd = new byte[2];


    public static byte[] cmd_rssi = {0, 8};   //信号强度
    public static byte[] cmd_ssid = {0, 9};

    /**
     * Codes 0x0020 and 0x0021. Like the other codes, they fill the two command bytes of a frame.
     */
    public static byte[] cmd_set = {0, 32};
    public static byte[] cmd_state = {0, 33};
    /**
     * 参数
     */
    private byte[] Parm = new byte[2];

    /**
     * Server id written into bytes 17-26 of login and heartbeat frames. Only getloginCmd sets it,
     * and it stays null until then.
     */
    private static byte[] iotserver;

    /**
     * 消息校验
     */
    private byte[] crc = new byte[1];

    /**
     * Overwrites the shared static From and To whenever the arguments are non-null, so
     * constructing any instance changes the sender id of every frame built afterwards. getCmd
     * reads From but never To.
     */
    public KolinSocketProtocol(byte[] from, byte[] to) {
        if (from != null) KolinSocketProtocol.From = from;
        if (to != null) KolinSocketProtocol.To = to;
    }

    /**
     * 组装命令包
     *
     * @param from
     * @param cmd
     * @param parm
     * @return
     */
    public static byte[] getCmd(byte[] from, byte[] cmd, byte[] parm) {
        byte[] data = null;
        try {
            // Frame size is 34 fixed bytes plus the parameters, so a 14-byte parameter block gives
            // a 48-byte frame. A null parm throws here and drops into the catch.
            data = new byte[34 + parm.length];
            // The length field is always 8 less than the frame size, for example 26 + 14 = 40 for
            // the 48-byte frame.
            KolinSocketProtocol.Len = BytesTools.intToByte2(26 + parm.length);

            data[0] = KolinSocketProtocol.Head[0];
            data[1] = KolinSocketProtocol.Head[1];
            data[2] = KolinSocketProtocol.Version[0];
            data[3] = Len[0];
            data[4] = Len[1];
            data[5] = From_type_android[0];
            data[6] = From_type_android[1];
            // Bytes 7-16 carry the shared static sender id and bytes 17-26 the caller's id. Both
            // arrays need at least 10 bytes; otherwise arraycopy throws and the 2-byte fallback is
            // returned.
            System.arraycopy(KolinSocketProtocol.From, 0, data, 7, 10);
            System.arraycopy(from, 0, data, 17, 10);
            data[27] = cmd[0];
            data[28] = cmd[1];
            if (parm != null && parm.length > 0) {
                System.arraycopy(parm, 0, data, 29, parm.length);
            }
            // Two zero bytes sit between the parameters and the checksum and are included in the
            // XOR.
            data[data.length - 5] = 0x00;
            data[data.length - 4] = 0x00;
            // The checksum is computed before the tail is written. This works because getCrc stops
            // before the last three bytes.
            data[data.length - 3] = getCrc(data);
            data[data.length - 2] = KolinSocketProtocol.End[0];
            data[data.length - 1] = KolinSocketProtocol.End[1];
        } catch (Exception e) {
            // Any failure, such as a null or too-short array, is logged and turned into a 2-byte
            // zero array instead of being thrown. Callers see a short array, not an exception.
            SLog.e("空异常" + e.toString());
            return new byte[2];
        }
        return data;
    }

    /**
     * XORs every byte from index 2 up to length-4, that is, everything after the head except the
     * checksum and tail; for a 34-byte frame that is bytes 2 to 30. Arrays shorter than 3 bytes
     * give 0.
     */
    private static byte getCrc(byte[] data) {
        byte mcrc = 0;
        if (data.length < 3) {
            return mcrc;
        }

        for (int i = 2; i < data.length - 3; i++) {
            mcrc = (byte) (mcrc ^ data[i]);
        }
        return mcrc;
    }

    /**
     * 登录cmd
     */
    public static byte[] getloginCmd(byte[] from, byte[] iot, byte[] parm) {
        try {


            // Stores the sender id in the shared static field, so later heartbeats and every other
            // getCmd call use it as well.
            KolinSocketProtocol.From = from;
            iotserver = iot;

            // Parameters get a two-byte prefix: a zero, then the parameter length cast to a byte.
            // A 12-byte parameter becomes {0, 12, ...}, and lengths above 127 turn negative.
            byte[] parmTMP = new byte[parm.length + 2];

            parmTMP[1] = (byte) parm.length;
            System.arraycopy(parm, 0, parmTMP, 2, parm.length);
            return KolinSocketProtocol.getCmd(iotserver, KolinSocketProtocol.cmd_login, parmTMP);
        } catch (NullPointerException e) {
            SLog.e("空异常" + e.toString());
            return new byte[2];
        }

    }

    /**
     * 获取心跳包指令
     *
     * @return
     */
    public static byte[] getHeartBeats() {
        // The heartbeat carries no parameters, so it is always a 34-byte frame addressed to the
        // server id stored by the last getloginCmd.
        return KolinSocketProtocol.getCmd(iotserver, KolinSocketProtocol.cmd_heartbeats, new byte[0]);
    }

    /**
     * 解析保文
     * 失败返回null
     *
     * @param data
     * @return
     */
    public static KolinSocketProtocolData decode(byte[] data) {

        // 34 bytes is the envelope with no parameters; anything shorter cannot hold the fixed
        // fields.
        if (data == null || data.length < 34) {
            SLog.e("长度错误！");
            return null;
        }

        int len = data.length;
        if (data[0] != KolinSocketProtocol.Head[0] || data[1] != KolinSocketProtocol.Head[1]
                || data[len - 2] != KolinSocketProtocol.End[0] || data[len - 1] != KolinSocketProtocol.End[0]) {
            SLog.e("头尾错误！");
            return null;
        }
        // Recomputes the XOR over the same range getCmd used and compares it with the byte just
        // before the tail.
        byte mcrc = KolinSocketProtocol.getCrc(data);
        if (mcrc != data[len - 3]) {
            SLog.e("校验错误！");
            return null;
        }


        com.fenbenix.kolinsmart.net.KolinSocketProtocolData kolinSocketProtocolData = new KolinSocketProtocolData();

        byte[] Version = new byte[]{data[2]};

        // Bytes 7-16 and 17-26 are copied out as the From and To ids, matching where getCmd writes
        // them.
        byte[] auth = new byte[10];
        System.arraycopy(data, 7, auth, 0, 10);

        byte[] topic = new byte[10];
        System.arraycopy(data, 17, topic, 0, 10);

        byte[] cmd = new byte[2];
        cmd[0] = data[27];
        cmd[1] = data[28];

        // Parameter length is whatever remains after the 34 fixed bytes, copied from offset 29.
        // The length field at bytes 3-4 is not read.
        byte[] parmData = new byte[len - 34];
        System.arraycopy(data, 29, parmData, 0, parmData.length);

        kolinSocketProtocolData.setCmd(cmd);
        kolinSocketProtocolData.setFrom(auth);
        kolinSocketProtocolData.setTo(topic);
        kolinSocketProtocolData.setParm(parmData);
        kolinSocketProtocolData.setVersion(Version);

        return kolinSocketProtocolData;
    }


}
