/*
 * Decodes a curtain device's binary frame either into a status (state byte, open ratio, weekly
 * timers, countdown) or into a reply status code. The byte-array constructor does all the
 * decoding. It cuts a length-checked payload and hands each 4-byte timer slice to
 * KolinCurtainTimerModel1 and the 4-byte countdown slice to KolinCurtainCountdown. The result is
 * reported through stateCode, isOk and stateInfo.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager;

import com.fenbenix.kolinsmart.net.DevicesProtocol.IOTErrorCode;
import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CurtainModel1 implements Serializable {
    public static int OPEN = 100;
    public static int CLOSE = 0;
    public static int STOP = 204;
    int stateFlag = 0;
    //窗帘打开的比例参数 100：完全打开 0完全关闭
    int openFlag = 0;
    List<KolinCurtainTimerModel1> timers1 = new ArrayList<>();
    //倒计时
    KolinCurtainCountdown countdown1 = new KolinCurtainCountdown();
    private int errorCode = 0;

    public int getOpenFlag1() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public int getStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(int stateFlag) {
        this.stateFlag = stateFlag;
    }

    public List<KolinCurtainTimerModel1> getTimers1() {
        return timers1;
    }

    public void setTimers1(List<KolinCurtainTimerModel1> timers1) {
        this.timers1 = timers1;
    }

    public KolinCurtainCountdown getCountdown1() {
        return countdown1;
    }

    public void setCountdown1(KolinCurtainCountdown countdown1) {
        this.countdown1 = countdown1;
    }

    /**
     * Stays 0 after a decoded status frame, is -1000 for a rejected frame, or holds the code from
     * a 4-byte reply.
     */
    private int stateCode = 0;
    private String stateInfo = "UnKnow Error!";

    private boolean isOk = false;

    public String getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    @Override
    public String toString() {
        return "CurtainModel1{" +
                "stateFlag=" + stateFlag +
                ", openFlag=" + openFlag +
                ", timers1=" + timers1.size() +
                ", countdown1=" + countdown1.isCountdownFlag() +
                ", stateCode=" + stateCode +
                ", stateInfo='" + stateInfo + '\'' +
                ", isOk=" + isOk +
                '}';
    }

    public CurtainModel1() {
    }

    public CurtainModel1(byte[] data) {
        // Longer than four bytes is a status frame, exactly four is a reply code, and anything
        // shorter is rejected.
        if (data.length > 4) {
            // frames without the 4-byte header get it padded in front
            if (data[1] != 0x02) {
                // The added front bytes are zero, so the length field always sits at offsets 4 and
                // 5 and the payload starts at 6.
                byte[] res = new byte[data.length + 4];
                System.arraycopy(data, 0, res, 4, data.length);
                data = res;
            }

            byte[] lenDate = new byte[2];
            int len = -1;
            if (data.length >= 6) {
                System.arraycopy(data, 4, lenDate, 0, lenDate.length);
                len = BytesTools.bytesToInt2(lenDate);
            }
            // A len of at least 5 keeps the countdown slice at len-5 and the error byte at len-1
            // in range, and the upper bound keeps the payload inside the frame; e.g. a 20-byte
            // frame accepts a len of at most 14.
            if (len < 5 || len > data.length - 6) {
                stateCode = -1000;
            } else {
                byte[] cmd = new byte[len];
                System.arraycopy(data, 6, cmd, 0, cmd.length);

                stateFlag = cmd[0];
                openFlag = cmd[1];
                // The frame carries 100 minus the shown ratio, so a raw 30 becomes 70; values
                // outside 0..100, including negative signed bytes, are kept as sent.
                if (openFlag >= 0 && openFlag <= 100) {
                    openFlag = 100 - openFlag;
                }
                byte timerCount = cmd[2];
                // The length condition stops at the payload end even if the count byte claims
                // more, and a negative count yields no timers; with len 14 and count 1, timer 0
                // reads cmd[3..6].
                for (int i = 0; i < timerCount && 3 + (i + 1) * 4 <= len; i++) {
                    byte[] timerDate = new byte[4];
                    System.arraycopy(cmd, (3 + i * 4), timerDate, 0, timerDate.length);

                    KolinCurtainTimerModel1 timer = new KolinCurtainTimerModel1(timerDate);
                    timers1.add(timer);
                }

                // The countdown comes from a fixed tail whatever the timer count: with len 14 it
                // is cmd[9..12], and the error byte is cmd[13].
                byte[] countdownData = new byte[4];
                System.arraycopy(cmd, (len - 5), countdownData, 0, countdownData.length);
                countdown1 = new KolinCurtainCountdown(countdownData);

                errorCode = cmd[len - 1];
                isOk = true;
            }
        } else if (data.length >= 4) {
            //数据应答返回状态码
            byte[] cmd = new byte[2];
            System.arraycopy(data, 2, cmd, 0, cmd.length);
            stateCode = BytesTools.bytesToInt2(cmd);
        } else {
            stateCode = -1000;
        }

        // A decoded status frame leaves stateCode at 0, so it also lands here.
        if (stateCode == 0) {
            isOk = true;
        } else {
            stateInfo = IOTErrorCode.getError(stateCode);
        }
    }
}
