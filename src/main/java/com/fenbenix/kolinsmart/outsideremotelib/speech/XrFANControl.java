/*
 * Maps a speech control attribute to a fan key code from "1" to "5" by comparing its text, in
 * order, against resource strings and one literal label. Unknown attributes give null.
 */
package com.fenbenix.kolinsmart.outsideremotelib.speech;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.outsideremotelib.speech.internal.CtrAttr;

public class XrFANControl {

    static String action(CtrAttr ctrAttr){
        String attr = ctrAttr.attr;
        if(AppContext.getContext().getResources().getString(R.string.switch11).equals(attr))
            airKey = "1";
        else if(AppContext.getContext().getResources().getString(R.string.timing).equals(attr))
            airKey = "2";
        else if ("摇头".equals(attr))
            airKey = "3";
        else if (AppContext.getContext().getResources().getString(R.string.wind_speed).equals(attr))
            airKey = "4";
        else if(AppContext.getContext().getResources().getString(R.string.wind_type).equals(attr))
            airKey = "5";
        else
            airKey = null;
        return airKey;
    }
    /**
     * Static holder of the last result. Each branch of action assigns it before it is returned.
     */
    private static String airKey;
}
