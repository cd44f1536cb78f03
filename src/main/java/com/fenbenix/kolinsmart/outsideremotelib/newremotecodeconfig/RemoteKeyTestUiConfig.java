/*
 * Gives each of ten device-type ids three button labels, read from string resources when the class
 * loads. Two parallel arrays are paired by position in a static block, and callers read the result
 * through the public map.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * UI配置
 */

public class RemoteKeyTestUiConfig {

    /**
     * The order is significant: position i is paired with row i of uiName, so id 9 takes the
     * seventh row and ids 7 and 8 the eighth and ninth rows.
     */
    public static Integer[] DB_DEVICE_ID_TO_NAME = {1, 2, 3, 4, 5, 6, 9, 7, 8, 10};
    /**
     * One row of three labels per position in DB_DEVICE_ID_TO_NAME; it needs at least as many rows
     * as that array has ids, or the static block throws ArrayIndexOutOfBoundsException.
     */
    static String[][] uiName = {
            {
                    AppContext.getContext().getResources().getString(R.string.mode),
                    AppContext.getContext().getResources().getString(R.string.power_source),
                    AppContext.getContext().getResources().getString(R.string.temperature_up)
            },
            {
                    AppContext.getContext().getResources().getString(R.string.volume_up),
                    AppContext.getContext().getResources().getString(R.string.silence),
                    AppContext.getContext().getResources().getString(R.string.volume_down)
            },
            {
                    AppContext.getContext().getResources().getString(R.string.volume_up),
                    AppContext.getContext().getResources().getString(R.string.guide),
                    AppContext.getContext().getResources().getString(R.string.volume_down)
            },
            {
                    AppContext.getContext().getResources().getString(R.string.menu),
                    AppContext.getContext().getResources().getString(R.string.play),
                    AppContext.getContext().getResources().getString(R.string.silence)
            },
            {
                    AppContext.getContext().getResources().getString(R.string.wind_type),
                    AppContext.getContext().getResources().getString(R.string.wind_speed),
                    AppContext.getContext().getResources().getString(R.string.timing)
            },
            {
                    AppContext.getContext().getResources().getString(R.string.close),
                    AppContext.getContext().getResources().getString(R.string.wind_speed),
                    AppContext.getContext().getResources().getString(R.string.mode)
            },
            {
                    AppContext.getContext().getResources().getString(R.string.play),
                    AppContext.getContext().getResources().getString(R.string.volume_up),
                    AppContext.getContext().getResources().getString(R.string.silence)
            },
            {
                    AppContext.getContext().getResources().getString(R.string.volume_up),
                    AppContext.getContext().getResources().getString(R.string.silence),
                    AppContext.getContext().getResources().getString(R.string.volume_down)
            },
            {
                    AppContext.getContext().getResources().getString(R.string.power_source),
                    AppContext.getContext().getResources().getString(R.string.menu),
                    AppContext.getContext().getResources().getString(R.string.volume_up)
            },
            {
                    AppContext.getContext().getResources().getString(R.string.ok),
                    "+",
                    AppContext.getContext().getResources().getString(R.string.settings)
            }
    };
    /**
     * Declared before the static block because Java runs static initializers in textual order;
     * otherwise the block would see a null map.
     */
    public static Map<Integer, String[]> map = new HashMap<>();

    static {
        // For example, i = 6 stores id 9 with the play, volume-up and silence labels, and i = 9
        // stores id 10 with the row holding the literal "+".
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME.length; i++) {
            // Ids outside the array, such as 0 or 11, get no entry, so map.get returns null for
            // them.
            map.put(DB_DEVICE_ID_TO_NAME[i], uiName[i]);
        }
    }
}
