/*
 * Holds the state of a coffee maker, filled either through setters or by decoding a response frame
 * in the byte-array constructor. The constructor normalises the frame to one fixed layout and
 * reads a two-byte status code, flags, schedule time, type, cup count and timers at fixed offsets.
 * It also derives the elapsed brewing time by comparing a start time in the frame with the phone's
 * clock. isOk becomes true only when the status code is 0, and getMakingTime turns the stored
 * elapsed time into time left for a given total.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeemanager;

import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;

import java.util.Calendar;

public class CoffeeMakerModel1 {
    private boolean openFlag = false;//启动标志
    private boolean appointmentFlag = false;//预约开关
    private boolean cleanFlag = false;//清洁开关

    private int hour = 0;//时
    private int minute = 0;//分

    private int mode = 1;//模式(1:自定 2:套餐)
    private int mic = 1;//咖啡(1:浓缩 2:美式 3:拿铁)
    private int cupNum = 2;//杯数(2,4,6,8,10,12)
    private int waterLevel = 0; //缺水保护(0:正常 1:缺水)

    private int cleanTime = 0;//清洗时间(秒)
    private int makingTime = 0;//制作时间

    private boolean keepWarmFlag = false;//保温开关
    private int keepWarmTime = 0;//保温时间(秒)

    private boolean basketOpenFlag = false;//滤网开闭状态(0:关 1:开)
    /**
     * Not filled by the byte constructor; it changes only through setBasketUsedTimes.
     */
    private int basketUsedTimes = 0;//滤网使用次数

    /**
     * Read from frame indices 2 and 3, or set to -1000 when the frame is shorter than 4 bytes.
     */
    private int stateCode = 0;//状态码 -1000:未知错误
    private String stateInfo;
    private boolean isOk = false;

    public CoffeeMakerModel1() {
    }

    /**
     * Frames of 21 bytes or more are fully decoded, frames of 4 to 20 bytes yield only the status
     * code, and anything shorter sets -1000. A null array throws NullPointerException at the
     * length check.
     */
    public CoffeeMakerModel1(byte[] resultBytes) {
        byte[] bData;
        if (resultBytes.length >= 21) {
            //第二字节不是0x02时,前面补齐4字节
            if (resultBytes[1] != 0x02) {
                // Shifts the data right by four, so input byte 0 lands at index 4 and indices 0 to
                // 3 stay zero; in this branch the status code read from indices 2 and 3 is
                // therefore 0.
                bData = new byte[Math.max(resultBytes.length + 4, 27)];
                System.arraycopy(resultBytes, 0, bData, 4, resultBytes.length);
            } else {
                // Frames already in the expected layout are copied as they are. Padding either
                // buffer to at least 27 bytes keeps the reads up to index 26 in bounds, with any
                // unfilled tail reading as zero.
                bData = new byte[Math.max(resultBytes.length, 27)];
                System.arraycopy(resultBytes, 0, bData, 0, resultBytes.length);
            }

            byte[] by = new byte[2];
            System.arraycopy(bData, 2, by, 0, 2);
            this.stateCode = BytesTools.bytesToInt2(by);

            // These flags are true only for exactly 0x01; any other byte, such as 0x02, gives
            // false.
            this.openFlag = bData[6] == (byte) 0x01 ? true : false;
            this.appointmentFlag = bData[7] == (byte) 0x01 ? true : false;
            // Single bytes are widened as signed Java bytes, so values above 0x7F become negative
            // ints.
            this.hour = bData[8];
            this.minute = bData[9];
            this.mode = bData[10];
            this.mic = bData[11];
            this.cupNum = bData[12];
            this.cleanFlag = bData[13] == (byte) 0x01 ? true : false;
            by = new byte[2];
            System.arraycopy(bData, 14, by, 0, 2);
            this.cleanTime = BytesTools.bytesToInt2(by);
            this.waterLevel = bData[16];
            this.keepWarmFlag = bData[19] == (byte) 0x01 ? true : false;
            by = new byte[2];
            System.arraycopy(bData, 20, by, 0, 2);
            this.keepWarmTime = BytesTools.bytesToInt2(by);

            // Unlike the other flags, the basket flag is true for any nonzero byte.
            this.basketOpenFlag = bData[22] == (byte) 0x00 ? false : true;

            // Indices 24 to 26 hold an hour, minute and second that are compared with the current
            // local time to get elapsed seconds.
            byte hour, minute, sec;
            hour = bData[24];
            minute = bData[25];
            sec = bData[26];
            Calendar c = Calendar.getInstance();
            int nHour = c.get(Calendar.HOUR_OF_DAY);
            int nMinute = c.get(Calendar.MINUTE);
            int nSec = c.get(Calendar.SECOND);
            // Within the same hour, a frame time of 10:05:30 with the clock at 10:07:10 gives
            // (7-5)*60 + (10-30) = 100 seconds.
            if (nHour == hour) {
                this.makingTime = (nMinute - minute) * 60 + (nSec - sec);
            } else {
                // A different hour is counted as one hour later: a frame time of 10:58:00 with the
                // clock at 11:02:00 gives (2-58+60)*60 + 0 = 240 seconds.
                this.makingTime = (nMinute - minute + 60) * 60 + (nSec - sec);
            }

        } else if (resultBytes.length >= 4) {
            byte[] status = new byte[2];
            System.arraycopy(resultBytes, 2, status, 0, 2);
            this.stateCode = BytesTools.bytesToInt2(status);
        } else {
            this.stateCode = -1000;
        }
        // This is the only place isOk is set, so any nonzero code leaves it false.
        if (this.getStateCode() == 0) {
            this.setOk(true);
        }
    }

    /**
     * Gives the code as decimal text, or a fixed message for -1000; toString prints the stateInfo
     * field instead.
     */
    private String getStateInfo() {
        if (this.stateCode != -1000) {
            return "" + this.stateCode;
        } else {
            return "UnKnow Error!";
        }
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public boolean isAppointmentFlag() {
        return appointmentFlag;
    }

    public void setAppointmentFlag(boolean appointmentFlag) {
        this.appointmentFlag = appointmentFlag;
    }

    public boolean isCleanFlag() {
        return cleanFlag;
    }

    public void setCleanFlag(boolean cleanFlag) {
        this.cleanFlag = cleanFlag;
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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMic() {
        return mic;
    }

    public void setMic(int mic) {
        this.mic = mic;
    }

    public int getCupNum() {
        return cupNum;
    }

    public void setCupNum(int cupNum) {
        this.cupNum = cupNum;
    }

    public int getWaterLevel() {
        return waterLevel;
    }

    public void setWaterLevel(int waterLevel) {
        this.waterLevel = waterLevel;
    }

    public int getCleanTime() {
        return cleanTime;
    }

    public void setCleanTime(int cleanTime) {
        this.cleanTime = cleanTime;
    }

    /**
     * Returns the seconds left out of allTime: with allTime 220 and 100 seconds elapsed it returns
     * 120, and once elapsed reaches or passes allTime it returns 0.
     */
    public int getMakingTime(int allTime) {
        if (makingTime >= allTime) {
            return 0;
        } else {
            return allTime - makingTime;
        }
    }

    public void setMakingTime(int makingTime) {
        this.makingTime = makingTime;
    }

    public boolean isKeepWarmFlag() {
        return keepWarmFlag;
    }

    public void setKeepWarmFlag(boolean keepWarmFlag) {
        this.keepWarmFlag = keepWarmFlag;
    }

    public int getKeepWarmTime() {
        return keepWarmTime;
    }

    public void setKeepWarmTime(int keepWarmTime) {
        this.keepWarmTime = keepWarmTime;
    }

    public boolean isBasketOpenFlag() {
        return basketOpenFlag;
    }

    public void setBasketOpenFlag(boolean basketOpenFlag) {
        this.basketOpenFlag = basketOpenFlag;
    }

    public int getBasketUsedTimes() {
        return basketUsedTimes;
    }

    public void setBasketUsedTimes(int basketUsedTimes) {
        this.basketUsedTimes = basketUsedTimes;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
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

    @Override
    public String toString() {
        return "CoffeeMakerModel1{" +
                ", openFlag=" + openFlag +
                ", appointmentFlag=" + appointmentFlag +
                ", cleanFlag=" + cleanFlag +
                ", hour=" + hour +
                ", minute=" + minute +
                ", mode=" + mode +
                ", mic=" + mic +
                ", cupNum=" + cupNum +
                ", waterLevel=" + waterLevel +
                ", cleanTime=" + cleanTime +
                ", makingTime=" + makingTime +
                ", keepWarmFlag=" + keepWarmFlag +
                ", keepWarmTime=" + keepWarmTime +
                ", basketOpenFlag=" + basketOpenFlag +
                ", basketUsedTimes=" + basketUsedTimes +
                ", stateCode=" + stateCode +
                ", stateInfo='" + stateInfo + '\'' +
                ", isOk=" + isOk +
                '}';
    }
}
