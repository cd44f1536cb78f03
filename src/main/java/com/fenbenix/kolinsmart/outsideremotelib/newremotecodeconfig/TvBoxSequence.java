/*
 * Maps the eleven TV-box remote labels to rows 1..11 in insertion order, from power to home page.
 * The table is built once when the class loads. getRow and getKey convert between label and row.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 盒子序列
 */

public class TvBoxSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<>();
    /**
     * Ends at 12 after the eleven puts.
     */
    public static int count = 1;//默认起始值为1；

    static {
        map.put(AppContext.getContext().getResources().getString(R.string.power_source), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.volume_up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.volume_down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.menu), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.left), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.right), count++);
        // Stored as the literal "OK" rather than resource text, so its key is the same in every
        // locale; it is row 9.
        map.put("OK", count++);
        map.put(AppContext.getContext().getResources().getString(R.string.back), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.home_page), count++);

    }

    @Override
    public int getRow(String key) {
        // Any label not stored gives -1.
        return map.get(key) == null ? -1 : map.get(key);
    }

    @Override
    public String getKey(String row) {
        // Matches the value's decimal form, so "9" returns "OK"; a row with no match returns an
        // empty string.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (row.equals(entry.getValue() + "")) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
