/*
 * Maps each air-purifier button label to a row number, counting from 1 in insertion order, so
 * power gets 1 and child lock gets 7. The labels are read from the app's string resources when the
 * class loads. getRow and getKey look up this shared static table in opposite directions.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 空气净化器序列
 */

public class AirCleanSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<>();
    /**
     * Ends at 8 after loading; a repeated label would overwrite its earlier row and leave a gap in
     * the numbering.
     */
    public static int count = 1;//默认起始值为1；

    static {
        map.put(AppContext.getContext().getResources().getString(R.string.power_source), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.timing), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.wind_speed), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.auto), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.sleep), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.anion), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.child_lock), count++);
    }

    @Override
    public int getRow(String key) {
        // Unknown labels, null included, give -1 instead of unboxing a missing value.
        return map.get(key) == null ? -1 : map.get(key);
    }

    @Override
    public String getKey(String row) {
        // Linear scan comparing the row text with each value's decimal form, so "3" finds the
        // wind-speed label; with no match an empty string is returned.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (row.equals(entry.getValue() + "")) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
