/*
 * Maps projector remote labels to rows counted from 1 in insertion order: twelve resource labels
 * come first, then the literal digit, "#" and "-/--" keys, for 24 rows. The table is built once
 * when the class loads. getRow and getKey convert between label and row.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 投影仪序列
 */

public class ProjectorSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<>();
    /**
     * Ends at 25 after the 24 puts.
     */
    public static int count = 1;//默认起始值为1；

    static {
        map.put(AppContext.getContext().getResources().getString(R.string.power_source), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.menu), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.back), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.left), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.right), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.ok), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.volume_up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.volume_down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.magnify), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.shrink), count++);
        // Digit labels are keys, not rows: "1" is stored under row 13, so getRow("1") gives 13.
        // The rest follow on, "0" at 22 and "-/--" at 24.
        map.put("1", count++);
        map.put("2", count++);
        map.put("3", count++);
        map.put("4", count++);
        map.put("5", count++);
        map.put("6", count++);
        map.put("7", count++);
        map.put("8", count++);
        map.put("9", count++);
        map.put("0", count++);
        map.put("#", count++);
        map.put("-/--", count++);
    }

    @Override
    public int getRow(String key) {
        // -1 when the label is absent.
        return map.get(key) == null ? -1 : map.get(key);
    }

    @Override
    public String getKey(String row) {
        // Compares row text with each value's decimal form; getKey("13") yields the label "1", and
        // an unmatched row gives an empty string.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (row.equals(entry.getValue() + "")) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
