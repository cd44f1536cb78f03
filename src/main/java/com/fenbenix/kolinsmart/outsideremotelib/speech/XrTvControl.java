/*
 * Maps a speech control attribute for a TV to a key code string from "1" to "24". The attribute is
 * compared in order against resource strings and literal labels, and the first match wins. Volume
 * and channel turn a digital "+" or "-" step into separate up and down keys, and the digit labels
 * map to their own keys. Unmatched input returns null.
 */
package com.fenbenix.kolinsmart.outsideremotelib.speech;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.outsideremotelib.speech.internal.CtrAttr;

public class XrTvControl {

    static String action(CtrAttr ctrAttr){
        String attr = ctrAttr.attr;
        // The reset is needed because the volume and channel branches assign only for a digital
        // "+" or "-"; any other type or direction then returns null instead of a stale key.
        airKey = null;
        if(AppContext.getContext().getResources().getString(R.string.switch11).equals(attr))
            airKey = "1";
        else if(AppContext.getContext().getResources().getString(R.string.signal_source).equals(attr))
            airKey = "2";
        else if(AppContext.getContext().getResources().getString(R.string.menu).equals(attr))
            airKey = "3";
        else if(AppContext.getContext().getResources().getString(R.string.back).equals(attr))
            airKey = "4";
        else if("主页".equals(attr))
            airKey = "5";
        else if(AppContext.getContext().getResources().getString(R.string.silence).equals(attr))
            airKey = "6";
        else if("音量".equals(attr)){
            // Example: attr is the volume label, type is "Object(digital)" and valueDirect is "+",
            // which gives "7". The same input with "-" gives "8", and with no direction it gives
            // null.
            if("Object(digital)".equals(ctrAttr.type)){
                if("+".equals(ctrAttr.valueDirect))
                    airKey = "7";
                else if("-".equals(ctrAttr.valueDirect))
                    airKey = "8";
            }
        }
        else if("频道".equals(attr)){
            if("Object(digital)".equals(ctrAttr.type)){
                if("+".equals(ctrAttr.valueDirect))
                    airKey = "9";
                else if("-".equals(ctrAttr.valueDirect))
                    airKey = "10";
            }
        }
        else if("上一页".equals(attr))
            airKey = "11";
        else if("下一页".equals(attr))
            airKey = "12";
        else if(AppContext.getContext().getResources().getString(R.string.left).equals(attr))
            airKey = "13";
        else if(AppContext.getContext().getResources().getString(R.string.right).equals(attr))
            airKey = "14";
        else if(AppContext.getContext().getResources().getString(R.string.sure).equals(attr))
            airKey = "15";
        else if("1".equals(attr))
            airKey = "16";
        else if("2".equals(attr))
            airKey = "17";
        else if("3".equals(attr))
            airKey = "18";
        else if("4".equals(attr))
            airKey = "19";
        else if("5".equals(attr))
            airKey = "20";
        else if("6".equals(attr))
            airKey = "21";
        else if("7".equals(attr))
            airKey = "22";
        else if("8".equals(attr))
            airKey = "23";
        else if("9".equals(attr))
            airKey = "24";
        else
            airKey = null;
        return airKey;
    }


    private static String airKey;
}
