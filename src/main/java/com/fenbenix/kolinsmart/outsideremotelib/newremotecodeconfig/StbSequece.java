/*
 * Maps set-top box remote labels to rows counted from 1 in insertion order: fourteen resource
 * labels, then the literal digit, "#" and "-/--" keys, for 26 rows. The table is built once from
 * string resources when the class loads. getRow resolves a label to its row and getKey resolves a
 * row's text back to its label.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 机顶盒序列
 */

public class StbSequece implements GetSequence {
    public static Map<String, Integer> map = new HashMap<>();
    /**
     * Ends at 27 after the 26 puts.
     */
    public static int count = 1;//默认起始值为1；

    static {
        // Resource text is for the locale active at class load, so later locale changes do not
        // rebuild the keys.
        map.put(AppContext.getContext().getResources().getString(R.string.power_source), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.volume_up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.volume_down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.channel_up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.channel_down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.menu), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.left), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.right), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.sure), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.back), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.silence), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.look_back), count++);
        // The digit keys are labels, not rows: "1" takes row 15, "9" row 23, "0" row 24 and "-/--"
        // row 26.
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
        // -1 marks a label absent from the table.
        return map.get(key) == null ? -1 : map.get(key);
    }

    @Override
    public String getKey(String row) {
        // A full scan on decimal text; "15" returns the label "1", and an unknown row returns an
        // empty string.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (row.equals(entry.getValue() + "")) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
