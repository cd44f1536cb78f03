/*
 * Represents one weekly curtain timer and converts it to and from a 4-byte record of hour, minute,
 * day byte and open ratio. The day byte packs the enabled state into bit 0x80 and Sunday through
 * Monday into bits 0x40 down to 0x01. The list constructor, setDays and getDays translate between
 * that mask and English day names. openFlag holds the shown ratio and is inverted against 100 when
 * read from or written to the record.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KolinCurtainTimerModel1 implements Serializable {
    private int hour = 0;
    private int minute = 0;
    /**
     * Mask as sent; with the enable bit set the signed byte is negative, e.g. 0x85 means enabled,
     * Wednesday and Monday.
     */
    private byte days = 0;
    private int openFlag = 100;
    private boolean enabledFlag=true;

    public KolinCurtainTimerModel1(byte[] cmd) {
        hour = cmd[0];
        minute = cmd[1];
        openFlag = cmd[3];
        // The record stores 100 minus the ratio, so a stored 25 reads as 75; out-of-range values
        // are kept unchanged.
        if (openFlag >= 0 && openFlag <= 100) {
            openFlag = 100 - openFlag;
        }

        byte temp = cmd[2];
        // Only the top bit decides enablement, while days keeps the full byte, enable bit
        // included.
        enabledFlag = (temp&0x80 & 0xFF) == 0x80;

        this.days = cmd[2];
    }

    public byte[] getCMD() {
        byte[] result = new byte[4];
        result[0] = (byte) hour;
        result[1] = (byte) minute;
        result[2] = days;
        // result[3] is written only for ratios in 0..100 and otherwise stays 0.
        if (openFlag >= 0 && openFlag <= 100) {
            result[3] = (byte) (100 - openFlag);
        }
        return result;
    }

    /**
     * ontime is stored as the shown ratio without inversion, and getCMD inverts it on output; day
     * names must match exactly, case included, because List.contains uses equals.
     */
    public KolinCurtainTimerModel1(int hour, int minute, List<String> cfgDays, int ontime, boolean enabled) {
        this.hour = hour;
        this.minute = minute;
        days = 0x00;
        this.enabledFlag = enabled;
        if (enabled) {
            days |= 0x80;
        }
        if (cfgDays.contains("Sunday")) {
            days |= 0x40;
        }
        if (cfgDays.contains("Saturday")) {
            days |= 0x20;
        }
        if (cfgDays.contains("Friday")) {
            days |= 0x10;
        }
        if (cfgDays.contains("Thursday")) {
            days |= 0x08;
        }
        if (cfgDays.contains("Wednesday")) {
            days |= 0x04;
        }
        if (cfgDays.contains("Tuesday")) {
            days |= 0x02;
        }
        if (cfgDays.contains("Monday")) {
            days |= 0x01;
        }
        this.openFlag = ontime;
    }

    public KolinCurtainTimerModel1() {
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * Only the seven day bits are read, so the enable bit never adds a name; names come out from
     * Sunday down to Monday.
     */
    public List<String> getDays() {
        List<String> result = new ArrayList<>();
        if ((days & 0x40) == 0x40) {
            result.add("Sunday");
        }
        if ((days & 0x20) == 0x20) {
            result.add("Saturday");
        }
        if ((days & 0x10) == 0x10) {
            result.add("Friday");
        }
        if ((days & 0x08) == 0x08) {
            result.add("Thursday");
        }
        if ((days & 0x04) == 0x04) {
            result.add("Wednesday");
        }
        if ((days & 0x02) == 0x02) {
            result.add("Tuesday");
        }
        if ((days & 0x01) == 0x01) {
            result.add("Monday");
        }
        return result;
    }

    /**
     * Stores the byte as given and leaves enabledFlag unchanged.
     */
    public void setDays(byte days) {
        this.days = days;
    }

    /**
     * Rebuilds the whole mask, so days not listed are cleared; the enable bit follows the current
     * enabledFlag, so set that first.
     */
    public void setDays(List<String> cfgDays) {
        days = 0x00;
        if (enabledFlag) {
            days |= 0x80;
        }
        if (cfgDays.contains("Sunday")) {
            days |= 0x40;
        }
        if (cfgDays.contains("Saturday")) {
            days |= 0x20;
        }
        if (cfgDays.contains("Friday")) {
            days |= 0x10;
        }
        if (cfgDays.contains("Thursday")) {
            days |= 0x08;
        }
        if (cfgDays.contains("Wednesday")) {
            days |= 0x04;
        }
        if (cfgDays.contains("Tuesday")) {
            days |= 0x02;
        }
        if (cfgDays.contains("Monday")) {
            days |= 0x01;
        }
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    /**
     * Keeps bit 0x80 of days in step with the flag so getCMD sends the same state; masking with
     * 0x7f clears only the top bit.
     */
    public void setEnabledFlag(boolean enabledFlag) {
        if (enabledFlag) {
            days |= 0x80;
        } else {
            days &= 0x7f;
        }
        this.enabledFlag = enabledFlag;
    }

    /**
     * Takes the shown ratio, not the inverted device value.
     */
    public void setOpenFlag(int onoffFlag) {
        this.openFlag = onoffFlag;
    }

    @Override
    public String toString() {
        return "KolinSwitchTimerModel1{" +
                "hour=" + hour +
                ", minute=" + minute +
                ", days=" + days +
                ", openFlag=" + openFlag +
                ", enabledFlag=" + enabledFlag +
                '}';
    }
}
