/*
 * Tracks the state of an air-conditioner remote and turns it into an index into a key table. Each
 * button method moves one field through a fixed cycle or clamp and records in c_key which control
 * changed last. ACgetKIndex reads all fields at once, so call it after the button method whose
 * press it should encode. getCurrentStatu returns this same mutable object, not a snapshot.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import java.io.Serializable;

/**
 * Air调节计算
 */

public class AirCalculate implements Serializable {
    private int c_onoff = 0;
    private int c_mode = 1;
    /**
     * Offset index kept within 0..14 by the three temperature methods; the default is 8.
     */
    private int c_temp = 8;// 温度偏移，以16度为基准
    private int c_wind = 0;
    private int c_winddir = 0;
    private int c_key = 0;
    /**
     * Set to 0 by a step up and to 1 by a step down or a direct set; in the 14-key table it picks
     * index 7 or 8.
     */
    private int temp_f = 0;

    public static final int BASE_TEMP = 16;// 基础温度

    public void Bonoff_CLICK() {
        ++c_onoff;
        c_onoff %= 2;// 开关
        c_key = 0;
    }

    public void Bonoff_CLICK_VOICE(int c_onoff) {
        this.c_onoff = c_onoff;
        c_key = 0;
    }

    public void Bmode_CLICK() {
        ++c_mode;
        c_mode %= 5;// 有5种状态
        c_key = 1;
    }

    public void Bmode_CLICK_VOICE(int c_mode) {
        this.c_mode = c_mode;
        // A negative argument stays negative here, because Java's remainder keeps the sign of the
        // dividend.
        this.c_mode %= 5;// 有5种状态
        c_key = 1;
    }

    public void BtempPlus_CLICK() {
        ++c_temp;
        // Caps instead of wrapping: from 13 the step gives 14, this line sets 29, and 29 % 15
        // leaves 14.
        if (c_temp >= 14) {
            c_temp = (BASE_TEMP + 10 + 3);// 停到29
        }
        c_temp %= 15;// Temp有15种状态
        c_key = 2;
        temp_f = 0;
    }

    public void BtempSub_CLICK() {
        --c_temp;
        // Floors instead of wrapping: from 0 the step gives -1, this line sets 15, and 15 % 15
        // leaves 0.
        if (c_temp < 0) {
            c_temp = 15;
        }
        c_temp %= 15;
        c_key = 2;
        temp_f = 1;
    }

    public void Btemp_CLICK(int tempcmd) {
        // Clamps the target to offsets 0..14: 16 or below gives 15 % 15 = 0, 30 or above gives 29
        // % 15 = 14, and 25 gives 9.
        if (tempcmd <= BASE_TEMP) {
            c_temp = 15;
        } else if (tempcmd >= BASE_TEMP + 14) {
            c_temp = BASE_TEMP + 10 + 3;
        } else {
            c_temp = (tempcmd - BASE_TEMP);
        }
        if (c_temp < 0) {
            c_temp = 0;
        }
        c_temp %= 15;
        c_key = 2;
        temp_f = 1;
    }

    public void Bwind_CLICK() {
        ++c_wind;
        c_key = 3;
        c_wind %= 4;
    }

    public void Bwinddir_CLICK() {
        ++c_winddir;
        c_key = 4;
        c_winddir %= 5;
    }

    public void Bwinddir_Up_Down_CLICK() {
        c_key = 4;
        c_winddir = 1;
    }

    public void Bwinddir_Left_Right_CLICK() {
        c_key = 4;
        c_winddir = 2;
    }

    public int ACgetKIndex(int ktable) {
        int KIndex = 0;
        int tempc_key = 0;
        // One index per control; for example, wind speed 2 after a wind press gives 2 + 9 = 11.
        if (ktable == 14) {
            switch (c_key) {
                case 0:
                    // 按下开关
                    KIndex = c_onoff + 1;
                    break;
                case 1:
                    // 按下模式
                    KIndex = c_mode + 3;
                    break;
                case 2:
                    KIndex = (temp_f == 0) ? 7 : 8;
                    break;
                case 3:
                    KIndex = c_wind + 9;
                    break;
                case 4:
                    KIndex = c_winddir + 13;
                    break;
                default:
                    break;
            }
        } else if (ktable == 3000) {
            tempc_key = c_winddir;
            // Mixed radix over all five fields, giving 1..3000; the defaults (off 0, mode 1, temp
            // 8, wind 0, direction 0) give 1 + 300 + 160 = 461.
            KIndex = 1 + c_onoff * 1500 + c_mode * 300 + c_temp * 20 + c_wind * 5
                    + tempc_key;
        } else if (ktable == 15000) {
            // The same scheme with the last-pressed key as the lowest digit, giving 1..15000; the
            // defaults with c_key 0 give 1 + 1500 + 800 = 2301.
            KIndex = 1 + c_onoff * 7500 + c_mode * 1500 + c_temp * 100
                    + c_wind * 25 + c_winddir * 5 + c_key;
        }
        // Any other table size returns 0.
        return KIndex;
    }

    public int getC_onoff() {
        return c_onoff;
    }

    public int getC_mode() {
        return c_mode;
    }

    public int getC_temp() {
        return c_temp;
    }

    public int getC_wind() {
        return c_wind;
    }

    public int getC_winddir() {
        return c_winddir;
    }

    public int getC_key() {
        return c_key;
    }

    public int getTemp_f() {
        return temp_f;
    }

    public AirCalculate getCurrentStatu() {
        return this;
    }
}
