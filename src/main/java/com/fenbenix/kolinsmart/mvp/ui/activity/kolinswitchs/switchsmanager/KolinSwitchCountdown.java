/*
 * Holds a countdown setting, an on/off flag and a number of seconds, and converts it to and from a
 * 4-byte command. Byte 0 is the flag, where 1 means on, and bytes 1 to 3 hold the seconds as read
 * and written by BytesTools.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager;

import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;

import java.io.Serializable;

public class KolinSwitchCountdown implements Serializable {
    private boolean countdownFlag = false;
    private int seconds = 0;

    public KolinSwitchCountdown() {
    }

    public KolinSwitchCountdown(byte[] cmd) {
        // Any value other than 1 in byte 0 counts as off. cmd needs at least 4 bytes or the copy
        // throws, and the array is not kept after construction.
        countdownFlag = cmd[0] == 1;
        byte[] temp = new byte[3];
        System.arraycopy(cmd, 1, temp, 0, 3);
        seconds = BytesTools.bytesToInt3(temp);
    }

    public boolean isCountdownFlag() {
        return countdownFlag;
    }

    public void setCountdownFlag(boolean countdownFlag) {
        this.countdownFlag = countdownFlag;
    }

    public int getSeconds() {
        return seconds;
    }

    public byte[] getCmd() {
        byte[] result = new byte[4];
        result[0] = (byte) (countdownFlag ? 1 : 0);
        System.arraycopy(BytesTools.intToByte3(seconds), 0, result, 1, 3);
        return result;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
