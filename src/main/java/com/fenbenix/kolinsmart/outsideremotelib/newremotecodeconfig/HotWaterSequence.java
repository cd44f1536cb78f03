/*
 * Maps the eight water-heater remote labels to rows 1..8 in insertion order, from power to
 * confirm. The table is built once from string resources when the class loads. getRow finds a
 * label's row, and getKey reverses that by scanning.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 热水器序列
 */

public class HotWaterSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<>();
    /**
     * Ends at 9 once all eight labels are stored.
     */
    public static int count = 1;//默认起始值为1；

    static {
        map.put(AppContext.getContext().getResources().getString(R.string.power_source), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.mode), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.appointment), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.keep_heat), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.add_mark), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.temperature_down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.settings), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.sure), count++);
    }

    @Override
    public int getRow(String key) {
        // Returns -1 for a label not in the table.
        return map.get(key) == null ? -1 : map.get(key);
    }

    @Override
    public String getKey(String row) {
        // "6" returns the temperature-down label; a row outside 1..8 returns an empty string.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (row.equals(entry.getValue() + "")) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
