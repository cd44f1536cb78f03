/*
 * Maps the five fan remote labels to rows 1..5 in insertion order, from power to wind type. The
 * table is built once from string resources when the class loads. getRow and getKey look it up in
 * opposite directions.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 风扇序列
 */

public class FansSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<>();
    public static int count = 1;//默认起始值为1；

    static {
        map.put(AppContext.getContext().getResources().getString(R.string.power_source), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.timing), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.put_the_wind), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.wind_speed), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.wind_type), count++);
    }

    @Override
    public int getRow(String key) {
        // Returns -1 for any label outside the five entries.
        return map.get(key) == null ? -1 : map.get(key);
    }

    @Override
    public String getKey(String row) {
        // Matches on the value's decimal text, so "4" returns the wind-speed label; otherwise it
        // returns an empty string.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (row.equals(entry.getValue() + "")) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
