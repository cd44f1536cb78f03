/*
 * Maps an air-cleaner attribute word to a key code from "1" to "7", or to null when the word is
 * unmapped. checkState sends a non-empty code as the order.
 */
package com.fenbenix.kolinsmart.outsideremotelib.speech;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.outsideremotelib.speech.internal.CtrAttr;

public class XrAirClearControl {
    /**
     * Overwritten on every call before it is returned, so it only ever holds the latest result.
     */
    private static String airKey;

    static String action(CtrAttr crlAttr) {
        String attr = crlAttr.attr;
        if (AppContext.getContext().getResources().getString(R.string.switch11).equals(attr)) {
            airKey = "1";
        } else if (AppContext.getContext().getResources().getString(R.string.timing).equals(attr)) {
            airKey = "2";
        } else if (AppContext.getContext().getResources().getString(R.string.wind_speed).equals(attr)) {
            airKey = "3";
        } else if ("自动".equals(attr)) {
            airKey = "4";
        } else if ("睡眠".equals(attr)) {
            airKey = "5";
        } else if ("负离子".equals(attr)) {
            airKey = "6";
        } else if ("童锁".equals(attr)) {
            airKey = "7";
        } else {
            airKey = null;
        }

        return airKey;
    }
}
