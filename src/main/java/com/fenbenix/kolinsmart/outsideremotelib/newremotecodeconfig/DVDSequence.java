/*
 * Maps each DVD remote button label to a row number, counting from 1 in insertion order, so power
 * gets 1 and next song gets 16. The static initializer builds the table once from string resources
 * when the class loads. getRow turns a label into its row and getKey turns a row's text back into
 * the label.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * DVD序列
 */

public class DVDSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<>();
    /**
     * Class-wide counter, separate from the other sequence classes; it ends at 17 after the 16
     * puts.
     */
    public static int count = 1;//默认起始值为1；

    static {
        // getString returns text for the locale active when the class loads, so callers must pass
        // that same text for lookups to match.
        map.put(AppContext.getContext().getResources().getString(R.string.power_source), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.in_out_storage), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.menu), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.silence), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.up), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.down), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.left), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.right), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.ok), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.play), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.pause), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.stop), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.fast_back), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.fast_go), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.last_song), count++);
        map.put(AppContext.getContext().getResources().getString(R.string.next_song), count++);


    }

    @Override
    public int getRow(String key) {
        // A label that is not in the table gives -1.
        return map.get(key) == null ? -1 : map.get(key);
    }

    @Override
    public String getKey(String row1) {
        // Walks every entry and compares the decimal text of each value, so "9" returns the OK
        // label. Unmatched rows return an empty string.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (row1.equals(entry.getValue() + "")) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
