/*
 * Builds, once when the class loads, a map from device type number to the three button labels used
 * to test keys on that device. The labels come from string resources, so AppContext must hold a
 * context first. Type numbers and label rows are paired by position.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.HashMap;
import java.util.Map;

public class RemoteKeyTestUiConfig {
    /**
     * Filled only by the static block below; each value is the same array object held in uiName,
     * so changing one changes both.
     */
    public static Map<Integer, String[]> map = new HashMap<Integer, String[]>();

    // 设备类型，与 uiName 按下标一一对应
    public static Integer[] DB_DEVICE_ID_TO_NAME = new Integer[]{
            1,
            2,
            3,
            4,
            5,
            6,
            9,
            7,
            8,
            10,
    };

    /**
     * Rows must follow the order of DB_DEVICE_ID_TO_NAME, which lists 9 before 7 and 8, so the
     * seventh row is the sound system; the water heater row uses the literal "+".
     */
    static String[][] uiName = new String[][]{
            {AppContext.getContext().getResources().getString(R.string.mode),
                    AppContext.getContext().getResources().getString(R.string.power_source),
                    AppContext.getContext().getResources().getString(R.string.temperature_up)},//空调
            {AppContext.getContext().getResources().getString(R.string.power_source),
                    AppContext.getContext().getResources().getString(R.string.silence),
                    AppContext.getContext().getResources().getString(R.string.volume_down)},//电视
            {AppContext.getContext().getResources().getString(R.string.volume_up),
                    AppContext.getContext().getResources().getString(R.string.power_source),
                    AppContext.getContext().getResources().getString(R.string.volume_down)},//机顶盒
            {AppContext.getContext().getResources().getString(R.string.power_source),
                    AppContext.getContext().getResources().getString(R.string.play),
                    AppContext.getContext().getResources().getString(R.string.silence)},//DVD
            {AppContext.getContext().getResources().getString(R.string.power_source),
                    AppContext.getContext().getResources().getString(R.string.wind_speed),
                    AppContext.getContext().getResources().getString(R.string.timing)},//电扇
            {AppContext.getContext().getResources().getString(R.string.power_source),
                    AppContext.getContext().getResources().getString(R.string.wind_speed),
                    AppContext.getContext().getResources().getString(R.string.auto)},//空气净化器

            {AppContext.getContext().getResources().getString(R.string.silence),
                    AppContext.getContext().getResources().getString(R.string.volume_up),
                    AppContext.getContext().getResources().getString(R.string.power_source)},//音响


            {AppContext.getContext().getResources().getString(R.string.power_source),
                    AppContext.getContext().getResources().getString(R.string.menu),
                    AppContext.getContext().getResources().getString(R.string.volume_up)},   //盒子

            {AppContext.getContext().getResources().getString(R.string.power_source),
                    AppContext.getContext().getResources().getString(R.string.menu),
                    AppContext.getContext().getResources().getString(R.string.volume_up)},//投影仪

            {AppContext.getContext().getResources().getString(R.string.appointment), "+",
                    AppContext.getContext().getResources().getString(R.string.power_source)},//热水器
    };

    static {
        // This block must stay after the fields it reads, since static initializers run in textual
        // order. Example: index 6 pairs type 9 with the sound row, so map.get(9) returns its
        // silence, volume-up and power labels. uiName needs a row for every type, or this loop
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME.length; i++) {
            map.put(DB_DEVICE_ID_TO_NAME[i], uiName[i]);
        }
    }
}
