/*
 * Holds one scheduled switch action: a time of day, a set of weekdays, whether the action turns
 * the switch on, and whether the timer is enabled. It converts to and from a 4-byte command of
 * hour, minute, day mask and on flag. The day mask packs the enabled flag into bit 0x80 and the
 * weekdays into bits 0x40 (Sunday) down to 0x01 (Monday). The list constructor, setDays(List) and
 * setEnabledFlag keep enabledFlag and that bit in step. Days are passed as English day names,
 * which getDays and setDays translate to and from mask bits.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KolinSwitchTimerModel1 implements Serializable{
    private int hour = 0;
    private int minute = 0;
    private byte days = 0;
    private boolean openFlag = false;
    private boolean enabledFlag = true;

    public KolinSwitchTimerModel1() {

    }

    /**
     * Example: enabledFlag true with days [Monday, Friday] gives 0x80 | 0x10 | 0x01 = 0x91. Names
     * must match exactly, so other spellings or cases are ignored, and a repeated name sets its
     * bit only once.
     */
    public KolinSwitchTimerModel1(int hour, int minute, List<String> days, boolean openFlag, boolean enabledFlag) {
        this.hour = hour;
        this.minute = minute;
        this.days = 0;
        this.enabledFlag = enabledFlag;
        if (enabledFlag)//使能位
            this.days = (byte) (this.days | 0x80);
        if (days.contains("Sunday"))
            this.days = (byte) (this.days | 0x40);
        if (days.contains("Saturday"))
            this.days = (byte) (this.days | 0x20);
        if (days.contains("Friday"))
            this.days = (byte) (this.days | 0x10);
        if (days.contains("Thursday"))
            this.days = (byte) (this.days | 0x08);
        if (days.contains("Wednesday"))
            this.days = (byte) (this.days | 0x04);
        if (days.contains("Tuesday"))
            this.days = (byte) (this.days | 0x02);
        if (days.contains("Monday"))
            this.days = (byte) (this.days | 0x01);
        this.openFlag = openFlag;
    }

    public KolinSwitchTimerModel1(byte[] cmd) {
        // Hour and minute are read as signed bytes, so values up to 127 come back unchanged.
        // enabledFlag is taken from bit 0x80, while days keeps that bit too. cmd needs at least 4
        // entries.
        this.hour = cmd[0];
        this.minute = cmd[1];
        this.openFlag = cmd[3] == 1;
        this.enabledFlag = (cmd[2] & 0x80) == 0x80;
        this.days = cmd[2];
    }

    /**
     * Inverse of the byte[] constructor. Hour and minute are cast to one byte each, so only their
     * low 8 bits are sent.
     */
    public byte[] getCMD() {
        byte[] result = new byte[4];
        result[0] = (byte) this.hour;
        result[1] = (byte) this.minute;
        result[2] = this.days;
        result[3] = (byte) (openFlag ? 1 : 0);
        return result;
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
     * Returns a new list ordered Sunday to Monday, following the mask bits. Bit 0x80 is never
     * checked, so the enabled state does not appear in the result.
     */
    public List<String> getDays() {
        List<String> result = new ArrayList<String>();
        if ((days & 0x40) == 0x40)
            result.add("Sunday");
        if ((days & 0x20) == 0x20)
            result.add("Saturday");
        if ((days & 0x10) == 0x10)
            result.add("Friday");
        if ((days & 0x08) == 0x08)
            result.add("Thursday");
        if ((days & 0x04) == 0x04)
            result.add("Wednesday");
        if ((days & 0x02) == 0x02)
            result.add("Tuesday");
        if ((days & 0x01) == 0x01)
            result.add("Monday");
        return result;
    }

    /**
     * Stores the mask as given, bit 0x80 included, without changing enabledFlag.
     */
    public void setDays(byte days) {
        this.days = days;
    }

    public void setDays(List<String> days) {
        // Bit 0x80 is rebuilt from the current enabledFlag, so replacing the weekdays keeps the
        // enabled state.
        this.days = 0;
        if (enabledFlag)//使能位
            this.days = (byte) (this.days | 0x80);
        if (days.contains("Sunday"))
            this.days = (byte) (this.days | 0x40);
        if (days.contains("Saturday"))
            this.days = (byte) (this.days | 0x20);
        if (days.contains("Friday"))
            this.days = (byte) (this.days | 0x10);
        if (days.contains("Thursday"))
            this.days = (byte) (this.days | 0x08);
        if (days.contains("Wednesday"))
            this.days = (byte) (this.days | 0x04);
        if (days.contains("Tuesday"))
            this.days = (byte) (this.days | 0x02);
        if (days.contains("Monday"))
            this.days = (byte) (this.days | 0x01);
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        // Example: days 0x91 becomes 0x11 when disabled and 0x91 again when enabled; the weekday
        // bits are untouched.
        if (enabledFlag)//使能位
            this.days = (byte) (this.days | 0x80);
        else
            this.days = (byte) (this.days & 0x7f);
        this.enabledFlag = enabledFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    @Override
    public String toString() {
        // days prints as a signed byte, so a mask of 0x91 shows as -111.
        return "KolinSwitchTimerModel1{" +
                "hour=" + hour +
                ", minute=" + minute +
                ", days=" + days +
                ", openFlag=" + openFlag +
                ", enabledFlag=" + enabledFlag +
                '}';
    }

}
