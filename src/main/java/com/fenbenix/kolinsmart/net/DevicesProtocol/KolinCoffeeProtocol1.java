/*
 * Builds the byte commands sent to the type-1 coffee machine. Each method assembles a payload and
 * passes it, with the caller's header and a two-byte command type from the static arrays, to
 * KolinSocketProtocol.getCmd, which produces the frame. Payloads that carry data start with a
 * two-byte length, high byte first, that counts the bytes after it. Query commands send an empty
 * payload.
 */
package com.fenbenix.kolinsmart.net.DevicesProtocol;

import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeemanager.CoffeeMakerModel1;
import com.fenbenix.kolinsmart.net.KolinSocketProtocol;
import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;

import java.util.TimeZone;

/**
 * 智能咖啡机-1 协议命令
 */
public class KolinCoffeeProtocol1 {
    /**
     * Command type for the signal-strength query, which is sent with no payload.
     */
    public static byte[] cmd_rssi = {0, 8};
    /**
     * Command type for the network-name query, which is also sent with no payload.
     */
    public static byte[] cmd_ssid = {0, 9};
    // 启动&制作
    public static byte[] cmd_set = {0, 32};
    // 状态请求
    public static byte[] cmd_state = {0, 33};
    // 接收状态
    public static byte[] cmd_rev_state = {0, 34};
    // 修改时间 命令
    public static byte[] cmd_set_time = {0, 12};

    public static byte[] getRSSI(byte[] header) {
        return KolinSocketProtocol.getCmd(header, cmd_rssi, new byte[]{});
    }

    public static byte[] getSSID(byte[] header) {
        return KolinSocketProtocol.getCmd(header, cmd_ssid, new byte[]{});
    }

    /**
     * 获取制作命令
     *
     * @param water 未写入命令
     */
    public static byte[] getSet(byte[] header, boolean openFlag, boolean appointmentFlag, boolean cleanFlag, int water, int hour, int minute, int mode, int mic, int cupNum) {
        // The payload is 10 bytes: a length of 8 in bytes 0 and 1, then the on/off flag,
        // appointment flag, hour, minute, mode, mic and cup count in bytes 2 to 8, and the clean
        // flag in byte 9. Each number keeps only its low 8 bits, so hour 14 becomes 0x0E and 300
        // would become 44.
        byte[] cmd = new byte[10];
        cmd[0] = 0;
        cmd[1] = 8;
        if (openFlag) {
            cmd[2] = 1;
        } else {
            cmd[2] = 0;
        }
        if (appointmentFlag) {
            cmd[3] = 1;
        } else {
            cmd[3] = 0;
        }
        if (cleanFlag) {
            cmd[9] = 1;
        } else {
            cmd[9] = 0;
        }
        cmd[4] = (byte) hour;
        cmd[5] = (byte) minute;
        cmd[6] = (byte) mode;
        cmd[7] = (byte) mic;
        cmd[8] = (byte) cupNum;
        return KolinSocketProtocol.getCmd(header, cmd_set, cmd);
    }

    public static byte[] getSet(byte[] header, CoffeeMakerModel1 model) {
        // Unpacks the model field by field and passes 0 for the water argument, which the payload
        // ignores.
        return getSet(header, model.isOpenFlag(), model.isAppointmentFlag(), model.isCleanFlag(), 0, model.getHour(), model.getMinute(), model.getMode(), model.getMic(), model.getCupNum());
    }

    /**
     * 获取状态命令
     * 命令类型：0x0021
     */
    public static byte[] getState(byte[] header) {
        return KolinSocketProtocol.getCmd(header, cmd_state, new byte[]{});
    }

    /**
     * 获取 校准时间 命令
     * 命令类型：0x000C
     * 数据：长度 0x04，后接4字节本地时间（秒，高位在前）
     */
    public static byte[] getSetTime(byte[] header) {
        TimeZone timeZone = TimeZone.getDefault();
        // Local seconds are UTC milliseconds plus the zone offset at that moment, daylight saving
        // included, divided by 1000. For UTC+8 that adds 28,800 s.
        long now = System.currentTimeMillis();
        byte[] time = BytesTools.intToByteHighInHead((int) ((now + timeZone.getOffset(now)) / 1000));
        byte[] data = new byte[]{0, 4, 0, 0, 0, 0};
        // Places the four time bytes at offsets 2 to 5, after the length. The array from
        // intToByteHighInHead must hold at least four bytes or arraycopy throws.
        System.arraycopy(time, 0, data, 2, 4);
        return KolinSocketProtocol.getCmd(header, cmd_set_time, data);
    }
}
