/*
 * Holds one air-conditioner command as six integers and flattens it to a string. The constant
 * groups name the allowed values for power, run mode, wind speed, wind direction and the last key
 * changed. buildCmd reads whatever the setters last stored; the fields start at 0.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

/**
 * 空调key和keyValue的配置
 */

public class AirConfig {


    /**
     * Values for power; note that 0 means on here.
     */
    public static final int POWER_ON = 0;
    public static final int POWER_OFF = 1;

    /**
     * Five run modes, 0..4.
     */
    public static final int RUN_MODE_AUTO = 0;
    public static final int RUN_MODE_COLD = 1;
    public static final int RUN_MODE_WET = 2;
    public static final int RUN_MODE_WIND = 3;
    public static final int RUN_MODE_HOT = 4;


    /**
     * Wind speed 0 is automatic; 1..3 are fixed levels.
     */
    public static final int WIND_SPEED_AUTO = 0;
    public static final int WIND_SPEED_1 = 1;
    public static final int WIND_SPEED_2 = 2;
    public static final int WIND_SPEED_3 = 3;

    public static final int WIND_DIRECTION = 0;
    public static final int WIND_DIRECTION_1 = 1;
    public static final int WIND_DIRECTION_2 = 2;
    public static final int WIND_DIRECTION_3 = 3;


    /**
     * Which setting the command reports as changed; the numbering 0..4 matches the c_key codes in
     * AirCalculate.
     */
    public static final int KEY_VALUE_POWER = 0;
    public static final int KEY_VALUE_RUN_MODE = 1;
    public static final int KEY_VALUE_TEM = 2;
    public static final int KEY_VALUE_WIND_SPEED = 3;
    public static final int KEY_VALUE_WIND_DIRECTION = 4;


    private int power;
    private int runMode;
    /**
     * Stored as given by the caller; no range is checked here.
     */
    private int tem;
    private int windSpeed;
    private int windDirection;
    private int keyValue;

    /**
     * 生成控制命令
     */
    public String buildCmd() {
        // Plain decimal concatenation with no separators, so field width varies: power 0, mode 1,
        // tem 25, speed 2, direction 0 and key 2 give "0125202", while all defaults give "000000".
        return String.valueOf(power) + String.valueOf(runMode) + String.valueOf(tem) + String.valueOf(windSpeed)
                + String.valueOf(windDirection) + String.valueOf(keyValue);
    }


    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getRunMode() {
        return runMode;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }

    public int getTem() {
        return tem;
    }

    public void setTem(int tem) {
        this.tem = tem;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }

    public int getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(int windDirection) {
        this.windDirection = windDirection;
    }

    public int getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(int keyValue) {
        this.keyValue = keyValue;
    }
}
