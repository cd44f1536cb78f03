/*
 * Builds encrypted command frames for a socket and for one-, two- and three-gang switches by
 * laying out a payload and passing it, with a two-byte command code and the key, to
 * KolinSocketProtocol.getCmd. Each gang gets one block: a zero byte, a length byte, the rembFlag,
 * an on/off byte, a timer count or the no-timer flag, four bytes per timer and a four-byte
 * countdown. Multi-gang commands join these blocks in gang order, 1 then 2 then 3. Overloads that
 * take a SwitchModel1 just unpack its per-gang fields and delegate. Query commands carry an empty
 * payload, and the time command sends local seconds.
 */
package com.fenbenix.kolinsmart.net.DevicesProtocol;

import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager.KolinSwitchCountdown;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager.KolinSwitchTimerModel1;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager.SwitchModel1;
import com.fenbenix.kolinsmart.net.KolinSocketProtocol;
import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;
import com.superlog.SLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Holds no instance state; every member is static, and the code arrays are public, so writing into
 * one changes every frame built from it afterwards.
 */
public class KolinSwitchProtocol1 {
    /**
     * The RSSI and SSID queries pass an empty payload, so the request is just the code wrapped by
     * getCmd.
     */
    public static byte[] cmd_rssi ={0x00,0x08};
    public static byte[] getRSSI(byte[] ENC_KEY){
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_rssi,new byte[0]);
    }
    public static byte[] cmd_ssid ={0x00,0x09};
    public static byte[] getSSID(byte[] ENC_KEY){
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_ssid,new byte[0]);
    }

    /**
     * Set codes: one for the socket and one per gang count. For example, getSet2 and getSetTimer2
     * both send cmd_set2, and only their payloads differ.
     */
    public static byte[] cmd_setSocket1 ={0x00,0x23};
    public static byte[] cmd_set1 ={0x00,0x2f};
    public static byte[] cmd_set2 ={0x00,0x2c};
    public static byte[] cmd_set3 ={0x00,0x26};

    /**
     * Query codes, each sent with an empty payload by the matching getStateSocket1 or getState1..3
     * below.
     */
    public static byte[] cmd_stateSocket1 ={0x00,0x24};
    public static byte[] cmd_state1 ={0x00,0x30};
    public static byte[] cmd_state2 ={0x00,0x2d};
    public static byte[] cmd_state3 ={0x00,0x27};
    public static byte[] cmd_rev_stateSocket1 ={0x00,0x25};
    public static byte[] cmd_rev_state1 ={0x00,0x31};
    public static byte[] cmd_rev_state2 ={0x00,0x2e};
    public static byte[] cmd_rev_state3 ={0x00,0x28};

    /**
     * Code for the clock-setting frame built by getSetTime.
     */
    public static byte[] cmd_set_time ={0x00,0x0c};

    // Written in place of the timer count when no timers are sent
    public static byte cmd_NotimerFlag =(byte)0x5A;

    public static byte[] getSetTimer1(byte[] ENC_KEY,SwitchModel1 switchModel){
        return getSetTimer1( ENC_KEY, switchModel.getRembFlag1(), switchModel.isOpenFlag1(), switchModel.getTimers1(), switchModel.getCountdown1());
    }
    /**
     * Lays out one gang block and sends it with cmd_set1; a null list is sent as zero timers, but
     * a null countdown throws a NullPointerException at the countdown copy.
     */
    public static byte[] getSetTimer1(byte[] ENC_KEY,byte rembFlag1, boolean openFlag1, List<KolinSwitchTimerModel1> timers1, KolinSwitchCountdown countdown1){
        if(timers1==null)
            timers1 = new ArrayList<>();
        // The size is 4 bytes per timer plus 10. With 2 timers this gives 18: header at 0..4,
        // timers at 5..12, index 13 left zero, countdown at 14..17.
        byte[] data = new byte[(timers1.size()*4)+10];
        // Counts every byte after the first two, which is the array length minus 2 (16 for 2
        // timers). Above 61 timers the value passes 255 and the cast wraps it, so 62 timers gives
        // 256, stored as 0.
        data[1] = (byte)(timers1.size()*4+8);
        data[2] = rembFlag1;
        data[3] = openFlag1?(byte)0x01:(byte)0x00;
        // The cast keeps only the low 8 bits of the count.
        data[4] = (byte)timers1.size();

        for(int i=0;i<timers1.size();i++){
            // Each timer's getCMD result must hold at least 4 bytes, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(timers1.get(i).getCMD(),0,data,(i*4)+5,4);
        }
        // Copies the countdown into the last four bytes, measured from the array's end so it
        // follows the timers whatever their count.
        System.arraycopy(countdown1.getCmd(),0,data,data.length-4,4);
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_set1,data);
    }

    public static byte[] getSet1(byte[] ENC_KEY,SwitchModel1 switchModel){
        return getSet1( ENC_KEY, switchModel.getRembFlag1(), switchModel.isOpenFlag1(), switchModel.getCountdown1());
    }
    /**
     * Always 10 bytes with a length byte of 8, the same as getSetTimer1 with an empty list.
     */
    public static byte[] getSet1(byte[] ENC_KEY,byte rembFlag1, boolean openFlag1, KolinSwitchCountdown countdown1){
        byte[] data = new byte[10];
        data[1] = (byte)0x08;
        data[2] = rembFlag1;
        data[3] = openFlag1?(byte)0x01:(byte)0x00;
        // Besides the command code, this byte is the only difference from getSetTimer1 with no
        // timers: that method writes 0 here, this one writes 0x5A.
        data[4] = cmd_NotimerFlag;
        System.arraycopy(countdown1.getCmd(),0,data,data.length-4,4);
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_set1,data);
    }

    public static byte[] getSetSocketTimer1(byte[] ENC_KEY,SwitchModel1 switchModel){
        return getSetSocketTimer1( ENC_KEY, switchModel.getRembFlag1(), switchModel.isOpenFlag1(), switchModel.getTimers1(), switchModel.getCountdown1());
    }
    /**
     * Same block layout and edge cases as getSetTimer1; only the command code differs.
     */
    public static byte[] getSetSocketTimer1(byte[] ENC_KEY,byte rembFlag1, boolean openFlag1, List<KolinSwitchTimerModel1> timers1, KolinSwitchCountdown countdown1){
        if(timers1==null)
            timers1 = new ArrayList<>();
        byte[] data = new byte[(timers1.size()*4)+10];
        data[1] = (byte)(timers1.size()*4+8);
        data[2] = rembFlag1;
        data[3] = openFlag1?(byte)0x01:(byte)0x00;
        data[4] = (byte)timers1.size();

        for(int i=0;i<timers1.size();i++){
            System.arraycopy(timers1.get(i).getCMD(),0,data,(i*4)+5,4);
        }
        System.arraycopy(countdown1.getCmd(),0,data,data.length-4,4);
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_setSocket1,data);
    }

    public static byte[] getSetSocket1(byte[] ENC_KEY,SwitchModel1 switchModel){
        return getSetSocket1( ENC_KEY, switchModel.getRembFlag1(), switchModel.isOpenFlag1(), switchModel.getCountdown1());
    }
    /**
     * Same 10-byte block as getSet1, sent under the socket code instead.
     */
    public static byte[] getSetSocket1(byte[] ENC_KEY,byte rembFlag1, boolean openFlag1,  KolinSwitchCountdown countdown1){
        byte[] data = new byte[10];
        data[1] = (byte)0x08;
        data[2] = rembFlag1;
        data[3] = openFlag1?(byte)0x01:(byte)0x00;
        data[4] = cmd_NotimerFlag;
        System.arraycopy(countdown1.getCmd(),0,data,data.length-4,4);
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_setSocket1,data);
    }

    /**
     * Builds one block per gang exactly as getSetTimer1 does, then sends them back to back under
     * cmd_set2; each block's own length byte marks where it ends.
     */
    public static byte[] getSetTimer2(byte[] ENC_KEY,
                                      byte rembFlag1, boolean openFlag1, List<KolinSwitchTimerModel1> timers1, KolinSwitchCountdown countdown1,
                                      byte rembFlag2, boolean openFlag2, List<KolinSwitchTimerModel1> timers2, KolinSwitchCountdown countdown2){
        if(timers1==null)
            timers1 = new ArrayList<>();
        if(timers2==null)
            timers2 = new ArrayList<>();
        byte[] data1 = new byte[(timers1.size()*4)+10];
        data1[1] = (byte)(timers1.size()*4+8);
        data1[2] = rembFlag1;
        data1[3] = openFlag1?(byte)0x01:(byte)0x00;
        data1[4] = (byte)timers1.size();

        for(int i=0;i<timers1.size();i++){
            System.arraycopy(timers1.get(i).getCMD(),0,data1,(i*4)+5,4);
        }
        System.arraycopy(countdown1.getCmd(),0,data1,data1.length-4,4);

        byte[] data2 = new byte[(timers2.size()*4)+10];
        data2[1] = (byte)(timers2.size()*4+8);
        data2[2] = rembFlag2;
        data2[3] = openFlag2?(byte)0x01:(byte)0x00;
        data2[4] = (byte)timers2.size();

        for(int i=0;i<timers2.size();i++){
            System.arraycopy(timers2.get(i).getCMD(),0,data2,(i*4)+5,4);
        }
        System.arraycopy(countdown2.getCmd(),0,data2,data2.length-4,4);

        // For example, 1 timer on gang 1 and none on gang 2 gives 14 + 10 = 24 bytes.
        byte[] data = new byte[data1.length+data2.length];

        System.arraycopy(data1,0,data,0,data1.length);
        // Gang 2 starts right after gang 1, at offset data1.length (14 in the example above).
        System.arraycopy(data2,0,data,data1.length,data2.length);
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_set2,data);
    }

    public static byte[] getSetTimer2(byte[] ENC_KEY,SwitchModel1 switchModel){
        return getSetTimer2(ENC_KEY,switchModel.getRembFlag1(), switchModel.isOpenFlag1(), switchModel.getTimers1(), switchModel.getCountdown1(),
                switchModel.getRembFlag2(), switchModel.isOpenFlag2(), switchModel.getTimers2(), switchModel.getCountdown2());
    }

    /**
     * Two fixed 10-byte blocks, each flagged 0x5A, so the payload is always 20 bytes.
     */
    public static byte[] getSet2(byte[] ENC_KEY,byte rembFlag1, boolean openFlag1, KolinSwitchCountdown countdown1,
                                 byte rembFlag2, boolean openFlag2, KolinSwitchCountdown countdown2){
        byte[] data1 = new byte[10];
        data1[1] = (byte)0x08;
        data1[2] = rembFlag1;
        data1[3] = openFlag1?(byte)0x01:(byte)0x00;
        data1[4] = cmd_NotimerFlag;
        System.arraycopy(countdown1.getCmd(),0,data1,data1.length-4,4);

        byte[] data2 = new byte[10];
        data2[1] = (byte)0x08;
        data2[2] = rembFlag2;
        data2[3] = openFlag2?(byte)0x01:(byte)0x00;
        data2[4] = cmd_NotimerFlag;
        System.arraycopy(countdown2.getCmd(),0,data2,data2.length-4,4);

        byte[] data = new byte[data1.length+data2.length];

        System.arraycopy(data1,0,data,0,data1.length);
        System.arraycopy(data2,0,data,data1.length,data2.length);
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_set2,data);
    }

    public static byte[] getSet2(byte[] ENC_KEY,SwitchModel1 switchModel){
        return getSet2( ENC_KEY, switchModel.getRembFlag1(), switchModel.isOpenFlag1(), switchModel.getCountdown1(),
                switchModel.getRembFlag2(), switchModel.isOpenFlag2(), switchModel.getCountdown2());
    }


    /**
     * Three blocks in gang order under cmd_set3, each null timer list treated as empty.
     */
    public static byte[] getSetTimer3(byte[] ENC_KEY,
                                      byte rembFlag1, boolean openFlag1, List<KolinSwitchTimerModel1> timers1, KolinSwitchCountdown countdown1,
                                      byte rembFlag2, boolean openFlag2, List<KolinSwitchTimerModel1> timers2, KolinSwitchCountdown countdown2,
                                      byte rembFlag3, boolean openFlag3, List<KolinSwitchTimerModel1> timers3, KolinSwitchCountdown countdown3){
        if(timers1==null)
            timers1 = new ArrayList<>();
        if(timers2==null)
            timers2 = new ArrayList<>();
        if(timers3==null)
            timers3 = new ArrayList<>();
        byte[] data1 = new byte[(timers1.size()*4)+10];
        data1[1] = (byte)(timers1.size()*4+8);
        data1[2] = rembFlag1;
        data1[3] = openFlag1?(byte)0x01:(byte)0x00;
        data1[4] = (byte)timers1.size();

        for(int i=0;i<timers1.size();i++){
            System.arraycopy(timers1.get(i).getCMD(),0,data1,(i*4)+5,4);
        }
        System.arraycopy(countdown1.getCmd(),0,data1,data1.length-4,4);

        byte[] data2 = new byte[(timers2.size()*4)+10];
        data2[1] = (byte)(timers2.size()*4+8);
        data2[2] = rembFlag2;
        data2[3] = openFlag2?(byte)0x01:(byte)0x00;
        data2[4] = (byte)timers2.size();

        for(int i=0;i<timers2.size();i++){
            System.arraycopy(timers2.get(i).getCMD(),0,data2,(i*4)+5,4);
        }
        System.arraycopy(countdown2.getCmd(),0,data2,data2.length-4,4);

        byte[] data3 = new byte[(timers3.size()*4)+10];
        data3[1] = (byte)(timers3.size()*4+8);
        data3[2] = rembFlag3;
        data3[3] = openFlag3?(byte)0x01:(byte)0x00;
        data3[4] = (byte)timers3.size();

        for(int i=0;i<timers3.size();i++){
            System.arraycopy(timers3.get(i).getCMD(),0,data3,(i*4)+5,4);
        }
        System.arraycopy(countdown3.getCmd(),0,data3,data3.length-4,4);

        byte[] data = new byte[data1.length+data2.length+data3.length];

        System.arraycopy(data1,0,data,0,data1.length);
        System.arraycopy(data2,0,data,data1.length,data2.length);
        // Gang 3 starts after both earlier blocks. With timer counts 1, 0 and 2, the blocks are
        // 14, 10 and 18 bytes, so gang 3 starts at 24 and the total is 42.
        System.arraycopy(data3,0,data,data1.length+data2.length,data3.length);
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_set3,data);
    }

    public static byte[] getSetTimer3(byte[] ENC_KEY,SwitchModel1 switchModel){
        // Logs the whole model at error level before the frame is built.
        SLog.e(switchModel.toString());
        return getSetTimer3(ENC_KEY,switchModel.getRembFlag1(), switchModel.isOpenFlag1(), switchModel.getTimers1(), switchModel.getCountdown1(),
                switchModel.getRembFlag2(), switchModel.isOpenFlag2(), switchModel.getTimers2(), switchModel.getCountdown2(),
                switchModel.getRembFlag3(), switchModel.isOpenFlag3(), switchModel.getTimers3(), switchModel.getCountdown3());
    }

    /**
     * Three fixed 10-byte blocks, so the payload is always 30 bytes.
     */
    public static byte[] getSet3(byte[] ENC_KEY,byte rembFlag1, boolean openFlag1, KolinSwitchCountdown countdown1,
                                 byte rembFlag2, boolean openFlag2, KolinSwitchCountdown countdown2,
                                 byte rembFlag3, boolean openFlag3, KolinSwitchCountdown countdown3){
        byte[] data1 = new byte[10];
        data1[1] = (byte)0x08;
        data1[2] = rembFlag1;
        data1[3] = openFlag1?(byte)0x01:(byte)0x00;
        data1[4] = cmd_NotimerFlag;
        System.arraycopy(countdown1.getCmd(),0,data1,data1.length-4,4);

        byte[] data2 = new byte[10];
        data2[1] = (byte)0x08;
        data2[2] = rembFlag2;
        data2[3] = openFlag2?(byte)0x01:(byte)0x00;
        data2[4] = cmd_NotimerFlag;
        System.arraycopy(countdown2.getCmd(),0,data2,data2.length-4,4);

        byte[] data3 = new byte[10];
        data3[1] = (byte)0x08;
        data3[2] = rembFlag3;
        data3[3] = openFlag3?(byte)0x01:(byte)0x00;
        data3[4] = cmd_NotimerFlag;
        System.arraycopy(countdown3.getCmd(),0,data3,data3.length-4,4);

        byte[] data = new byte[data1.length+data2.length+data3.length];

        System.arraycopy(data1,0,data,0,data1.length);
        System.arraycopy(data2,0,data,data1.length,data2.length);
        System.arraycopy(data3,0,data,data1.length+data2.length,data3.length);
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_set3,data);
    }

    public static byte[] getSet3(byte[] ENC_KEY,SwitchModel1 switchModel){
        return getSet3( ENC_KEY, switchModel.getRembFlag1(), switchModel.isOpenFlag1(), switchModel.getCountdown1(),
                switchModel.getRembFlag2(), switchModel.isOpenFlag2(), switchModel.getCountdown2(),
                switchModel.getRembFlag3(), switchModel.isOpenFlag3(), switchModel.getCountdown3());
    }


    public static byte[] getStateSocket1(byte[] ENC_KEY){
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_stateSocket1,new byte[0]);
    }

    public static byte[] getState1(byte[] ENC_KEY){
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_state1,new byte[0]);
    }

    public static byte[] getState2(byte[] ENC_KEY){
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_state2,new byte[0]);
    }

    public static byte[] getState3(byte[] ENC_KEY){
        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_state3,new byte[0]);
    }

    /**
     * Sends the phone's local wall-clock time as seconds: a 0x00 byte, a length byte of 4, then
     * the four time bytes.
     */
    public static byte[] getSetTime(byte[] ENC_KEY){
        TimeZone tz = TimeZone.getDefault();
        // Local time in seconds, sent big-endian
        long now = System.currentTimeMillis();
        // getOffset(now) includes any daylight saving in force at that instant. For example, a
        // zone at +8 hours adds 28800000 ms, which is 28800 seconds after the division.
        long time = (now+tz.getOffset(now))/1000;
        // The int cast keeps only the low 32 bits of the seconds value.
        byte[] timeByte = BytesTools.intToByteHighInHead((int)time);
        byte[] data = new byte[]{
                0x00,
                0x04,
                0x00,
                0x00,
                0x00,
                0x00
        };
        // Puts the four time bytes at offsets 2..5, after the two-byte prefix.
        System.arraycopy(timeByte,0,data,2,4);

        return KolinSocketProtocol.getCmd(ENC_KEY,cmd_set_time,data);
    }


}
