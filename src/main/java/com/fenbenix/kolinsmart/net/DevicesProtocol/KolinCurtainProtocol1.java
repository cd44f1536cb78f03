/*
 * Builds the byte commands for the type-1 curtain motor, using the same frame scheme as the coffee
 * machine. Each method fills a payload that starts with a two-byte length and passes it, with the
 * header and a command type, to KolinSocketProtocol.getCmd. The set commands convert the app's
 * open percentage to the motor's inverted scale and end with a four-byte countdown block. One form
 * puts a fixed byte where the other puts a count followed by four-byte timer entries.
 */
package com.fenbenix.kolinsmart.net.DevicesProtocol;

import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager.CurtainModel1;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager.KolinCurtainCountdown;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager.KolinCurtainTimerModel1;
import com.fenbenix.kolinsmart.net.KolinSocketProtocol;
import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 窗帘 -1 协议命令
 */
public class KolinCurtainProtocol1 {
    public static byte[] cmd_rssi = {0, 8};
    public static byte[] cmd_ssid = {0, 9};
    // 设置窗帘
    public static byte[] cmd_setCurtain1 = {0, 0x29};
    // 状态请求
    public static byte[] cmd_stateCurtain1 = {0, 0x2a};
    // 接收状态
    public static byte[] cmd_rev_stateCurtain1 = {0, 0x2b};
    // 修改时间 命令
    public static byte[] cmd_set_time = {0, 12};

    public static byte[] getRSSI(byte[] header) {
        return KolinSocketProtocol.getCmd(header, cmd_rssi, new byte[]{});
    }

    public static byte[] getSSID(byte[] header) {
        return KolinSocketProtocol.getCmd(header, cmd_ssid, new byte[]{});
    }

    /**
     * 设置窗帘
     * 开关量 0-100，发送时换算为 100-0
     */
    public static byte[] getSetCurtain1(byte[] commond, CurtainModel1 model){
        // Sends only the position and the countdown; the model's timers are left out, unlike in
        // getSetCurtain1Timer.
        return getSetCurtain1(commond, model.getOpenFlag1(), model.getCountdown1());
    }
    public static byte[] getSetCurtain1(byte[] header, int openFlag1, KolinCurtainCountdown countdown1) {
        // Layout with no timers: length 7 in bytes 0 and 1, position in byte 2, the constant 90 in
        // byte 3, byte 4 left at zero, and the countdown in bytes 5 to 8.
        byte[] cmd = new byte[9];
        cmd[1] = 7;
        // Only values from 0 to 100 are inverted, so 30 percent open is sent as 70; any other
        // value passes through unchanged, so -1 is sent as 0xFF.
        if (openFlag1 >= 0 && openFlag1 <= 100){
            cmd[2] = (byte) (100 - openFlag1);
        } else {
            cmd[2] = (byte) openFlag1;
        }
        cmd[3] = 90;
        System.arraycopy(countdown1.getCmd(), 0, cmd, cmd.length - 4, 4);

        return KolinSocketProtocol.getCmd(header, cmd_setCurtain1, cmd);
    }

    public static byte[] getSetCurtain1Timer(byte[] commond, CurtainModel1 model){
        return getSetCurtain1(commond, model.getOpenFlag1(), model.getTimers1(), model.getCountdown1());
    }

    public static byte[] getSetCurtain1(byte[] header, int openFlag1, List<KolinCurtainTimerModel1> timer1, KolinCurtainCountdown countdown1) {
        // A null list is treated as no timers. The frame then matches the short form, except that
        // byte 3 is 0 instead of 90.
        if (timer1 == null){
            timer1 = new ArrayList<>();
        }
        // Each timer adds four bytes. With two timers the payload is 17 bytes: byte 1 holds 15,
        // byte 3 holds 2, the timers fill bytes 4 to 7 and 8 to 11, byte 12 stays zero and the
        // countdown fills bytes 13 to 16.
        byte[] cmd = new byte[9 + (timer1.size() * 4)];
        cmd[1] = (byte) (7 + timer1.size() * 4);
        if (openFlag1 >= 0 && openFlag1 <= 100){
            cmd[2] = (byte) (100 - openFlag1);
        } else {
            cmd[2] = (byte) openFlag1;
        }
        cmd[3] = (byte) timer1.size();
        for (int i = 0; i < timer1.size(); i++){
            System.arraycopy(timer1.get(i).getCMD(), 0, cmd, i * 4 + 4, 4);
        }
        // The countdown always fills the last four bytes, so a null countdown throws here.
        System.arraycopy(countdown1.getCmd(), 0, cmd, cmd.length - 4, 4);

        return KolinSocketProtocol.getCmd(header, cmd_setCurtain1, cmd);
    }

    /**
     * 获取状态命令
     */
    public static byte[] getStateCurtain1(byte[] header) {
        return KolinSocketProtocol.getCmd(header, cmd_stateCurtain1, new byte[]{});
    }


    /**
     * 获取 校准时间 命令
     * 命令类型：0x000C
     * 数据：长度 0x04，后接4字节本地时间（秒，高位在前）
     */
    public static byte[] getSetTime(byte[] header) {
        TimeZone timeZone =TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // Computes local seconds the same way as the coffee protocol does: UTC milliseconds plus
        // the zone offset at that moment, divided by 1000 and sent high byte first.
        byte[] time = BytesTools.intToByteHighInHead((int) ((now + timeZone.getOffset(now)) / 1000));
        byte[] data = new byte[]{0, 4, 0, 0, 0, 0};
        System.arraycopy(time, 0, data, 2, 4);
        return KolinSocketProtocol.getCmd(header, cmd_set_time, data);
    }
}
