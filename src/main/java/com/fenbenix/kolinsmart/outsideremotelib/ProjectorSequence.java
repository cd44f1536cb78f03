/*
 * Projector key table: a static map from key label to row number, filled once when the class
 * loads, with lookups in both directions.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.GetSequence;

import java.util.HashMap;
import java.util.Map;

public class ProjectorSequence implements GetSequence {
    /**
     * Shared by every instance and filled from string resources, so AppContext must have a context
     * before the class is first used.
     */
    public static Map<String, Integer> map = new HashMap<String, Integer>();
    /**
     * Each put takes the current value and then adds one, so rows run 1 to 24 in listed order and
     * count ends at 25; a repeated label would replace its earlier row.
     */
    public static int count = 1;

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
        // Unknown or null keys give -1; for example "1" gives 13, since it comes after the twelve
        // labeled keys.
        return map.get(key) == null ? -1 : map.get(key);
    }

    @Override
    public String getKey(String input) {
        // Searches the entries for the row whose number as text equals the input, e.g. "13" gives
        // "1". No match gives an empty string, and a null input throws NullPointerException.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (input.equals(entry.getValue().toString())) {
                return entry.getKey() + "";
            }

        }
        return "";
    }
}
