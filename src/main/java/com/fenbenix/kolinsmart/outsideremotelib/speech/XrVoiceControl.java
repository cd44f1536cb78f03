/*
 * Maps a speech control attribute to a key code string. The resource strings switch11, menu,
 * silence, up, down, left, right and sure map, in that order, to "1" through "8". The volume label
 * maps a digital "+" or "-" step to "9" or "10". Anything else gives null.
 */
package com.fenbenix.kolinsmart.outsideremotelib.speech;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.outsideremotelib.speech.internal.CtrAttr;

public class XrVoiceControl {
    static String action(CtrAttr ctrAttr){
        String attr = ctrAttr.attr;
        if(AppContext.getContext().getResources().getString(R.string.switch11).equals(attr))
            airKey = "1";
        else if(AppContext.getContext().getResources().getString(R.string.menu).equals(attr))
            airKey = "2";
        else if(AppContext.getContext().getResources().getString(R.string.silence).equals(attr))
            airKey = "3";
        else if(AppContext.getContext().getResources().getString(R.string.up).equals(attr))
            airKey = "4";
        else if(AppContext.getContext().getResources().getString(R.string.down).equals(attr))
            airKey = "5";
        else if(AppContext.getContext().getResources().getString(R.string.left).equals(attr))
            airKey = "6";
        else if(AppContext.getContext().getResources().getString(R.string.right).equals(attr))
            airKey = "7";
        else if(AppContext.getContext().getResources().getString(R.string.sure).equals(attr))
            airKey = "8";
        else if("音量".equals(attr)){
            // This is cleared inside the volume branch because the static field is not reset on
            // entry. Without it, a volume request lacking a digital type or a direction would
            // return the previous call's key.
            airKey = null;
            if("Object(digital)".equals(ctrAttr.type)){
                if("+".equals(ctrAttr.valueDirect))
                    airKey = "9";
                else if("-".equals(ctrAttr.valueDirect))
                    airKey = "10";
            }
        }
        else
            airKey = null;
        return airKey;
    }

    private static String airKey;
}
