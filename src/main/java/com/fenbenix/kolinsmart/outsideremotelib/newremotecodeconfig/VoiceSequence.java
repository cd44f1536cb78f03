/*
 * Maps ten remote-key labels to row numbers 1 through 10, in insertion order, and looks them up in
 * both directions. Nine labels come from string resources and one is the literal "OK". getRow
 * turns a label into its row, and getKey turns a row given as text back into its label.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class VoiceSequence implements GetSequence {
    /**
     * Shared by every instance and filled once when the class loads, so AppContext's context must
     * be ready by then. If two resources had equal text, they would share one entry holding the
     * later row.
     */
    public static Map<String, Integer> map = new HashMap<>();

    /**
     * Post-increment gives 1 to the power label and 10 to volume down, and leaves the counter at
     * 11 after loading.
     */
    public static int count = 1;

    static {
        map.put(AppContext.getContext().getResources().getString(R.string.power_source), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.menu), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.silence), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.left), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.right), count++);
        map.put("OK", count++);
        map.put(AppContext.getContext().getResources().getString(R.string.volume_up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.volume_down), count++);
    }

    @Override
    public int getRow(String key) {
        // Any label not in the map yields -1 rather than a null unboxing.
        return map.get(key) == null ? -1 : map.get(key);
    }

    @Override
    public String getKey(String value) {
        Set<Map.Entry<String, Integer>> entries = map.entrySet();
        Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            // Matches against the row's decimal text, so getKey("8") returns "OK". A scan with no
            // match falls through to the empty string.
            if (value.equals(entry.getValue().toString())) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
