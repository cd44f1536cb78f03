/*
 * Maps TV remote labels to rows counted from 1 in insertion order: fourteen resource labels, then
 * literal "OK", the digits, "#" and "-/--", for 27 rows. The table is built once from string
 * resources when the class loads. getRow and getKey look it up in opposite directions.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 电视控制序列
 */

public class TvSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<>();
    /**
     * Ends at 28 after the 27 puts.
     */
    public static int count = 1;//默认起始值为1；

    static {
        map.put(AppContext.getContext().getResources().getString(R.string.power_source), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.signal_source), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.menu), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.back), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.home_page), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.silence), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.volume_up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.volume_down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.channel_up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.channel_down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.left), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.right), count++);
        // This key is the literal "OK" at row 15, independent of locale; the digit labels follow,
        // with "1" at 16 and "0" at 25.
        map.put("OK", count++);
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
        // Returns -1 for a missing label, so a digit label such as "1" gives 16, not 1.
        return map.get(key) == null ? -1 : map.get(key);
    }

    @Override
    public String getKey(String row) {
        // A linear scan over the entries on decimal text; "27" returns "-/--", and a row with no
        // match returns an empty string.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (row.equals(entry.getValue() + "")) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
