/*
 * Holds a curtain countdown as an on/off flag plus a seconds count, and reads and writes one
 * 4-byte layout: byte 0 is 0x01 when active, and bytes 1 to 3 hold the seconds.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager;

import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;

import java.io.Serializable;

public class KolinCurtainCountdown implements Serializable {
    private boolean countdownFlag = false;
    private int seconds = 0;
    public KolinCurtainCountdown(){

    }
    /**
     * Needs at least four bytes; any first byte other than 0x01 reads as inactive.
     */
    public KolinCurtainCountdown(byte[] cmd){
        this.countdownFlag = cmd[0]==0x01;
        byte[] seconds = new byte[3];
        System.arraycopy(cmd,1,seconds,0,seconds.length);
        this.seconds = BytesTools.bytesToInt3(seconds);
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
        // Builds the same layout the byte constructor reads, so the two round-trip.
        byte[] result = new byte[4];
        byte[] times = BytesTools.intToByte3(seconds);
        result[0]= (byte) ((countdownFlag)?0x01:0x00);
        System.arraycopy(times,0,result,1,times.length);

        return result;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
