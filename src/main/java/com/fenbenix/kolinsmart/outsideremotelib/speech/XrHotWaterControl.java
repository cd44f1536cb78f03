/*
 * Maps a speech control attribute for a water heater to a key code string by checking it against
 * resource strings and literal labels in a fixed order. The temperature label yields "5" or "6"
 * only for a digital step with a "+" or "-" direction. Anything unmatched yields null.
 */
package com.fenbenix.kolinsmart.outsideremotelib.speech;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.outsideremotelib.speech.internal.CtrAttr;

public class XrHotWaterControl {

    static String action(CtrAttr ctrAttr){
        String attr = ctrAttr.attr;
        // The field is reset first, so a temperature request without a digital type or a known
        // direction returns null rather than the previous call's key.
        airKey = null;
        if(AppContext.getContext().getResources().getString(R.string.switch11).equals(attr))
            airKey = "1";
        else if(AppContext.getContext().getResources().getString(R.string.mode).equals(attr))
            airKey = "2";
        else if(AppContext.getContext().getResources().getString(R.string.appointment).equals(attr))
            airKey = "3";
        else if ("保温".equals(attr))
            airKey = "4";
        else if ("温度".equals(attr)){
            if("Object(digital)".equals(ctrAttr.type)){
                if("+".equals(ctrAttr.valueDirect))
                    airKey = "5";
                else if("-".equals(ctrAttr.valueDirect))
                    airKey = "6";
            }
        } else if (AppContext.getContext().getResources().getString(R.string.settings).equals(attr))
            airKey = "6";
        else if(AppContext.getContext().getResources().getString(R.string.sure).equals(attr))
            airKey = "7";
        else
            airKey = null;
        return airKey;
    }
    private static String airKey;
}
